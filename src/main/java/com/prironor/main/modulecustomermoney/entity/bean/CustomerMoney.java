/*
 * Plain data record for one customer entry: editable contact, address, bank, contract and delivery
 * fields, plus audit stamps. Every field is a string except the integer useNum. All accessors
 * store and return values unchanged, except the two address getters, which turn null or empty into
 * an empty string and add a leading label to the details. Those two getters therefore do not
 * round-trip: reading a value and setting it back can change what is stored.
 */
package com.prironor.main.modulecustomermoney.entity.bean;

import android.text.TextUtils;

public class CustomerMoney {

    /**
     * industryInfoValue sits beside industryInfo, customerTypeValue beside customerType, and
     * bankNameValue beside bankName. Each member of a pair is a separate field with its own
     * accessors, and nothing here keeps the two in step.
     */
    private String industryInfoValue;  //行业名称
    private String distance;           //装车离电梯距离
    private String floor;              //住宅楼层
    private String storeName;          //店名
    /**
     * Kept as a string, so whoever sets it decides how yes or no is encoded; no value is checked
     * here.
     */
    private String elevator;           //是否有电梯
    private String customerTypeValue;  //客户类型
    private String contractNo;         //合同单号
    private String customerCompany;    //客户公司名
    /**
     * Carries the same trailing note as customerTypeValue, but the two are independent fields and
     * may hold different text.
     */
    private String customerType;       //客户类型
    private String deptId;
    private String customerName;       //客户姓名
    private String customerMobile;     //客户电话
    private String customerVestType;
    private String tenantId;           //租户Id
    private String companyId;          //分公司Id
    /**
     * The service sends a bare customer id for lookup and audit. This field is where a loaded
     * record carries its own id.
     */
    private String customerId;         //会员Id
    private String customerTel;        //联系电话
    private String customerAddr;        //单位地址
    private String customerAddrDetails; //详细地址
    private String customerDeptId;     //所属网点
    private String shipperIdcard;      //发货人身份证号
    private String bankName;           //开户行
    private String bankAccount;        //开户行帐号
    private String contractName;       //合同名称
    /**
     * The coordinates are strings, the same type the distinct lookup takes for longitude and
     * latitude, so they can be passed on without conversion. The accessors getxLong and setyLati
     * keep the field's lower-case first letter.
     */
    private String xLong;              //经度
    private String yLati;              //纬度
    private String deliveryType;
    private String forDelivery;        //谁负责
    private String auditType;          //审核类型
    private String itemDesc;           //费用项目描述
    private String customerRemark;     //客户备注
    /**
     * This is an int rather than a String, so a record built without setting it reads 0, not null.
     */
    private int useNum;                //常用指数
    private String insUser;            //创建用户
    /**
     * The audit stamps and orderTime are plain strings, and nothing here parses or checks their
     * format.
     */
    private String insTime;            //创建时间
    private String updUser;            //修改用户
    private String updTime;            //修改时间
    private String orderTime;
    private String bankNameValue;
    private String memoryType;         //类型
    private String industryInfo;       //行业信息
    /**
     * The group name, the group id and deliveryer are stored independently, so changing the id
     * does not update the name.
     */
    private String deliveryGroupName;
    private String deliveryer;
    private String deliveryGroupId;

    public String getIndustryInfoValue() {
        return industryInfoValue;
    }

    public void setIndustryInfoValue(String industryInfoValue) {
        this.industryInfoValue = industryInfoValue;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getCustomerTypeValue() {
        return customerTypeValue;
    }

    public void setCustomerTypeValue(String customerTypeValue) {
        this.customerTypeValue = customerTypeValue;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerVestType() {
        return customerVestType;
    }

    public void setCustomerVestType(String customerVestType) {
        this.customerVestType = customerVestType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getCustomerCompany() {
        return customerCompany;
    }

    public void setCustomerCompany(String customerCompany) {
        this.customerCompany = customerCompany;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so callers never see null here. A stored " "
     * is not empty and comes back unchanged. Copying through this getter turns a null address into
     * "".
     */
    public String getCustomerAddr() {
        return TextUtils.isEmpty(customerAddr) ? "" : customerAddr;
    }

    public void setCustomerAddr(String customerAddr) {
        this.customerAddr = customerAddr;
    }

    /**
     * Returns "" for null or empty. Otherwise it returns two spaces, a label, then the stored
     * text, so the result can be appended straight after getCustomerAddr for display. This is not
     * the stored value: stored "Room 5" reads back as the label plus "Room 5", and setting that
     * back and reading it again adds the label a second time.
     */
    public String getCustomerAddrDetails() {
        return TextUtils.isEmpty(customerAddrDetails) ? "" :"  详细地址" + customerAddrDetails;
    }

    /**
     * Expects the bare details text, without the label that getCustomerAddrDetails prepends.
     */
    public void setCustomerAddrDetails(String customerAddrDetails) {
        this.customerAddrDetails = customerAddrDetails;
    }

    public String getCustomerDeptId() {
        return customerDeptId;
    }

    public void setCustomerDeptId(String customerDeptId) {
        this.customerDeptId = customerDeptId;
    }

    public String getShipperIdcard() {
        return shipperIdcard;
    }

    public void setShipperIdcard(String shipperIdcard) {
        this.shipperIdcard = shipperIdcard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getxLong() {
        return xLong;
    }

    public void setxLong(String xLong) {
        this.xLong = xLong;
    }

    public String getyLati() {
        return yLati;
    }

    public void setyLati(String yLati) {
        this.yLati = yLati;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getForDelivery() {
        return forDelivery;
    }

    public void setForDelivery(String forDelivery) {
        this.forDelivery = forDelivery;
    }

    public String getAuditType() {
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getCustomerRemark() {
        return customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getInsTime() {
        return insTime;
    }

    public void setInsTime(String insTime) {
        this.insTime = insTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getUpdTime() {
        return updTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getBankNameValue() {
        return bankNameValue;
    }

    public void setBankNameValue(String bankNameValue) {
        this.bankNameValue = bankNameValue;
    }

    public String getMemoryType() {
        return memoryType;
    }

    public void setMemoryType(String memoryType) {
        this.memoryType = memoryType;
    }

    public String getIndustryInfo() {
        return industryInfo;
    }

    public void setIndustryInfo(String industryInfo) {
        this.industryInfo = industryInfo;
    }

    public String getDeliveryGroupName() {
        return deliveryGroupName;
    }

    public void setDeliveryGroupName(String deliveryGroupName) {
        this.deliveryGroupName = deliveryGroupName;
    }

    public String getDeliveryer() {
        return deliveryer;
    }

    public void setDeliveryer(String deliveryer) {
        this.deliveryer = deliveryer;
    }

    public String getDeliveryGroupId() {
        return deliveryGroupId;
    }

    public void setDeliveryGroupId(String deliveryGroupId) {
        this.deliveryGroupId = deliveryGroupId;
    }



}
