/*
 * Holds one department record as plain fields: ids for the department, its tenant, company and
 * parent, names and print name, contact and bank details, address parts with coordinate text,
 * permission values and routing targets, plus a read-only tail of fence, group, duration and
 * polygon data. Each accessor only reads or writes a single field; nothing is computed, validated
 * or cross-checked, so null, empty or inconsistent values pass straight through. Every field has a
 * getter, but the tail from insUser onward has no setters.
 */
package com.prironor.main.modulebase.entity.bean;

import java.util.List;

/**
 * 机构（部门）。department/selectAllDepartment 的行，缓存在 TA_DEPARTMENT。
 * The group, duration and ptInPoly fields come with the nearby-department lookup of the map screen.
 */
public class DepartmentBean {

    /**
     * Every String field starts as null and no accessor turns null into an empty string, unlike
     * judgmentTxtValue in the cache helpers, so readers must null-check.
     */
    private String deptId;
    private String tenantId;
    private String companyId;
    private String brandId;
    private String lcId;
    private String deptNo;
    /**
     * deptName and printName are separate fields; setting one never changes the other, so a caller
     * wanting both in step must set both.
     */
    private String deptName;
    private String deptGrade;
    private String printName;
    private String deptQryChar;
    private String deptTypeCode;
    private String deptTypeName;
    /**
     * parentDeptId and parentDeptName are independent; changing the id alone leaves the old name
     * in place, so both setters must be called together.
     */
    private String parentDeptId;
    private String parentDeptName;
    private String discPlaceName;
    /**
     * An int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int sameNum;
    private String bankName;
    private String bankAccount;
    private String weixinAccount;
    private String alibabaAccount;
    private String deptTel;
    private String deptMobile;
    private String deptAddr;
    private String deptPic;
    private String messageMobile;
    private String messageAddr;
    /**
     * province, city, district and town are four free-text parts with no link to each other or to
     * deptAddr; the bean does not check that they agree.
     */
    private String province;
    private String city;
    private String district;
    private String town;
    /**
     * Kept as text with yLati; nothing here parses or range-checks them, so a caller needing
     * numbers must parse them and handle null or empty text itself.
     */
    private String xLong;
    private String yLati;
    /**
     * Like sameNum and closeAmount, an int that defaults to 0 when never set.
     */
    private int needMidway;
    private int closeAmount;
    private String deptStatus;
    /**
     * The permission values from here to permissionDest are Strings, not booleans, with no allowed
     * set defined in this class; compare their exact text and expect null when unset.
     */
    private String permissionMouth;
    private String permissionHd;
    private String permissionYj;
    private String permissionBill;
    private String permissionDisc;
    private String permissionCod;
    private String permissionDelivery;
    /**
     * midwayDeptId and midwayDeptName are stored separately, and so are destDeptId and
     * destDeptName; no setter updates its partner.
     */
    private String midwayDeptId;
    private String midwayDeptName;
    private String destInputMode;
    private String destDeptId;
    private String destDeptName;
    private String permissionDest;
    private String loadOrtherDept;
    /**
     * The one permission value held as an int, so unlike its String neighbours it reads as 0,
     * never null, when unset.
     */
    private int permissionCharge;
    /**
     * This field and each one after it have only a getter; nothing in the class assigns them, so
     * they stay null, or false for ptInPoly, unless set from outside the class.
     */
    private String insUser;
    /**
     * Null when never set, so iterate only after a null check; an empty list and a missing one are
     * different states.
     */
    private List<DeptElectronFence> deptElectronFenceList; // 服务区电子围栏
    private String groupId;
    private String groupName;
    private String durationText;
    private String durationValue;
    /**
     * A primitive, so an absent value reads as false.
     */
    private boolean ptInPoly;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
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

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getLcId() {
        return lcId;
    }

    public void setLcId(String lcId) {
        this.lcId = lcId;
    }

    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptGrade() {
        return deptGrade;
    }

    public void setDeptGrade(String deptGrade) {
        this.deptGrade = deptGrade;
    }

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

    public String getDeptQryChar() {
        return deptQryChar;
    }

    public void setDeptQryChar(String deptQryChar) {
        this.deptQryChar = deptQryChar;
    }

    public String getDeptTypeCode() {
        return deptTypeCode;
    }

    public void setDeptTypeCode(String deptTypeCode) {
        this.deptTypeCode = deptTypeCode;
    }

    public String getDeptTypeName() {
        return deptTypeName;
    }

    public void setDeptTypeName(String deptTypeName) {
        this.deptTypeName = deptTypeName;
    }

    public String getParentDeptId() {
        return parentDeptId;
    }

    public void setParentDeptId(String parentDeptId) {
        this.parentDeptId = parentDeptId;
    }

    public String getParentDeptName() {
        return parentDeptName;
    }

