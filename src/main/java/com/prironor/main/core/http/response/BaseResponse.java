/*
 * Holder for one server reply, filled by Gson field by field from the JSON, so a renamed field no
 * longer receives its value.
 */
package com.prironor.main.core.http.response;

/**
 * 服务器返回的数据结构: code 200 is success; rows holds the data, total the row count for
 * paging, totalInfo an untyped summary.
 */
public class BaseResponse<T> {

    /**
     * Compared with code by RxObservableUtil.handleResponseResult; any other value turns the reply
     * into a ServerException.
     */
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T rows;
    /**
     * Stays 0 when the reply has no total field.
     */
    private int total;
    private Object totalInfo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getRows() {
        return rows;
    }

    public void setRows(T rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Object getTotalInfo() {
        return totalInfo;
    }

    public void setTotalInfo(Object totalInfo) {
        this.totalInfo = totalInfo;
    }
}
