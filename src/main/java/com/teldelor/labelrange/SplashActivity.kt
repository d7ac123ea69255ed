/*
 * Shows a splash screen with dark status-bar icons, opens `MainActivity` after one second, then
 * finishes itself.
 */
package com.teldelor.labelrange

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.databinding.ActivitySplashBinding
import com.teldelor.labelrange.ui.MainActivity

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    override fun initUI() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding.root.postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, 1000)
    }

    override fun initData() {
    }

    /**
     * Back presses are swallowed, so the splash leaves only through the delayed launch.
     */
    override fun onBackPressed() {

    }
}
