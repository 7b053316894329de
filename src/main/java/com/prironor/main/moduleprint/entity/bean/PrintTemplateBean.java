package com.prironor.main.moduleprint.entity.bean;

/**
 * 服务器上的打印模板 (template/selectPrintTemplateByIds): templateJson is the list of elements
 * (PrintTemplate JSON), remark the paper config (NoteConfig JSON), templateType the note type code.
 */
public class PrintTemplateBean {
    private String templateType;
    private String templateJson;
    private String remark;

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getTemplateJson() {
        return templateJson;
    }

    public void setTemplateJson(String templateJson) {
        this.templateJson = templateJson;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
