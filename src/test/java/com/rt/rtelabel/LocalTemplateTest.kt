package com.rt.rtelabel

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.Utils
import com.rt.rtelabel.edit.LabelEditActivity
import com.rt.rtelabel.models.CloudTemplateBean
import com.rt.rtelabel.ui.LocalTemplateActivity
import com.rt.rtelabel.ui.app
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The bundled template gallery: its category and two templates from the assets, one opened in the editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocalTemplateTest {
    /**
     * Reads only laid-out children, so every expected row must fit on screen.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id)!!.text.toString() }

    @Test
    fun aBundledTemplateOpensInTheEditor() {
        // what utilcode's provider in the manifest does as the app starts (Robolectric creates no manifest providers);
        // the gallery's first utilcode call is on a background thread
        Utils.init(app)
        // visible() lets the RecyclerViews lay out their rows.
        val gallery = Robolectric.buildActivity(LocalTemplateActivity::class.java).setup().visible().get()
        val types = gallery.findViewById<RecyclerView>(R.id.tempType)!!
        val templates = gallery.findViewById<RecyclerView>(R.id.detailList)!!
        // until() waits, because the gallery loads its lists asynchronously.
        assertEquals(listOf("General"), until("category") { types.texts(R.id.typeName).takeIf { it.isNotEmpty() } })
        assertEquals(listOf("W(50X30mm)", "W(50X30mm)"), until("templates") { templates.texts(R.id.wh).takeIf { it.size == 2 } })

        templates.getChildAt(1).performClick()
        val editor = startedNext(LabelEditActivity::class.java)
        // The template reaches the editor as JSON under "localTemp".
        val template = JSON.parseObject(editor.intent.getStringExtra("localTemp"), CloudTemplateBean::class.java)
        assertEquals(50 to 30, template.width to template.height)
        assertEquals(listOf("Asset No.", "RT-0001"), template.labelTexts.map { it.content })
        assertEquals("RT-0001", template.labelQRCodes.single().content)
        // the editor lays the template out: its two texts and its QR code
        val controls = until("template loaded") { editor.label_view.getControls().takeIf { it.size == 3 } }
        assertEquals(listOf("TextControl", "TextControl", "QrControl"), controls.map { it.javaClass.simpleName })
    }
}
