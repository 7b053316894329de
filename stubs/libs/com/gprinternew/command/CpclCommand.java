/*
 * Stand-in for the gprinter SDK's CPCL builder (com.gprinternew.command.CpclCommand): appends
 * CPCL command lines for one page, with only the commands the app uses.
 */
package com.gprinternew.command;

/**
 * Its enums keep fewer choices than the public SDK's CpclCommand: CODE128 is the only barcode type
 * here, so a caller that names another type or font from the public class will not compile against
 * this stub.
 */
public class CpclCommand extends CommandBuffer {

    public enum COMMAND {
        BARCODE("BARCODE"), VBARCODE("VBARCODE");
        final String value;

        COMMAND(String value) {
            this.value = value;
        }
    }

    public enum CPCLBARCODETYPE {
        CODE128("128");
        final String value;

        CPCLBARCODETYPE(String value) {
            this.value = value;
        }
    }

    public enum BARCODERATIO {
        Point0(0), Point1(1), Point2(2), Point3(3), Point4(4);
        final int value;

        BARCODERATIO(int value) {
            this.value = value;
        }
    }

    public enum BOLD {
        OFF(0), ON(1);
        final int value;

        BOLD(int value) {
            this.value = value;
        }
    }

    public enum TEXT_FONT {
        FONT_0(0), FONT_3(3), FONT_4(4);
        final int value;

        TEXT_FONT(int value) {
            this.value = value;
        }
    }

    public void addInitializePrinter(int height, int qty) {
        add("! 0 200 200 " + height + " " + qty + "\r\n");
    }

    public void addText(TEXT_FONT font, int x, int y, String text) {
        add("TEXT " + font.value + " 0 " + x + " " + y + " " + text + "\r\n");
    }

    public void addText90(TEXT_FONT font, int x, int y, String text) {
        add("TEXT90 " + font.value + " 0 " + x + " " + y + " " + text + "\r\n");
    }

    public void addSetmag(int width, int height) {
        add("SETMAG " + width + " " + height + "\r\n");
    }

    public void addSetbold(BOLD bold) {
        add("SETBOLD " + bold.value + "\r\n");
    }

    public void addBarcode(COMMAND command, CPCLBARCODETYPE type, int width, BARCODERATIO ratio, int height, int x, int y, String text) {
        add(command.value + " " + type.value + " " + width + " " + ratio.value + " " + height + " " + x + " " + y + " " + text + "\r\n");
    }

    public void addBQrcode(int x, int y, int model, int unit, String text) {
        add("B QR " + x + " " + y + " M " + model + " U " + unit + "\r\nMA," + text + "\r\nENDQR\r\n");
    }

    public void addLine(int x0, int y0, int x1, int y1, int width) {
        add("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width + "\r\n");
    }

    public void addBeep(int length) {
        add("BEEP " + length + "\r\n");
    }

    public void addPrint() {
        add("PRINT\r\n");
    }
}
