package com.prironor.main.modulebase.entity.bean;

/**
 * department/selectDepartmentGoTo 的结果；没有调用方读取其字段。
 */
public class GoToDepartmentBean {
}
