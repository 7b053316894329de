package com.prironor.main.moduleprint.template.entity;

/**
 * 打印纸张的配置: size in template units (8 dots each) and the paper type, "paper" (热敏纸) or
 * "lable" (标签纸).
 */
public class NoteConfig {
    private int paperWidth;
    private int paperHigh;
    private String paperType;

    public int getPaperWidth() {
        return paperWidth;
    }

    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    public int getPaperHigh() {
        return paperHigh;
    }

    public void setPaperHigh(int paperHigh) {
        this.paperHigh = paperHigh;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }
}
