/*
 * Holds the extra services chosen for an order as code and display label pairs: upstairs delivery,
 * unloading, warehouse type, accompanying documents and release notice. Each code field has a
 * matching Str field. The class never fills one from the other, so a caller that sets a code must
 * also set its label for the two to agree.
 */
package com.prironor.tms.main.modulejumeng.bean;

public class ServiceBean {

    /**
     * The int code fields are 0 until set, and 0 is not a code that NeedGoUpstairsUtils or
     * WarehouseTypeUtils recognizes. Those helpers take a String, so the int must be converted
     * before it is passed to them.
     */
    private int needGoUpstairs;
    private String needGoUpstairsStr;

    /**
     * unloadingService is a String code, unlike the other four codes, so it starts as null rather
     * than 0.
     */
    private String unloadingService;
    private String unloadingServiceStr;

    private int warehouseType;
    private String warehouseTypeStr;

    private int accompanyingDocument;
    private String accompanyingDocumentStr;

    private int noticeReleaseGoods;
    private String noticeReleaseGoodsStr;

    public int getNeedGoUpstairs() {
        return needGoUpstairs;
    }

    public void setNeedGoUpstairs(int needGoUpstairs) {
        this.needGoUpstairs = needGoUpstairs;
    }

    public String getNeedGoUpstairsStr() {
        return needGoUpstairsStr;
    }

    public void setNeedGoUpstairsStr(String needGoUpstairsStr) {
        this.needGoUpstairsStr = needGoUpstairsStr;
    }

    public String getUnloadingService() {
        return unloadingService;
    }

    public void setUnloadingService(String unloadingService) {
        this.unloadingService = unloadingService;
    }

    public String getUnloadingServiceStr() {
        return unloadingServiceStr;
    }

    public void setUnloadingServiceStr(String unloadingServiceStr) {
        this.unloadingServiceStr = unloadingServiceStr;
    }

    public int getWarehouseType() {
        return warehouseType;
    }

    public void setWarehouseType(int warehouseType) {
        this.warehouseType = warehouseType;
    }

    public String getWarehouseTypeStr() {
        return warehouseTypeStr;
    }

    public void setWarehouseTypeStr(String warehouseTypeStr) {
        this.warehouseTypeStr = warehouseTypeStr;
    }

   public int getAccompanyingDocument() {
        return accompanyingDocument;
    }

  /**
   * Setters store values without range checks, so any int, negatives included, is kept as given.
   */
  public void setAccompanyingDocument(int accompanyingDocument) {
        this.accompanyingDocument = accompanyingDocument;
    }

   public String getAccompanyingDocumentStr() {
        return accompanyingDocumentStr;
    }

  public void setAccompanyingDocumentStr(String accompanyingDocumentStr) {
        this.accompanyingDocumentStr = accompanyingDocumentStr;
    }

    public int getNoticeReleaseGoods() {
        return noticeReleaseGoods;
    }

    public void setNoticeReleaseGoods(int noticeReleaseGoods) {
        this.noticeReleaseGoods = noticeReleaseGoods;
    }

    public String getNoticeReleaseGoodsStr() {
        return noticeReleaseGoodsStr;
    }

    /**
     * Setting noticeReleaseGoodsStr does not touch noticeReleaseGoods; the two stay in step only
     * if both are set.
     */
    public void setNoticeReleaseGoodsStr(String noticeReleaseGoodsStr) {
        this.noticeReleaseGoodsStr = noticeReleaseGoodsStr;
    }
}
