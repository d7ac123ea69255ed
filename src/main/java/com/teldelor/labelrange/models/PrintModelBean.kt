/*
 * Printer model entry with name, icon and command type, ZPL by default.
 */
package com.teldelor.labelrange.models

import com.teldelor.labelrange.ex.CmdType

data class PrintModelBean(val modelName:String,val modelIcon:Int,val cmdType: CmdType= CmdType.ZPL)
