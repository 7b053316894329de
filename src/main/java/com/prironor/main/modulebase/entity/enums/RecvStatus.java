package com.prironor.main.modulebase.entity.enums;

/**
 * 接货任务状态
 */
public enum RecvStatus {
    RECEIVE_STATUS_ASSIGN("14202"); // 已指派

    private String recvStatus;

    RecvStatus(String recvStatus) {
        this.recvStatus = recvStatus;
    }

    /**
     * Returns the code, e.g. "14202" for RECEIVE_STATUS_ASSIGN.
     */
    @Override
    public String toString() {
        return recvStatus;
    }
}
