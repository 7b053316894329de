/*
 * Stand-in for the gprinter SDK's Bluetooth port (com.gprinternew.io.BluetoothPort): opening
 * succeeds only when the printer is in reach (standin.PrinterStandIn), and the bytes written are
 * recorded there for that address instead of going over a socket.
 */
package com.gprinternew.io;

import java.io.IOException;
import java.util.Vector;

import standin.PrinterStandIn;

public class BluetoothPort extends PortManager {

    private final String mMacAddress;
    private boolean mOpened;

    public BluetoothPort(String macAddress) {
        this.mMacAddress = macAddress;
    }

    @Override
    public boolean openPort() {
        mOpened = PrinterStandIn.isReachable(mMacAddress);
        return mOpened;
    }

    @Override
    public boolean closePort() {
        mOpened = false;
        return true;
    }

    @Override
    public void writeDataImmediately(Vector<Byte> data, int offset, int length) throws Exception {
        if (!mOpened) {
            throw new IOException("Bluetooth port " + mMacAddress + " is not open");
        }
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = data.get(offset + i);
        }
        PrinterStandIn.record(mMacAddress, bytes, 0, length);
    }
}
