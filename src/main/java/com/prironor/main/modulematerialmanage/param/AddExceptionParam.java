/*
 * Holds one exception report against an issued item as plain strings, read and written only
 * through the paired getters and setters below. Nothing here is validated or derived, so every
 * field is null until a caller or a data binder sets it.
 */
package com.prironor.main.modulematerialmanage.param;

/**
 * Mutable class with only the implicit no-argument constructor, so it can be created empty and
 * filled field by field through its setters.
 */
public class AddExceptionParam {
    private String sendId;//发放id
    private String itemsObjNo;//物品编号
    private String submitUserName;//上报人
    private String submitDeptName;//上报部门
    private String errorRemark;//异常描述
    /**
     * errorImg is a single String, so more than one image would have to be packed into one value
     * by whoever sets it.
     */
    private String errorImg;//异常图片上传
    private String errorTypeName;//异常类型
                /**
                 * itemsClassId and itemsClassName are set independently, and nothing here keeps
                 * the id and the name in step.
                 */
                private String itemsClassId;
             private String itemsClassName;

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getItemsObjNo() {
        return itemsObjNo;
    }

    public void setItemsObjNo(String itemsObjNo) {
        this.itemsObjNo = itemsObjNo;
    }

    public String getSubmitUserName() {
        return submitUserName;
    }

    public void setSubmitUserName(String submitUserName) {
        this.submitUserName = submitUserName;
    }

    public String getSubmitDeptName() {
        return submitDeptName;
    }

    public void setSubmitDeptName(String submitDeptName) {
        this.submitDeptName = submitDeptName;
    }

    public String getErrorRemark() {
        return errorRemark;
    }

    public void setErrorRemark(String errorRemark) {
        this.errorRemark = errorRemark;
    }

    public String getErrorImg() {
        return errorImg;
    }

    public void setErrorImg(String errorImg) {
        this.errorImg = errorImg;
    }

    public String getErrorTypeName() {
        return errorTypeName;
    }

    public void setErrorTypeName(String errorTypeName) {
        this.errorTypeName = errorTypeName;
    }

    public String getItemsClassId() {
        return itemsClassId;
    }

    public void setItemsClassId(String itemsClassId) {
        this.itemsClassId = itemsClassId;
    }

    public String getItemsClassName() {
        return itemsClassName;
    }

    public void setItemsClassName(String itemsClassName) {
        this.itemsClassName = itemsClassName;
    }
}
