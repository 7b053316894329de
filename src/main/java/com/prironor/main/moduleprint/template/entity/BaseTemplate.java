/*
 * Carries one mobile print template as received: its identifiers, its paper and the elements to
 * lay out on it. It is a plain bean with no checks; fields hold whatever was set, and the element
 * list stays null until set.
 */
package com.prironor.main.moduleprint.template.entity;

import java.util.List;

/**
 * 手机打印模板 (template/selectSystemConfigMobilePrintTemplate): its type code, name, paper
 * (type code 29401 热敏纸 or 29402 标签纸, size in designer units) and its elements.
 */
public class BaseTemplate {
    private String templateType;
    private String templateName;
    /**
     * The printer drivers treat the code "29402" as label paper when choosing a gap or mark feed,
     * and handle any other code as continuous.
     */
    private String paperType;
    private double paperWidth;
    private double paperHeight;
    /**
     * May be null or empty; nothing here guards either case.
     */
    private List<MobileTempDtl> mobileTempDtlList;

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public double getPaperWidth() {
        return paperWidth;
    }

    public void setPaperWidth(double paperWidth) {
        this.paperWidth = paperWidth;
    }

    public double getPaperHeight() {
        return paperHeight;
    }

    public void setPaperHeight(double paperHeight) {
        this.paperHeight = paperHeight;
    }

    public List<MobileTempDtl> getMobileTempDtlList() {
        return mobileTempDtlList;
    }

    public void setMobileTempDtlList(List<MobileTempDtl> mobileTempDtlList) {
        this.mobileTempDtlList = mobileTempDtlList;
    }
}
