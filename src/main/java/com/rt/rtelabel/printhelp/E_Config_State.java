/*
 * Port kinds plus a printer state; LabelPrintHelp routes its queries by them.
 */
package com.rt.rtelabel.printhelp;

public enum E_Config_State {
    E_PORT_COM,
    E_PORT_LPT,
    E_PORT_ENET,
    E_PORT_USB,
    E_PORT_BLUE,
    E_PRINTER,
}
