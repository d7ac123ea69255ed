/*
 * Shows NewPaperSizeDialog on a bare activity with the unit set in the cached device config, types
 * a width and height, taps set and keeps whatever entity the dialog hands back in handed. A valid
 * size is handed on in both units and closes the dialog. An empty field or a lone point is refused
 * with a toast, and the dialog stays open.
 */
package com.rt.rtelabel.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.rt.rtelabel.R
import com.rt.rtelabel.db.PaperSizeEntity
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.PaperUnit
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.server.latestToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The paper size dialog as PaperSizeListActivity shows it: typed sizes in the unit set, handed on in both units. */
@RunWith(RobolectricTestRunner::class)
class NewPaperSizeDialogTest {
    private var handed: PaperSizeEntity? = null

    private fun show(unit: PaperUnit, width: String, height: String): NewPaperSizeDialog {
        // The unit is set before the dialog is built, and deviceConfig must already hold a config
        // or !! throws.
        CacheManager.getInstance().deviceConfig.get()!!.unitStr = unit
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = NewPaperSizeDialog(activity) { handed = it }
        dialog.showImp()
        // Idles after showing and again after the tap, so posted work has run before the fields
        // are typed and before the result is read.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.binding.etWidth.setText(width)
        dialog.binding.etHeight.setText(height)
        dialog.binding.set.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun millimetresAreHandedOnWithTheirInches() {
        val dialog = show(PaperUnit.mm, "100", "150")
        assertEquals(100, handed!!.paperWidthMM)
        assertEquals(150, handed!!.paperHeightMM)
        // 0.039 inch a millimetre here: 100 gives 3.9 and 150 gives 5.85.
        assertEquals(3.9, handed!!.paperWidthInch, 1e-9)
        assertEquals(5.85, handed!!.paperHeightInch, 1e-9)
        assertFalse(dialog.isShow)
    }

    @Test
    fun inchesAreHandedOnWithTruncatedMillimetres() {
        show(PaperUnit.inch, "4", "2.5")
        assertEquals(4.0, handed!!.paperWidthInch, 0.0)
        assertEquals(2.5, handed!!.paperHeightInch, 0.0)
        // 4 x 25.4 = 101.6 and 2.5 x 25.4 = 63.5, cut to 101 and 63.
        assertEquals(101, handed!!.paperWidthMM)
        assertEquals(63, handed!!.paperHeightMM)
    }

    @Test
    fun anEmptyFieldIsRefused() {
        val dialog = show(PaperUnit.mm, "100", "")
        assertNull(handed)
        assertTrue(dialog.isShow)
        assertEquals(dialog.context.getString(R.string.input_h), latestToast())

        // inches take a decimal point, which alone is no size
        val inches = show(PaperUnit.inch, ".", "2")
        // handed is still null from the refused first show, so null here means the second was
        // refused too.
        assertNull(handed)
        assertTrue(inches.isShow)
        assertEquals(dialog.context.getString(R.string.input_w), latestToast())
    }
}
