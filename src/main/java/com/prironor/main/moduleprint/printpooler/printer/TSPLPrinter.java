/*
 * Builds a TSPL label with the LabelCommand builder and sends it over Bluetooth in one write.
 * openPrinter opens the port. startPrint creates a new command holding size, gap, direction,
 * reference, tear and CLS, and records the paper width. The draw methods append elements, and
 * endPrint adds PRINT, writes the bytes and pauses. Positions and heights are scaled by RATE into
 * dots with the same layout rules as the TSC driver, while printBitMap draws a whole page image.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import android.graphics.Bitmap;

import com.gprinternew.command.EscCommand;
import com.gprinternew.command.LabelCommand;
import com.gprinternew.io.BluetoothPort;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

/**
 * 功能(function)：TSPL 蓝牙打印机 (MHT / P80H / P29L). BluePrintContent sends these printers a
 * whole template as one bitmap; the element commands draw the same in TSPL.
 */
public class TSPLPrinter implements IPrinter {
    /**
     * Template units to printer dots.
     */
    private static final int RATE = 8;
    private BluetoothPort mPort;
    private LabelCommand mTsc;
    /**
     * Kept from startPrint so that printBitMap can scale the image to the paper.
     */
    private int mPaperWidth;

    @Override
    public void initPrinter() {
    }

    @Override
    public boolean openPrinter(String address) throws Exception {
        mPort = new BluetoothPort(address);
        // The second openPort runs only if the first returns false, so a failed open is retried
        // once.
        return mPort.openPort() || mPort.openPort();
    }

    @Override
    public void closePrinter(String address) throws Exception {
        mPort.closePort();
    }

    @Override
    public void startPrint(int paperWidth, int paperHigh, String paperType) throws Exception {
        mPaperWidth = paperWidth;
        mTsc = new LabelCommand();
        mTsc.addSize(paperWidth, paperHigh);
        // Gap 2 for label paper ("29402") and 0 for continuous paper, the same choice the TSC
        // driver makes.
        mTsc.addGap("29402".equals(paperType) ? 2 : 0);
        mTsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        mTsc.addReference(0, 0);
        mTsc.addTear(EscCommand.ENABLE.ON);
        // CLS comes last, so the image buffer is empty before any element is added.
        mTsc.addCls();
    }

    @Override
    public void endPrint(String paperType) throws Exception {
        mTsc.addPrint(1, 1);
        mPort.writeDataImmediately(mTsc.getCommand());
        Thread.sleep(200);
    }

    @Override
    public void printQrCodeTemplate(int x, int y, int width, String context) throws Exception {
        // Error level M, with cell width width+2 as in the TSC driver.
        mTsc.addQRCode(x * RATE, y * RATE, LabelCommand.EEC.LEVEL_M, width + 2, LabelCommand.ROTATION.ROTATION_0, context);
    }

    @Override
    public void printBarCodeTemplate(int x, int y, int width, int high, int rotate, String value) throws Exception {
        // No readable text under the bars; any non-zero rotate becomes 90.
        mTsc.add1DBarcode(x * RATE, y * RATE, LabelCommand.BARCODETYPE.CODE128, high * RATE, LabelCommand.READABEL.DISABLE,
                rotate == 0 ? LabelCommand.ROTATION.ROTATION_0 : LabelCommand.ROTATION.ROTATION_90, value);
    }

    @Override
    public void printLineTemplate(int x, int y, int width, int high, int rotate) throws Exception {
        // Rotate 90 gives a vertical bar width × 2 dots wide and high × 8 tall, and any other
        // value a horizontal bar; for example, width 1 and high 10 give 80 × 2 dots.
        mTsc.addBar(x * RATE, y * RATE, rotate == 90 ? width * 2 : high * RATE, rotate == 90 ? high * RATE : width * 2);
    }

    @Override
    public void printTextTemplate(int x, int y, int size, int blod, int rotate, int width, String context) throws Exception {
        // y is raised by size units before scaling, as in the TSC driver.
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
                // Rotated text runs down the page, so following lines step left by high.
                printText(x - high * i, y - size, size, rotate, lines.get(i));
            }
        }
    }

    private void printText(int x, int y, int size, int rotate, String text) {
        // Sizes up to 3 use MUL_1, 4–6 use MUL_2, and larger sizes use MUL_3; for example, size 5
        // doubles both axes.
        LabelCommand.FONTMUL mul = size <= 3 ? LabelCommand.FONTMUL.MUL_1 : (size <= 6 ? LabelCommand.FONTMUL.MUL_2 : LabelCommand.FONTMUL.MUL_3);
        mTsc.addText(x * RATE, y * RATE, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                rotate == 0 ? LabelCommand.ROTATION.ROTATION_0 : LabelCommand.ROTATION.ROTATION_90, mul, mul, text);
    }

    /**
     * The bitmap fills the paper width.
     */
    @Override
    public void printBitMap(Bitmap bitmap) throws Exception {
        // For example, paper 80 units wide scales the bitmap to 640 dots, placed at the top-left
        // corner.
        mTsc.addBitmap(0, 0, mPaperWidth * RATE, bitmap);
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
