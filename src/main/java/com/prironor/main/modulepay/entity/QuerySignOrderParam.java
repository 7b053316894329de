package com.prironor.main.modulepay.entity;

import java.io.Serializable;

/**
 * 已签收运单查询条件: an optional start extra of the POS list, sent as form fields (its non-null
 * fields) to payment/getSignedList.
 */
public class QuerySignOrderParam implements Serializable {
}
