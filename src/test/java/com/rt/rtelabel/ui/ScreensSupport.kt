/*
 * Helpers shared by the screen tests: the test application, the grants and settings of a ready
 * phone, nearby Bluetooth devices and their discovery broadcasts, and a printer wired to the
 * Bluetooth socket. Finders wait through waitFor until a popup, started intent, view or row turns
 * up. Tap helpers idle the main looper afterwards, so the work a tap posts has run before the
 * caller checks. The last helpers open Home's search screen, read its printer list and read back
 * the saved device config.
 */
package com.rt.rtelabel.ui

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.rt.rtelabel.R
import com.rt.rtelabel.models.DeviceConfigBean
import com.rt.rtelabel.ui.fragment.HomeFragment
import com.rt.rtelabel.ui.fragment.SearchDeviceFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.rt.rtelabel.server.waitFor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.StandInPrinter
import java.time.Duration
import java.util.UUID

/**
 * A getter, since Robolectric makes a new application for each test.
 */
val app: Application get() = RuntimeEnvironment.getApplication()

/** What a user has allowed on a phone with location on: Bluetooth, location and camera. */
fun allowAll() {
    shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA
    )
    shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    // The adapter is switched on as well, so screens that check permissions, location and
    // Bluetooth all find them ready.
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
}

/** Runs the main looper's clock on by ms (posted delays). */
fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** A Bluetooth device nearby of the given major class (a printer is IMAGING). */
fun nearby(mac: String, name: String, major: Int = BluetoothClass.Device.Major.IMAGING): BluetoothDevice =
    BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac).also {
        shadowOf(it).setName(name)
        // BluetoothClass has no public constructor taking the class bits, so its int constructor
        // is called by reflection.
        shadowOf(it).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass::class.java, ClassParameter.from(Int::class.javaPrimitiveType, major)))
    }

/** The stand-in printer answers on the app's Bluetooth socket (Robolectric gives every RFCOMM request the same one). */
fun StandInPrinter.onBluetooth(device: BluetoothDevice): StandInPrinter = apply {
    // The standard Serial Port Profile UUID; the shadow socket's output sink (what the app writes)
    // and input feeder (what the app reads) are handed to relay.
    val socket = shadowOf(device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
    relay(socket.outputStreamSink, socket.inputStreamFeeder)
}

/** What Android's Bluetooth service broadcasts while discovering: each device found, then (finished) the end. */
fun discovery(vararg found: BluetoothDevice, finished: Boolean = false) {
    found.forEach { app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, it)) }
    if (finished) app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))
    // Idles so the app's receivers have handled every broadcast before the caller looks.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The popup (XPopup stand-in: a view in its own dialog) now showing, if any. */
fun shownPopup(): BasePopupView? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    ?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? BasePopupView

inline fun <reified T : BasePopupView> popup(): T = waitFor { shownPopup() as? T }

/** The next activity the app asked for, from any of its activities or the application. */
fun nextStarted(): Intent = waitFor { shadowOf(app).nextStartedActivity }

/** The shown view under root whose text is text. */
fun View.withText(text: String): View = waitFor { findShown(this) { it is TextView && it.text.toString() == text } }

/**
 * Depth first in child order, parents before children; a hidden view and everything under it are
 * skipped, so the first shown match in the tree is returned.
 */
fun findShown(v: View, match: (View) -> Boolean): View? = when {
    !v.isShown -> null
    match(v) -> v
    v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findShown(v.getChildAt(it), match) }
    else -> null
}

/** Taps the row of a RecyclerView that shows text (the row itself, as a user's tap reaches the item listener). */
fun RecyclerView.tapRow(text: String) {
    val row = waitFor { (0 until childCount).map { getChildAt(it) }.firstOrNull { findShown(it) { v -> v is TextView && v.text.toString() == text } != null } }
    row.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps this view where a user would: the nearest view up the tree that takes taps. */
fun View.tapUp() {
    var v: View = this
    // Climbs one parent at a time; if nothing up to the root has a click listener, the cast of the
    // root's non-View parent throws.
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Home's printer button (or the model button, R.id.searchDevice) opens the search screen. */
fun MainActivity.openSearch(button: Int = R.id.llConnect): SearchDeviceActivity {
    supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView().requireViewById<View>(button).performClick()
    // The search screen is built from the intent Home started, so it gets Home's extras.
    return Robolectric.buildActivity(SearchDeviceActivity::class.java, nextStarted()).setup().visible().get()
}

fun SearchDeviceActivity.searchPage(): View = supportFragmentManager.fragments.filterIsInstance<SearchDeviceFragment>().single().requireView()

/** The printers the search page lists. */
fun View.listed(): List<String> = requireViewById<RecyclerView>(R.id.recycleView).let { l -> (0 until l.childCount).map { (l.getChildAt(it) as TextView).text.toString() } }

/** The device config as saved, as the app reads it when it starts. */
fun savedConfig(): DeviceConfigBean = Gson().fromJson(SPUtils.getInstance().getString("device_config"), DeviceConfigBean::class.java)
