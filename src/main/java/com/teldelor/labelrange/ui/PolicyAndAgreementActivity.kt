/*
 * Offers two rows that each open FromUrlPdfActivity. The rows differ only in the extra key they
 * pass, "app_policy" or "user_agreement".
 */
package com.teldelor.labelrange.ui

import com.teldelor.labelrange.R
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.databinding.ActivityPolicyAgreementBinding
import com.teldelor.labelrange.ex.IntentEx
import com.teldelor.labelrange.ex.jump
import com.teldelor.labelrange.utils.click

/**
 * 隐私政策与用户协议
 */
class PolicyAndAgreementActivity : BaseActivity<ActivityPolicyAgreementBinding>() {
    override fun initUI() {
        binding.topBarView.setTitle(R.string.mine_policy)
        // 隐私政策
        binding.llPolicy.click {
            // The key is the only thing that differs between the two rows; its value is left
            // empty.
            jump(
                this,
                IntentEx(FromUrlPdfActivity::class.java)
                    .addExtra("app_policy", "")
            )
        }
        // 协议
        binding.llUserAgreement.click {
            jump(
                this,
                IntentEx(FromUrlPdfActivity::class.java)
                    .addExtra("user_agreement", "")
            )
        }



    }

    override fun initData() {

    }


}
