package com.prironor.main.modulepay.entity;

/**
 * 支付插件版本: the version record of an apk type; no screen of this module reads its fields.
 */
public class MobileVersion {
}
