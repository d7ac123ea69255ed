/*
 * Wraps RecyclerView so a caller first picks a layout manager with linear, linearH or grid and
 * gets back one shared Builder. Builder.setUp then builds a BaseQuickAdapter from an item layout
 * and a binding lambda, installs it on this view, and attaches optional listeners that look up the
 * tapped item by position in the adapter's data. getAdapterEx, getDate and notifyDataSetChanged
 * act on that installed adapter, so callers use them after setUp.
 */
package com.teldelor.labelrange.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SimpleRecycleView : RecyclerView {

    /**
     * Created on the first layout call and reused after that, so later calls only swap the layout
     * manager and return the same Builder.
     */
    private var builder: Builder<*>? = null

    /**
     * Only the XML inflation constructor exists, so this view is created from a layout file.
     */
    constructor(c: Context, attrs: AttributeSet) : super(c, attrs)

    fun <T> linear(): Builder<T> {
        if (builder == null) {
            builder = Builder<T>(this)
        }
        layoutManager = LinearLayoutManager(context)
        return builder as Builder<T>
    }

    fun <T> linearH(): Builder<T> {
        if (builder == null) {
            builder = Builder<T>(this)
        }
        // Horizontal scrolling, not reversed.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        return builder as Builder<T>
    }

    fun <T> grid(spanCount: Int): Builder<T> {
        if (builder == null) {
            builder = Builder<T>(this)
        }
        // Vertical grid with spanCount items per row.
        layoutManager = GridLayoutManager(context, spanCount)
        return builder as Builder<T>
    }

    fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun <T> getAdapterEx(): BaseQuickAdapter<T, BaseViewHolder> {
        return adapter as BaseQuickAdapter<T, BaseViewHolder>
    }

    /**
     * Returns the adapter's own data list, so edits to it show once notifyDataSetChanged is
     * called.
     */
    fun <T> getDate(): MutableList<T> {
        return (adapter as BaseQuickAdapter<T, BaseViewHolder>).data
    }

    class Builder<T>(val recycleView: SimpleRecycleView) {
        /**
         * Set only by setUp, so reading it or calling setOnItemClick before setUp throws.
         */
        lateinit var ad: BaseQuickAdapter<T, BaseViewHolder>

        /**
         * @param itemLayoutId 为 layout 表达
         */
        fun setUp(
            itemLayoutId: Int,
            itemCovert: (BaseViewHolder.(T) -> Unit),//函数
            itemClick: ((T, Int) -> Unit)? = null,
            itemLongClick: ((T, Int) -> Boolean)? = null,
            itemChildClick: ((T, Int, View) -> Unit)? = null,
            itemChildLongClick: ((T, Int, View) -> Unit)? = null
        ): Builder<T> {
            // Each setUp call builds a new adapter, which replaces the earlier one together with
            // its listeners.
            ad = object : BaseQuickAdapter<T, BaseViewHolder>(itemLayoutId) {
                override fun convert(holder: BaseViewHolder, item: T) {
                    itemCovert.invoke(holder, item)
                }
            }
            recycleView.adapter = ad

            // The position indexes ad.data directly; for example, a tap on the third row passes
            // data[2] and 2.
            itemClick?.let { click ->
                ad.setOnItemClickListener { _, _, p -> click.invoke(ad.data[p], p) }
            }
            // The callback's return value decides whether the long click counts as consumed.
            itemLongClick?.let { click ->
                ad.setOnItemLongClickListener { _, _, position ->
                    return@setOnItemLongClickListener click.invoke(ad.data[position], position)
                }
            }
            itemChildClick?.let { click ->
                ad.setOnItemChildClickListener { _, view, position ->
                    click.invoke(ad.data[position], position, view)
                }
            }
            // Always returns true after the callback, so child long clicks count as consumed.
            itemChildLongClick?.let { click ->
                ad.setOnItemChildLongClickListener { _, view, position ->
                    click.invoke(ad.data[position], position, view)
                    return@setOnItemChildLongClickListener true
                }
            }
            return this
        }

        /**
         * Replaces the item click listener that setUp set; passing null leaves the current
         * listener in place.
         */
        fun setOnItemClick(itemClick: ((T, Int) -> Unit)?) {
            itemClick?.let { click ->
                ad.setOnItemClickListener { _, _, p -> click.invoke(ad.data[p], p) }
            }
        }
    }
}
