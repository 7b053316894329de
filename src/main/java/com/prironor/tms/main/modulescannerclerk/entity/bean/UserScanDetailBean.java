/*
 * Models a per-employee scan freight breakdown as a three-level tree. The outer bean holds the
 * employee ID, name, an overall freight total and a list of DayListBean entries. Each day holds
 * its own total and a list of DayLineListBean entries, each carrying a line name, freight total,
 * two rate strings and a scheduling date. Amounts and rates are Strings that are never summed or
 * checked here, so a total need not match its children.
 */
package com.prironor.tms.main.modulescannerclerk.entity.bean;

import java.util.List;

public class UserScanDetailBean {

    private String sacnEmpUserId;
    private String totalFreightSum;
    private String sacnEmpUserName;

    public String getSacnEmpUserId() {
        return sacnEmpUserId;
    }

    public void setSacnEmpUserId(String sacnEmpUserId) {
        this.sacnEmpUserId = sacnEmpUserId;
    }

    public String getTotalFreightSum() {
        return totalFreightSum;
    }

    public void setTotalFreightSum(String totalFreightSum) {
        this.totalFreightSum = totalFreightSum;
    }

    public String getSacnEmpUserName() {
        return sacnEmpUserName;
    }

    public void setSacnEmpUserName(String sacnEmpUserName) {
        this.sacnEmpUserName = sacnEmpUserName;
    }

    /**
     * The getter returns the stored list itself and the setter keeps the given reference. Adding
     * to the returned list therefore changes this bean, and a list that was never set reads as
     * null.
     */
    public List<DayListBean> getDayList() {
        return dayList;
    }

    public void setDayList(List<DayListBean> dayList) {
        this.dayList = dayList;
    }

    private List<DayListBean> dayList;

    /**
     * As a nested static class it needs no outer instance and is named
     * UserScanDetailBean.DayListBean. It is a different type from the DayListBean nested in
     * UserScanListBean, even though the simple names match.
     */
    public static class DayListBean {
        private String dayTotalFreight;

        public String getDayTotalFreight() {
            return dayTotalFreight;
        }

        public void setDayTotalFreight(String dayTotalFreight) {
            this.dayTotalFreight = dayTotalFreight;
        }

        public List<DayLineListBean> getDayLineList() {
            return dayLineList;
        }

        public void setDayLineList(List<DayLineListBean> dayLineList) {
            this.dayLineList = dayLineList;
        }

        private List<DayLineListBean> dayLineList;

        public static class DayLineListBean {
            private String lineName;
            private String totalFreight;
            /**
             * This schedulingDate is a primitive long that defaults to 0, unlike the String
             * schedulingDate in UserScanListBean.DayListBean, so moving a date between the two
             * needs an explicit conversion.
             */
            private long schedulingDate;

            public String getLineRate() {
                return lineRate;
            }

            public void setLineRate(String lineRate) {
                this.lineRate = lineRate;
            }

            private String lineRate;

            public long getSchedulingDate() {
                return schedulingDate;
            }

            public void setSchedulingDate(long schedulingDate) {
                this.schedulingDate = schedulingDate;
            }

            public String getTotalFreight() {
                return totalFreight;
            }

            public void setTotalFreight(String totalFreight) {
                this.totalFreight = totalFreight;
            }

            public String getLineName() {
                return lineName;
            }

            public void setLineName(String lineName) {
                this.lineName = lineName;
            }

            public String getLineEmpRateTotal() {
                return lineEmpRateTotal;
            }

            public void setLineEmpRateTotal(String lineEmpRateTotal) {
                this.lineEmpRateTotal = lineEmpRateTotal;
            }

            private String lineEmpRateTotal;


        }
    }
}
