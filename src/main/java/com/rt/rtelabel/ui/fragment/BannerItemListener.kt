/*
 * Turns a banner tap into navigation. A redirectUrl starting with http opens in WebViewActivity
 * under the web_url extra. Any other value is parsed as JSON, and its Android field names a class
 * under com.rt.rtelabel.ui.
 */
package com.rt.rtelabel.ui.fragment

import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.rt.rtelabel.R
import com.rt.rtelabel.ex.IntentEx
import com.rt.rtelabel.ex.jump
import com.rt.rtelabel.ex.toast
import com.rt.rtelabel.models.BannerBean
import com.rt.rtelabel.models.BannerJumpBean
import com.rt.rtelabel.ui.WebViewActivity
import com.youth.banner.listener.OnBannerListener

/**
 * A banner tap opens its redirectUrl: a web address in WebViewActivity, otherwise a JSON
 * BannerJumpBean naming a screen of com.rt.rtelabel.ui.
 */
class BannerItemListener(private val fragment: Fragment) : OnBannerListener<BannerBean.ItemBean> {
    override fun OnBannerClick(data: BannerBean.ItemBean?, position: Int) {
        data ?: return
        // The check is only a prefix match, so https addresses also take this branch.
        if (data.redirectUrl.startsWith("http")) {
            fragment.jump(IntentEx(WebViewActivity::class.java).addExtra("web_url", data.redirectUrl))
        } else {
            try {
                val jumpBean = Gson().fromJson(data.redirectUrl, BannerJumpBean::class.java)
                // Android = "X" starts com.rt.rtelabel.ui.X. Bad JSON or a missing class throws,
                // and the catch below turns that into the failure toast.
                fragment.jump(IntentEx(Class.forName("com.rt.rtelabel.ui.${jumpBean.Android}")))
            } catch (e: Exception) {
                fragment.requireContext().toast(R.string.any_fail)
            }
        }
    }
}
