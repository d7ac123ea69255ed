/*
 * Opens each printer-settings dialog on a bare AppCompatActivity, connects PrintManager to a
 * StandInPrinter on a local port and compares the bytes the printer stored against the expected
 * commands. One connection keeps writing into the same job file, so each check waits for the
 * running byte total and slices off the earlier commands by their hex width. Taps and list picks
 * go through small extension helpers that idle the main looper. The list and alert dialogs are
 * checked through the callbacks they hand the pick to.
 */
package com.rt.rtelabel.dialog

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.lxj.xpopup.core.BasePopupView
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView
import com.rt.printerlibrary.ConnectEvents
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.ipscan.IpNetSearch
import com.rt.rtelabel.R
import com.rt.rtelabel.disconnect
import com.rt.rtelabel.edit.utils.AlertDialogUtils
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.models.PaperSizeBean
import com.rt.rtelabel.printhelp.LabelPrintHelp
import com.rt.rtelabel.printhelp.OPERTETYPE
import com.rt.rtelabel.server.latestToast
import com.rt.rtelabel.server.settle
import com.rt.rtelabel.server.waitFor
import com.rt.rtelabel.server.waitUntil
import com.rt.rtelabel.ui.findShown
import com.rt.rtelabel.ui.listed
import com.rt.rtelabel.ui.popup
import com.rt.rtelabel.ui.tapRow
import java.nio.file.Files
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInPrinter

/** The printer hardware dialogs write their commands to the stand-in printer; the list dialogs hand back the pick. */
@RunWith(RobolectricTestRunner::class)
class HardwareDialogsTest {
    @get:Rule val dir = TemporaryFolder()
    private var printer: StandInPrinter? = null
    private val pm get() = PrintManager.instance
    private lateinit var activity: AppCompatActivity

    @Before fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After fun stop() = disconnect(printer)

    private fun connect(): StandInPrinter {
        // start(0) followed by port() gives the device bean whatever port the printer ended up
        // listening on.
        val p = StandInPrinter(dir.newFolder().toPath(), -1).start(0).also { printer = it }
        val events = ConnectEvents().also { pm.addOnDeviceConnectListener(it) }
        pm.connectDevice(IpNetSearch.DeviceBean().apply { deviceIp = "127.0.0.1"; devicePort = p.port() })
        assertEquals("connected", events.next())
        // The listener is removed once the connection is made, so it does not stay registered on
        // the shared PrintManager.
        pm.remove(events)
        return p
    }

    /** Everything the printer got, in hex, once it holds at least n bytes. */
    private fun StandInPrinter.hex(n: Int): String = waitFor {
        // A single job file is expected for the whole connection. waitFor keeps polling while that
        // file is missing or shorter than n bytes, so callers pass the running total, not the size
        // of the latest command.
        jobs().singleOrNull()?.let { Files.readAllBytes(it) }?.takeIf { it.size >= n }
    }.joinToString(" ") { "%02X".format(it) }

    /**
     * The main looper is idled after showImp and after each tap, so whatever they post has run
     * before the next check.
     */
    private fun <T : BasePopupView> T.shown(): T = apply { showImp(); shadowOf(Looper.getMainLooper()).idle() }
    private fun View.tap(id: Int) { findViewById<View>(id)!!.performClick(); shadowOf(Looper.getMainLooper()).idle() }
    /**
     * type sets the text without idling, because only the tap that follows has to act on it.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    /** Picks the entry showing text in the bottom list now showing, which then closes. */
    private fun pick(text: String) = popup<BaseBottomListDialog<*>>().let {
        // Waiting for the list to close stops the next pick from finding this list still on
        // screen.
        it.findViewById<RecyclerView>(R.id.recycleView)!!.tapRow(text); waitUntil { !it.isShow }
    }
    private fun View.choose(row: Int, text: String) { tap(row); pick(text) }

