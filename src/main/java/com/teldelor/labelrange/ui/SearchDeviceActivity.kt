/*
 * Shows two pages in a ViewPager2, a printer model picker at position 0 and device search at
 * position 1, and lets only a radio group switch between them. A radio button choice sets the
 * pager's page, and the page-change callback sets the top bar title to match. The intent action
 * "select_model" picks the model page at start, and any other action opens the search page.
 */
package com.teldelor.labelrange.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.teldelor.labelrange.R
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.databinding.ActivitySearchBinding
import com.teldelor.labelrange.ui.fragment.PrinterModelFragment
import com.teldelor.labelrange.ui.fragment.SearchDeviceFragment

class SearchDeviceActivity : BaseActivity<ActivitySearchBinding>() {

    /**
     * Lazy, so the adapter is built on first use in initUI, once the activity can host fragments.
     */
    private val pageAdapter by lazy {
        object : FragmentStateAdapter(this) {

            override fun createFragment(position: Int): Fragment {
                // Position 1 gives search and every other position gives the model picker, which
                // matches the radio mapping and the title mapping below.
                return if (position == 1) SearchDeviceFragment() else PrinterModelFragment()
            }

            override fun getItemCount(): Int {
                return 2
            }
        }
    }

    override fun initData() {

    }

    override fun initUI() {
        // With swiping off, the page changes only through the radio group, so the checked button
        // and the page cannot drift apart.
        binding.viewPager2.isUserInputEnabled = false
        binding.rg.setOnCheckedChangeListener { _, id ->
            if (R.id.rbModel == id) {
                binding.viewPager2.currentItem = 0
            } else {
                binding.viewPager2.currentItem = 1
            }
        }
        // A limit above the two items keeps both pages alive, so switching tabs never rebuilds
        // either fragment.
        binding.viewPager2.offscreenPageLimit = 5
        binding.viewPager2.adapter = pageAdapter
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    binding.topBarView.setTitle(R.string.change_model)
                } else {
                    binding.topBarView.setTitle(R.string.search_print)
                }
            }
        })
        if (intent.action == "select_model") {
            binding.rg.check(R.id.rbModel)
        } else {
            // Jumps to search without animation before checking its button; the listener then sets
            // the same page again.
            binding.viewPager2.setCurrentItem(1, false)
            binding.rg.check(R.id.rbSearch)
        }
    }
}
