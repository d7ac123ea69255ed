/*
 * Opens the label editor on a new label, presses the insert grid's last entry to reach the cloud
 * icon dialog, and checks what that dialog lists and does against the data folder of
 * StandInServerRule. openIcons builds the editor from an intent, then uses waitFor to poll the
 * main looper until the eight-entry grid exists. It clicks that grid, then polls the newest dialog
 * for its LabelIconDialog. The first test walks the tabs and icons and picks one. The second
 * deletes the data folder's icons before calling openIcons, so any data edit must come before that
 * call.
 */
package com.rt.rtelabel.server

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.RadioButton
import com.rt.rtelabel.edit.LabelEditActivity
import com.rt.rtelabel.edit.background.BitmapPaperBackground
import com.rt.rtelabel.edit.dialog.LabelIconDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class IconCloudTest {
    @get:Rule
    val standIn = StandInServerRule()

    /**
     * Depth-first search that also tests v itself, so the root matches when it is already of the
     * type. Children are tried in index order and the first hit wins; the result is null when no
     * view in the tree matches.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? = when {
        type.isInstance(v) -> type.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), type) }
        else -> null
    }

    /** A new 40 x 30 mm label in the editor (NewLabelDialog's extras), and its insert grid's icon entry pressed. */
    private fun openIcons(): Pair<LabelEditActivity, LabelIconDialog> {
        val intent = Intent(RuntimeEnvironment.getApplication(), LabelEditActivity::class.java)
            .putExtra("labelName", "Label").putExtra("labelShape", 0)
            .putExtra("labelWidth_MM", "40").putExtra("labelHeight_MM", "30")
            .putExtra("labelWidth_INCH", "1.57").putExtra("labelHeight_INCH", "1.18")
        val editor = Robolectric.buildActivity(LabelEditActivity::class.java, intent).setup().get()
        // The grid is taken only once its count is 8, because position 7 below is assumed to be
        // the last of eight entries. A smaller grid seen earlier makes waitFor keep polling.
        val grid = waitFor { find(editor.binding.vpPrintContent, GridView::class.java)?.takeIf { it.count == 8 } }
        grid.performItemClick(null, 7, 7) // the last entry: icons from the cloud
        return editor to waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, LabelIconDialog::class.java) } }
    }

    @Test
    fun theCloudsCategoriesAndIconsAreListedAndTheChosenIconBecomesTheLabelsBackground() {
        val (editor, dialog) = openIcons()
        val tabs = waitFor { dialog.binding.rgItems.takeIf { it.childCount == 2 } }
        assertEquals(listOf("Shapes", "Signs"), (0 until 2).map { (tabs.getChildAt(it) as RadioButton).text.toString() })
        waitUntil { dialog.imageBorderAdapter.data.map { it.name } == listOf("Circle", "Square", "Triangle") } // the first, checked by itself

        (tabs.getChildAt(1) as RadioButton).isChecked = true
        waitUntil { dialog.imageBorderAdapter.data.map { it.name } == listOf("Arrow", "Heart", "Cross") }
        // Position 1 of Arrow, Heart, Cross is Heart, which is why the served path checked below
        // names Heart. The holder may not be bound yet, so it is polled.
        waitFor { dialog.binding.recycleView.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        waitUntil { editor.label_view.labelViewBackgroundInterface is BitmapPaperBackground }
        assertTrue(editor.label_view.isDrawBorder)
        // Request lines carry the path and the status, so this matches only the icon fetch that
        // was answered with 200.
        assertTrue(standIn.served("/icons/2-Signs/202-Heart.png -> 200"))
    }

    @Test
    fun noCategoriesWhenTheCloudHasNoIcons() {
        standIn.data.resolve("icons").toFile().deleteRecursively() // answered isSuccess false, an empty list
        val (_, dialog) = openIcons()
        waitUntil { standIn.served("/cp/category/category/list?type=2") }
        // After the list request, settle keeps the looper running for 500 ms, so tabs added by a
        // late reply would still appear before the count is checked.
        settle()
        assertEquals(0, dialog.binding.rgItems.childCount)
    }
}
