package com.rt.rtelabel.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every binding's layout inflates through the binding's own inflate(LayoutInflater) (with a parent for
 * a <merge> layout): bind() finds each
 * view it names (it throws on a missing one) and the custom views the layouts use can be built.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesWithAllItsViews() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Finds the generated binding classes through one known binding's class file. This works
        // only while test classes sit on disk as files rather than in a jar.
        val dir = File(javaClass.classLoader!!.getResource("com/rt/rtelabel/databinding/DialogConfirmBinding.class")!!.toURI()).parentFile
        // The '$' filter drops nested and companion classes, which have no inflate method of their
        // own.
        val names = dir.list()!!.filter { it.endsWith("Binding.class") && '$' !in it }.map { it.removeSuffix(".class") }.sorted()
        // Guards against a scan that found little or nothing. Without it the test would pass with
        // no bindings checked.
        assertTrue(names.size > 80)
        val failures = names.mapNotNull { name ->
            try {
                val cls = Class.forName("com.rt.rtelabel.databinding.$name")
                // A <merge> layout's binding inflates only into a parent.
                val one = cls.methods.find { it.name == "inflate" && it.parameterCount == 1 }
                // inflate is static, so it is invoked with a null receiver.
                if (one != null) one.invoke(null, activity.layoutInflater)
                else cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, activity.layoutInflater, FrameLayout(activity))
                null
            } catch (e: InvocationTargetException) {
                "$name: ${generateSequence(e.targetException) { it.cause }.last()}"
            }
        }
        // Comparing against "" puts every failing binding into a single assertion message.
        assertEquals("", failures.joinToString("\n"))
    }
}
