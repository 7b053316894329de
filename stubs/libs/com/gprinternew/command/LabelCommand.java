/*
 * Stand-in for the gprinter SDK's label builder (com.gprinternew.command.LabelCommand): appends
 * TSPL command lines for one label, with only the commands the app uses.
 */
package com.gprinternew.command;

import android.graphics.Bitmap;

/**
 * Its enums keep fewer choices than the public SDK's LabelCommand: BARCODETYPE holds only CODE128,
 * and FONTTYPE has none of the public class's numbered built-in fonts, so code that names them
 * will not compile against this stub.
 */
public class LabelCommand extends CommandBuffer {

    public enum DIRECTION {FORWARD, BACKWARD}

    public enum MIRROR {NORMAL, MIRROR}

    public enum RESPONSE_MODE {ON, OFF}

    public enum FONTTYPE {
        SIMPLIFIED_CHINESE("TSS24.BF2"), TRADITIONAL_CHINESE("TST24.BF2"), KOREAN("K");
        final String value;

        FONTTYPE(String value) {
            this.value = value;
        }
    }

    public enum ROTATION {
        ROTATION_0(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270);
        final int value;

        ROTATION(int value) {
            this.value = value;
        }
    }

    public enum FONTMUL {
        MUL_1(1), MUL_2(2), MUL_3(3), MUL_4(4);
        final int value;

        FONTMUL(int value) {
            this.value = value;
        }
    }

    public enum EEC {LEVEL_L, LEVEL_M, LEVEL_Q, LEVEL_H}

    public enum BARCODETYPE {
        CODE128("128");
        final String value;

        BARCODETYPE(String value) {
            this.value = value;
        }
    }

    public enum READABEL {
        DISABLE(0), EANBEL(1);
        final int value;

        READABEL(int value) {
            this.value = value;
        }
    }

    public enum FOOT {
        F2(0), F5(1);
        final int value;

        FOOT(int value) {
            this.value = value;
        }
    }

    public void addSize(int width, int height) {
        add("SIZE " + width + " mm," + height + " mm\r\n");
    }

    public void addGap(int gap) {
        add("GAP " + gap + " mm,0 mm\r\n");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        add("DIRECTION " + direction.ordinal() + "," + mirror.ordinal() + "\r\n");
    }

    public void addQueryPrinterStatus(RESPONSE_MODE mode) {
        add("SET RESPONSE " + mode.name() + "\r\n");
    }

    public void addReference(int x, int y) {
        add("REFERENCE " + x + "," + y + "\r\n");
    }

    public void addTear(EscCommand.ENABLE enable) {
        add("SET TEAR " + enable.name() + "\r\n");
    }

    public void addCls() {
        add("CLS\r\n");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xMul, FONTMUL yMul, String text) {
        add("TEXT " + x + "," + y + ",\"" + font.value + "\"," + rotation.value + "," + xMul.value + "," + yMul.value + ",\"" + text + "\"\r\n");
    }

    public void addQRCode(int x, int y, EEC level, int cellWidth, ROTATION rotation, String data) {
        add("QRCODE " + x + "," + y + "," + level.name().substring(6) + "," + cellWidth + ",A," + rotation.value + ",\"" + data + "\"\r\n");
    }

    public void add1DBarcode(int x, int y, BARCODETYPE type, int height, READABEL readable, ROTATION rotation, String content) {
        add("BARCODE " + x + "," + y + ",\"" + type.value + "\"," + height + "," + readable.value + "," + rotation.value + ",2,2,\"" + content + "\"\r\n");
    }

    public void addBar(int x, int y, int width, int height) {
        add("BAR " + x + "," + y + "," + width + "," + height + "\r\n");
    }

    /**
     * The bitmap scaled to the given width in dots, one bit per dot (0 = black, as TSPL expects).
     */
    public void addBitmap(int x, int y, int width, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        int height = Math.max(1, bitmap.getHeight() * width / Math.max(1, bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);
        int widthBytes = (width + 7) / 8;
        byte[] data = new byte[widthBytes * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < widthBytes * 8; col++) {
                boolean black = col < width && isDark(scaled.getPixel(col, row));
                if (!black) {
                    data[row * widthBytes + col / 8] |= (byte) (0x80 >> (col % 8));
                }
            }
        }
        // The BITMAP mode is always 0 in this stub, whereas the public builder takes the mode as
        // an argument.
        add("BITMAP " + x + "," + y + "," + widthBytes + "," + height + ",0,");
        add(data);
        add("\r\n");
    }

    private static boolean isDark(int color) {
        int r = (color >> 16) & 0xff;
        int g = (color >> 8) & 0xff;
        int b = color & 0xff;
        return r * 299 + g * 587 + b * 114 < 128 * 1000;
    }

    public void addPrint(int sets, int copies) {
        add("PRINT " + sets + "," + copies + "\r\n");
    }

    public void addSound(int level, int interval) {
        add("SOUND " + level + "," + interval + "\r\n");
    }

    public void addCashdrwer(FOOT foot, int onTime, int offTime) {
        add("CASHDRAWER " + foot.value + "," + onTime + "," + offTime + "\r\n");
    }
}
