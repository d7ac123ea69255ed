/*
 * Loads a page into the WebView, either from an explicit "web_url" extra or, without one, from a
 * URL chosen by comparing the "webview_title" extra with localized strings. That second path also
 * marks the CacheManager language entry that matches the applied language as selected. It loads
 * either the mall page or the privacy policy document, and the policy is picked by language.
 * initUI links WebView loading events to the progress bar and the top bar title.
 */
package com.teldelor.labelrange.ui

import android.view.View

import com.blankj.utilcode.util.LanguageUtils
import com.teldelor.labelrange.R
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.databinding.ActivityWebviewBinding
import com.teldelor.labelrange.ex.CacheManager
import com.teldelor.labelrange.ex.OnWebViewLoad
import com.teldelor.labelrange.ex.initWebView

import java.util.Locale

class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {

    override fun initData() {
        // An explicit URL wins; the title extra is then optional, and the page's own title fills
        // in when it is missing.
        if (intent.hasExtra("web_url")) {
            val url = intent.getStringExtra("web_url")
            binding.webView.loadUrl(url!!)
            if (intent.hasExtra("webview_title")) {
                binding.topBarView.setTitle(intent.getStringExtra("webview_title"))
            }
        } else {
            val curLan = LanguageUtils.getAppliedLanguage()
            // With no applied language the app follows the system, and the first list entry is
            // marked as selected.
            if (curLan == null) {
                CacheManager.getInstance().languageList[0].isSelected = true
            } else {
                for (language in CacheManager.getInstance().languageList) {
                    // Every entry is reassigned, so only entries whose upper-cased code matches
                    // stay selected; for example, locale "en" selects the entry coded "EN" and
                    // clears the rest.
                    language.isSelected = language.lanCodeUpCase == curLan.language.uppercase()
                }
            }
            binding.topBarView.setTitle(intent.getStringExtra("webview_title"))
            val title = intent.getStringExtra("webview_title")
            // Matching is against localized resource text, so the caller must pass exactly the
            // string from R.string.mall or R.string.policy, or nothing loads.
            if (title == getString(R.string.mall)) {
                binding.webView.loadUrl("https://www.amazon.com/stores/ExampleStore/page/00000000-0000-0000-0000-000000000000?ref_=ast_bln")
            } else if (title == getString(R.string.policy)) {
                val lan = LanguageUtils.getAppliedLanguage()
                // Falls back to the system locale when the app has no language of its own.
                if (lan == null) {
                    val language = LanguageUtils.getSystemLanguage()
                    refreshByLan(language)
                } else {
                    refreshByLan(lan)
                }
            }
        }
    }

    private fun refreshByLan(lan: Locale) {
        // Compares only the language code, so English with any country gets the English document.
        if (lan.language == Locale.ENGLISH.language) {
            if (intent.getStringExtra("webview_title") == getString(R.string.policy)) {//隐私政策
                binding.webView.loadUrl("http://docs.example/useDesc/privacy-policy-en.pdf")
            }
        } else {
            binding.webView.loadUrl("http://docs.example/useDesc/privacy-policy.pdf")
        }
    }

    override fun initUI() {
        binding.webView.initWebView(this, object : OnWebViewLoad {
            override fun onProgressChanged(newProgress: Int) {
                binding.progress.progress = newProgress
            }

            override fun onPageStarted() {
                binding.progress.visibility = View.VISIBLE
            }

            override fun onPageFinished() {
                binding.progress.visibility = View.GONE
            }

            override fun onReceivedTitle(title: String) {
                // A page title is shown only when the caller gave no title, so an explicit title
                // is never overwritten.
                if (!intent.hasExtra("webview_title")) {
                    binding.topBarView.setTitle(title)
                }
            }

            override fun shouldOverrideUrlLoading() {
            }
        })
    }
}
