/*
 * Data class holding a platform's name, icon resource id, and package name.
 */
package com.teldelor.labelrange.models

data class DocumentPlatformBean(
    val platformName: String,
    val platformIcon: Int,
    val packageName: String
)
