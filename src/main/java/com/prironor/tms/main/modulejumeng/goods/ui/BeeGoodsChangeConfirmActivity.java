/*
 * Hosts the change-confirmation screen as five tabs of BeeGoodsChangeConfirmFragment, each holding
 * one status string, and sends a scanned order number to the visible tab. A number can come from
 * ScanActivity or from the scan-finish broadcast; either way it fills the input field and
 * sendListener passes it on. The presenter is built with the scan manager and receiver, and it
 * sees key events first. Scanning is started on resume and ended on pause. On destroy, the shared
 * static listener is cleared only when one of this screen's fragments holds it.
 */
package com.prironor.tms.main.modulejumeng.goods.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.goods.bean.BeeGoodsChangeBean;
import com.prironor.tms.main.modulejumeng.goods.bean.BeeGoodsConfirmBean;
import com.prironor.tms.main.modulejumeng.goods.bean.param.BeeGoodsChangeListParam;
import com.prironor.tms.main.modulejumeng.goods.contract.BeeGoodsChangeContract;
import com.prironor.tms.main.modulejumeng.goods.presenter.BeeGoodsChangePresenter;
import com.prironor.tms.main.modulejumeng.listener.ScanListener;
import com.prironor.tms.main.modulejumeng.manage.bean.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under the ARouter path BEE_CHANGE_GOODS_CONFIRM.
 */
@Route(path = ArouterUtil.BEE_CHANGE_GOODS_CONFIRM)
public class BeeGoodsChangeConfirmActivity extends BaseActivity<BeeGoodsChangePresenter> implements BeeGoodsChangeContract.View {

    private EditText mOrderNoEt;

    private ScanManager mScanManager;

    // 扫描
    private ImageView mScanIv;

    private CommonTabLayout tabLayout;

    /**
     * mFragments and mTabEntities run parallel to mTitles, and sendListener indexes mFragments by
     * the current tab position, so their order and length must match.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private String[] mTitles = {"全部", "待审核", "已通过", "已驳回", "已取消"};

    /**
     * A single static slot holds the listener. The tab fragment that registers last is held here;
     * a scan goes to the visible tab when that tab can take it.
     */
    private static ScanListener mListener;
    /**
     * Overwrites the static slot. Each BeeGoodsChangeConfirmFragment calls this from
     * initEventAndData, so whichever fragment ran that step last is the one held here.
     */
    public static void getOrderNoData(ScanListener listemer) {
        mListener = listemer;
    }

    /**
     * initView adds the five tabs anew, each with its status, and opens the first, so tabs saved
     * by an earlier instance of this screen (before a configuration change) are not restored:
     * they could not be made again without their status, and the tab bar keeps no saved selection
     * either.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        // The scan manager is created first because the presenter takes it, and the receiver field
        // is already initialized by this point.
        mPresenter = new BeeGoodsChangePresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bee_goods_change_confirm;
    }
    @Override
    protected void initView() {
        setToolbarTitle("改单确认");
        mOrderNoEt = (EditText) findViewById(R.id.title_order_no_et);
        mScanIv = (ImageView) findViewById(R.id.title_order_no_scan_iv);
        tabLayout = (CommonTabLayout) findViewById(R.id.change_order_tab_layout);
        // Keeps the tab bar from restoring a saved selection, matching the null passed to
        // super.onCreate.
        tabLayout.setSaveEnabled(false);

        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title));
        }

        // Fragment order follows mTitles; each fragment gets this activity and its status string.
        mFragments.add(new BeeGoodsChangeConfirmFragment(this, ""));
        mFragments.add(new BeeGoodsChangeConfirmFragment(this, "20"));
        mFragments.add(new BeeGoodsChangeConfirmFragment(this, "32"));
        mFragments.add(new BeeGoodsChangeConfirmFragment(this, "29"));
        mFragments.add(new BeeGoodsChangeConfirmFragment(this, "90"));

        // With the fragment list, the tab layout itself shows the matching fragment in
        // change_order_frame_layout when a tab changes.
        tabLayout.setTabData(mTabEntities, this, R.id.change_order_frame_layout,mFragments);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Opens the first tab; the tab listener above adds nothing to the switch.
        tabLayout.setCurrentTab(0);

    }

    @Override
    protected void initEvent() {
        // 扫描
        mScanIv.setOnClickListener(v -> {
            // A fast second tap is ignored, so only one scanner opens.
            if (ViewUtil.isFastClick()) {
                return;
            }
            startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    protected void onDestroy() {
        // The slot is cleared only if it holds one of this screen's fragments. If a later instance
        // of this screen has already registered its own fragment, that registration is kept. The
        // check runs before super.onDestroy.
        if (mFragments.contains(mListener)) {
            mListener = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key the presenter consumes stops here; all other keys go to the default handling.
        boolean handle = mPresenter.onKeyDown(keyCode, event);
        if (handle) {
            return handle;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // Only request 1001 with RESULT_OK and a non-null extras bundle is used; the text
                // under "SCAN_RESULT_DATA" fills the field.
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    mOrderNoEt.setText(bundle.getString("SCAN_RESULT_DATA"));
                    mOrderNoEt.setSelection(mOrderNoEt.getText().length());
                    sendListener();
                }
            }
        }
    }

    private void sendListener() {
        if (!TextUtils.isEmpty(mOrderNoEt.getText().toString().trim())) {
            // Every entry in mFragments is a BeeGoodsChangeConfirmFragment, which implements
            // ScanListener, so the visible tab always receives the number and the static listener
            // is never used here. Blank or whitespace-only input sends nothing.
            Fragment current = mFragments.get(tabLayout.getCurrentTab());
            ScanListener listener = current instanceof ScanListener ? (ScanListener) current : mListener;
            if (listener != null) {
                listener.setOrderNo(mOrderNoEt.getText().toString().trim());
            }
        }
    }

    /**
     * 广播接收扫描结果
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast scan result is read from mScanManager, shown in the field with the
            // cursor at the end, then forwarded like a camera scan.
            String result = mScanManager.getScanResult();
            mOrderNoEt.setText(result);
            mOrderNoEt.setSelection(mOrderNoEt.getText().length());
            sendListener();
        }
    };

    /**
     * These list callbacks are empty and getListParam returns null, since the tab fragments load
     * and show the lists.
     */
    @Override
    public void showPreOrderConfirmList(List<BeeGoodsConfirmBean> list, int allCount) {

    }

    @Override
    public void showPreOrderList(List<BeeGoodsChangeBean> list, int allCount) {

    }

    @Override
    public BeeGoodsChangeListParam getListParam() {
        return null;
    }

    @Override
    public void endRefreshing() {

    }
}
