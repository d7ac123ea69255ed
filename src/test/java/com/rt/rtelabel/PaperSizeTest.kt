/*
 * Runs PaperSizeListActivity end to end under Robolectric. With mm units and the preset sizes
 * ready, it adds two sizes through NewPaperSizeDialog and deletes one through ConfirmDialog. It
 * drags another to the front by calling the list's ItemTouchHelper callback directly, then saves.
 * It re-inits DBManager to read the stored order back and opens the list again. Finally it checks
 * that CropImagesActivity's paper strip shows the first sizes in that order.
 */
package com.rt.rtelabel

import android.content.Intent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.rt.rtelabel.db.DBManager
import com.rt.rtelabel.db.PaperSizeEntity
import com.rt.rtelabel.dialog.ConfirmDialog
import com.rt.rtelabel.dialog.NewPaperSizeDialog
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.PaperUnit
import com.rt.rtelabel.ui.PaperSizeListActivity
import com.rt.rtelabel.ui.app
import com.rt.rtelabel.ui.popup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The paper size list: sizes added, deleted and dragged, saved, and so after the app starts again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaperSizeTest {
    /**
     * Waits until contentList has more than one entry. The last entry is the "new size" tile,
     * which is why the checks drop it.
     */
    private fun open(): Pair<PaperSizeListActivity, RecyclerView> {
        val screen = Robolectric.buildActivity(PaperSizeListActivity::class.java).setup().visible().get()
        until("sizes listed") { screen.contentList.takeIf { it.size > 1 } }
        return screen to screen.findViewById<RecyclerView>(R.id.recycleView)!!
    }

    private fun RecyclerView.row(position: Int) = until("row $position") { findViewHolderForAdapterPosition(position) }

    private fun sizes(list: List<PaperSizeEntity>) = list.map { "${it.paperWidthMM}x${it.paperHeightMM}" }

    @Test
    fun addedDeletedAndMovedSizesStaySoAfterARestart() {
        // The unit is set to mm before the list opens, so the typed widths and heights are
        // compared with paperWidthMM and paperHeightMM.
        CacheManager.getInstance().deviceConfig.get()!!.unitStr = PaperUnit.mm
        paperSizesReady()
        val (screen, grid) = open()
        val presets = listOf("100x150", "100x100", "78x120", "76x130", "76x100")
        assertEquals(presets, sizes(screen.contentList.dropLast(1)))

        for ((w, h) in listOf("50" to "30", "40" to "20")) {
            grid.row(screen.contentList.size - 1).itemView.performClick() // the "new size" tile
            popup<NewPaperSizeDialog>().binding.apply {
                etWidth.setText(w)
                etHeight.setText(h)
                set.performClick()
            }
            until("added") { screen.contentList.takeIf { sizes(it).contains("${w}x$h") } }
        }
        // the presets have no delete mark; 50x30 is deleted after the question
        assertTrue(grid.row(0).itemView.findViewById<android.view.View>(R.id.del)!!.visibility != android.view.View.VISIBLE)
        // Row 5 is 50x30, the first size after the five presets. Deletion only happens once
        // ConfirmDialog's sure button is pressed.
        grid.row(5).itemView.findViewById<android.view.View>(R.id.del)!!.performClick()
        popup<ConfirmDialog>().findViewById<android.view.View>(R.id.sure)!!.performClick()
        until("deleted") { screen.contentList.takeIf { !sizes(it).contains("50x30") } }

        // 40x20 dragged to the front, as ItemTouchHelper reports a drag
        val helper = (0 until grid.itemDecorationCount).map { grid.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The callback is read by reflection from the non-public mCallback field. Calling onMove
        // and then clearView follows the order a finished drag gives.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        assertTrue(callback.isLongPressDragEnabled)
        // After the delete, 40x20 sits at row 5. Moving it onto row 0 shifts the five presets down
        // by one, so 40x20 comes first.
        callback.onMove(grid, grid.row(5), grid.row(0))
        callback.clearView(grid, grid.row(0))
        val expected = listOf("40x20") + presets
        assertEquals(expected, sizes(screen.contentList.dropLast(1)))

        // Saving finishes the screen, and the test waits for isFinishing before reopening the
        // database.
        screen.binding.save.performClick()
        until("saved") { screen.takeIf { it.isFinishing } }

        // the app starts again: a new database instance over the same file, the list opened anew
        DBManager.init(app)
        // Stored rows are sorted by their index field, so this checks the saved order and not the
        // order rows come back in.
        assertEquals(expected, sizes(runBlocking { DBManager.db.paperSize().getPaperSizeList() }.sortedBy { it.index }))
        assertEquals(expected, sizes(open().first.contentList.dropLast(1)))

        // the crop screen offers the first five in that order and starts on 40x20
        val crop = Robolectric.buildActivity(CropImagesActivity::class.java,
            Intent().setData(TestFiles.png("p.png", image(8, 8) { _, _ -> true }))).setup().visible().get()
        // The crop screen, opened on an 8 x 8 PNG, lists paper sizes in this strip.
        val strip = crop.findViewById<RecyclerView>(R.id.recycleView)!!
        val shown = until("paper strip") { (strip.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.takeIf { it.isNotEmpty() } }
        // The expected list has six sizes; the strip must hold the first five: 40x20 and the first
        // four presets.
        assertEquals(expected.take(5), sizes(shown.map { it as PaperSizeEntity }))
    }
}
