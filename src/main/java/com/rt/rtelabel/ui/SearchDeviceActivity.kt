/*
 * Hosts the model and search pages in a pager that cannot be swiped, so the radio group is the
 * only way to switch. The top bar title follows the selected page. Auto-connect is paused for as
 * long as this screen exists and restarted when it is destroyed.
 */
package com.rt.rtelabel.ui

import androidx.viewpager2.widget.ViewPager2
import com.rt.rtelabel.R
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivitySearchBinding
import com.rt.rtelabel.printhelp.AutoConnectHelper

class SearchDeviceActivity : BaseActivity<ActivitySearchBinding>() {

    override fun initData() {

    }

    private val pageAdapter by lazy { PageAdapter(this) }

    override fun initUI() {
        AutoConnectHelper.getInstance().stopTimer(false)
        binding.viewPager2.isUserInputEnabled = false
        // Any checked id other than rbModel, including the search button, selects page 1.
        binding.rg.setOnCheckedChangeListener { group, which ->
            if (R.id.rbModel == which) binding.viewPager2.currentItem = 0
            else binding.viewPager2.currentItem = 1
        }
        // With only two pages, a limit of 5 keeps both fragments created and alive while
        // switching.
        binding.viewPager2.offscreenPageLimit = 5
        binding.viewPager2.adapter = pageAdapter
        binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) binding.topBarView.setTitle(R.string.change_model)
                else binding.topBarView.setTitle(R.string.search_print)
            }
        })

        // opens on the search page unless started for model selection
        if (intent.action != "select_model") {
            // Jumps without animation; the following check fires the listener, which sets page 1
            // again.
            binding.viewPager2.setCurrentItem(1, false)
            binding.rg.check(R.id.rbSearch)
        } else {
            // The pager already starts at page 0; this check fires the listener and keeps the
            // radio state in sync.
            binding.rg.check(R.id.rbModel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AutoConnectHelper.getInstance().startTimer(true)
    }
}
