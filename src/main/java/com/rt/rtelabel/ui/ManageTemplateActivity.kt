/*
 * Lists either the user's saved label templates or their history templates, depending on whether
 * the launching intent carries the "manage_history_template" extra, and lets the user select and
 * delete them. initData fills a two-type adapter from TemplateManager. Row taps, the select-all
 * area and the cancel control flip each item's isSelect flag, and refreshButton then re-derives
 * the select-all indicator from those flags. Deleting removes each selected item's file at its key
 * path, drops the item from the adapter and notifies the matching cache.
 */
package com.rt.rtelabel.ui

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rt.rtelabel.R
import com.rt.rtelabel.app.RTApp
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivityManaTempBinding
import com.rt.rtelabel.dialog.ConfirmDialog
import com.rt.rtelabel.edit.manager.ImageManager
import com.rt.rtelabel.edit.manager.TemplateManager
import com.rt.rtelabel.edit.model.TempTranModel
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.PaperUnit
import com.rt.rtelabel.ex.addDelButtonTemp
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.ex.toast
import java.io.File
import kotlinx.coroutines.launch

/**
 * 管理模板、管理历史模板
 */
class ManageTemplateActivity : BaseActivity<ActivityManaTempBinding>() {

    //模板列表
    private val footListAdapter =
        object : BaseMultiItemQuickAdapter<TempTranModel, BaseViewHolder>() {
            // Type 0 uses the saved-template row layout and type 1 the history row layout; the
            // adapter reads each item's type from the item itself.
            init {
                addItemType(0, R.layout.fragment_mine_templete_item)
                addItemType(1, R.layout.fragment_history_templete_item)
            }

