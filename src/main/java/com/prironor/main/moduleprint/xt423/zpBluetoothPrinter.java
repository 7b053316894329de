package com.prironor.main.moduleprint.xt423;

import android.content.Context;

import zpSDK.zpSDK.zpSDK;
import zpSDK.zpSDK.zpSDK_2;

/**
 * XT423 蓝牙打印机: a page of text, codes and lines in printer dots (8 per mm), drawn with the
 * Zicox page SDK and printed on the connected printer.
 */
public class zpBluetoothPrinter {

    /**
     * 打印机点数/毫米
     */
    private static final double DOTS_PER_MM = 8.0;
    private static final String FONT_NAME = "宋体";

    public zpBluetoothPrinter(Context context) {
    }

    /**
     * 连接打印机
     */
    public boolean connect(String macAddress) {
        return zpSDK_2.OpenPrinter(macAddress);
    }

    public void disconnect() {
        zpSDK_2.zp_close();
    }

    /**
     * 设置页面, size in dots
     */
    public boolean pageSetup(int width, int height) {
        boolean created = zpSDK.zp_page_create(width / DOTS_PER_MM, height / DOTS_PER_MM);
        zpSDK.TextPosWinStyle = false;
        zpSDK.zp_page_clear();
        return created;
    }

    /**
     * @param fontSize text height level; the character height is fontSize + 1 mm
     */
    public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean underline, boolean reverse) {
        zpSDK.zp_draw_text_ex(x / DOTS_PER_MM, y / DOTS_PER_MM, text, FONT_NAME, fontSize + 1, rotate, bold == 1, underline, false);
    }

    /**
     * @param type only code 128 (type 1) is printed
     */
    public void drawBarCode(int x, int y, String text, int type, boolean rotate, int lineWidth, int height) {
        zpSDK.zp_draw_barcode(x / DOTS_PER_MM, y / DOTS_PER_MM, text, zpSDK.BARCODE_TYPE.BARCODE_CODE128,
                height / DOTS_PER_MM, lineWidth, rotate ? 90 : 0);
    }

    public void drawQrCode(int x, int y, String text, int rotate, int version, int eccLevel) {
        zpSDK.zp_draw_barcode2d(x / DOTS_PER_MM, y / DOTS_PER_MM, text, zpSDK.BARCODE2D_TYPE.BARCODE2D_QRCODE,
                version, eccLevel, rotate);
    }

    public void drawLine(int lineWidth, int startX, int startY, int endX, int endY, boolean fullLine) {
        zpSDK.zp_draw_line(startX / DOTS_PER_MM, startY / DOTS_PER_MM, endX / DOTS_PER_MM, endY / DOTS_PER_MM, lineWidth);
    }

    /**
     * 打印页面
     *
     * @param printType 1: label paper, the printer then feeds to the next label mark
     */
    public boolean print(int rotate, int printType) {
        boolean printed = zpSDK.zp_page_print(rotate != 0);
        if (printed && printType == 1) {
            zpSDK.zp_goto_mark_label(100);
        }
        zpSDK.zp_page_free();
        return printed;
    }
}
