package com.prironor.main.moduleorder.entity.bean;

import java.util.List;

/**
 * 运单主路由: the order, its route events (oldest first) and its labels with where each one is.
 */
public class OrderMainRouteBean {

    private OrderHdrBean orderHdr;
    private List<EventRouteListBean> eventRouteList;
    private List<OrderDtlListBean> orderDtlList;

    public OrderHdrBean getOrderHdr() {
        return orderHdr;
    }

    public List<EventRouteListBean> getEventRouteList() {
        return eventRouteList;
    }

    public void setEventRouteList(List<EventRouteListBean> eventRouteList) {
        this.eventRouteList = eventRouteList;
    }

    public List<OrderDtlListBean> getOrderDtlList() {
        return orderDtlList;
    }

    /** 运单 */
    public static class OrderHdrBean {
        private String orderStatusValue;

        public String getOrderStatusValue() {
            return orderStatusValue;
        }
    }

    /** 路由事件: what happened to the order, where, by whom and when. */
    public static class EventRouteListBean {
        private long eventTime;
        private String deptName;
        private String userName;
        private String eventNodeValue;
        private String eventLog;

        public long getEventTime() {
            return eventTime;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getUserName() {
            return userName;
        }

        public String getEventNodeValue() {
            return eventNodeValue;
        }

        public String getEventLog() {
            return eventLog;
        }
    }

    /** 子单: a label of the order and the department it is at. */
    public static class OrderDtlListBean {
        private String orderBarNo;
        private String orderBarStatusValue;
        private String currentDeptName;

        public String getOrderBarNo() {
            return orderBarNo;
        }

        public String getOrderBarStatusValue() {
            return orderBarStatusValue;
        }

        public String getCurrentDeptName() {
            return currentDeptName;
        }
    }
}
