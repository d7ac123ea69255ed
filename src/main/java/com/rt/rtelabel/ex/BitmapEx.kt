/*
 * Bitmap helpers for label printing: resizing to fit limits or to widths that are multiples of 8
 * pixels, flattening onto an opaque white background, cropping and rotating from view coordinates,
 * and turning an image into its black-and-white print preview. toPrintBitmap chains the pieces: it
 * trims the width to a multiple of 8, has BitmapConvertUtil produce packed one-bit data, then
 * bitmapByteToBitmap unpacks that data with byteToBit2 into black and white pixels. No helper
 * keeps state between calls.
 */
package com.rt.rtelabel.ex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect

import com.blankj.utilcode.util.LogUtils
import com.rt.printerlibrary.utils.BitmapConvertUtil

/**
 * Height follows the requested width to keep the aspect ratio, but the width given to the scaler
 * is rounded down to a multiple of 8, so the ratio drifts slightly: a 200x300 image at newWidth
 * 100 gets height 150 and width 96.
 */
fun Bitmap.zoomImgAsWidth(newWidth: Int): Bitmap {
    val imgW = newWidth
    val imgH = (this.height.toFloat() * (imgW.toFloat() / this.width.toFloat())).toInt()

    return Bitmap.createScaledBitmap(this, imgW / 8 * 8, imgH, false)
}

fun Bitmap.zoomImgAsHeight(newHeight: Int): Bitmap {
    val imgH = newHeight
    val tempW = (this.width.toFloat() * (imgH.toFloat() / this.height.toFloat())).toInt()
    // Rounds up to a multiple of 8, unlike zoomImgAsWidth, which rounds down: a 200x300 image at
    // height 150 gives tempW 100 and width 104.
    val imgW = (tempW + 8 - 1) / 8 * 8
    return Bitmap.createScaledBitmap(this, imgW, imgH, false)
}

/**
 * Draws onto an RGB_565 bitmap filled with white first; that format has no alpha, so transparent
 * areas come out white.
 */
fun Bitmap.toJpgBitmap(): Bitmap {
    // 新建一个和原图大小一样的bitmap
    val newBmp =
        Bitmap.createBitmap(this.width, this.height, Bitmap.Config.RGB_565)

    // 创建新的canvas
    val canvas = Canvas(newBmp)
    // 填充白色背景
    canvas.drawColor(Color.WHITE)

    // 把原图画上
    val matrix = Matrix()
    // An identity scale, so the image is drawn at its own size from the origin.
    matrix.postScale(1f, 1f)

    canvas.drawBitmap(this, matrix, null)
    return newBmp
}

// 二值化处理的图片，还原为bitmap方便显示
fun bitmapByteToBitmap(
    data: ByteArray,
    sourceBitmapWidth: Int,
    sourceBitmapHeight: Int,
    config: Bitmap.Config
): Bitmap {
    // Rebuilds a preview from packed one-bit data at eight pixels per byte, most significant bit
    // first; a 0 bit becomes black and a 1 bit becomes white.
    val b = Bitmap.createBitmap(sourceBitmapWidth, sourceBitmapHeight, config)
    for (i in data.indices) {
        val bit = byteToBit2(data[i])
        for (j in bit.indices) {
            // For widths that are multiples of 8, this is the bit index modulo the width: with
            // width 16, byte 3 bit 2 is index 26, row 24/16 = 1, column 26 - 16 = 10.
            val pixelX: Int = (i * 8 + j) - (((i * 8) / sourceBitmapWidth)) * sourceBitmapWidth
            val pixelY = (i * 8) / sourceBitmapWidth

            if (bit[j].toInt() == 0) {
                b.setPixel(pixelX, pixelY, Color.BLACK)
            } else {
                if (pixelX >= sourceBitmapWidth) {
                    LogUtils.e("i :$i  i1 :$j  pixelx:$pixelX  pixelY$pixelY  sourceBitmapHeight$$sourceBitmapHeight  sourceBitmapWidth :$sourceBitmapWidth")
                }
                b.setPixel(pixelX, pixelY, Color.WHITE)
            }
        }
    }

    return b
}

//byte 转2进制

fun byteToBit2(b: Byte): ByteArray {
    // Splits a byte into eight 0/1 values, most significant bit first; for example, 0xA0 gives
    // 1,0,1,0,0,0,0,0. Masking with 0x1 keeps the bits right for negative bytes despite sign
    // extension.
    return (byteArrayOf(
        ((b.toInt() shr 7) and 0x1).toByte(), ((b.toInt() shr 6)
                and 0x1).toByte(), ((b.toInt() shr 5)
                and 0x1).toByte(), ((b.toInt() shr 4)
                and 0x1).toByte(), ((b.toInt() shr 3)
                and 0x1).toByte(), ((b.toInt() shr 2)
                and 0x1).toByte(), ((b.toInt() shr 1)
                and 0x1).toByte(), ((b.toInt() shr 0)
                and 0x1).toByte()
    ))
}