            override fun convert(holder: BaseViewHolder, item: TempTranModel) {
                // The cached device config must already be set; a null value here throws while
                // binding a row.
                val deviceConfigBean =
                    CacheManager.getInstance().deviceConfig.get()!!
                val unitStr = deviceConfigBean.unitStr  //当前单位
                // The size shown follows the configured unit: mm uses width and height, any other
                // unit uses the inch fields. For example, 40 by 30 in mm renders "40mmx30mm".
                val width =
                    if (unitStr == PaperUnit.mm) item.width else item.widthInch
                val height =
                    if (unitStr == PaperUnit.mm) item.height else item.heightInch
                with(holder) {
                    setVisible(R.id.ivSelectedPage, true)
                    getView<View>(R.id.ivSelectedPage).run {
                        isSelected = item.isSelect
                    }
                    // Saved templates show their name, while history rows show a day header
                    // instead.
                    if (itemViewType == 0) {
                        setText(R.id.labelName, item.name)
                            .setText(R.id.size, "${width}${unitStr}x${height}${unitStr}")
                        getView<ImageView>(R.id.tempImage).apply {
                            if (item.labelViewBack != null) {
                                this.setImageBitmap(
                                    ImageManager.getInstance().string2Bitmap(
                                        item.labelViewBack
                                    )
                                )
                            }
                        }
                    } else {
                        val date = TimeUtils.millis2String(
                            item.timeStamp,
                            "yyyy-MM-dd"
                        )
                        // Day headers group consecutive rows. Row 0 always shows its date, and any
                        // later row hides the header when the row before it has the same day.
                        // Three rows where the first two share a day show headers on rows 0 and 2
                        // only.
                        if (layoutPosition <= 0) {
                            setVisible(R.id.time, true)
                        } else {
                            // The previous row is read from the RecyclerView's adapter, which is
                            // this same adapter, so grouping depends on the order of its data.
                            val date1 = TimeUtils.millis2String(
                                (binding.recycleView.adapter as BaseQuickAdapter<TempTranModel, *>)
                                    .data[layoutPosition - 1].timeStamp, "yyyy-MM-dd"
                            )
                            if (date1 == date) {
                                // Rows are recycled, so both branches set the header visibility
                                // explicitly rather than relying on the previous binding.
                                setGone(R.id.time, true)
                            } else {
                                setVisible(R.id.time, true)
                            }
                        }
                        setText(R.id.time, date)
                            .setText(R.id.size, "${width}${unitStr}x${height}${unitStr}")
                        getView<ImageView>(R.id.tempImage).apply {
                            // The stored string is turned into a bitmap by ImageManager only when
                            // it is present.
                            if (item.labelViewBack != null) {
                                this.setImageBitmap(
                                    ImageManager.getInstance().string2Bitmap(
                                        item.labelViewBack
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

    override fun initUI() {
        binding.topBarView.run {
            // The clear button does nothing unless at least one item is selected, so the confirm
            // dialog never opens for an empty selection.
            addDelButtonTemp {
                //清除
                if (footListAdapter.data.any { it.isSelect }) {
                    ConfirmDialog(this@ManageTemplateActivity)
                        .content(getString(R.string.clean_file_history))
                        .onConfirm {
                            lifecycleScope.launch {
                                //删除选中的
                                footListAdapter.data.filter {
                                    it.isSelect
                                }.also { it ->
                                    it.forEach {
                                        File(it.key).delete()
                                    }
                                    footListAdapter.data.removeAll(it)
                                }
                                // A full refresh is used because the removed rows may be
                                // scattered. refreshButton then recomputes the indicator, which
                                // ends up false because either no selected items remain or the
                                // list is empty.
                                footListAdapter.notifyDataSetChanged()
                                refreshButton()
                                this@ManageTemplateActivity.toast(R.string.del_succeed)
                                // The same extra that chose the list in getCacheData picks which
                                // cache to notify, so the other screens refresh the list that was
                                // actually edited.
                                if (intent.hasExtra("manage_history_template")) {
                                    CacheManager.getInstance().historyTemp.notifyChange()
                                } else {
                                    CacheManager.getInstance().mineTemp.notifyChange()
                                }
                            }
                            true
                        }.showImp()
                }
            }
        }


        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = footListAdapter
        // A tap toggles only that row's flag, then redraws the list and re-syncs the select-all
        // indicator.
        footListAdapter.setOnItemClickListener { adapter, view, position ->
            footListAdapter.data[position].isSelect = !footListAdapter.data[position].isSelect
            footListAdapter.notifyDataSetChanged()
            refreshButton()
        }
        binding.delParent.click {
            // Select-all acts only while the indicator is off: it turns the indicator on and marks
            // every item. Tapping again while it is on changes nothing, so clearing goes through
            // cancelAll.
            if (!binding.ivSelectedPage.isSelected) {
                binding.ivSelectedPage.isSelected = !binding.ivSelectedPage.isSelected
                //全选
                footListAdapter.data.forEach {
                    it.isSelect = binding.ivSelectedPage.isSelected
                }
                footListAdapter.notifyDataSetChanged()
                refreshButton()
            }
        }
        // Cancel clears every flag, and refreshButton then turns the indicator off.
        binding.cancelAll.click {
            footListAdapter.data.forEach {
                it.isSelect = false
            }
            footListAdapter.notifyDataSetChanged()
            refreshButton()
        }
    }


    /**
     * Picks both the title and the data source from the same intent extra that the delete handler
     * checks.
     */
    private fun getCacheData() {
        if (intent.hasExtra("manage_history_template")) {
            binding.topBarView.setTitle(R.string.home_history_template)
            TemplateManager.getInstance(RTApp.instance).historyList.let {
                footListAdapter.setNewInstance(it)
            }
        } else {
            binding.topBarView.setTitle(R.string.home_mine_template)
            TemplateManager.getInstance(RTApp.instance).mineList.let {
                footListAdapter.setNewInstance(it)
            }
        }
    }

    /**
     * 刷新按钮
     */
    private fun refreshButton() {
        val arrayList = footListAdapter.data.filter {
            it.isSelect
        }
        // The indicator is on only when the list is non-empty and every item is selected. With 3
        // items and 3 selected it is on; with 0 items it stays off even though 0 equals 0.
        if (footListAdapter.data.size != 0 && arrayList.size == footListAdapter.data.size) {
            binding.ivSelectedPage.isSelected = true
        } else {
            binding.ivSelectedPage.isSelected = false
        }

    }

    /**
     * Loads the list chosen by the intent into the adapter.
     */
    override fun initData() {
        getCacheData()
    }

}
