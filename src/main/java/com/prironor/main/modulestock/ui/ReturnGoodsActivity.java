/*
 * Records returned goods by order number and shows the returned-goods list. An order number comes
 * in one of three ways: a hardware-scanner broadcast, the camera scanner's activity result, or
 * typing it and pressing confirm. Each route calls the presenter's addOrderRollback with a scan
 * flag and the isCanScan gate. countDownTime, the sound methods and showData implement the
 * contract's View side. Tapping a row marks it selected and opens a dialog; the type picked there
 * goes to updateOrderRollbackDutyType, and dismissing the dialog clears the mark.
 */
package com.prironor.main.modulestock.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.adapter.ReturnGoodsAdapter;
import com.prironor.main.modulestock.contract.ReturnGoodsContract;
import com.prironor.main.modulestock.dialog.SelectDutyTypeDialog;
import com.prironor.main.modulestock.entity.ReturnGoodsBean;
import com.prironor.main.modulestock.presenter.ReturnGoodsPresenter;

import java.util.List;

/**
 * 功能：回流货扫描
 */
@Route(path = ArouterUtil.RETURN_GOODS)
public class ReturnGoodsActivity extends BaseActivity<ReturnGoodsPresenter>
        implements ReturnGoodsContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private ImageView mScanIv;
    private EditText mOrderNoEt;
    private Button mConfirmBtn;
    private TextView mABNumTv, mBANumTitleTv;
    private Sound mSound;
    private ScanManager mScanManager;
    private ReturnGoodsAdapter mAdapter;
    private BGARefreshLayout mRefreshLayout;
    /**
     * Scan flag sent with each order: 1 when the number came from a scanner (broadcast or camera)
     * and 0 when typed and confirmed. It is passed as the string "1" or "0".
     */
    private int isScan;
    /**
     * Gate passed to the presenter with every order. countDownTime sets it to false for scanTime
     * milliseconds, then back to true.
     */
    private boolean isCanScan = true;
    /**
     * Length of the countDownTime lockout in milliseconds.
     */
    private int scanTime = 2000;
    private SelectDutyTypeDialog dialog;

    @Override
    protected void initPresenter() {
        mSound = new Sound(this);
        mScanManager = new ScanManager();
        // The receiver is handed to the presenter here. As a field initializer,
        // mScanFinishReceiver is already assigned when the object is built, before initPresenter
        // runs.
        mPresenter = new ReturnGoodsPresenter(this, mScanManager, mScanFinishReceiver);
        dialog = new SelectDutyTypeDialog(this);
    }

    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isScan = 1;
            // The scanned code is written to the field first and then read back trimmed. The
            // presenter gets the text the user sees, minus leading and trailing spaces.
            mOrderNoEt.setText(mScanManager.getScanResult());
            mPresenter.addOrderRollback(mOrderNoEt.getText().toString().trim(), String.valueOf(isScan), isCanScan);
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_return_goods;
    }

    @Override
    protected void initView() {
        setToolbarTitle("回流货扫描");
        mScanIv = findViewById(R.id.return_goods_scan_iv);
        mOrderNoEt = findViewById(R.id.return_goods_orderNo_et);
        mConfirmBtn = findViewById(R.id.return_goods_confirm_btn);
        mABNumTv = findViewById(R.id.return_goods_ABNum_tv);
        mBANumTitleTv = findViewById(R.id.return_goods_ABNum_title_tv);

        RecyclerView recyclerView = findViewById(R.id.return_goods_rv);
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 2,
                getContext().getResources().getColor(R.color.base_bg_color_gray)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRefreshLayout = findViewById(R.id.return_goods_refreshLayout);
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new ReturnGoodsAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        // Loads the list once at start. This runs after the adapter is attached, so showData has a
        // place to put the result.
        mPresenter.selectOrderRollbackStatistics();
    }

    @Override
    protected void initEvent() {
        mScanIv.setOnClickListener(view -> {
            // A tap that ViewUtil.isFastClick flags is ignored, so repeated taps do not stack
            // camera screens.
            if (ViewUtil.isFastClick()){
                return;
            }
            // Request code 1001 is the one matched in onActivityResult.
            startActivityForResult(new Intent(getBaseContext(), ScanActivity.class), 1001);
        });
        mConfirmBtn.setOnClickListener(view -> {
            String orderNo = mOrderNoEt.getText().toString().trim();
            isScan = 0;
            mPresenter.addOrderRollback(orderNo, String.valueOf(isScan), isCanScan);
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // selectPosition keeps the row so that the dialog's dismiss callback can clear its
            // mark later.
            selectPosition = position;
            mAdapter.getData().get(position).setSelect(true);
            mAdapter.notifyItemChanged(position);
            dialog.show(mAdapter.getItem(selectPosition).getOrderBarNo());
        });

        dialog.setOnDialogQueryClickListener(new SelectDutyTypeDialog.onDialogQueryClickListener() {
            @Override
            public void queryClick(String type, String orderNo) {
                mPresenter.updateOrderRollbackDutyType(orderNo, type);
            }

            @Override
            public void dismiss() {
                // The size check skips the reset when the list now holds fewer rows than the
                // remembered position, for example after a reload. This keeps the get within
                // range.
                if (mAdapter.getData().size() > selectPosition){
                    mAdapter.getData().get(selectPosition).setSelect(false);
                    mAdapter.notifyItemChanged(selectPosition);
                }
            }
        });
    }

    @Override
    public void showData(List<ReturnGoodsBean> data) {
        // A null or empty result clears the adapter instead of keeping old rows. In both cases the
        // pull-to-refresh spinner is stopped.
        if (data != null  && data.size() > 0) {
            mAdapter.setData(data);
        }else{
            mAdapter.clear();
        }
        mRefreshLayout.endRefreshing();
    }


    @Override
    public void countDownTime() {
        isCanScan = false;
        // Each call posts its own reset. If a second call comes within 2000 ms, the first reset is
        // still pending, so the gate reopens 2000 ms after the first call, not the last.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isCanScan = true;
            }
        }, scanTime);
    }

    @Override
    public void playErrorSound() {
        mSound.playSoundError();
    }

    @Override
    public void playSuccess() {
        mSound.playSoundSuccess();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request 1001 is handled; a cancelled camera scan changes
        // nothing.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String str = bundle.getString("SCAN_RESULT_DATA");
                isScan = 1;
                // Unlike the broadcast path, this string goes to the presenter without trimming.
                mOrderNoEt.setText(str);
                mPresenter.addOrderRollback(str, String.valueOf(isScan), isCanScan);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // startScan here is paired with endScan in onPause, so the hardware scanner is started
        // only while the screen is in front.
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
        if (mSound != null) {
            mSound = null;
        }
    }

    private int mPageNum = 1;
    private int mTotal = 0;
    private int mTotalLocal = 0;
    private int selectPosition = 0;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network, the spinner is stopped at once and a toast is shown; the presenter is
        // not called.
        if (NetworkUtil.isNetworkAvailable(this)) {
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.selectOrderRollbackStatistics();
        } else {
            ToastUtil.showToast("网络不可用");
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A further page is requested only while fewer rows are counted than the total. The method
        // returns false in both branches.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.selectOrderRollbackStatistics();
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

}
