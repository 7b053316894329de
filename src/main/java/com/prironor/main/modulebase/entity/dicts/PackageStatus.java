package com.prironor.main.modulebase.entity.dicts;

/**
 * 货包状态：
 * <p>
 * 计划调度（PLANN）==>装车完成（STOWAGE）==>封车成功（LOCKED）==>
 * 车辆起运（TRAIN_LOADING）==>出发（DEPARTURES）==>中转装卸车（RELAY_DUMP_TRUCK）==>
 * 货物到达（CARGO_ARRIVAL）==>完结（FINISH）
 */
public enum PackageStatus {
    PLANN("11601"), // 计划调度
    STOWAGE("11602"), // 装车完成
    LOCKED("11603"), // 封车成功
    TRAIN_LOADING("11604"), // 车辆起运
    DEPARTURES("11605"),//出发
    RELAY_DUMP_TRUCK("11606"),//中转装卸车
    CARGO_ARRIVAL("11607"),//货物到达
    FINISH("11608");// 完结
    
    private String status;
    
    PackageStatus(String status) {
        this.status = status;
    }
    
    /**
     * Returns the code, e.g. "11603" for LOCKED. Declaration order follows the lifecycle, so
     * ordinal order rises with the code.
     */
    @Override
    public String toString() {
        return status;
    }
}
