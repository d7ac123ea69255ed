package com.rt.rtelabel.printhelp

import android.bluetooth.BluetoothAdapter
import com.blankj.utilcode.util.SPUtils
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.enumerate.ConnectStateEnum
import com.rt.printerlibrary.sent
import com.rt.printerlibrary.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInPrinter
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AutoConnectHelperTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Test
    fun reconnectsToTheLastBluetoothPrinterThenSettingsCommandsReachIt() {
        val printer = StandInPrinter(dir.newFolder().toPath(), -1).start(0)
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66")
        val socket = shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID()))
        printer.relay(socket.outputStreamSink, socket.inputStreamFeeder)
        SPUtils.getInstance().put(AutoConnectHelper.LAST_CONNECT_MAC, "00:11:22:33:44:66")

        AutoConnectHelper.getInstance().startTimer()
        assertEquals(ConnectStateEnum.Connected, waitFor { PrintManager.instance.getPrinter().connectState.takeIf { it == ConnectStateEnum.Connected } })
        assertEquals("00:11:22:33:44:66", PrintManager.instance.connectDeviceMac)

        // a printer hardware setting (beep on) goes out on its own thread (LabelPrintHelp.ReadMsgThread)
        LabelPrintHelp.getInstance().setBeep(1)
        assertEquals("\u001f\u001b\u001a\u0001\u0002\u0000\u0001", printer.sent(0, "\u0002\u0000\u0001"))
        PrintManager.instance.disConnect()
        printer.stop()
    }
}
