package com.prironor.main.modulereport.entity.param;

/**
 * Filters of the prepaid account report (账户管理).
 */
public class PrepayAccountQueryParam extends BaseQueryParam {

    private String deptId;

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }
}
