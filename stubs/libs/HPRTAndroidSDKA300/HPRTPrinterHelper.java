/*
 * Stand-in for HPRT's A300 (CPCL) printer SDK (HPRTAndroidSDKA300.HPRTPrinterHelper), used for the
 * HM printers: one static Bluetooth port that opens only when the printer is in reach
 * (standin.PrinterStandIn); each call made while it is open is recorded there for the printer's
 * address as the CPCL command line it stands for.
 */
package HPRTAndroidSDKA300;

import android.content.Context;

import standin.PrinterStandIn;

public class HPRTPrinterHelper {

    public static final String PRINT_NAME_A300 = "A300";
    public static final String TEXT = "TEXT";
    public static final String TEXT90 = "TEXT90";
    public static final String TEXT180 = "TEXT180";
    public static final String TEXT270 = "TEXT270";
    public static final String BARCODE = "BARCODE";
    public static final String VBARCODE = "VBARCODE";
    public static final String code128 = "128";

    public static String LanguageEncode = "GBK";

    private static String sAddress;

    public HPRTPrinterHelper(Context context, String printerName) {
    }

    /**
     * @param portSetting "Bluetooth,&lt;address&gt;"
     * @return 0 when the port is open, -1 when the printer cannot be reached
     */
    public static int PortOpen(String portSetting) {
        String address = portSetting.substring(portSetting.indexOf(',') + 1);
        // In this stub, whether the port opens depends only on standin.PrinterStandIn.isReachable
        // for the address. No Bluetooth connection is made, unlike the HPRT SDK, whose PortOpen
        // connects to the printer.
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
     * Each command line is recorded with standin.PrinterStandIn under the open address instead of
     * being sent to a printer as the HPRT SDK does. A call made before a successful PortOpen, or
     * after PortClose, throws here.
     */
    private static void send(String command) throws Exception {
        if (sAddress == null) {
            throw new Exception("HPRT port is not open");
        }
        PrinterStandIn.record(sAddress, command);
    }

    public static void printAreaSize(String offset, String horizontal, String vertical, String height, String qty) throws Exception {
        send("! " + offset + " " + horizontal + " " + vertical + " " + height + " " + qty);
    }

    public static void papertype_CPCL(int type) throws Exception {
        send("PAPERTYPE " + type);
    }

    public static void Contrast(String contrast) throws Exception {
        send("CONTRAST " + contrast);
    }

    public static void SetBold(String bold) throws Exception {
        send("SETBOLD " + bold);
    }

    public static void SetMag(String width, String height) throws Exception {
        send("SETMAG " + width + " " + height);
    }

    public static void Text(String command, String font, String size, String x, String y, String text) throws Exception {
        send(command + " " + font + " " + size + " " + x + " " + y + " " + text);
    }

    public static void PrintQR(String command, String x, String y, String model, String unit, String ecc, String data) throws Exception {
        send("B QR " + x + " " + y + " M " + model + " U " + unit + " " + ecc + "A," + data);
    }

    public static void Barcode(String command, String type, String width, String ratio, String height, String x, String y,
                               boolean underText, String number, String size, String offset, String data) throws Exception {
        send(command + " " + type + " " + width + " " + ratio + " " + height + " " + x + " " + y + " " + data);
    }

    public static void Line(String x0, String y0, String x1, String y1, String width) throws Exception {
        send("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public static void Form() throws Exception {
        send("FORM");
    }

    public static void Print() throws Exception {
        send("PRINT");
    }
}
