/*
 * One serializable fee row pairing an item string with its fee string; it is the element type of
 * BeeAmountInfo's fee list.
 */
package com.prironor.tms.main.modulejumeng.bean;

import java.io.Serializable;

public class BeeAmountItem implements Serializable {

    private String item;
    private String itemFee;

    /**
     * The no-arg constructor leaves both fields null, while the two-argument constructor sets item
     * and itemFee from its arguments.
     */
    public BeeAmountItem() {
    }

    public BeeAmountItem(String item, String itemFee) {
        this.item = item;
        this.itemFee = itemFee;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getItemFee() {
        return itemFee;
    }

    public void setItemFee(String itemFee) {
        this.itemFee = itemFee;
    }
}
