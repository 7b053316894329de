/*
 * Stand-in for HPRT's TSPL printer SDK (HPRTAndroidSDKTSPL.HPRTPrinterHelper), used for the HD100
 * printers: one static Bluetooth port that opens only when the printer is in reach
 * (standin.PrinterStandIn); each call made while it is open is recorded there for the printer's
 * address as the TSPL command line it stands for.
 */
package HPRTAndroidSDKTSPL;

import android.graphics.Bitmap;

import standin.PrinterStandIn;

public class HPRTPrinterHelper {

    public static String LanguageEncode = "GBK";

    private static String sAddress;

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

    private static void send(String command) throws Exception {
        if (sAddress == null) {
            throw new Exception("HPRT port is not open");
        }
        PrinterStandIn.record(sAddress, command);
    }

    public static void printAreaSize(String width, String height) throws Exception {
        send("SIZE " + width + " mm," + height + " mm");
    }

    public static void Codepage(String codepage) throws Exception {
        send("CODEPAGE " + codepage);
    }

    public static void CLS() throws Exception {
        send("CLS");
    }

    public static void Bold(int bold) throws Exception {
        send("BOLD " + bold);
    }

    public static void printText(String x, String y, String font, String rotation, int size, String text) throws Exception {
        send("TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + size + "," + size + ",\"" + text + "\"");
    }

    public static void printBarcode(String x, String y, String type, String height, String readable, String rotation, String narrow, String wide, String data) throws Exception {
        send("BARCODE " + x + "," + y + ",\"" + type + "\"," + height + "," + readable + "," + rotation + "," + narrow + "," + wide + ",\"" + data + "\"");
    }

    public static void printQRcode(String x, String y, String ecc, String cellWidth, String mode, String rotation, String data) throws Exception {
        send("QRCODE " + x + "," + y + "," + ecc + "," + cellWidth + "," + mode + "," + rotation + ",\"" + data + "\"");
    }

    public static void printImage(String x, String y, Bitmap bitmap, boolean compress) throws Exception {
        send("BITMAP " + x + "," + y + "," + (bitmap == null ? "-" : bitmap.getWidth() + "x" + bitmap.getHeight()));
    }

    public static void Bar(String x, String y, String width, String height) throws Exception {
        send("BAR " + x + "," + y + "," + width + "," + height);
    }

    public static void Print(String sets, String copies) throws Exception {
        send("PRINT " + sets + "," + copies);
    }
}
