/*
 * Runs the firmware check end to end. A StandInPrinter is given a version through the
 * standin.printer.version property, the app queries it on connecting, and StandInServerRule
 * answers the upgrade requests from its data folder. The first two tests follow the version reply
 * either to the offer, the download and the bytes written back to the printer, or to the
 * newest-version toast. The third silences the printer and drives the timeout with an RxJava
 * TestScheduler, and the last asks for a file the server does not have. tearDown undoes the
 * connection, the property and the scheduler hook so none of them carries into later tests.
 */
package com.rt.rtelabel.server

import android.content.Intent
import android.view.View
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.ipscan.IpNetSearch
import com.rt.rtelabel.R
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ui.FirmwareUpdateActivity
import com.rt.rtelabel.ui.MainActivity
import com.rt.rtelabel.ui.PrintSettingActivity
import com.rt.rtelabel.utils.OTAHelper
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInPrinter
import java.nio.ByteBuffer
import java.nio.file.Files
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FirmwareUpdateTest {
    @get:Rule
    val standIn = StandInServerRule()

    @get:Rule
    val tmp = TemporaryFolder()

    private var printer: StandInPrinter? = null

    @After
    fun tearDown() {
        PrintManager.instance.disConnect()
        printer?.stop()
        System.clearProperty("standin.printer.version")
        // Resetting RxJavaPlugins removes the TestScheduler hook that
        // aPrinterThatDoesNotAnswerTimesOut installs.
        RxJavaPlugins.reset()
    }

    /** The main screen, and the app connected to a stand-in printer with this firmware version. */
    private fun connect(version: String, answers: Boolean = true): MainActivity {
        standIn.data.resolve("apps").toFile().deleteRecursively() // no app update offer in the way
        System.setProperty("standin.printer.version", version)
        val p = StandInPrinter(tmp.root.toPath(), -1)
        // With answers false, every default reply is replaced by an empty one, so the printer
        // receives the queries but says nothing.
        if (!answers) StandInPrinter.defaultReplies().keys.forEach { p.putReply(unhex(it), ByteArray(0)) }
        printer = p.start(0)
        CacheManager.getInstance().deviceConfig.get()!!.deviceName = "LP620"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PrintManager.instance.connectDevice(IpNetSearch.DeviceBean().apply {
            deviceIp = "127.0.0.1"
            devicePort = p.port()
        })
        // Only the connection is awaited here; the version query and the server calls are left to
        // each test's own waits.
        waitUntil { PrintManager.instance.isConnected }
        return main
    }

    /**
     * All job files are joined in the order jobs() gives them, so has still finds a command that
     * is split across files.
     */
    private fun received(): ByteArray = printer!!.jobs().fold(ByteArray(0)) { all, job -> all + Files.readAllBytes(job) }

    /**
     * This is a plain sliding compare at each start position. When part is longer than the array,
     * the range is empty and the result is false.
     */
    private fun ByteArray.has(part: ByteArray) = (0..size - part.size).any { i -> part.indices.all { this[i + it] == part[it] } }

    private fun unhex(hex: String) = ByteArray(hex.length / 2) { hex.substring(2 * it, 2 * it + 2).toInt(16).toByte() }

    @Test
    fun aNewerFirmwareIsOfferedDownloadedAndWrittenToThePrinterWithItsHeader() {
        val main = connect("V1.0.0") // the data folder holds V1.0.1 for LP620-STANDIN
        // The offer is polled for, because it only comes after the version reply and the server
        // call.
        val offer = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(FirmwareUpdateActivity::class.java.name, offer.component?.className)
        assertTrue(received().has(unhex(StandInPrinter.defaultReplies().keys.first()))) // the version query
        assertTrue(standIn.served("POST http://ota-server.example:19900/api/app/printerUpgrade/getPath"))

        val update = Robolectric.buildActivity(FirmwareUpdateActivity::class.java, offer).setup().get()
        update.binding.sure.performClick()
        waitUntil { update.binding.tvHint.text == update.getString(R.string.update_complete) }
        val image = Files.readAllBytes(standIn.data.resolve("firmware/LP620-STANDIN/V1.0.1.bin"))
        // The header is 1F 75 followed by the image length as four big-endian bytes, which is
        // ByteBuffer's default order; a 1000-byte image gives 00 00 03 E8.
        val header = byteArrayOf(0x1f, 0x75) + ByteBuffer.allocate(4).putInt(image.size).array()
        // The header and the image must arrive back to back, not just each somewhere in the job.
        waitUntil { received().has(header + image) }
    }

    @Test
    fun aPrinterWithTheNewestFirmwareIsToldSo() {
        val main = connect("V1.0.1")
        waitUntil { latestToast() == main.getString(R.string.last_v) }
        assertNull(shadowOf(main).nextStartedActivity)

        // asked from the settings screen, the loading view closes with the answer, and with a failed request
        val settings = Robolectric.buildActivity(PrintSettingActivity::class.java).setup().get()
        settings.binding.llFirmWare.performClick()
        // The loading dialog is captured right after the click, before the answer can close it,
        // and captured again after the second click.
        var loading = OTAHelper.instance.loadingDialog!!
        waitUntil { !loading.isShow }
        assertEquals(main.getString(R.string.last_v), latestToast())
        // With the server stopped, the same request fails and the loading view still closes, this
        // time with any_fail.
        standIn.server.stop()
        settings.binding.llFirmWare.performClick()
        loading = OTAHelper.instance.loadingDialog!!
        waitUntil { !loading.isShow }
        assertEquals(settings.getString(R.string.any_fail), latestToast())
    }

    @Test
    fun aPrinterThatDoesNotAnswerTimesOut() {
        val clock = TestScheduler()
        // Every computation-scheduler timer now runs on clock, so advancing it by 10 seconds fires
        // the timeout at once.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        connect("V1.0.0", answers = false)
        val settings = Robolectric.buildActivity(PrintSettingActivity::class.java).setup().get()
        settings.binding.llFirmWare.performClick()
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        waitUntil { latestToast() == settings.getString(R.string.no_version) }
        // served returning false for getPath shows the app never asked the server after getting no
        // version.
        assertFalse(standIn.served("getPath"))
    }

    @Test
    fun aFailedDownloadGivesTheButtonsBack() {
        val offer = Intent(RuntimeEnvironment.getApplication(), FirmwareUpdateActivity::class.java)
            .putExtra("ota_down_file_path", "http://ota-server.example:19900/api/app/printerUpgrade/downloadFile?Id=LP620-STANDIN/V9.9.9.bin")
        // No printer is connected here; the Intent alone carries a download path for which the
        // server has no file.
        val update = Robolectric.buildActivity(FirmwareUpdateActivity::class.java, offer).setup().get()
        update.binding.sure.performClick()
        waitUntil { latestToast()?.contains("404") == true }
        assertEquals(View.VISIBLE, update.binding.clButtons.visibility)
    }
}
