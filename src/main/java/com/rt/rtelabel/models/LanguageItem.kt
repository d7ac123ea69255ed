package com.rt.rtelabel.models

/**
 * 自定义支持语言项目
 *
 */
class LanguageItem(
    val languageName: String,
    val lanCode: String,
    val lanCodeUpCase: String,
    var isSelected: Boolean = false,
) {
}