    @Test
    fun userSettingsSendBeepCommandTypeWidthAndReset() {
        val p = connect()
        val d = UserSettingDialog(activity).shown()
        d.choose(R.id.llBeep, "On")
        d.tap(R.id.tvBeepSet)
        assertEquals("1F 1B 1A 01 02 00 01", p.hex(7))
        d.choose(R.id.llCmdType, "ESC/POS")
        d.tap(R.id.tvCmdTypeSet)
        // Each byte takes three characters in the hex text, so substring(21) drops the first
        // 7-byte command and leaves the second.
        assertEquals("1F 1B 1A 01 02 03 01", p.hex(14).substring(21))
        d.type(R.id.etWidth, "99999999999") // too long for a width: refused, nothing sent
        d.tap(R.id.tvWidthSet)
        assertEquals(activity.getString(R.string.input_width), latestToast())
        d.type(R.id.etWidth, "80")
        d.tap(R.id.tvWidthSet)
        // 50 is 80 in hex. Reading 21 bytes and cutting 42 characters also shows that the refused
        // width added nothing, since otherwise these would be the wrong bytes.
        assertEquals("1F 1B 1A 01 02 04 50", p.hex(21).substring(42))
        d.tap(R.id.reset)
        // The 6-byte reset follows the 21 bytes already checked and brings the total to 27.
        assertEquals("1F 1B 1A 01 01 01", p.hex(27).substring(63))
        waitUntil { !d.isShow }
        assertEquals(activity.getString(R.string.successfully), latestToast())
    }

    @Test
    fun ipSettingsRefuseAnIpWithoutFourPartsThenTurnDhcpOffAndSendTheTypedAddresses() {
        val p = connect()
        val d = IpSettingDialog(activity).shown()
        d.type(R.id.etIp, "10.1.2"); d.type(R.id.etMask, "255.255.255.0"); d.type(R.id.etGateway, "10.1.2.254"); d.type(R.id.etPort, "9100")
        d.tap(R.id.set)
        settle()
        assertEquals(activity.getString(R.string.ip_hint), latestToast())
        assertTrue(d.isShow)
        // The job file exists from the connection but holds 0 bytes, which shows the three-part
        // address sent nothing, not even the DHCP-off command.
        assertEquals(0L, Files.size(p.jobs().single()))

        d.type(R.id.etIp, "10.1.2.3")
        d.tap(R.id.set)
        // The two commands are 4 and 20 bytes, so the job is awaited at 24. In ip, 0A 01 02 03, FF
        // FF FF 00 and 0A 01 02 FE are the typed address, mask and gateway, and 8C 23 is 0x238C =
        // 9100.
        val dhcpOff = "1F 1B 1A 00"
        val ip = "1F 1B 1A 06 03 0E 0A 01 02 03 FF FF FF 00 0A 01 02 FE 8C 23" // port 9100 low byte first
        // LabelPrintHelp sends each command from a thread of its own, so the two may arrive either way round
        assertTrue(p.hex(24) in listOf("$dhcpOff $ip", "$ip $dhcpOff"))
        waitUntil { !d.isShow }

        // This is a fresh dialog: choosing Enable sends only the four bytes 1F 1B 1A 01, taking
        // the total to 28, so 72 characters are cut for the 24 bytes before it.
        val dhcp = IpSettingDialog(activity).shown()
        dhcp.choose(R.id.llEnable, "Enable")
        dhcp.tap(R.id.set)
        assertEquals("1F 1B 1A 01", p.hex(28).substring(72))
    }

    @Test
    fun bluetoothNameAndPinAreSentAndAWrongPinLengthIsRefused() {
        val p = connect()
        val d = BluetoothSettingDialog(activity).shown()
        d.type(R.id.etBlueName, "Shop-1"); d.type(R.id.etPinCode, "123456") // Android (the first entry) takes 4 characters
        d.tap(R.id.set)
        assertEquals(activity.getString(R.string.tip_password_must_contain_four_characters), latestToast())
        assertTrue(d.isShow)

        // Switching the type to ios lets the same six-character PIN through. The length byte 0E is
        // 6 + 6 + 2 = 14, for the six-byte PIN and the six-byte name.
        d.choose(R.id.llDeviceType, "ios")
        d.tap(R.id.set)
        // 0A, 0 for iOS, length of PIN + name + 2, 01, the PIN, the name's length, the name
        assertEquals("1F 1B 1A 0A 00 0E 01 31 32 33 34 35 36 06 53 68 6F 70 2D 31", p.hex(20))
        waitUntil { !d.isShow }
    }

