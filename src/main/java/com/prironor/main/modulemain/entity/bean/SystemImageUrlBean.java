/*
 * Carries one banner image address, read through its only getter.
 */
package com.prironor.main.modulemain.entity.bean;

/**
 * 轮播图。
 */
public class SystemImageUrlBean {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
