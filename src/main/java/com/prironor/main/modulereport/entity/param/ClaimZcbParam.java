/*
 * Query filter for a claim report. It adds a duty department id and a punish audit time window to
 * the shared fields of BaseQueryParam.
 */
package com.prironor.main.modulereport.entity.param;

public class ClaimZcbParam extends BaseQueryParam {
    private String dutyDeptId;
    /**
     * Both ends of the window are unparsed strings with no check here, so their format and whether
     * begin precedes end rest with the caller.
     */
    private String punishAuditTimeBegin;
    private String punishAuditTimeEnd;

    public String getDutyDeptId() {
        return dutyDeptId;
    }

    public void setDutyDeptId(String dutyDeptId) {
        this.dutyDeptId = dutyDeptId;
    }

    public String getPunishAuditTimeBegin() {
        return punishAuditTimeBegin;
    }

    public void setPunishAuditTimeBegin(String punishAuditTimeBegin) {
        this.punishAuditTimeBegin = punishAuditTimeBegin;
    }

    public String getPunishAuditTimeEnd() {
        return punishAuditTimeEnd;
    }

    public void setPunishAuditTimeEnd(String punishAuditTimeEnd) {
        this.punishAuditTimeEnd = punishAuditTimeEnd;
    }
}
