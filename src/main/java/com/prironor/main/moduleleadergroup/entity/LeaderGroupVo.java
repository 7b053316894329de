package com.prironor.main.moduleleadergroup.entity;

import java.util.List;

/**
 * 装卸组: the group (its leader) and its members, sent to the server as one JSON text.
 */
public class LeaderGroupVo {

    private LoaderGroup loaderGroup;
    private List<User> loaderGroupDtlList;

    public void setLoaderGroup(LoaderGroup loaderGroup) {
        this.loaderGroup = loaderGroup;
    }

    public void setLoaderGroupDtlList(List<User> loaderGroupDtlList) {
        this.loaderGroupDtlList = loaderGroupDtlList;
    }

    /** 装卸组: its leader's employee id. */
    public class LoaderGroup {
        private String leaderId;

        public void setLeaderId(String leaderId) {
            this.leaderId = leaderId;
        }
    }

    /** 组员: an employee who can join a loader group. */
    public static class User {
        private String empId;
        private String empName;

        public String getEmpName() {
            return empName;
        }
    }
}
