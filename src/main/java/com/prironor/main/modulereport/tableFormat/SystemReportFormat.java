package com.prironor.main.modulereport.tableFormat;

import com.prironor.main.modulereport.utills.TitleKeyNameAndCompareUtils;
import com.prironor.view.form.data.json.JsonHelper;

/**
 * Turns report rows into table columns by the header read last (TitleKeyNameAndCompareUtils):
 * only the header's fields, under their titles, in the header's order.
 */
public class SystemReportFormat implements JsonHelper.JsonFormat {

    /**
     * reportType names the report; every report is formatted alike, by its header.
     */
    public SystemReportFormat(String reportType) {
    }

    @Override
    public String getTitle(String key) {
        return TitleKeyNameAndCompareUtils.getTitleName(key);
    }

    @Override
    public int compare(String key1, String key2) {
        return TitleKeyNameAndCompareUtils.compare(key1, key2);
    }
}
