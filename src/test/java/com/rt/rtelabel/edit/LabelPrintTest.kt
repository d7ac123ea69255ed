/*
 * Drives the label editor from start to finish. The test builds a 40 by 30 mm label with a filled
 * rectangle and a serially numbered text, prints two labels through PrintActivity to a local
 * printer over a socket, and checks the TSPL job and the print history. Before each test,
 * PrintManager connects to a freshly started printer with its own job folder; after each test it
 * disconnects and the printer stops.
 */
package com.rt.rtelabel.edit

import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.ipscan.IpNetSearch
import com.rt.rtelabel.PrintActivity
import com.rt.rtelabel.R
import com.rt.rtelabel.app.RTApp
import com.rt.rtelabel.edit.control.RectangleControl
import com.rt.rtelabel.edit.manager.TemplateManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInPrinter
import java.nio.file.Files

/** Printing from the editor: the label through PrintActivity to the stand-in printer over Wi-Fi. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class LabelPrintTest {
    @get:Rule
    val dir = TemporaryFolder()
    private lateinit var printer: StandInPrinter

    @Before
    fun connect() {
        useMillimetres() // TSPL, 203 dpi
        printer = StandInPrinter(dir.newFolder().toPath(), -1).start(0)
        PrintManager.instance.connectDevice(IpNetSearch.DeviceBean().apply {
            deviceIp = "127.0.0.1"
            devicePort = printer.port()
        })
        // takeIf turns false into null, so waitFor keeps running the main looper until the
        // connection is up.
        waitFor { PrintManager.instance.isConnected.takeIf { it } }
    }

    @After
    fun disconnect() {
        PrintManager.instance.disConnect()
        printer.stop()
    }

    @Test
    fun aLabelPrintsAtItsSizeWithItsElementsOneLabelPerSerialNumberAndGoesToTheHistory() {
        val editor = newLabel("40", "30")
        val box = editor.insert(Insert.RECTANGLE) as RectangleControl
        editor.tap(box)
        box.page(R.id.ivFill).performClick()
        val number = editor.insert(Insert.TEXT)!!
        editor.doubleTap(number)
        enterInPopup("1")
        // The serial settings go through the same input popup as the text. With these values the
        // print screen prepares two bitmaps, as the check on bitmapCropList shows.
        number.page(R.id.tv_qc_f_change).performClick()
        number.page(R.id.rl_serialize_f_number).performClick()
        enterInPopup("2")
        number.page(R.id.rl_serialize_f_amount).performClick()
        enterInPopup("1")

        editor.binding.ivEditPrint.performClick()
        val print = next(editor, PrintActivity::class.java)
        assertEquals(2, print.bitmapCropList.size)
        assertEquals("1", number.text) // back at the first number
        print.binding.tvPrintNum.text = "1"
        print.binding.addEndPosition.performClick() // the range: labels 1 to 2
        print.binding.tvPrint.performClick()

        // Waits until the job holds two PRINT 1,1 commands. Splitting on that command gives three
        // pieces when it occurs twice.
        val job = waitFor {
            printer.jobs().singleOrNull()?.let { String(Files.readAllBytes(it), Charsets.ISO_8859_1) }
                ?.takeIf { it.split("PRINT 1,1\r\n").size == 3 }
        }
        assertTrue(job, job.startsWith("SIZE 40 mm,30 mm\r\n"))
        val header = "BITMAP 0,0,40,240,0,"
        // At 203 dpi a millimetre is about 8 dots, so 40 mm gives 320 dots (40 bytes per row) and
        // 30 mm gives 240 rows. Splitting on the header gives one piece more than the number of
        // headers.
        assertEquals(2, job.split(header).size - 1) // 40 bytes (320 dots) by 240 rows, each label
        // ISO-8859-1 maps each character back to exactly one byte, so the first 9600 characters
        // after a header are that label's raster.
        val rasters = job.split(header).drop(1).map { it.take(40 * 240).toByteArray(Charsets.ISO_8859_1) }
        assertTrue(!rasters[0].contentEquals(rasters[1])) // serial numbers 1 and 2
        val raster = rasters[0]
        // Row y starts at byte y*40, and dot x is bit 7 - x%8 of byte x/8. For example, x = 9
        // reads bit 6 of byte 1.
        fun dot(x: Int, y: Int) = (raster[y * 40 + x / 8].toInt() shr (7 - x % 8)) and 1 == 0 // a 0 bit prints
        // Converts view pixels to printer dots, because the label's 320-dot width fills the view's
        // width.
        val scale = 320f / editor.label_view.width
        val r = box.contentRect
        // Samples the box's horizontal centre at 80% of its height, a point the fill covers.
        assertTrue(dot((r.centerX() * scale).toInt(), ((r.top + r.height() * 0.8f) * scale).toInt())) // inside the filled box
        // Dot (310, 230) lies in the bottom right corner, outside the rectangle.
        assertTrue(!dot(310, 230)) // the empty corner

        // Printing keeps the label in the history list; the test waits for exactly one entry.
        val history = waitFor { TemplateManager.getInstance(RTApp.instance).historyList.singleOrNull() }
        assertEquals("New label" to "40", history.name to history.width)
    }
}
