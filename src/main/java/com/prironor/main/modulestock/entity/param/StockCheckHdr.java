package com.prironor.main.modulestock.entity.param;

import com.prironor.main.modulestock.entity.StockCheckBean;

/**
 * Reply of the create call: the new check header, wrapped under stockCheckHdr.
 */
public class StockCheckHdr {

	private StockCheckBean stockCheckHdr;

	public StockCheckBean getStockCheckHdr() {
		return stockCheckHdr;
	}
}
