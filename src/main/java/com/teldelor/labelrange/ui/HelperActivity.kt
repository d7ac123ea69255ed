/*
 * Shows the help centre screen, and tapping the suggestion row opens FromUrlPdfActivity with a
 * "user_manual" extra attached.
 */
package com.teldelor.labelrange.ui

import com.teldelor.labelrange.R
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.databinding.ActivityHelpBinding
import com.teldelor.labelrange.ex.IntentEx
import com.teldelor.labelrange.ex.jump
import com.teldelor.labelrange.utils.click

class HelperActivity : BaseActivity<ActivityHelpBinding>() {
    override fun initUI() {
        binding.topBarView.setTitle(R.string.help_center)

        // The PDF screen is opened on every tap, with no check against repeated taps.
        binding.llSuggestion.click {
            jump(this, IntentEx(FromUrlPdfActivity::class.java).addExtra("user_manual",""))
        }
    }

    override fun initData() {
    }
}
