/*
 * Builds one CPCL page per template and sends it to a Bluetooth printer in one write. The caller
 * opens the port, then calls startPrint to create a fresh CpclCommand sized to the paper height.
 * The draw methods append elements to that command, and endPrint appends PRINT, writes the
 * buffered bytes and pauses; closePrinter then closes the port. Every draw method appends to the
 * mCpc made by startPrint, so none may run before it. Template positions and sizes are multiplied
 * by RATE into printer dots.
 */
package com.prironor.main.moduleprint.printpooler.printer;

import android.graphics.Bitmap;

import com.gprinternew.command.CpclCommand;
import com.gprinternew.io.BluetoothPort;
import com.prironor.main.moduleprint.printpooler.core.IPrinter;
import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

import java.util.List;

/**
 * 功能(function)：JLP352 / JCP351 蓝牙打印机, one CPCL page per template, laid out like the CPCL
 * driver (BluePrintContentCPC).
 */
public class JLP351Printer implements IPrinter {
    /**
     * Template units to printer dots.
     */
    private static final int RATE = 8;
    /**
     * Opened by openPrinter and used again by endPrint and closePrinter.
     */
    private BluetoothPort mPort;
    /**
     * Replaced on each startPrint, so every page starts from an empty command buffer.
     */
    private CpclCommand mCpc;

    @Override
    public void initPrinter() {
    }

    @Override
    public boolean openPrinter(String address) throws Exception {
        mPort = new BluetoothPort(address);
        // The || runs a second openPort only when the first returns false, so one failed attempt
        // is retried once.
        return mPort.openPort() || mPort.openPort();
    }

    @Override
    public void closePrinter(String address) throws Exception {
        Thread.sleep(800);
        mPort.closePort();
    }

    @Override
    public void startPrint(int paperWidth, int paperHigh, String paperType) throws Exception {
        mCpc = new CpclCommand();
        // Only the height goes into the page header, as paperHigh × 8 dots; for example, a 40-unit
        // label gives a 320-dot page. paperWidth and paperType are not sent.
        mCpc.addInitializePrinter(paperHigh * RATE, 1);
    }

    @Override
    public void endPrint(String paperType) throws Exception {
        mCpc.addPrint();
        mPort.writeDataImmediately(mCpc.getCommand());
        Thread.sleep(200);
    }

    @Override
    public void printQrCodeTemplate(int x, int y, int width, String context) throws Exception {
        // The QR code starts two units below y; for example, x=5, y=10 places it at (40, 96) dots,
        // while width passes through unscaled.
        mCpc.addBQrcode(x * RATE, (y + 2) * RATE, 2, width, context);
    }

    @Override
    public void printBarCodeTemplate(int x, int y, int width, int high, int rotate, String value) throws Exception {
        // Rotations 90 and 270 choose the vertical barcode command; every other value prints
        // horizontally.
        CpclCommand.COMMAND command = (rotate == 90 || rotate == 270) ? CpclCommand.COMMAND.VBARCODE : CpclCommand.COMMAND.BARCODE;
        // The bar width passes through unscaled, while height and position are in dots, with y
        // moved down one unit.
        mCpc.addBarcode(command, CpclCommand.CPCLBARCODETYPE.CODE128, width, CpclCommand.BARCODERATIO.Point4,
                high * RATE, x * RATE, (y + 1) * RATE, value);
    }

    @Override
    public void printLineTemplate(int x, int y, int width, int high, int rotate) throws Exception {
        // Rotate 90 runs down from (x, y) by high, and any other value runs right by high. For
        // example, x=2, y=3, high=10 unrotated draws from (16, 24) to (96, 24) dots, with a 2-dot
        // stroke.
        int endX = rotate == 90 ? x : x + high;
        int endY = rotate == 90 ? y + high : y;
        mCpc.addLine(x * RATE, y * RATE, endX * RATE, endY * RATE, 2);
    }

    @Override
    public void printTextTemplate(int x, int y, int size, int blod, int rotate, int width, String context) throws Exception {
        // Bold is set before every text, so the state left by an earlier text never leaks into
        // this one.
        mCpc.addSetbold(blod == 1 ? CpclCommand.BOLD.ON : CpclCommand.BOLD.OFF);
        if (rotate != 0) {
            // getFont is evaluated as an argument, so its SETMAG is appended before the text
            // command it affects.
            mCpc.addText90(getFont(size), x * RATE, y * RATE, context);
        } else {
            // Horizontal text is raised by size-1 units, so y marks its lower edge; for example,
            // y=10, size=3 puts the text at 64 dots.
            mCpc.addText(getFont(size), x * RATE, (y - size + 1) * RATE, context);
        }
    }

    @Override
    public void printTextTemplate(int x, int y, int size, int blod, int rotate, ExtentConfigJson extentConfigJson, String context) throws Exception {
        // A zero line step falls back to the text size.
        int high = extentConfigJson.getTextHight() == 0 ? size : extentConfigJson.getTextHight();
        mCpc.addSetbold(blod == 1 ? CpclCommand.BOLD.ON : CpclCommand.BOLD.OFF);
        List<String> lines = PrintContentUtil.formatTextList(context, extentConfigJson);
        for (int i = 0; i < lines.size(); i++) {
            // Each line is drawn with addText, whatever rotate is, one step lower than the last;
            // for example, y=20, size=3, high=4 puts the lines at 144, 176 and 208 dots.
            mCpc.addText(getFont(size), x * RATE, (y - size + 1 + high * i) * RATE, lines.get(i));
        }
    }

    /**
     * Picks the font and sets the magnification for a template text size.
     */
    private CpclCommand.TEXT_FONT getFont(int size) {
        // Sizes up to 3, zero and negatives included, keep magnification 1: size 1 gives FONT_3,
        // size 2 gives FONT_0, and any other value gives FONT_4.
        if (size <= 3) {
            mCpc.addSetmag(1, 1);
            return size == 1 ? CpclCommand.TEXT_FONT.FONT_3 : (size == 2 ? CpclCommand.TEXT_FONT.FONT_0 : CpclCommand.TEXT_FONT.FONT_4);
        }
        if (size <= 6) {
            mCpc.addSetmag(2, 2);
            return size == 4 ? CpclCommand.TEXT_FONT.FONT_3 : CpclCommand.TEXT_FONT.FONT_0;
        }
        // Size 7 magnifies FONT_4 three times, and every larger size four times.
        mCpc.addSetmag(size == 7 ? 3 : 4, size == 7 ? 3 : 4);
        return CpclCommand.TEXT_FONT.FONT_4;
    }

    @Override
    public void printBitMap(Bitmap bitmap) throws Exception {

    }

    @Override
    public int getYOffset() {
        return 5;
    }
}
