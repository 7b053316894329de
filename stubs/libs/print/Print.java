/*
 * Stand-in for the ESC printer SDK's page-mode drawing (print.Print, not served): every call is
 * recorded in standin.PrinterStandIn for the printer whose port com.zalvolia.PrinterHelper has
 * open; with no port open a call fails.
 */
package print;

import com.zalvolia.PrinterHelper;

import standin.PrinterStandIn;

public class Print {

    /**
     * No ESC/POS bytes are built or written to a port, unlike the SDK. Each call becomes one text
     * line, and every recorded call gives 0.
     */
    private static int send(String command) throws Exception {
        String address = PrinterHelper.openedAddress();
        if (address == null) {
            throw new Exception("printer port is not open");
        }
        PrinterStandIn.record(address, command);
        return 0;
    }

    public static int SelectPageMode() throws Exception {
        return send("SelectPageMode");
    }

    public static int ClearPageModePrintAreaData() throws Exception {
        return send("ClearPageModePrintAreaData");
    }

    public static int SetPageModePrintArea(int x, int y, int width, int height) throws Exception {
        return send("SetPageModePrintArea " + x + " " + y + " " + width + " " + height);
    }

    public static int SetPageModePrintDirection(int direction) throws Exception {
        return send("SetPageModePrintDirection " + direction);
    }

    public static int SetPageModeAbsolutePosition(int x, int y) throws Exception {
        return send("SetPageModeAbsolutePosition " + x + " " + y);
    }

    public static int PrintText(String text, int alignment, int attribute, int textSize) throws Exception {
        return send("PrintText " + alignment + " " + attribute + " " + textSize + " " + text);
    }

    public static int PrintPageLine(int x0, int y0, int x1, int y1, int width) throws Exception {
        return send("PrintPageLine " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public static int PrintBarCode(int type, String data, int width, int height, int hriPosition, int hriFont) throws Exception {
        return send("PrintBarCode " + type + " " + width + " " + height + " " + hriPosition + " " + hriFont + " " + data);
    }

    public static int PrintQRCode(String data, int size, int ecc, int alignment) throws Exception {
        return send("PrintQRCode " + size + " " + ecc + " " + alignment + " " + data);
    }

    public static int PrintDataInPageMode() throws Exception {
        return send("PrintDataInPageMode");
    }
}
