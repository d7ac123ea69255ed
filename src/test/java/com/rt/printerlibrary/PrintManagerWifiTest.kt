package com.rt.printerlibrary

import com.blankj.utilcode.util.Utils
import com.rt.printerlibrary.enumerate.ConnectStateEnum
import com.rt.printerlibrary.ipscan.IpNetSearch
import com.rt.rtelabel.utils.OTAHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInPrinter
import java.util.Base64
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.zip.Inflater

/** Wi-Fi/LAN printing through PrintManager to the stand-in printer on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class PrintManagerWifiTest {
    @get:Rule
    val dir = TemporaryFolder()
    private val events = ConnectEvents()
    private var printer: StandInPrinter? = null
    private val pm get() = PrintManager.instance

    @After
    fun tearDown() {
        pm.remove(events)
        pm.disConnect()
        printer?.stop()
        waitFor { pm.getPrinter().connectState.takeIf { it != ConnectStateEnum.Connected } }
    }

    private fun start(port: Int, discoveryPort: Int) =
        StandInPrinter(dir.newFolder().toPath(), discoveryPort).start(port).also { printer = it }

    private fun connect(device: IpNetSearch.DeviceBean) {
        pm.addOnDeviceConnectListener(events)
        pm.connectDevice(device)
        assertEquals("connected", events.next())
        assertTrue(pm.isConnected)
    }

    /** IpNetSearch as SearchWifiDeviceActivity runs it: the discovery request reaches 127.0.0.1:1460. */
    private fun discover(): List<IpNetSearch.DeviceBean> {
        val found = CompletableFuture<List<IpNetSearch.DeviceBean>>()
        object : IpNetSearch() {
            override fun onSearchStart() {}
            override fun onFondDevice(deviceBean: IpNetSearch.DeviceBean) {}
            override fun onSearchFinish(deviceBeanList: MutableList<IpNetSearch.DeviceBean>) { found.complete(ArrayList(deviceBeanList)) }
            override fun onSearchError(errorMsg: String?) { found.completeExceptionally(Exception(errorMsg)) }
        }.apply { setSearchTimes(1); startScan() }
        return found.get(15, TimeUnit.SECONDS)
    }

    @Test
    fun discoveredPrinterConnectsAndPrintsABitmapInEachCommandLanguage() {
        val printer = start(9100, 1460)
        val device = discover().single()
        assertEquals(listOf("127.0.0.1", 9100, "LP620", "00-11-22-33-44-55", true),
            listOf(device.deviceIp, device.devicePort, device.deviceModel, device.macAddress, device.isDHCPEnable))
        connect(device)
        assertEquals("IP: 127.0.0.1" to "Port: 9100", pm.connectDeviceName to pm.connectDeviceMac)

        val label = testLabel() // 80 x 40 dots: a 10 x 5 mm label at 8 dots/mm
        val expected = label.blackDots()
        var from = 0

        // TSPL: size, gap, density, speed, then the bitmap (a 0 bit is a dot) and 2 copies
        pm.printBitmapTsc(0, 0, 10, 5, 4, 8, 0, 2, label, null, 2, 8, 0, false, false)
        var job = printer.sent(from, "PRINT 2,1\r\n")
        from += job.length
        assertTrue(job, job.startsWith("SIZE 10 mm,5 mm\r\nGAP 2 mm,0 mm\r\nDENSITY 8\r\nSPEED 4\r\nDIRECTION 0\r\nCLS\r\nCLS\r\nSETCOLOR BLACK\r\nBITMAP 0,0,10,40,0,"))
        val tscRaster = job.substringAfter("BITMAP 0,0,10,40,0,").removeSuffix("\r\nPRINT 2,1\r\n")
        assertEquals(expected, tscRaster.toByteArray(Charsets.ISO_8859_1).dots(80, 40, oneIsDot = false))

        // CPCL: height in dots and 3 copies in the header, the bitmap as EG hex rows (a 1 bit is a dot)
        pm.printBitmapCpcl(0, 0, 10, 5, 4, 8, 0, 2, label, null, 3, 8, 0, false)
        job = printer.sent(from, "PRINT\r\n")
        from += job.length
        val cpcl = Regex("! 0 200 200 40 3\r\nPAGE-WIDTH 80\r\nSETLAYER 1\r\nEG 10 40 0 0 (\\p{XDigit}+)\r\nGAP-SENSE\r\nSET-TOF 0\r\nPRINT\r\n").matchEntire(job)
        assertEquals(expected, hex(cpcl!!.groupValues[1]).dots(80, 40, oneIsDot = true))

        // ESC/POS: init, centre, GS v 0 raster of 10 x 40 bytes, three line feeds
        pm.printBitmapEsc(0, 0, 10, 5, 4, 8, 0, 2, label, 1, 8, 0, false)
        job = printer.sent(from, "\n\n\n")
        from += job.length
        assertTrue(job.startsWith("\u001b@\u001ba\u0001\u001dv0\u0000\u000a\u0000\u0028\u0000"))
        assertEquals(expected, job.substring(13, job.length - 3).toByteArray(Charsets.ISO_8859_1).dots(80, 40, oneIsDot = true))

        // ZPL: width and length in dots, density, compressed (Z64) graphic, 4 copies
        pm.printBitmapZpl(0, 0, 10, 5, 4, 12, 0, 2, label, 4, 8, 0, true)
        job = printer.sent(from, "^XZ\r\n")
        val zpl = Regex("\\^XA\r\n\\^PW80\r\n\\^LL40\r\n~SD12\r\n\\^PR4\r\n\\^MNY\r\n\\^PON\r\n\\^FO0,0\\^GFA,400,400,10,:Z64:([A-Za-z0-9+/=]+):\\p{XDigit}{4}\\^FS\r\n\\^PQ4\r\n\\^XZ\r\n").matchEntire(job)
        val inflater = Inflater().apply { setInput(Base64.getDecoder().decode(zpl!!.groupValues[1])) }
        val rows = ByteArray(400).also { assertEquals(400, inflater.inflate(it)) }
        assertEquals(expected, rows.dots(80, 40, oneIsDot = true))
    }

    @Test
    fun firmwareVersionAndIdQueriesAreAnsweredAndParsed() {
        val printer = start(0, -1)
        // utilcode starts itself on a device through its UtilsFileProvider, which the manifest does not
        // declare; OTAHelper's first LogUtils call comes on the reader thread, where utilcode can't start
        Utils.init(RuntimeEnvironment.getApplication())
        connect(IpNetSearch.DeviceBean().apply { deviceIp = "127.0.0.1"; devicePort = printer.port() })
        // a reply cut short after its header reaches the helper first, and the replies after it are still read
        OTAHelper.reset()
        printer.putReply(byteArrayOf(0x10, 0x04, 0x01), byteArrayOf(0x1F, 0x1B, 0x1A, 0x04))
        pm.writeMsg(byteArrayOf(0x10, 0x04, 0x01))
        Thread.sleep(500)
        OTAHelper.hasNewVersion("LP620")
        assertEquals("LP620-STANDIN", waitFor { OTAHelper.instance.otaFilePath })
        assertEquals("V1.0.0", OTAHelper.instance.currentVersion)
        assertEquals("1F1B1A0401031B1B4502", printer.sent(3, "\u001b\u001bE\u0002").toByteArray(Charsets.ISO_8859_1)
            .joinToString("") { "%02X".format(it) })
    }

    @Test
    fun stoppedPrinterReachesTheListenersAsADisconnect() {
        val printer = start(0, -1)
        connect(IpNetSearch.DeviceBean().apply { deviceIp = "127.0.0.1"; devicePort = printer.port() })
        printer.stop()
        assertEquals("disconnected", events.next())
        assertFalse(pm.isConnected)
        // the last printer is kept for reconnecting
        assertTrue(pm.canReconnect())
    }

    private fun hex(s: String) = ByteArray(s.length / 2) { s.substring(2 * it, 2 * it + 2).toInt(16).toByte() }
}
