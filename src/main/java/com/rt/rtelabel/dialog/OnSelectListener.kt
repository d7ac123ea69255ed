/*
 * Callback that reports a selected item together with its list position.
 */
package com.rt.rtelabel.dialog

fun interface OnSelectListener<in T> {
    fun onSelect(position: Int, item: T)
}
