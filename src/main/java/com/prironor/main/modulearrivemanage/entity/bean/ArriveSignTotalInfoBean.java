/*
 * Wraps one int count, flyingGoodsQty, which stays 0 until set; unlike its sibling beans, it is
 * not Serializable.
 */
package com.prironor.main.modulearrivemanage.entity.bean;

public class ArriveSignTotalInfoBean {

    private int flyingGoodsQty;

    public int getFlyingGoodsQty() {
        return flyingGoodsQty;
    }

    public void setFlyingGoodsQty(int flyingGoodsQty) {
        this.flyingGoodsQty = flyingGoodsQty;
    }
}
