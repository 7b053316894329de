/*
 * Lists the three page rotations a printout can take: 0, 90 or 180 degrees.
 */
package com.prironor.main.moduleprint.entity.enums;

/**
 * 打印页面的旋转角度
 */
public enum Rotate {
    Rotate_0,
    Rotate_90,
    Rotate_180
}
