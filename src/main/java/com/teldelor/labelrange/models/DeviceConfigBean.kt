/*
 * Holds one printer's name, address, and print settings. Every property has a default, so
 * DeviceConfigBean() gives ZPL commands, no compression, 203 DPI, inch units, density "1",
 * threshold 160, and a disconnected state.
 */
package com.teldelor.labelrange.models

import com.teldelor.labelrange.ex.CmdType
import com.teldelor.labelrange.ex.CompressType
import com.teldelor.labelrange.ex.DPI
import com.teldelor.labelrange.ex.PaperUnit

data class DeviceConfigBean(
    var deviceName: String = "",
    var mac: String = "",
    var cmdType: CmdType = CmdType.ZPL,
    var compressType: CompressType = CompressType.NONE,
    var dpi: DPI = DPI.DPI_203,
    var density: String = "1",
    var deviceModelIcon: Int = 0,
    var deviceModelName: String = "",
    var isConnected: Boolean = false,
    var unitStr: PaperUnit= PaperUnit.inch,
    var bitmapAlgorithm: Int = 0,
    var bitmapThreshold: Int = 160
)
