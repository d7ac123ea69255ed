/*
 * Immutable data holder for one string property named Android, with generated equality.
 */
package com.rt.rtelabel.models

data class BannerJumpBean(val Android: String)
