/*
 * Stand-in for the L36 printer SDK's constants (com.printer.sdk.PrinterConstants), only those the
 * app uses.
 */
package com.printer.sdk;

public class PrinterConstants {

    public enum LableFontSize {
        Size_16, Size_24, Size_32, Size_48, Size_64, Size_72, Size_96
    }

    public enum PRotate {
        Rotate_0, Rotate_90, Rotate_180, Rotate_270
    }

    public enum PBarcodeType {
        CODE128
    }

    public enum LablePaperType {
        Size_58mm, Size_80mm
    }
}
