/*
 * Checks that the app seeds five preset paper sizes on its first start and does not seed them
 * again on a later start. The test waits for the presets, edits one and deletes another, then runs
 * the application's onCreate once more and expects both changes to remain.
 */
package com.rt.rtelabel.db

import com.rt.rtelabel.app.RTApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaperSizeSeedTest {

    /**
     * Polls every 50 ms for up to 10 s and returns the last list it read. A timeout therefore
     * shows up as a failed size assertion rather than as an exception.
     */
    private fun waitForRows(count: Int): List<PaperSizeEntity> = runBlocking {
        var list = DBManager.db.paperSize().getPaperSizeList()
        val end = System.currentTimeMillis() + 10_000
        while (list.size != count && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            list = DBManager.db.paperSize().getPaperSizeList()
        }
        list
    }

    @Test
    fun presetsAreSeededOnceAndLaterEditsSurviveARestart() {
        val app = RuntimeEnvironment.getApplication() as RTApp
        val seeded = waitForRows(5)
        assertEquals(
            listOf(100 to 150, 100 to 100, 78 to 120, 76 to 130, 76 to 100),
            seeded.map { it.paperWidthMM to it.paperHeightMM }
        )
        assertTrue(seeded.all { it.disableEdit })

        runBlocking {
            // copy only carries constructor properties, so the id is set again. Without it, update
            // would not match the stored row.
            val edited = seeded[0].copy(index = 4).also { it.id = seeded[0].id }
            DBManager.db.paperSize().update(edited)
            DBManager.db.paperSize().del(seeded[4])
        }
        // Running onCreate again plays the app starting anew. If it seeded again, the later wait
        // would see five rows instead of four.
        app.onCreate()
        Thread.sleep(500)
        val after = waitForRows(4)
        assertEquals(4, after.size)
        assertEquals(4, after.first { it.id == seeded[0].id }.index)
    }
}
