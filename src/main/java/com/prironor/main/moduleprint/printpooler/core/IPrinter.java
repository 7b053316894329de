/*
 * Lists what a print content class needs from a printer: open and close a port by address, start a
 * page with its size and paper type, draw QR codes, barcodes, lines, text or a bitmap, end the
 * page, and report a Y offset. A print runs startPrint, then the drawing calls, then endPrint.
 */
package com.prironor.main.moduleprint.printpooler.core;

import android.graphics.Bitmap;

import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;

public interface IPrinter {
    void initPrinter();
    boolean openPrinter(String address) throws Exception;
    void closePrinter(String address) throws Exception;
    void startPrint(int paperWidth, int paperHigh, String paperType) throws Exception ;
    void endPrint(String paperType) throws Exception ;
    void printQrCodeTemplate(int x, int y, int width, String context) throws Exception;
    void printBarCodeTemplate(int x, int y, int width, int high, int rotate, String value) throws Exception;
    void printLineTemplate(int x, int y, int width, int high, int rotate) throws Exception;
    void printTextTemplate(int x, int y, int size, int blod, int rotate, int width, String context) throws Exception;
    void printTextTemplate(int x, int y, int size, int blod, int rotate, ExtentConfigJson extentConfigJson, String context) throws Exception;
    void printBitMap(Bitmap bitmap) throws Exception;
    int getYOffset();
}
