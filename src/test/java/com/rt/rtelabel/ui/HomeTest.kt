/*
 * Starts the main screen on a phone configuration with two saved templates and checks, through the
 * home fragment, the tiles, the top buttons, the template list, search, and saving from the
 * editor. Before each test the apps folder of StandInServerRule is removed and template files are
 * written under Configs.labelPathMine. Only then is the app started, so the home list reads those
 * files at start. Most checks press a view and read the next started intent rather than running
 * the started screen. Gallery and scanner results are fed back with receiveResult on the main
 * activity.
 */
package com.rt.rtelabel.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import com.rt.rtelabel.CropImagesActivity
import com.rt.rtelabel.R
import com.rt.rtelabel.StartApp
import com.rt.rtelabel.dialog.AskSaveDialog
import com.rt.rtelabel.dialog.NewLabelDialog
import com.rt.rtelabel.dialog.StringInputDialog
import com.rt.rtelabel.edit.Insert
import com.rt.rtelabel.edit.LabelEditActivity
import com.rt.rtelabel.edit.insert
import com.rt.rtelabel.edit.next
import com.rt.rtelabel.edit.configs.Configs
import com.rt.rtelabel.server.StandInServerRule
import com.rt.rtelabel.server.latestToast
import com.rt.rtelabel.server.waitUntil
import com.rt.rtelabel.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = StartApp.PHONE)
class HomeTest {
    @get:Rule
    val standIn = StandInServerRule()
    /**
     * Set in start and reused by every test. home is the single HomeFragment among the main
     * activity's fragments, and single fails the test if there are none or several.
     */
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment

    @Before
    fun start() {
        standIn.data.resolve("apps").toFile().deleteRecursively() // no app update offer in the way
        allowAll()
        // two saved templates, as the editor keeps them
        File(Configs.labelPathMine).mkdirs()
        // The timeStamp values differ so the order is fixed: Parcel at 2000 is newer than Shelf at
        // 1000, which is the order the list test expects.
        for ((name, time) in listOf("Shelf" to 1000L, "Parcel" to 2000L)) {
            File(Configs.labelPathMine, "$name.json").writeText(
                """{"labelViewBack":"","labelName":"$name","labelWidth_MM":"50","labelHeight_MM":"30",
                   "labelWidth_INCH":"2","labelHeight_INCH":"1.2","timeStamp":$time}"""
            )
        }
        main = StartApp.start()
        home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    /**
     * Looks views up inside the fragment's view, so ids resolve only within the home screen;
     * requireViewById throws when the id is absent.
     */
    private fun head(id: Int): View = home.requireView().requireViewById(id)
    /**
     * Tiles are found by their shown text in the funks list, so changing a tile's string resource
     * changes which row is tapped.
     */
    private fun tap(title: Int) = head(R.id.funks).let { it as RecyclerView }.tapRow(main.getString(title))

    @Test
    fun eachTileOpensItsScreen() {
        tap(R.string.new_label)
        val dialog = popup<NewLabelDialog>()
        // Creating in the dialog starts the editor. The dialog is then dismissed by hand because
        // the started activity is never run.
        dialog.binding.tvCreat.performClick()
        assertEquals(LabelEditActivity::class.java.name, nextStarted().component?.className)
        dialog.dismiss()

        tap(R.string.print_file)
        assertEquals(PrintHistoryActivity::class.java.name, nextStarted().component?.className)

        tap(R.string.print_bitmap) // the gallery, and the picture picked goes to cropping
        val pick = nextStarted()
        assertEquals(Intent.ACTION_PICK, pick.action)
        // A content Uri is returned as the picked picture, and the next intent must target
        // cropping with that same Uri as its data.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        val crop = nextStarted()
        assertEquals(CropImagesActivity::class.java.name, crop.component?.className)
        assertEquals("content://media/external/images/media/7", crop.dataString)

        tap(R.string.scan_print) // the scanner, and the code read goes into a new label
        val scan = nextStarted()
        assertEquals(CaptureActivity::class.java.name, scan.component?.className)
        // The scanner's result carries the code and its format. Both must arrive unchanged in the
        // new label's intent as code_content and code_format.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "4006381333931").putExtra(Intents.Scan.RESULT_FORMAT, "EAN_13"))
        val label = nextStarted()
        assertEquals(LabelEditActivity::class.java.name, label.component?.className)
        assertEquals("4006381333931" to "EAN_13", label.getStringExtra("code_content") to label.getStringExtra("code_format"))
    }

    @Test
    fun aCancelledScanMakesNoLabel() {
        tap(R.string.scan_print)
        // A cancelled scan returns no data intent, so the screen must show the scan_cancel toast
        // and start nothing further.
        shadowOf(main).receiveResult(nextStarted(), Activity.RESULT_CANCELED, null)
        assertEquals(main.getString(R.string.scan_cancel), latestToast())
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theTopButtonsOpenMallAndPrinterSearch() {
        val root = home.requireView()
        root.requireViewById<View>(R.id.ivMall).performClick()
        val mall = nextStarted()
        assertEquals(WebViewActivity::class.java.name, mall.component?.className)
        assertEquals(main.getString(R.string.mall), mall.getStringExtra("webview_title"))

        root.requireViewById<View>(R.id.llConnect).performClick()
        val search = nextStarted()
        assertEquals(SearchDeviceActivity::class.java.name to null, search.component?.className to search.action)

        root.requireViewById<View>(R.id.searchDevice).performClick()
        val model = nextStarted()
        assertEquals(SearchDeviceActivity::class.java.name to "select_model", model.component?.className to model.action)
    }

    /**
     * Reads the labelName text of each row currently laid out as a child of the list, and skips
     * rows without that view.
     */
    private fun names(): List<String> {
        val list = home.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.labelName)?.text?.toString() }
    }

