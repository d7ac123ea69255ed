/*
 * Pairs a ZXing BarcodeFormat and its formatName with item text passed to
 * BottomListDialogBaseItem.
 */
package com.rt.rtelabel.models

import com.google.zxing.BarcodeFormat
import com.rt.rtelabel.dialog.BottomListDialogBaseItem

class CodeTypeBean(item:String,var formatEnum:BarcodeFormat,var formatName:String):BottomListDialogBaseItem(item)
