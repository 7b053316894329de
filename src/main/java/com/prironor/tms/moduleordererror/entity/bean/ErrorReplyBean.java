package com.prironor.tms.moduleordererror.entity.bean;

/**
 * 错签、丢货处理记录 (orderErrorRecord/selectOrderErrorRecordByOrderErrorId). The details screen
 * receives the list but shows none of its fields.
 */
public class ErrorReplyBean {
}