    public void setParentDeptName(String parentDeptName) {
        this.parentDeptName = parentDeptName;
    }

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
    }

    public int getSameNum() {
        return sameNum;
    }

    public void setSameNum(int sameNum) {
        this.sameNum = sameNum;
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

    public String getWeixinAccount() {
        return weixinAccount;
    }

    public void setWeixinAccount(String weixinAccount) {
        this.weixinAccount = weixinAccount;
    }

    public String getAlibabaAccount() {
        return alibabaAccount;
    }

    public void setAlibabaAccount(String alibabaAccount) {
        this.alibabaAccount = alibabaAccount;
    }

    public String getDeptTel() {
        return deptTel;
    }

    public void setDeptTel(String deptTel) {
        this.deptTel = deptTel;
    }

    public String getDeptMobile() {
        return deptMobile;
    }

    public void setDeptMobile(String deptMobile) {
        this.deptMobile = deptMobile;
    }

    public String getDeptAddr() {
        return deptAddr;
    }

    public void setDeptAddr(String deptAddr) {
        this.deptAddr = deptAddr;
    }

    public String getDeptPic() {
        return deptPic;
    }

    public void setDeptPic(String deptPic) {
        this.deptPic = deptPic;
    }

    public String getMessageMobile() {
        return messageMobile;
    }

    /**
     * Stored as given; the value is not checked against deptMobile or deptTel, which are separate
     * fields.
     */
    public void setMessageMobile(String messageMobile) {
        this.messageMobile = messageMobile;
    }

    public String getMessageAddr() {
        return messageAddr;
    }

    public void setMessageAddr(String messageAddr) {
        this.messageAddr = messageAddr;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    /**
     * Accessor names keep the field's lowercase first letter, getxLong and getyLati, rather than
     * getXLong.
     */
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

    /**
     * Returns the raw int with no mapping to a boolean; any nonzero value is passed through as is.
     */
    public int getNeedMidway() {
        return needMidway;
    }

    public void setNeedMidway(int needMidway) {
        this.needMidway = needMidway;
    }

    public int getCloseAmount() {
        return closeAmount;
    }

    public void setCloseAmount(int closeAmount) {
        this.closeAmount = closeAmount;
    }

    public String getDeptStatus() {
        return deptStatus;
    }

    public void setDeptStatus(String deptStatus) {
        this.deptStatus = deptStatus;
    }

    public String getPermissionMouth() {
        return permissionMouth;
    }

    public void setPermissionMouth(String permissionMouth) {
        this.permissionMouth = permissionMouth;
    }

    public String getPermissionHd() {
        return permissionHd;
    }

    public void setPermissionHd(String permissionHd) {
        this.permissionHd = permissionHd;
    }

    public String getPermissionYj() {
        return permissionYj;
    }

    public void setPermissionYj(String permissionYj) {
        this.permissionYj = permissionYj;
    }

    public String getPermissionBill() {
        return permissionBill;
    }

    public void setPermissionBill(String permissionBill) {
        this.permissionBill = permissionBill;
    }

    public String getPermissionDisc() {
        return permissionDisc;
    }

    public void setPermissionDisc(String permissionDisc) {
        this.permissionDisc = permissionDisc;
    }

    public String getPermissionCod() {
        return permissionCod;
    }

    public void setPermissionCod(String permissionCod) {
        this.permissionCod = permissionCod;
    }

    public String getPermissionDelivery() {
        return permissionDelivery;
    }

    public void setPermissionDelivery(String permissionDelivery) {
        this.permissionDelivery = permissionDelivery;
    }

    public String getMidwayDeptId() {
        return midwayDeptId;
    }

    public void setMidwayDeptId(String midwayDeptId) {
        this.midwayDeptId = midwayDeptId;
    }

    public String getMidwayDeptName() {
        return midwayDeptName;
    }

    public void setMidwayDeptName(String midwayDeptName) {
        this.midwayDeptName = midwayDeptName;
    }

    public String getDestInputMode() {
        return destInputMode;
    }

    public void setDestInputMode(String destInputMode) {
        this.destInputMode = destInputMode;
    }

    /**
     * destInputMode is held separately and does not change what this getter returns.
     */
    public String getDestDeptId() {
        return destDeptId;
    }

    public void setDestDeptId(String destDeptId) {
        this.destDeptId = destDeptId;
    }

    public String getDestDeptName() {
        return destDeptName;
    }

    public void setDestDeptName(String destDeptName) {
        this.destDeptName = destDeptName;
    }

    public String getPermissionDest() {
        return permissionDest;
    }

    public void setPermissionDest(String permissionDest) {
        this.permissionDest = permissionDest;
    }

    public String getLoadOrtherDept() {
        return loadOrtherDept;
    }

    public void setLoadOrtherDept(String loadOrtherDept) {
        this.loadOrtherDept = loadOrtherDept;
    }

    public int getPermissionCharge() {
        return permissionCharge;
    }

    public void setPermissionCharge(int permissionCharge) {
        this.permissionCharge = permissionCharge;
    }

    public String getInsUser() {
        return insUser;
    }

    /**
     * Returns the field itself, not a copy, so any change made through the result is a change to
     * this bean's list.
     */
    public List<DeptElectronFence> getDeptElectronFenceList() {
        return deptElectronFenceList;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDurationText() {
        return durationText;
    }

    /**
     * Both duration values are Strings; no number is derived from durationValue here, so a caller
     * comparing durations must parse it.
     */
    public String getDurationValue() {
        return durationValue;
    }

    /**
     * Uses the is- prefix of a boolean property; returns false for any bean where ptInPoly was
     * never assigned.
     */
    public boolean isPtInPoly() {
        return ptInPoly;
    }
}
