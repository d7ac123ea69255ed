/*
 * CodeSizeDialog that inserts a 4 x 6 inch preset at the start of paperSize.
 */
package com.rt.rtelabel.dialog

import com.rt.rtelabel.models.PaperSizeBean

class PaperSizeDialog : CodeSizeDialog() {
    init {
        paperSize.add(0, PaperSizeBean(("4 x 6\"") , 100 to 150))
    }
}
