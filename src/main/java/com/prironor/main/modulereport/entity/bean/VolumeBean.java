/*
 * Plain data holder for one volume statistics row. VolumeStatisticsContract hands it to its view
 * both as list rows and as a single separate bean. It pairs a bill department and a disc
 * department, each by id and name, with counts and money values, and holds no logic.
 */
package com.prironor.main.modulereport.entity.bean;

public class VolumeBean {

  private String discDeptId;
  private String discDeptName;
  /**
   * Money values here are doubles that read as 0.0 when unset, so a missing value can't be told
   * apart from a real zero. Sums of them may also carry rounding error.
   */
  private double amount;
  /**
   * surplusItemQty is a double while itemQty is an int, so the two are not interchangeable without
   * a cast that drops any fraction.
   */
  private double surplusItemQty;
  /**
   * billDeptType and billDeptTypeValue are separate strings, and this class never derives one from
   * the other.
   */
  private String billDeptType;
  private int itemQty;
  private String billDeptName;
  /**
   * orderCount and itemQty are ints that default to 0 when the source leaves them unset.
   */
  private int orderCount;
  private String billDeptId;
  private double amountFreight;
  private String billDeptTypeValue;
  private double surplusAmount;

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

  public double getSurplusItemQty() {
    return surplusItemQty;
  }

  public void setSurplusItemQty(double surplusItemQty) {
    this.surplusItemQty = surplusItemQty;
  }

  public String getBillDeptType() {
    return billDeptType;
  }

  public void setBillDeptType(String billDeptType) {
    this.billDeptType = billDeptType;
  }

  public int getItemQty() {
    return itemQty;
  }

  public void setItemQty(int itemQty) {
    this.itemQty = itemQty;
  }

  public String getBillDeptName() {
    return billDeptName;
  }

  public void setBillDeptName(String billDeptName) {
    this.billDeptName = billDeptName;
  }

  public int getOrderCount() {
    return orderCount;
  }

  public void setOrderCount(int orderCount) {
    this.orderCount = orderCount;
  }

  public String getBillDeptId() {
    return billDeptId;
  }

  public void setBillDeptId(String billDeptId) {
    this.billDeptId = billDeptId;
  }

  public double getAmountFreight() {
    return amountFreight;
  }

  public void setAmountFreight(double amountFreight) {
    this.amountFreight = amountFreight;
  }

  public String getBillDeptTypeValue() {
    return billDeptTypeValue;
  }

  public void setBillDeptTypeValue(String billDeptTypeValue) {
    this.billDeptTypeValue = billDeptTypeValue;
  }

  public double getSurplusAmount() {
    return surplusAmount;
  }

  public void setSurplusAmount(double surplusAmount) {
    this.surplusAmount = surplusAmount;
  }
}
