package com.prironor.main.modulecustomermoney.entity.bean;

/**
 * 配送员: an employee of a delivery group; a spinner shows him by his name.
 */
public class DeliveryEmp {

    private String empId;
    private String empName;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    @Override
    public String toString() {
        return empName;
    }
}
