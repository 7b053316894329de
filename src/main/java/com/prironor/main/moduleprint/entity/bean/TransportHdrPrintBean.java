package com.prironor.main.moduleprint.entity.bean;

/**
 * 任务流转单的打印信息 (transportHdr/selectList4Print). The drivers hand each one to a
 * transport-label template, none of which reads a field yet.
 */
public class TransportHdrPrintBean {
}
