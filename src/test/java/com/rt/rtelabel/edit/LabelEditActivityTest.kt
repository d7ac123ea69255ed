/*
 * Drives LabelEditActivity the ways the home screen starts it. A new 40 x 30 label gets every kind
 * of element, is saved as a template and is reopened from the template list. A scanned QR code is
 * handed in as extras, and attribute changes are saved again. Templates are checked as JSON, and a
 * reopened label is compared with the original element by element through summary.
 */
package com.rt.rtelabel.edit

import androidx.databinding.Observable
import com.rt.rtelabel.R
import com.rt.rtelabel.app.RTApp
import com.rt.rtelabel.edit.control.QcControl
import com.rt.rtelabel.edit.control.QrControl
import com.rt.rtelabel.edit.control.TextControl
import com.rt.rtelabel.edit.manager.TemplateManager
import com.rt.rtelabel.edit.utils.BigDataTransmission
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.IntentEx
import com.rt.rtelabel.ex.jump
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The label editor as Home opens it: new labels, saved templates, scans. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class LabelEditActivityTest {

    /**
     * Every test starts from useMillimetres and checks label sizes against the millimetre values
     * it typed or passed.
     */
    @Before
    fun setUp() = useMillimetres()

    /** Each element by kind, with what it holds, in a fixed order (a template loads kind by kind). */
    private fun LabelView.summary() = controls.map { c ->
        val json = c.save()
        // Rotation, rounded size and the serial list are included, so a reopened element that lost
        // any of them no longer matches; sorting by each tuple's text makes load order irrelevant.
        listOf(c.javaClass.simpleName, json.optString("text"), json.optString("type"), json.optJSONArray("serialize")?.toString(),
            json.optDouble("rotate"), Math.round(c.w), Math.round(c.h))
    }.sortedBy { it.toString() }

    @Test
    fun aNewLabelWithEveryKindOfElementIsSavedListedAndReopenedAsItWas() {
        val editor = newLabel("40", "30")
        assertEquals(40f to 30f, editor.label_view.labelWidth to editor.label_view.labelHeight)

        val line = editor.insert(Insert.LINE)!!
        editor.tap(line)
        line.page(R.id.tv_f_line_vertical).performClick() // upright, and reopened upright
        val hello = editor.insert(Insert.TEXT)!!
        editor.doubleTap(hello)
        enterInPopup("Hello")
        val serial = editor.insert(Insert.TEXT)!!
        editor.doubleTap(serial)
        enterInPopup("1001")
        // serial numbers: from 1001, 3 labels, 5 apart (the text's attribute page is up now it is selected)
        serial.page(R.id.tv_qc_f_change).performClick()
        serial.page(R.id.rl_serialize_f_number).performClick()
        enterInPopup("3")
        serial.page(R.id.rl_serialize_f_amount).performClick()
        enterInPopup("5")
        for (kind in listOf(Insert.BARCODE, Insert.QR, Insert.RECTANGLE, Insert.CIRCLE)) editor.insert(kind)
        editor.insert(Insert.IMAGE)
        editor.answerImagePick(picture())
        // Eight: the line, both texts, barcode, QR, rectangle, circle and the picked image.
        assertEquals(8, editor.label_view.controls.size)

        var listed = false
        // Registered before the save so its change is not missed; waitFor keeps polling while
        // listed is false, because takeIf then gives null.
        CacheManager.getInstance().mineTemp.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) { listed = true }
        })
        val saved = editor.saveTemplate()
        waitFor { listed.takeIf { it } } // told on the main thread, after the file is written
        assertEquals(listOf("New label", 40.0, 30.0), listOf(saved.getString("labelName"), saved.getDouble("labelWidth_MM"), saved.getDouble("labelHeight_MM")))
        for (kind in listOf("textControl", "qcControls", "qrControls", "lineControls", "rectangleControls", "circleControls", "bitmapControls")) {
            assertTrue(kind, saved.has(kind))
        }
        val texts = saved.getJSONArray("textControl").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        assertEquals(listOf("Hello", "1001"), texts.map { it.getString("text") })
        // Three labels from 1001, five apart: 1001, 1006, 1011.
        assertEquals("[\"1001\",\"1006\",\"1011\"]", texts[1].getJSONArray("serialize").toString())

        // Home's "my templates" list, and a tap on its entry
        val item = TemplateManager.getInstance(RTApp.instance).mineList.single()
        assertEquals(listOf("New label", "40", "30"), listOf(item.name, item.width, item.height))
        val home = host()
        // Put first, because only the item's key goes into the start call.
        BigDataTransmission.put(item)
        LabelEditActivity.startActivityByKey(home, item.key)
        val reopened = next(home, LabelEditActivity::class.java)
        assertEquals("New label", reopened.label_view.name)
        assertEquals(40f to 30f, reopened.label_view.labelWidth to reopened.label_view.labelHeight)
        // The same kinds, texts, types, serials, rotations and rounded sizes as in the editor that
        // saved it.
        assertEquals(editor.label_view.summary(), reopened.label_view.summary())
    }

    @Test
    fun aScannedCodeOpensTheEditorHoldingThatCode() {
        // the scan result as HomeFragment hands it on
        val home = host()
        // The size comes in both units as strings, 100 x 150 mm beside 4 x 6 inches, with shape 0.
        home.jump(IntentEx(LabelEditActivity::class.java)
            .addExtra("code_content", "https://example.com/p/42").addExtra("code_format", "QR_CODE")
            .addExtra("labelWidth_MM", "100").addExtra("labelHeight_MM", "150")
            .addExtra("labelWidth_INCH", "4").addExtra("labelHeight_INCH", "6")
            .addExtra("labelShape", 0).addExtra("labelName", "New label"))
        val editor = next(home, LabelEditActivity::class.java)
        // Waits until the label holds exactly one element; the cast fails if that element is not a
        // QrControl.
        val code = waitFor { editor.label_view.controls.singleOrNull() } as QrControl
        assertEquals("https://example.com/p/42" to "QR_CODE", code.text to code.currentType)
        assertEquals(100f to 150f, editor.label_view.labelWidth to editor.label_view.labelHeight)
    }

    @Test
    fun attributeChangesReachTheSavedTemplate() {
        val editor = newLabel("40", "30")
        val text = editor.insert(Insert.TEXT) as TextControl
        val barcode = editor.insert(Insert.BARCODE) as QcControl
        val first = editor.saveTemplate()
        // A new barcode saves as CODE_128, so finding CODE_39 later shows that the change was
        // kept.
        assertEquals("CODE_128", first.getJSONArray("qcControls").getJSONObject(0).getString("type"))

        editor.tap(barcode)
        barcode.page(R.id.rl_f_qc_type).performClick()
        // Picks by the position of CODE_39 in ImageUtil.qcTypeName, so the list is expected to
        // show the types in that order.
        chooseInList(ImageUtil.qcTypeName.indexOf("CODE_39"))
        editor.tap(text)
        text.page(R.id.rl_f_text_size).performClick()
        enterInPopup("30")
        text.page(R.id.tv_f_base_ninety).performClick()

        val saved = editor.saveTemplate()
        val savedText = saved.getJSONArray("textControl").getJSONObject(0)
        assertEquals(30.0 to 90.0, savedText.getDouble("TEXT_SIZE") to savedText.getDouble("rotate"))
        assertEquals("CODE_39", saved.getJSONArray("qcControls").getJSONObject(0).getString("type"))
        assertEquals(first.getString("fileName"), saved.getString("fileName")) // the same template, saved again
    }
}
