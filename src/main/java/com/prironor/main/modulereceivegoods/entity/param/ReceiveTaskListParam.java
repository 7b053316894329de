/*
 * Holds the page number and page size for the receive task list query, both as strings, with
 * setters only.
 */
package com.prironor.main.modulereceivegoods.entity.param;

/**
 * 接货任务查询条件 (receiveTask/selectReceiveTaskList): the page wanted.
 */
public class ReceiveTaskListParam {

    private String pageNum;
    private String pageSize;

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
