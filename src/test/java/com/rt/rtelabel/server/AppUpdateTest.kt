/*
 * Checks the update check that MainActivity makes against a local test server. serve lays out one
 * package file and one remark file for each version, and each test watches which activity gets
 * started. An offer opens AppUpdateActivity, whose confirm button downloads the package into the
 * cache folder and starts the installer with an ACTION_VIEW intent. No newer version, an unknown
 * app and a failed download each leave no activity started.
 */
package com.rt.rtelabel.server

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.rt.rtelabel.R
import com.rt.rtelabel.ui.AppUpdateActivity
import com.rt.rtelabel.ui.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    @get:Rule
    val standIn = StandInServerRule()

    /**
     * Versions are built relative to the installed version code, so the tests hold whatever number
     * the build carries.
     */
    private val current = AppUtils.getAppVersionCode()

    /** The server's packages of the app: one <versionCode>.apk (and its remark) each. */
    private fun serve(vararg versions: Int) {
        // Removes the packages of earlier calls so that only the versions given here are served.
        standIn.data.resolve("apps/RTElabel").toFile().deleteRecursively()
        for (v in versions) {
            Files.writeString(standIn.file("apps/RTElabel/$v.apk"), "package $v")
            Files.writeString(standIn.file("apps/RTElabel/$v.txt"), "what is new in $v")
        }
    }

    @Test
    fun theNewestVersionIsOfferedDownloadedAndHandedToTheInstaller() {
        serve(current + 9, current + 10) // the highest number, not the last name
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val offer = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(AppUpdateActivity::class.java.name, offer.component?.className)
        assertEquals("what is new in ${current + 10}", offer.getStringExtra("apk_remark"))

        val update = Robolectric.buildActivity(AppUpdateActivity::class.java, offer).setup().get()
        update.binding.okey.performClick()
        // The installer intent is started from the application context, so it is read from the
        // application's shadow rather than the activity's.
        val install = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The download is saved as <version>.apk in the cache folder, byte for byte as served.
        assertArrayEquals("package ${current + 10}".toByteArray(), File(update.cacheDir, "${current + 10}.apk").readBytes())
    }

    @Test
    fun nothingIsOfferedWhenTheAppIsNewestOrTheServerHasNoSuchApp() {
        // Neither version is above the installed one, so no offer may follow.
        serve(current - 1, current)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the query reached the server; settle then lets the answer be handled before
        // checking that nothing started.
        waitUntil { standIn.served("queryNewVersion?name=RTElabel") }
        settle()
        assertNull(shadowOf(main).nextStartedActivity)

        standIn.data.resolve("apps/RTElabel").toFile().deleteRecursively() // answered isSuccess false
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A count of two means the second MainActivity also asked.
        waitUntil { standIn.server.requests().count { it.contains("queryNewVersion") } == 2 }
        settle()
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun aFailedDownloadIsToldToTheUser() {
        val offer = Intent(RuntimeEnvironment.getApplication(), AppUpdateActivity::class.java)
            .putExtra("apk_down_load_url", "http://api.example/apps/RTElabel/${current + 1}.apk") // not in the data folder
        val update = Robolectric.buildActivity(AppUpdateActivity::class.java, offer).setup().get()
        update.binding.okey.performClick()
        waitUntil { latestToast() == update.getString(R.string.down_fail) }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
