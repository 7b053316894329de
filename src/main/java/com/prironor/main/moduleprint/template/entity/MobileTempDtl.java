/*
 * Holds one template element exactly as the designer stores it: fractional position and size, a
 * rotation, a font name, size and bold flag, and a content string. It is a plain bean, and no
 * conversion to template units or printer dots happens here.
 */
package com.prironor.main.moduleprint.template.entity;

/**
 * 手机打印模板的一个元素, as the template designer stores it: position and size in designer
 * units (5 per template unit), the element type (TEXT, TEXTA, BARCODE, IMAGE, LINE, RECT) and its
 * content ("*field*" placeholders are filled when printing).
 */
public class MobileTempDtl {
    private String printType;
    private String fontFamily;
    private double xPosition;
    private double yPosition;
    private double printCodeWidth;
    private double printCodeHeight;
    /**
     * Kept as a whole number; the printer drivers compare their rotation argument with 90 and 270.
     */
    private int rotateRate;
    private String printCode;
    private int fontSize;
    /**
     * An int flag; the printer drivers treat a bold value of 1 as bold and any other as normal.
     */
    private int isBold;

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public double getxPosition() {
        return xPosition;
    }

    public void setxPosition(double xPosition) {
        this.xPosition = xPosition;
    }

    public double getyPosition() {
        return yPosition;
    }

    public void setyPosition(double yPosition) {
        this.yPosition = yPosition;
    }

    public double getPrintCodeWidth() {
        return printCodeWidth;
    }

    public void setPrintCodeWidth(double printCodeWidth) {
        this.printCodeWidth = printCodeWidth;
    }

    public double getPrintCodeHeight() {
        return printCodeHeight;
    }

    public void setPrintCodeHeight(double printCodeHeight) {
        this.printCodeHeight = printCodeHeight;
    }

    public int getRotateRate() {
        return rotateRate;
    }

    public void setRotateRate(int rotateRate) {
        this.rotateRate = rotateRate;
    }

    public String getPrintCode() {
        return printCode;
    }

    public void setPrintCode(String printCode) {
        this.printCode = printCode;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getIsBold() {
        return isBold;
    }

    public void setIsBold(int isBold) {
        this.isBold = isBold;
    }
}
