/*
 * Plain holder for one cargo row. Every value, count, volume, weight, length, width and height
 * included, is a String, so no format is enforced and any unset field is null.
 */
package com.prironor.tms.main.modulejumeng.bean;

/**
 * One cargo line of a jumeng order: the form row writes it, the order and goods
 * details carry a list of them (as JSON under cargoInfoList/goods).
 */
public class BeeOrderItem {

    /**
     * name/count and cargoName/cargoCount are separate pairs with their own accessors; setting one
     * pair leaves the other null.
     */
    private String name;
    private String count;
    private String packageType;
    private String volume;
    private String weight;
    private String cargoName;
    private String cargoCount;
    /**
     * length, width and height are independent strings; nothing here derives volume from them.
     */
    private String length;
    private String width;
    private String height;
    private String goodsNo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getCargoCount() {
        return cargoCount;
    }

    public void setCargoCount(String cargoCount) {
        this.cargoCount = cargoCount;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * goodsNo can be set, but this class has no getter for it.
     */
    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }
}
