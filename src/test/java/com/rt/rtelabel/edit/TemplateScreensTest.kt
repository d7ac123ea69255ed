/*
 * Saves a label from the editor into the "my templates" folder and checks how the template picker
 * and the "my templates" fragment list it. savedTemplate also writes a non-JSON file into the same
 * folder, which every list must skip. tearDown clears the picker's static callback and
 * BigDataTransmission's keys, since both outlive a single test and would otherwise carry into the
 * next one.
 */
package com.rt.rtelabel.edit

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rt.rtelabel.R
import com.rt.rtelabel.edit.configs.Configs
import com.rt.rtelabel.edit.utils.BigDataTransmission
import com.rt.rtelabel.edit.utils.JsonTemplateUtil
import com.rt.rtelabel.ui.fragment.MineTemplateFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The saved-template lists nothing opens yet: the template picker and the "my templates" page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class TemplateScreensTest {

    @Before
    fun setUp() = useMillimetres()

    @After
    fun tearDown() {
        TemplateActivity.setOnItemClickCallback(null)
        BigDataTransmission.getKeys().clear()
    }

    /**
     * Reads one text view from each child that is laid out at that moment. It sees only rows on
     * screen, which is enough for one or two items.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id)!!.text.toString() }

    /** A 40 x 30 mm label saved from the editor, as the app saves one; then a file in the folder that is no template. */
    private fun savedTemplate(): File {
        newLabel("40", "30").saveTemplate()
        val file = savedFile()!!
        // This file sits beside the saved template, and no list may show it.
        File(Configs.labelPathMine, "notes.txt").writeText("not a template")
        return file
    }

    @Test
    fun thePickerListsTheSavedTemplatesAndHandsThePickBack() {
        val saved = savedTemplate()
        // the caller (MainActivity_old's history button) sets the callback, then starts the picker
        var picked: List<String>? = null
        // The callback receives the picker and the chosen keys; finishing the picker here is what
        // makes isFinishing true below.
        TemplateActivity.setOnItemClickCallback { me, keys ->
            picked = keys.toList()
            me.finish()
        }
        // The picker is built only after the callback is set, following the caller's order.
        val picker = Robolectric.buildActivity(TemplateActivity::class.java).setup().visible().get()
        settle()
        val groups = picker.findViewById<RecyclerView>(R.id.rv_f_temp_selete)!!
        assertEquals(listOf("mine", "print_history"), groups.texts(R.id.tv_template_select_item))
        val list = picker.findViewById<RecyclerView>(R.id.rlv_template)!!
        // the file that does not parse is left out
        assertEquals(listOf("New label(40×30)"), list.texts(R.id.tv_label_name))

        // Tapping a row's root view hands that template's file path to the callback.
        list.getChildAt(0).findViewById<View>(R.id.root)!!.performClick()
        assertEquals(listOf(saved.absolutePath), picked)
        // The file's full text is stored in BigDataTransmission under its path, which is the same
        // key the callback receives.
        assertEquals(saved.readText(), BigDataTransmission.get(saved.absolutePath))
        assertTrue(picker.isFinishing)
    }

    @Test
    fun eachGroupListsItsOwnFolder() {
        val saved = savedTemplate()
        // a printed label, kept in the history folder as printing keeps it
        val printed = JSONObject(saved.readText()).put("labelName", "Printed").put("fileName", "printed-1").toString()
        JsonTemplateUtil.saveJsonToFile(printed, Configs.labelPathHistory, RuntimeEnvironment.getApplication(), null)
        val picker = Robolectric.buildActivity(TemplateActivity::class.java).setup().visible().get()
        settle()
        val groups = picker.findViewById<RecyclerView>(R.id.rv_f_temp_selete)!!
        val list = picker.findViewById<RecyclerView>(R.id.rlv_template)!!
        // Taps the second group and then the first, reading the list after each tap. The expected
        // result is therefore the history list followed by "mine".
        val shown = listOf(1, 0).map { group ->
            groups.getChildAt(group).findViewById<TextView>(R.id.tv_template_select_item)!!.performClick()
            settle()
            list.texts(R.id.tv_label_name)
        }
        assertEquals(listOf(listOf("Printed(40×30)"), listOf("New label(40×30)")), shown)
    }

    @Test
    fun myTemplatesPageListsTheSavedTemplates() {
        savedTemplate()
        val activity = host()
        // commitNow attaches the fragment at once, so its views exist before the looper runs.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MineTemplateFragment()).commitNow()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.recycleView)!!
        assertEquals(listOf("New label"), list.texts(R.id.labelName))
        // This page writes the size with a plain x, while the picker uses ×.
        assertEquals(listOf("40x30"), list.texts(R.id.size))
    }
}
