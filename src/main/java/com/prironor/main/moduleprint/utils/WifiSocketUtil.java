/*
 * Opens a TCP connection to a network printer on port 9100, keeping one shared socket that each
 * new open replaces.
 */
package com.prironor.main.moduleprint.utils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * WIFI打印机的网络连接 (raw printing port 9100).
 */
public class WifiSocketUtil {

    private static final int PORT = 9100;
    private static Socket mSocket;

    /**
     * 连接打印机
     *
     * @param address 打印机IP
     * @return whether the connection is open
     */
    public static boolean OpenPrinter(String address) {
        try {
            // The previous socket is closed first; if that close throws, false is returned and no
            // new connect is tried.
            if (mSocket != null) {
                mSocket.close();
            }
            mSocket = new Socket();
            // Waits at most 5000 ms for the connection.
            mSocket.connect(new InetSocketAddress(address, PORT), 5000);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            mSocket = null;
            return false;
        }
    }
}
