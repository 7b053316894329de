/*
 * Screen for change-order applications. It holds five status tabs, each a BeeChangeOrderFragment,
 * and an order-number field that can be filled by a ScanManager scan, a camera scan or typing.
 * Scan results come through mScanFinishReceiver, which is passed to the presenter with the scan
 * manager and switched by startScan in onResume and endScan in onPause. Camera scans return
 * through onActivityResult. All paths end in sendListener, which hands the number to the visible
 * tab, and a button opens BeeFeatherOrderActivity to start a new application.
 */
package com.prironor.tms.main.modulejumeng.order.ui;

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
import com.prironor.tms.main.modulejumeng.listener.ScanListener;
import com.prironor.tms.main.modulejumeng.manage.bean.TabEntity;
import com.prironor.tms.main.modulejumeng.order.bean.ChangeOrderListBean;
import com.prironor.tms.main.modulejumeng.order.bean.param.BeeOrderChangeListParam;
import com.prironor.tms.main.modulejumeng.order.contract.BeeChangeOrderContract;
import com.prironor.tms.main.modulejumeng.order.presenter.BeeChangeOrderPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under ArouterUtil.BEE_CHANGE_ORDER, so it can be opened by path.
 */
@Route(path = ArouterUtil.BEE_CHANGE_ORDER)
public class BeeChangeOrderActivity extends BaseActivity<BeeChangeOrderPresenter> implements BeeChangeOrderContract.View {
        private ScanManager mScanManager;
        private EditText mOrderNoEt;
        private ImageView mSearchIv;
        private ImageView mScanIv;
        /**
         * Static, so it is shared by all instances. Each call to getOrderNoData replaces the
         * previous listener; sendListener gives numbers to the visible tab when it can take them.
         */
        private  static ScanListener mListener;
        private CommonTabLayout tabLayout;
        private Button mAddApplyBtn;

        /**
         * Index-aligned with mTabEntities and mTitles. sendListener uses the tab bar's current
         * index to pick the fragment from this list.
         */
        private ArrayList<Fragment> mFragments = new ArrayList<>();
        private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

        /**
         * Five titles, one for each fragment, in the same order as the status strings passed to
         * the fragments in initView.
         */
        private String[] mTitles = new String[]{"全部","申请中", "已通过", "已拒绝", "已取消"};
        /**
         * Stores the listener in the static field. That field is the fallback when the visible tab
         * is not itself a ScanListener.
         */
        public static void getOrderNoData(ScanListener listener){
            mListener = listener;
        }

        BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reads the latest result from the scan manager rather than from the intent. The
                // cursor is then moved to the end of the text before the number is sent.
                String result = mScanManager.getScanResult();
                //填入查询条件
                mOrderNoEt.setText(result);
                mOrderNoEt.setSelection(mOrderNoEt.getText().length());
                sendListener();
            }
        };

        private void sendListener() {
            // Empty or whitespace-only input is not sent. The visible tab receives the trimmed text.
            if(!TextUtils.isEmpty(mOrderNoEt.getText().toString().trim())) {
                Fragment current = mFragments.get(tabLayout.getCurrentTab());
                ScanListener listener = current instanceof ScanListener ? (ScanListener) current : mListener;
                if (listener != null) {
                    listener.setOrderNo(mOrderNoEt.getText().toString().trim());
                }
            }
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
            // Created before the presenter, because the presenter's constructor takes both the
            // manager and the receiver.
            mScanManager = new ScanManager();
            mPresenter = new BeeChangeOrderPresenter(this, mScanManager, mScanFinishReceiver);
        }

        @Override
        protected int initLayout() {
            return R.layout.activity_bee_change_order;
        }

        @Override
        protected void initView() {
            setToolbarTitle("改单申请");

            mSearchIv = findViewById(R.id.title_order_no_search_iv);
            mOrderNoEt = findViewById(R.id.title_order_no_et);
            mScanIv = findViewById(R.id.title_order_no_scan_iv);
            mAddApplyBtn = findViewById(R.id.id_add_apply_btn);

            tabLayout = (CommonTabLayout) findViewById(R.id.change_order_tab_layout);
            tabLayout.setSaveEnabled(false);
            //初始化选项卡
            for (String title : mTitles) {
                mTabEntities.add(new TabEntity(title));
            }

            //初始化Fragment
            mFragments.add(new BeeChangeOrderFragment(this,""));
            mFragments.add(new BeeChangeOrderFragment(this,"1"));
            mFragments.add(new BeeChangeOrderFragment(this,"2"));
            mFragments.add(new BeeChangeOrderFragment(this,"3"));
            mFragments.add(new BeeChangeOrderFragment(this,"4"));

            // Tab entities and fragments go in as two lists of equal length. The frame layout
            // shows whichever fragment is selected.
            tabLayout.setTabData(mTabEntities, this, R.id.change_order_frame_layout, mFragments);
            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                // Tab changes need no handling here, because sendListener reads the current tab
                // each time it runs.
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
            // Request code 1001 links this launch to the check in onActivityResult.
            mScanIv.setOnClickListener(view -> {
                // A rapid second tap is dropped, so only one scan screen opens.
                if (ViewUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), ScanActivity.class);
                startActivityForResult(intent, 1001);
            });

        mSearchIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            //查询快递单号下所有的改单
            sendListener();
        });

        //软键盘事件
        mOrderNoEt.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action sends the number. Returning false leaves the event to the
            // editor's default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                sendListener();
            }
            return false;
        });

        //新增改单申请的事件
        mAddApplyBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
                // A new application starts with an empty order number and whereComeIn set to
                // "order".
                Intent intent = new Intent(this, BeeFeatherOrderActivity.class);
                intent.putExtra("orderNumber","");
                intent.putExtra("whereComeIn","order");
                startActivity(intent);
        });
        }

        @Override
        protected void onResume() {
            super.onResume();
            // Scanning is on only while the screen is in the foreground. endScan in onPause is its
            // counterpart.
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
            // Clears the static listener so it holds no reference after this screen is gone.
            mListener = null;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // The presenter sees each key first. A key it reports as a scan key is consumed and
            // never reaches the default handling.
            boolean isScanKey = mPresenter.onKeyDown(keyCode, event);
            if(isScanKey) {
                return isScanKey;
            }
            return super.onKeyDown(keyCode, event);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only a successful return from the scan launched with code 1001 is handled. The
            // number is read from the SCAN_RESULT_DATA extra and sent the same way as a
            // ScanManager result.
            if (requestCode == 1001 && resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    mOrderNoEt.setText(bundle.getString("SCAN_RESULT_DATA"));
                    mOrderNoEt.setSelection(mOrderNoEt.getText().length());
                    sendListener();
                }
            }
        }

        @Override
        public BeeOrderChangeListParam getListParam() {
            return null;
        }

        @Override
        public void showPreOrderList(List<ChangeOrderListBean> list, int totalNum) {

        }

        @Override
        public void endRefreshing() {

        }
    }
