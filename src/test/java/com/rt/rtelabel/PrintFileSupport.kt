package com.rt.rtelabel

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.enumerate.ConnectStateEnum
import com.rt.printerlibrary.ipscan.IpNetSearch
import com.rt.rtelabel.db.DBManager
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.CmdType
import com.rt.rtelabel.server.latestToast
import com.rt.rtelabel.ui.app
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInPrinter
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration

/** Runs the main looper on (its clock too) until check gives a value; work of other threads arrives meanwhile. */
fun <T> until(what: String, check: () -> T?): T {
    // The 30-second limit is wall time. Each turn also moves the main looper's clock 50 ms, so
    // delayed posts on the main thread still run while the test waits.
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        check()?.let { return it }
        // The short sleep lets other threads (socket, database) make progress and post back
        // between checks.
        Thread.sleep(10)
    }
    throw AssertionError("timed out waiting for $what")
}

/** Files the tests hand to the app as a document picker or a sharing app does: content://TestFiles.AUTHORITY/<name>. */
class TestFiles : ContentProvider() {
    override fun onCreate() = true
    /**
     * Only the last path segment names the file. A URI with no path fails the `!!`.
     */
    private fun file(uri: Uri) = File(dir, uri.lastPathSegment!!)
    /**
     * The same one-row name-and-size cursor is returned whatever projection is asked for. That is
     * all an OpenableColumns reader looks up.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file(uri).name, file(uri).length())) }
    /**
     * The mode is ignored, so files are always opened read-only.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Any name not ending in ".pdf" is typed as PNG.
     */
    override fun getType(uri: Uri) = if (uri.toString().endsWith(".pdf")) "application/pdf" else "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "com.rt.rtelabel.testfiles"
        /**
         * One temporary directory is created lazily and shared by every test in the JVM. Putting
         * the same name twice overwrites the file.
         */
        val dir: File by lazy { Files.createTempDirectory("testfiles").toFile() }

        /** Registers the provider and saves bytes as name in it. */
        fun put(name: String, bytes: ByteArray): Uri {
            // The provider is registered on every put, so a test that only calls put finds the
            // authority resolvable.
            Robolectric.setupContentProvider(TestFiles::class.java, AUTHORITY)
            File(dir, name).writeBytes(bytes)
            return Uri.parse("content://$AUTHORITY/$name")
        }

        fun png(name: String, bitmap: Bitmap): Uri =
            put(name, java.io.ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())

        /** A PDF of 100 x 150 mm pages, each with a black bar: page n's bar at the n-th of `pages` columns. */
        fun pdf(name: String, pages: Int): Uri {
            val out = java.io.ByteArrayOutputStream()
            PDDocument().use { doc ->
                for (n in 0 until pages) {
                    // 283 x 425 points is 100 x 150 mm at 72 points per inch (100 / 25.4 * 72 ≈
                    // 283).
                    val page = PDPage(PDRectangle(283f, 425f))
                    doc.addPage(page)
                    // Each bar is 283 / pages wide and full height. With 2 pages, page 0's bar
                    // spans 0 to 141.5 and page 1's spans 141.5 to 283.
                    PDPageContentStream(doc, page).use { it.addRect(283f / pages * n, 0f, 283f / pages, 425f); it.fill() }
                }
                doc.save(out)
            }
            return put(name, out.toByteArray())
        }
    }
}

/** A w x h image: black where black(x, y), grey (value grey) elsewhere when grey is set, else white. */
fun image(w: Int, h: Int, grey: Int? = null, black: (Int, Int) -> Boolean): Bitmap {
    val other = grey?.let { Color.rgb(it, it, it) } ?: Color.WHITE
    // Pixels are row-major: index it is x = it % w, y = it / w.
    val px = IntArray(w * h) { if (black(it % w, it / w)) Color.BLACK else other }
    return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888)
}

/** Waits for the seeded paper sizes, which the crop screen needs at start. */
fun paperSizesReady() = until("paper sizes") { runBlocking { DBManager.db.paperSize().getPaperSizeList() }.takeIf { it.isNotEmpty() } }

/** A stand-in printer on 127.0.0.1 (a free port), PrintManager connected to it over Wi-Fi, the device config set to cmd. */
fun connectPrinter(dir: Path, cmd: CmdType): StandInPrinter {
    // The device config must already be loaded, or the `!!` fails. It is set before connecting so
    // the jobs sent use cmd.
    CacheManager.getInstance().deviceConfig.get()!!.cmdType = cmd
    // Port 0 picks a free port; port() reads the port actually bound.
    val printer = StandInPrinter(dir, -1).start(0)
    PrintManager.instance.connectDevice(IpNetSearch.DeviceBean().apply { deviceIp = "127.0.0.1"; devicePort = printer.port() })
    // The connection comes up asynchronously, so this waits for isConnected before any print.
    until("connected") { PrintManager.instance.isConnected.takeIf { it } }
    return printer
}

fun disconnect(printer: StandInPrinter?) {
    PrintManager.instance.disConnect()
    printer?.stop()
    // Waiting for NoConnect keeps the next test's connect from seeing this one's state.
    until("disconnected") { PrintManager.instance.getPrinter().connectState.takeIf { it == ConnectStateEnum.NoConnect } }
}

/** All the bytes the printer has received, as Latin-1 text. */
fun StandInPrinter.received(): String = jobs().joinToString("") { String(Files.readAllBytes(it), Charsets.ISO_8859_1) }

/** Waits until the screen reports the print done (its toast), then gives what the printer received since `from` chars (once it ends with end). */
fun StandInPrinter.printed(from: Int, end: String = ""): String {
    val done = app.getString(R.string.print_complete)
    until("print complete") { latestToast()?.takeIf { it == done } }
    // Clearing the toasts makes the next printed() wait for a new "print complete" rather than
    // this one.
    ShadowToast.reset()
    // from counts chars, which equal bytes here. end keeps a half-written job from being returned
    // (CPCL jobs end with "PRINT\r\n").
    return until("the job's end") { received().substring(from).takeIf { it.endsWith(end) } }
}

/** A label's dots (true = black) as the TSPL BITMAP command of the stand-in SDK sends them (a 0 bit is a dot). */
class Dots(val w: Int, val h: Int, private val dot: BooleanArray) {
    /**
     * Counts the black dots in the x by y rectangle. The index is r * w + x.
     */
    fun count(x: IntRange = 0 until w, y: IntRange = 0 until h) = y.sumOf { r -> x.count { dot[r * w + it] } }

    companion object {
        /** Each label of a TSPL job, in order. */
        fun tspl(job: String): List<Dots> = job.split("BITMAP ").drop(1).map { part ->
            val head = part.split(",", limit = 6)
            val rowBytes = head[2].toInt()
            val h = head[3].toInt()
            val raster = head[5].toByteArray(Charsets.ISO_8859_1)
            // Bits are read most significant first, and a 0 bit is black. Only rowBytes * h bytes
            // are read, so text after the raster is ignored. For example, rowBytes 100 gives w =
            // 800.
            Dots(rowBytes * 8, h, BooleanArray(rowBytes * 8 * h) { i -> (raster[i / 8].toInt() shr (7 - i % 8)) and 1 == 0 })
        }
    }
}

/** The activity the app asked for last, started as Android would start it, set up and shown. */
fun <A : Activity> startedNext(type: Class<A>): A {
    // Each poll takes the intent off the queue, so an earlier start of another class is dropped.
    val intent: Intent = until("${type.simpleName} started") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name } }
    // A new instance is built from that intent; Robolectric does not launch started activities
    // itself.
    return Robolectric.buildActivity(type, intent).setup().visible().get()
}
