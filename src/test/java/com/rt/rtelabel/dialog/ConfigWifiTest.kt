package com.rt.rtelabel.dialog

import android.content.Context
import android.net.wifi.WifiManager
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.rt.printerlibrary.PrintManager
import com.rt.rtelabel.QRCodeActivity
import com.rt.rtelabel.R
import com.rt.rtelabel.SearchWifiDeviceActivity
import com.rt.rtelabel.server.latestToast
import com.rt.rtelabel.server.settle
import com.rt.rtelabel.server.waitFor
import com.rt.rtelabel.server.waitUntil
import com.rt.rtelabel.ui.allowAll
import com.rt.rtelabel.ui.app
import com.rt.rtelabel.ui.popup
import com.rt.rtelabel.ui.tapRow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import standin.StandInPrinter
import java.nio.file.Files

/**
 * The printer's Wi-Fi set-up wizard, from the quick code screen's connect choice: the phone joins the
 * printer's own network (WU550), the wizard connects to the printer (rtelabel.wizard.printer.host/port,
 * here the stand-in printer) and writes the home network's SSID and password to it.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigWifiTest {
    @get:Rule
    val dir = TemporaryFolder()
    private lateinit var printer: StandInPrinter

    @Before
    fun setUp() {
        Utils.init(app)
        allowAll()
        printer = StandInPrinter(dir.newFolder().toPath(), -1).start(0)
        // Must be set before the wizard connects, since the wizard reads the printer port from
        // this property.
        System.setProperty("rtelabel.wizard.printer.port", printer.port().toString())
    }

    @After
    fun tearDown() {
        // PrintManager.instance is shared by every test, so a connection left open would leak into
        // the next one.
        PrintManager.instance.disConnect()
        printer.stop()
    }

    /** The phone's Wi-Fi as Android reports it. */
    private fun phoneOnWifi(ssid: String) {
        val info = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) }
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
    }

    /** The print button's connect choice "Wi-Fi", then "add printer" on the Wi-Fi search screen: step one. */
    private fun openWizard(): Pair<QRCodeActivity, ConfigWifiStepOneDialog> {
        val screen = Robolectric.buildActivity(QRCodeActivity::class.java).setup().visible().get()
        screen.binding.ivPrint.performClick()
        popup<BaseBottomListDialog<*>>().recycle.tapRow(DeviceConnectTypeDialog.wifi)
        // The connect choice starts the Wi-Fi search screen for a result. Here it is brought up by
        // hand with that intent.
        val search = shadowOf(screen).nextStartedActivityForResult
        val searchScreen = Robolectric.buildActivity(SearchWifiDeviceActivity::class.java, search.intent).setup()
        searchScreen.get().binding.addPrinter.performClick()
        assertTrue(searchScreen.get().isFinishing)
        // Hands the search screen's result back to the quick code screen. That result is what
        // opens step one.
        shadowOf(screen).receiveResult(search.intent, shadowOf(searchScreen.get()).resultCode, null)
        searchScreen.destroy()
        return screen to popup()
    }

    /** The popups now showing. */
    private fun showing() = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .map { it.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) }

    @Test
    fun theWizardWritesTheNetworkToThePrinterAndReopensTheSearch() {
        // WU550 is the network the wizard requires the phone to be on before it connects.
        phoneOnWifi("WU550")
        val (screen, stepOne) = openWizard()
        stepOne.findViewById<TextView>(R.id.nextStep)!!.performClick()

        val stepTwo = popup<ConfigWifiStepTwoDialog>()
        // Step one closes and the printer connection is already open before step two is filled in.
        assertFalse(stepOne.isShow)
        assertTrue(PrintManager.instance.isConnected)
        stepTwo.tvWiFiName.setText("HomeNet")
        stepTwo.findViewById<EditText>(R.id.passWord)!!.setText("secret12")
        stepTwo.findViewById<TextView>(R.id.set)!!.performClick()

        // The command reaches the printer on its own thread, while the closing step two disconnects
        // (on a phone, after its closing animation): read it before the main looper runs on.
        val end = System.currentTimeMillis() + 10_000
        // ISO-8859-1 maps each byte to one char, so the command's control bytes compare as
        // written.
        fun job() = printer.jobs().singleOrNull()?.let { String(Files.readAllBytes(it), Charsets.ISO_8859_1) } ?: ""
        // The password is the last field, so a job ending in it is complete.
        while (!job().endsWith("secret12") && System.currentTimeMillis() < end) Thread.sleep(20)
        // 1F 1B 1A 09 00, length, SSID length, password length, mode (STA 0), 03 01, SSID, password
        assertEquals("\u001F\u001B\u001A\u0009\u0000\u0014\u0007\u0008\u0000\u0003\u0001HomeNetsecret12", job())

        // (the quick code screen shows its own loading popup over it while the command is written)
        val stepThree = waitFor { showing().filterIsInstance<ConfigWifiStepThreeDialog>().firstOrNull() }
        assertEquals(app.getString(R.string.set_successfully), latestToast())
        assertEquals(String.format(app.getString(R.string.config_hint_4), "HomeNet"),
            stepThree.findViewById<TextView>(R.id.hint)!!.text.toString())
        // Step three can show while the connection is still open, so this waits for the
        // disconnect.
        waitUntil { !PrintManager.instance.isConnected } // step two hands the printer back

        stepThree.findViewById<TextView>(R.id.nextStep)!!.performClick()
        assertEquals(SearchWifiDeviceActivity::class.java.name,
            shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun onAnotherNetworkTheWizardSaysSoAndDoesNotConnect() {
        phoneOnWifi("HomeNet")
        val (_, stepOne) = openWizard()
        stepOne.findViewById<TextView>(R.id.nextStep)!!.performClick()
        settle()
        // The toast names the network the phone is on.
        assertEquals("Currently connected wifi:HomeNet Please connect to WU550", latestToast())
        assertTrue(stepOne.isShow)
        // No step two and no loading popup came up; step one is the only popup shown.
        assertEquals(listOf(stepOne), showing())
        assertFalse(PrintManager.instance.isConnected)
        // Nothing connected, so the printer received no job at all.
        assertTrue(printer.jobs().isEmpty())
    }
}
