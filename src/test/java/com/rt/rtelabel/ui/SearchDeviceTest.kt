package com.rt.rtelabel.ui

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.rt.printerlibrary.PrintManager
import com.rt.rtelabel.R
import com.rt.rtelabel.StartApp
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.CmdType
import com.rt.rtelabel.models.DeviceConfigBean
import com.rt.rtelabel.printhelp.AutoConnectHelper
import com.rt.rtelabel.server.StandInServerRule
import com.rt.rtelabel.server.latestToast
import com.rt.rtelabel.server.waitUntil
import com.rt.rtelabel.ui.fragment.SearchDeviceFragment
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import standin.StandInPrinter
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = StartApp.PHONE)
class SearchDeviceTest {
    @get:Rule
    val standIn = StandInServerRule()
    @get:Rule
    val dir = TemporaryFolder()
    private lateinit var main: MainActivity
    private var printer: StandInPrinter? = null

    @Before
    fun start() {
        standIn.data.resolve("apps").toFile().deleteRecursively()
        allowAll()
        main = StartApp.start()
    }

    @After
    fun stop() {
        // Disconnects before stopping the printer, then waits, so that the next test does not
        // start connected.
        PrintManager.instance.disConnect()
        printer?.stop()
        waitUntil { !PrintManager.instance.isConnected }
    }

    @Test
    fun aPrinterFoundIsListedAndConnectsAndItsModelsConfigIsSaved() {
        val rpp04 = nearby("00:11:22:33:44:01", "RPP04-0A1B")
        printer = StandInPrinter(dir.newFolder().toPath(), -1).start(0).onBluetooth(rpp04)
        val search = main.openSearch()
        val page = search.searchPage()
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering)

        discovery(rpp04, nearby("00:11:22:33:44:02", "Pixel 9", BluetoothClass.Device.Major.PHONE), nearby("00:11:22:33:44:03", "RP422-77"))
        assertEquals(listOf("RPP04-0A1B", "RP422-77"), page.listed()) // printers only
        page.requireViewById<RecyclerView>(R.id.recycleView).tapRow("RPP04-0A1B")
        waitUntil { PrintManager.instance.isConnected }
        assertEquals("RPP04-0A1B", page.requireViewById<TextView>(R.id.tvName).text.toString())
        // The search screen closes on a delay after connecting; 1000 ms of looper time lets that
        // run.
        later(1000)
        assertTrue(search.isFinishing)

        // RPP04 prints CPCL; the config is kept and the printer is the one to reconnect to
        val config = CacheManager.getInstance().deviceConfig.get()!!
        assertEquals(Triple("RPP04-0A1B", "00:11:22:33:44:01", CmdType.CPCL), Triple(config.deviceName, config.mac, config.cmdType))
        assertEquals(config, savedConfig())
        // The MAC saved here is the one that is reconnected to later.
        assertEquals("00:11:22:33:44:01", SPUtils.getInstance().getString(AutoConnectHelper.LAST_CONNECT_MAC))
        // The home screen shows only the model, RPP04, not the full name RPP04-0A1B.
        assertEquals("RPP04", main.requireViewById<TextView>(R.id.deviceName).text.toString())

        // opened again while connected: the printer is shown, and Disconnect ends it without a reconnect
        val again = main.openSearch().searchPage()
        assertEquals(View.VISIBLE, again.requireViewById<View>(R.id.llConnectedContent).visibility)
        again.requireViewById<View>(R.id.disconnect).performClick()
        waitUntil { !PrintManager.instance.isConnected }
        waitUntil { again.requireViewById<View>(R.id.llSearchContent).visibility == View.VISIBLE }
        // A disconnect chosen by the user turns off automatic reconnecting.
        assertFalse(AutoConnectHelper.getInstance().isAutoConnect)
    }

    @Test
    fun aLonePrinterFoundConnectsByItselfWithTheCommandLanguageChosenForItBefore() {
        val rp422 = nearby("00:11:22:33:44:09", "RP422-9")
        printer = StandInPrinter(dir.newFolder().toPath(), -1).start(0).onBluetooth(rp422)
        // Stored under the device name, the same key that the print settings write.
        SPUtils.getInstance().put("RP422-9", "CPCL") // chosen in the print settings when it was last connected
        main.openSearch()
        discovery(rp422, finished = true)
        waitUntil { PrintManager.instance.isConnected }
        assertEquals(CmdType.CPCL to "RP422-9", savedConfig().cmdType to savedConfig().deviceName) // not RP422's TSPL
    }

    @Test
    fun noPrinterFoundOffersToSearchAgain() {
        val page = main.openSearch().searchPage()
        discovery(nearby("00:11:22:33:44:02", "Pixel 9", BluetoothClass.Device.Major.PHONE), finished = true)
        assertEquals(View.VISIBLE, page.requireViewById<View>(R.id.emptyView).visibility)
        assertEquals(main.getString(R.string.empty_device), page.requireViewById<TextView>(R.id.tvStatus).text.toString())
        // The FINISHED broadcast above does not clear the adapter's discovering flag. Cancelling
        // clears it, so the later check proves that Search Again started a new discovery.
        BluetoothAdapter.getDefaultAdapter().cancelDiscovery()

        page.requireViewById<View>(R.id.tvReSearch).performClick()
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering)
        assertEquals(main.getString(R.string.searching_), page.requireViewById<TextView>(R.id.tvStatus).text.toString())
    }

    @Test
    fun aPrinterThatDoesNotAnswerIsAConnectFailure() {
        val device = nearby("00:11:22:33:44:06", "RP422-6")
        // its socket fails to connect, as a printer switched off does
        device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")).close()
        val search = main.openSearch()
        val page = search.searchPage()
        discovery(device)
        page.requireViewById<RecyclerView>(R.id.recycleView).tapRow("RP422-6")
        waitUntil { latestToast() == main.getString(R.string.connect_fail) }
        assertFalse(PrintManager.instance.isConnected)
        // After a failed connect the config is left with an empty name rather than null.
        assertEquals("", CacheManager.getInstance().deviceConfig.get()!!.deviceName)
        // The search screen stays open so the user can try again.
        assertFalse(search.isFinishing)
    }
}
