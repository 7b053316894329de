package com.prironor.main.modulereport.request.view;

import com.prironor.main.modulereport.entity.param.BaseQueryParam;

/**
 * 报表查询条件弹窗: shows the filters of one report and builds its query from them.
 */
public interface IQueryDialog {

    void show();

    BaseQueryParam getQueryParam();

    /**
     * Called when the user searches; the dialog has closed by then.
     */
    void setOnDismissListener(OnDismissListener onDismissListener);
}
