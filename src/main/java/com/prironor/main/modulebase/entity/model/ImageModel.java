/*
 * Immutable list item: the constructor sets the view-type number and image address once, and the
 * class only reads them back afterwards.
 */
package com.prironor.main.modulebase.entity.model;

/**
 * 图片列表项。
 */
public class ImageModel {

    private int itemType; // 1002/1003 显示图片
    private String imgUrl;

    public ImageModel(int itemType, String imgUrl) {
        this.itemType = itemType;
        this.imgUrl = imgUrl;
    }

    public int getItemType() {
        return itemType;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
