/*
 * Helpers for moving picked documents and images between content URIs, app files and bitmaps. The
 * MIME type arrays group the types a picker can accept. PDF pages are rendered through PdfiumCore
 * to a size fitted inside a target box. Bitmaps are either written to the cache as JPEG on a white
 * background, or re-encoded through Compressor and decoded again. The URI helpers copy stream
 * content into filesDir or cacheDir under fixed or derived names, so calls that use the same name
 * reuse the same path.
 */
package com.rt.rtelabel.ex

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.rt.rtelabel.utils.FileUtils
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.shockwave.pdfium.util.Size
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale

// image types ============================================================================================================
val imageTypes = arrayOf("image/*")

// pdf types ==============================================================================================================
val pdfTypes = arrayOf("application/pdf")

val excelTypes = arrayOf(
    "application/vnd.ms-excel",
    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
)

val pptTypes = arrayOf(
    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
    "application/vnd.ms-powerpoint"
)

// txt types ===============================================================================================================
val txtTypes = arrayOf("text/plain")

// word types ==============================================================================================================
val wordTypes = arrayOf(
    "application/msword",
    "application/ms-doc",
    "application/doc",
    "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
)
// Extension function to save a Bitmap to a file
fun Bitmap.bitmapToUri(context: Context, fileName: String): Uri {
    val file: File = saveBitmapJPEG(context, this, fileName)
    return Uri.fromFile(file)
}


fun Uri.getHDBitmapFromPdf(context: Context, pageNum: Int, contentResolver: ContentResolver): Bitmap {
    // 1500x3000 is only an upper bound: the page keeps its aspect ratio, so one side usually comes
    // out smaller.
    return getBitmapFromPdf(context, pageNum, contentResolver, 1500, 3000)
}

fun Uri.getBitmapFromPdf(context: Context, pageNum: Int, contentResolver: ContentResolver): Bitmap {
    // The same fitting as the HD variant, but inside a 600x800 box.
    return getBitmapFromPdf(context, pageNum, contentResolver, 600, 800)
}

fun Uri.getBitmapFromPdf(
    context: Context,
    pageNum: Int,
    contentResolver: ContentResolver,
    imageWidth: Int,
    imageHeight: Int
): Bitmap {
    // Open the file descriptor
    val fileDescriptor = contentResolver.openFileDescriptor(this, "r")
    val pdfiumCore = PdfiumCore(context)
    val pdfDocument: PdfDocument = pdfiumCore.newDocument(fileDescriptor)
    pdfiumCore.openPage(pdfDocument, pageNum)

    // Get the size of the PDF page
    val pageSize: Size = pdfiumCore.getPageSize(pdfDocument, pageNum)

    var finalWidth = imageWidth
    var finalHeight = imageHeight

    // Determine the final dimensions based on the aspect ratio
    val aspectRatioPdf = pageSize.width.toFloat() / pageSize.height
    val aspectRatioTarget = imageWidth.toFloat() / imageHeight

    // The page is scaled to fill one side of the box. For a 612x792 page and a 600x800 box, the
    // page ratio is 0.773 and the box ratio is 0.75, so the else branch runs. It gives a height of
    // 600/612*792 = 776, and the bitmap is 600x776.
    if (aspectRatioTarget >= aspectRatioPdf) {
        // Fit to height
        finalWidth = (imageHeight.toFloat() / pageSize.height * pageSize.width).toInt()
    } else {
        // Fit to width
        finalHeight = (imageWidth.toFloat() / pageSize.width * pageSize.height).toInt()
    }

    // Create and render the bitmap
    val bitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.RGB_565)
    pdfiumCore.renderPageBitmap(pdfDocument, bitmap, pageNum, 0, 0, finalWidth, finalHeight)

    // Close the document
    pdfiumCore.closeDocument(pdfDocument)
    return bitmap
}

// Save the drawn bitmap to a file
fun saveBitmapJPEG(context: Context, bitmap: Bitmap, fileName: String): File {
    val file = File(context.cacheDir, fileName)
    // createNewFile does nothing if the file already exists. The FileOutputStream below truncates
    // it, so an older file with the same name is replaced.
    file.createNewFile()

    // Create a new bitmap with white background
    val bitmapWithWhiteBackground = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
    val canvas = Canvas(bitmapWithWhiteBackground)

    // Draw white background
    canvas.drawColor(Color.WHITE)

    // Draw the original bitmap onto the white background
    val scaleMatrix = Matrix().apply { postScale(1f, 1f) }
    canvas.drawBitmap(bitmap, scaleMatrix, null)

    // Save the new bitmap with the white background
    FileOutputStream(file).use { fos ->
        bitmapWithWhiteBackground.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
    }
    return file
}

