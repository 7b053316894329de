/*
 * Drives a printer through static calls on the HPRT A300 helper, scaling template units to printer
 * units by RATE. initPrinter constructs the helper with the application context and sets
 * BTOperator.isShake to false. startPrint chooses an area setup from the paper code, the drawing
 * methods add elements, and endPrint prints and then pauses. Text sizes go through fontSize, which
 * also sets magnification on the helper, so it runs before the Text call that uses its result.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import HPRTAndroidSDKA300.BTOperator;
import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.graphics.Bitmap;

import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

public class HMPrinter implements IPrinter {
    private final int RATE = 8;
    @Override
    public void initPrinter() {
        new HPRTPrinterHelper(X.app(), HPRTPrinterHelper.PRINT_NAME_A300);
        BTOperator.isShake = false;
    }

    /**
     * Tries PortOpen up to three times, stopping at the first 0 result, and returns true only if
     * the last attempt returned 0; it returns true at once if a port is already open.
     */
    @Override
    public boolean openPrinter(String device) throws Exception {
        if (HPRTPrinterHelper.IsOpened()){
            return true;
        }
        int result = HPRTPrinterHelper.PortOpen("Bluetooth," + device);
        if (result!=0){
            result = HPRTPrinterHelper.PortOpen("Bluetooth," + device);
            if (result!=0){
                result = HPRTPrinterHelper.PortOpen("Bluetooth," + device);
            }
        }
        if (result!=0){
            return false;
        }else {
            return true;
        }
    }

    /**
     * "29401" sets the area from width and height times 8 plus contrast. "29402" uses a fixed
     * width of 200 and a height of high times 8 minus 20, e.g. paperHigh 40 gives 300. Any other
     * code only logs and leaves the page unset.
     */
    @Override
    public void startPrint(int paperWidth, int paperHigh, String paperType) throws Exception {
        int paper = -1;
        switch (paperType){
            case "29401":
                paper = 0;
                break;
            case "29402":
                paper = 1;
                break;
        }
        switch (paper) {
            case 0:
                HPRTPrinterHelper.printAreaSize("0", String.valueOf(paperWidth * RATE), String.valueOf(paperHigh * RATE), String.valueOf(paperHigh * RATE), "1");
                HPRTPrinterHelper.LanguageEncode = "GBK";
                HPRTPrinterHelper.papertype_CPCL(49);
                HPRTPrinterHelper.Contrast("1");
                break;
            case 1:
                HPRTPrinterHelper.printAreaSize("0", "200", String.valueOf(paperHigh * RATE-20), String.valueOf(paperHigh * RATE-20), "1");
                HPRTPrinterHelper.LanguageEncode = "GBK";
                HPRTPrinterHelper.papertype_CPCL(49);
                break;
            default:
                LogUtils.i("未知的纸张类型,无法开启打印");
                break;
        }

    }

    /**
     * Uses the same code mapping as startPrint: "29401" prints directly and "29402" sends Form
     * before Print. The 150 ms pause runs for every code, and an interruption during it is
     * swallowed.
     */
    @Override
    public void endPrint(String paperType) throws Exception {
        int paper = -1;
        switch (paperType){
            case "29401":
                paper = 0;
                break;
            case "29402":
                paper = 1;
                break;
        }
        switch (paper) {
            case 0:
                HPRTPrinterHelper.Print();
                break;
            case 1:
                HPRTPrinterHelper.Form();
                HPRTPrinterHelper.Print();
                break;
            default:
                LogUtils.i("未知的纸张类型,无法结束打印");
                break;
        }
        try {
            Thread.sleep(150);
        } catch (Exception e) {

        }
    }

    /**
     * Sizes above 2 move the text down by size minus 2, and then fontSize picks the font and sets
     * magnification before bold and the text are sent. Unrotated text, and any angle that
     * getTextRotate maps to TEXT, is raised by the raw size; e.g. x=10, y=20, size 4 lands at (80,
     * 176-32=144).
     */
    @Override
    public void printTextTemplate(int x, int y, int textSize, int bold, int rotate, int width, String value) throws Exception {
        if (textSize > 2) {
            int i = textSize - 2;
            y += i;
        }
        int fontSize = fontSize(textSize);
        String isBold = bold == 0 ? "0" : "1";
        HPRTPrinterHelper.SetBold(isBold);
        if (rotate == 0) {
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, String.valueOf(fontSize), "0", String.valueOf(x * RATE), String.valueOf(y * RATE - textSize * RATE), value);
        } else {
            int yy = y * RATE;
            if (getTextRotate(rotate).equals(HPRTPrinterHelper.TEXT)) {
                yy -= textSize * RATE;
                HPRTPrinterHelper.Text(getTextRotate(rotate), String.valueOf(fontSize), "0", String.valueOf(x * RATE), String.valueOf(yy), value);
            } else {
                HPRTPrinterHelper.Text(getTextRotate(rotate), String.valueOf(fontSize), "0", String.valueOf(x * RATE), String.valueOf(yy), value);
            }
        }
    }

    /**
     * Each line from PrintContentUtil.formatTextList steps down by the configured text height, or
     * by the text size when that is 0, starting one height above y.
     */
    @Override
    public void printTextTemplate(int x, int y, int textSize, int bold, int rotate, ExtentConfigJson extentConfigJson, String value) throws Exception {
        if (textSize > 2) {
            int i = textSize - 2;
            y += i;
        }
        int fontSize = fontSize(textSize);
        String isBold = bold == 0 ? "0" : "1";
        HPRTPrinterHelper.SetBold(isBold);

        int high;
        if (extentConfigJson.getTextHight() != 0) {
            high = extentConfigJson.getTextHight();
        } else {
            high = textSize;
        }
        List<String> strings = PrintContentUtil.formatTextList(value, extentConfigJson);
        for (int i = 0; i < strings.size(); i++) {
            // Rotations 180 and 270 use their own mode; any other positive rotation prints as TEXT90.
            // With adjusted y=10 and high=3, lines land at 56, 80 and 104 dots.
            String ratate = (rotate == 180 || rotate == 270) ? getTextRotate(rotate) : (rotate > 0) ? HPRTPrinterHelper.TEXT90 : HPRTPrinterHelper.TEXT;
            HPRTPrinterHelper.Text(ratate, String.valueOf(fontSize), "0", String.valueOf(x * RATE), String.valueOf(y * RATE - high * RATE + high * RATE * i), strings.get(i));
        }
    }

    /**
     * The QR size argument is width plus 4; the position is only scaled by RATE.
     */
    @Override
    public void printQrCodeTemplate(int x, int y, int width, String value) throws Exception {
        HPRTPrinterHelper.PrintQR(HPRTPrinterHelper.BARCODE, String.valueOf(x * RATE), String.valueOf(y * RATE), "2", String.valueOf(width + 4), "H", value);
    }

    /**
     * Rotated barcodes move down by a fixed amount per width (1: 20, 2: 38, 3: 54, otherwise
     * none), and unrotated ones move up 2. Widths above 1 are then reduced by 1, e.g. 3 is sent as
     * 2. Any non-zero rotation uses VBARCODE.
     */
    @Override
    public void printBarCodeTemplate(int x, int y, int width, int high, int rotate, String value) throws Exception {
        if (rotate > 0) {
            if (width == 1) {
                y += 20;
            } else if (width == 2) {
                y += 38;
            } else if (width == 3) {
                y += 54;
            }

        } else {
            y = y - 2;
        }
        if (width > 1) {
            width--;
        }
        if (rotate != 0) {
            HPRTPrinterHelper.Barcode(HPRTPrinterHelper.VBARCODE, HPRTPrinterHelper.code128, String.valueOf(width), "0", String.valueOf(high * RATE), String.valueOf(x * RATE), String.valueOf(y * RATE), false, "7", "0", "5", value);
        } else {
            HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128, String.valueOf(width), "0", String.valueOf(high * RATE), String.valueOf(x * RATE), String.valueOf(y * RATE), false, "7", "0", "5", value);
        }

    }

    /**
     * After moving up 2 units, rotation 90 draws a vertical line of length high and any other
     * value a horizontal one, with width sent unscaled as the thickness. Example: x=5, y=12,
     * high=40, rotate 0 runs from (40, 80) to (360, 80).
     */
    @Override
    public void printLineTemplate(int x, int y, int width, int high, int rotate) throws Exception {
        y = y - 2;
        int xx = x, yy = y;
        if (rotate == 90) {
            yy += high;
        } else {
            xx += high;
        }
        HPRTPrinterHelper.Line(String.valueOf(x * RATE), String.valueOf(y * RATE), String.valueOf(xx * RATE), String.valueOf(yy * RATE), String.valueOf(width));
    }

    @Override
    public void printBitMap(Bitmap bitmap) throws Exception {

    }

    @Override
    public void closePrinter(String device) throws Exception {
        HPRTPrinterHelper.PortClose();
    }

    /**
     * Returns the font number for a template text size and sets magnification as it goes. Size 1
     * gives 20 with SetMag 1, 2 gives 8 with 1, 3 gives 20 with 2, 4 gives 3 with 2, and 5 and 6
     * give 8 with 2. Above 6 gives 8 with 3, and 0 or below gives 8 with 1.
     */
    private int fontSize(int i) throws Exception {
        int size = 8;
        switch (i) {
            case 1:
                HPRTPrinterHelper.SetMag("1", "1");
                size = 20;
                break;
            case 2:
                HPRTPrinterHelper.SetMag("1", "1");
                break;
            case 3:
                HPRTPrinterHelper.SetMag("2", "2");
                size = 20;
                break;
            case 4:
                HPRTPrinterHelper.SetMag("2", "2");
                size = 3;
                break;
            case 5:
                HPRTPrinterHelper.SetMag("2", "2");
                break;
            case 6: HPRTPrinterHelper.SetMag("2", "2");
                break;
            default:
                if (i > 6) {
                    HPRTPrinterHelper.SetMag("3", "3");
                } else {
                    HPRTPrinterHelper.SetMag("1", "1");
                }
                break;
        }
        return size;
    }

    /**
     * Maps 0, 90, 180 and 270 to the matching text mode; any other angle falls back to TEXT.
     */
    private String getTextRotate(int rotate) {
        String ratate = HPRTPrinterHelper.TEXT;
        switch (rotate) {
            case 0:
                ratate = HPRTPrinterHelper.TEXT;
                break;
            case 90:
                ratate = HPRTPrinterHelper.TEXT90;
                break;
            case 180:
                ratate = HPRTPrinterHelper.TEXT180;
                break;
            case 270:
                ratate = HPRTPrinterHelper.TEXT270;
                break;
        }
        return ratate;
    }

    /**
     * BluePrintContent adds this to each template Y when Config.use4131Print is set.
     */
    @Override
    public int getYOffset() {
        return 5;
    }
}
