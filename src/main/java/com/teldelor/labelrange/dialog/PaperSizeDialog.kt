/*
 * CodeSizeDialog variant inserting a 4 x 6" entry at the front of paperSize.
 */
package com.teldelor.labelrange.dialog

import com.teldelor.labelrange.models.PaperSizeBean

class PaperSizeDialog : CodeSizeDialog() {

    init {
        paperSize.add(0, PaperSizeBean("4 x 6\"", Pair(100, 150)))
    }
}
