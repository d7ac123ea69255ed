// Stand-in for the printer maker's SDK class WiFiInterface (not available from any registry):
// a TCP connection to the WiFiConfigBean's ip:port (raw printing port, 9100).
// Callers: PrintManager.kt (through WiFiFactory).
package com.rt.printerlibrary.connect;

import com.rt.printerlibrary.bean.WiFiConfigBean;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class WiFiInterface extends PrinterInterface<WiFiConfigBean> {
    private static final int CONNECT_TIMEOUT_MS = 5000;

    @Override
    protected Channel open(WiFiConfigBean config) throws IOException {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(config.ip, config.port), CONNECT_TIMEOUT_MS);
            return new Channel(socket, socket.getInputStream(), socket.getOutputStream());
        } catch (IOException e) {
            socket.close();
            throw e;
        }
    }
}
