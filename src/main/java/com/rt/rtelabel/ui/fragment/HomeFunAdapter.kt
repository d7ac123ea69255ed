/*
 * Fills each function tile from its HomeFunItemBean. The title goes to tvFilterName, the icon to
 * icon and the background resource to bg, in the layout given as layoutResId.
 */
package com.rt.rtelabel.ui.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rt.rtelabel.R
import com.rt.rtelabel.models.HomeFunItemBean

/**
 * Home's function tiles: title, icon and background of each HomeFunItemBean.
 */
class HomeFunAdapter(layoutResId: Int) : BaseQuickAdapter<HomeFunItemBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: HomeFunItemBean) {
        holder.setText(R.id.tvFilterName, item.title)
            .setImageResource(R.id.icon, item.icon)
            .setBackgroundResource(R.id.bg, item.bgIcon)
    }
}
