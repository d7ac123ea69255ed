/*
 * Immutable data holder pairing a title string with two integer values.
 */
package com.rt.rtelabel.models

data class HomeFunItemBean(
    val title: String,
    val icon: Int,
    val bgIcon: Int,
) {




}
