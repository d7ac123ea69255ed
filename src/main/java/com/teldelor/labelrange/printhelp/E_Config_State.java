package com.teldelor.labelrange.printhelp;

/*
端口参数配置
 */
public enum E_Config_State {
    E_PORT_COM,     //串口
    E_PORT_LPT,     //并口
    E_PORT_ENET,    //网口
    E_PORT_USB,     //USB口
    E_PORT_BLUE,    //蓝牙
    E_PRINTER,      //打印机
}
