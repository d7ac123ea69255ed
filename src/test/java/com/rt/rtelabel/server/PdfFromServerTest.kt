/*
 * Opens the PDF screen from the help screen and the policy screen and checks, against the server
 * run by StandInServerRule, which document loads, how many pages it has and that the progress
 * dialog is closed. open presses an entry, checks that the started intent targets
 * FromUrlPdfActivity and builds that activity from the same intent. This way the PDF screen
 * receives the extras the entry set. Tests that depend on the printer model set the cached device
 * name before HelperActivity is built.
 */
package com.rt.rtelabel.server

import android.app.Activity
import android.view.View
import com.rt.rtelabel.R
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ui.FromUrlPdfActivity
import com.rt.rtelabel.ui.HelperActivity
import com.rt.rtelabel.ui.PolicyAndAgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PdfFromServerTest {
    @get:Rule
    val standIn = StandInServerRule()

    /** Presses the entry and starts the PDF screen it opens. */
    private fun open(from: Activity, entry: Int): FromUrlPdfActivity {
        from.findViewById<View>(entry)!!.performClick()
        // Robolectric only records nextStartedActivity and does not run it, which is why the
        // activity is built by hand two lines below.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(FromUrlPdfActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(FromUrlPdfActivity::class.java, intent).setup().get()
    }

    @Test
    fun theHelpScreenShowsTheManualTheServerNamesForThePrinterModel() {
        CacheManager.getInstance().deviceConfig.get()!!.deviceName = "LP620" // no model entry: the generic manual
        val help = Robolectric.buildActivity(HelperActivity::class.java).setup().get()
        val pdf = open(help, R.id.llSuggestion)
        waitUntil { pdf.binding.pdfview.pageCount > 0 }
        assertEquals(2, pdf.binding.pdfview.pageCount) // "LabelPrinter User Manual.pdf" has two pages
        assertFalse(pdf.progressDialog.isShow)
    }

    @Test
    fun thePolicyAndTheAgreementAreShown() {
        val screen = Robolectric.buildActivity(PolicyAndAgreementActivity::class.java).setup().get()
        // The names are URL-encoded as they appear in request lines, with each space written as
        // %20.
        for ((entry, name) in listOf(R.id.llPolicy to "Privacy%20Policy", R.id.llUserAgreement to "User%20Agreement")) {
            val pdf = open(screen, entry)
            waitUntil { pdf.binding.pdfview.pageCount == 1 }
            // Exactly one answered request per document ending in status 200 shows that each entry
            // fetched its file once.
            assertEquals(1, standIn.server.requests().count { it.contains(name) && it.endsWith("200") })
        }
    }

    @Test
    fun aModelWithoutAManualShowsNothingAndStopsLoading() {
        CacheManager.getInstance().deviceConfig.get()!!.deviceName = "" // "No printer connected User Manual.pdf": none
        val help = Robolectric.buildActivity(HelperActivity::class.java).setup().get()
        val pdf = open(help, R.id.llSuggestion)
        waitUntil { standIn.served("getInfo") }
        // A fixed second of looping after the info request lets any follow-up load finish or fail
        // before the screen's state is checked.
        settle(1000)
        assertFalse(pdf.progressDialog.isShow)
        assertEquals(0, pdf.binding.pdfview.pageCount)
    }
}
