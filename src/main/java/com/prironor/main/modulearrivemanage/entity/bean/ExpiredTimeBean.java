/*
 * Carries two int time settings through one plain getter/setter pair each; both default to 0 and
 * are stored unchecked, including negative values.
 */
package com.prironor.main.modulearrivemanage.entity.bean;

import java.io.Serializable;

/**
 * 任务时间设置（过期）信息类
 */
public class ExpiredTimeBean implements Serializable {

    private int lockTime;       //剩余抢单时间
    private int overTime;       //剩余完成时间

    public int getLockTime() {
        return lockTime;
    }

    public void setLockTime(int lockTime) {
        this.lockTime = lockTime;
    }

    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }
}
