/*
 * Stand-in for the TSC label builder of the WIFI printer SDK (com.printer.TscCommand): appends
 * TSPL command lines for one label, with only the commands the app uses.
 */
package com.printer;

import java.nio.charset.Charset;
import java.util.Vector;

public class TscCommand {

    public enum SPEED {
        SPEED1DIV5("1.5"), SPEED2("2.0"), SPEED3("3.0"), SPEED4("4.0");
        final String value;

        SPEED(String value) {
            this.value = value;
        }
    }

    public enum DENSITY {
        DNESITY0(0), DNESITY8(8), DNESITY15(15);
        final int value;

        DENSITY(int value) {
            this.value = value;
        }
    }

    public enum DIRECTION {FORWARD, BACKWARD}

    public enum FONTTYPE {
        SIMPLIFIED_CHINESE("TSS24.BF2");
        final String value;

        FONTTYPE(String value) {
            this.value = value;
        }
    }

    public enum ROTATION {
        ROTATION_0(0), ROTATION_90(90);
        final int value;

        ROTATION(int value) {
            this.value = value;
        }
    }

    public enum FONTMUL {
        MUL_1(1), MUL_2(2), MUL_3(3);
        final int value;

        FONTMUL(int value) {
            this.value = value;
        }
    }

    public enum BARCODETYPE {
        CODE128("128");
        final String value;

        BARCODETYPE(String value) {
            this.value = value;
        }
    }

    public enum READABEL {DISABLE, EANBEL}

    public enum EEC {LEVEL_L, LEVEL_M, LEVEL_Q, LEVEL_H}

    private final Vector<Byte> command = new Vector<>();

    /**
     * Starts a label of the given size and gap, in mm.
     */
    public TscCommand(int width, int height, int gap) {
        add("SIZE " + width + " mm," + height + " mm\r\n");
        add("GAP " + gap + " mm,0 mm\r\n");
    }

    private void add(String text) {
        for (byte b : text.getBytes(Charset.forName("GBK"))) {
            command.add(b);
        }
    }

    public void addReference(int x, int y) {
        add("REFERENCE " + x + "," + y + "\r\n");
    }

    public void addSpeed(SPEED speed) {
        add("SPEED " + speed.value + "\r\n");
    }

    public void addDensity(DENSITY density) {
        add("DENSITY " + density.value + "\r\n");
    }

    public void addDirection(DIRECTION direction) {
        add("DIRECTION " + direction.ordinal() + "\r\n");
    }

    public void addCls() {
        add("CLS\r\n");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xMul, FONTMUL yMul, String text) {
        add("TEXT " + x + "," + y + ",\"" + font.value + "\"," + rotation.value + "," + xMul.value + "," + yMul.value + ",\"" + text + "\"\r\n");
    }

    public void add1DBarcode(int x, int y, BARCODETYPE type, int height, READABEL readable, ROTATION rotation, String content) {
        add("BARCODE " + x + "," + y + ",\"" + type.value + "\"," + height + "," + readable.ordinal() + "," + rotation.value + ",2,2,\"" + content + "\"\r\n");
    }

    public void addQRCode(int x, int y, EEC level, int cellWidth, ROTATION rotation, String data) {
        add("QRCODE " + x + "," + y + "," + level.name().substring(6) + "," + cellWidth + ",A," + rotation.value + ",\"" + data + "\"\r\n");
    }

    public void addBar(int x, int y, int width, int height) {
        add("BAR " + x + "," + y + "," + width + "," + height + "\r\n");
    }

    public void addPrint(int sets, int copies) {
        add("PRINT " + sets + "," + copies + "\r\n");
    }

    public void addSound(int level, int interval) {
        add("SOUND " + level + "," + interval + "\r\n");
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
