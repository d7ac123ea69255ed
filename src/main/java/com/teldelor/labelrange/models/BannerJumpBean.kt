/*
 * Data class wrapping a single string property named Android.
 */
package com.teldelor.labelrange.models

data class BannerJumpBean(val Android: String)
