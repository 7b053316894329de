/*
 * Screen for confirming change orders. It holds five status tabs of BeeChangeOrderConfirmFragment
 * and an order-number field that is filled from scans. Results arrive either through
 * mScanFinishReceiver, which is passed to the presenter with the scan manager and switched by
 * startScan and endScan in onResume and onPause, or from ScanActivity through onActivityResult.
 * Both paths end in sendListener, which hands the number to the visible tab. No search icon,
 * keyboard action or add button is wired here, and each scan overwrites the field, so only scanned
 * numbers reach the tabs.
 */
package com.prironor.tms.main.modulejumeng.order.ui;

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
import com.prironor.tms.main.modulejumeng.listener.ScanListener;
import com.prironor.tms.main.modulejumeng.manage.bean.TabEntity;
import com.prironor.tms.main.modulejumeng.order.bean.ChangeOrderListBean;
import com.prironor.tms.main.modulejumeng.order.bean.param.BeeOrderChangeListParam;
import com.prironor.tms.main.modulejumeng.order.contract.BeeChangeOrderConfirmContract;
import com.prironor.tms.main.modulejumeng.order.presenter.BeeChangeOrderConfirmPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under ArouterUtil.BEE_CHANGE_ORDER_CONFIRM, so it can be opened by path.
 */
@Route(path = ArouterUtil.BEE_CHANGE_ORDER_CONFIRM)
public class BeeChangeOrderConfirmActivity extends BaseActivity<BeeChangeOrderConfirmPresenter> implements BeeChangeOrderConfirmContract.View {
        private ScanManager mScanManager;
        private EditText mOrderNoEt;
        private ImageView mScanIv;
        /**
         * Static and shared by all instances. The last caller of getOrderNoData is held here; a
         * number goes to the visible tab when that tab can take it.
         */
        private  static ScanListener mListener;
        private CommonTabLayout tabLayout;

        /**
         * Index-aligned with mTabEntities and mTitles. sendListener picks the fragment at the tab
         * bar's current index.
         */
        private ArrayList<Fragment> mFragments = new ArrayList<>();
        private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

        /**
         * One title for each fragment, in the order of the status strings "", "1" to "4" passed in
         * initView.
         */
        private String[] mTitles = new String[]{"全部","待审核", "已通过", "已驳回", "已取消"};
        /**
         * Sets the static fallback listener, which is used when the visible tab is not a
         * ScanListener.
         */
        public static void getOrderNoData(ScanListener listener){
            mListener = listener;
        }

        BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Takes the result from the scan manager, not from the intent, and puts the cursor
                // at the end of the text before sending.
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
            // Built first, because the presenter's constructor needs both the manager and
            // mScanFinishReceiver.
            mScanManager = new ScanManager();
            mPresenter = new BeeChangeOrderConfirmPresenter(this, mScanManager, mScanFinishReceiver);
        }

        @Override
        protected int initLayout() {
            return R.layout.activity_bee_change_order_confirm;
        }

        @Override
        protected void initView() {
            setToolbarTitle("改单确认");

            mOrderNoEt = findViewById(R.id.title_order_no_et);
            mScanIv = findViewById(R.id.title_order_no_scan_iv);


            tabLayout = (CommonTabLayout) findViewById(R.id.change_order_tab_layout);
            tabLayout.setSaveEnabled(false);
            //初始化选项卡
            for (String title : mTitles) {
                mTabEntities.add(new TabEntity(title));
            }

            //初始化Fragment
            mFragments.add(new BeeChangeOrderConfirmFragment(this,""));
            mFragments.add(new BeeChangeOrderConfirmFragment(this,"1"));
            mFragments.add(new BeeChangeOrderConfirmFragment(this,"2"));
            mFragments.add(new BeeChangeOrderConfirmFragment(this,"3"));
            mFragments.add(new BeeChangeOrderConfirmFragment(this,"4"));

            // The entity and fragment lists have equal length. The frame layout shows the selected
            // fragment.
            tabLayout.setTabData(mTabEntities, this, R.id.change_order_frame_layout, mFragments);
            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                // Nothing is needed on tab change, because sendListener looks up the current tab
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
            // The camera scan uses request code 1001, which onActivityResult checks. Fast repeat
            // taps are ignored.
            mScanIv.setOnClickListener(view -> {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), ScanActivity.class);
                startActivityForResult(intent, 1001);
            });
        }

        @Override
        protected void onResume() {
            super.onResume();
            // startScan here and endScan in onPause keep scanning limited to the time the screen
            // is in the foreground.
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
            // Drops the static listener so it does not outlive this screen.
            mListener = null;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // A key the presenter reports as a scan key is consumed here. Other keys go to the
            // default handling.
            boolean isScanKey = mPresenter.onKeyDown(keyCode, event);
            if(isScanKey) {
                return isScanKey;
            }
            return super.onKeyDown(keyCode, event);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Handles only a successful return for code 1001 and reads the number from the
            // SCAN_RESULT_DATA extra.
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
