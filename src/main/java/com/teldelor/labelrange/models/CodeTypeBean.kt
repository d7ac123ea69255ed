/*
 * List entry pairing a ZXing BarcodeFormat and a format name with text passed to
 * BottomListDialogBaseItem.
 */
package com.teldelor.labelrange.models

import com.google.zxing.BarcodeFormat
import com.teldelor.labelrange.dialog.BottomListDialogBaseItem

class CodeTypeBean(item: String, var formatEnum: BarcodeFormat, var formatName: String) : BottomListDialogBaseItem(item)
