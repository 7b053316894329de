/*
 * Filter set for selecting items by type, class, number, status, validity and issue id, and by
 * owner id, owner department id or owner mobile. All nine fields are Strings, null until set, and
 * no setter checks a value or ties fields together. Unlike SelectItemsObjReturnParam, it does not
 * extend BaseParam and does not implement Serializable, so it carries only these fields.
 */
package com.prironor.main.modulematerialmanage.param;

public class SelectItemsObjParam {
    private String itemsTypeId;//物品分类ID
    private String itemsObjNo;//物品编号ID
    /**
     * itemsObjStatus and isValid are text, so the values they accept are not enforced here and
     * callers must use whatever values the query expects.
     */
    private String itemsObjStatus;//物品编号状态
    private String itemsClassId;//物品分类ID
                private String itemsSendId;//发放id
                   private String ownDeptId;//拥有部门ID
              private String ownUserId;//拥有人ID
           /**
            * Because isValid is a String, its accessors are getIsValid and setIsValid, not the
            * boolean isValid() form.
            */
           private String  isValid;//物品编号有效性
               /**
                * ownUserMobile is a third way to name the owner, next to ownUserId and ownDeptId;
                * nothing requires more than one of them.
                */
               private String ownUserMobile;

    public String getOwnUserMobile() {
        return ownUserMobile;
    }

    public void setOwnUserMobile(String ownUserMobile) {
        this.ownUserMobile = ownUserMobile;
    }

    public String getOwnUserId() {
        return ownUserId;
    }

    public void setOwnUserId(String ownUserId) {
        this.ownUserId = ownUserId;
    }

    public String getOwnDeptId() {
        return ownDeptId;
    }

    public void setOwnDeptId(String ownDeptId) {
        this.ownDeptId = ownDeptId;
    }

    public String getItemsSendId() {
        return itemsSendId;
    }

    public void setItemsSendId(String itemsSendId) {
        this.itemsSendId = itemsSendId;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getItemsTypeId() {
        return itemsTypeId;
    }

    public void setItemsTypeId(String itemsTypeId) {
        this.itemsTypeId = itemsTypeId;
    }

    public String getItemsObjNo() {
        return itemsObjNo;
    }

    public void setItemsObjNo(String itemsObjNo) {
        this.itemsObjNo = itemsObjNo;
    }

    public String getItemsObjStatus() {
        return itemsObjStatus;
    }

    public void setItemsObjStatus(String itemsObjStatus) {
        this.itemsObjStatus = itemsObjStatus;
    }

    public String getItemsClassId() {
        return itemsClassId;
    }

    public void setItemsClassId(String itemsClassId) {
        this.itemsClassId = itemsClassId;
    }
}
