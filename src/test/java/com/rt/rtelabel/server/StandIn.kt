package com.rt.rtelabel.server

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

/**
 * Runs the stand-in server (stubs/standin) for one test over a copy of its data folder, which the
 * test may edit, and points the JVM's HTTP proxy setting at it (a free port, so parallel builds
 * don't meet).
 */
class StandInServerRule : ExternalResource() {
    lateinit var server: StandInServer
    lateinit var data: Path

    override fun before() {
        data = Files.createTempDirectory("standin-data")
        val src = Paths.get("stubs/standin/data")
        // Tests delete folders of this copy, never of stubs/standin/data. Files.walk lists a
        // folder before its contents, so each folder exists before files are copied into it.
        Files.walk(src).use { s ->
            s.forEach { p ->
                val t = data.resolve(src.relativize(p).toString())
                if (Files.isDirectory(p)) Files.createDirectories(t) else Files.copy(p, t)
            }
        }
        // A new process on a device: utilcode (AppUtils.installApp, ToastUtils) must see this test's
        // Application, not the one an earlier test of the same JVM started with.
        Utils.init(RuntimeEnvironment.getApplication())
        // Port 0 lets the system pick a free port, which is then read back for the proxy setting.
        server = StandInServer(data).start(0)
        // HTTP clients that honour these JVM properties send their plain-HTTP requests to this
        // server, whatever host the URL names.
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port().toString())
    }

    override fun after() {
        // The server is stopped before its data folder is deleted, so no request is answered from
        // half-deleted files.
        server.stop()
        data.toFile().deleteRecursively()
    }

    /** A file of the data folder, its parent folders made. */
    fun file(relative: String): Path = data.resolve(relative).also { Files.createDirectories(it.parent) }

    /** Whether a request whose line contains [part] has been answered. */
    fun served(part: String) = server.requests().any { it.contains(part) }
}

/** Runs the main looper until [what] gives a value (HTTP and printer replies arrive from other threads). */
fun <T> waitFor(timeoutMs: Long = 10_000, what: () -> T?): T {
    // The deadline is checked only after what() has run, so a value that is ready on the last pass
    // still counts.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        // A null result keeps waiting; an exception thrown by what() ends the wait and fails the
        // test.
        what()?.let { return it }
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
        Thread.sleep(20)
    }
}

fun waitUntil(timeoutMs: Long = 10_000, cond: () -> Boolean) {
    // Unit is only a non-null marker for a condition that holds.
    waitFor(timeoutMs) { if (cond()) Unit else null }
}

/** Runs the main looper for a while: for checking that nothing follows. */
fun settle(ms: Long = 500) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The text of the last toast shown (utilcode's ToastUtils puts it in a view of its own). */
fun latestToast(): String? {
    val toast = ShadowToast.getLatestToast() ?: return null
    // The recorded text is empty when the toast shows a view of its own; then the first TextView
    // in that view is read.
    ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }?.let { return it }
    fun find(v: View?): String? = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    return find(toast.view)
}
