/*
 * Runs SearchWifiDeviceActivity against a printer on local TCP port 9100. The first test finds it
 * in the list, taps it and expects the screen to close connected. The second stops the printer
 * before the tap, checks that the screen survives the failed connect, then connects to a new
 * printer through the same row.
 */
package com.rt.rtelabel

import android.widget.TextView
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.enumerate.ConnectStateEnum
import com.rt.rtelabel.server.latestToast
import com.rt.rtelabel.server.settle
import com.rt.rtelabel.server.waitFor
import com.rt.rtelabel.server.waitUntil
import com.rt.rtelabel.ui.allowAll
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInPrinter

/** The LAN printer search: discovery (IpNetSearch's broadcast, answered by the stand-in printer) and a TCP connect. */
@RunWith(RobolectricTestRunner::class)
class SearchWifiDeviceTest {
    @get:Rule
    val dir = TemporaryFolder()
    private lateinit var printer: StandInPrinter

    @After
    fun stop() {
        // PrintManager.instance outlives the test, so a connection left open would carry into the
        // next one.
        PrintManager.instance.disConnect()
        printer.stop()
    }

    /** The stand-in printer on 9100, answering discovery on the port IpNetSearch reads once per test JVM. */
    private fun startPrinter() {
        printer = StandInPrinter(dir.newFolder().toPath(), Integer.getInteger("rtelabel.discovery.port", 0)).start(9100)
        // Records the discovery port the printer used, so a later test in this JVM passes the same
        // one instead of 0.
        System.setProperty("rtelabel.discovery.port", printer.discoveryPort().toString())
    }

    @Test
    fun theStandInPrinterIsFoundOnTheLanAndConnects() {
        startPrinter()
        allowAll()
        val search = Robolectric.buildActivity(SearchWifiDeviceActivity::class.java).setup().visible().get()
        val list = search.binding.recycleView
        val row = waitFor { list.getChildAt(0) }
        assertEquals("ip: 127.0.0.1\nport: 9100", row.requireViewById<TextView>(R.id.wifi_set_wifiName).text.toString())

        row.performClick()
        waitUntil { search.isFinishing }
        assertEquals(search.getString(R.string.connect_success), latestToast())
        assertTrue(PrintManager.instance.isConnected)
        assertEquals(1, printer.jobs().size) // the printer took the connection
    }

    @Test
    fun aPrinterThatDoesNotAnswerCanBeTriedAgain() {
        startPrinter()
        allowAll()
        val search = Robolectric.buildActivity(SearchWifiDeviceActivity::class.java).setup().visible().get()
        val row = waitFor { search.binding.recycleView.getChildAt(0) }
        // Stopped once the row is listed, so the tap below finds nothing listening on 9100 and the
        // connect fails.
        printer.stop()

        row.performClick()
        assertTrue(search.progressDialog.isShow)
        waitUntil { PrintManager.instance.getPrinter().connectState == ConnectStateEnum.ConnectFail }
        // Lets queued main-thread work run, so the dialog is checked only after the failure has
        // been handled.
        settle()
        assertFalse(search.progressDialog.isShow)
        assertFalse(search.isFinishing)

        // A new printer on the same port 9100, so the row already listed leads to a listening one.
        printer = StandInPrinter(dir.newFolder().toPath(), -1).start(9100)
        row.performClick()
        waitUntil { search.isFinishing }
        assertTrue(PrintManager.instance.isConnected)
    }
}
