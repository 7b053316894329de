/*
 * Stand-in for the gprinter IO SDK's network printer connection (com.gprinterio.GpDevice):
 * opening succeeds only when the printer at that IP is in reach (standin.PrinterStandIn), and the
 * bytes sent are recorded there for that IP. A stand-in printer sends nothing back.
 */
package com.gprinterio;

import java.util.Vector;

import standin.PrinterStandIn;

public class GpDevice {

    private String mAddress;
    private boolean mOpened;
    private PrinterRecieveListener mListener;

    public void registerCallback(PrinterRecieveListener listener) {
        mListener = listener;
    }

    public GpCom.ERROR_CODE openEthernetPort(String ip, int port) {
        mAddress = ip;
        mOpened = PrinterStandIn.isReachable(ip);
        return mOpened ? GpCom.ERROR_CODE.SUCCESS : GpCom.ERROR_CODE.DEVICE_NOT_CONNECTED;
    }

    public GpCom.ERROR_CODE sendDataImmediately(Vector<Byte> data) {
        if (!mOpened) {
            return GpCom.ERROR_CODE.DEVICE_NOT_CONNECTED;
        }
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data.get(i);
        }
        PrinterStandIn.record(mAddress, bytes, 0, bytes.length);
        return GpCom.ERROR_CODE.SUCCESS;
    }

    public void closePort() {
        mOpened = false;
    }
}
