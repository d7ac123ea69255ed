/*
 * Shows the saved paper sizes in a three-column grid and lets the user add, delete and
 * drag-reorder them, then writes the edited list back to the database on save. initData collects
 * the database flow into contentList and appends a placeholder entry with zero dimensions. The
 * adapter draws that entry as the new-size tile, and tapping it opens NewPaperSizeDialog. Adds,
 * deletes and moves change contentList in place and then refresh the grid. Saving copies the list,
 * drops the trailing placeholder, renumbers the entries and replaces every stored row.
 */
package com.teldelor.labelrange.ui

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.teldelor.labelrange.R
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.databinding.ActivityPaperListBinding
import com.teldelor.labelrange.db.DBManager
import com.teldelor.labelrange.db.PaperSizeEntity
import com.teldelor.labelrange.dialog.ConfirmDialog
import com.teldelor.labelrange.dialog.NewPaperSizeDialog
import com.teldelor.labelrange.utils.click
import com.teldelor.labelrange.utils.getSolidShape
import com.teldelor.labelrange.utils.getStrokeShape
import com.teldelor.labelrange.utils.setSolidShape
import com.teldelor.labelrange.utils.setStrokeShape
import com.teldelor.labelrange.utils.showImp
import kotlinx.coroutines.launch
import unnamed.ItemTouchHelperAdapter
import unnamed.SimpleItemTouchHelperCallback

/**
 * 纸张尺寸列表
 */
class PaperSizeListActivity : BaseActivity<ActivityPaperListBinding>() {
    /**
     * The list handed to the adapter, so each change to it needs a refresh. Once it is loaded, its
     * last element is the placeholder; additions go in before it and moves skip it.
     */
    val contentList = mutableListOf<PaperSizeEntity>()

    /**
     * Built once and reused across binds: this theme stroke is used for the placeholder tile, the
     * gray stroke for positions after 4, and the solid fill for positions 0 to 4.
     */
    private val strokeDrawable = getStrokeShape(R.color.app_theme_color, 5, 10)
    private val strokeUnSeeDrawable = getStrokeShape(R.color.gray1, 5, 10)
    private val solidDrawable = getSolidShape(R.color.app_theme_color, 10)

