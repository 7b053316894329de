package com.prironor.main.modulematerialmanage.entity;

/**
 * 部门员工: one employee of a department, as the employee lookup by department returns it.
 */
public class DeptEmpBean {

    private String empId;
    private String empName;
    private String empMobile;

    public String getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public String getEmpMobile() {
        return empMobile;
    }
}
