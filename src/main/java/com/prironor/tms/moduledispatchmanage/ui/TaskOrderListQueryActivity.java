/*
 * Collects query conditions for dispatch sub-orders and opens TaskOrderListActivity with them. The
 * order number can be typed, read by the camera scanner or taken from a PDA scan broadcast. The
 * type and status spinners are filled from the dictionary types "DispatchOrderType" and
 * "DispatchOrderStatus". When the query button is pressed, the same type codes map the shown names
 * back to codes, which go into a TaskOrderListQueryParam extra. Hardware scanning is passed to the
 * presenter, which gets the ScanManager and the receiver, is told to start in onResume and end in
 * onPause, and gets first look at key presses.
 */
package com.prironor.tms.moduledispatchmanage.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.tms.moduledispatchmanage.R;
import com.prironor.tms.moduledispatchmanage.contract.TaskOrderListQueryContract;
import com.prironor.tms.moduledispatchmanage.param.TaskOrderListQueryParam;
import com.prironor.tms.moduledispatchmanage.presenter.TaskOrderListQueryPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.angmarch.views.NiceSpinner;

/**
 * 功能描述: 任务子单查询
 */
public class TaskOrderListQueryActivity extends BaseActivity<TaskOrderListQueryPresenter>
        implements TaskOrderListQueryContract.View{

    private EditText mOrderNoEt;
    private ImageView mScanIv;
    private NiceSpinner mTypeSpn;
    private NiceSpinner mStatusSpn;
    private Button mQueryBtn;

    private ScanManager mScanManager;
    private TaskOrderListQueryParam mParam;

    @Override
    protected void initPresenter() {
        // The presenter and mScanFinishReceiver must share this ScanManager instance, because the
        // receiver reads its scan result from mScanManager.
        mScanManager = new ScanManager();
        mPresenter = new TaskOrderListQueryPresenter(this, mScanManager, mScanFinishReceiver);
        // One param object is reused for every query, and getQueryParam overwrites all three of
        // its fields before each launch.
        mParam = new TaskOrderListQueryParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.act_task_order_query;
    }

    @Override
    protected void initView() {
        setToolbarTitle("任务子单查询");

        mOrderNoEt = findViewById(R.id.task_list_query_order_no_et);
        mScanIv = findViewById(R.id.task_list_query_scan_iv);
        mTypeSpn = findViewById(R.id.task_list_query_type_spn);
        mStatusSpn = findViewById(R.id.task_list_query_status_spn);
        mQueryBtn = findViewById(R.id.task_list_query_btn);

        // The dictionary type codes used here must match the ones in getQueryParam, or the
        // selected names will not map back to codes.
        AccessUtil.selectDictionaryNameByTypeCodeAll(this, "DispatchOrderType", mTypeSpn);
        AccessUtil.selectDictionaryNameByTypeCodeAll(this, "DispatchOrderStatus", mStatusSpn);
    }

    @Override
    protected void initEvent() {
        mScanIv.setOnClickListener(view -> {
            RxPermissions permission = new RxPermissions(this);
            // The permission result arrives asynchronously. Only a grant opens ScanActivity, with
            // request code 1001, which onActivityResult checks for.
            compositeDisposable.add(permission.request(Manifest.permission.CAMERA).subscribe(granted -> {
                if (granted) {
                    startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
                } else {
                    ToastUtil.showToast("未授权");
                }
            }));
        });

        mQueryBtn.setOnClickListener(v -> {
            // A quick second tap is dropped, so one press opens one list screen.
            if (ViewUtil.isFastClick()) return;
            Intent intent = new Intent(TaskOrderListQueryActivity.this, TaskOrderListActivity.class);
            // The extra is keyed by the param class name, so the list screen must read it with
            // that same key.
            intent.putExtra(TaskOrderListQueryParam.class.getName(), getQueryParam());
            startActivity(intent);
        });
    }

    private TaskOrderListQueryParam getQueryParam() {
        mParam.setOrderNo(mOrderNoEt.getText().toString().trim());
        // String.valueOf turns a null selection into the text "null" before the dictionary lookup.
        mParam.setOrderType(AccessUtil.getDictionaryCodeByName(this, String.valueOf(mTypeSpn.getSelectedItem()), "DispatchOrderType"));
        mParam.setOrderStatus(AccessUtil.getDictionaryCodeByName(this, String.valueOf(mStatusSpn.getSelectedItem()), "DispatchOrderStatus"));
        return mParam;
    }

    //返回扫描结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from the camera scanner request (1001) are handled. Other codes and
        // cancelled scans are ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            // Returns without changing the field when the result carries no extras.
            if (bundle == null) { return; }
            String result = bundle.getString("SCAN_RESULT_DATA");
            if (!StringUtils.isEmpty(result)) {
                mOrderNoEt.setText(result.trim());
            }
        }
    }

    // ---------------------广播接收扫描结果 应与界面处于同一生命周期---------------------------------

    /**
     * 作用：注册监听PDA扫描完成广播
     * 说明：生命周期应该与页面生命周期一致
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // The broadcast is ignored whenever ViewUtil.isFastClick() returns true, so the field
            // keeps its old value.
            if (ViewUtil.isFastClick()) { return; }
            //1. 获得扫描结果
            String barCode = mScanManager.getScanResult();
            //2. 显示扫描结果
            mOrderNoEt.setText(barCode);
        }
    };

    @Override
    public void onResume(){
        super.onResume();
        // Paired with endScan in onPause, so hardware scanning runs only while this screen is in
        // the foreground.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //传递键盘参数到P层
        boolean isHandled = mPresenter.onKeyDown(keyCode, event);
        // When the presenter consumes the key, true is returned at once and the default Activity
        // handling for that key is skipped.
        if (isHandled) {
            return isHandled;
        }
        return super.onKeyDown(keyCode, event);
    }
}
