/*
 * Builds a 40 × 30 label in millimetres for each test and drives its controls the way a user
 * would: a double-tap to edit, popups to enter values, and the control's pages to change settings.
 * The checks read the control's own fields and the latest toast, so a refused edit shows up as an
 * unchanged value plus a message. The last test blocks the templates' folder so that a save has to
 * fail.
 */
package com.rt.rtelabel.edit

import android.widget.TextView
import com.rt.rtelabel.R
import com.rt.rtelabel.edit.configs.Configs
import com.rt.rtelabel.edit.control.QcControl
import com.rt.rtelabel.edit.control.TextControl
import com.rt.rtelabel.server.latestToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** What the editor refuses, how serial numbers step, and a save that fails. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class LabelEditRulesTest {

    @Before
    fun setUp() = useMillimetres()

    @Test
    fun anEmptyTextIsRefusedAndTheTextKept() {
        val editor = newLabel("40", "30")
        val text = editor.insert(Insert.TEXT)!!
        editor.doubleTap(text)
        // Text made only of spaces counts as empty, so the popup stays open and the placeholder
        // text is kept.
        enterInPopup("  ")
        assertTrue(popupShowing())
        assertEquals(editor.getString(R.string.please_enter_content), text.text)
    }

    @Test
    fun aBarcodeKeepsItsTypeWhenItsValueDoesNotFitTheChosenOne() {
        val editor = newLabel("40", "30")
        val barcode = editor.insert(Insert.BARCODE) as QcControl
        editor.tap(barcode)
        barcode.page(R.id.rl_f_qc_type).performClick()
        // The type is chosen by its position in ImageUtil.qcTypeName, so the order of that list
        // decides which row is tapped.
        chooseInList(ImageUtil.qcTypeName.indexOf("EAN_13")) // "123456" is no EAN-13
        assertEquals("CODE_128" to "123456", barcode.currentType to barcode.text)
        assertEquals("CODE_128", (barcode.page(R.id.tv_f_qc_type) as TextView).text.toString())
    }

    @Test
    fun serialNumbersStartFromANumberAndStepByTheAmount() {
        val editor = newLabel("40", "30")
        val text = editor.insert(Insert.TEXT) as TextControl
        editor.doubleTap(text)
        enterInPopup("Hello")
        text.page(R.id.tv_qc_f_change).performClick()
        settle()
        assertEquals(editor.getString(R.string.content_no_serialize), latestToast())
        // A non-numeric text gets no serial base, so there is nothing to step.
        assertNull(text.serializeBase)

        editor.doubleTap(text)
        enterInPopup("7")
        text.page(R.id.tv_qc_f_change).performClick()
        text.page(R.id.rl_serialize_f_number).performClick()
        enterInPopup("3")
        text.page(R.id.rl_serialize_f_amount).performClick()
        enterInPopup("2")
        // With start 7, amount 2 and a number of 3, the first call shows 7, and two more steps
        // give 9 and 11.
        val steps = (1..4).map { editor.label_view.nextSerialize(); text.text }
        assertEquals(listOf("7", "9", "11", "11"), steps) // the last repeats once the run is over
    }

    @Test
    fun aSaveThatCannotBeWrittenIsTold() {
        val editor = newLabel("40", "30")
        val mine = File(Configs.labelPathMine)
        // The folder is cleared first so that a plain file can take its place; the save then
        // cannot write under it, and waitFor polls for the any_fail toast.
        mine.deleteRecursively()
        mine.parentFile!!.mkdirs()
        mine.writeText("") // a file where the templates' folder goes
        editor.binding.save.performClick()
        waitFor { latestToast()?.takeIf { it == editor.getString(R.string.any_fail) } }
    }
}
