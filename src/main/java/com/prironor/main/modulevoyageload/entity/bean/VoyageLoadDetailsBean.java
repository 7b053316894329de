/*
 * Holds one detail line of a loading record as a flat bean whose fields are read from and written
 * to JSON by Gson. Getters and setters store and return values unchanged. The field classX is
 * bound to the JSON key "class" by @SerializedName, since class cannot be a Java field name, while
 * under Gson's default naming every other field uses its own name as the key. Six fields are typed
 * Object, so their runtime type depends on what filled them, and callers must check or convert
 * before use.
 */
package com.prironor.main.modulevoyageload.entity.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-arg constructor, which Gson can use; fields absent from the JSON keep
 * their Java defaults: null for references, 0 or 0.0 for numbers.
 */
public class VoyageLoadDetailsBean {

    /**
     * 产品类型
     */
    private String serviceProduct;
    /**
     * 本地配送件数小计
     */
    private int localQty;
    /**
     *发货点总重量
     */
    private double loadKgs;
    /**
     *发货区域类型
     */
    private String loadType;
    /**
     *编号
     */
    private String no;
    /**
     * These fields carry no comments. The int quantities read 0 when the JSON omits them, and the
     * long insTime reads 0 likewise.
     */
    private int itemQty;
    private long insTime;
    private String orderId;
    private int totalQty;
    private String loadPlaceId;
    /**
     * arrivedTime is Object, unlike the long insTime and updTime. When Gson fills an Object field
     * it gives a Double for a JSON number, a String for a string and null for null, so a JSON 5
     * comes back as Double 5.0.
     */
    private Object arrivedTime;
    /**
     * 发货点总费用
     */
    private double loadFreight;
    /**
     * 发货点名称
     */
    private String loadPlaceName;
    /**
     * 是否到达
     */
    private String isArrived;
    /**
     * 已经装车
     */
    private String isLoaded;
    /**
     * 下一发货点所在区域类型
     */
    private Object nextPlaceType;
    /**
     * 包号--单号
     */
    private String packageNo;
    private String detailType;
    /**
     *下一站发货点Id
     */
    private String nextPlaceId;
    /**
     * orderRefNo, arrivedQty and loadTime are Object like arrivedTime. arrivedQty in particular is
     * not an int, so a JSON 3 reads back as Double 3.0 and must be converted before arithmetic
     * with loadQty or itemQty.
     */
    private Object orderRefNo;
    private Object arrivedQty;
    private Object loadTime;
    private String arrivedType;
    /**
     * 更新人
     */
    private String updUser;
    /**
     * 更新时间
     */
    private long updTime;
    /**
     * 到达部门名称
     */
    private String discDeptName;
    /**
     * JSON 中的 "class" 字段
     */
    @SerializedName("class")
    private String classX;
    /**
     * nextPlaceName is a String while nextPlaceType above is Object, so the two parts of the
     * next-place data can arrive with different runtime types.
     */
    private String nextPlaceName;
    private int loadQty;
    private String voyageNo;
    /**
     * selectQty is a plain int with no link to loadQty or totalQty; no bound between them is
     * enforced here.
     */
    private int selectQty;
    /**
     * orderNo is Object while orderId is String. A numeric JSON order number would arrive as a
     * Double, 1024 becoming 1024.0, so its string form differs from the JSON text.
     */
    private Object orderNo;
    /**
     *调度明细id
     */
    private String voyageDtlId;
    /**
     *货物重量
     */
    private double itemKgs;
    /**
     * 目标点ID
     */
    private String discPlaceId;
    /**
     *列表展示区分
     */
    private String dataType;
    /**
     *来源订单数量
     */
    private int orderCount;
    /**
     *包id
     */
    private String packageId;
    /**
     * amountFreight is a double alongside loadFreight. Neither is computed from the other or from
     * the quantities, so each holds only what was parsed or set.
     */
    private double amountFreight;
    /**
     *有效体积/有效件数
     */
    private double itemCbm;
    /**
     * 所属机构
     */
    private String companyId;
    /**
     *目标点类型
     */
    private String discPlaceType;
    /**
     *实际载货量CBM
     */
    private double loadCbm;
    /**
     * 租户ID
     */
    private String tenantId;
    /**
     * 创建人
     */
    private String insUser;
    /**
     *货物名称
     */
    private String itemDesc;
    /**
     *目标点
     */
    private String discPlaceName;
    /**
     *发货点类型
     */
    private String loadPlaceType;
    /**
     *运输执行单ID
     */
    private String voyageId;
    /**
     *装车状态
     */
    private String limitStatus;

    public String getLimitStatus() {
        return limitStatus;
    }


    public void setLimitStatus(String limitStatus) {
        this.limitStatus = limitStatus;
    }

    public String getServiceProduct() {
        return serviceProduct;
    }


    public void setServiceProduct(String serviceProduct) {
        this.serviceProduct = serviceProduct;
    }


    public int getLocalQty() {
        return localQty;
    }


    public void setLocalQty(int localQty) {
        this.localQty = localQty;
    }


    public double getLoadKgs() {
        return loadKgs;
    }


    public void setLoadKgs(double loadKgs) {
        this.loadKgs = loadKgs;
    }


