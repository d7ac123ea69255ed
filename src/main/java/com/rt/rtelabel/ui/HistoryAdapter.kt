/*
 * Binds each history entry to a row showing its file name, size, last-used time and a fixed PDF
 * icon, plus a selection marker used in delete mode.
 */
package com.rt.rtelabel.ui

import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rt.rtelabel.R
import com.rt.rtelabel.models.HistoryItemBean

class HistoryAdapter(private val activity: PrintHistoryActivity, layoutResId: Int) :
    BaseQuickAdapter<HistoryItemBean, BaseViewHolder>(layoutResId = layoutResId) {
    override fun convert(holder: BaseViewHolder, item: HistoryItemBean) {
        // The marker is hidden whenever the activity's delMode is false. Its selected state always
        // mirrors item.select, so a rebind after notifyDataSetChanged shows the current selection.
        holder.setGone(R.id.ivSelectedPage,!activity.delMode)
            .getView<View>(R.id.ivSelectedPage)
            .isSelected = item.select
        holder.
        setText(R.id.name, item.data.fileName)
            .setText(R.id.size, item.data.fileSize)
            .setText(R.id.time, TimeUtils.millis2String(item.data.time))
            .setImageResource(R.id.icon,R.mipmap.pdf_icon)
    }
}
