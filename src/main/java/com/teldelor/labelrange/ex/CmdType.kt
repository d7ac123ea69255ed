/*
 * Printer command languages that an entry in the model list can be tagged with.
 */
package com.teldelor.labelrange.ex

enum class CmdType {
    ZPL, TSC, CPCL, ESC
}
