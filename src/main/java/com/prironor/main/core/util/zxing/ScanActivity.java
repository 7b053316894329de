/*
 * Screen opened through the ARouter path that reads a code from a text field and hands it back to
 * the caller as an activity result.
 */
package com.prironor.main.core.util.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.R;
import com.prironor.main.core.ui.BaseActivity;

/**
 * Stand-in for the camera barcode scanner (a device): the code is typed instead of read by the
 * camera, and returned like a scan under "SCAN_RESULT_DATA".
 */
@Route(path = "/zxing/ScanActivity")
public class ScanActivity extends BaseActivity {

    /**
     * Bound in initView, so initEvent must run after it.
     */
    private EditText mInputEt;

    @Override
    protected int initLayout() {
        return R.layout.core_activity_scan;
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.core_scan_title));
        mInputEt = findViewById(R.id.scan_input_et);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.scan_confirm_btn).setOnClickListener(v -> {
            // Trimmed so surrounding spaces are not sent back.
            String code = mInputEt.getText().toString().trim();
            // An empty code leaves the screen open and returns nothing.
            if (TextUtils.isEmpty(code)) {
                return;
            }
            Bundle bundle = new Bundle();
            // The caller reads the code back under this key.
            bundle.putString("SCAN_RESULT_DATA", code);
            setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
            // Closing here delivers RESULT_OK with the code to the screen that opened this one.
            finish();
        });
    }

    /**
     * This screen has no presenter to set up.
     */
    @Override
    protected void initPresenter() {
    }
}