suspend fun Bitmap.compress(context: Context): Bitmap {
    // The temporary file name is fixed, so overlapping calls write to the same path.
    val bitmapFile = FileUtils.saveBitmap(context, this, "compressTempFile")
    LogUtils.e("压缩前大小：${bitmapFile.length()} 宽x高: ${this.width}x${this.height}")
    // Compressor re-encodes the temporary file as JPEG at quality 80. The result is then decoded
    // back into a new bitmap.
    val compressBitmapFile = Compressor.compress(context, bitmapFile) {
        quality(80)
        format(Bitmap.CompressFormat.JPEG)
    }
    val lastBitmap = BitmapFactory.decodeFile(compressBitmapFile.absolutePath)
    LogUtils.e("压缩后大小：${compressBitmapFile.length()} 宽x高: ${lastBitmap.width}x${lastBitmap.height}")
    return lastBitmap
}

/**
 * Same pipeline as the overload above, except that the result is decoded through file2Bitmap and
 * the log also records the temporary path.
 */
suspend fun Bitmap.compress(context: Context,compressSize:Int): Bitmap {
    val bitmapFile = FileUtils.saveBitmap(context, this, "compressTempFile")
    LogUtils.e("压缩前大小：${bitmapFile.length()} 宽x高: ${this.width}x${this.height} 文件路径${bitmapFile.absolutePath}")
    val compressBitmapFile = Compressor.compress(context, bitmapFile) {
        quality(80)
        format(Bitmap.CompressFormat.JPEG)
    }
    LogUtils.e("压缩后大小：${compressBitmapFile.length()} ")
    val compressBitmap = compressBitmapFile.file2Bitmap()
    return compressBitmap
}

fun Uri.getBitmap(context: Context):Bitmap?{
    val inputStream = context.contentResolver.openInputStream(this)
    // Returns null when the resolver gives no stream. decodeStream may also yield null for content
    // it cannot decode.
    inputStream?.let {
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream.close()
        return bitmap
    }
    return null
}




/**
 * 把Uri存入应用的files目录
 * @param fileName 要保存的文件名
 */
fun Uri.saveToAppCache(context: Context, fileName: String): Uri {
    val inputStream: InputStream? = context.contentResolver.openInputStream(this)
    val fileTemp = File(context.filesDir, fileName)
    FileIOUtils.writeFileFromIS(fileTemp, inputStream)
    return Uri.fromFile(fileTemp)
}

fun Uri.isBinFile(contentResolver: ContentResolver): Boolean {
    val path = this.path?.lowercase(Locale.ROOT)
    // Either condition is enough: the resolver reports application/octet-stream, or the lowercased
    // path ends in .bin.
    return (("application/octet-stream" == contentResolver.getType(this)) || (path != null && path.endsWith(".bin")))
}

/**
 * 获取uri文件名，通过DocumentFile方式获取，但有些uri无法获取到
 */
fun Uri.getFileName(context: Context):String?{
    // Null when no DocumentFile can be built for this Uri or it reports no display name.
    return DocumentFile.fromSingleUri(context,this)?.name
}


/**
 * 把uri内容写入缓存目录的文件，取不到文件名时使用tempFile加默认后缀名
 * @param defaultFileType 默认的文件后缀名
 */
fun Uri.uriToFile(context: Context, defaultFileType:String):File{
    // File(it).name keeps only the last path segment, so the copy stays directly in cacheDir.
    // Blank, "." or ".." fall back to a default; with defaultFileType ".pdf" the name becomes
    // "tempFile.pdf".
    var fileName = getFileName(context)?.let { File(it).name }
    if(fileName.isNullOrBlank() || fileName == "." || fileName == "..")fileName="tempFile$defaultFileType"
    LogUtils.e("上传的文件名："+fileName)
    val inputStream: InputStream? = context.contentResolver.openInputStream(this)
    val fileTemp = File(context.cacheDir, fileName)
    FileIOUtils.writeFileFromIS(fileTemp, inputStream)
    return fileTemp
}


suspend fun File.compress(context: Context):Bitmap{
    LogUtils.e("----压缩前大小-${length()/1024}")
    // The threshold is 1048576 bytes. Larger files are first re-encoded as JPEG at quality 20, and
    // both branches then go through scaleWithLimitWH(1000,1000).
    if(length()>1024*1024){   //大于1M要压缩
        LogUtils.e("-----大于1M")
        val compressBitmapFile = Compressor.compress(context, this) {
            quality(20)
            format(Bitmap.CompressFormat.JPEG)
        }
        LogUtils.e("----压缩后大小-${compressBitmapFile.length()/1024}")
        return BitmapFactory.decodeFile(compressBitmapFile.absolutePath)
            .scaleWithLimitWH(1000,1000)
    }else{
        return BitmapFactory.decodeFile(absolutePath).scaleWithLimitWH(1000,1000)
    }
}

// 获取uri文件大小
fun Uri.fileSize(context: Context):Long{
    val inputStream: InputStream? = context.contentResolver.openInputStream(this)
    // The size is found by copying the whole stream into a fixed cache file and reading its
    // length. Each call overwrites that file.
    val fileTemp = File(context.cacheDir, "fileSizeTempFile")
    FileIOUtils.writeFileFromIS(fileTemp, inputStream)
    return fileTemp.length()
}

fun File.file2Bitmap():Bitmap{
    // Decodes at full resolution with default options, with no sampling.
    return BitmapFactory.decodeFile(absolutePath)
}
