package com.rt.rtelabel

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.rt.rtelabel.db.DBManager
import com.rt.rtelabel.ex.CmdType
import com.rt.rtelabel.server.latestToast
import com.rt.rtelabel.ui.PrintDocumentActivity
import com.rt.rtelabel.ui.PrintHistoryActivity
import com.rt.rtelabel.ui.SearchDeviceActivity
import com.rt.rtelabel.ui.allowAll
import com.rt.rtelabel.ui.popup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.StandInPrinter

/** A PDF from storage (the document screen's picker), then from the PDF history, printed page by page; the history managed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrintFileTest {
    @get:Rule
    val dir = TemporaryFolder()
    private var printer: StandInPrinter? = null

    @Before
    fun ready() {
        // The crop screen needs the seeded paper sizes when it opens.
        paperSizesReady()
    }

    @After
    fun tearDown() = disconnect(printer)

    /** The document screen as the PDF tile opens it: "local file", the picker answers with uri, the crop screen follows. */
    private fun pickPdf(uri: android.net.Uri): CropImagesActivity {
        val docs = Robolectric.buildActivity(PrintDocumentActivity::class.java).setup().visible().get()
        val grid = docs.findViewById<RecyclerView>(R.id.recycleView)!!
        // The "local file" tile is found by its label, not its position. Every tile must be laid
        // out, or the `!!` fails.
        val local = (0 until grid.adapter!!.itemCount).first { grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(R.id.webName)!!.text == docs.getString(R.string.local_file) }
        grid.findViewHolderForAdapterPosition(local)!!.itemView.performClick()
        val picker = shadowOf(docs).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Answers as a document picker would: RESULT_OK with the content URI as data.
        shadowOf(docs).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        return startedNext(CropImagesActivity::class.java)
    }

    /** The crop screen's print button, then the print screen as it opens. */
    private fun toPrint(crop: CropImagesActivity): PrintActivity {
        // The print button is pressed only once at least one page is rendered.
        until("pages") { crop.bitmapCropList.takeIf { it.isNotEmpty() } }
        crop.binding.print.performClick()
        return startedNext(PrintActivity::class.java)
    }

    @Test
    fun aTwoPagePdfPrintsAsTwoTsplLabelsAndIsKeptInTheHistory() {
        printer = connectPrinter(dir.newFolder().toPath(), CmdType.TSPL)
        val crop = pickPdf(TestFiles.pdf("two-pages.pdf", 2))
        assertEquals(2, until("two pages") { crop.bitmapCropList.takeIf { it.size == 2 } }.size)

        val print = toPrint(crop)
        print.binding.addEndPosition.performClick() // pages 1 to 2
        print.binding.tvPrint.performClick()
        // The printer is new, so everything it received belongs to this job.
        val labels = Dots.tspl(printer!!.printed(0))
        assertEquals(2, labels.size)
        // 100 x 150 mm at 8 dots/mm; page 1's bar is on the left, page 2's on the right
        assertEquals(800 to 1200, labels[0].w to labels[0].h)
        // Page 1's bar covers dots 0 to 400 (141.5 of 283 points). The 390 to 410 gap tolerates
        // blur at the edge from scaling.
        assertTrue(labels[0].count(0 until 390) > 0 && labels[0].count(410 until 800) == 0)
        assertTrue(labels[1].count(0 until 390) == 0 && labels[1].count(410 until 800) > 0)

        val history = runBlocking { DBManager.db.history().getPrintHistoryList() }
        assertEquals(listOf("two-pages.pdf"), history.map { it.fileName })
    }

    @Test
    fun thePageRangeChoosesWhatIsPrintedAndTheHistoryReprintsInZpl() {
        printer = connectPrinter(dir.newFolder().toPath(), CmdType.ZPL)
        toPrint(pickPdf(TestFiles.pdf("range.pdf", 3))).apply {
            binding.addEndPosition.performClick()
            binding.addStartPosition.performClick() // pages 2 to 2
            binding.tvPrint.performClick()
        }
        val first = printer!!.printed(0)
        // Each ZPL label ends with one ^XZ, so the split size minus 1 counts labels.
        assertEquals(1, first.split("^XZ").size - 1)

        // the history lists the file; a tap opens it again, all three pages print
        val history = Robolectric.buildActivity(PrintHistoryActivity::class.java).setup().visible().get()
        val list = history.findViewById<RecyclerView>(R.id.recycleView)!!
        until("history row") { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        toPrint(startedNext(CropImagesActivity::class.java)).apply {
            binding.addEndPosition.performClick()
            // The end page starts at 1; two clicks raise it to 3.
            binding.addEndPosition.performClick()
            binding.tvPrint.performClick()
        }
        // The offset skips the bytes of the first job.
        val again = printer!!.printed(first.length)
        assertEquals(3, again.split("^XZ").size - 1)
        assertTrue(again, again.startsWith("^XA"))
        // page 2 alone was sent first: the same bytes as the second label of the reprint
        assertEquals(first, again.split("^XZ\r\n")[1] + "^XZ\r\n")

        // managed: the row chosen and deleted after the question, the history is empty
        history.binding.topBarView.findViewById<android.view.ViewGroup>(R.id.rlRightContent)!!.getChildAt(0).performClick()
        until("history row") { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        history.binding.del.performClick()
        popup<com.rt.rtelabel.dialog.ConfirmDialog>().findViewById<android.view.View>(R.id.sure)!!.performClick()
        until("history emptied") { runBlocking { DBManager.db.history().getPrintHistoryList() }.takeIf { it.isEmpty() } }
    }

    @Test
    fun aBrokenPdfIsReportedAndPrintingWhileDisconnectedOpensTheSearchScreen() {
        // A PDF header with no body, so opening fails after the picker hands it over.
        val crop = pickPdf(TestFiles.put("broken.pdf", "%PDF-1.4 not really".toByteArray()))
        until("failure toast") { latestToast()?.takeIf { it == crop.getString(R.string.failed_to_open_document) } }
        assertTrue(crop.bitmapCropList.isEmpty())

        allowAll()
        val print = toPrint(pickPdf(TestFiles.pdf("one.pdf", 1)))
        // No printer was connected in this test, so printing leads to the search screen.
        print.binding.tvPrint.performClick()
        startedNext(SearchDeviceActivity::class.java)
    }
}
