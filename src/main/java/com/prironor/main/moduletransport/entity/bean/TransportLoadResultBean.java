package com.prironor.main.moduletransport.entity.bean;

/**
 * 运单载入车辆结果. No screen of this module reads its fields, so it declares none.
 */
public class TransportLoadResultBean {
}
