/*
 * Stand-in for the Zicox SDK's Bluetooth connection (zpSDK.zpSDK.zpSDK_2): opens the printer the
 * zpSDK pages are printed on, when it is in reach (standin.PrinterStandIn).
 */
package zpSDK.zpSDK;

import standin.PrinterStandIn;

public class zpSDK_2 {

    public static boolean OpenPrinter(String address) {
        if (!PrinterStandIn.isReachable(address)) {
            zpSDK.ErrorMessage = "连接打印机失败";
            zpSDK.sAddress = null;
            return false;
        }
        zpSDK.sAddress = address;
        return true;
    }

    public static void zp_close() {
        zpSDK.sAddress = null;
    }
}
