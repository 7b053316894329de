// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which no registry serves: the error of an
// OCR request.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
