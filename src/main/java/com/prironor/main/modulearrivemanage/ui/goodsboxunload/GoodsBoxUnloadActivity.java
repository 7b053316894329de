/*
 * Runs the goods-box unloading screen for one voyage: it lists the boxes awaiting sign-off, shows
 * their totals and sends unload requests through GoodsBoxUnloadPresenter. A box is unloaded in one
 * of two ways: by a scan, from the hardware scanner broadcast or the camera scan screen, or by
 * checking rows and pressing the sign button. Both paths set isScan and the related fields first
 * and then call arrivedPackage, which reads them back through getGoodsboxUnloadParam and the
 * item-list getters. A successful unload reloads the list. Pull-down refresh and load-more share
 * mPageNum, which decides whether a response replaces or extends the adapter data.
 */
package com.prironor.main.modulearrivemanage.ui.goodsboxunload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.media.TTSUtil;
import com.prironor.main.core.util.media.VibratorUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.adapter.GoodsboxAdapter;
import com.prironor.main.modulearrivemanage.entity.bean.GoodsboxBean;
import com.prironor.main.modulearrivemanage.entity.param.GoodsboxUnloadParam;
import com.prironor.main.modulebase.ArouterUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = ArouterUtil.TMS_ARRIVE_VOYAGE_GOODS_BOX_UNLOAD)
public class GoodsBoxUnloadActivity extends BaseActivity<GoodsBoxUnloadPresenter> implements GoodsBoxUnloadContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private ScanManager mScanManager;
    private String mVoyageId;
    private ImageView mScanIv;
    private EditText mOrderBarNoEt;
    private TextView mArriveCountTv, mArriveQtyTv, mTotalOrderCountTv;
    private Button mArriveSignBtn;

    private GoodsboxAdapter mAdapter;
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private int mPageNum = 1;
    private int mTotal = 0;//服务端返回的总条数
    private int mTotalLocal = 0;//本地实际长度

    /**
     * 1 when the current unload comes from a scanned package number, 0 when it comes from checked
     * rows; getGoodsboxUnloadParam reads it.
     */
    private int isScan;
    /**
     * The last scanned package number, sent as the single entry of getScanGoodsboxItemList.
     */
    private String mScanPackageNo;

    /**
     * Fires when the hardware scanner finishes and is handed to the presenter in initPresenter.
     * Each scan starts an unload straight away, and isFastClick drops rapid repeats.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(ViewUtil.isFastClick()){return;}
            String packageNo = mScanManager.getScanResult();
            startArrivedPackage(packageNo);
        }
    };


    @Override
    protected void initPresenter() {
        // The same ScanManager goes to the presenter and is read by the receiver above, so both
        // work with one scanner.
        mScanManager = new ScanManager();
        mPresenter = new GoodsBoxUnloadPresenter(this,mScanManager,mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.arrive_voyage_activity_goodsbox_unload;
    }

    @Override
    protected void initView() {
        setToolbarTitle("货箱卸车");

        initViewLayout();
        mRecyclerView.addItemDecoration(new MyDividerDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.base_divider_color_gray));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRefreshLayout.setDelegate(this);

        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new GoodsboxAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        // The first load runs as soon as the views exist, with mPageNum still 1, so the response
        // replaces the list.
        getData();
    }

    private void getData() {
        mPresenter.selectPackageForSign(mVoyageId);
    }

    /**
     * Earlier checks are cleared and the field shows the scanned number. isScan and mScanPackageNo
     * must be set before arrivedPackage, because the presenter reads them back at once through the
     * view getters.
     */
    private void startArrivedPackage(String packageNo){
        mAdapter.clearAllSelect();
        clearOrderBarNoEt();
        mOrderBarNoEt.setText(packageNo);
        isScan = 1;
        mScanPackageNo = packageNo;
        mPresenter.arrivedPackage();
    }

    private void initViewLayout() {
        mScanIv = findViewById(R.id.goodsbox_arriveSign_scan_iv);
        mOrderBarNoEt = findViewById(R.id.goodsbox_arriveSign_orderBarNo_et);
        mArriveCountTv = findViewById(R.id.goodsbox_arriveSign_arriveCount_tv);
        mArriveQtyTv = findViewById(R.id.goodsbox_arriveSign_arriveQty_tv);
        mTotalOrderCountTv = findViewById(R.id.goodsbox_arriveSign_signCount_tv);
        mArriveSignBtn = findViewById(R.id.goodsbox_arriveSign_btn);
        mRefreshLayout = findViewById(R.id.goodsbox_arriveSign_refreshLayout);
        mRecyclerView = findViewById(R.id.goodsbox_arriveSign_rv);
    }

    @Override
    protected void initEvent() {
        mScanIv.setOnClickListener((v) -> {
            if(ViewUtil.isFastClick()){return;}
            // Request code 1001 is matched in onActivityResult.
            startActivityForResult(new Intent(getBaseContext(), ScanActivity.class), 1001);
        });
        mArriveSignBtn.setOnClickListener((v) -> {
            if(ViewUtil.isFastClick()){return;}
            // Setting 0 makes the presenter send the checked rows instead of the last scanned
            // number.
            isScan = 0;
            mPresenter.arrivedPackage();
        });
        mAdapter.setOnItemChildCheckedChangeListener((parent, subView, position, isChecked) -> {
            if (subView.getId() == R.id.item_arrive_sign_select_cbx) {
                // Checking or unchecking a row clears the scan field. The flag is stored on the
                // bean in the adapter, where getSelectGoodsboxItemList finds it.
                mOrderBarNoEt.setText("");
                mAdapter.getData().get(position).setSelect(isChecked);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // startScan here is paired with endScan in onPause, so scanner handling follows the
        // screen's resume and pause.
        this.mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mPresenter.endScan();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting both counters makes the next response replace the list and restart the
        // loaded-row count.
        mPageNum = 1;
        mTotalLocal = 0;//重置本地加载长度
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // More is requested only while fewer rows are loaded than the server total. Returning
        // false tells the layout that no load-more is under way.
        if(mTotalLocal<mTotal) {
            mPageNum ++;
            getData();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        // Page 1 means the request came from the first load or a pull-down, so that indicator is
        // ended; otherwise the load-more footer is ended.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public GoodsboxUnloadParam getGoodsboxUnloadParam() {
        GoodsboxUnloadParam param = new GoodsboxUnloadParam();
        param.setIsScan(isScan);
        param.setVoyageId(mVoyageId);
        return param;
    }

    @Override
    public void showGoodsboxList(List<GoodsboxBean> rows,int total) {
        // mTotal always takes the total; a zero total leaves the local count unchanged. With a
        // total of 25 and pages of 10, the local count goes 10, 20, 25, and load-more then stops.
        mTotal = total;
        if (total != 0) {
            mTotalLocal += rows.size();
        }
        // Page 1 replaces the adapter data, and later pages append to it.
        if (mPageNum == 1) {
            mAdapter.setData(rows);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(rows);
            mRefreshLayout.endLoadingMore();
        }
        // Checks are cleared after every load, and the totals are recomputed over all rows now in
        // the adapter, not only the new page.
        mAdapter.clearAllSelect();//取消勾选
        setResult(mAdapter.getData());
    }

    @Override
    public List<GoodsboxBean> getSelectGoodsboxItemList() {
        // Returns a new list of the checked beans in adapter order. It is empty, never null, when
        // nothing is checked.
        List<GoodsboxBean> goodsboxBeans = new ArrayList<>();
        if(mAdapter.getData().size()==0)return goodsboxBeans;
        for (GoodsboxBean bean:mAdapter.getData()){
            if (bean.isSelect()){
                goodsboxBeans.add(bean);
            }
        }
        return goodsboxBeans;
    }

    @Override
    public List<GoodsboxUnloadParam.PackageNoBean> getScanGoodsboxItemList() {
        List<GoodsboxUnloadParam.PackageNoBean> goodsboxUnloadParams = new ArrayList<>();

        GoodsboxUnloadParam goodsboxUnloadParam = new GoodsboxUnloadParam();
        // PackageNoBean is an inner class, so a throwaway GoodsboxUnloadParam serves as its
        // enclosing instance. The list always holds exactly one entry, the last scanned number.
        GoodsboxUnloadParam.PackageNoBean packageNoBean = goodsboxUnloadParam.new PackageNoBean();
        packageNoBean.setPackageNo(mScanPackageNo);
        goodsboxUnloadParams.add(packageNoBean);
        return goodsboxUnloadParams;
    }

    @Override
    public void playErrorSound() {
        Sound sound = new Sound(getContext());
        sound.playSoundError();
        VibratorUtil.Vibrate(GoodsBoxUnloadActivity.this, 1000);  //震动1秒
    }

    @Override
    public void playSuccess(String mode) {
        // An unknown mode keeps voice mode 0, the same as "success". Only "series" also vibrates,
        // for two seconds. A null mode throws NullPointerException at the switch.
        int voiceMode = 0;
        switch (mode) {
            case "success":
                voiceMode = 0;
                break;
            case "series":
                voiceMode = 4;
                VibratorUtil.Vibrate(GoodsBoxUnloadActivity.this, 2000);  //震动2秒
                break;
            case "more":
                voiceMode = 2;
                break;
        }
        Sound sound = new Sound(getContext());
        sound.playSoundSuccess(voiceMode);
    }

    @Override
    public void clearOrderBarNoEt() {
        mOrderBarNoEt.setText("");
    }

    @Override
    public void unloadSucess() {
        // Reloads the list, which also refreshes the totals through showGoodsboxList.
        getData();
    }

    /**
     * Shows the row count and the sums of totalQty and orderCount over the given rows. For
     * example, two rows with quantities 3 and 5 and order counts 1 and 2 show 2, 8 and 3.
     */
    private void setResult(List<GoodsboxBean> result) {
        int totalQty = 0;
        int orderCount = 0;
        for (int i = 0; i < result.size(); i++) {
            totalQty += result.get(i).getTotalQty();
            orderCount += result.get(i).getOrderCount();
        }

        mArriveCountTv.setText(String.valueOf(result.size()));
        mArriveQtyTv.setText(String.valueOf(totalQty));
        mTotalOrderCountTv.setText(String.valueOf(orderCount));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan-screen result is handled. The number comes from the
        // "SCAN_RESULT_DATA" extra and takes the same path as a hardware scan.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String packageNo = bundle.getString("SCAN_RESULT_DATA");
                startArrivedPackage(packageNo);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees each key press first. A true result consumes the key; otherwise the
        // default handling runs.
        boolean result = mPresenter.onKeyDown(keyCode, event);
        if (result) {
            return result;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.clear();
        }
        if (mPresenter != null) {
            mPresenter = null;
        }
        TTSUtil.clear();
    }
}
