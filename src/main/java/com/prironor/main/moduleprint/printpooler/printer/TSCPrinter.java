/*
 * Prints a template as TSPL command strings sent one by one through the TSC SDK object.
 * initPrinter must run first because it creates mTsc. The caller then calls openPrinter,
 * startPrint to set up the label and clear the buffer, the draw methods, endPrint to print one
 * copy, and closePrinter. Positions and heights are multiplied by RATE into dots, while barcode
 * widths, QR cell sizes and text magnifications are sent as small counts.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import android.graphics.Bitmap;

import com.example.tscdll.TSCActivity;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

/**
 * 功能(function)：TSC (BT-SPP / RF) 标签打印机, TSPL commands sent through the TSC SDK.
 */
public class TSCPrinter implements IPrinter {
    /**
     * Template units to printer dots.
     */
    private static final int RATE = 8;
    private TSCActivity mTsc;

    @Override
    public void initPrinter() {
        mTsc = new TSCActivity();
    }

    @Override
    public boolean openPrinter(String address) throws Exception {
        // The SDK reports success as the string "1"; any other reply, null included, counts as a
        // failure.
        return "1".equals(mTsc.openport(address));
    }

    @Override
    public void closePrinter(String address) throws Exception {
        mTsc.closeport();
    }

    @Override
    public void startPrint(int paperWidth, int paperHigh, String paperType) throws Exception {
        // Label paper ("29402") is found by its gap, thermal paper is continuous.
        mTsc.setup(paperWidth, paperHigh, 4, 8, 0, "29402".equals(paperType) ? 2 : 0, 0);
        // Clearing after setup empties the image buffer, so a new label does not keep the previous
        // label's elements.
        mTsc.clearbuffer();
    }

    @Override
    public void endPrint(String paperType) throws Exception {
        // One set of one copy.
        mTsc.printlabel(1, 1);
    }

    @Override
    public void printQrCodeTemplate(int x, int y, int width, String context) throws Exception {
        // TSPL QRCODE with error level M, cell width width+2, automatic mode and no rotation; for
        // example, width 3 gives 5-dot cells.
        mTsc.sendcommand("QRCODE " + x * RATE + "," + y * RATE + ",M," + (width + 2) + ",A,0,\"" + context + "\"\r\n");
    }

    @Override
    public void printBarCodeTemplate(int x, int y, int width, int high, int rotate, String value) throws Exception {
        // TSPL BARCODE with Code 128, no human-readable line, and rotation 0 or otherwise 90;
        // width is sent as both the narrow and the wide bar.
        mTsc.sendcommand("BARCODE " + x * RATE + "," + y * RATE + ",\"128\"," + high * RATE + ",0," + (rotate == 0 ? 0 : 90)
                + "," + width + "," + width + ",\"" + value + "\"\r\n");
    }

    @Override
    public void printLineTemplate(int x, int y, int width, int high, int rotate) throws Exception {
        // Rotation 90 draws a vertical bar of length high, any other rotation a horizontal one.
        int w = rotate == 90 ? width * 2 : high * RATE;
        // The stroke is width × 2 dots; for example, width 1 and high 10 at rotate 90 give a 2 ×
        // 80-dot bar.
        int h = rotate == 90 ? high * RATE : width * 2;
        mTsc.sendcommand("BAR " + x * RATE + "," + y * RATE + "," + w + "," + h + "\r\n");
    }

    @Override
    public void printTextTemplate(int x, int y, int size, int blod, int rotate, int width, String context) throws Exception {
        // y is raised by size units before scaling, so it marks the text's lower edge.
        printText(x, y - size, size, rotate, context);
    }

    @Override
    public void printTextTemplate(int x, int y, int size, int blod, int rotate, ExtentConfigJson extentConfigJson, String context) throws Exception {
        int high = extentConfigJson.getTextHight() == 0 ? size : extentConfigJson.getTextHight();
        List<String> lines = PrintContentUtil.formatTextList(context, extentConfigJson);
        for (int i = 0; i < lines.size(); i++) {
            if (rotate == 0) {
                // Unrotated lines step down by high each.
                printText(x, y - size + high * i, size, rotate, lines.get(i));
            } else {
                // Rotated text runs down the page, so each following line steps left by high
                // instead.
                printText(x - high * i, y - size, size, rotate, lines.get(i));
            }
        }
    }

    private void printText(int x, int y, int size, int rotate, String text) {
        // Sizes 1-3 print the 24-dot font once, larger sizes magnify it up to 3 times.
        int mul = size <= 3 ? 1 : (size <= 6 ? 2 : 3);
        // Every size uses the same built-in font; only the magnification and the rotation, 0 or
        // otherwise 90, change.
        mTsc.sendcommand("TEXT " + x * RATE + "," + y * RATE + ",\"TSS24.BF2\"," + (rotate == 0 ? 0 : 90) + ","
                + mul + "," + mul + ",\"" + text + "\"\r\n");
    }

    @Override
    public void printBitMap(Bitmap bitmap) throws Exception {

    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
