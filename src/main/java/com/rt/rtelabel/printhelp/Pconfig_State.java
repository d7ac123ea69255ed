/*
 * Wraps one E_Config_State value, public and also exposed by accessors.
 */
package com.rt.rtelabel.printhelp;

public class Pconfig_State {
	
	//电子面单配置项状态
	public E_Config_State eState;

	public E_Config_State geteState() {
		return eState;
	}

	public void seteState(E_Config_State eState) {
		this.eState = eState;
	}
	

}
