/*
 * A RecyclerView that sets itself up through a fluent Builder. linear, linearH or grid sets the
 * layout manager and returns the builder. setUp then creates a BaseQuickAdapter whose convert
 * forwards each item to the caller's lambda, and installs it. The other builder calls attach
 * listeners, empty views and data to that adapter. The accessor methods below cast the current
 * adapter back to BaseQuickAdapter, so they fail while no adapter is set.
 */
package com.rt.rtelabel.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SimpleRecycleView(c: Context, attrs: AttributeSet) :
    RecyclerView(c, attrs) {

    /**
     * Created on the first linear, linearH or grid call and reused after that, so later calls only
     * swap the layout manager.
     */
    private var builder: Builder<*>? = null

    class Builder<T>(val recycleView: SimpleRecycleView) {

        /**
         * Any builder method other than setUp, if called first, throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var ad: BaseQuickAdapter<T, BaseViewHolder>

        fun setUp(
            itemLayoutId: Int,
            itemCovert: (BaseViewHolder, T) -> Unit
        ): Builder<T> {
            // Each call replaces the adapter, so listeners and data set on the previous adapter
            // are dropped.
            ad = object : BaseQuickAdapter<T, BaseViewHolder>(itemLayoutId) {
                override fun convert(holder: BaseViewHolder, item: T) {
                    itemCovert.invoke(holder, item)
                }
            }
            recycleView.adapter = ad
            return this
        }


        /**
         * Position i indexes adapter.data, so the callback gets the clicked item together with its
         * position.
         */
        fun itemClick(itemClick: (T, Int) -> Unit): Builder<T> {
            ad.setOnItemClickListener { adapter, _, i ->
                itemClick.invoke(adapter.data[i] as T, i)
            }
            return this
        }

        fun emptyView(layoutId: Int): Builder<T> {
            ad.setEmptyView(layoutId)
            return this
        }

        fun emptyView(emptyView: View): Builder<T> {
            ad.setEmptyView(emptyView)
            return this
        }


        /**
         * The lambda's Boolean goes back to the adapter as whether the long click was consumed.
         */
        fun setOnItemLongClick(itemLongClick: (T, Int) -> Boolean): Builder<T> {
            ad.setOnItemLongClickListener { adapter, _, i ->
                itemLongClick.invoke(adapter.data[i] as T, i)
            }
            return this
        }

        fun setOnItemChildClick(itemChildClick: (T, Int, View) -> Unit): Builder<T> {
            ad.setOnItemChildClickListener { adapter, view, i ->
                itemChildClick.invoke(adapter.data[i] as T, i, view)
            }
            return this
        }

        fun setOnItemChildLongClick(itemChildLongClick: (T, Int, View) -> Unit): Builder<T> {
            ad.setOnItemChildLongClickListener { adapter, view, i ->
                itemChildLongClick.invoke(adapter.data[i] as T, i, view)
                // Always reports the child long click as consumed, whatever the callback does.
                return@setOnItemChildLongClickListener true
            }
            return this
        }

        fun data(list: MutableList<T>?): Builder<T> {
            ad.setNewInstance(list)
            return this
        }

    }

    fun <T> linear(): Builder<T> {
        if (builder == null) {
            builder = Builder<T>(this)
        }
        layoutManager = LinearLayoutManager(context)
        // Unchecked cast: the cached builder keeps the type of the first call's T.
        return builder as Builder<T>
    }

    fun <T> linearH(): Builder<T> {
        if (builder == null) {
            builder = Builder<T>(this)
        }
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        return builder as Builder<T>
    }

    fun <T> grid(spanCount: Int): Builder<T> {
        if (builder == null) {
            builder = Builder<T>(this)
        }
        layoutManager = GridLayoutManager(context, spanCount)
        return builder as Builder<T>
    }

    fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun <T> getAdapterEx(): BaseQuickAdapter<T, BaseViewHolder> {
        return adapter as BaseQuickAdapter<T, BaseViewHolder>
    }

    fun <T> getData(): MutableList<T> {
        return (adapter as BaseQuickAdapter<T, BaseViewHolder>).data
    }

    /**
     * Empties the backing list in place and redraws the whole list.
     */
    fun <T> cleanData() {
        val adapterEx: BaseQuickAdapter<T, BaseViewHolder> =
            adapter as BaseQuickAdapter<T, BaseViewHolder>
        adapterEx.data.clear()
        adapterEx.notifyDataSetChanged()
    }

    fun <T> setList(list: List<T>) {
        (adapter as BaseQuickAdapter<T, BaseViewHolder>).setList(list)
    }
}
