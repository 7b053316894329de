package com.prironor.main.modulereceivegoods.entity.bean;

/**
 * 收货订单 (receive/getReceiveOrderHdr): only named by the service; no screen reads its fields.
 */
public class ReceiveOrderHdrBean {
}