/**
 * Scales up or down so the image just fits the box with its aspect ratio kept, with filtering on.
 * If the box is relatively wider, the height hits the limit: a 200x300 image in a 400x300 box
 * stays 200x300. Otherwise the width hits the limit.
 */
fun Bitmap.equalRatioScale(allowMaxWidth: Int, allowMaxHeight: Int): Bitmap {
    var imgW: Int
    val imgH: Int
    val ratioView = allowMaxWidth.toFloat() / allowMaxHeight.toFloat()
    val w = this.width
    val h = this.height
    val ratioBmp = w.toFloat() / h.toFloat()
    if (ratioView >= ratioBmp) {
        imgH = allowMaxHeight
        imgW = (imgH.toFloat() / h.toFloat() * w).toInt()
    } else {
        imgW = allowMaxWidth
        imgH = (imgW.toFloat() / w.toFloat() * h).toInt()
    }
    return Bitmap.createScaledBitmap(this, imgW, imgH, true)
}

// 进行缩放，限制宽高
fun Bitmap.scaleWithLimitWH(limitW: Int, limitH: Int): Bitmap {
    val ratioLimit = limitW.toFloat() / limitH.toFloat()
    val w = this.width
    val h = this.height
    val ratioBmp = w.toFloat() / h.toFloat()
    var result = this
    if (ratioLimit >= ratioBmp) {
        if (h > limitH) {
            val ret = limitH
            val rw = (ret.toFloat() / h.toFloat() * w).toInt()
            result = zoomBitmap(this, rw, ret)
        }
    } else {
        if (w > limitW) {
            val rw = limitW
            val rh = (rw.toFloat() / w.toFloat() * h).toInt()
            result = zoomBitmap(result, rw, rh)
        }
    }

    return result
}

fun zoomBitmap(bitmap: Bitmap, w: Int, h: Int): Bitmap {
    val width = bitmap.width
    val height = bitmap.height
    val matrix = Matrix()
    val scaleWidht = w.toFloat() / width
    val scaleHeight = h.toFloat() / height
    matrix.postScale(scaleWidht, scaleHeight)
    // Scales the full source area by the two ratios through the matrix, with filtering, so the
    // output is about w by h.
    return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
}


// 裁剪，恢复imagevie真是大小的比例，旋转属于bitmap本身的
fun Bitmap.renderWithConfig(cropRect: Rect?, wholeImageRect: Rect?, rotateDegree: Int): Bitmap {
    var result = this
    if (cropRect != null && wholeImageRect != null) {
        // The crop rectangle is given in wholeImageRect's space, whose right and bottom serve as
        // its width and height. Each edge is scaled to bitmap pixels: left 100 in a 500-wide rect
        // on a 1000-wide bitmap becomes 200.
        val cropLeft: Float = this.width.toFloat() * cropRect.left / wholeImageRect.right
        val cropTop: Float = this.height.toFloat() * cropRect.top / wholeImageRect.bottom

        val cropWidth: Float = this.width.toFloat() * (cropRect.right - cropRect.left) / wholeImageRect.right
        val cropHeight: Float = this.height.toFloat() * (cropRect.bottom - cropRect.top) / wholeImageRect.bottom

        val matrix = Matrix()
        // Only positive angles rotate. createBitmap applies the rotation to the cropped region, so
        // width and height swap for 90 or 270.
        if (rotateDegree > 0) {
            matrix.postRotate(rotateDegree.toFloat()) //旋转图片
        }
        result = Bitmap.createBitmap(
            this,
            cropLeft.toInt(),
            cropTop.toInt(),
            cropWidth.toInt(),
            cropHeight.toInt(),
            matrix, true
        )
    }
    // Without both rects the bitmap comes back unchanged, and no rotation is applied either.
    return result
}
/**
 * The width must be a multiple of 8 before binarizing, since each byte packs eight pixels.
 * config!! throws if the source has no config.
 */
fun Bitmap.toPrintBitmap(bitmapAlgorithm: Int): Bitmap {
    var bmp: Bitmap
    if (this.width % 8 != 0) {
        // 缩放显示
        val w = this.width / 8 * 8
        val mapScale = w.toFloat() / this.width
        // The height keeps the ratio: 203x100 becomes 200 wide, with a scale of about 0.985 and a
        // height of 98.
        val h = (this.height * mapScale).toInt()
        val temp = Bitmap.createScaledBitmap(this, w, h, false)
        val bitmapData = BitmapConvertUtil.bitmap2GrayData(temp, bitmapAlgorithm)
        bmp = bitmapByteToBitmap(bitmapData, w, h, this.config!!)
    } else {
        // 从二值化的数据直接读取数据
        val bitmapData = BitmapConvertUtil.bitmap2GrayData(this, bitmapAlgorithm)
        bmp = bitmapByteToBitmap(bitmapData, this.width, this.height, this.config!!)
    }
    return bmp
}
