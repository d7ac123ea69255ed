/*
 * Wraps a single E_Config_State, which can be read through its public field or its getter.
 */
package com.teldelor.labelrange.printhelp;

public class Pconfig_State {
    public E_Config_State eState;

    public E_Config_State geteState() {
        return eState;
    }

    public void seteState(E_Config_State eState) {
        this.eState = eState;
    }
}