    @Test
    fun myTemplatesAreListedNewestFirstAndSearchedByName() {
        assertEquals(listOf("Parcel", "Shelf"), names())

        head(R.id.search).performClick()
        head(R.id.llSearch).performClick()
        val input = popup<StringInputDialog>()
        // "Sh" matches Shelf but not Parcel, so the list should shrink to one name.
        input.binding.etInput.setText("Sh")
        input.binding.okey.performClick()
        waitUntil { names() == listOf("Shelf") }

        head(R.id.manage).performClick()
        assertEquals(ManageTemplateActivity::class.java.name, nextStarted().component?.className)
        // The first manage press, on the default tab, only checks the target screen. With the
        // history tab chosen, manage passes "1" in manage_history_template.
        head(R.id.tabLayout).withText(main.getString(R.string.home_history_template)).tapUp()
        head(R.id.manage).performClick()
        assertEquals("1", nextStarted().getStringExtra("manage_history_template"))
    }

    @Test
    fun aLabelSavedOverTheMainScreenIsSavedOnceListedOnceAndLeftWithSaveAndLeave() {
        main.requireViewById<View>(R.id.newLabel).performClick()
        popup<NewLabelDialog>().binding.tvCreat.performClick()
        val editor = next(main, LabelEditActivity::class.java)
        val saved = main.getString(R.string.save_succeed)
        // ShadowToast.reset clears the last toast, so each waitUntil waits for this save's own
        // toast instead of matching the one before.
        repeat(2) { // the second Save writes the same file again
            ShadowToast.reset()
            editor.binding.save.performClick()
            waitUntil { latestToast() == saved }
        }
        assertEquals(3, File(Configs.labelPathMine).listFiles()!!.size) // Shelf, Parcel and the new label
        // The new label must appear once in the home list, so the repeated save may not add a
        // second row.
        waitUntil { names().count { it == main.getString(R.string.new_label) } == 1 }

        // Inserting a line makes an unsaved change, so leaving asks whether to save. Saving there
        // must still leave three files.
        editor.insert(Insert.LINE)
        editor.onBackPressedDispatcher.onBackPressed()
        popup<AskSaveDialog>().binding.recycleView.tapRow(main.getString(R.string.save))
        waitUntil { editor.isFinishing }
        assertEquals(3, File(Configs.labelPathMine).listFiles()!!.size)
    }
}
