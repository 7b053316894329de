package com.prironor.main.moduletransport.entity.bean;

import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;

/**
 * 托运物扫描条码: one label of an order, as voyage/selectOderDtlByOrderNo answers it for the voyage
 * loading screens too (label, loaded or not, on which voyage, where it is).
 */
public class TransportLoadOrderBarNoBean extends LoadOrderBarNoBean {
}
