/*
 * Holds one transfer's detail rows; having no setter, the list is filled only reflectively, such
 * as by a JSON parser.
 */
package com.prironor.tms.modulereceipt.entity.bean;

import java.util.List;

/**
 * 回单传送单及其明细 (transferReceipt/getTransferReceiptAndDtl).
 */
public class TransferHdrAndDtl {

    private List<TransferDtlBean> transferReceiptDtls;

    public List<TransferDtlBean> getTransferReceiptDtls() {
        return transferReceiptDtls;
    }
}
