/*
 * Holds one transport record's header: ids, load and unload places, truck and driver details, bank
 * details, mode and status codes, fee amounts and two timestamps. Every String setter trims
 * leading and trailing whitespace and keeps null as null, so stored text never carries outer
 * spaces; the fee setters and the two long setters store values as given. No setter checks codes
 * against the values listed in the field comments, and no amount is derived from another, so
 * totals and remainders must be set by the caller.
 */
package com.prironor.main.modulevoyageload.entity.bean;

public class TransportHdr {
    /**
     * Fee fields are boxed Double, so null means unset; unboxing one in arithmetic while it is
     * null throws a NullPointerException.
     */
    private Double amountGbf; //高速费用

    private Double amountGlf; //过路费用

    private Double amountJbf; //基础费用

    private Double amountJyf; //加油费用

    private Double amountWxf; //维修费用

    private Double arrivedAmount; //到付费用

    private String autoVoyage; //发车模式 (0:自动,1:下单时,2:发运时)

    private String backDeptId; //返程部门id

    private String backDeptName; //返程部门名称

    private String backVoyage; //返车模式 (0:自动, 1:回单时)

    private String bankAccount; //银行账号

    private String bankName; //银行名称

    private String bankPic; //银行图标

    private String companyId; //公司ID

    private String contractNum; //合同编号

    private String contractUrl; //合同照片

    private String createType; //创建模式（入配载，下单）

    private String discPlaceId; //卸车站ID(联合唯一)

    private String discPlaceName; //卸车站名(联合唯一)

    private String driverId; //司机ID(联合唯一)

    private String driverMobile; //司机电话

    private String driverName; //司机姓名

    /**
     * This is a primitive long, so it is 0 until set and never null; the unit is not fixed by this
     * class.
     */
    private long insTime;

    private String insUser; //插入用户

    private String loadPlaceId; //装车站ID(联合唯一)

    private String loadPlaceName; //装车站名(联合唯一)

    private String loadType; //装载模式(0:自动,1:手动)

    private String partakeType; //合作方类型(0:无,1:司机,2:车队)

    private Double prepayAmount; //预付款费用

    private Double remainAmount; //单据尾款

    private String shareStatus; //共享状态

    private String tenantId; //租户ID

    private Double totalAmount; //车队总费用

    private Double transportAmount; //发运费用

    private String transportId; //运输单ID

    private String transportNo; //运输单号

    private String transportRemark; //备注字段

    private String transportStatus; //运输状态(50:已完成,01:已创建收到排单,02:已分发)

    private long transportTime; //发运时间

    private String transportType; //运输类型(自有车,外协车)

    private String transportUser; //发运人

    private String truckCode; //车牌号(联合唯一)

    private String truckCodeG; //挂车号

    private String truckTypeCode; //车型代码(联合唯一)

    private String truckTypeName; //车型

    private String updUser; //修改用户

    public String getTransportId() {
        // Returns the trimmed value stored by the setter, or null if it was never set or was set
        // to null.
        return transportId;
    }

    public void setTransportId(String transportId) {
        // Trims before storing, so " T1 " becomes "T1", while a blank "   " becomes an empty
        // string, not null.
        this.transportId = transportId == null ? null : transportId.trim();
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        // tenantId and companyId follow the same rule, so a value compared after setting has no
        // outer whitespace.
        this.tenantId = tenantId == null ? null : tenantId.trim();
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId == null ? null : companyId.trim();
    }

    public String getTransportNo() {
        return transportNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo == null ? null : transportNo.trim();
    }

    public String getPartakeType() {
        return partakeType;
    }

    public void setPartakeType(String partakeType) {
        // Stored after trimming, with no check that it is one of the listed types 0, 1 or 2; any
        // other string is kept.
        this.partakeType = partakeType == null ? null : partakeType.trim();
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum == null ? null : contractNum.trim();
    }

    public String getLoadPlaceId() {
        return loadPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        // loadPlaceId and loadPlaceName are trimmed separately, and nothing ties the name to the
        // id, so either may change alone.
        this.loadPlaceId = loadPlaceId == null ? null : loadPlaceId.trim();
    }

