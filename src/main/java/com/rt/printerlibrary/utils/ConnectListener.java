/*
 * Callbacks an implementer receives when a printer connects, disconnects, fails to connect or
 * finishes writing.
 */
package com.rt.printerlibrary.utils;

/**
 * 核心接口需要
 */

public interface ConnectListener {

    void onPrinterConnected(Object connectedObj);


    void onPrinterDisconnect(Object disconnectedObj);


    void onConnectedFail(Object obj);

    void onPrinterWritecompletion(Object obj);
}
