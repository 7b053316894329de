/*
 * Stand-in for TSC's Bluetooth printer SDK (com.example.tscdll.TSCActivity, not served), used for
 * the BT-SPP/RF label printers: the port opens only when the printer is in reach
 * (standin.PrinterStandIn), and the TSPL commands sent while it is open are recorded there for the
 * printer's address.
 */
package com.example.tscdll;

import standin.PrinterStandIn;

public class TSCActivity {

    private String mAddress;

    /**
     * @return "1" when the port is open, "-1" when the printer cannot be reached
     */
    public String openport(String address) {
        if (!PrinterStandIn.isReachable(address)) {
            mAddress = null;
            return "-1";
        }
        mAddress = address;
        return "1";
    }

    public String closeport() {
        mAddress = null;
        return "1";
    }

    public String sendcommand(String command) {
        if (mAddress == null) {
            return "-1";
        }
        PrinterStandIn.record(mAddress, command);
        return "1";
    }

    public String setup(int width, int height, int speed, int density, int sensor, int gap, int offset) {
        return sendcommand("SIZE " + width + " mm," + height + " mm\r\nSPEED " + speed + "\r\nDENSITY " + density
                + "\r\n" + (sensor == 0 ? "GAP " : "BLINE ") + gap + " mm," + offset + " mm\r\n");
    }

    public String clearbuffer() {
        return sendcommand("CLS\r\n");
    }

    public String printlabel(int sets, int copies) {
        return sendcommand("PRINT " + sets + "," + copies + "\r\n");
    }
}