    @Test
    fun theCodePageCommandIsEmptyInTheCodeSoNothingIsSent() {
        val p = connect()
        val d = CharacterSettingDialog(activity).shown()
        // CHINESE is preselected, and picking BIG5 sets a current character whose code number is
        // 0xFE.
        assertEquals("CHINESE", d.tvCharacter.text.toString())
        d.choose(R.id.llCharacter, "BIG5")
        assertEquals(0xfe, d.currentCharacter.codeNum)
        d.tap(R.id.characterSet)
        // The operation type is still recorded as a code-page write, even though the job then
        // stays empty.
        assertEquals(OPERTETYPE.OPETATE_CODEPAGE, LabelPrintHelp.oprtetype)
        settle()
        assertEquals(0L, Files.size(p.jobs().single()))
    }

    @Test
    fun cropRatioAndPaperSizeHandThePickToTheirListener() {
        var ratio: Pair<Int, String>? = null
        // show takes a listener that is called with the picked row's position and item, and the
        // test keeps both to compare after the list closes.
        CropRatioDialog().show(activity) { position, item -> ratio = position to item.itemStr }
        assertEquals(listOf("2.25 x 1.25\"", "4 x 6\"", "Custom"), rows())
        pick("Custom")
        // Custom is the third row, so its position is 2.
        assertEquals(2 to "Custom", ratio)

        var size: PaperSizeBean? = null
        PaperSizeDialog().show(activity) { _, item -> size = item }
        assertEquals(listOf("4 x 6\"", "2.25 x 1.25\"", "2 x 1\"", "Custom"), rows())
        pick("4 x 6\"")
        // The 4 x 6" entry carries 100 and 150 as its pair.
        assertEquals("4 x 6\"" to (100 to 150), size!!.itemStr to size!!.pair)
    }

    /**
     * A list read too early may come back empty, so waitFor keeps asking until it has rows.
     */
    private fun rows(): List<String> = waitFor { popup<BaseBottomListDialog<*>>().listed().takeIf { it.isNotEmpty() } }

    /** Taps the latest dialog's button or menu row (QMUI's row takes the tap in performClick) whose text is text. */
    private fun tapText(text: String) {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        var v = waitFor { findShown(root) { it is TextView && it.text.toString() == text } }
        // The matching TextView may not take clicks itself. The walk goes up to the first ancestor
        // that has a click listener, or to a QMUI menu row, and clicks that view.
        while (!v.hasOnClickListeners() && v !is QMUIDialogMenuItemView) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun alertDialogsRunTheCallbackOfTheButtonPressed() {
        val calls = mutableListOf<String>()
        AlertDialogUtils.showIsSaveDialog(activity, object : AlertDialogUtils.DialogCallBack {
            override fun noSave() { calls += "noSave" }
            override fun save() { calls += "save" }
            override fun againReflect() { calls += "againReflect" }
        })
        val ask = ShadowDialog.getLatestDialog()
        tapText(activity.getString(R.string.save))
        assertEquals(listOf("save"), calls)
        // Pressing save runs only save() and also dismisses the dialog.
        assertFalse(ask.isShowing)

        AlertDialogUtils.showSelectDialog(activity, arrayOf("A", "B", "C"), "Pick") { calls += "item ${it}" }
        tapText("B")
        // B is the second item, so the callback gets index 1, and calls still holds the earlier
        // save.
        assertEquals(listOf("save", "item 1"), calls)
    }
}
