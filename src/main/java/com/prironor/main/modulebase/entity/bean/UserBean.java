/*
 * Mutable employee record of thirty-one private fields, thirty strings and one boolean. Every
 * field has a setter, and all but machineCode also have a getter, so machineCode can be written
 * but never read back through the class. No setter checks or converts its input, and no field is
 * derived from another, so related values such as empId and userId, or loginCode and username,
 * stay independent and each must be set on its own. The same instance can hold profile data, the
 * login password and the session token together.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 员工/登录用户。token/login 返回当前用户，employee/selectEmployeesByConditions 返回员工列表。
 * savePassword and machineCode belong to the login input kept on the device.
 */
public class UserBean {

    private String empId;
    private String tenantId;
    private String companyId;
    private String brandId;
    private String lcId;
    /**
     * deptId, deptNo and deptName are set independently; changing one leaves the others describing
     * the old department.
     */
    private String deptId;
    private String deptNo;
    private String deptName;
    /**
     * A plain String rather than the DeptType enum, so any value is accepted; match it against a
     * constant's toString(), which gives that constant's code, e.g. DeptType.FLC.toString() is
     * "10201".
     */
    private String deptTypeCode;
    /**
     * The parent employee's id and code are set separately, so nothing keeps them pointing at the
     * same person.
     */
    private String parentEmpId;
    private String parentEmpCode;
    private String empCode;
    private String empName;
    private String loginCode;
    /**
     * Kept as a plain String until replaced by setLoginPassword; no method clears it.
     */
    private String loginPassword;
    private String empMobile;
    private String gender;
    private String address;
    private String idcard;
    private String remark;
    /**
     * A String, not a boolean, so its accepted values are not limited by this class.
     */
    private String active;
    private String clientId;
    private String username;
    private String userId;
    /**
     * Primitive boolean, false by default, so an absent value reads the same as an explicit false.
     */
    private boolean savePassword;
    /**
     * Null until setToken is called; the class stores no expiry or other state alongside it.
     */
    private String token;
    private String insUser;
    /**
     * insUser and updUser are plain settable strings; nothing here fills them when the object is
     * created or changed.
     */
    private String updUser;
    private String weChatUrl;
    private String empType;
    /**
     * Write-only within the class: setMachineCode stores it, but no getter exists, so only
     * reflection can read it back.
     */
    private String machineCode;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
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

    public String getDeptTypeCode() {
        return deptTypeCode;
    }

    public void setDeptTypeCode(String deptTypeCode) {
        this.deptTypeCode = deptTypeCode;
    }

    public String getParentEmpId() {
        return parentEmpId;
    }

    public void setParentEmpId(String parentEmpId) {
        this.parentEmpId = parentEmpId;
    }

    public String getParentEmpCode() {
        return parentEmpCode;
    }

    public void setParentEmpCode(String parentEmpCode) {
        this.parentEmpCode = parentEmpCode;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getEmpMobile() {
        return empMobile;
    }

    public void setEmpMobile(String empMobile) {
        this.empMobile = empMobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The is-prefix follows the JavaBeans rule for boolean getters, so bean tools name this
     * property savePassword.
     */
    public boolean isSavePassword() {
        return savePassword;
    }

    public void setSavePassword(boolean savePassword) {
        this.savePassword = savePassword;
    }

    public String getToken() {
        return token;
    }

    /**
     * Replaces any earlier token outright; no other field changes with it.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getWeChatUrl() {
        return weChatUrl;
    }

    public void setWeChatUrl(String weChatUrl) {
        this.weChatUrl = weChatUrl;
    }

    public String getEmpType() {
        return empType;
    }

    public void setEmpType(String empType) {
        this.empType = empType;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }
}
