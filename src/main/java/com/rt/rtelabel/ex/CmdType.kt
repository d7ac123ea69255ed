/*
 * Printer command languages that CacheManager's model list assigns to each model.
 */
package com.rt.rtelabel.ex

enum class CmdType {
    ZPL,
    TSPL,
    CPCL,
    ESC
}
