/*
 * Holds a staff scan query: employee name, department name and id, a scheduling date range, and
 * the page number and page size.
 */
package com.prironor.tms.main.modulescannerclerk.entity.param;

/**
 * 员工扫描统计查询参数
 */
public class UserScanQueryParam {

    private String userName;
    private String deptName;
    private String deptId;
    /**
     * Both dates are plain strings. This class checks neither their format nor that the begin date
     * comes before the end date.
     */
    private String schedulingDateBgn;
    private String schedulingDateEnd;
    /**
     * The paging ints default to 0 when never set.
     */
    private int pageNum;
    private int pageSize;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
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
