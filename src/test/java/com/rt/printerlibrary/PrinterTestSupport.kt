package com.rt.printerlibrary

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.rt.printerlibrary.observer.OnDeviceConnectStatusListener
import org.robolectric.Shadows.shadowOf
import standin.StandInPrinter
import java.nio.file.Files
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Records what reaches PrintManager's connect-status listeners (posted to the main looper). */
class ConnectEvents : OnDeviceConnectStatusListener {
    /**
     * A thread-safe queue, because listener calls land while next() polls it.
     */
    private val events = LinkedBlockingQueue<String>()
    override fun onConnected() { events.add("connected") }
    override fun onDisconnect() { events.add("disconnected") }
    override fun onConnectFail() { events.add("connectFail") }

    /** The next event, idling the main looper while waiting; null after 10 s. */
    fun next(): String? = waitFor { events.poll(20, TimeUnit.MILLISECONDS) }
}

/** Runs check (idling the main looper) until it gives a value; null after 10 s. */
fun <T> waitFor(check: () -> T?): T? {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        // Robolectric's main looper runs posted work only when idled, so listener callbacks and UI
        // posts happen here.
        shadowOf(Looper.getMainLooper()).idle()
        check()?.let { return it }
        // The short sleep lets background threads move on between checks.
        Thread.sleep(20)
    }
    return null
}

/** The bytes of the printer's only job from offset from on, once they end with end (Latin-1 text). */
fun StandInPrinter.sent(from: Int, end: String): String = waitFor {
    // With no job yet, or more than one, it keeps waiting.
    jobs().singleOrNull()?.let { String(Files.readAllBytes(it), Charsets.ISO_8859_1) }
        ?.takeIf { it.length > from && it.endsWith(end) }?.substring(from)
} ?: error("no job ending with ${end.trim()}; jobs: ${jobs().map { Files.size(it) }}")

/** An 80 x 40 black-and-white test label: a frame, a diagonal band and a block. */
fun testLabel(): Bitmap {
    val w = 80
    val h = 40
    val px = IntArray(w * h) { i ->
        val x = i % w
        val y = i / w
        // Black pixels: the 1-pixel frame, a band of slope 2 where x - 2y is 0 to 5, and a 20 x 12
        // block at x 50-69, y 8-19.
        val black = x == 0 || y == 0 || x == w - 1 || y == h - 1 || (x - 2 * y) in 0..5 || (x in 50..69 && y in 8..19)
        if (black) Color.BLACK else Color.WHITE
    }
    return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { setPixels(px, 0, w, 0, 0, w, h) }
}

/** The black pixels of a bitmap, row by row. */
fun Bitmap.blackDots(): List<Boolean> = (0 until width * height).map { getPixel(it % width, it / width) == Color.BLACK }

/** The dots of a 1-bit raster (rows of rowBytes bytes, MSB first) as w x h, row by row. */
fun ByteArray.dots(w: Int, h: Int, oneIsDot: Boolean): List<Boolean> {
    // Rows are padded to whole bytes: w 80 gives 10 bytes; w 81 would give 11, with 7 padding
    // bits.
    val rowBytes = (w + 7) / 8
    require(size == rowBytes * h) { "raster of $size bytes for $w x $h" }
    return (0 until w * h).map { i ->
        val bit = (this[(i / w) * rowBytes + (i % w) / 8].toInt() shr (7 - (i % w) % 8)) and 1
        (bit == 1) == oneIsDot
    }
}
