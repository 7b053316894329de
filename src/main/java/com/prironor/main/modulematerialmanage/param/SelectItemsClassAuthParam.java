/*
 * Query filters keyed by owner department name, owner name, owner mobile and item class id, on top
 * of the members it inherits from BaseParam. Each of its own fields is a String, null until set,
 * and stored without any check. The class implements Serializable, so the members it inherits from
 * BaseParam must also be serializable for an instance to be serialized.
 */
package com.prironor.main.modulematerialmanage.param;

import com.prironor.main.core.http.request.BaseParam;

import java.io.Serializable;

public class SelectItemsClassAuthParam extends BaseParam implements Serializable {
    private String ownDeptName;//拥有人部门，申请人所在部门
    private String ownUserName;//拥有人，申请人
    private String ownUserMobile;//拥有人手机号码，申请人手机号
    /**
     * itemsClassId is the only id among these filters; the owner is matched by name, department
     * name and mobile, not by any owner id.
     */
    private String itemsClassId;//物品分类ID

    public String getItemsClassId() {
        return itemsClassId;
    }

    public void setItemsClassId(String itemsClassId) {
        this.itemsClassId = itemsClassId;
    }

    public String getOwnUserName() {
        return ownUserName;
    }

    public void setOwnUserName(String ownUserName) {
        this.ownUserName = ownUserName;
    }

    public String getOwnDeptName() {
        return ownDeptName;
    }

    public void setOwnDeptName(String ownDeptName) {
        this.ownDeptName = ownDeptName;
    }

    public String getOwnUserMobile() {
        return ownUserMobile;
    }

    public void setOwnUserMobile(String ownUserMobile) {
        this.ownUserMobile = ownUserMobile;
    }
}
