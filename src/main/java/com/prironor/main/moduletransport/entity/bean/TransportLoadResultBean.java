package com.prironor.main.moduletransport.entity.bean;

import com.prironor.main.modulevoyageload.entity.bean.LoadResultBean;

/**
 * 运单载入车辆结果: the server's answer to voyage/loadOrderToVoyage, the same reply the voyage
 * loading screen reads (the orders touched, the voyage's weight and volume).
 */
public class TransportLoadResultBean extends LoadResultBean {
}
