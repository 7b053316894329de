/*
 * Stand-in for the ESC printer SDK's helper (com.zalvolia.PrinterHelper, not served): one static
 * Bluetooth port that opens only when the printer is in reach (standin.PrinterStandIn), the SDK's
 * log switches, and its hex formatter. print.Print draws on the port opened here.
 */
package com.zalvolia;

import android.content.Context;

import standin.PrinterStandIn;

public class PrinterHelper {

    public static boolean isLog = false;
    public static boolean isHex = false;
    public static boolean isWriteLog = false;
    public static boolean isReadLog = false;
    public static boolean isTime = false;

    private static String sAddress;

    public PrinterHelper(Context context, String printerName) {
    }

    /**
     * @param portSetting "Bluetooth,&lt;address&gt;"
     * @return 0 when the port is open, -1 when the printer cannot be reached
     */
    public static int PortOpen(String portSetting) {
        String address = portSetting.substring(portSetting.indexOf(',') + 1);
        if (!PrinterStandIn.isReachable(address)) {
            return -1;
        }
        sAddress = address;
        return 0;
    }

    public static boolean IsOpened() {
        return sAddress != null;
    }

    public static boolean PortClose() {
        sAddress = null;
        return true;
    }

    /**
     * Stand-in link for print.Print: the address of the open port, null when none is open.
     */
    public static String openedAddress() {
        return sAddress;
    }

    public static String bytetohex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X ", b));
        }
        return sb.toString().trim();
    }
}
