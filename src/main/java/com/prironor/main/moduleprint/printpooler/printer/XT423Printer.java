/*
 * Drives a Bluetooth label printer through the zpBluetoothPrinter SDK and converts template units
 * into device coordinates by multiplying every position and size by RATE. Calls must run in order:
 * initPrinter creates the SDK object, then openPrinter connects, startPrint sets the page size,
 * the draw methods add elements, endPrint prints the page, and closePrinter disconnects. Every
 * other method uses zpBlueSDK, so if initPrinter has not run first they throw a
 * NullPointerException. Text sizes pass through getTextSize first, which caps the template's size
 * codes to the range this device accepts.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import android.graphics.Bitmap;

import com.prironor.main.core.util.X;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;
import com.prironor.main.moduleprint.xt423.zpBluetoothPrinter;

import java.util.List;

/**
 * 功能(function)：XT423打印机
 */
public class XT423Printer implements IPrinter {
    private zpBluetoothPrinter zpBlueSDK;
    /**
     * Scale from template units to printer coordinates: an element at x = 10 is drawn at 80, and a
     * 60 x 40 page is set up as 480 x 320.
     */
    private static final int RATE = 8;
    //打印方向
    private final int ANGLE = 0;

    @Override
    public void initPrinter() {
        zpBlueSDK = new zpBluetoothPrinter(X.app());
    }

    @Override
    public boolean openPrinter(String macAddress) throws Exception {
        return zpBlueSDK.connect(macAddress);
    }

    @Override
    public void startPrint(int pageWidth, int pageHeight, String pageType) throws Exception {
        zpBlueSDK.pageSetup(pageWidth * RATE, pageHeight * RATE);
    }

    @Override
    public void endPrint(String pageType) throws Exception {
        int printType = 0;
        // Only page type "29402" selects print mode 1; every other value selects 0. A null
        // pageType throws here before anything is printed.
        if (pageType.equals("29402")) {
            printType = 1;
        }else {
            printType = 0;
        }
        zpBlueSDK.print(ANGLE, printType);
        // Blocks the calling thread for 250 ms after each page is sent, so endPrint returns only
        // after that pause.
        Thread.sleep(250);
    }

    @Override
    public void printTextTemplate(int intX, int intY, int textSize, int bold, int rotate, int width, String printContext) throws Exception {
        int originTextSize = getTextSize(textSize);
        zpBlueSDK.drawText(intX*RATE, intY*RATE, printContext, originTextSize,
                rotate, bold, false, false);
    }

    @Override
    public void printTextTemplate(int intX, int intY, int textSize, int bold, int rotate, ExtentConfigJson extentConfigJson, String printContext) throws Exception {
        int originTextSize = getTextSize(textSize);
        List<String> contextList = PrintContentUtil.formatTextList(printContext, extentConfigJson);
        int tempHigh = extentConfigJson.getTextHight() == 0 ? originTextSize : extentConfigJson.getTextHight();
        for (int i = 0; i < contextList.size(); i++) {
            zpBlueSDK.drawText(intX*RATE, (intY + (tempHigh * i))*RATE, contextList.get(i), originTextSize,
                    rotate, bold, false, false);
        }
    }

    @Override
    public void printQrCodeTemplate(int intX, int intY, int width, String printContext) throws Exception {
        // Content longer than 10 characters raises the value passed to the SDK by one; for example
        // width 3 with 12 characters gives 4. The code is also drawn 2 units lower than intY.
        int ecLevel = printContext.length() > 10 ? width + 1 : width;
        zpBlueSDK.drawQrCode(intX * RATE, (intY + 2) * RATE, printContext, 0, ecLevel, 0);
    }

    @Override
    public void printBarCodeTemplate(int intX, int intY, int kind, int high, int readable, String printContext) throws Exception {
        // When human-readable text is shown under the bar, intY moves down by an amount that
        // depends on kind: 1 adds 20, 2 adds 38, 3 adds 54, and any other kind adds nothing. Bar
        // height is scaled by RATE like the coordinates.
        if (readable > 0) {
            // 大码，下面有文字标识
            if (kind == 1) {
                intY += 20;
            } else if (kind == 2) {
                intY += 38;
            } else if (kind == 3) {
                intY += 54;
            }
        }
        zpBlueSDK.drawBarCode(intX*RATE, intY*RATE, printContext, 1, readable > 0, kind, high * RATE);
    }

    @Override
    public void printLineTemplate(int intX, int intY, int width, int high, int rotateRate) throws Exception {
        // A rotateRate of exactly 90 draws a vertical line of length high; any other value draws a
        // horizontal one. For example, (5, 5) with high 10 and rotation 0 ends at (15, 5). The
        // width argument is passed through unscaled as line thickness.
        int endX = rotateRate == 90 ? intX : intX + high;
        int endY = rotateRate == 90 ? intY + high : intY;
        zpBlueSDK.drawLine(width, intX * RATE, intY * RATE, endX * RATE, endY * RATE, true);
    }

    @Override
    public void printBitMap(Bitmap bitmap) throws Exception {

    }

    @Override
    public void closePrinter(String macAddress) {
        zpBlueSDK.disconnect();
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    /**
     * 获取打印文字大小
     */
    private int getTextSize(int rate) {
        // Codes below 5 pass through unchanged, 5 and 6 both become 5, and anything above 6
        // becomes 6; for example 3 gives 3, 6 gives 5 and 9 gives 6.
        if (rate < 5) {
            return rate;
        } else {
            if (rate == 5 || rate == 6) {
                return 5;
            }
            return 6;
        }
    }
}
