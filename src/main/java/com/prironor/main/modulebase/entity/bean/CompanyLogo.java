package com.prironor.main.modulebase.entity.bean;

/**
 * 公司 logo。company/selectCompanyLogo 的结果；没有调用方读取其字段。
 */
public class CompanyLogo {
}
