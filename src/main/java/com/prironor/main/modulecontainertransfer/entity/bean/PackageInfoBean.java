package com.prironor.main.modulecontainertransfer.entity.bean;

/**
 * 货箱型号信息 (packageType/inquiryAllPackageInfo): a known box number offered when a box batch
 * is created; the suggestion list shows it by that number.
 */
public class PackageInfoBean {

    private String packageNumber;

    public String getPackageNumber() {
        return packageNumber;
    }

    @Override
    public String toString() {
        return packageNumber;
    }
}
