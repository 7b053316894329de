/*
 * Drives a printer through static calls on the HPRT TSPL helper, turning template coordinates into
 * printer coordinates by multiplying by RATE. Opening retries the Bluetooth port. startPrint sets
 * the print area, code page and GBK encoding and clears the buffer, the drawing methods add
 * elements, and endPrint issues the print. Each drawing method nudges its position before scaling.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import HPRTAndroidSDKTSPL.HPRTPrinterHelper;
import HPRTAndroidSDKTSPL.PublicFunction;

import android.graphics.Bitmap;

import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

public class HD100Printer implements IPrinter {
    /**
     * Template units times 8 give printer units, e.g. x=10 becomes 80.
     */
    private final int RATE = 8;

    @Override
    public void initPrinter() {

    }

    /**
     * Returns true at once if a port is already open; otherwise tries PortOpen up to three times,
     * stopping at the first call that returns 0, and reports IsOpened rather than the last result.
     */
    @Override
    public boolean openPrinter(String device) throws Exception {
        if (HPRTPrinterHelper.IsOpened()){
            return true;
        }
        if(HPRTPrinterHelper.PortOpen("Bluetooth,"+device)!=0){
            if(HPRTPrinterHelper.PortOpen("Bluetooth,"+device)!=0){
                HPRTPrinterHelper.PortOpen("Bluetooth,"+device);
            }
        }
        return HPRTPrinterHelper.IsOpened();
    }
    @Override
    public void closePrinter(String device) throws Exception {
        Thread.sleep(800);
        HPRTPrinterHelper.PortClose();
    }
    @Override
    public void startPrint(int paperWidth, int paperHigh, String paperType) throws Exception {
        HPRTPrinterHelper.printAreaSize(String.valueOf(paperWidth), String.valueOf(paperHigh));
        HPRTPrinterHelper.Codepage(new PublicFunction().getCodePageIndex("Default"));
        HPRTPrinterHelper.LanguageEncode = "GBK";
        HPRTPrinterHelper.CLS();
    }
    @Override
    public void endPrint(String paperType) throws Exception {
        HPRTPrinterHelper.Print("1", "1");
        Thread.sleep(200);
    }

    /**
     * Sizes above 2 move the text down by size minus 2, capped at 5, and rotated text also moves
     * right by the uncapped amount. The size sent is capped at 7, with font "1" above 7 and "9"
     * otherwise. Example: x=10, y=20, size 4, rotate 0 gives y 22 and a call at (80, 176-32=144).
     */
    @Override
    public void printTextTemplate(int x,int y,int textSize,int bold,int rotate,int width,String value) throws Exception {
        if (textSize > 2) {
            int i = textSize - 2;
            if (i > 5) {
                y += 5;
            } else {
                y += i;
            }
            if (rotate != 0) {
                x += i;
            }
        }
        int fontSize = fontSize(textSize);
        HPRTPrinterHelper.Bold(bold);
        String size = (textSize > 7 ? "1" : "9");
        // Unrotated text is raised by one font height, 180 degrees moves it right by one font
        // height, and any other rotation moves it right by one and up by two font heights.
        if (rotate == 0) {
            HPRTPrinterHelper.printText(String.valueOf(x * RATE), String.valueOf(y * RATE - fontSize * RATE), size, String.valueOf(rotate), fontSize, value);
        } else if (rotate == 180) {
            HPRTPrinterHelper.printText(String.valueOf(x * RATE + fontSize * RATE), String.valueOf(y * RATE), size, String.valueOf(rotate), fontSize, value);
        } else {
            int f = fontSize * RATE;
            HPRTPrinterHelper.printText(String.valueOf(x * RATE + f), String.valueOf(y * RATE - f*2), size, String.valueOf(rotate), fontSize, value);
        }

    }
    /**
     * Draws each line from PrintContentUtil.formatTextList, stepping by the configured text
     * height, or by the text size when that is 0. Unrotated lines step down and rotated lines step
     * left, e.g. height 4 moves each line by 32.
     */
    @Override
    public void printTextTemplate(int x, int y, int textSize, int bold, int rotate, ExtentConfigJson extentConfigJson, String value) throws Exception {
        if (textSize > 2) {
            int i = textSize - 2;
            y += i;
        }
        int fontSize = fontSize(textSize);
        HPRTPrinterHelper.Bold(bold);
        int high;
        if (extentConfigJson.getTextHight() != 0) {
            high = extentConfigJson.getTextHight();
        } else {
            high = textSize;
        }
        List<String> strings = PrintContentUtil.formatTextList(value, extentConfigJson);
        for (int i = 0; i < strings.size(); i++) {
            if (rotate == 0) {
                HPRTPrinterHelper.printText(String.valueOf(x * RATE), String.valueOf(y * RATE - fontSize * RATE + high * RATE * i), "9", "0", fontSize, strings.get(i));
            } else {
                int f = fontSize * RATE;
                HPRTPrinterHelper.printText(String.valueOf(x * RATE + f- high * RATE * i), String.valueOf(y * RATE - f * 2), "9", String.valueOf(rotate), fontSize, strings.get(i));
            }
        }

    }
    /**
     * The QR code is placed 3 units higher, and its size argument is width plus 3.
     */
    @Override
    public void printQrCodeTemplate(int x, int y, int width, String value) throws Exception {
        HPRTPrinterHelper.printQRcode(String.valueOf(x*RATE), String.valueOf((y-3)*RATE), "M", String.valueOf(width+3), "M1", "0", value);
    }
    /**
     * A positive rotation moves the barcode right by its height and up 3 units; otherwise it moves
     * up 2. Rotations above 1 are sent as "90". The height is scaled by RATE but the width is not.
     */
    @Override
    public void printBarCodeTemplate(int x, int y, int width, int high, int rotate, String value) throws Exception {
        if(rotate>0){
            x = x+high;
            y = y-3;
        }else {
            y = y - 2;
        }
        String ss = (rotate > 1) ? "90" : rotate+"";
        HPRTPrinterHelper.printBarcode(String.valueOf(x*RATE),String.valueOf(y*RATE),"128",String.valueOf(high*RATE),"0",ss,"2", String.valueOf(width), value);
    }
    /**
     * Draws a bar high*8 long along x when unrotated, or along y otherwise, and 1 unit thick,
     * after moving it up 4; e.g. high 50 gives 400.
     */
    @Override
    public void printLineTemplate(int x, int y, int width, int high, int rotate) throws Exception {
        y = y - 4;
        int w = (rotate == 0) ? high * RATE : 1;
        int h = (rotate != 0) ? high * RATE : 1;
        HPRTPrinterHelper.Bar(String.valueOf(x * RATE), String.valueOf(y * RATE), String.valueOf(w), String.valueOf(h));
    }
    @Override
    public void printBitMap(Bitmap bitmap) throws Exception {
        HPRTPrinterHelper.printImage("0", "0", bitmap, true);
    }

    private int fontSize(int i) {
        return i > 7 ? 7 : i;
    }

    /**
     * BluePrintContent adds this to each template Y when Config.use4131Print is set.
     */
    @Override
    public int getYOffset() {
        return 5;
    }
}
