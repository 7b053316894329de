/*
 * Holds one income audit record as decoded from the department payment endpoints, with money as
 * double, times as long, and codes and ids as String. Every field has a plain getter and setter
 * with no checks, so an instance is freely mutable. Fields the response never sets keep the Java
 * defaults: 0.0 for amounts, 0 for times and null for strings. No field is derived from another
 * inside this class.
 */
package com.prironor.tms.moduledeptpayment.entity.bean;

public class PayInAuditBean {
    /**
     * The list adapter shows this value next to totalRemainAmount, paidAmount and remainAmount,
     * each read as stored.
     */
    private double yestodayBalance;//昨日余额
    private double appPaid;
    private double alipayPaid;//支付宝付款
    private double wechatPaid;//微信付款
    private double todayBalance;//今日余额
    /**
     * Time fields are long values and stay 0 when a response omits them.
     */
    private long insTime;//创建时间
    private double totalCodFreight;//代收货款运费
    private double totalIncome;//本期收入
    private double chargeIncome;//理赔收入
    private double totalPaid;//本期支出
    /**
     * Amounts are double, so the list adapter prints them with a decimal point; for example, 300
     * shows as "300.0".
     */
    private double totalAmount;//本期合计
    private double totalAmountYj;//应缴合计
    private double totalAmountKf;//扣费合计
    private double totalAmountDff;//到付返款合计
    private double totalAmountGpf;//公凭返款合计
    private double totalAmountBf;//保费合计
    private double totalAmountTransfer;//调拨合计
    private double totalAmountCod;//代收货款合计
    private double totalAmountXf;//现付总金额
    private double totalAmountHdf;//回单返款运费
    private double totalAmountTf;
    private double totalAmountXfyj;//现付运费
    private double totalAmountTfyj;
    private String buildType;//单据生成方式 MA：手工新增；SC：系统生成
    private String financeDeptId;//付款部门ID
    /**
     * Kept as a String rather than a boolean because the adapters compare it with "1" and "0"
     * using equals. It must be non-null before a row is bound, since equals is called on it.
     */
    private String isAudit;//是否审核 0=否 1=是
    private String companyId;//公司ID
    private String tenantId;//租户ID
    private String insUser;//创建用户
    private long updTime;//更新时间
    private String updUser;//更新用户
    private long auditTime;//审核时间
    private String auditUser;//审核用户
    /**
     * This is the key that selectPayInAuditByPaymentId and the contract's selectPayInAudit take to
     * fetch a single record.
     */
    private String paymentId;//付款ID
    private String paidDeptId;//收款部门ID
    private String paidDeptTypeCode;//收款部门类别编码 SC_DEPT_TYPE_CODE：外部；SC_DEPT_TYPE_CODE_IN：内部
    private String paidDeptTypeCodeValue;//收款部门类别编码值
    private String paidDeptName;//收款部门名称
    /**
     * The income audit list passes this value to DateUtil.formatUnixToStringDate for its date
     * column.
     */
    private long balanceTime;//结算日期
    private double totalRemainAmount;//总欠款金额
    private double paidAmount;//本期收款
    private double remainAmount;//本期欠款
    private double cashPaid;//现金付款
    private String paymentNo;//付款编号
    private String financeDeptName;//部门名称
    private double chargePaid;//理赔支出
    private double posPaid;//刷卡付款
    private double bankPaid;//银行付款
    private double transfarPaid;//调拨收款

    public double getYestodayBalance() {
        return yestodayBalance;
    }

    public void setYestodayBalance(double yestodayBalance) {
        this.yestodayBalance = yestodayBalance;
    }

    public double getBankPaid() {
        return bankPaid;
    }

    public void setBankPaid(double bankPaid) {
        this.bankPaid = bankPaid;
    }

    public String getPaidDeptId() {
        return paidDeptId;
    }

    public void setPaidDeptId(String paidDeptId) {
        this.paidDeptId = paidDeptId;
    }

