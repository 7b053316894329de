/*
 * Opens the pre-order edit page in a web view for the id passed in the intent. The page has a
 * fixed title, no native interface object and no presenter.
 */
package com.prironor.main.modulepreorder.ui;

import com.prironor.main.core.Config;
import com.prironor.main.core.view.webview.BaseWebViewActivity;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;

/**
 * 预约单修改: the back office's pre-order page for the pre-order id handed in (under the
 * PreOrderBean class name).
 */
public class PreOrderEditWebViewActivity extends BaseWebViewActivity {

    @Override
    protected int initLayout() {
        return R.layout.base_activity_base_web_view;
    }

    @Override
    protected int getWebViewId() {
        return R.id.base_web_view;
    }

    @Override
    protected Object initJs2NativeInterface() {
        return null;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        setToolbarTitle("修改预约单");
        // For an id p the address is WEB_PREORDER_URL?preOrderId=p&terminal=Android, with the id
        // added exactly as the extra holds it.
        loadUrl(Config.WEB_PREORDER_URL + "?preOrderId=" + getIntent().getStringExtra(PreOrderBean.class.getName()) + "&terminal=Android");
    }
}
