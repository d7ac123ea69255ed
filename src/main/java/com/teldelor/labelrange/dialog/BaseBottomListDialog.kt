/*
 * Shows a bottom sheet listing each item's itemStr, with an optional title and a cancel button.
 * Tapping a row passes its position and the typed item from dataList to the listener, then closes
 * the sheet. The adapter is typed on the base item class, so the click handler reads from dataList
 * rather than the adapter to hand the listener a T.
 */
package com.teldelor.labelrange.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.teldelor.labelrange.R

class BaseBottomListDialog<T : BottomListDialogBaseItem>(
    private val dataList: List<T>,
    private val ct: Context,
    private val l: OnSelectListener<T>,
) : BottomPopupView(ct) {

    lateinit var recycle: RecyclerView

    private var title: String? = null

    /**
     * Same as the primary constructor, but also sets a title that onCreate shows.
     */
    constructor(dataList: List<T>, ct: Context, title: String, l: OnSelectListener<T>) : this(
        dataList, ct, l
    ) {
        this.title = title
    }

    override fun onCreate() {
        recycle = findViewById(R.id.recycleView)
        recycle.layoutManager = LinearLayoutManager(ct)

        recycle.adapter = object :
            BaseQuickAdapter<BottomListDialogBaseItem, BaseViewHolder>(R.layout.dialog_base_bottom_list_item) {
            override fun convert(holder: BaseViewHolder, item: BottomListDialogBaseItem) {
                holder.setText(R.id.item, item.itemStr)
            }
        }.also {
            it.setOnItemClickListener { _, _, position ->
                l.onSelect(position, dataList[position])
                dismiss()
            }
            @Suppress("UNCHECKED_CAST")
            it.setNewInstance(dataList as MutableList<BottomListDialogBaseItem>)
        }

        // A null or empty title leaves the title view as the layout defines it.
        if (!title.isNullOrEmpty()) {
            val titleView = findViewById<TextView>(R.id.title)
            titleView.visibility = View.VISIBLE
            titleView.text = this.title
        }

        findViewById<View>(R.id.cancel).setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_base_bottom_list
    }


}
