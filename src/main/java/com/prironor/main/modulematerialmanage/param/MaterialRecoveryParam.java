/*
 * Wraps the single String itemsObjReturn; this class stores it as given and neither parses nor
 * checks it.
 */
package com.prironor.main.modulematerialmanage.param;

public class MaterialRecoveryParam {
  private String itemsObjReturn;

    public String getItemsObjReturn() {
        return itemsObjReturn;
    }

    public void setItemsObjReturn(String itemsObjReturn) {
        this.itemsObjReturn = itemsObjReturn;
    }
}
