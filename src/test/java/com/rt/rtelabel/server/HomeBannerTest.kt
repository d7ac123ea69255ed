/*
 * Checks the home screen's banner against a local test server. home removes the app packages so no
 * update screen is started in between, starts MainActivity, and waits for the Banner inside its
 * single HomeFragment. The first test reads the items, waits for the first picture to load, and
 * taps two pages to see which screen each one opens. The second test removes the banners and
 * expects no adapter.
 */
package com.rt.rtelabel.server

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.Banner
import com.rt.rtelabel.R
import com.rt.rtelabel.models.BannerBean
import com.rt.rtelabel.ui.HelperActivity
import com.rt.rtelabel.ui.MainActivity
import com.rt.rtelabel.ui.WebViewActivity
import com.rt.rtelabel.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeBannerTest {
    @get:Rule
    val standIn = StandInServerRule()

    private fun home(): Pair<MainActivity, Banner<*, *>> {
        standIn.data.resolve("apps").toFile().deleteRecursively() // no update offer in the way
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        return main to waitFor { home.view?.findViewById<Banner<*, *>>(R.id.banner) }
    }

    @Test
    fun theBannerShowsTheServersImagesAndATapGoesWhereItsItemSays() {
        val (main, banner) = home()
        waitUntil { banner.adapter != null }
        // realCount and getData use real item indexes, so the result holds each server item once.
        val items = (0 until banner.realCount).map { banner.adapter.getData(it) as BannerBean.ItemBean }
        assertEquals(
            listOf("http://www.labelcloud.example/banners/RTElabel/1.png", "http://www.labelcloud.example/banners/RTElabel/2.png"),
            items.map { it.picUrl }
        )

        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        // The pager's RecyclerView positions differ from item indexes. getRealPosition maps each
        // laid-out child back to an item index, and the wait lasts until the wanted page is laid
        // out.
        fun page(real: Int) = waitFor {
            (0 until pages.childCount).map { pages.getChildAt(it) }
                .firstOrNull { banner.adapter.getRealPosition(pages.getChildAdapterPosition(it)) == real }
        }
        waitUntil { (page(0) as ImageView).drawable is BitmapDrawable } // Glide loaded the picture
        waitUntil { standIn.served("/banners/RTElabel/1.png -> 200") }

        page(0).performClick() // a web address: the web page
        val web = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://www.printer-vendor.example/", web.getStringExtra("web_url"))

        // Jumps without animation so that the second item's page is laid out before it is tapped.
        banner.setCurrentItem(2, false)
        page(1).performClick() // {"Android":"HelperActivity"}: that screen
        val screen = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(HelperActivity::class.java.name, screen.component?.className)
    }

    @Test
    fun noBannerWhenTheServerHasNoneForTheApp() {
        // With no banners for the app, the server answers without success.
        standIn.data.resolve("banners/RTElabel").toFile().deleteRecursively() // answered success false
        val (_, banner) = home()
        waitUntil { standIn.served("queryList?useModel=RTElabel") }
        // settle lets the answer be handled before checking that the banner never got an adapter.
        settle()
        assertNull(banner.adapter)
    }
}
