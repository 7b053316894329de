package com.prironor.main.moduletransport.entity.bean;

/**
 * 运单装车明细. No screen of this module reads its fields, so it declares none.
 */
public class TransportLoadingItem {
}
