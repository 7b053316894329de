/*
 * Draws a template on a page through static SDK calls, passing template units to the SDK unscaled.
 * startPrint creates and clears the page, the draw methods add to it, and endPrint prints and
 * frees it, feeding to the next mark on label paper. The class keeps no state of its own; the page
 * lives in the SDK between startPrint and endPrint. Failures in page creation or printing become
 * exceptions carrying the SDK's error message.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import android.graphics.Bitmap;

import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

import zpSDK.zpSDK.zpSDK;
import zpSDK.zpSDK.zpSDK_2;

/**
 * 功能(function)：XT413 打印机, drawn with the Zicox page SDK in mm (one template unit).
 * BluePrintContent sends it a whole template as one bitmap.
 */
public class XT413Printer implements IPrinter {

    /**
     * One font name is used for every text element.
     */
    private static final String FONT_NAME = "宋体";

    @Override
    public void initPrinter() {
    }

    @Override
    public boolean openPrinter(String address) throws Exception {
        return zpSDK_2.OpenPrinter(address);
    }

    @Override
    public void closePrinter(String address) throws Exception {
        zpSDK_2.zp_close();
    }

    @Override
    public void startPrint(int paperWidth, int paperHigh, String paperType) throws Exception {
        // A page that cannot be created stops the job before any element is drawn.
        if (!zpSDK.zp_page_create(paperWidth, paperHigh)) {
            throw new Exception(zpSDK.ErrorMessage);
        }
        zpSDK.TextPosWinStyle = false;
        zpSDK.zp_page_clear();
    }

    @Override
    public void endPrint(String paperType) throws Exception {
        // Label paper feeds on to the next label mark after the page.
        if (zpSDK.zp_printer_check_error() || !zpSDK.zp_page_print(false)) {
            // The page is freed on the failure path too, before the exception leaves.
            zpSDK.zp_page_free();
            throw new Exception(zpSDK.ErrorMessage);
        }
        zpSDK.zp_page_free();
        if ("29402".equals(paperType)) {
            zpSDK.zp_goto_mark_label(100);
        }
    }

    @Override
    public void printQrCodeTemplate(int x, int y, int width, String context) throws Exception {
        zpSDK.zp_draw_barcode2d(x, y, context, zpSDK.BARCODE2D_TYPE.BARCODE2D_QRCODE, 3, width, 0);
    }

    @Override
    public void printBarCodeTemplate(int x, int y, int width, int high, int rotate, String value) throws Exception {
        // A width of zero or less falls back to 2; rotate passes straight to the SDK.
        zpSDK.zp_draw_barcode(x, y, value, zpSDK.BARCODE_TYPE.BARCODE_CODE128, high, width > 0 ? width : 2, rotate);
    }

    @Override
    public void printLineTemplate(int x, int y, int width, int high, int rotate) throws Exception {
        // Rotation 90 draws a vertical line of length high, any other rotation a horizontal one.
        zpSDK.zp_draw_line(x, y, rotate == 90 ? x : x + high, rotate == 90 ? y + high : y, width);
    }

    @Override
    public void printTextTemplate(int x, int y, int size, int blod, int rotate, int width, String context) throws Exception {
        // The font size is size+1; for example, size 3 draws at 4.
        zpSDK.zp_draw_text_ex(x, y, context, FONT_NAME, size + 1, rotate, blod == 1, false, false);
    }

    @Override
    public void printTextTemplate(int x, int y, int size, int blod, int rotate, ExtentConfigJson extentConfigJson, String context) throws Exception {
        // The default line step is size+1, the same as the font size drawn below.
        int high = extentConfigJson.getTextHight() == 0 ? size + 1 : extentConfigJson.getTextHight();
        List<String> lines = PrintContentUtil.formatTextList(context, extentConfigJson);
        for (int i = 0; i < lines.size(); i++) {
            if (rotate == 0) {
                zpSDK.zp_draw_text_ex(x, y + high * i, lines.get(i), FONT_NAME, size + 1, rotate, blod == 1, false, false);
            } else {
                // Rotated lines step left by high, while unrotated ones step down.
                zpSDK.zp_draw_text_ex(x - high * i, y, lines.get(i), FONT_NAME, size + 1, rotate, blod == 1, false, false);
            }
        }
    }

    @Override
    public void printBitMap(Bitmap bitmap) throws Exception {
        // The bitmap is placed at the page origin without scaling.
        zpSDK.zp_draw_bitmap(bitmap, 0, 0);
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
