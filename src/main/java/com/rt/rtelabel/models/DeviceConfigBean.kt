/*
 * Holds mutable device settings with defaults, so a no-argument instance uses ZPL, COMPRESS, 203
 * DPI, inch units, density strings "8" and bitmap threshold 160.
 */
package com.rt.rtelabel.models

import com.rt.rtelabel.ex.CmdType
import com.rt.rtelabel.ex.CompressType
import com.rt.rtelabel.ex.DPI
import com.rt.rtelabel.ex.PaperUnit

data class DeviceConfigBean(
    var deviceName: String = "",
    var mac: String = "",
    var cmdType: CmdType = CmdType.ZPL,
    var compressType: CompressType = CompressType.COMPRESS,
    var dpi: DPI = DPI.DPI_203,
    var density: String = "8",
    var colorDensity: String = "8",
    var unitStr: PaperUnit = PaperUnit.inch,
    var bitmapAlgorithm: Int = 0,
    var bitmapThreshold: Int = 160,
) {

}
