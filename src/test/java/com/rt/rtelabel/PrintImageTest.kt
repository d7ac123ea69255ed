package com.rt.rtelabel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.rt.rtelabel.dialog.ConfirmDialog
import com.rt.rtelabel.ex.CmdType
import com.rt.rtelabel.ui.CropAndRotateActivity
import com.rt.rtelabel.ui.MainActivity
import com.rt.rtelabel.ui.app
import com.rt.rtelabel.ui.popup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInPrinter

/** Picked and shared images printed through the crop and print screens, and how their settings change what is sent (TSPL). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrintImageTest {
    @get:Rule
    val dir = TemporaryFolder()
    private lateinit var printer: StandInPrinter

    @Before
    fun ready() {
        paperSizesReady()
        // Every test prints TSPL to a fresh printer in its own folder.
        printer = connectPrinter(dir.newFolder().toPath(), CmdType.TSPL)
    }

    @After
    fun tearDown() = disconnect(printer)

    /** A sharing app's intent, as Android hands it to the main screen, which opens the crop screen. */
    private fun share(intent: Intent): CropImagesActivity {
        // The type is set here so callers pass only the action and the stream.
        Robolectric.buildActivity(MainActivity::class.java, intent.setType("image/png")).setup()
        val crop = startedNext(CropImagesActivity::class.java)
        until("pages") { crop.bitmapCropList.takeIf { it.isNotEmpty() } }
        return crop
    }

    /** The crop screen as Home's "print picture" tile opens it with the picked image. */
    private fun picked(uri: Uri): CropImagesActivity {
        val crop = Robolectric.buildActivity(CropImagesActivity::class.java,
            Intent(app, CropImagesActivity::class.java).setData(uri).putExtra("file_name", uri.lastPathSegment)).setup().visible().get()
        until("pages") { crop.bitmapCropList.takeIf { it.isNotEmpty() } }
        return crop
    }

    /** Prints from the crop screen (a print screen per call, as a user's tap opens one) with what set does there. */
    private fun print(crop: CropImagesActivity, set: PrintActivity.() -> Unit = {}): List<Dots> {
        crop.binding.print.performClick()
        val print = startedNext(PrintActivity::class.java)
        print.set()
        // Only bytes after this offset belong to the coming job.
        val from = printer.received().length
        print.binding.tvPrint.performClick()
        return Dots.tspl(printer.printed(from))
    }

    private fun View.touch(action: Int, x: Float, y: Float) {
        // Down and event time are both now, and the meta state is 0.
        val e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0)
        dispatchTouchEvent(e)
        e.recycle()
    }

    // A 200 x 100 image with its left quarter black: on 100 x 150 mm paper (800 x 1200 dots) it fills the
    // width, rows 400-800, the black at columns 0-200.
    private val quarter = image(200, 100) { x, _ -> x < 50 }

    @Test
    fun cropRotateAndMirrorChangeWhatIsSent() {
        val crop = picked(TestFiles.png("quarter.png", quarter))
        val plain = print(crop).single()
        // The 10-dot margins around each boundary allow for scaling blur.
        assertTrue(plain.count(0 until 190, 410 until 790) > 0)
        assertEquals(0, plain.count(210 until 800) + plain.count(y = 0 until 390) + plain.count(y = 810 until 1200))

        // Mirroring moves the black to columns 600 to 800.
        val mirrored = print(crop) { binding.rbMirrorH.performClick() }.single()
        assertTrue(mirrored.count(610 until 800, 410 until 790) > 0)
        assertEquals(0, mirrored.count(0 until 590))

        // a quarter turn clockwise: 100 x 200, fit to the height (columns 100-700), the black on top
        val turned = print(crop) { binding.rbRotate90.performClick() }.single()
        // Turned, the image is 100 x 200 at scale 1200 / 200 = 6, so 600 wide, centred at columns
        // 100 to 700. Its 50 black rows become 300, rows 0 to 300.
        assertTrue(turned.count(110 until 690, 0 until 290) > 0)
        assertEquals(0, turned.count(y = 310 until 1200) + turned.count(0 until 90) + turned.count(710 until 800))

        // crop to the left half (the right edge dragged to the middle): 100 x 100, black on its left half
        crop.binding.rotate.performClick()
        val asked = shadowOf(crop).nextStartedActivityForResult.intent
        val rotate = Robolectric.buildActivity(CropAndRotateActivity::class.java, asked).setup().visible().get()
        val view = rotate.binding.cropImageView
        until("image laid out") { view.takeIf { it.width > 0 && it.drawable != null } }
        // The drawing area inside the padding.
        val w = view.width - view.paddingLeft - view.paddingRight
        val h = view.height - view.paddingTop - view.paddingBottom
        // This assumes the image is drawn fit-centre: the smaller ratio is the scale, and the
        // 200-wide image is centred horizontally.
        val s = minOf(w / 200f, h / 100f)
        val left = view.paddingLeft + (w - 200 * s) / 2
        val midY = view.paddingTop + h / 2f
        // The drag runs from the right edge, at mid-height, to the middle, leaving the left half
        // (100 x 100).
        view.touch(MotionEvent.ACTION_DOWN, left + 200 * s, midY)
        view.touch(MotionEvent.ACTION_MOVE, left + 100 * s, midY)
        view.touch(MotionEvent.ACTION_UP, left + 100 * s, midY)
        // The first right-hand view of the top bar confirms the crop.
        rotate.binding.topBarView.findViewById<RelativeLayout>(R.id.rlRightContent)!!.getChildAt(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(rotate).resultCode)
        // The result is passed back by hand because Robolectric does not deliver it.
        shadowOf(crop).receiveResult(asked, Activity.RESULT_OK, shadowOf(rotate).resultIntent)
        val cropped = print(crop).single()
        // 100 x 100 at scale 8 gives 800 x 800, rows 200 to 1000, with the black in columns 0 to
        // 400.
        assertTrue(cropped.count(10 until 390, 210 until 990) > 0)
        assertEquals(0, cropped.count(410 until 800) + cropped.count(y = 0 until 190) + cropped.count(y = 1010 until 1200))
    }

    @Test
    fun theThresholdAndDitherDecideTheDotsOfAGreyImage() {
        val crop = picked(TestFiles.png("grey.png", image(200, 100, grey = 120) { _, _ -> false }))
        // The image covers all 800 columns over rows 400 to 800.
        val area = 800 * 400
        // grey 120 is darker than the threshold 160 of a new install: every dot of the image is black
        assertEquals(area, print(crop).single().count(y = 400 until 800))

        // the threshold slider lifted at about 90: grey 120 is now white
        val bar = crop.binding.seekBar
        // The touch point is at value 90 along the track between the paddings; this assumes a 0 to
        // 255 range.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * 90f / 255
        bar.touch(MotionEvent.ACTION_DOWN, x, bar.height / 2f)
        bar.touch(MotionEvent.ACTION_UP, x, bar.height / 2f)
        // The label shows the slider value in parentheses, which proves the touch moved it.
        assertEquals("(${bar.progressFloat.toInt()})", crop.binding.thresholdValue.text.toString())
        assertEquals(0, print(crop).single().count())

        // dither: about as many black dots as the grey is dark (135 / 255)
        crop.binding.rbDither.performClick()
        // 135 / 255 ≈ 0.53; the range allows for the dither pattern.
        val dithered = print(crop).single().count(y = 400 until 800).toDouble() / area
        assertTrue("$dithered", dithered in 0.4..0.65)
    }

    @Test
    fun oneAndTwoSharedImagesPrintAsOneAndTwoLabels() {
        assertEquals(1, print(share(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, TestFiles.png("one.png", quarter)))).size)

        val two = arrayListOf(TestFiles.png("a.png", quarter), TestFiles.png("b.png", image(200, 100) { x, _ -> x >= 150 }))
        val crop = share(Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, two))
        assertEquals(2, until("two pages") { crop.bitmapCropList.takeIf { it.size == 2 } }.size)
        // The end page is raised so both pages print.
        val labels = print(crop) { binding.addEndPosition.performClick() }
        assertEquals(2, labels.size)
        // Image b is black for x ≥ 150, which is columns 600 to 800.
        assertTrue(labels[0].count(0 until 190) > 0 && labels[0].count(210 until 800) == 0)
        assertTrue(labels[1].count(610 until 800) > 0 && labels[1].count(0 until 590) == 0)

        // the first page deleted after the question: the second image alone is printed
        crop.binding.del.performClick()
        popup<ConfirmDialog>().findViewById<View>(R.id.sure)!!.performClick()
        // The deletion lands asynchronously.
        until("one page") { crop.bitmapCropList.takeIf { it.size == 1 } }
        val left = print(crop).single()
        assertTrue(left.count(610 until 800) > 0 && left.count(0 until 590) == 0)

        // the 100 x 100 mm chip: a square label
        val chips = crop.findViewById<RecyclerView>(R.id.recycleView)!!
        // This relies on the seeded paper sizes putting the 100 x 100 mm chip at position 1.
        until("chip") { chips.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        // 100 mm at 8 dots per mm is 800 dots.
        assertEquals(800 to 800, print(crop).single().let { it.w to it.h })
    }
}
