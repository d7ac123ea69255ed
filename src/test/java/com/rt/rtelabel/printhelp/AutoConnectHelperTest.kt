package com.rt.rtelabel.printhelp

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.rt.printerlibrary.ConnectEvents
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.enumerate.ConnectStateEnum
import com.rt.printerlibrary.sent
import com.rt.printerlibrary.waitFor
import com.rt.rtelabel.ex.CacheManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import standin.StandInPrinter
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AutoConnectHelperTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Test
    fun reconnectsToTheLastBluetoothPrinterThenAgainAfterTheLinkIsLost() {
        CacheManager.getInstance() // made on the app's first use (MainActivity); it restarts auto-connect 3 s after a disconnect
        val printer = StandInPrinter(dir.newFolder().toPath(), -1).start(0)
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66")
        val socket = shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID()))
        // Wires the Bluetooth socket's streams to the printer.
        printer.relay(socket.outputStreamSink, socket.inputStreamFeeder)
        // startTimer reconnects to the address saved under this key.
        SPUtils.getInstance().put(AutoConnectHelper.LAST_CONNECT_MAC, "00:11:22:33:44:66")

        AutoConnectHelper.getInstance().startTimer()
        // Polls until the connection state reaches Connected.
        assertEquals(ConnectStateEnum.Connected, waitFor { PrintManager.instance.getPrinter().connectState.takeIf { it == ConnectStateEnum.Connected } })
        assertEquals("00:11:22:33:44:66", PrintManager.instance.connectDeviceMac)

        // a printer hardware setting (beep on) goes out on its own thread (LabelPrintHelp.ReadMsgThread)
        LabelPrintHelp.getInstance().setBeep(1)
        assertEquals("\u001f\u001b\u001a\u0001\u0002\u0000\u0001", printer.sent(0, "\u0002\u0000\u0001"))

        // the link is lost (the printer goes away); 3 s later the app connects again by itself, on a new RFCOMM socket
        val events = ConnectEvents().also { PrintManager.instance.addOnDeviceConnectListener(it) }
        printer.stop()
        assertEquals("disconnected", events.next())
        ShadowBluetoothDevice.reset() // Robolectric hands out one socket until reset; a device gives a new one per request
        val again = StandInPrinter(dir.newFolder().toPath(), -1).start(0)
        // The socket is made after the reset, so the reconnect gets this one, wired to the new
        // printer.
        val socket2 = shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID()))
        again.relay(socket2.outputStreamSink, socket2.inputStreamFeeder)
        // Advances the main looper through the 3 s delay instead of waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("connected", events.next())
        assertEquals("00:11:22:33:44:66", PrintManager.instance.connectDeviceMac)
        LabelPrintHelp.getInstance().setBeep(1)
        assertEquals("\u001f\u001b\u001a\u0001\u0002\u0000\u0001", again.sent(0, "\u0002\u0000\u0001"))
        PrintManager.instance.disConnect()
        again.stop()
    }
}
