/*
 * Callback reporting the position and item of a chosen entry.
 */
package com.teldelor.labelrange.dialog

interface OnSelectListener<T> {

    fun onSelect(position: Int, item: T)
}
