/*
 * Plain data holder for one income report row. It pairs a bill department and a disc department,
 * each by id and name, with an amount, and has no logic beyond its getters and setters.
 */
package com.prironor.main.modulereport.entity.bean;

public class IncomeReportBean {

  private String billDeptId;
  private String billDeptName;
  private String discDeptId;
  private String discDeptName;
  /**
   * The amount is a double, so adding many rows can pick up binary rounding error. An unset amount
   * reads as 0.0 rather than null, so a missing value looks the same as a real zero.
   */
  private double amount;

  public String getBillDeptId() {
    return billDeptId;
  }

  public void setBillDeptId(String billDeptId) {
    this.billDeptId = billDeptId;
  }

  public String getBillDeptName() {
    return billDeptName;
  }

  public void setBillDeptName(String billDeptName) {
    this.billDeptName = billDeptName;
  }

  public String getDiscDeptId() {
    return discDeptId;
  }

  public void setDiscDeptId(String discDeptId) {
    this.discDeptId = discDeptId;
  }

  public String getDiscDeptName() {
    return discDeptName;
  }

  public void setDiscDeptName(String discDeptName) {
    this.discDeptName = discDeptName;
  }

  public double getAmount() {
    return amount;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }
}
