/*
 * Holds one saved file path that no method here ever assigns.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * 上传后的文件保存路径。
 */
public class JmUploadImgBean {

    private String localSavePath;

    public String getLocalSavePath() {
        return localSavePath;
    }
}
