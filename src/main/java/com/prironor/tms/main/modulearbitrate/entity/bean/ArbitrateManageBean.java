package com.prironor.tms.main.modulearbitrate.entity.bean;

/**
 * 仲裁单. Its fields are the ones a screen reads; none does yet.
 */
public class ArbitrateManageBean {
}
