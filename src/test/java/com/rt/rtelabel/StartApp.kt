package com.rt.rtelabel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rt.rtelabel.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInPrinter
import standin.StandInServer
import java.io.File
import java.time.Duration

/**
 * The start command (README): `mvn -B test -Dtest=StartApp`. Brings up the stand-in printer (TCP 9100,
 * discovery on UDP 1460) and the stand-in server (the JVM's HTTP proxy points at it), starts the
 * manifest's launcher activity as Android does, follows it to the main screen, prints what that
 * screen shows and saves a picture of it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.PHONE)
class StartApp {

    @Test
    fun startsAtTheMainScreenWithHomesTiles() {
        // By default the printer uses TCP 9100 and discovery on UDP 1460.
        val printer = StandInPrinter().start()
        val server = StandInServer().start(0)
        // The server takes a free port, and the JVM's HTTP proxy port is pointed at it.
        System.setProperty("http.proxyPort", server.port().toString())
        // finally stops both even when an assertion fails, so their ports are released.
        try {
            val main = start()
            val texts = visibleTexts(main.window.decorView)
            println("---- main screen (${main.javaClass.name}) ----")
            texts.forEach { println(it) }
            saveScreen(main, File("target/main-screen.png"))
            println("---- picture: target/main-screen.png ----")

            // The tiles are checked after the picture is saved, so the picture exists even when
            // one is missing.
            for (tile in listOf(R.string.new_label, R.string.scan_print, R.string.print_file, R.string.print_bitmap, R.string.main_home, R.string.main_mine)) {
                assertTrue(main.getString(tile), main.getString(tile) in texts)
            }
        } finally {
            server.stop()
            printer.stop()
        }
    }

    companion object {
        /** The screen the app is run on: a phone's. */
        const val PHONE = "w400dp-h800dp-xhdpi"

        /** The launcher intent through SplashActivity to the MainActivity it starts, that one set up and shown. */
        fun start(): MainActivity {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            assertEquals(SplashActivity::class.java.name, launch.component!!.className)
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
            // One second of looper clock lets the splash's start of MainActivity run; the
            // assertions below expect it within that second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val next: Intent = shadowOf(splash).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            assertTrue(splash.isFinishing)
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
            // Runs what setup queued on the main thread before the screen is read.
            shadowOf(Looper.getMainLooper()).idle()
            return main
        }

        /** The texts of the shown TextViews under root, in tree order. */
        fun visibleTexts(root: View): List<String> = when {
            // Hidden subtrees and blank texts are left out.
            !root.isShown -> emptyList()
            root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
            root is ViewGroup -> (0 until root.childCount).flatMap { visibleTexts(root.getChildAt(it)) }
            else -> emptyList()
        }

        fun saveScreen(activity: Activity, file: File) {
            val decor = activity.window.decorView
            // The decor must be laid out (visible()); a zero width makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            // Creates target/ if it is missing.
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
