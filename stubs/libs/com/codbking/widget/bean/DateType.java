// Stand-in for the codbking date picker (com.codbking.widget), which no registry serves. Written
// from this project's callers.
package com.codbking.widget.bean;

/** Which parts of a date the picker asks for. */
public enum DateType {
    /** year, month, day, hour and minute */
    TYPE_YMDHM
}
