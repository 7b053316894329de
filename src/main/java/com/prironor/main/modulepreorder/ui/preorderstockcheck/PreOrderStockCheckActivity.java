/*
 * Runs the pre-order counting screen: a paged list of pre-orders plus an input for bar numbers. A
 * bar number can be typed, scanned with the camera, or delivered by the hardware scanner
 * broadcast, and each of these paths calls checkScanPreOrderBarNo on the presenter. The result is
 * handled in showPreOrderStockCheckData: a hit moves the counted order to the top and can print
 * it, while a miss plays an error sound and reloads. The paging state lives here and is exposed
 * through getParam. Scanning starts in onResume and stops in onPause.
 */
package com.prironor.main.modulepreorder.ui.preorderstockcheck;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.http.request.BaseParam;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.entity.bean.PreOrderStockCheckBean;
import com.prironor.main.moduleprint.PrintManager;

import java.util.List;

/**
 * 预订单清点页
 *
 */
@Route(path = ArouterUtil.PREORDER_STOCK_CHECK)
public class PreOrderStockCheckActivity extends BaseActivity<PreOrderStockCheckPresenter> implements PreOrderStockCheckContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private Sound mSound;
    /**
     * The total count reported by the server. Load-more runs only while the number of rows
     * received stays below it.
     */
    private int mTotal;
    /**
     * A 1-based page index. At 1 the next result replaces the list; any higher value appends to
     * it.
     */
    private int mPageNum = 1;
    /**
     * The number of rows received since the last refresh, compared against mTotal.
     */
    private int mTotalLocal = 0;
    private BaseParam mParam;
    private ScanManager mScanManager;
    private ImageView mScanIv;
    private EditText mPreOrderBarNoEt;
    private Button mCheckBtn;
    private CheckBox mPrintCbx;
    private BGARefreshLayout mRl;
    private RecyclerView mRv;
    private PreOrderStockCheckAdapter mAdapter;

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        // The same ScanManager instance is read back in the broadcast receiver, so the presenter
        // and the activity share it.
        mPresenter = new PreOrderStockCheckPresenter(this, mScanManager, mScanFinishReceiver);
        mSound = new Sound(this);
        mParam = new BaseParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.preorder_activity_pre_order_stock_check;
    }

    @Override
    protected void initView() {
        setToolbarTitle("订单清点");

        mScanIv = findViewById(R.id.preOrderStockCheck_scan_iv);
        mPreOrderBarNoEt = findViewById(R.id.preOrderStockCheck_preOrderBarNo_et);
        mCheckBtn = findViewById(R.id.preOrderStockCheck_check_btn);
        mPrintCbx = findViewById(R.id.preOrderStockCheck_print_cbx);
        mRl = findViewById(R.id.preOrderStockCheck_rl);
        mRv = findViewById(R.id.preOrderStockCheck_rv);
        mRl.setDelegate(this);
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(this, true);
        mRl.setRefreshViewHolder(holder);
        holder.setLoadingMoreText("加载中....");
        mAdapter = new PreOrderStockCheckAdapter(mRv);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);

    }

    @Override
    protected void initEvent() {
        mScanIv.setOnClickListener((v) -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Request code 1001 is matched in onActivityResult to pick up the camera scan result.
            startActivityForResult(new Intent(this, ScanActivity.class), 1001);
        });
        mCheckBtn.setOnClickListener((v) -> {
            // isFastClick drops repeated taps, so one press sends one check.
            if (ViewUtil.isFastClick()) {
                return;
            }

            // Empty input stops here with a prompt, and no request is made.
            if(TextUtils.isEmpty(mPreOrderBarNoEt.getText().toString())) {
                ToastUtil.showToast("请输入要清点的单号");
                return;
            }

            mPresenter.checkScanPreOrderBarNo(mPreOrderBarNoEt.getText().toString());

        });

        mAdapter.setOnItemChildClickListener((parent, convertView, position) -> {
            if (convertView.getId() == R.id.item_voyage_preOrderStockCheck_detail_btn) {
                //按钮点击
                Intent intent = new Intent(this, CheckOrderBarNoActivity.class);
                // The tapped row's pre-order id is passed under the key that the detail page
                // reads.
                intent.putExtra("preOrderId", mAdapter.getItem(position).getPreOrderId());
                startActivity(intent);
            }
        });

        // The first page loads once all the listeners are in place.
        refresh();
    }

    @Override
    public void showPreOrderStockCheckList(List<PreOrderStockCheckBean> beanList, int total) {
        // mTotal always takes the total; a total of 0 leaves mTotalLocal unchanged. Example with
        // page size 100 and total 250: mTotalLocal goes 100, 200, 250, and load-more then stops.
        mTotal = total;
        if (total != 0) {
            mTotalLocal += beanList.size();
        }
        if (mPageNum == 1) {
            mAdapter.setData(beanList);
        } else {
            mAdapter.addMoreData(beanList);
        }
    }

    @Override
    public void showPreOrderStockCheckData(PreOrderStockCheckBean bean, String printData) {
        // A null bean, or one without a pre-order id, counts as a failed check: an error sound
        // plays, then the list reloads from page 1.
        if(bean == null || TextUtils.isEmpty(bean.getPreOrderId())) {
            mSound.playSoundError();
            refresh();
        } else {

            mSound.playSoundSuccess();
            // The input is cleared only on success, so a failed bar number stays visible for
            // correction.
            mPreOrderBarNoEt.setText("");

            if(mPrintCbx.isChecked()) {
                //打印
                new PrintManager().printPreOrder(printData);
            }

            //刷新 从列表中删除并增加到第一条
            String preOrderId = bean.getPreOrderId();
            // The adapter's list is edited and passed back: the first row with the same id is
            // removed and the bean is inserted at position 0. For example, [A, B, C] with B
            // scanned becomes [B, A, C], while an id not in the list, X, gives [X, A, B, C].
            List<PreOrderStockCheckBean> beanList = mAdapter.getData();
            for (int i = 0; i < beanList.size(); i++) {
                if (preOrderId.equals(beanList.get(i).getPreOrderId())) {
                    beanList.remove(i);
                    break;
                }
            }
            beanList.add(0, bean);
            mAdapter.setData(beanList);

        }

    }
    @Override
    public BaseParam getParam() {
        if (mParam == null) {
            mParam = new BaseParam();
        }
        // The page number is read at call time, so raising mPageNum before selectCheckList asks
        // for the next page. The page size is fixed at 100.
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(100);
        return mParam;
    }

    @Override
    public void refresh() {
        // Both counters reset before the request, so the result replaces the rows and counting
        // starts over.
        mPageNum = 1;
        mTotalLocal = 0;
        mPresenter.selectCheckList();
    }

    @Override
    public void endRefresh() {
        // The page number tells which indicator is running: page 1 came from a refresh, and higher
        // pages came from load-more.
        if (mPageNum == 1) {
            mRl.endRefreshing();
        } else {
            mRl.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            refresh();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRl.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Returning true keeps the load-more indicator running until endRefresh. Every path
            // that returns false sends no request.
            if (mTotalLocal < mTotal) {
                mPageNum++;
                mPresenter.selectCheckList();
                return true;
            } else {
                ToastUtil.showToast("没有更多了");
            }
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1001 is used. The scanned text fills the input and
        // is checked right away, just as the button does.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String scanResult = bundle.getString("SCAN_RESULT_DATA");
                mPreOrderBarNoEt.setText(scanResult);
                mPresenter.checkScanPreOrderBarNo(scanResult);
            }
        }
    }


    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive in quick succession are dropped by the same fast-click guard
            // the buttons use.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The result is read from the shared ScanManager, not from the broadcast intent.
            String scanResult = mScanManager.getScanResult();
            mPreOrderBarNoEt.setText(scanResult);
            mPresenter.checkScanPreOrderBarNo(scanResult);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning is active only while the screen is in the foreground; endScan in onPause
        // balances this call.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

}
