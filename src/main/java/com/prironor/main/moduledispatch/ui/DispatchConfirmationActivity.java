/*
 * Hosts a list tab and a map tab for one delivery, whose id arrives as the "deliveryId" extra and
 * is passed to the list fragment as an argument. A number to search can arrive by three routes: a
 * hardware scan broadcast, a camera scan result or typed text. Each route ends in
 * ConfirmationListFragment.searchData. The presenter receives the ScanManager and the broadcast
 * receiver; scanning is started in onResume, stopped in onPause, and key events reach the
 * presenter before the default handling. The map fragment can pull coordinates from the list
 * fragment through getLatLngData.
 */
package com.prironor.main.moduledispatch.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.model.LatLng;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.contract.DispatchConfirmationContract;
import com.prironor.main.moduledispatch.entity.bean.TabEntity;
import com.prironor.main.moduledispatch.fragments.ConfirmationListFragment;
import com.prironor.main.moduledispatch.fragments.ConfirmationMapFragment;
import com.prironor.main.moduledispatch.presenter.DispatchConfirmationPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 派送确认列表Activity
 */
public class DispatchConfirmationActivity extends BaseActivity<DispatchConfirmationPresenter>
        implements DispatchConfirmationContract.View {
    private ImageView mScanIv;
    private EditText mNoEt;
    private TextView mSearchTvBtn;
    private CommonTabLayout mTabLayout;
    /**
     * Tab entries and fragments are paired by index in setTabData: index 0 is the list and index 1
     * is the map.
     */
    private ArrayList<CustomTabEntity> tabEntities;
    private ArrayList<Fragment> fragments ;
    private String mDeliveryId;
    private ConfirmationMapFragment mapFragment;
    private ConfirmationListFragment listFragment;
    private ScanManager mScanManager;
    private RxPermissions rxPermissions;

    /**
     * Runs when a scan finishes; the scanned text is read back from mScanManager rather than from
     * the intent.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops broadcasts that arrive in quick succession, so one scan does not start two
            // searches.
            if (ViewUtil.isFastClick()){
                return;
            }
            String barcodeContent = mScanManager.getScanResult();
            switch (BarcodeType.barcodeType(mScanManager.getScanResult())) {
                case BarcodeType.ORDER:
                case BarcodeType.PACKAGE:
                    // Only order and package numbers fill the search box and start a search.
                    mNoEt.setText(barcodeContent);
                    searchOrderData(mNoEt.getText().toString());
                    break;
                // 类型3、4不做处理
                case BarcodeType.TRANSPORT_NO:
                case BarcodeType.TRUCK:
                    break;
                default:
                    // Any barcode type that is not recognised only shows a toast.
                    ToastUtil.showToast("系统无法识别条码号");
                    break;
            }
        }
    };
    @Override
    protected void initPresenter() {
        // The ScanManager must exist before the presenter, because the presenter's constructor
        // takes it.
        mScanManager = new ScanManager();
        mPresenter = new DispatchConfirmationPresenter(this, mScanManager, mScanFinishReceiver);
        // These lists are created empty here and filled in initView.
        tabEntities = new ArrayList<>();
        fragments = new ArrayList<>();

    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_delivery_confirmation;
    }

    @Override
    protected void initView() {
        setToolbarTitle("派送确认");
        // The id may be missing; the bundle only gets the key when the id is non-empty.
        if (getIntent()!=null){
            mDeliveryId = getIntent().getStringExtra("deliveryId");
        }
        initViewLayout();
        rxPermissions = new RxPermissions(this);
        //添加Tab数据
        String[] tabs = getResources().getStringArray(R.array.dispatch_confirmation_tab);
        for (String tabName : tabs) {
            tabEntities.add(new TabEntity(tabName));
        }

        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(mDeliveryId)){
            bundle.putString("deliveryId",mDeliveryId);
        }
        listFragment = new ConfirmationListFragment();
        listFragment.setArguments(bundle);
        // The map fragment gets no arguments; it obtains its points through getLatLngData.
        mapFragment = new ConfirmationMapFragment();
        fragments.add(listFragment);
        fragments.add(mapFragment);
        // The tab layout shows the selected fragment inside the dispatch_confirmation_list_fl
        // container.
        mTabLayout.setTabData(tabEntities,this,R.id.dispatch_confirmation_list_fl,fragments);
        //设置默认状态
        mTabLayout.setCurrentTab(0);

    }

    private void initViewLayout() {
        mScanIv = findViewById(R.id.dispatch_sacn_iv);
        mNoEt = findViewById(R.id.dispatch_no_et);
        mSearchTvBtn = findViewById(R.id.dispatch_search_btn_tv);
        mTabLayout = findViewById(R.id.dispatch_confirmation_list_tab);
    }

    @Override
    protected void initEvent() {
        mScanIv.setOnClickListener(v -> {
            // The permission request is held in compositeDisposable; request code 1001 is the one
            // onActivityResult checks.
            compositeDisposable.add(rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            Intent intent = new Intent(getContext(), ScanActivity.class);
                            startActivityForResult(intent, 1001);
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    }));
        });

        mSearchTvBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()){
                return;
            }
            // The emptiness check runs on the raw text; the trimmed text is what gets searched.
            if (TextUtils.isEmpty(mNoEt.getText().toString())) {
                ToastUtil.showToast("查询内容不能为空！");
                return;
            }
            searchOrderData(mNoEt.getText().toString().trim());
        });
    }

    private void searchOrderData(String searchContent) {

        listFragment.searchData(searchContent);
    }

    /**
     * Delegates to the list fragment, so the coordinates reflect whatever the list currently
     * holds.
     */
    public List<LatLng> getLatLngData(){
        return listFragment.getLatLngs();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1001 is handled; the scanned text is read from the
        // "SCAN_RESULT_DATA" extra.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // 显示扫描到的内容
                String scanResultData = bundle.getString("SCAN_RESULT_DATA");
                if (!StringUtils.isEmpty(scanResultData)) {

                    mNoEt.setText(scanResultData.trim());
                    searchOrderData(mNoEt.getText().toString());
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Scanning is active only while this screen is in the foreground, paired with endScan in
        // onPause.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the presenter consumes the key, its true is returned and the default handling is
        // skipped.
        boolean keyDownFlag = mPresenter.onKeyDown(keyCode, event);
        if (keyDownFlag) {
            return keyDownFlag;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On destroy, both lists are emptied and their references released.
        if (tabEntities!=null&&tabEntities.size()!=0){
            tabEntities.clear();
            tabEntities = null;
        }
        if (fragments!=null&&fragments.size()!=0){
            fragments.clear();
            fragments = null;
        }
    }



}
