/*
 * Declares two enum constants, mm and inch, naming measurement units.
 */
package com.rt.rtelabel.ex

enum class PaperUnit {
    mm,
    inch
}
