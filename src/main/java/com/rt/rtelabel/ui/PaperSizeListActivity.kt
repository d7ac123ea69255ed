/*
 * Shows the stored paper sizes in a three-column grid and lets the user add, delete and
 * drag-reorder them, then writes the edited list back on save. initData collects the database flow
 * into contentList, sorted by index, and appends a placeholder entry. The last grid position is
 * drawn as the "new size" tile. initUI binds cells, dialogs and the save button against that same
 * list, and the drag callback edits it in place. Save drops the placeholder, renumbers index from
 * 0, clears the table and inserts the remaining entries.
 */
package com.rt.rtelabel.ui

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.rt.rtelabel.R
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivityPaperListBinding
import com.rt.rtelabel.db.DBManager
import com.rt.rtelabel.db.PaperSizeEntity
import com.rt.rtelabel.dialog.ConfirmDialog
import com.rt.rtelabel.dialog.NewPaperSizeDialog
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.ex.toast
import com.rt.rtelabel.utils.getSolidShape
import com.rt.rtelabel.utils.getStrokeShape
import com.rt.rtelabel.utils.setSolidShape
import com.rt.rtelabel.utils.setStrokeShape
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.ItemTouchHelperAdapter
import unnamed.SimpleItemTouchHelperCallback

class PaperSizeListActivity : BaseActivity<ActivityPaperListBinding>() {
    /**
     * Shared by the adapter (set through setNewInstance), both dialogs, the drag callback and
     * save. Additions are inserted before the last slot so the placeholder stays at the end.
     */
    val contentList = mutableListOf<PaperSizeEntity>()

    private val strokeDrawable = getStrokeShape(R.color.app_theme_color, 5, 10)

    private val strokeUnSeeDrawable = getStrokeShape(R.color.gray1, 5, 10)

    private val solidDrawable = getSolidShape(R.color.app_theme_color, 10)


