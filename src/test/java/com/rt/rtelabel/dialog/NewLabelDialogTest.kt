/*
 * Shows NewLabelDialog on a bare AppCompatActivity with the unit stored in the cached device
 * config, fills in the size fields, taps create and inspects the Intent the activity was asked to
 * start. An accepted size starts LabelEditActivity with width and height in both inches and
 * millimetres, plus a shape number. A refused size starts nothing and leaves a toast, so create
 * returns null.
 */
package com.rt.rtelabel.dialog

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.rt.rtelabel.R
import com.rt.rtelabel.edit.LabelEditActivity
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.PaperUnit
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.server.latestToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The new-label sheet as MainActivity shows it: the typed size opens the editor in both units. */
@RunWith(RobolectricTestRunner::class)
class NewLabelDialogTest {
    /**
     * A new activity is built for each test, because JUnit creates a new instance of the class for
     * every test method.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun show(unit: PaperUnit): NewLabelDialog {
        // The unit is stored before the sheet is built, and deviceConfig must already hold a
        // config or the !! throws.
        CacheManager.getInstance().deviceConfig.get()!!.unitStr = unit
        val dialog = NewLabelDialog(activity)
        dialog.showImp(true)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun create(dialog: NewLabelDialog): Intent? {
        dialog.binding.tvCreat.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity is null when the tap started nothing, which is how a refusal is
        // detected.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun inchRectangleOpensTheEditorWithItsMillimetres() {
        val dialog = show(PaperUnit.inch)
        assertEquals("4", dialog.binding.etWidth.text.toString())
        dialog.binding.etWidth.setText("2.4")
        dialog.binding.etHeight.setText("1.6")
        // 2.4 and 1.6 inches are 60.96 and 40.64 mm, sent as "60" and "40", so the fraction is
        // dropped rather than rounded.
        val intent = create(dialog)!!
        assertEquals(LabelEditActivity::class.java.name, intent.component!!.className)
        assertEquals("2.4", intent.getStringExtra("labelWidth_INCH"))
        assertEquals("1.6", intent.getStringExtra("labelHeight_INCH"))
        assertEquals("60", intent.getStringExtra("labelWidth_MM"))
        assertEquals("40", intent.getStringExtra("labelHeight_MM"))
        assertEquals(0, intent.getIntExtra("labelShape", -1))
    }

    @Test
    fun millimetreCircleSendsItsDiameterBothWays() {
        val dialog = show(PaperUnit.mm)
        dialog.binding.llShapeCircle.performClick()
        dialog.binding.etDiameter.setText("40")
        val intent = create(dialog)!!
        assertEquals("40", intent.getStringExtra("labelWidth_MM"))
        assertEquals("40", intent.getStringExtra("labelHeight_MM"))
        // 1.56 equals 40 × 0.039 (40 / 25.4 is about 1.575), and the tight 1e-9 tolerance pins the
        // sent text to that value.
        assertEquals(1.56, intent.getStringExtra("labelWidth_INCH")!!.toDouble(), 1e-9)
        // Shape 1 is the circle, against 0 for the rectangle in the first test.
        assertEquals(1, intent.getIntExtra("labelShape", -1))
    }

    @Test
    fun emptyOrZeroSizesAreRefused() {
        val dialog = show(PaperUnit.mm)
        dialog.binding.etWidth.setText("")
        assertNull(create(dialog))
        assertEquals(activity.getString(R.string.input_w), latestToast())
        dialog.binding.etWidth.setText("100")
        // A height of 0 is refused like an empty one, with its own toast.
        dialog.binding.etHeight.setText("0")
        assertNull(create(dialog))
        assertEquals(activity.getString(R.string.input_h), latestToast())
        dialog.binding.llShapeCircle.performClick()
        dialog.binding.etDiameter.setText("")
        assertNull(create(dialog))
        assertEquals(activity.getString(R.string.input_zj), latestToast())
        // back to a rectangle with the width cleared, then a lone decimal point in it
        dialog.binding.etWidth.setText("")
        dialog.binding.llShapeRectangle.performClick()
        dialog.binding.etWidth.setText(".")
        assertNull(create(dialog))
        assertEquals(activity.getString(R.string.input_w), latestToast())
    }
}
