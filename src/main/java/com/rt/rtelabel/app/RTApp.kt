/*
 * Runs MyApp's setup, then publishes itself as instance and loads the bitmap compression setting
 * and the template folders under filesDir into Configs.
 */
package com.rt.rtelabel.app

import com.rt.rtelabel.edit.configs.Configs
import com.rt.rtelabel.edit.manager.SharedPreferencesManager

class RTApp : MyApp() {



    companion object {
        var isConnected: Boolean = false
        /**
         * Assigned in onCreate, so reading it before Application.onCreate throws.
         */
        lateinit var instance: RTApp
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Configs.ADD_BITMAP_IS_COMPRESS = SharedPreferencesManager.isBitmapCompress(this)
        Configs.labelPathMine = "${filesDir}/template/mine/"
        Configs.labelPathHistory = "${filesDir}/template/history/"
    }


}
