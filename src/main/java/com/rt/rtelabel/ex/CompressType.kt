/*
 * Compression choices for a model; CacheManager gives RP310D the value NONE.
 */
package com.rt.rtelabel.ex

enum class CompressType {
    NONE,
    COMPRESS
}
