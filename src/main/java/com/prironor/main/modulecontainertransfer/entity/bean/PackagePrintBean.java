package com.prironor.main.modulecontainertransfer.entity.bean;

/**
 * 货箱打印信息: a box to print, by its package number.
 */
public class PackagePrintBean {

    private String packageNo;

    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }
}
