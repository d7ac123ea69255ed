/*
 * Drives QRCodeActivity under Robolectric with native graphics and checks what reaches a
 * StandInPrinter connected in CPCL. Each printed job's EG hex bitmap is turned back into pixels
 * and read with ZXing, so the check is on the code a scanner would see, not just on the command
 * text. The first test prints the code from the extras, then passes a scan result back through the
 * activity-result path and prints again, and finally destroys the screen. The second test connects
 * no printer and measures only the preview bitmap for a custom inch size.
 */
package com.rt.rtelabel

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.client.android.Intents
import com.google.zxing.common.HybridBinarizer
import com.rt.printerlibrary.observer.PrinterObserverManager
import com.rt.rtelabel.ex.CmdType
import com.rt.rtelabel.ui.app
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInPrinter

/** The quick code label screen: its code from the extras, then from a scan, printed in CPCL. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QRCodeTest {
    @get:Rule
    val dir = TemporaryFolder()
    private var printer: StandInPrinter? = null

    @After
    fun tearDown() = disconnect(printer)

    /** The code in the CPCL job's EG bitmap (a 1 bit is a dot), read as a scanner would. */
    private fun codeIn(job: String): String {
        // Splitting the text after "EG " on spaces gives the row width in bytes, then the height,
        // then two offsets, then the hex run, which ends at the first line break.
        val eg = job.substringAfter("EG ").split(" ")
        val (rowBytes, h) = eg[0].toInt() to eg[1].toInt()
        val bits = eg[4].substringBefore("\r\n").chunked(2).map { it.toInt(16) }
        val w = rowBytes * 8
        // Pixel i is in row i / w and column i % w. Its bit is read most significant first from
        // byte row * rowBytes + column / 8, so with 60 bytes a row (w = 480), pixel 485 reads bit
        // 2 of byte 60. A set bit becomes opaque black and a clear bit becomes white (-1).
        val px = IntArray(w * h) { i -> if ((bits[(i / w) * rowBytes + (i % w) / 8] shr (7 - i % w % 8)) and 1 == 1) 0xFF000000.toInt() else -1 }
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(w, h, px)))
        // Only CODE_128 is tried, with TRY_HARDER, so a bitmap that holds no such code makes
        // decode throw and the test fail.
        return MultiFormatReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true, DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.CODE_128))).text
    }

    @Test
    fun theCodeFromTheExtrasAndThenFromAScanIsPrinted() {
        printer = connectPrinter(dir.newFolder().toPath(), CmdType.CPCL)
        val opened = Robolectric.buildActivity(QRCodeActivity::class.java,
            Intent(app, QRCodeActivity::class.java).putExtra("content", "RT-0001").putExtra("format", "CODE_128")).setup().visible()
        val screen = opened.get()
        assertTrue(until("preview") { screen.binding.ivQrcode.drawable } != null)
        screen.binding.etCopies.setText("2")
        screen.binding.etDensity.setText("8")
        screen.binding.etSpeed.setText("4")

        screen.binding.tvPrint.performClick()
        val first = printer!!.printed(0, "PRINT\r\n")
        // 2.25 x 1.25" is 60 x 40 mm: 480 x 320 dots at 203 dpi, two copies
        assertTrue(first, first.startsWith("! 0 200 200 320 2\r\nPAGE-WIDTH 480\r\n"))
        assertEquals("RT-0001", codeIn(first))

        screen.binding.ivScan.performClick()
        // The scan is launched for a result, and answering that same intent with RESULT_OK and a
        // CODE_128 text is how the new code reaches the screen.
        val scan = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK,
            Intent().putExtra(Intents.Scan.RESULT, "RT-0002").putExtra(Intents.Scan.RESULT_FORMAT, "CODE_128"))
        screen.binding.tvPrint.performClick()
        // Reading from first.length onwards skips the first job's text, so only the second print
        // is decoded.
        assertEquals("RT-0002", codeIn(printer!!.printed(first.length, "PRINT\r\n")))

        // once closed, the screen is no longer told of the printer's writes
        opened.destroy()
        assertTrue(PrinterObserverManager.getInstance().writeDataListeners.isEmpty())
    }

    @Test
    fun aCustomSizeInDecimalInchesShapesTheCode() {
        val screen = Robolectric.buildActivity(QRCodeActivity::class.java,
            Intent(app, QRCodeActivity::class.java).putExtra("content", "RT-0003").putExtra("format", "QR_CODE")).setup().visible().get()
        screen.binding.tvSize.text = "Custom"
        screen.binding.etPaperWidth.setText(".") // the start of ".5"
        screen.binding.etPaperWidth.setText("1.5")
        screen.binding.etPaperHeight.setText("1")
        // a 1.5 x 1" label: the code is two thirds as high as wide, then 20 px above and below it
        val preview = (screen.binding.ivQrcode.drawable as BitmapDrawable).bitmap
        // The tolerance of 1.0 allows for the two-thirds height being rounded to whole pixels.
        assertEquals(preview.width * 2 / 3.0 + 40, preview.height.toDouble(), 1.0)
    }
}

