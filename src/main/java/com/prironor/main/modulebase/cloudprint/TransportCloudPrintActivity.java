/*
 * Shows the cloud print web page for one transport number inside a WebView and is reachable by its
 * ARouter path. initPresenter reads the "TransportNo" extra and builds the JavaScript bridge. It
 * therefore has to run before initJs2NativeInterface and initView, which hand out that bridge and
 * load the URL; otherwise the bridge is null and the number is missing.
 */
package com.prironor.main.modulebase.cloudprint;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.BaseApplication;
import com.prironor.main.core.Config;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.view.webview.BaseWebViewActivity;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.R;

@Route(path = ArouterUtil.TRANSPORT_CLOUD_PRINT)
public class TransportCloudPrintActivity extends BaseWebViewActivity {

    private CloudPrintJs2NativeInterface mJs2NativeInterface;
    private String mTransportNo;

    @Override
    protected int initLayout() {
        // Both this and getWebViewId ask MobileUtil.initX5(), so the view id matches the layout
        // that was chosen.
        return MobileUtil.initX5()?R.layout.base_activity_x5_web_view:R.layout.base_activity_base_web_view;
    }

    @Override
    protected int getWebViewId() {
        return MobileUtil.initX5()?R.id.x5_web_view:R.id.base_web_view;
    }

    @Override
    protected void initPresenter() {
        mTransportNo = getIntent().getStringExtra("TransportNo");
        mJs2NativeInterface = new CloudPrintJs2NativeInterface(this);
    }

    @Override
    protected Object initJs2NativeInterface() {
        return mJs2NativeInterface;
    }

    @Override
    protected void initView() {
        setToolbarTitle("云打印");
        // The %s takes the transport number: T01 gives ...?transportNo=T01&terminal=Android, and a
        // missing extra becomes the text null.
        String url = Config.CLOUD_PRINT_URL+"?transportNo=%s&terminal=Android";
        loadUrl(String.format(url,mTransportNo));
    }

    @Override
    public boolean loadSshError() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After teardown the activity is handed to the application's reference watcher, which
        // reports it if it stays reachable.
        BaseApplication.getRefWatcher(this).watch(this);
    }
}