    override fun initUI() {
        binding.topBarView.setTitle(getString(R.string.paper_list_title))
        binding.recycleView.grid<PaperSizeEntity>(3).setUp(R.layout.activity_paper_list_item) { holder, item ->
            if (contentList.size - 1 == holder.layoutPosition) {
                holder.itemView.setStrokeShape(strokeDrawable)
                holder.setGone(R.id.clPaperSize, true)
                holder.setVisible(R.id.llNewSize, true)


            } else {
                // The first five positions (0 to 4) get the solid theme fill and show ice. From
                // position 5 onward they get the gray stroke and ice is hidden. For example,
                // position 5 is gray.
                if (holder.layoutPosition > 4) {
                    holder.itemView.setStrokeShape(strokeUnSeeDrawable)

                } else {
                    holder.itemView.setSolidShape(solidDrawable)
                }
                holder.setGone(R.id.llNewSize, true)
                holder.setVisible(R.id.clPaperSize, true)
            }
            if (holder.layoutPosition>4){
                holder.setVisible(R.id.ice,false)
            }else{
                holder.setVisible(R.id.ice,true)
            }
            // Items flagged disableEdit get no del button, so the child-click delete below cannot
            // reach them.
            if (item.disableEdit){
                holder.setVisible(R.id.del,false)
            }else{
                holder.setVisible(R.id.del,true)
            }

            holder.setText(
                R.id.name,
                "${item.paperWidthInch}*${item.paperHeightInch}${getString(R.string.intch)}"
            )
                .setText(R.id.tvWH, "${item.paperWidthMM}*${item.paperHeightMM}mm")
        }.itemClick { item, position ->
            if (item.paperHeightMM==0){
                // Only items with paperHeightMM 0 open the dialog, which the placeholder's fields
                // produce. With three real sizes plus the placeholder, a new size is inserted at
                // index 3, just ahead of it.
                NewPaperSizeDialog(this@PaperSizeListActivity){
                    contentList.add(contentList.size-1, it)
                    binding.recycleView.notifyDataSetChanged()
                }.showImp()
            }

        }.setOnItemChildClick { item, position, view ->
            ConfirmDialog(this@PaperSizeListActivity).title(getString(R.string.del_size))
                .content(getString(R.string.del_size_content)).onConfirm {
                    // The position is the adapter position of the cell whose del view was tapped.
                    contentList.removeAt(position)
                    binding.recycleView.notifyDataSetChanged()
                    true
                }.showImp()

        }
        binding.recycleView.getAdapterEx<PaperSizeEntity>().addChildClickViewIds(R.id.del)
        binding.recycleView.getAdapterEx<PaperSizeEntity>().setNewInstance(contentList)
        binding.save.click {
            var tempToSave= mutableListOf<PaperSizeEntity>()
            tempToSave.addAll(contentList)
            // drop the trailing "new size" placeholder
            tempToSave.removeAt(tempToSave.size-1)
            // Indexes are rewritten to the list order so that the sorted reload in initData
            // reproduces the on-screen order.
            lifecycleScope.launch {
                tempToSave.forEachIndexed { index, paperSizeEntity->
                    paperSizeEntity.index=index
                }
                // The table is cleared before the insert, so sizes deleted on screen are not kept.
                DBManager.db.paperSize().cleanAll()
                DBManager.db.paperSize().insert(tempToSave)
                toast(R.string.save_succeed)
                finish()
            }

        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Every emission rebuilds the whole list from the database, replacing any unsaved
            // edits, and re-appends the placeholder.
            DBManager.db.paperSize().getPaperSizeFlowList().collect {
                contentList.clear()
                contentList.addAll(it.sortedBy { paper -> paper.index })
                // placeholder item shown as the "new size" entry
                contentList.add(PaperSizeEntity(0.0,0.0,0,0,true))
                binding.recycleView.notifyDataSetChanged()
            }
        }


        val mCallback = SimpleItemTouchHelperCallback(object : ItemTouchHelperAdapter {
            override fun onItemMove(
                srcViewHolder: RecyclerView.ViewHolder,
                targetViewHolder: RecyclerView.ViewHolder
            ) {
                val fromPosition = srcViewHolder!!.adapterPosition
                val toPosition = targetViewHolder!!.adapterPosition
                // Moves into or out of the last slot are ignored, which keeps the placeholder
                // fixed. For example, with size 5, any drag involving position 4 does nothing.
                if (fromPosition != contentList.size - 1 && toPosition != contentList.size - 1 && fromPosition < contentList.size && toPosition < contentList.size) {
                    // Removing then inserting at the target shifts the item by one slot per
                    // callback as it is dragged across neighbours.
                    contentList.add(toPosition, contentList.removeAt(fromPosition))
                    binding.recycleView.adapter?.notifyItemMoved(fromPosition, toPosition)
                }
            }

            override fun onItemDissmiss(srcViewHolder: RecyclerView.ViewHolder) {
                contentList.removeAt(srcViewHolder!!.adapterPosition)
            }

            override fun enableDrag(): Boolean {
                return true
            }

            override fun onItemSelect(viewHolder: RecyclerView.ViewHolder, actionState: Int) {
                // The picked-up cell is enlarged to 1.2 times its size while it is being dragged.
                viewHolder?.itemView?.scaleX = 1.2f
                viewHolder?.itemView?.scaleY = 1.2f
            }

            override fun onItemClear(viewHolder: RecyclerView.ViewHolder) {
                viewHolder?.itemView?.scaleX = 1f
                viewHolder?.itemView?.scaleY = 1f
                // A full rebind is needed because the fill, the stroke and the ice visibility
                // depend on position, which changes after a move.
                binding.recycleView.notifyDataSetChanged()
            }

            override fun onDragComplete(viewHolder: RecyclerView.ViewHolder, actionState: Int) {

            }

        })
        val mItemTouchHelper = ItemTouchHelper(mCallback)
        // Attaching the helper to the grid is what enables drag handling on it.
        mItemTouchHelper.attachToRecyclerView(binding.recycleView)

    }
}
