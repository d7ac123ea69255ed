/*
 * Offers two rows that each open FromUrlPdfActivity. The two differ only in the extra key they put
 * on the intent: "app_policy" for the policy row and "user_agreement" for the agreement row, each
 * with an empty value.
 */
package com.rt.rtelabel.ui

import com.rt.rtelabel.R
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivityPolicyAgreementBinding
import com.rt.rtelabel.ex.IntentEx
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.jump

/**
 * 隐私政策 用户协议
 */
class PolicyAndAgreementActivity:BaseActivity<ActivityPolicyAgreementBinding>() {
    override fun initUI() {
        binding.topBarView.setTitle(R.string.mine_policy)
        binding.llPolicy.click {
            jump(IntentEx(FromUrlPdfActivity::class.java).addExtra("app_policy", ""))
        }
        binding.llUserAgreement.click {
            jump(IntentEx(FromUrlPdfActivity::class.java).addExtra("user_agreement", ""))
        }
    }

    /**
     * Nothing is loaded here, since both rows are static.
     */
    override fun initData() {

    }


}
