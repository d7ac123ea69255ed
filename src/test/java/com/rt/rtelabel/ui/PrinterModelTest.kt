/*
 * Starts the printer search on its model list, chooses a model, and checks that the device list
 * then holds only that model's printers. It also checks that a lone match connects without a tap.
 * DiscoveryEndsWhenCancelled is installed through @Config, so cancelling a running discovery also
 * broadcasts ACTION_DISCOVERY_FINISHED, as on a phone. The printer is kept in a field so that stop
 * disconnects it after the test.
 */
package com.rt.rtelabel.ui

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.rt.printerlibrary.PrintManager
import com.rt.rtelabel.R
import com.rt.rtelabel.StartApp
import com.rt.rtelabel.disconnect
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.CmdType
import com.rt.rtelabel.server.StandInServerRule
import com.rt.rtelabel.server.waitUntil
import com.rt.rtelabel.ui.fragment.PrinterModelFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothAdapter
import standin.StandInPrinter

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = StartApp.PHONE, shadows = [PrinterModelTest.DiscoveryEndsWhenCancelled::class])
class PrinterModelTest {
    @get:Rule
    val standIn = StandInServerRule()
    @get:Rule
    val dir = TemporaryFolder()
    private var printer: StandInPrinter? = null

    /** As on a phone, a discovery cancelled ends with ACTION_DISCOVERY_FINISHED. */
    @Implements(BluetoothAdapter::class)
    class DiscoveryEndsWhenCancelled : ShadowBluetoothAdapter() {
        @Implementation
        override fun cancelDiscovery(): Boolean {
            // isDiscovering is read before super runs, since the parent's cancel clears it. The
            // broadcast is sent only when a discovery was running, and true is returned either
            // way.
            val was = isDiscovering
            super.cancelDiscovery()
            if (was) app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))
            return true
        }
    }

    @After
    fun stop() = disconnect(printer)

    @Test
    fun choosingAModelListsOnlyItsPrintersAndALoneOneConnectsByItself() {
        standIn.data.resolve("apps").toFile().deleteRecursively()
        allowAll()
        val main = StartApp.start()
        val rp422 = nearby("00:11:22:33:44:05", "RP422_5")
        printer = StandInPrinter(dir.newFolder().toPath(), -1).start(0).onBluetooth(rp422)
        val search = main.openSearch(R.id.searchDevice) // opens on the model list
        assertEquals(0, search.binding.viewPager2.currentItem)
        val models = search.supportFragmentManager.fragments.filterIsInstance<PrinterModelFragment>().single()
        models.requireView().requireViewById<RecyclerView>(R.id.recyclerView).tapRow("RP422")
        // Choosing a model moves the pager to page 1, the device list, and stores the model as the
        // current print model.
        assertEquals(1, search.binding.viewPager2.currentItem)
        assertEquals("RP422", CacheManager.getInstance().currentPrintModel.get())

        later(200) // the search that was running stops, and a new one starts, for RP422s
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering)
        val page = search.searchPage()
        // A printer of another model is reported alongside the chosen one, and the discovery is
        // marked finished. The list must filter the other printer out and keep exactly one entry.
        discovery(nearby("00:11:22:33:44:04", "RPP04-9"), rp422, finished = true)
        assertEquals(listOf("RP422_5"), page.listed())
        waitUntil { PrintManager.instance.isConnected }
        // After connecting by itself, the saved config uses TSPL for this model.
        assertEquals(CmdType.TSPL, savedConfig().cmdType)
    }
}
