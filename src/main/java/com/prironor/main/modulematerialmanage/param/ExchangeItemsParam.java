/*
 * Carries the two sides of an item exchange. One side has itemsSendId with the own-holder name,
 * the mobile and the own department. The other side has sendId with a user name, a mobile and a
 * department. Only the two send record ids can be read back; every other field can only be set.
 */
package com.prironor.main.modulematerialmanage.param;

/**
 * 物资交换参数: the first item's send record and holder (itemsSendId, own...) and the second
 * item's send record and holder (sendId, user..., dept...).
 */
public class ExchangeItemsParam {

    private String itemsSendId;
    private String ownUserName;
    private String sendUserMobile;
    private String ownDeptName;
    /**
     * sendId is the second item's send record, separate from itemsSendId of the first item.
     */
    private String sendId;
    private String userName;
    private String userMobile;
    private String deptName;

    public String getItemsSendId() {
        return itemsSendId;
    }

    public void setItemsSendId(String itemsSendId) {
        this.itemsSendId = itemsSendId;
    }

    public void setOwnUserName(String ownUserName) {
        this.ownUserName = ownUserName;
    }

    public void setSendUserMobile(String sendUserMobile) {
        this.sendUserMobile = sendUserMobile;
    }

    public void setOwnDeptName(String ownDeptName) {
        this.ownDeptName = ownDeptName;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
