/*
 * Paging inputs for a list request: page number, page size and a module value; the numbers start
 * at 0 and module at null until set.
 */
package com.prironor.main.core.http.request;

/**
 * 分页请求参数
 */
public class BaseParam {

    private int pageNum;
    private int pageSize;
    private String module;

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

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
