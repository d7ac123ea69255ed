/*
 * Language entry with name, two codes and a selection flag, default false.
 */
package com.teldelor.labelrange.models

class LanguageItem(val languageName: String, val lanCode: String, val lanCodeUpCase: String, var isSelected: Boolean = false)
