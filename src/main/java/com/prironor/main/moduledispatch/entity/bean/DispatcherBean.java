/*
 * A dispatch group member as listed by selectDeliveryerGroupDtl.
 */
package com.prironor.main.moduledispatch.entity.bean;

/**
 * 派送员（派送组成员）: shown by name in the dispatcher spinner.
 */
public class DispatcherBean {

    private String empId;
    private String empName;
    private String empMobile;

    public String getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEmpMobile() {
        return empMobile;
    }

    @Override
    public String toString() {
        // Returns empName as is, so a member with no name gives null instead of text.
        return empName;
    }
}
