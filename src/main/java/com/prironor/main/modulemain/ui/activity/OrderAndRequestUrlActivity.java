/*
 * Lets the user choose the API base URL and the web order-entry page URL, either by typing them or
 * by tapping a preset button that fills both fields. Nothing takes effect until the confirm button
 * is pressed. Confirming stores the order URL in the static Config.WEB_ORDER_URL, hands the
 * request URL to RetrofitUtil.changeApiBaseUrl, and then opens LoginActivity.
 */
package com.prironor.main.modulemain.ui.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.main.core.Config;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.LoginActivity;

public class OrderAndRequestUrlActivity extends BaseActivity {
    private EditText mRequestUrlEt;
    /**
     * Preset buttons; each one only writes text into the two fields, so the user can still edit a
     * preset before confirming.
     */
    private Button mOutUrl, mApusOutUrl, mTextOutUrl,mInUrl ;
    private EditText mOrderUrlEt;
    private Button mAddBtn;

    @Override
    protected int initLayout() {
        return R.layout.main_activity_order_and_request_url;
    }

    @Override
    protected void initView() {
        setToolbarTitle("地址设置");
        mRequestUrlEt = findViewById(R.id.main_edit_request_url_et);

        mOutUrl = findViewById(R.id.main_edit_request_out_url_bt);
        mApusOutUrl = findViewById(R.id.main_edit_request_apus_out_url_bt);
        mTextOutUrl = findViewById(R.id.main_edit_request_test_out_url_bt);

        mInUrl = findViewById(R.id.main_edit_request_in_url_bt);

        mOrderUrlEt = findViewById(R.id.main_edit_order_url_et);

        mAddBtn = findViewById(R.id.main_edit_order_and_request_add_btn);
    }

    @Override
    protected void initEvent() {
        // 确定按钮
        mAddBtn.setOnClickListener(view -> {
            // Both values are trimmed, so spaces typed or pasted at either end never reach the
            // settings. An empty field is passed on as an empty string.
            String requestUrl = mRequestUrlEt.getText().toString().trim();
            Config.WEB_ORDER_URL = mOrderUrlEt.getText().toString().trim();
            RetrofitUtil.changeApiBaseUrl(requestUrl);
            // The login screen is started only after both the order URL and the API base URL have
            // been replaced.
            startActivity(new Intent(getBaseContext(),LoginActivity.class));
        });

        // 外网
        mOutUrl.setOnClickListener( view -> {
            // Each preset overwrites both fields at once, so the pair never mixes values from two
            // different presets.
            mRequestUrlEt.setText("http://203.0.113.10:18656/tms-demo/");
            mOrderUrlEt.setText("http://203.0.113.10:18656/tms-demo/wap991/#/orderEntry");
        });

        // 外试
        mApusOutUrl.setOnClickListener( view -> {
            mRequestUrlEt.setText("http://203.0.113.20:16640/tms-demopretest/");
            mOrderUrlEt.setText("http://203.0.113.20:16640/tms-demo/wap/#/orderEntry");
        });

        // 测试
        mTextOutUrl.setOnClickListener( view -> {
            mRequestUrlEt.setText("http://tms-test.example:16640/tms-demo/");
            mOrderUrlEt.setText("http://tms-test.example:16640/tms-demo/wap991/#/orderEntry");
        });

        // 内网
        mInUrl.setOnClickListener( view -> {
            mRequestUrlEt.setText("http://192.168.1.*:8025");
            mOrderUrlEt.setText("http://192.168.1.*:9528/#/orderEntry");
        });
    }

    @Override
    protected void initPresenter() {

    }
}
