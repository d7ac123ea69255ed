/*
 * Screen showing about information with two rows. One row sends an email through toEmail; the
 * other opens WebViewActivity with a web_url extra chosen by language.
 */
package com.teldelor.labelrange.ui

import com.teldelor.labelrange.R
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.databinding.ActivityAboutUsBinding
import com.teldelor.labelrange.ex.IntentEx
import com.teldelor.labelrange.ex.isChinese
import com.teldelor.labelrange.ex.jump
import com.teldelor.labelrange.ex.toEmail
import com.teldelor.labelrange.utils.click

class AboutActivity : BaseActivity<ActivityAboutUsBinding>() {
    override fun initData() {
    }

    override fun initUI() {
        binding.topBarView.setTitle(R.string.about_us)

        binding.llSuggestion.click{
            toEmail(this)
        }


        binding.llAbout.click{
            // isChinese() only decides which of two site addresses is passed; both open the same
            // WebViewActivity under the key web_url.
            if(isChinese()) {
                jump(this, IntentEx(WebViewActivity::class.java).addExtra("web_url", "https://www.printer-vendor-cn.example/"))
            }else{
                jump(this, IntentEx(WebViewActivity::class.java).addExtra("web_url", "https://www.printer-vendor.example/"))
            }
        }
    }
}
