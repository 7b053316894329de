package com.prironor.main.modulebase.entity.bean;

/**
 * customerMemory 列表行；没有调用方读取其字段。
 */
public class CustomerMemoryListBean {
}
