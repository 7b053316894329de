package com.prironor.main.modulereport.entity.param;

import java.io.Serializable;

/**
 * Fields every report query carries: the header (column define) keys and the page. Serializable so
 * a query can be handed to the next screen in a Bundle.
 */
public class BaseQueryParam implements Serializable {

    private String defineUserId;
    private String module;
    private String moduleCode;
    private String moduleListId;
    private int pageNum;
    private int pageSize;

    public void setDefineUserId(String defineUserId) {
        this.defineUserId = defineUserId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setModuleListId(String moduleListId) {
        this.moduleListId = moduleListId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
