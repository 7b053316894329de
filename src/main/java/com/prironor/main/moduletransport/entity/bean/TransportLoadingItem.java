package com.prironor.main.moduletransport.entity.bean;

import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;

/**
 * 运单装车明细: one order of the transport's loading list (and what the unload answers). The server
 * lists it as the voyage loading list's rows: order, its stock and loaded pieces, the voyage's id.
 */
public class TransportLoadingItem extends VoyageLoadingItemBean {
}