    public String getLoadType() {
        return loadType;
    }


    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }


    public String getNo() {
        return no;
    }


    public void setNo(String no) {
        this.no = no;
    }


    public int getItemQty() {
        return itemQty;
    }


    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }


    public long getInsTime() {
        return insTime;
    }


    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }


    public String getOrderId() {
        return orderId;
    }


    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public int getTotalQty() {
        return totalQty;
    }


    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }


    public String getLoadPlaceId() {
        return loadPlaceId;
    }


    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }


    public Object getArrivedTime() {
        return arrivedTime;
    }


    public void setArrivedTime(Object arrivedTime) {
        this.arrivedTime = arrivedTime;
    }


    public double getLoadFreight() {
        return loadFreight;
    }


    public void setLoadFreight(double loadFreight) {
        this.loadFreight = loadFreight;
    }


    public String getLoadPlaceName() {
        return loadPlaceName;
    }


    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName;
    }


    public String getIsArrived() {
        return isArrived;
    }


    public void setIsArrived(String isArrived) {
        this.isArrived = isArrived;
    }


    public String getIsLoaded() {
        return isLoaded;
    }


    /**
     * Accepts any String or null; isArrived is set separately and is not checked against it.
     */
    public void setIsLoaded(String isLoaded) {
        this.isLoaded = isLoaded;
    }


    public Object getNextPlaceType() {
        return nextPlaceType;
    }


    public void setNextPlaceType(Object nextPlaceType) {
        this.nextPlaceType = nextPlaceType;
    }


    public String getPackageNo() {
        return packageNo;
    }


    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }


    public String getDetailType() {
        return detailType;
    }


    /**
     * Stores any String; detailType and dataType are independent, and nothing here limits either
     * to a set of values.
     */
    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }


    public String getNextPlaceId() {
        return nextPlaceId;
    }


    public void setNextPlaceId(String nextPlaceId) {
        this.nextPlaceId = nextPlaceId;
    }


    public Object getOrderRefNo() {
        return orderRefNo;
    }


    public void setOrderRefNo(Object orderRefNo) {
        this.orderRefNo = orderRefNo;
    }


    /**
     * Callers must convert the result. Casting it straight to Integer throws ClassCastException
     * when Gson supplied a Double.
     */
    public Object getArrivedQty() {
        return arrivedQty;
    }


    public void setArrivedQty(Object arrivedQty) {
        this.arrivedQty = arrivedQty;
    }


    public Object getLoadTime() {
        return loadTime;
    }


    public void setLoadTime(Object loadTime) {
        this.loadTime = loadTime;
    }


    public String getArrivedType() {
        return arrivedType;
    }


    public void setArrivedType(String arrivedType) {
        this.arrivedType = arrivedType;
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


    public String getDiscDeptName() {
        return discDeptName;
    }


    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }


    /**
     * Returns the value read from, and written to, the JSON key "class" rather than "classX".
     * Renaming this field does not change that key while the annotation stays on it.
     */
    public String getClassX() {
        return classX;
    }


    public void setClassX(String classX) {
        this.classX = classX;
    }


    public String getNextPlaceName() {
        return nextPlaceName;
    }


    public void setNextPlaceName(String nextPlaceName) {
        this.nextPlaceName = nextPlaceName;
    }


    public int getLoadQty() {
        return loadQty;
    }


    public void setLoadQty(int loadQty) {
        this.loadQty = loadQty;
    }


    public String getVoyageNo() {
        return voyageNo;
    }


    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }


    public int getSelectQty() {
        return selectQty;
    }


    public void setSelectQty(int selectQty) {
        this.selectQty = selectQty;
    }


    public Object getOrderNo() {
        return orderNo;
    }


    public void setOrderNo(Object orderNo) {
        this.orderNo = orderNo;
    }


    public String getVoyageDtlId() {
        return voyageDtlId;
    }


    public void setVoyageDtlId(String voyageDtlId) {
        this.voyageDtlId = voyageDtlId;
    }


    public double getItemKgs() {
        return itemKgs;
    }


    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }


    public String getDiscPlaceId() {
        return discPlaceId;
    }


    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }


    public String getDataType() {
        return dataType;
    }


    public void setDataType(String dataType) {
        this.dataType = dataType;
    }


    public int getOrderCount() {
        return orderCount;
    }


    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }


    public String getPackageId() {
        return packageId;
    }


    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }


    public double getAmountFreight() {
        return amountFreight;
    }


    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }


    public double getItemCbm() {
        return itemCbm;
    }


    public void setItemCbm(double itemCbm) {
        this.itemCbm = itemCbm;
    }


    public String getCompanyId() {
        return companyId;
    }


    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }


    public String getDiscPlaceType() {
        return discPlaceType;
    }


    public void setDiscPlaceType(String discPlaceType) {
        this.discPlaceType = discPlaceType;
    }


    public double getLoadCbm() {
        return loadCbm;
    }


    public void setLoadCbm(double loadCbm) {
        this.loadCbm = loadCbm;
    }


    public String getTenantId() {
        return tenantId;
    }


    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }


    public String getInsUser() {
        return insUser;
    }


    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }


    public String getItemDesc() {
        return itemDesc;
    }


    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }


    public String getDiscPlaceName() {
        return discPlaceName;
    }


    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
    }


    public String getLoadPlaceType() {
        return loadPlaceType;
    }


    public void setLoadPlaceType(String loadPlaceType) {
        this.loadPlaceType = loadPlaceType;
    }


    public String getVoyageId() {
        return voyageId;
    }


    /**
     * Stores the id without checking it against voyageNo or voyageDtlId; each is set on its own.
     */
    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

}
