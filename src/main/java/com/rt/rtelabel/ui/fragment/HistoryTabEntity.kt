/*
 * One of Home's tabs: the title comes from the app's resources through RTApp.instance, and both
 * icon ids are 0.
 */
package com.rt.rtelabel.ui.fragment

import com.flyco.tablayout.listener.CustomTabEntity
import com.rt.rtelabel.R
import com.rt.rtelabel.app.RTApp

/**
 * Home's template tab 1: the label print history.
 */
class HistoryTabEntity : CustomTabEntity {
    override fun getTabTitle(): String = RTApp.instance.getString(R.string.home_history_template)

    override fun getTabSelectedIcon(): Int = 0

    override fun getTabUnselectedIcon(): Int = 0
}
