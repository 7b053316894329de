/*
 * Holds one transport record as plain mutable String properties: sites, truck, driver, bank
 * details, money amounts, flags and audit data. It also holds a charge list and a route list, with
 * no validation or derived values. TransportService returns it from getTransportById,
 * selectTransportType and createTransport. TransportCreateContract.View supplies one through
 * getTransport and receives them through setTransportHdr, setTransportHdrBean, printTransport and
 * startTransportHdr. Being Serializable lets it travel whole wherever Java serialization is used.
 */
package com.prironor.main.moduletransport.entity.bean;

import com.prironor.main.moduletransport.entity.param.TransportChargeParam;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until it is
 * set. equals and hashCode come from Object, so two instances with the same transportId are still
 * different list elements or map keys. With no explicit serialVersionUID, the serialization id is
 * computed from the class shape. Adding or removing a field therefore stops instances serialized
 * earlier from being read back.
 */
public class TransportHdr implements Serializable {

    /**
     * Every amount is kept as a String, so nothing here parses, rounds or totals them. Code that
     * adds, say, the five fee fields must itself handle null, empty or non-numeric text.
     */
    private String amountGbf;//过磅费
    private String amountGlf;//过路费
    private String amountJbf;//搬运费
    private String amountJyf;//加油费
    private String amountWxf;//维修费
    private String arrivedAmount;//到付款
    /**
     * Flags and type codes such as this one are plain Strings with no fixed set of values, so any
     * text the server or a caller sets is stored unchanged.
     */
    private String autoVoyage;//自动发车标志
    private String backDeptId;//回车部门Id
    private String backDeptName;//回车部门
    private String backVoyage;//回车要货标志
    private String bankAccount;// 付款银行账户
    private String bankName;// 开户行名称
    private String bankPic;// 付款账户
    private String companyId;//公司Id
    private String contractNum;//合同编号
    /**
     * Setting this field changes only the local object. The server copy is updated through
     * upTransportContract, which sends this URL together with transportId.
     */
    private String contractUrl;//合同地址url
    private String createType;//创建类型
    private String discPlaceId;//卸货站点编号
    private String discPlaceName;//卸货站点名称
    private String driverId;//司机Id
    private String driverMobile;//司机电话
    private String driverName;//司机名称
    private String loader;//装卸工单位
    private String insTime;//创建时间
    private String insUser;//创建人
    private String loadPlaceId;//装货站点编号
    private String loadPlaceName;//装货站点名称

    private String loadType;//装车方式
    private String partakeType;//订单类型
    private String prepayAmount;//现付款
    private String remainAmount;//账户余额
    private String shareStatus;//是否分享 合同特有
    private String tenantId;//租户号
    private String totalAmount;//合计款
    private String transportAmount;//代收款
    /**
     * Both list fields are serialized with the object, so when they hold elements those element
     * classes must be Serializable, or writing fails with NotSerializableException. The create and
     * edit endpoints send the header, the charge list and the route list as three separate form
     * fields.
     */
    private List<TransportChargeParam> transportChargeList;//合同代收费用信息
    private List<TransportRoute> transportDtlList;//合同托运单路线详细
    /**
     * Passed alone to getTransportById, upTransportContract and deleteTransportByTransportId, so
     * those calls need it filled in.
     */
    private String transportId;//合同Id
    private String transportNo;//合同编号
    private String transportRemark;//运输备注
    private String transportStatus;//运输状态
    private String transportTime;// 运输时间
    /**
     * selectTransportType, given a load site and a discharge site, replies with a whole
     * TransportHdr rather than a bare type value.
     */
    private String transportType;//合同类型
    private String transportTypeValue;//合同类型描述
    private String transportUser;//运输经办人
    private String truckBoxType;//车型
    private String truckCode;//车牌号
    private String truckCodeG;
    private String truckTypeCode;//车型Code
    private String truckTypeName;//车型描述
    private String updTime;//修改时间
    private String updUser;//修改人


    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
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

    public String getTransportNo() {
        return transportNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }

    public String getPartakeType() {
        return partakeType;
    }

    public void setPartakeType(String partakeType) {
        this.partakeType = partakeType;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public String getLoadPlaceId() {
        return loadPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }

    public String getLoadPlaceName() {
        return loadPlaceName;
    }

    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName;
    }

    public String getDiscPlaceId() {
        return discPlaceId;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
    }

    public String getTruckCode() {
        return truckCode;
    }

    /**
     * Changing the plate here does not touch truckTypeCode, truckTypeName or truckBoxType; each
     * truck field is set on its own.
     */
    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getTruckCodeG() {
        return truckCodeG;
    }

