package com.teldelor.labelrange.ex

// Set the unit of paper size
enum class PaperUnit {
    /**
     * Lower-case constant names; renaming them changes name() and any value stored by name.
     */
    mm,
    inch
}
