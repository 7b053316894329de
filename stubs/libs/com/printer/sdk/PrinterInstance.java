/*
 * Stand-in for the L36 printer SDK's printer object (com.printer.sdk.PrinterInstance): the
 * connection opens only when the printer is in reach (standin.PrinterStandIn) and reports it to
 * the handler (101 connected, 102 failed, 103 closed); each drawing call is recorded there for
 * the printer's address as one command line.
 */
package com.printer.sdk;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.os.Handler;

import standin.PrinterStandIn;

public class PrinterInstance {

    private final String mAddress;
    private final Handler mHandler;
    private boolean mConnected;

    private PrinterInstance(BluetoothDevice device, Handler handler) {
        this.mAddress = device.getAddress();
        this.mHandler = handler;
    }

    public static PrinterInstance getPrinterInstance(BluetoothDevice device, Handler handler) {
        return new PrinterInstance(device, handler);
    }

    public boolean openConnection() {
        // Reachability comes from PrinterStandIn, not from opening a Bluetooth socket as the SDK
        // does. So no pairing or device is needed.
        mConnected = PrinterStandIn.isReachable(mAddress);
        if (mHandler != null) {
            mHandler.sendEmptyMessage(mConnected ? 101 : 102);
        }
        return mConnected;
    }

    public void closeConnection() {
        mConnected = false;
        if (mHandler != null) {
            mHandler.sendEmptyMessage(103);
        }
    }

    /**
     * Unlike the SDK, no bytes go over Bluetooth. Calls made while not connected are dropped
     * without any error.
     */
    private void send(String command) {
        if (mConnected) {
            PrinterStandIn.record(mAddress, command);
        }
    }

    public void pageSetup(PrinterConstants.LablePaperType paperType, int width, int height) {
        send("pageSetup " + paperType + " " + width + " " + height);
    }

    public void drawText(int x, int y, String text, PrinterConstants.LableFontSize size, PrinterConstants.PRotate rotate, int bold, int underline, int reverse) {
        send("drawText " + x + " " + y + " " + size + " " + rotate + " " + bold + " " + underline + " " + reverse + " " + text);
    }

    public void drawBarCode(int x, int y, String text, PrinterConstants.PBarcodeType type, int lineWidth, int height, PrinterConstants.PRotate rotate) {
        send("drawBarCode " + x + " " + y + " " + type + " " + lineWidth + " " + height + " " + rotate + " " + text);
    }

    public void drawQrCode(int x, int y, String text, PrinterConstants.PRotate rotate, int width, int level) {
        send("drawQrCode " + x + " " + y + " " + rotate + " " + width + " " + level + " " + text);
    }

    public void drawGraphic(int x, int y, Bitmap bitmap) {
        send("drawGraphic " + x + " " + y + " " + (bitmap == null ? "-" : bitmap.getWidth() + "x" + bitmap.getHeight()));
    }

    public void drawLine(int width, int fromX, int fromY, int toX, int toY, boolean fullLine) {
        send("drawLine " + width + " " + fromX + " " + fromY + " " + toX + " " + toY + " " + fullLine);
    }

    public void print(PrinterConstants.PRotate rotate, int copies) {
        send("print " + rotate + " " + copies);
    }
}
