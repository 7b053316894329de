/*
 * Holds the version record the update check returns: a version code, a download path, release
 * notes and the flag that marks a forced update. Every field is read only through its getter.
 */
package com.prironor.main.modulemain.entity.bean;

/**
 * 新版本信息。mobileVersion/selectMobileVersion 的结果。
 */
public class CheckUpdateBean {

    private String versionCode;
    private String apkUrl; // 以 "/" 开头的相对路径
    private String remark;
    private String updateMust; // "1" 强制更新

    public String getVersionCode() {
        return versionCode;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdateMust() {
        return updateMust;
    }
}
