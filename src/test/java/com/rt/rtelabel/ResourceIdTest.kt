/*
 * Checks that the R constants for a string, a layout, a view id and a style resolve, in the loaded
 * resources, to the expected qualified names.
 */
package com.rt.rtelabel

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceIdTest {
    @Test
    fun checkedInRIdsNameTheShippedResources() {
        val res = RuntimeEnvironment.getApplication().resources
        assertEquals("com.rt.rtelabel:string/app_name", res.getResourceName(R.string.app_name))
        assertEquals("com.rt.rtelabel:layout/dialog_confirm", res.getResourceName(R.layout.dialog_confirm))
        assertEquals("com.rt.rtelabel:id/confirmTitle", res.getResourceName(R.id.confirmTitle))
        // A dot in a style name becomes an underscore in its R field.
        assertEquals("com.rt.rtelabel:style/Theme.LabelRange", res.getResourceName(R.style.Theme_LabelRange))
    }
}
