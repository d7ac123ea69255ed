/*
 * Scales bitmaps so their widths are multiples of eight, and rebuilds black-and-white bitmaps from
 * packed one-bit data. toPrintBitmap converts through BitmapConvertUtil and then
 * bitmapByteToBitmap, which unpacks each byte with byteToBit2.
 */
package com.teldelor.labelrange.ex

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import com.blankj.utilcode.util.LogUtils
import com.rt.printerlibrary.utils.BitmapConvertUtil

/**
 * 归一化后的bitmap bitmap 比如为 457 ,间距Bmp宽度不是8的整数倍 则进行压缩到贴近8的整数倍
 */
fun Bitmap.toPrintBitmap(bitmapAlgorithm: Int): Bitmap {
    // For example, 457×300 becomes 456 wide, and 300×456/457 ≈ 299.3 is truncated to a height of
    // 299; config!! throws if the bitmap has no config.
    return if (width % 8 != 0) {
        val newBmpWidth = width / 8 * 8
        val factor: Float = newBmpWidth.toFloat() / width.toFloat()
        val newBmpHeight = (height * factor).toInt()

        val newBmp = Bitmap.createScaledBitmap(this, newBmpWidth, newBmpHeight, false)
        val byteData =
            BitmapConvertUtil.bitmap2GrayData(newBmp, bitmapAlgorithm)
        bitmapByteToBitmap(byteData, newBmpWidth, newBmpHeight, this.config!!)
    } else {
        val byteData =
            BitmapConvertUtil.bitmap2GrayData(this, bitmapAlgorithm)
        bitmapByteToBitmap(byteData, this.width, this.height, this.config!!)
    }
}


/**
 * Width follows the aspect ratio and is rounded up to a multiple of eight, so 50×100 scaled to
 * height 30 becomes 16 wide, not 15.
 */
fun Bitmap.zoomImgAsHeight(newHeight: Int): Bitmap {
    val newWidth = width * (newHeight.toFloat() / height.toFloat())
    return Bitmap.createScaledBitmap(
        this,
        (newWidth.toInt() + 7) / 8 * 8,
        newHeight,
        false
    )
}

/**
 * Width is rounded down, but height is computed from the requested width, so asking 457 for 100×50
 * gives 456×228.
 */
fun Bitmap.zoomImgAsWidth(newWidth: Int): Bitmap {
    val newHeight = height * (newWidth.toFloat() / width.toFloat())
    return Bitmap.createScaledBitmap(
        this,
        newWidth / 8 * 8,
        newHeight.toInt(),
        false
    )
}

fun Bitmap.renderWithConfig(
    cropRect: Rect?,
    wholeImageRect: Rect?,
    rotateDegree: Int
): Bitmap {
    if (cropRect == null || wholeImageRect == null) return this

    // The crop is given in wholeImageRect's frame, scaled by its right and bottom; with a
    // 1000-wide bitmap, right 500 and crop left 100, x starts at 200.
    val startX = width.toFloat() * cropRect.left / wholeImageRect.right
    val startY = height.toFloat() * cropRect.top / wholeImageRect.bottom
    val w = width.toFloat() * (cropRect.right - cropRect.left) / wholeImageRect.right
    val h = height.toFloat() * (cropRect.bottom - cropRect.top) / wholeImageRect.bottom

    val matrix = Matrix()

    // Only positive degrees rotate the cropped area; otherwise only the crop applies.
    if (rotateDegree > 0) {
        matrix.postRotate(rotateDegree.toFloat())
    }

    return Bitmap.createBitmap(
        this,
        startX.toInt(),
        startY.toInt(),
        w.toInt(),
        h.toInt(),
        matrix,
        true
    )
}


fun bitmapByteToBitmap(
    data: ByteArray,
    sourceBitmapWidth: Int,
    sourceBitmapHeight: Int,
    config: Bitmap.Config
): Bitmap {
    // One bit per pixel, row by row, highest bit first; 0 paints black. With a width of 16, byte 3
    // fills row 1, columns 8 to 15.
    val newBitmap = Bitmap.createBitmap(sourceBitmapWidth, sourceBitmapHeight, config)
    for (i in data.indices) {
        val mByte: ByteArray = byteToBit2(data[i])
        for (n in mByte.indices) {
            // row is taken from the first bit of the byte, column continues from there
            val pixelY = i * 8 / sourceBitmapWidth
            val pixelX = i * 8 + n - pixelY * sourceBitmapWidth
            if (mByte[n] == 0.toByte()) {
                newBitmap.setPixel(pixelX, pixelY, Color.BLACK)
            } else {
                if (pixelX >= sourceBitmapWidth) {
                    LogUtils.e("i :$i  i1 :$n  pixelx:$pixelX  pixelY$pixelY  sourceBitmapHeight$sourceBitmapHeight  sourceBitmapWidth :$sourceBitmapWidth")
                }

                newBitmap.setPixel(pixelX, pixelY, Color.WHITE)
            }
        }
    }
    return newBitmap;
}

/**
 * Highest bit first, so 0xA0 gives 1,0,1,0,0,0,0,0; the "and 1" keeps the bits right for negative
 * bytes too.
 */
fun byteToBit2(b: Byte): ByteArray {
    return byteArrayOf(
        (b.toInt() shr 7 and 1).toByte(),
        (b.toInt() shr 6 and 1).toByte(),
        (b.toInt() shr 5 and 1).toByte(),
        (b.toInt() shr 4 and 1).toByte(),
        (b.toInt() shr 3 and 1).toByte(),
        (b.toInt() shr 2 and 1).toByte(),
        (b.toInt() shr 1 and 1).toByte(),
        (b.toInt() shr 0 and 1).toByte()
    )
}
