/*
 * Stand-in for the Zicox page printer SDK (zpSDK.zpSDK.zpSDK), used for the XT413/XT423 printers:
 * drawing calls are collected on a page (positions in mm) and zp_page_print sends the page to the
 * printer opened with zpSDK_2.OpenPrinter, which means recording it in standin.PrinterStandIn for
 * that address. With no printer open, printing fails and ErrorMessage says why.
 */
package zpSDK.zpSDK;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import standin.PrinterStandIn;

public class zpSDK {

    public enum BARCODE_TYPE {
        BARCODE_CODE128, BARCODE_CODE39, BARCODE_CODE93
    }

    public enum BARCODE2D_TYPE {
        BARCODE2D_QRCODE
    }

    public static String ErrorMessage = "";
    public static boolean TextPosWinStyle = true;

    /**
     * The printer opened by zpSDK_2.OpenPrinter, null when none is open.
     */
    static String sAddress;
    private static List<String> sPage;

    private static void draw(String command) {
        if (sPage != null) {
            sPage.add(command);
        }
    }

    public static boolean zp_page_create(double width, double height) {
        sPage = new ArrayList<>();
        sPage.add("PAGE " + width + " " + height);
        return true;
    }

    public static void zp_page_clear() {
        if (sPage != null && !sPage.isEmpty()) {
            String size = sPage.get(0);
            sPage.clear();
            sPage.add(size);
        }
    }

    public static void zp_page_free() {
        sPage = null;
    }

    public static boolean zp_draw_text_ex(double x, double y, String text, String fontName, double fontSize, int rotate,
                                          boolean bold, boolean underline, boolean italic) {
        draw("TEXT " + x + " " + y + " " + fontName + " " + fontSize + " " + rotate + " " + (bold ? 1 : 0) + " " + text);
        return true;
    }

    public static boolean zp_draw_barcode(double x, double y, String data, BARCODE_TYPE type, double height, int unitWidth, int rotate) {
        draw("BARCODE " + x + " " + y + " " + type + " " + height + " " + unitWidth + " " + rotate + " " + data);
        return true;
    }

    public static boolean zp_draw_barcode2d(double x, double y, String data, BARCODE2D_TYPE type, int version, int eccLevel, int rotate) {
        draw("BARCODE2D " + x + " " + y + " " + type + " " + version + " " + eccLevel + " " + rotate + " " + data);
        return true;
    }

    public static boolean zp_draw_line(double x0, double y0, double x1, double y1, int width) {
        draw("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
        return true;
    }

    public static boolean zp_draw_bitmap(Bitmap bitmap, double x, double y) {
        draw("BITMAP " + x + " " + y + " " + (bitmap == null ? "-" : bitmap.getWidth() + "x" + bitmap.getHeight()));
        return true;
    }

    public static boolean zp_page_print(boolean rotate) {
        if (sAddress == null) {
            ErrorMessage = "打印机未连接";
            return false;
        }
        if (sPage == null) {
            ErrorMessage = "没有打印页面";
            return false;
        }
        for (String command : sPage) {
            PrinterStandIn.record(sAddress, command);
        }
        PrinterStandIn.record(sAddress, "PRINT");
        return true;
    }

    public static boolean zp_goto_mark_label(int maxFeed) {
        if (sAddress == null) {
            ErrorMessage = "打印机未连接";
            return false;
        }
        PrinterStandIn.record(sAddress, "GOTO_MARK_LABEL " + maxFeed);
        return true;
    }

    /**
     * @return true when the printer reports an error (here: when none is connected)
     */
    public static boolean zp_printer_check_error() {
        if (sAddress == null) {
            ErrorMessage = "打印机未连接";
            return true;
        }
        return false;
    }

    public static void zp_printer_status_detect() {
    }

    /**
     * @return 0 when the printer is ready
     */
    public static int zp_printer_status_get(int timeout) {
        if (sAddress == null) {
            ErrorMessage = "打印机未连接";
            return -1;
        }
        return 0;
    }
}
