/*
 * Fixed string codes for the three check states: none, part and all.
 */
package com.prironor.main.modulebase.entity.dicts;

public class CheckStatus {

    public static final String UN_CHECK = "44501";//未验货
    public static final String PART_CHECK = "44502";//部分验货
    public static final String ALL_CHECK = "44503";//全部验货
}
