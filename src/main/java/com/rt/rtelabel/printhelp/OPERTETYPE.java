package com.rt.rtelabel.printhelp;

/**
 * Operation kinds. Code that relies on ordinal() or on names depends on this order and spelling,
 * so append new entries at the end.
 */
public enum OPERTETYPE {
	OPETATE_SETTING_INFO,						//打印机配置项设置
	OPETATE_LABELGETPRINTERTYPE,		//电子面单获取打印机型号
	OPETATE_LABELGETPRINTERISOK ,		//电子面单获取打印机 纸张，电池，脱离
	OPETATE_LABELGETPRINTERPRINTEDLEN,//电子面单获取打印的打印长度
	OPETATE_LABELGETPRINTERSERIALNUM,//电子面单获取打印机序号
	OPETATE_LABELGETPRINTERFIRMWAREVER,//电子面单获取打印机版本
	OPETATE_SETSPEEDANDDARK,				//电子面单加载配置项
	OPETATE_CODEPAGE ,							//加载codePage
	OPETATE_USERVOICESET,//设置用户语音
	OPETATE_USERCOMMANDMODE,//设置用户指令类型
	OPETATE_USERCOMMANDTYPE,
	OPETATE_BLUETOOTHSETTING,	//蓝牙设置
	
}