    override fun initUI() {
        binding.topBarView.setTitle(getString(R.string.paper_list_title))

        binding.recycleView.grid(3).setUp(
            R.layout.activity_paper_list_item,
            { holder, item ->
                when {
                    // The last-position test runs first, so the placeholder keeps its own look
                    // even when its position is above 4. For example, with 7 entries, position 6
                    // is the placeholder, position 5 gets the gray stroke and positions 0 to 4 are
                    // solid.
                    contentList.size - 1 == holder.layoutPosition -> {
                        holder.itemView.setStrokeShape(strokeDrawable)
                        holder.setGone(R.id.clPaperSize, true)
                        holder.setVisible(R.id.llNewSize, true)
                    }

                    holder.layoutPosition > 4 -> {
                        holder.itemView.setStrokeShape(strokeUnSeeDrawable)
                        holder.setGone(R.id.llNewSize, true)
                        holder.setVisible(R.id.clPaperSize, true)
                    }

                    else -> {
                        holder.itemView.setSolidShape(solidDrawable)
                        holder.setGone(R.id.llNewSize, true)
                        holder.setVisible(R.id.clPaperSize, true)
                    }
                }


                // The ice view is shown only for positions 0 to 4, the same split as the solid and
                // gray styles above.
                if (holder.layoutPosition > 4) {
                    holder.setVisible(R.id.ice, false)
                } else {
                    holder.setVisible(R.id.ice, true)
                }

                // Entries with disableEdit get no delete button, so the child-click delete cannot
                // reach them.
                if (item.disableEdit) {
                    holder.setVisible(R.id.del, false)
                } else {
                    holder.setVisible(R.id.del, true)
                }

                holder.setText(
                    R.id.name,
                    "${item.paperWidthInch}*${item.paperHeightInch}${getString(R.string.intch)}"
                ).setText(
                    R.id.tvWH,
                    "${item.paperWidthMM}*${item.paperHeightMM}mm"
                )


            },
            { item, i ->
                // 末尾的占位项用于新建尺寸
                if (item.paperHeightMM == 0) {
                    // The placeholder is recognised by paperHeightMM == 0. The new entry goes in
                    // at size - 1, just before it: with 3 real entries plus the placeholder, the
                    // entry lands at index 3 and the placeholder moves to 4.
                    showImp(NewPaperSizeDialog(this) {
                        contentList.add(contentList.size - 1, it)
                        binding.recycleView.notifyDataSetChanged()
                    })
                }
            },
            null,
            { _, p, _ ->
                showImp(ConfirmDialog(this, getString(R.string.del_size), getString(R.string.del_size_content)) {
                    contentList.removeAt(p)
                    binding.recycleView.notifyDataSetChanged()
                    true
                })
            }
        )
        // Without this registration the child-click handler above would not fire for the delete
        // view.
        binding.recycleView.adapterEx.addChildClickViewIds(R.id.del)
        binding.recycleView.adapterEx.setNewInstance(contentList)
        binding.save.click {
            // Works on a copy, so removing the placeholder does not change the list the grid
            // shows.
            val clone = contentList.toMutableList()
            clone.removeLast()
            lifecycleScope.launch {
                // index is rewritten to the current grid order so the stored order matches what
                // the user arranged.
                clone.forEachIndexed { index, paperSizeEntity ->
                    paperSizeEntity.index = index
                }
                // Clears all rows and then inserts, so the table ends up holding exactly the
                // edited list.
                DBManager.db.paperSize().cleanAll()
                DBManager.db.paperSize().insert(clone)
                ToastUtils.showShort(getString(R.string.save_succeed))
                finish()
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Runs on each emission, rebuilding the list from scratch and re-adding the
            // placeholder each time.
            DBManager.db.paperSize().getPaperSizeFlowList().collect {
                contentList.clear()
                contentList.addAll(it)
                // 末尾追加占位项，显示为"新建尺寸"
                contentList.add(PaperSizeEntity(0.0, 0.0, 0, 0, true))
                binding.recycleView.notifyDataSetChanged()
            }

        }

        val itemTouchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(object : ItemTouchHelperAdapter {
            override fun onItemMove(source: RecyclerView.ViewHolder?, target: RecyclerView.ViewHolder?) {
                val fromPosition = source!!.adapterPosition
                val toPosition = target!!.adapterPosition
                // Any move from or onto the last slot is ignored, which keeps the placeholder at
                // the end.
                if (fromPosition != contentList.size - 1 && toPosition != contentList.size - 1) {
                    if (fromPosition < contentList.size && toPosition < contentList.size) {
                        // Remove-then-insert shifts the entries in between. For example, moving
                        // from 1 to 3 turns [A,B,C,D,P] into [A,C,D,B,P].
                        contentList.add(toPosition, contentList.removeAt(fromPosition))
                        binding.recycleView.getAdapter()?.notifyItemMoved(fromPosition, toPosition)
                    }

                }
            }

            override fun onItemDissmiss(source: RecyclerView.ViewHolder?) {
                val position = source!!.adapterPosition
                contentList.removeAt(position)
            }

            override fun enableDrag(): Boolean {
                return true
            }


            // Enlarges the tile by 1.2 times while it is held. onItemClear restores the size.
            override fun onItemSelect(source: RecyclerView.ViewHolder?, actionState: Int) {
                source?.itemView?.scaleX = 1.2f
                source?.itemView?.scaleY = 1.2f
            }

            override fun onItemClear(source: RecyclerView.ViewHolder?) {
                source?.itemView?.scaleX = 1f
                source?.itemView?.scaleY = 1f
                // A full refresh after a drag re-runs the position-based styling, because entries
                // may have crossed the position 4 boundary.
                binding.recycleView.notifyDataSetChanged()
            }

            override fun onDragComplete(source: RecyclerView.ViewHolder?, actionState: Int) {


            }

        }))
        itemTouchHelper.attachToRecyclerView(binding.recycleView)
    }
}
