/*
 * Value holder for a platform name, an Int icon value and a package name.
 */
package com.rt.rtelabel.models

data class DocumentPlatformBean(val platformName:String, val platformIcon:Int, val packageName:String)
