/*
 * Bottom popup that shows each item's itemStr in a list. A tap passes the position and the
 * matching item from dataList to the listener, then closes the popup. The secondary constructor
 * adds a title that is shown only when it is non-empty. The cancel view just closes the popup.
 */
package com.rt.rtelabel.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.rt.rtelabel.R

/**
 * 这个dialog针对所有样式较为相同的底部&列表弹窗
 */
class BaseBottomListDialog<T : BottomListDialogBaseItem>(private val dataList: List<T>,
                                                         private val ct: Context, private val l: OnSelectListener<T>) : BottomPopupView(ct) {
    /**
     * The title is stored after the primary constructor runs and is read later in onCreate.
     */
    constructor(dataList: List<T>, ct: Context, title: String, l: OnSelectListener<T>) : this(dataList, ct, l) {
        this.title = title
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_base_bottom_list
    }

    override fun onCreate() {
        recycle = findViewById<RecyclerView>(R.id.recycleView)!!
        recycle.layoutManager = LinearLayoutManager(ct)
        // The adapter is typed on the base item, so only itemStr is displayed, whatever subtype T
        // is.
        val adapter = object : BaseQuickAdapter<BottomListDialogBaseItem, BaseViewHolder>(R.layout.dialog_base_bottom_list_item) {
            override fun convert(holder: BaseViewHolder, item: BottomListDialogBaseItem) {
                holder.setText(R.id.item, item.itemStr)
            }
        }
        recycle.adapter = adapter
        // The position indexes dataList directly, which works because the adapter was filled from
        // a copy of the same list in the same order.
        adapter.setOnItemClickListener { _, _, position ->
            l.onSelect(position, dataList[position])
            dismiss()
        }
        adapter.setNewInstance(dataList.toMutableList())
        // A local copy of the mutable property lets the null check smart-cast it.
        val title = title
        if (title != null && title.isNotEmpty()) {
            val t = findViewById<TextView>(R.id.title)!!
            t.visibility = VISIBLE
            t.text = title
        }
        findViewById<View>(R.id.cancel)!!.setOnClickListener { dismiss() }
    }

    lateinit var recycle: RecyclerView
    private var title: String? = null

}
