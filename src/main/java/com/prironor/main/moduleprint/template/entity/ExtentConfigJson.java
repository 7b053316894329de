package com.prironor.main.moduleprint.template.entity;

/**
 * 文本的扩展配置: characters per line (0 = no wrapping) and the line step in template units
 * (0 = the text size).
 */
public class ExtentConfigJson {
    private int textCountOneLine;
    private int textHight;

    public int getTextCountOneLine() {
        return textCountOneLine;
    }

    public void setTextCountOneLine(int textCountOneLine) {
        this.textCountOneLine = textCountOneLine;
    }

    public int getTextHight() {
        return textHight;
    }

    public void setTextHight(int textHight) {
        this.textHight = textHight;
    }
}
