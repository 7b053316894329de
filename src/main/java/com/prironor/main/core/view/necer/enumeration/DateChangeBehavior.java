package com.prironor.main.core.view.necer.enumeration;

/**
 * 日期变化的原因: the calendar was first shown, or the user tapped a day.
 */
public enum DateChangeBehavior {
    INITIALIZE,
    CLICK
}
