/*
 * Connects the app over Bluetooth to a StandInPrinter, opens the print settings from the Mine page
 * and changes each setting. It then checks that the cached and saved DeviceConfigBean, the shown
 * values and the next picture print all follow those changes. Each change goes through choose,
 * which opens a row's list popup, taps an entry by its text and waits for the popup to close
 * before the next row. NATIVE graphics mode draws the cropped picture to real pixels, which the
 * bitmap rows in the print job are built from. The printer is kept in a field so that stop
 * disconnects it after the test, whether or not the test passes.
 */
package com.rt.rtelabel.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.core.BasePopupView
import com.rt.printerlibrary.PrintManager
import com.rt.rtelabel.CropImagesActivity
import com.rt.rtelabel.PrintActivity
import com.rt.rtelabel.R
import com.rt.rtelabel.StartApp
import com.rt.rtelabel.TestFiles
import com.rt.rtelabel.disconnect
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.CmdType
import com.rt.rtelabel.ex.CompressType
import com.rt.rtelabel.ex.DPI
import com.rt.rtelabel.image
import com.rt.rtelabel.models.DeviceConfigBean
import com.rt.rtelabel.paperSizesReady
import com.rt.rtelabel.printed
import com.rt.rtelabel.received
import com.rt.rtelabel.server.StandInServerRule
import com.rt.rtelabel.server.waitUntil
import com.rt.rtelabel.startedNext
import com.rt.rtelabel.ui.fragment.MineFragment
import com.rt.rtelabel.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInPrinter

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = StartApp.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrintSettingTest {
    @get:Rule
    val standIn = StandInServerRule()
    @get:Rule
    val dir = TemporaryFolder()
    private var printer: StandInPrinter? = null

    @After
    fun stop() = disconnect(printer)

    /** Picks the row showing text in the list popup that tapping row (on the settings screen) opens. */
    private fun PrintSettingActivity.choose(row: View, text: String) {
        row.performClick()
        val dialog = popup<BasePopupView>()
        dialog.requireViewById<RecyclerView>(R.id.recycleView).tapRow(text)
        // Waiting for the popup to close lets the choice take effect before the next row opens or
        // the config is read.
        waitUntil { !dialog.isShow }
    }

    @Test
    fun eachSettingChangesTheConfigThePrintsRead() {
        standIn.data.resolve("apps").toFile().deleteRecursively()
        allowAll()
        val main = StartApp.start()
        val rp422 = nearby("00:11:22:33:44:08", "RP422-8")
        printer = StandInPrinter(dir.newFolder().toPath(), -1).start(0).onBluetooth(rp422)
        val search = main.openSearch()
        discovery(rp422)
        search.searchPage().requireViewById<RecyclerView>(R.id.recycleView).tapRow("RP422-8")
        // The device is tapped in the search list by name. The test then waits for the print
        // manager to report a connection before anything reads the printer's config.
        waitUntil { PrintManager.instance.isConnected }

        // connected: Mine's printer row opens the print settings
        main.window.decorView.withText(main.getString(R.string.main_mine)).tapUp()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
        assertEquals("RP422", mine.requireViewById<TextView>(R.id.tvCurrentModel).text.toString())
        mine.requireViewById<View>(R.id.llChangeMode).performClick()
        // Pressing the model row while connected starts PrintSettingActivity, which is built from
        // that intent and made visible.
        val settings = Robolectric.buildActivity(PrintSettingActivity::class.java, nextStarted()).setup().visible().get()
        val b = settings.binding
        assertEquals("TSPL", b.tvCmd.text.toString()) // RP422's own

        settings.choose(b.llCmd, "ZPL")
        settings.choose(b.llDensity, "3" + settings.getString(R.string.density_unit))
        settings.choose(b.llColorDensity, "5" + settings.getString(R.string.density_unit))
        settings.choose(b.llCompress, settings.getString(R.string.compress_none))
        settings.choose(b.llDpi, "300")

        // The expected bean keeps the device's name and address and carries every choice made
        // above: ZPL, no compression, 300 dpi, and densities 3 and 5.
        val expected = DeviceConfigBean("RP422-8", "00:11:22:33:44:08", CmdType.ZPL, CompressType.NONE, DPI.DPI_300, "3", "5")
        assertEquals(expected, CacheManager.getInstance().deviceConfig.get())
        assertEquals(expected, savedConfig())
        assertEquals(listOf("ZPL", settings.getString(R.string.compress_none), "3 level", "5 level", "300"),
            listOf(b.tvCmd, b.tvCompress, b.tvDensity, b.tvColorDensity, b.tvDpi).map { it.text.toString() })
        // The command set is stored under the device name, so it is kept separately for each
        // printer.
        assertEquals("ZPL", SPUtils.getInstance().getString("RP422-8")) // kept for this printer's next connect

        // the next print (a picture, on the first paper size, 100 x 150 mm) follows them: ZPL, density 3, 300 dpi
        // (12 dots/mm: PrintManager.printBitmapZpl sizes the label 150 x 225 "mm" at 8 dots/mm), rows in plain hex
        paperSizesReady()
        val picture = TestFiles.png("label.png", image(200, 100) { x, _ -> x < 50 })
        val crop = Robolectric.buildActivity(CropImagesActivity::class.java,
            Intent(app, CropImagesActivity::class.java).setData(picture).putExtra("file_name", "label.png")).setup().visible().get()
        until("pages") { crop.bitmapCropList.takeIf { it.isNotEmpty() } }
        crop.binding.print.performClick()
        // The length received before the print is kept, so the job can be read from that point on,
        // leaving out earlier traffic.
        val from = printer!!.received().length
        startedNext(PrintActivity::class.java).binding.tvPrint.performClick()
        val job = printer!!.printed(from)
        // The job must open with the width, length and density 3 commands and end with the closing
        // command. Its first 200 characters serve as the failure message.
        assertTrue(job.take(200), job.startsWith("^XA\r\n^PW1199\r\n^LL1798\r\n~SD03\r\n") && job.endsWith("^XZ\r\n"))
        // the 1200-dot wide picture is cut to the SDK stand-in's 800-dot limit: 100 bytes a row, 1200 rows
        assertTrue(Regex("\\^GFA,120000,120000,100,[0-9A-F]{240000}\\^FS").containsMatchIn(job))
    }
}
