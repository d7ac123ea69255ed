package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Hands ItemTouchHelper's drag and swipe events to an ItemTouchHelperAdapter. Items of a grid are
 * dragged in all four directions and not swiped; items of a list are dragged up and down and
 * swiped sideways. Long-press dragging is on while the adapter's enableDrag() says so.
 */
class SimpleItemTouchHelperCallback(private val adapter: ItemTouchHelperAdapter) : ItemTouchHelper.Callback() {

    // The holder being dragged or swiped, handed to onDragComplete when the gesture ends.
    private var active: RecyclerView.ViewHolder? = null

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return if (recyclerView.layoutManager is GridLayoutManager) {
            // Grid: drag in all four directions; swipe flags are 0, so items are never swiped.
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
        } else {
            // START and END follow the layout direction, so swipes mirror in right-to-left
            // layouts.
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END)
        }
    }

    /**
     * Asked at each long press, so the adapter can turn dragging on and off at any time.
     */
    override fun isLongPressDragEnabled(): Boolean = adapter.enableDrag()

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter.onItemMove(viewHolder, target)
        // Returning true tells ItemTouchHelper the move is done, so dragging continues from the
        // target's place. The adapter must already have moved the item.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDissmiss(viewHolder)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // A drag or swipe starting records its holder.
        if (viewHolder != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            active = viewHolder
            adapter.onItemSelect(viewHolder, actionState)
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // The idle call comes with a null holder, so the stored one is handed on. This also
            // follows a swipe.
            active?.let { adapter.onDragComplete(it, actionState) }
            active = null
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Called after super has reset the item view's drawing.
        adapter.onItemClear(viewHolder)
    }
}
