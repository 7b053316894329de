/*
 * Declares what a print template presenter offers: saving print records in one batch and
 * refreshing the local templates by fixed ids or by configured phone templates.
 */
package com.prironor.main.moduleprint.contract;

import com.prironor.main.moduleprint.entity.param.BatchAddPrintRecordParam;

/**
 * 打印模板和打印记录
 */
public interface PrintTemplateContract {

    interface Presenter {
        /**
         * 批量添加打印记录
         */
        void batchAddPrintRecord(BatchAddPrintRecordParam queryParam);

        /**
         * 按固定的模板ID更新本地打印模板
         */
        void updatePrintTemplate();

        /**
         * 按系统配置的手机模板更新本地打印模板
         */
        void updatePrintTemplateNew();
    }
}
