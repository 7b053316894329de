/*
 * Holds filters for querying scheduled scan groups: group name and ID, a single scheduling date, a
 * scheduling date range, and paging values, all stored and returned unchanged.
 */
package com.prironor.tms.main.modulescannerclerk.entity.param;

/**查询修改扫描分组
 *
 */
public class TeamScanQueryParam {

    private String groupName;
    private String groupId;
    /**
     * schedulingDate and the schedulingDateBgn/schedulingDateEnd pair are independent fields. This
     * class neither chooses between them nor rejects a request that sets both.
     */
    private String schedulingDate;
    private String schedulingDateBgn;
    private String schedulingDateEnd;
    /**
     * pageNum and pageSize are primitive ints, so unset values read as 0.
     */
    private int pageNum;
    private int pageSize;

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

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSchedulingDate() {
        return schedulingDate;
    }

    public void setSchedulingDate(String schedulingDate) {
        this.schedulingDate = schedulingDate;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