    public double getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(double remainAmount) {
        this.remainAmount = remainAmount;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public double getTotalAmountYj() {
        return totalAmountYj;
    }

    public void setTotalAmountYj(double totalAmountYj) {
        this.totalAmountYj = totalAmountYj;
    }

    public String getFinanceDeptName() {
        return financeDeptName;
    }

    public void setFinanceDeptName(String financeDeptName) {
        this.financeDeptName = financeDeptName;
    }

    public double getChargePaid() {
        return chargePaid;
    }

    public void setChargePaid(double chargePaid) {
        this.chargePaid = chargePaid;
    }

    public double getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public double getAppPaid() {
        return appPaid;
    }

    public void setAppPaid(double appPaid) {
        this.appPaid = appPaid;
    }

    /**
     * Returns the raw code unchanged, so each caller decides which values count as audited.
     */
    public String getIsAudit() {
        return isAudit;
    }

    /**
     * Stores the value without normalizing it. A change reaches the badge only when the row is
     * bound again.
     */
    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public double getAlipayPaid() {
        return alipayPaid;
    }

    public void setAlipayPaid(double alipayPaid) {
        this.alipayPaid = alipayPaid;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    /**
     * Read by the income audit list for its total column and returned as stored.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalAmountGpf() {
        return totalAmountGpf;
    }

    public void setTotalAmountGpf(double totalAmountGpf) {
        this.totalAmountGpf = totalAmountGpf;
    }

    public double getTotalAmountXf() {
        return totalAmountXf;
    }

    public void setTotalAmountXf(double totalAmountXf) {
        this.totalAmountXf = totalAmountXf;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPaidDeptTypeCode() {
        return paidDeptTypeCode;
    }

    public void setPaidDeptTypeCode(String paidDeptTypeCode) {
        this.paidDeptTypeCode = paidDeptTypeCode;
    }

    public double getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(double totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    public String getBuildType() {
        return buildType;
    }

    public void setBuildType(String buildType) {
        this.buildType = buildType;
    }

    public double getTotalAmountDff() {
        return totalAmountDff;
    }

    public void setTotalAmountDff(double totalAmountDff) {
        this.totalAmountDff = totalAmountDff;
    }

    public String getPaidDeptTypeCodeValue() {
        return paidDeptTypeCodeValue;
    }

    public void setPaidDeptTypeCodeValue(String paidDeptTypeCodeValue) {
        this.paidDeptTypeCodeValue = paidDeptTypeCodeValue;
    }

    public double getTransfarPaid() {
        return transfarPaid;
    }

    public void setTransfarPaid(double transfarPaid) {
        this.transfarPaid = transfarPaid;
    }

    /**
     * Returned as stored; this class does no arithmetic between the paid and remaining amounts.
     */
    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public double getTotalAmountKf() {
        return totalAmountKf;
    }

    public void setTotalAmountKf(double totalAmountKf) {
        this.totalAmountKf = totalAmountKf;
    }

    public double getTotalCodFreight() {
        return totalCodFreight;
    }

    public void setTotalCodFreight(double totalCodFreight) {
        this.totalCodFreight = totalCodFreight;
    }

    public double getChargeIncome() {
        return chargeIncome;
    }

    public void setChargeIncome(double chargeIncome) {
        this.chargeIncome = chargeIncome;
    }

    public String getPaidDeptName() {
        return paidDeptName;
    }

    public void setPaidDeptName(String paidDeptName) {
        this.paidDeptName = paidDeptName;
    }

    public double getTotalAmountBf() {
        return totalAmountBf;
    }

    public void setTotalAmountBf(double totalAmountBf) {
        this.totalAmountBf = totalAmountBf;
    }

    public double getWechatPaid() {
        return wechatPaid;
    }

    public void setWechatPaid(double wechatPaid) {
        this.wechatPaid = wechatPaid;
    }

    public double getPosPaid() {
        return posPaid;
    }

    public void setPosPaid(double posPaid) {
        this.posPaid = posPaid;
    }

    public double getTotalAmountTransfer() {
        return totalAmountTransfer;
    }

    public void setTotalAmountTransfer(double totalAmountTransfer) {
        this.totalAmountTransfer = totalAmountTransfer;
    }

    public long getBalanceTime() {
        return balanceTime;
    }

    public void setBalanceTime(long balanceTime) {
        this.balanceTime = balanceTime;
    }

    public double getTotalAmountCod() {
        return totalAmountCod;
    }

    public void setTotalAmountCod(double totalAmountCod) {
        this.totalAmountCod = totalAmountCod;
    }

    public double getTodayBalance() {
        return todayBalance;
    }

    public void setTodayBalance(double todayBalance) {
        this.todayBalance = todayBalance;
    }

    public double getCashPaid() {
        return cashPaid;
    }

    public void setCashPaid(double cashPaid) {
        this.cashPaid = cashPaid;
    }

    public String getFinanceDeptId() {
        return financeDeptId;
    }

    public void setFinanceDeptId(String financeDeptId) {
        this.financeDeptId = financeDeptId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Read by the income audit list for the total-remaining column. It is not computed from
     * remainAmount here.
     */
    public double getTotalRemainAmount() {
        return totalRemainAmount;
    }

    public void setTotalRemainAmount(double totalRemainAmount) {
        this.totalRemainAmount = totalRemainAmount;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public double getTotalAmountTfyj() {
        return totalAmountTfyj;
    }

    public void setTotalAmountTfyj(double totalAmountTfyj) {
        this.totalAmountTfyj = totalAmountTfyj;
    }

    public double getTotalAmountXfyj() {
        return totalAmountXfyj;
    }

    public void setTotalAmountXfyj(double totalAmountXfyj) {
        this.totalAmountXfyj = totalAmountXfyj;
    }

    public double getTotalAmountHdf() {
        return totalAmountHdf;
    }

    public void setTotalAmountHdf(double totalAmountHdf) {
        this.totalAmountHdf = totalAmountHdf;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    /**
     * Returns 0 when no audit time was set, so 0 rather than null marks a missing value in every
     * long field.
     */
    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    /**
     * Unlike the numeric getters, the String getters return null when unset, so callers that
     * format them must handle null.
     */
    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }
}
