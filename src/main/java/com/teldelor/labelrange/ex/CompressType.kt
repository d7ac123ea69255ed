/*
 * Two-valued choice between no compression and compression.
 */
package com.teldelor.labelrange.ex

enum class CompressType {
    NONE,
    COMPRESS
}
