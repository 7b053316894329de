package com.prironor.main.modulepay.entity.pos;

import java.io.Serializable;

/**
 * POS请求数据: what a POS terminal needs to take a card payment; nothing in this module reads
 * its fields.
 */
public class PosRequestData implements Serializable {
}
