package com.prironor.tms.main.modulearbitrate.entity.bean;

/**
 * 仲裁责任: one department held liable in an arbitration. Its fields are the ones a screen reads; none does yet.
 */
public class ArbitrateDutyBean {
}