    public void setTruckCodeG(String truckCodeG) {
        this.truckCodeG = truckCodeG;
    }

    public String getTruckTypeCode() {
        return truckTypeCode;
    }

    public void setTruckTypeCode(String truckTypeCode) {
        this.truckTypeCode = truckTypeCode;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getLoadType() {
        return loadType;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public String getTransportType() {
        return transportType;
    }

    /**
     * Stores the code only; its description in transportTypeValue is a separate field and does not
     * change with it.
     */
    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getTransportStatus() {
        return transportStatus;
    }

    public void setTransportStatus(String transportStatus) {
        this.transportStatus = transportStatus;
    }

    public String getAutoVoyage() {
        return autoVoyage;
    }

    public void setAutoVoyage(String autoVoyage) {
        this.autoVoyage = autoVoyage;
    }

    public String getBackVoyage() {
        return backVoyage;
    }

    public void setBackVoyage(String backVoyage) {
        this.backVoyage = backVoyage;
    }

    public String getBackDeptId() {
        return backDeptId;
    }

    public void setBackDeptId(String backDeptId) {
        this.backDeptId = backDeptId;
    }

    public String getBackDeptName() {
        return backDeptName;
    }

    public void setBackDeptName(String backDeptName) {
        this.backDeptName = backDeptName;
    }

    public String getTransportTime() {
        return transportTime;
    }

    public void setTransportTime(String transportTime) {
        this.transportTime = transportTime;
    }

    public String getTransportUser() {
        return transportUser;
    }

    public void setTransportUser(String transportUser) {
        this.transportUser = transportUser;
    }

    public String getTransportAmount() {
        return transportAmount;
    }

    public void setTransportAmount(String transportAmount) {
        this.transportAmount = transportAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Stored as given. It is not recomputed from prepayAmount, arrivedAmount or the fee fields,
     * and they are not adjusted when it changes.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(String prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    public String getArrivedAmount() {
        return arrivedAmount;
    }

    public void setArrivedAmount(String arrivedAmount) {
        this.arrivedAmount = arrivedAmount;
    }

    public String getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(String remainAmount) {
        this.remainAmount = remainAmount;
    }

    public String getAmountJbf() {
        return amountJbf;
    }

    public void setAmountJbf(String amountJbf) {
        this.amountJbf = amountJbf;
    }

    public String getAmountGbf() {
        return amountGbf;
    }

    public void setAmountGbf(String amountGbf) {
        this.amountGbf = amountGbf;
    }

    public String getAmountWxf() {
        return amountWxf;
    }

    public void setAmountWxf(String amountWxf) {
        this.amountWxf = amountWxf;
    }

    public String getAmountGlf() {
        return amountGlf;
    }

    public void setAmountGlf(String amountGlf) {
        this.amountGlf = amountGlf;
    }

    public String getAmountJyf() {
        return amountJyf;
    }

    public void setAmountJyf(String amountJyf) {
        this.amountJyf = amountJyf;
    }

    public String getCreateType() {
        return createType;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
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

    public String getTransportRemark() {
        return transportRemark;
    }

    public void setTransportRemark(String transportRemark) {
        this.transportRemark = transportRemark;
    }

    public String getTransportTypeValue() {
        return transportTypeValue;
    }

    public void setTransportTypeValue(String transportTypeValue) {
        this.transportTypeValue = transportTypeValue;
    }

    public String getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(String shareStatus) {
        this.shareStatus = shareStatus;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing charges through the result
     * changes this object. It returns null until a list has been set.
     */
    public List<TransportChargeParam> getTransportChargeList() {
        return transportChargeList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also show
     * up here.
     */
    public void setTransportChargeList(List<TransportChargeParam> transportChargeList) {
        this.transportChargeList = transportChargeList;
    }

    /**
     * Like the charge list, this hands out the stored route list directly and may return null.
     */
    public List<TransportRoute> getTransportDtlList() {
        return transportDtlList;
    }

    public void setTransportDtlList(List<TransportRoute> transportDtlList) {
        this.transportDtlList = transportDtlList;
    }

    public String getTruckBoxType() {
        return truckBoxType;
    }

    public void setTruckBoxType(String truckBoxType) {
        this.truckBoxType = truckBoxType;
    }

    public String getBankPic() {
        return bankPic;
    }

    public void setBankPic(String bankPic) {
        this.bankPic = bankPic;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getLoader() {
        return loader;
    }

    /**
     * As with every other setter in this class, it assigns the value as given, so null or empty
     * text is accepted without checks.
     */
    public void setLoader(String loader) {
        this.loader = loader;
    }
}
