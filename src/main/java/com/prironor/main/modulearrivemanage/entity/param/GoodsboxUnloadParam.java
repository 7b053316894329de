package com.prironor.main.modulearrivemanage.entity.param;

/**
 * 货箱卸车参数: the voyage, whether the package came from a scan (1) or from the checked rows,
 * and the package numbers sent as a JSON list of PackageNoBean.
 */
public class GoodsboxUnloadParam {

    private String voyageId;
    private int isScan;

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public int getIsScan() {
        return isScan;
    }

    public void setIsScan(int isScan) {
        this.isScan = isScan;
    }

    /**
     * One package to unload.
     */
    public class PackageNoBean {
        private String packageNo;

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }
    }
}
