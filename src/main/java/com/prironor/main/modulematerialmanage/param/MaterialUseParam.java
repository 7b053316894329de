/*
 * Wraps the single String itemsObjSends; this class stores it as given and neither parses nor
 * checks it.
 */
package com.prironor.main.modulematerialmanage.param;

public class MaterialUseParam {
    private String itemsObjSends;//发放id

    public void setItemsObjSends(String itemsObjSends) {
        this.itemsObjSends = itemsObjSends;
    }

    public String getItemsObjSends() {
        return itemsObjSends;
    }
}
