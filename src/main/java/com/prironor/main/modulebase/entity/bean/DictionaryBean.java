package com.prironor.main.modulebase.entity.bean;

/**
 * 数据字典项。typeCode groups the entries (e.g. "BankName"), dictionaryCode is the stored value, dictionaryName the text shown.
 */
public class DictionaryBean {

    private String typeCode; // 字典类型
    private String dictionaryCode;
    private String dictionaryName;

    public DictionaryBean() {
    }

    public DictionaryBean(String dictionaryCode, String dictionaryName) {
        this.dictionaryCode = dictionaryCode;
        this.dictionaryName = dictionaryName;
    }

    /**
     * Spinners show an entry by its name.
     */
    @Override
    public String toString() {
        return dictionaryName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getDictionaryCode() {
        return dictionaryCode;
    }

    public void setDictionaryCode(String dictionaryCode) {
        this.dictionaryCode = dictionaryCode;
    }

    public String getDictionaryName() {
        return dictionaryName;
    }

    public void setDictionaryName(String dictionaryName) {
        this.dictionaryName = dictionaryName;
    }
}
