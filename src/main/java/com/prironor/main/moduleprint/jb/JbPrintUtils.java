/*
 * Holds one static Bluetooth port shared by every caller in the process and writes command vectors
 * to it. Callers call closeport, then openPort, then getConnState, which returns the result of the
 * last openPort rather than querying the port; sendDataImmediately writes only while a port object
 * exists.
 */
package com.prironor.main.moduleprint.jb;

import com.gprinternew.io.BluetoothPort;
import com.gprinternew.io.PortManager;

import java.util.Vector;

/*
 * 佳博GP250打印机工具
 */
public class JbPrintUtils {

    /**
     * 佳博打印机的名称
     */
    public static final String JBPrintName = "Printer_";

    public static PortManager mPort;
    private static boolean isOpenPort = false;


    /**
     * 打开端口
     */
    public static void openPort(String mac) {
        // Reset first, so an open that throws leaves the state false instead of keeping the
        // earlier result.
        isOpenPort = false;
        mPort = new BluetoothPort(mac);
        isOpenPort = mPort.openPort();

    }

    public static boolean getConnState() {
        return isOpenPort;
    }


    /**
     * 关闭端口
     */
    public static void closeport() {
        if (mPort != null) {
            mPort.closePort();
            mPort = null;
        }
    }

    /**
     * 发送指令
     *
     * @param vector 指令
     */
    public static void sendDataImmediately(final Vector<Byte> vector) {
        if (mPort == null)
            return;
        try {
            mPort.writeDataImmediately(vector, 0, vector.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
