/*
 * Callback contract for a device's connect, disconnect and connect-failure events.
 */
package com.rt.printerlibrary.observer

interface OnDeviceConnectStatusListener {
    fun onConnected()
    fun onDisconnect()
    fun onConnectFail()
}
