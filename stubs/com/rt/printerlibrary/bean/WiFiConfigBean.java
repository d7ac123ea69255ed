// Stand-in for the printer maker's SDK class WiFiConfigBean (not available from any registry):
// the TCP address of a LAN printer. Callers: PrintManager.kt.
package com.rt.printerlibrary.bean;

public class WiFiConfigBean {
    public final String ip;
    public final int port;

    public WiFiConfigBean(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }
}
