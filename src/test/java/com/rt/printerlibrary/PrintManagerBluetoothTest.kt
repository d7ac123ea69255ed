/*
 * Drives the PrintManager.instance singleton under Robolectric. The first test relays one
 * Bluetooth socket to a StandInPrinter, connects, checks name and MAC, prints a TSPL bitmap and
 * stops the printer to get a disconnect. The second points a LAN connect at a closed port. Events
 * are read through ConnectEvents, and tearDown leaves the singleton disconnected for the next
 * test.
 */
package com.rt.printerlibrary

import android.bluetooth.BluetoothAdapter
import com.rt.printerlibrary.enumerate.ConnectStateEnum
import com.rt.printerlibrary.ipscan.IpNetSearch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInPrinter
import java.net.InetAddress
import java.net.ServerSocket
import java.util.UUID

/** Bluetooth through Robolectric's Bluetooth shadows to the stand-in printer, and a failed connect. */
@RunWith(RobolectricTestRunner::class)
class PrintManagerBluetoothTest {
    @get:Rule
    val dir = TemporaryFolder()
    private val events = ConnectEvents()
    private val pm get() = PrintManager.instance

    @After
    fun tearDown() {
        pm.remove(events)
        pm.disConnect()
        // Waits, idling the main looper, until the state is no longer Connected; after 10 s
        // waitFor gives null.
        waitFor { pm.getPrinter().connectState.takeIf { it != ConnectStateEnum.Connected } }
    }

    @Test
    fun bluetoothConnectAndPrintReachThePrinterAndItsLossIsADisconnect() {
        val printer = StandInPrinter(dir.newFolder().toPath(), -1).start(0)
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        shadowOf(device).setName("LP620-BT")
        // Robolectric gives every RFCOMM socket request the same ShadowBluetoothSocket: the bytes the app
        // writes to it go to the stand-in printer, and its replies come back through it
        val socket = shadowOf(device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
        // The printer's replies flow back through the same shadow socket that receives the app's
        // writes.
        printer.relay(socket.outputStreamSink, socket.inputStreamFeeder)

        pm.addOnDeviceConnectListener(events)
        pm.connectDevice(device)
        assertEquals("connected", events.next())
        assertEquals("LP620-BT" to "00:11:22:33:44:55", pm.connectDeviceName to pm.connectDeviceMac)
        // 10 x 5 mm at 8 dots/mm is the 80 x 40 dot label, so the BITMAP line has 10 bytes per row
        // and 40 rows.
        pm.printBitmapTsc(0, 0, 10, 5, 4, 8, 0, 2, testLabel(), null, 1, 8, 0, false, false)
        val job = printer.sent(0, "PRINT 1,1\r\n")
        assertTrue(job, job.startsWith("SIZE 10 mm,5 mm\r\n") && job.contains("BITMAP 0,0,10,40,0,"))

        // Stopping the printer ends the relay, and the listener then gets disconnected.
        printer.stop()
        assertEquals("disconnected", events.next())
        assertFalse(pm.isConnected)
    }

    @Test
    fun connectToAClosedPortReachesOnConnectFail() {
        // Binding port 0 takes a free loopback port, and use closes the socket at once, so nothing
        // listens there when connectDevice tries it.
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val once = ConnectEvents()
        pm.addOnDeviceConnectListener(events)
        // The once listener is registered too, and both listeners must report connectFail.
        pm.addOnDeviceConnectListenerOnce(once)
        pm.connectDevice(IpNetSearch.DeviceBean().apply { deviceIp = "127.0.0.1"; devicePort = closedPort })
        assertEquals("connectFail", events.next())
        assertEquals("connectFail", once.next())
        assertFalse(pm.isConnected)
    }
}
