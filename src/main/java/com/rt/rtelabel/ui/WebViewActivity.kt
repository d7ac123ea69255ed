/*
 * Shows a web page with a progress bar that appears when loading starts, tracks progress and hides
 * when loading finishes. A "web_url" extra is loaded directly. Without it, the "webview_title"
 * extra is compared with string resources to choose a built-in page, and the cached language list
 * is marked with the app's current language. The page's own title replaces the top bar title only
 * when no title extra was passed.
 */
package com.rt.rtelabel.ui

import android.view.View
import com.blankj.utilcode.util.LanguageUtils
import com.rt.rtelabel.R
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivityWebviewBinding
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.OnWebViewLoad
import com.rt.rtelabel.ex.initWebView
import java.util.Locale

class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {


    override fun initUI() {

        binding.webView.initWebView(this, object : OnWebViewLoad {
            override fun onPageStarted() {
                binding.progress.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading() {

            }

            override fun onProgressChanged(newProgress: Int) {
                binding.progress.progress = newProgress
            }

            override fun onReceivedTitle(title: String) {
                // A title passed in the intent takes precedence over the page's title.
                if (!intent.hasExtra("webview_title")) binding.topBarView.setTitle(title)
            }

            override fun onPageFinished() {
                binding.progress.visibility = View.GONE
            }
        })
    }


    override fun initData() {
        if (intent.hasExtra("web_url")) {
            // Throws if the extra is present but holds null.
            binding.webView.loadUrl(intent.getStringExtra("web_url")!!)
            if (intent.hasExtra("webview_title")) {
                binding.topBarView.setTitle(intent.getStringExtra("webview_title"))
            }
        } else {
            val curLan: Locale? = LanguageUtils.getAppliedLanguage()
            // With no applied language, only the first entry is set selected; the others keep
            // their previous flags.
            if (curLan == null) CacheManager.getInstance().languageList[0].isSelected = true
            else {
                CacheManager.getInstance().languageList.forEach {
                    // Matches by uppercased language code; for example, a "de" locale selects the
                    // entry whose code is "DE".
                    it.isSelected = it.lanCodeUpCase == curLan.language.uppercase()
                }
            }

            binding.topBarView.setTitle(intent.getStringExtra("webview_title"))
            val title = intent.getStringExtra("webview_title")
            // A title matching neither resource loads no page.
            if (title == getString(R.string.mall)) {
                binding.webView.loadUrl("https://shop.example/stores/page/store-home")
            } else if (title == getString(R.string.policy)) {
                val language = LanguageUtils.getAppliedLanguage()
                // Falls back to the system language when the app has none applied.
                if (language == null) refreshByLan(LanguageUtils.getSystemLanguage())
                else refreshByLan(language)
            }
        }
    }

    private fun refreshByLan(lan: Locale) {
        // Locale equality also compares country, so an "en" locale with country "US" is not equal
        // to ENGLISH and takes the else branch.
        if (lan == Locale.ENGLISH) {
            if (intent.getStringExtra("webview_title") == getString(R.string.policy))
                binding.webView.loadUrl("http://docs.example/images/useDesc/app/Privacy%20Policy.pdf")
        } else {
            binding.webView.loadUrl("http://docs.example/images/useDesc/app/privacy-policy.pdf")
        }
    }
}
