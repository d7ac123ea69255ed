/*
 * Lists print history from the database and lets the user reopen a file or delete entries in bulk.
 * The top-bar button toggles delete mode, and HistoryAdapter reads delMode to decide whether rows
 * show a marker. Item taps, the select-all control and the delete flow change each item's select
 * flag, then call refreshButton, which rebuilds the bottom bar, the select-all marker and the
 * button's visibility from those flags. initData loads the list once and then keeps replacing it
 * from a flow of history rows, so database edits here reach the screen through it.
 */
package com.rt.rtelabel.ui

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.rt.rtelabel.CropImagesActivity
import com.rt.rtelabel.R
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivityHistoryBinding
import com.rt.rtelabel.db.DBManager
import com.rt.rtelabel.dialog.ConfirmDialog
import com.rt.rtelabel.ex.IntentEx
import com.rt.rtelabel.ex.addDelButton
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.jump
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.ex.toast
import com.rt.rtelabel.models.HistoryItemBean
import kotlinx.coroutines.launch

class PrintHistoryActivity : BaseActivity<ActivityHistoryBinding>() {


    private lateinit var rightTextView:TextView
    private val adapter: HistoryAdapter by lazy {
        HistoryAdapter(this, R.layout.activity_history_item)
    }
    override fun initUI() {
        binding.topBarView.setTitle(R.string.pdf_print)
        rightTextView =  binding.topBarView.addDelButton {
            // With no entries there is nothing to manage, so the tap is ignored.
            if (adapter.data.isEmpty()){
                return@addDelButton
            }

            if (it.text == resources.getString(R.string.history_manage)) {
                it.text = resources.getString(R.string.complete_)
            } else {
                it.text = resources.getString(R.string.history_manage)
            }


            // The button label is the source of the mode: tapping while it reads history_manage
            // switches it to complete_, which sets delMode to true.
            delMode = it.text == resources.getString(R.string.complete_)

            // Leaving delete mode clears every selection, so no stale marks return the next time
            // it is entered.
            if (!delMode) {
                for (bean in adapter.data) {
                    bean.select = false
                }
                adapter.notifyDataSetChanged()
            }

            refreshButton()
            adapter.notifyDataSetChanged()
        }

        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = adapter



        adapter.setOnItemClickListener { _, _, position ->
            var bean = adapter.data[position]
            if (delMode) {
                bean.select = !bean.select
                adapter.notifyDataSetChanged()
                refreshButton()
            } else {

                // Stamping the current time and saving it moves the entry in the reloaded list.
                // The jump below does not wait for this coroutine to finish.
                bean.data.time = System.currentTimeMillis()
                lifecycleScope.launch {
                    DBManager.db.history().update(bean.data)
                    //刷新lis时间item
                    initData()
                }
                // This requires a non-null fileName, because !! throws otherwise.
                var fileName = bean.data.fileName!!
                this.jump(IntentEx(CropImagesActivity::class.java)
                        .addExtra("file_name", fileName)
                        .data(Uri.parse(adapter.data[position].data.fileCacheUri))
                )
            }

        }


        binding.del.click {


            var mData = adapter.data
            if (mData.isNullOrEmpty())return@click
            var isShowDelDialog = false
            // The dialog opens only when at least one item is selected.
            for (item in mData) {
                if (item.select){
                    isShowDelDialog = true
                    break
                }
            }

            if (isShowDelDialog){

                ConfirmDialog(this)
                    .content(getString(R.string.clean_file_history)).onConfirm {

                        lifecycleScope.launch {
                            //获取数据源
                            var mData = adapter.data
                            // Selections are re-read when the user confirms, not when the dialog
                            // opens.
                            var mDelData = mData.filter { it.select }
                            //删除数据库数据
                            DBManager.db.history().del(mDelData.map { it.data })

                            // The list is reloaded from the database instead of having rows
                            // removed locally.
                            var lis = DBManager.db.history().getPrintHistoryList()
                           var listData =  lis.map {
                                HistoryItemBean(it)
                            }.toMutableList()
                            adapter.setNewInstance(listData)
                            refreshButton()

                            this@PrintHistoryActivity.toast(R.string.del_succeed)
                        }
                        true

                    }.showImp()
            }


        }

        binding.delParent.click {

            var selectPage = binding.ivSelectedPage
            // This toggles select-all and copies the new state onto every item.
            selectPage.isSelected = !selectPage.isSelected
            // 选中数据源里面的所有数据
            for (item in adapter.data) {
                item.select = selectPage.isSelected
            }
            adapter.notifyDataSetChanged()
            refreshButton()
        }

        binding.tvIpPdf.click {
            this.jump(IntentEx(PrintDocumentActivity::class.java))
        }

    }
    var delMode = false
    fun refreshButton() {
        var someArray = adapter.data.filter { it.select }

        binding.del.isSelected = !someArray.isNullOrEmpty()


        // The marker is checked only when every row is selected. For example, 3 of 3 gives
        // checked, 2 of 3 gives unchecked, and an empty list always gives unchecked.
        binding.ivSelectedPage.isSelected =
            adapter.data.size != 0 && someArray?.size == adapter.data.size

        if (delMode) {
            binding.tvIpPdf.visibility = View.GONE
            binding.delContent.visibility =
                if (adapter.data.isEmpty()) View.GONE else View.VISIBLE

        } else {
            binding.tvIpPdf.visibility = View.VISIBLE
            binding.delContent.visibility = View.GONE
        }

        rightTextView.visibility =  if (adapter.data.isEmpty()) View.GONE else View.VISIBLE
        // An empty list resets both the label and delMode, so the next entries start in normal
        // mode.
        if (adapter.data.isEmpty()) {
            rightTextView.text =getString(R.string.history_manage)
            delMode = false
        }
    }


    override fun initData() {
        lifecycleScope.launch {

            // This one-time load fills the list before the flow's first emission. Each call to
            // initData launches another load and another collector.
            var lis = DBManager.db.history().getPrintHistoryList().map {
                HistoryItemBean(it)
            }.toMutableList()
            adapter.setNewInstance(lis)
            refreshButton()

           // 使用 collect 收集 Flow 发出的每个数据列表。
            DBManager.db.history().getPrintHistoryFlowList().collect { auditLogEntries ->
                adapter.setNewInstance(auditLogEntries.map {
                    HistoryItemBean(it)
                }.toMutableList())
                refreshButton()
            }

        }


    }
}
