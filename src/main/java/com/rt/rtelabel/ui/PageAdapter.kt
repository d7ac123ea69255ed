/*
 * Supplies the two fixed pages of the search screen's pager: position 1 creates the device search
 * page, and every other position creates the printer model page.
 */
package com.rt.rtelabel.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rt.rtelabel.ui.fragment.PrinterModelFragment
import com.rt.rtelabel.ui.fragment.SearchDeviceFragment

class PageAdapter(activity: SearchDeviceActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 1) SearchDeviceFragment()
        else PrinterModelFragment()
    }
}
