/*
 * Shows a splash screen with dark status bar icons, then opens MainActivity after 1000 ms and
 * finishes itself; the empty onBackPressed ignores the back key.
 */
package com.rt.rtelabel

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivitySplashBinding
import com.rt.rtelabel.ui.MainActivity

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    override fun initUI() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding.root.postDelayed({
            startActivity(Intent(this,MainActivity::class.java))
            finish()
        },1000)
    }

    override fun initData() {
    }

    override fun onBackPressed() {

    }
}
