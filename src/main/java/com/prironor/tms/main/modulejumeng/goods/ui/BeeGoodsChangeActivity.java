/*
 * Hosts the change-application list screen as five tabs, each a BeeGoodsChangeFragment built with
 * its own status string, and routes an order number to the visible tab. A number arrives in one of
 * three ways: typed and searched, returned from ScanActivity, or delivered by the scan-finish
 * broadcast. All three fill the input field and call sendListener. The presenter is built with the
 * scan manager and the receiver, and key events reach it first. Scanning starts on each resume and
 * ends on each pause. The add button opens BeeFeatherOrderActivity.
 */
package com.prironor.tms.main.modulejumeng.goods.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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
import com.prironor.tms.main.modulejumeng.order.ui.BeeFeatherOrderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under the ARouter path BEE_CHANGE_GOODS, so it is opened by route rather than by
 * class.
 */
@Route(path = ArouterUtil.BEE_CHANGE_GOODS)
public class BeeGoodsChangeActivity extends BaseActivity<BeeGoodsChangePresenter> implements BeeGoodsChangeContract.View {

    private EditText mOrderNoEt;

    private Button mAddApplyBtn;

    private ScanManager mScanManager;

    // 搜索控件和扫描控件
    private ImageView mScanIv, mSearchIv;

    private CommonTabLayout tabLayout;

    /**
     * mFragments, mTabEntities and mTitles are parallel by index, and sendListener reads
     * mFragments at the tab layout's current index, so the three must keep the same order and
     * length.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private String[] mTitles = {"全部", "申请中", "已通过", "已拒绝", "已取消"};

    /**
     * Only one listener is kept. Each fragment's registration replaces the previous one; a search
     * goes to the visible tab when that tab can take it.
     */
    private static ScanListener mListener;
    /**
     * Despite its name, this stores the given listener in the static slot and replaces whatever
     * was there; passing null clears it.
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
        // mScanManager must exist before this line because the presenter receives it;
        // mScanFinishReceiver is a field initializer, so it is already set when this runs.
        mPresenter = new BeeGoodsChangePresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bee_goods_change;
    }

    @Override
    protected void initView() {
        setToolbarTitle("改单申请");
        mSearchIv = (ImageView) findViewById(R.id.title_order_no_search_iv);
        mOrderNoEt = (EditText) findViewById(R.id.title_order_no_et);
        mScanIv = (ImageView) findViewById(R.id.title_order_no_scan_iv);
        mAddApplyBtn = (Button) findViewById(R.id.id_add_apply_btn);
        tabLayout = (CommonTabLayout) findViewById(R.id.goods_tab_layout);
        // Stops the tab bar from restoring its own saved selection, in step with onCreate
        // discarding the saved state.
        tabLayout.setSaveEnabled(false);

        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title));
        }

        // Each fragment receives this activity and one status string, in the same order as
        // mTitles.
        mFragments.add(new BeeGoodsChangeFragment(this, ""));
        mFragments.add(new BeeGoodsChangeFragment(this, "31"));
        mFragments.add(new BeeGoodsChangeFragment(this, "32"));
        mFragments.add(new BeeGoodsChangeFragment(this, "29"));
        mFragments.add(new BeeGoodsChangeFragment(this, "90"));

        // Passing the fragment list lets the tab layout place the fragments in goods_frame_layout
        // and switch them on tab changes.
        tabLayout.setTabData(mTabEntities, this, R.id.goods_frame_layout,mFragments);
        // Selecting or reselecting a tab does nothing beyond the fragment switch that setTabData
        // already handles.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        tabLayout.setCurrentTab(0);

    }

    @Override
    protected void initEvent() {
        // 扫描
        mScanIv.setOnClickListener(v -> {
            // isFastClick drops a quick repeat tap, so a double tap cannot open two scanners.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Request code 1001 is the only one onActivityResult handles.
            startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
        });
        // 搜索
        mSearchIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            sendListener();
        });
        // Only the keyboard's search action sends the number. Returning false leaves the event
        // unconsumed, so default editor handling still runs.
        mOrderNoEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                sendListener();
            }
            return false;
        });
        // 新建申请
        mAddApplyBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            // A new application starts with an empty order number and the origin tag "goods".
            Intent intent = new Intent(this, BeeFeatherOrderActivity.class);
            intent.putExtra("orderNumber", "");
            intent.putExtra("whereComeIn","goods");
            startActivity(intent);
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume starts scanning and every pause ends it, which keeps the pair balanced.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared static slot is cleared no matter which fragment filled it.
        mListener = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter gets the key first; only when it returns false does the default activity
        // handling run.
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
                // A result with no extras is ignored; otherwise the scanned text fills the field
                // and goes to the visible tab.
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    mOrderNoEt.setText(bundle.getString("SCAN_RESULT_DATA"));
                    // Moves the cursor to the end of the new text.
                    mOrderNoEt.setSelection(mOrderNoEt.getText().length());
                    sendListener();
                }
            }
        }
    }

    /**
     * Blank or whitespace-only input sends nothing. Otherwise the trimmed number goes to the
     * visible tab's fragment.
     */
    private void sendListener() {
        if (!TextUtils.isEmpty(mOrderNoEt.getText().toString().trim())) {
            Fragment current = mFragments.get(tabLayout.getCurrentTab());
            // If the visible tab's fragment implements ScanListener, it receives the number
            // directly. Otherwise the last registered static listener is used, and if that is null
            // nothing is sent.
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
            String result = mScanManager.getScanResult();
            mOrderNoEt.setText(result);
            mOrderNoEt.setSelection(mOrderNoEt.getText().length());
            sendListener();
        }
    };
    /**
     * The list callbacks do nothing here and getListParam returns null; the lists themselves live
     * in the tab fragments.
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
