/*
 * Checks the smaller screens in a phone configuration. The Wi-Fi list waits for the scan's results
 * broadcast, drops nameless and repeated networks and returns the one tapped. A refused scan is
 * reported, the about page opens a web page, and the language picker applies a confirmed choice
 * and restarts at the splash screen. The print history fragment is also shown on its own. Utils is
 * initialised with the test application before each test.
 */
package com.rt.rtelabel.ui

import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.Utils
import com.rt.rtelabel.R
import com.rt.rtelabel.SplashActivity
import com.rt.rtelabel.StartApp
import com.rt.rtelabel.WifiListActivity
import com.rt.rtelabel.dialog.ConfirmDialog
import com.rt.rtelabel.server.latestToast
import com.rt.rtelabel.server.waitUntil
import com.rt.rtelabel.ui.fragment.PrintHistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = StartApp.PHONE)
class OtherScreensTest {
    /**
     * A getter, so each use takes the shadow of the current test's WifiManager.
     */
    private val wifi get() = shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager)

    @Before
    fun init() = Utils.init(app)

    private fun network(ssid: String, bssid: String) = ScanResult().apply { SSID = ssid; BSSID = bssid }

    /**
     * The text of the view with that id in each row the list holds now; a row without that view
     * fails on !!.
     */
    private fun RecyclerView.rows(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id)!!.text.toString() }

    private fun wifiList() = Robolectric.buildActivity(WifiListActivity::class.java).setup().visible().get()

    @Test
    fun wifiListShowsEachNetworkOnceAndReturnsTheOneTapped() {
        // Four results: one nameless, and a second Shop with another BSSID.
        wifi.setScanResults(listOf(network("Shop", "aa:00"), network("", "aa:01"), network("Shop", "aa:02"), network("Office", "aa:03")))
        val screen = wifiList()
        shadowOf(Looper.getMainLooper()).idle() // the scan's broadcast without fresh results: nothing shown
        val list = screen.findViewById<RecyclerView>(R.id.recycleView)!!
        assertEquals(0, list.childCount)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.pbRefresh)!!.visibility)

        // what Android broadcasts when the scan ends with new results
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true))
        shadowOf(Looper.getMainLooper()).idle()
        // The nameless one and the later Shop are left out; the first Shop keeps its place before
        // Office.
        assertEquals(listOf("SSID:Shop  aa:00", "SSID:Office  aa:03"), list.rows(R.id.wifi_set_wifiName))
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.pbRefresh)!!.visibility)

        // Row 1 is Office, so Office is expected back in the result intent.
        list.getChildAt(1).performClick()
        assertTrue(screen.isFinishing)
        val picked = shadowOf(screen).resultIntent.getParcelableExtra<ScanResult>("wifiInfo")!!
        assertEquals("Office" to "aa:03", picked.SSID to picked.BSSID)
    }

    @Test
    fun aRefusedScanIsToldAndCanBeTriedAgain() {
        // Every scan request is refused, so the screen must report failure and show the refresh
        // button instead of the progress bar.
        wifi.setStartScanSucceeds(false)
        val screen = wifiList()
        waitUntil { latestToast() == screen.getString(R.string.scan_fail) }
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.pbRefresh)!!.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnRefresh)!!.visibility)
    }

    @Test
    fun aboutShowsItsTitleAndOpensTheVendorSite() {
        val about = Robolectric.buildActivity(AboutActivity::class.java, Intent(app, AboutActivity::class.java)).setup().visible().get()
        assertEquals(about.getString(R.string.about_us), about.findViewById<TextView>(R.id.title)!!.text.toString())
        // The next started intent must target WebViewActivity, with the page's address in web_url.
        about.findViewById<View>(R.id.llAbout)!!.performClick()
        val web = nextStarted()
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://www.printer-vendor.example/", web.getStringExtra("web_url"))
    }

    @Test
    fun theLanguageChosenIsAppliedAndTheAppStartsAgain() {
        val screen = Robolectric.buildActivity(LanguageSettingActivity::class.java, Intent(app, LanguageSettingActivity::class.java)).setup().visible().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(screen.getString(R.string.with_system), "中文", "English"), list.rows(R.id.name))
        // nothing applied yet: the system's language is the one marked
        assertEquals(listOf(true, false, false), (0 until 3).map { list.getChildAt(it).findViewById<View>(R.id.ivSelected)!!.isSelected })

        // The tap only opens a confirm dialog; the language is applied after sure is tapped.
        list.tapRow("中文")
        popup<ConfirmDialog>().requireViewById<View>(R.id.sure).performClick()
        // Polls until the applied language is Simplified Chinese, the locale expected for the
        // Chinese row.
        waitUntil { LanguageUtils.getAppliedLanguage() == Locale.SIMPLIFIED_CHINESE }
        later(1000) // the app's resources take the language, then the app starts again
        assertEquals(SplashActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun printHistoryFragmentComesUpInAnActivity() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val fragment = PrintHistoryFragment()
        // commitNow, so the fragment's view exists when it is read next.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // it binds nothing (see its comment): the layout it inflates shows as it is
        assertTrue(fragment.requireView().isShown)
        assertTrue(fragment.requireView().findViewById<View>(R.id.llAppVersion)!!.isShown)
    }
}
