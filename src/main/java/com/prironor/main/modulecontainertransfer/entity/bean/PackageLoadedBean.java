/*
 * Pairs one PackageHdrBean with a list of PackageOrderBean entries; both start null, and the
 * setter keeps the caller's own list object, so later changes to that list show through the
 * getter.
 */
package com.prironor.main.modulecontainertransfer.entity.bean;

import java.util.List;

public class PackageLoadedBean {
    private PackageHdrBean packageHdr;
    private List<PackageOrderBean> packageDtlList;

    public PackageHdrBean getPackageHdr() {
        return packageHdr;
    }

    public void setPackageHdr(PackageHdrBean packageHdr) {
        this.packageHdr = packageHdr;
    }

    public List<PackageOrderBean> getPackageDtlList() {
        return packageDtlList;
    }

    public void setPackageDtlList(List<PackageOrderBean> packageDtlList) {
        this.packageDtlList = packageDtlList;
    }
}
