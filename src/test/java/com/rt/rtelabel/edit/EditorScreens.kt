package com.rt.rtelabel.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.rt.rtelabel.R
import com.rt.rtelabel.dialog.NewLabelDialog
import com.rt.rtelabel.edit.control.BaseControl
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.CmdType
import com.rt.rtelabel.ex.PaperUnit
import com.rt.rtelabel.models.DeviceConfigBean
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** The insert page's grid, in its order. */
enum class Insert { TEXT, BARCODE, QR, IMAGE, LINE, RECTANGLE, CIRCLE, ICON }

/** A millimetre device config (the dialogs read it), printing TSPL at 203 dpi. */
fun useMillimetres() {
    // Replaces the whole cached config, so any earlier unit or command type is gone.
    CacheManager.getInstance().deviceConfig.set(DeviceConfigBean(unitStr = PaperUnit.mm, cmdType = CmdType.TSPL))
}

/** Runs the main looper, letting layout passes and posted work happen. */
fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

/** Runs the main looper until [what] gives a value (saving and printing end on other threads). */
fun <T> waitFor(what: () -> T?): T {
    // Wall-clock limit, since the awaited work runs on real threads outside the looper.
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        settle()
        what()?.let { return it }
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
        // Lets the background threads progress between looper passes.
        Thread.sleep(20)
    }
}

fun host(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

/** The next screen [from] started, brought up as Android would. */
fun <A : Activity> next(from: Activity, type: Class<A>): A {
    val intent = shadowOf(from).nextStartedActivity
    // Fails fast if the previous step started some other screen.
    require(intent.component!!.className == type.name) { "started ${intent.component}" }
    // visible() attaches the window so views get laid out and measured.
    return Robolectric.buildActivity(type, intent).setup().visible().get().also { settle() }
}

/** A new label as the + button's NewLabelDialog opens it: a rectangle of width x height mm. */
fun newLabel(width: String, height: String): LabelEditActivity {
    val host = host()
    val dialog = NewLabelDialog(host)
    XPopup.Builder(host).asCustom(dialog).show()
    settle()
    dialog.binding.etWidth.setText(width)
    dialog.binding.etHeight.setText(height)
    dialog.binding.tvCreat.performClick()
    return next(host, LabelEditActivity::class.java)
}

fun LabelEditActivity.insert(what: Insert): BaseControl? {
    // The new element is whichever control was not there before. The result is null if the tap
    // added nothing.
    val before = label_view.controls.toList()
    val grid = findAll(binding.vpPrintContent, GridView::class.java).single()
    // The grid position is the enum's ordinal, so Insert must list items in the grid's order.
    grid.performItemClick(null, what.ordinal, what.ordinal.toLong())
    settle()
    return label_view.controls.firstOrNull { it !in before }
}

/** Picks the image the editor asked for (the system picker's answer). */
fun LabelEditActivity.answerImagePick(bitmap: Bitmap) {
    val request = shadowOf(this).nextStartedActivityForResult
    val file = File(cacheDir, "picked.png")
    // PNG is lossless, so the quality argument of 100 makes no difference.
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    // Answers the pending pick request as the system picker would, with the file's URI as data.
    shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    settle()
}

private fun touch(view: View, action: Int, at: Long, x: Float, y: Float) {
    val down = SystemClock.uptimeMillis()
    // Event times are offsets from down, which lets one gesture's events keep their spacing.
    val event = MotionEvent.obtain(down, down + at, action, x, y, 0)
    view.dispatchTouchEvent(event)
    event.recycle()
}

/** A tap on an element, which selects it; the attribute page follows. */
fun LabelEditActivity.tap(control: BaseControl) {
    val x = control.selectRect.centerX()
    val y = control.selectRect.centerY()
    touch(label_view, MotionEvent.ACTION_DOWN, 0, x, y)
    touch(label_view, MotionEvent.ACTION_UP, 50, x, y)
    settle()
}

/** A double tap on an element, which opens its content input. */
fun LabelEditActivity.doubleTap(control: BaseControl) {
    val x = control.selectRect.centerX()
    val y = control.selectRect.centerY()
    touch(label_view, MotionEvent.ACTION_DOWN, 0, x, y)
    touch(label_view, MotionEvent.ACTION_UP, 50, x, y)
    // The second tap starts 120 ms after the first, within Android's double-tap timeout.
    touch(label_view, MotionEvent.ACTION_DOWN, 120, x, y)
    touch(label_view, MotionEvent.ACTION_UP, 170, x, y)
    settle()
}

/** Types into the editor's input popup and confirms; the popup stays up when it refuses. */
fun enterInPopup(text: String) {
    val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
    popup.contentView.findViewById<EditText>(R.id.et_pop)!!.setText(text)
    popup.contentView.findViewById<View>(R.id.determine)!!.performClick()
    settle()
}

fun popupShowing() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true

/** A view of the selected element's attribute page. */
fun BaseControl.page(id: Int): View = fragment.view!!.findViewById<View>(id)!!

/** Chooses an entry of the bottom list dialog that is up (code types). */
fun chooseInList(position: Int) {
    val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycleView)!!
    // Waits for the row's holder, since the list lays out its rows on the main looper.
    waitFor { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
    settle()
}

/** Taps Save and waits for the template under "my templates" (Home's "my templates" folder). */
fun LabelEditActivity.saveTemplate(): JSONObject {
    // The earlier content lets the wait tell a fresh save from a file already there.
    val before = savedFile()?.readText()
    binding.save.performClick()
    // A file still being written fails to parse; the wait then tries again.
    return waitFor { savedFile()?.readText()?.takeIf { it != before }?.let { runCatching { JSONObject(it) }.getOrNull() } }
}

/**
 * Null when the folder is missing or empty, or when it holds more than one file.
 */
fun savedFile(): File? = File(com.rt.rtelabel.edit.configs.Configs.labelPathMine).listFiles()?.singleOrNull()

fun <T : View> findAll(root: View, type: Class<T>): List<T> = when {
    // A matching view is returned without searching inside it.
    type.isInstance(root) -> listOf(type.cast(root)!!)
    root is ViewGroup -> (0 until root.childCount).flatMap { findAll(root.getChildAt(it), type) }
    else -> emptyList()
}

/** A small two-colour picture for the image element. */
fun picture(): Bitmap = Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888).apply {
    eraseColor(Color.WHITE)
    // A black 50 × 40 block on white, from (10,10) to (59,49).
    for (x in 10 until 60) for (y in 10 until 50) setPixel(x, y, Color.BLACK)
}
