/*
 * Groups an order's value-added service choices as five String fields with plain accessors:
 * accompanying documents, going upstairs, notifying the receiver, unloading and warehousing.
 * Values are stored exactly as given and default to null, and the class defines no allowed values,
 * checks or conversion between them.
 */
package com.prironor.tms.main.modulejumeng.order.bean.param;

public class BeeValueAddedRequestParam {

    /**
     * 随货单据
     */
    private String  accompanyingDocument;
    /**
     * 需要上楼
     */
    private String  needGoUpstairs;
    /**
     * 告知收方提货
     */
    private String  noticeReleaseGoods;
    /**
     * 卸货服务
     */
    private String  unloadingService;
    /**
     * 提货入库
     */
    private String  warehouseType;

    public String getAccompanyingDocument() {
        return accompanyingDocument;
    }

    public void setAccompanyingDocument(String accompanyingDocument) {
        this.accompanyingDocument = accompanyingDocument;
    }

    public String getNeedGoUpstairs() {
        return needGoUpstairs;
    }

    public void setNeedGoUpstairs(String needGoUpstairs) {
        this.needGoUpstairs = needGoUpstairs;
    }

    public String getNoticeReleaseGoods() {
        return noticeReleaseGoods;
    }

    public void setNoticeReleaseGoods(String noticeReleaseGoods) {
        this.noticeReleaseGoods = noticeReleaseGoods;
    }

    public String getUnloadingService() {
        return unloadingService;
    }

    public void setUnloadingService(String unloadingService) {
        this.unloadingService = unloadingService;
    }

    public String getWarehouseType() {
        return warehouseType;
    }

    public void setWarehouseType(String warehouseType) {
        this.warehouseType = warehouseType;
    }
}
