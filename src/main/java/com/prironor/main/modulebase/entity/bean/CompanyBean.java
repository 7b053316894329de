/*
 * Read-only company id and name: with no setters, both stay null unless filled from outside the
 * class.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 公司。company/selectAllCompany 的行。
 */
public class CompanyBean {

    private String companyId;
    private String companyName;

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }
}
