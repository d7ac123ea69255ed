/*
 * About screen: the suggestion row calls toEmail, and the about row opens WebViewActivity with a
 * web_url extra.
 */
package com.rt.rtelabel.ui

import com.rt.rtelabel.R
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivityAboutUsBinding
import com.rt.rtelabel.ex.IntentEx
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.isChinese
import com.rt.rtelabel.ex.jump
import com.rt.rtelabel.ex.toEmail

class AboutActivity : BaseActivity<ActivityAboutUsBinding>() {
    override fun initUI() {
        binding.topBarView.setTitle(R.string.about_us)
        binding.run {
            llSuggestion.click {
                toEmail()
            }
            llAbout.click {
                // isChinese() picks one of two addresses. Both are passed under the same web_url
                // key that WebViewActivity receives.
                if (isChinese()) {
                    this@AboutActivity.jump(
                        IntentEx(
                            WebViewActivity::class.java
                        ).addExtra("web_url", "https://cn.printer-vendor.example/")
                    )
                } else {
                    this@AboutActivity.jump(
                        IntentEx(
                            WebViewActivity::class.java
                        ).addExtra("web_url", "https://www.printer-vendor.example/")
                    )
                }
            }
        }
    }

    /**
     * Nothing is loaded here; all setup happens in initUI.
     */
    override fun initData() {

    }
}
