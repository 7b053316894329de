// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which no registry serves: what an ID card
// recognition returns.
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private String name;
    private String idNumber;

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }
}
