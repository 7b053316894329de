/*
 * Collects filters for a scan-group query: group name, operator type, leader ID and an insert-time
 * range as Strings, plus page number and size as ints. Each value is assigned and returned
 * unchanged.
 */
package com.prironor.tms.main.modulescannerclerk.entity.param;

/**查询分组参数
 *
 */
public class TeamManageQueryParam {

    private String groupName;
    private String operatorType;
    private String scanUserId;
    /**
     * insTimeBgn and insTimeEnd are free Strings with no format or ordering check, so an end
     * earlier than the begin is accepted here.
     */
    private String insTimeBgn;
    private String insTimeEnd;
    /**
     * pageNum and pageSize are primitive ints that default to 0 when not set, and negative values
     * are also accepted.
     */
    private int pageNum;
    private int pageSize;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public String getScanUserId() {
        return scanUserId;
    }

    public void setScanUserId(String scanUserId) {
        this.scanUserId = scanUserId;
    }

    public String getInsTimeBgn() {
        return insTimeBgn;
    }

    public void setInsTimeBgn(String insTimeBgn) {
        this.insTimeBgn = insTimeBgn;
    }

    public String getInsTimeEnd() {
        return insTimeEnd;
    }

    public void setInsTimeEnd(String insTimeEnd) {
        this.insTimeEnd = insTimeEnd;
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