    public String getLoadPlaceName() {
        return loadPlaceName;
    }

    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName == null ? null : loadPlaceName.trim();
    }

    public String getDiscPlaceId() {
        return discPlaceId;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId == null ? null : discPlaceId.trim();
    }

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName == null ? null : discPlaceName.trim();
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        // Trimming makes " A1 " and "A1" the same stored value, so inputs that differ only in
        // outer spaces cannot yield distinct plates.
        this.truckCode = truckCode == null ? null : truckCode.trim();
    }

    public String getTruckCodeG() {
        return truckCodeG;
    }

    public void setTruckCodeG(String truckCodeG) {
        this.truckCodeG = truckCodeG == null ? null : truckCodeG.trim();
    }

    public String getTruckTypeCode() {
        return truckTypeCode;
    }

    public void setTruckTypeCode(String truckTypeCode) {
        this.truckTypeCode = truckTypeCode == null ? null : truckTypeCode.trim();
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName == null ? null : truckTypeName.trim();
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId == null ? null : driverId.trim();
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName == null ? null : driverName.trim();
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        // Only outer whitespace is removed; spaces or dashes inside the number are kept as typed.
        this.driverMobile = driverMobile == null ? null : driverMobile.trim();
    }

    public String getBankPic() {
        return bankPic;
    }

    public void setBankPic(String bankPic) {
        this.bankPic = bankPic == null ? null : bankPic.trim();
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName == null ? null : bankName.trim();
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        // The account text is only trimmed; no format or length check is applied.
        this.bankAccount = bankAccount == null ? null : bankAccount.trim();
    }

    public String getLoadType() {
        return loadType;
    }

    public void setLoadType(String loadType) {
        // There is no validation against the 0/1 codes in the field comment; the trimmed string is
        // stored whatever it is.
        this.loadType = loadType == null ? null : loadType.trim();
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType == null ? null : transportType.trim();
    }

    public String getTransportStatus() {
        return transportStatus;
    }

    public void setTransportStatus(String transportStatus) {
        // Stores any trimmed status string; nothing here restricts it to the listed codes or
        // orders the transitions between them.
        this.transportStatus = transportStatus == null ? null : transportStatus.trim();
    }

    public String getAutoVoyage() {
        return autoVoyage;
    }

    public void setAutoVoyage(String autoVoyage) {
        // autoVoyage and backVoyage, below, keep mode codes as trimmed strings, so " 1" is stored
        // as "1" and compares equal to it.
        this.autoVoyage = autoVoyage == null ? null : autoVoyage.trim();
    }

    public String getBackVoyage() {
        return backVoyage;
    }

    public void setBackVoyage(String backVoyage) {
        this.backVoyage = backVoyage == null ? null : backVoyage.trim();
    }

    public String getBackDeptId() {
        return backDeptId;
    }

    public void setBackDeptId(String backDeptId) {
        this.backDeptId = backDeptId == null ? null : backDeptId.trim();
    }

    public String getBackDeptName() {
        return backDeptName;
    }

    public void setBackDeptName(String backDeptName) {
        this.backDeptName = backDeptName == null ? null : backDeptName.trim();
    }

    public String getTransportUser() {
        return transportUser;
    }

    public void setTransportUser(String transportUser) {
        this.transportUser = transportUser == null ? null : transportUser.trim();
    }

    public Double getTransportAmount() {
        return transportAmount;
    }

    public void setTransportAmount(Double transportAmount) {
        // The numeric setters do no trimming, rounding or null check; the Double is stored as
        // passed.
        this.transportAmount = transportAmount;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        // Not recomputed when the component fees change; setting amountJbf or the other fees
        // leaves this value as it was.
        this.totalAmount = totalAmount;
    }

    public Double getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(Double prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    public Double getArrivedAmount() {
        return arrivedAmount;
    }

    public void setArrivedAmount(Double arrivedAmount) {
        this.arrivedAmount = arrivedAmount;
    }

    public Double getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(Double remainAmount) {
        // Set directly, not computed as total minus prepay or arrived amount; keeping them
        // consistent is up to the caller.
        this.remainAmount = remainAmount;
    }

    public Double getAmountJbf() {
        return amountJbf;
    }

    public void setAmountJbf(Double amountJbf) {
        this.amountJbf = amountJbf;
    }

    public Double getAmountGbf() {
        return amountGbf;
    }

    public void setAmountGbf(Double amountGbf) {
        this.amountGbf = amountGbf;
    }

    public Double getAmountWxf() {
        return amountWxf;
    }

    public void setAmountWxf(Double amountWxf) {
        this.amountWxf = amountWxf;
    }

    public Double getAmountGlf() {
        return amountGlf;
    }

    public void setAmountGlf(Double amountGlf) {
        this.amountGlf = amountGlf;
    }

    public Double getAmountJyf() {
        return amountJyf;
    }

    public void setAmountJyf(Double amountJyf) {
        this.amountJyf = amountJyf;
    }

    public String getCreateType() {
        return createType;
    }

    public void setCreateType(String createType) {
        // createType, shareStatus and contractUrl follow the same trim-or-null rule as the other
        // text fields.
        this.createType = createType == null ? null : createType.trim();
    }

    public String getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(String shareStatus) {
        this.shareStatus = shareStatus == null ? null : shareStatus.trim();
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl == null ? null : contractUrl.trim();
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser == null ? null : insUser.trim();
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        // updUser and insUser are only trimmed; nothing here fills them in automatically.
        this.updUser = updUser == null ? null : updUser.trim();
    }

    public String getTransportRemark() {
        return transportRemark;
    }

    public void setTransportRemark(String transportRemark) {
        // A remark made only of whitespace is stored as an empty string, not null.
        this.transportRemark = transportRemark == null ? null : transportRemark.trim();
    }


    public long getTransportTime() {
        return transportTime;
    }

    public void setTransportTime(long transportTime) {
        // Takes a primitive, so this field cannot be set to null; it stays 0 until a value is
        // given.
        this.transportTime = transportTime;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        // Same as transportTime: a primitive long with 0 as its default, never null.
        this.insTime = insTime;
    }
}
