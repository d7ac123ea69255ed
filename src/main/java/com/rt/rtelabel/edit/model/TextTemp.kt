/*
 * Mutable settings for one text element: position, size, font style, print colour, and optional
 * image URL or content. Numbers start at zero, flags at false and strings at null.
 */
package com.rt.rtelabel.edit.model

class TextTemp {
    /**横坐标*/
    var x = 0.0

    /***纵坐标*/
    var y = 0.0

    /**控件宽度*/
    var width = 0.0

    /**控件高度*/
    var height = 0.0

    /**字体大小*/
    var fontSize = 0

    /**是否加粗*/
    var isBold = false

    /**是否斜体*/
    var isItalic = false

    var isFill = false

    /**打印颜色*/
    var printColor = 0

    var imgUrl: String? = null
    var content: String? = null
    var textAndBgReverse = false
}
