package com.prironor.main.moduleprint.jlp351;

import com.prironor.main.moduleprint.cpc.BluePrintCPC;
import com.prironor.main.moduleprint.entity.bean.PrintBean;

import java.util.List;

/**
 * JLP352 / JCP351 蓝牙打印机: these printers take CPCL, so they print through the CPCL driver.
 */
public class BluePrintJLP351 extends BluePrintCPC {

    public BluePrintJLP351(List<PrintBean> printBeans) {
        super(printBeans);
    }
}
