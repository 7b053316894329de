/*
 * Holds an employee's scan freight summary: ID, name, a total, and a list of per-day entries. Each
 * entry has a scheduling date, a day freight total and a rate total, all kept as Strings with no
 * parsing or summing.
 */
package com.prironor.tms.main.modulescannerclerk.entity.bean;

import java.util.List;

public class UserScanListBean {

    private String sacnEmpUserId;
    private String totalFreightUser;
    private String sacnEmpUserName;

    public String getSacnEmpUserId() {
        return sacnEmpUserId;
    }

    public void setSacnEmpUserId(String sacnEmpUserId) {
        this.sacnEmpUserId = sacnEmpUserId;
    }

    public String getTotalFreightUser() {
        return totalFreightUser;
    }

    public void setTotalFreightUser(String totalFreightUser) {
        this.totalFreightUser = totalFreightUser;
    }

    public String getSacnEmpUserName() {
        return sacnEmpUserName;
    }

    public void setSacnEmpUserName(String sacnEmpUserName) {
        this.sacnEmpUserName = sacnEmpUserName;
    }

    /**
     * dayList is returned and stored by reference, so callers and the bean share one list.
     */
    public List<DayListBean> getDayList() {
        return dayList;
    }

    public void setDayList(List<DayListBean> dayList) {
        this.dayList = dayList;
    }

    private List<DayListBean> dayList;

    public static class DayListBean {
        private String dayTotalFreight;

        /**
         * schedulingDate is a String here, so no date format is enforced and any text, or null, is
         * accepted as given.
         */
        public String getSchedulingDate() {
            return schedulingDate;
        }

        public void setSchedulingDate(String schedulingDate) {
            this.schedulingDate = schedulingDate;
        }

        private String schedulingDate;

        public String getDayTotalFreight() {
            return dayTotalFreight;
        }

        public void setDayTotalFreight(String dayTotalFreight) {
            this.dayTotalFreight = dayTotalFreight;
        }

        /**
         * empDayRateTotal is independent of dayTotalFreight, and no ratio or sum between them is
         * computed in this class.
         */
        public String getEmpDayRateTotal() {
            return empDayRateTotal;
        }

        public void setEmpDayRateTotal(String empDayRateTotal) {
            this.empDayRateTotal = empDayRateTotal;
        }

        private String empDayRateTotal;

    }
}
