package com.prironor.main.moduletransport.entity.bean;

/**
 * 托运物扫描条码. No screen of this module reads its fields, so it declares none.
 */
public class TransportLoadOrderBarNoBean {
}
