/*
 * Sets up the application: it starts crash reporting and opens the database. On a background
 * coroutine it seeds five default paper sizes, but only when the table is empty. Finally it
 * configures the global OkGo HTTP client.
 */
package com.rt.rtelabel.app

import android.app.Application

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.rt.rtelabel.db.DBManager
import com.rt.rtelabel.db.PaperSizeEntity
import com.tencent.bugly.crashreport.CrashReport

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

open class MyApp : Application() {
    override fun onCreate() {
        super.onCreate()
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true)
        DBManager.init(this)
        // GlobalScope means onCreate does not wait for the seed, so initOkGo and later screens may
        // run before the insert finishes.
        GlobalScope.launch {
            val paperSizeList = DBManager.db.paperSize().getPaperSizeList()
            if (paperSizeList.isEmpty()) {
                val list = ArrayList<PaperSizeEntity>()
                //预设几个数据
                list.add(PaperSizeEntity(4.0, 6.0, 100, 150, true))
                list.add(PaperSizeEntity(4.0, 4.0, 100, 100, true))
                list.add(PaperSizeEntity(3.0, 5.0, 78, 120, true))
                list.add(PaperSizeEntity(3.0, 5.0, 76, 130, true))
                list.add(PaperSizeEntity(3.0, 4.0, 76, 100, true))
                DBManager.db.paperSize().insert(list)
            }
        }
        initOkGo()
    }

    /**
     * OkGo uses a default OkHttpClient, caches no responses and retries each failed request up to
     * three times.
     */
    private fun initOkGo() {
        OkGo.getInstance().init(this)
            .setOkHttpClient(OkHttpClient.Builder().build())
            .setCacheMode(CacheMode.NO_CACHE)
            .setCacheTime(-1)
            .setRetryCount(3)
    }
}
