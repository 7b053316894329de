package com.prironor.main.moduletransport.entity.bean;

/**
 * 车辆签到结果. No screen of this module reads its fields, so it declares none.
 */
public class TruckSignInResultBean {
}
