/*
 * Runs one stock-check session. It lists the session's orders in a paged pull-to-refresh list,
 * takes an order barcode (typed, camera-scanned, hardware-scanned or after a photo) and submits it
 * through the presenter, and shows running totals. The presenter reads the input back through
 * getStockScanParam and getStockOrderList, and drives the screen through showStockOrderList,
 * clearOrderBarNo, refreshStockOrderList, endRefreshing and checkFinish. Shared state is the
 * isScan flag, the photo URL and the three paging counters. The launching intent must carry a
 * StockCheckBean under its class name, because initView reads it straight away.
 */
package com.prironor.main.modulestock.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.adapter.StockCheckScanAdapter;
import com.prironor.main.modulestock.contract.StockCheckScanContract;
import com.prironor.main.modulestock.entity.StockCheckBean;
import com.prironor.main.modulestock.entity.StockOrderBarNoBean;
import com.prironor.main.modulestock.entity.StockOrderBean;
import com.prironor.main.modulestock.entity.param.StockCheckScanParam;
import com.prironor.main.modulestock.presenter.StockCheckScanPresenter;

import java.util.List;

public class StockCheckScanActivity extends BaseActivity<StockCheckScanPresenter> implements StockCheckScanContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private EditText mOrderBarNoEt;
    private ImageView mScanIv;
    private Button mStockBtn;
    private BGARefreshLayout mStockOrderListRefreshLayout;
    private TextView mStockCountTv;
    private TextView mRealCountTv;
    private TextView mStockQtyTv;
    private TextView mRealQtyTv;
    private Button mFinishBtn;
    /**
     * Session passed in by the caller; its stock id keys every list request, every scan submission
     * and the finish call.
     */
    private StockCheckBean mStockCheckIntent;
    private StockCheckScanAdapter mAdapter;
    private TextView mStockNoTv;
    private TextView mStockDateTv;
    /**
     * mPageNum is the page being requested, mTotal the server-reported row count and mTotalLocal
     * the rows loaded so far; load-more compares the last two.
     */
    private int mPageNum = 1;
    private int mPageSize = 100;
    private int mTotal = 0;
    private int mTotalLocal = 0;
    private ScanManager mScanManager;
    /**
     * URL returned by StockUpPhotoActivity (request 2011); sent as the scan's stockUrl and cleared
     * again by clearOrderBarNo.
     */
    private String mImageUrl;
    /**
     * 1 when the barcode came from the camera or the hardware scanner, 0 when it was submitted
     * with the search button; forwarded in every scan parameter.
     */
    private int isScan;


    @Override
    protected void initPresenter() {
        // The same ScanManager is shared with the presenter, which registers the broadcast
        // receiver with it; the receiver later reads the scanned value back from it.
        mScanManager = new ScanManager();
        mPresenter = new StockCheckScanPresenter(this,mScanManager,mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.stock_activity_stock_check_scan;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null){
            mStockCheckIntent = (StockCheckBean) bundle.getSerializable(StockCheckBean.class.getName());
        }

        setToolbarTitle("库存盘点");
        mStockNoTv = findViewById(R.id.stockCheckScan_stockNo_tv);
        mStockDateTv = findViewById(R.id.stockCheckScan_stockDate_tv);
        mOrderBarNoEt = findViewById(R.id.stockCheckScan_orderBarNo_et);
        mStockBtn = findViewById(R.id.stockCheckScan_search_iv);
        mScanIv = findViewById(R.id.stockCheckScan_scan_iv);
        mStockOrderListRefreshLayout = findViewById(R.id.stockCheckScan_stockOrderList_refreshLayout);
        mStockCountTv = findViewById(R.id.stockCheckScan_stockCount_tv);
        mRealCountTv = findViewById(R.id.stockCheckScan_scanCount_tv);
        mStockQtyTv = findViewById(R.id.stockCheckScan_stockQty_tv);
        mRealQtyTv = findViewById(R.id.stockCheckScan_scanQtv_tv);
        mFinishBtn = findViewById(R.id.stockCheckScan_finish_btn);
        RecyclerView recyclerView = findViewById(R.id.stockCheckScan_stockOrderList_rv);

        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(),10,getContext().getResources().getColor(R.color.base_bg_color_gray)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The second argument turns on the load-more footer, which
        // onBGARefreshLayoutBeginLoadingMore depends on.
        BGARefreshViewHolder bgaRefreshViewHolder = new BGANormalRefreshViewHolder(this,true);
        mStockOrderListRefreshLayout.setRefreshViewHolder(bgaRefreshViewHolder);
        bgaRefreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new StockCheckScanAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        mStockNoTv.setText(mStockCheckIntent.getStockNo());
        mStockDateTv.setText(DateUtil.formatLongDate(mStockCheckIntent.getStockDate()));
        //根据权限显示查询按钮
        mStockBtn.setVisibility(new PermissionAccess(X.app()).hasPermissionByCode("Z.01.07.02") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {
        // Manual submission path; it is the only way to submit a typed barcode from this screen,
        // and it is hidden without the permission checked in initView.
        mStockBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()){
                return;
            }
            // Cleared before the empty check, so a tap on an empty field still resets the flag.
            isScan = 0;
            if (TextUtils.isEmpty(mOrderBarNoEt.getText().toString())){
                return;
            }
            //判断是否要拍照
            if ("1".equals(new ConfigSystemAccess(getBaseContext()).query("stockScanWithNoBarcodeNo").getParamValue())) {
                Intent intent = new Intent(getContext(),StockUpPhotoActivity.class);
                intent.putExtra("orderBarNo",mOrderBarNoEt.getText().toString());
                startActivityForResult(intent,2011);
            }else{
                checkData();
            }
        });
        mScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()){
                return;
            }
            Intent intent = new Intent(this, ScanActivity.class);
            startActivityForResult(intent,1001);
        });

        mStockOrderListRefreshLayout.setDelegate(this);

        // Row clicks: the row body opens its barcode list (request 10, which fills the input field
        // but does not submit), the confirm button confirms the whole order by number and id, and
        // the photo button opens the upload screen without waiting for a result.
        mAdapter.setOnItemChildClickListener((parent,view,position)->{
            int vId = view.getId();
            StockOrderBean item = mAdapter.getItem(position);

            if (vId == R.id.item_stock_check_scan_root_layout){
                Intent intent = new Intent(getContext(),StockOrderBarNoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(StockOrderBean.class.getName(),item);
                intent.putExtras(bundle);
                startActivityForResult(intent,10);
            }else if (vId == R.id.item_stock_check_scan_manualConfirm_btn){
                mPresenter.stockByOrderId(item.getOrderNo(), item.getOrderId());
            }else if (vId == R.id.item_stock_check_scan_upPhoto_btn){
                Intent intent = new Intent(getContext(),StockUpPhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(StockOrderBean.class.getName(),item);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mFinishBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()){
                return;
            }
            // Finishing the session needs an explicit confirmation; only the positive button calls
            // the presenter.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("盘点结束提示").setMessage("请确认是否结束当前盘点?");
            builder.setPositiveButton("确定",(dialog, which) -> {
                dialog.dismiss();
                mPresenter.stockFinish(mStockCheckIntent.getStockId());
            });
            builder.setNegativeButton("取消",(dialog, which) -> {
                dialog.dismiss();
            });
            builder.create().show();
        });
    }
    /**
     * The presenter pulls its input through getStockScanParam, so isScan, mImageUrl and the input
     * text must already be set before this is called.
     */
    private void checkData(){
        mPresenter.stockCheckScan();
    }

    @Override
    public void showStockOrderList(List<StockOrderBean> stockOrderList, int total) {
        // A reported total of 0 (a scan's patched list) keeps the previous total and count. Every
        // reload sets mTotal back to 0 first, so an empty reload does not keep the old limit.
        if(total != 0){
            mTotal = total;
            mTotalLocal += stockOrderList.size();
        }

        // Page 1 and a patched list replace the list and end the pull-to-refresh (or, past page
        // 1, the load-more); later pages append and end the load-more.
        if (mPageNum == 1 || total == 0){
            mAdapter.setData(stockOrderList);
            endRefreshing();
        }else{
            mAdapter.addMoreData(stockOrderList);
            mStockOrderListRefreshLayout.endLoadingMore();
        }
        setResult(mAdapter.getData());
    }
    /**
     * Totals are recomputed over every row in the adapter, not just the latest page. For example,
     * rows (stock 5, real 0) and (stock 3, real 2) give 2 orders, 1 counted, stock qty 8 and real
     * qty 2; a row whose real qty is 0 or below adds to neither counted figure.
     */
    private void setResult(List<StockOrderBean> stockOrderBeans){
        int stockQty = 0;
        int realCount = 0;
        int realQty = 0;
        for (StockOrderBean stockOrderBean : stockOrderBeans) {
            stockQty += stockOrderBean.getStockQty();
            if (stockOrderBean.getRealQty() > 0){
                realCount++;
                realQty += stockOrderBean.getRealQty();
            }
        }

        mStockCountTv.setText(String.valueOf(stockOrderBeans.size()));
        mRealCountTv.setText(String.valueOf(realCount));
        mStockQtyTv.setText(String.valueOf(stockQty));
        mRealQtyTv.setText(String.valueOf(realQty));
    }

    @Override
    public StockCheckScanParam getStockScanParam() {
        StockCheckScanParam stockCheckScanParam = new StockCheckScanParam();
        stockCheckScanParam.setIsScan(isScan);
        stockCheckScanParam.setStockId(mStockCheckIntent.getStockId());
        // The barcode is upper-cased, so lower-case input matches as well.
        stockCheckScanParam.setOrderBarNo(mOrderBarNoEt.getText().toString().toUpperCase());
        stockCheckScanParam.setStockUrl(mImageUrl);
        return stockCheckScanParam;
    }

    @Override
    public List<StockOrderBean> getStockOrderList() {
        return mAdapter.getData();
    }

    /**
     * The photo URL is dropped together with the text, so a later submission never reuses an
     * earlier photo.
     */
    @Override
    public void clearOrderBarNo() {
        mOrderBarNoEt.setText("");
        mImageUrl = "";
    }

    /**
     * Same reset as a pull-to-refresh: the counters are cleared and page 1 is reloaded, replacing
     * the whole list.
     */
    @Override
    public void refreshStockOrderList() {
        mTotalLocal = 0;
        mTotal = 0;
        mPageNum = 1;
        requestData();
    }

    @Override
    public void checkFinish() {
        finish();
    }

    @Override
    protected void onResume() {
        // Registering here and unregistering in onPause keeps hardware scans limited to while the
        // screen is in front. The list is also reloaded on every return, including from the photo,
        // barcode-list and camera screens. onActivityResult runs before onResume, so a barcode
        // returned from those screens is submitted before this reload starts.
        super.onResume();
        //注册扫描器接收器
        mPresenter.startScan();
        mTotalLocal = 0;
        mTotal = 0;
        mPageNum =1;
        requestData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //取消注册接收器
        mPresenter.endScan();
    }

    /**
     * The page number is read when the request is made, so callers set mPageNum first.
     */
    private void requestData(){
        mPresenter.getStockOrderList(mStockCheckIntent.getStockId(), mPageNum, mPageSize);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mTotalLocal = 0;
        mTotal = 0;
        mPageNum = 1;
        requestData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //判断是否有更多
        if (mTotalLocal < mTotal){
            mPageNum = mTotalLocal / mPageSize + 1;
            requestData();
            // Page 1 (after a failed reload) replaces the list and starts no load-more state.
            return mPageNum > 1;
        }else{
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    /**
     * The presenter can call this to stop the spinner; mPageNum decides whether the refresh header
     * or the load-more footer is closed.
     */
    @Override
    public void endRefreshing() {
        if (mPageNum == 1) {
            mStockOrderListRefreshLayout.endRefreshing();
        } else {
            mStockOrderListRefreshLayout.endLoadingMore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            case 10:
                // A barcode picked in the order's barcode list is copied into the field, with null
                // turned into an empty string; nothing is submitted until the user acts.
                if (resultCode == Activity.RESULT_OK){
                    Bundle datas = data.getExtras();
                    if (datas != null){
                        String result = datas.getString(StockOrderBarNoBean.class.getName());
                        if (result == null){
                            result = "";
                        }
                        mOrderBarNoEt.setText(result);
                    }
                }
                break;
            case 2011:
                // isScan is left as the search button set it (0), so a photo-backed submission
                // counts as manual entry.
                if (resultCode == Activity.RESULT_OK){
                    Bundle dataSuccess = data.getExtras();
                    if (dataSuccess != null){
                        mImageUrl = dataSuccess.getString("stockScanWithNoBarcodeNo");
                        checkData();
                    }
                }
                break;
            case 1001:
                // A camera result is treated like a hardware scan: the flag is set, the field
                // filled and the barcode submitted at once.
                if(resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String result = bundle.getString("SCAN_RESULT_DATA");
                        isScan =1;
                        mOrderBarNoEt.setText(result);
                        checkData();
                    }
                }
                break;
                default: break;
        }
    }
    /**
     * Fires when the hardware scanner finishes; the result is taken from the shared ScanManager
     * rather than from the broadcast intent.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isScan = 1;
            mOrderBarNoEt.setText(mScanManager.getScanResult());
            checkData();
        }
    };
    /**
     * The presenter gets first chance at key events, for example from the scanner; returning true
     * consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = mPresenter.onKeyDown(keyCode, event);
        if (result){
            return result;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the activity itself, which is what the dialogs and intents in this screen are built
     * with.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
