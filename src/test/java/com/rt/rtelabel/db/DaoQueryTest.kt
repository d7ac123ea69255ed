/*
 * Exercises the history and paper-size DAOs of the app's database through DBManager.db, each test
 * inside runBlocking. The setup step waits for the app's seeded paper sizes, then empties both
 * tables, so each test's counts and orders come only from its own inserts.
 */
package com.rt.rtelabel.db

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DaoQueryTest {

    @Before
    fun emptyTables() = runBlocking {
        // the app seeds the preset paper sizes off the main thread as it starts: let it finish first
        val end = System.currentTimeMillis() + 10_000
        // Polls every 50 ms, for up to 10 seconds, until at least five paper sizes exist; clearing
        // earlier could let the seeding add its rows after the clean.
        while (DBManager.db.paperSize().getPaperSizeList().size < 5 && System.currentTimeMillis() < end) Thread.sleep(50)
        DBManager.db.paperSize().cleanAll()
        DBManager.db.history().cleanAll()
    }

    @Test
    fun historyRowsAreKeyedByCacheUri() = runBlocking {
        val history = DBManager.db.history()
        history.insert(
            PrintHistoryEntity("a.pdf", "1 KB", "content://a", "file:///cache/a.pdf", 1),
            PrintHistoryEntity("b.pdf", "2 KB", "content://b", "file:///cache/b.pdf", 2)
        )
        // This row has the same cache uri as a.pdf: the list stays at two rows and the lookup by
        // that uri returns a2.pdf, so that row is replaced.
        history.insert(PrintHistoryEntity("a2.pdf", "3 KB", "content://a2", "file:///cache/a.pdf", 3))
        assertEquals(2, history.getPrintHistoryList().size)
        assertEquals("a2.pdf", history.getPrintHistoryByUri("file:///cache/a.pdf")!!.fileName)

        val b = history.getPrintHistoryByUri("file:///cache/b.pdf")!!
        b.time = 42
        history.update(b)
        assertEquals(42L, history.getPrintHistoryFlowList().first().first { it.fileName == "b.pdf" }.time)

        history.del(listOf(b))
        assertNull(history.getPrintHistoryByUri("file:///cache/b.pdf"))
        assertEquals(listOf("a2.pdf"), history.getPrintHistoryList().map { it.fileName })
    }

    @Test
    fun paperSizesKeepInsertOrderAndTakeUpdatesAndDeletes() = runBlocking {
        val paper = DBManager.db.paperSize()
        val ids = paper.insert(listOf(PaperSizeEntity(2.0, 1.0, 50, 25), PaperSizeEntity(3.0, 2.0, 76, 50)))
        paper.insert(arrayOf(PaperSizeEntity(1.0, 1.0, 25, 25)))
        // The order follows insertion: 50 and 76 from the list insert, then 25 from the array
        // insert.
        assertEquals(listOf(50, 76, 25), paper.getPaperSizeList().map { it.paperWidthMM })

        val second = paper.getPaperSizeItem(ids[1].toInt())!!
        second.index = 0
        paper.update(second)
        assertEquals(0, paper.getPaperSizeItem(ids[1].toInt())!!.index)

        // Once the 76 mm row is deleted, the flow's first emission lists 50, then 25.
        paper.del(second)
        assertNull(paper.getPaperSizeItem(ids[1].toInt()))
        assertEquals(listOf(50, 25), paper.getPaperSizeFlowList().first().map { it.paperWidthMM })
    }
}
