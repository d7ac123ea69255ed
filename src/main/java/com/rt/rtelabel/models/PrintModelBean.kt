package com.rt.rtelabel.models

import com.rt.rtelabel.ex.CmdType
import com.rt.rtelabel.ex.CompressType

/**
 * 实时配置的打印模式信息
 *
 */
data class PrintModelBean(
    val modelName:String,
    val modelIcon:Int,
    val cmdType:CmdType= CmdType.ZPL,
    val showInModelList:Boolean=true,
    val compressType:CompressType=CompressType.COMPRESS
)
