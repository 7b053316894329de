/*
 * Stand-in for the ESC printer SDK's port interface (com.zalvolia.IPort, not served): what a
 * Bluetooth, USB or WiFi port offers; com.zalvolia.WiFiOperator implements it.
 */
package com.zalvolia;

import android.hardware.usb.UsbDevice;

public interface IPort {
    void InitPort();

    int OpenPort(String param);

    boolean OpenPort(String host, String port);

    boolean OpenPort(UsbDevice device);

    boolean ClosePort();

    boolean IsOpen();

    void IsBLEType(boolean isBLE);

    int WriteData(byte[] data);

    int WriteData(byte[] data, int length);

    int WriteData(byte[] data, int offset, int length);

    byte[] ReadData(int timeout);

    void SetReadTimeout(int timeout);

    void SetWriteTimeout(int timeout);

    String GetPortType();

    String GetPrinterName();

    String GetPrinterModel();
}
