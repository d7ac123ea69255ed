/*
 * Shows the help center screen with its title set, and opens FromUrlPdfActivity with a user_manual
 * extra when the suggestion row is clicked.
 */
package com.rt.rtelabel.ui

import com.rt.rtelabel.R
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivityHelpBinding
import com.rt.rtelabel.ex.IntentEx
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.jump

class HelperActivity : BaseActivity<ActivityHelpBinding>() {
    override fun initUI() {
        binding.topBarView.setTitle(R.string.help_center)
        binding.llSuggestion.click {
            jump(IntentEx(FromUrlPdfActivity::class.java).addExtra("user_manual", ""))
        }
    }

    override fun initData() {
    }
}
