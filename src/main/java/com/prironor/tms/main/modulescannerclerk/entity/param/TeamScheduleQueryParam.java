/*
 * Holds a schedule query filter made of a group name and a scheduling date range, each a String
 * stored and returned as given.
 */
package com.prironor.tms.main.modulescannerclerk.entity.param;

public class TeamScheduleQueryParam {

    /**
     * 扫描分组名称
     */
    private String groupName;

    /**
     * The range bounds take any text or null, and no format or begin-before-end check is made
     * here.
     */
    private String schedulingDateBgn;
    private String schedulingDateEnd;


    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSchedulingDateBgn() {
        return schedulingDateBgn;
    }

    public void setSchedulingDateBgn(String schedulingDateBgn) {
        this.schedulingDateBgn = schedulingDateBgn;
    }

    public String getSchedulingDateEnd() {
        return schedulingDateEnd;
    }

    public void setSchedulingDateEnd(String schedulingDateEnd) {
        this.schedulingDateEnd = schedulingDateEnd;
    }
}
