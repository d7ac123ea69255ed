/*
 * Callbacks a RecyclerView adapter implements so a touch helper can ask whether dragging is
 * allowed and report moves, swipes, selection, clearing and drag completion per ViewHolder.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

interface ItemTouchHelperAdapter {

    // 是否允许拖拽
    fun enableDrag(): Boolean

    /**
     * 在Activity/Fragment中拖拽Item进行顺序移动时调用。
     */
    fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder)

    /**
     * 在Activity/Fragment中滑动Item时调用。
     */
    fun onItemDissmiss(source: RecyclerView.ViewHolder)

    fun onItemClear(source: RecyclerView.ViewHolder)

    fun onItemSelect(source: RecyclerView.ViewHolder, actionState: Int)

    fun onDragComplete(source: RecyclerView.ViewHolder, actionState: Int)
}
