/*
 * Stand-in for the gprinter SDK's receipt builder (com.gprinternew.command.EscCommand): appends
 * ESC/POS commands, with only the commands the app uses.
 */
package com.gprinternew.command;

public class EscCommand extends CommandBuffer {

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;

    public enum ENABLE {
        OFF(0), ON(1);
        final int value;

        ENABLE(int value) {
            this.value = value;
        }
    }

    public enum FONT {FONTA, FONTB}

    public enum JUSTIFICATION {LEFT, CENTER, RIGHT}

    public enum HRI_POSITION {NO_PRINT, ABOVE, BELOW, ABOVE_AND_BELOW}

    public enum UNDERLINE_MODE {OFF, UNDERLINE_1DOT, UNDERLINE_2DOT}

    public void addInitializePrinter() {
        add(ESC, (byte) '@');
    }

    public void addPrintAndFeedLines(byte lines) {
        add(ESC, (byte) 'd', lines);
    }

    public void addPrintAndLineFeed() {
        add((byte) 0x0A);
    }

    public void addSelectJustification(JUSTIFICATION justification) {
        add(ESC, (byte) 'a', (byte) justification.ordinal());
    }

    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth, ENABLE underline) {
        int mode = font.ordinal() | emphasized.value << 3 | doubleHeight.value << 4 | doubleWidth.value << 5 | underline.value << 7;
        add(ESC, (byte) '!', (byte) mode);
    }

    public void addText(String text) {
        add(text);
    }

    public void addText(String text, String charsetName) {
        add(text.getBytes(java.nio.charset.Charset.forName(charsetName)));
    }

    public void addSetHorAndVerMotionUnits(byte x, byte y) {
        add(GS, (byte) 'P', x, y);
    }

    public void addSetAbsolutePrintPosition(short position) {
        add(ESC, (byte) '$', (byte) (position & 0xff), (byte) ((position >> 8) & 0xff));
    }

    public void addSelectPrintingPositionForHRICharacters(HRI_POSITION position) {
        add(GS, (byte) 'H', (byte) position.ordinal());
    }

    public void addSetBarcodeHeight(byte height) {
        add(GS, (byte) 'h', height);
    }

    public void addSetBarcodeWidth(byte width) {
        add(GS, (byte) 'w', width);
    }

    public String genCodeB(String content) {
        return "{B" + content;
    }

    public void addCODE128(String content) {
        byte[] data = content.getBytes(GBK);
        add(GS, (byte) 'k', (byte) 73, (byte) data.length);
        add(data);
    }

    public void addSelectErrorCorrectionLevelForQRCode(byte level) {
        add(GS, (byte) '(', (byte) 'k', (byte) 3, (byte) 0, (byte) 49, (byte) 69, level);
    }

    public void addSelectSizeOfModuleForQRCode(byte size) {
        add(GS, (byte) '(', (byte) 'k', (byte) 3, (byte) 0, (byte) 49, (byte) 67, size);
    }

    public void addStoreQRCodeData(String content) {
        byte[] data = content.getBytes(GBK);
        int length = data.length + 3;
        add(GS, (byte) '(', (byte) 'k', (byte) (length & 0xff), (byte) (length >> 8), (byte) 49, (byte) 80, (byte) 48);
        add(data);
    }

    public void addPrintQRCode() {
        add(GS, (byte) '(', (byte) 'k', (byte) 3, (byte) 0, (byte) 49, (byte) 81, (byte) 48);
    }

    public void addTurn90ClockWiseRotatin(ENABLE enable) {
        add(ESC, (byte) 'V', (byte) enable.value);
    }

    public void addTurnReverseModeOnOrOff(ENABLE enable) {
        add(GS, (byte) 'B', (byte) enable.value);
    }

    public void addTurnDoubleStrikeOnOrOff(ENABLE enable) {
        add(ESC, (byte) 'G', (byte) enable.value);
    }

    public void addTurnEmphasizedModeOnOrOff(ENABLE enable) {
        add(ESC, (byte) 'E', (byte) enable.value);
    }

    public void addTurnUnderlineModeOnOrOff(UNDERLINE_MODE mode) {
        add(ESC, (byte) '-', (byte) mode.ordinal());
    }

    public void addGeneratePlus(LabelCommand.FOOT foot, byte onTime, byte offTime) {
        add(ESC, (byte) 'p', (byte) foot.value, onTime, offTime);
    }

    public void addCutPaper() {
        add(GS, (byte) 'V', (byte) 1);
    }

    public void addUserCommand(byte[] command) {
        add(command);
    }
}
