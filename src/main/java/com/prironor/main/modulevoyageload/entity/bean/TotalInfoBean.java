/*
 * Holds three header totals (volume, freight and weight) as primitive doubles that start at 0.0;
 * they are only stored and returned here, never computed from other values.
 */
package com.prironor.main.modulevoyageload.entity.bean;

/**
 * 添加修改配载的Header信息
 */
public class TotalInfoBean {
    private double totalCbm;
    private double totalFreight;
    private double totalKgs;

    public double getTotalKgs() {
        return totalKgs;
    }

    public void setTotalKgs(double totalKgs) {
        this.totalKgs = totalKgs;
    }

    public double getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(double totalFreight) {
        this.totalFreight = totalFreight;
    }

    public double getTotalCbm() {
        return totalCbm;
    }

    public void setTotalCbm(double totalCbm) {
        this.totalCbm = totalCbm;
    }
}
