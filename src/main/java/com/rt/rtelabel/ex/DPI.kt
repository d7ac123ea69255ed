/*
 * Print resolutions in dots per inch, each carrying its number as text in s.
 */
package com.rt.rtelabel.ex

enum class DPI(val s: String) {
    DPI_203("203"),
    DPI_300("300")
}
