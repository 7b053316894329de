/*
 * Screen for working through the items of one selected voyage. It shows them as a paged list,
 * takes bar numbers from a hardware scan broadcast, the camera scan screen, the text field or the
 * bar-code detail screen, and asks the presenter to load or unload them depending on the switch.
 * The activity is the presenter's View: the presenter reads request data back through
 * getVoyageLoadingParam, getOrderAndPackageForLoadParam and getSelectLoadingItemList, and pushes
 * results through showVoyageLoadingItemList, remove and the sound methods. The fields isScan,
 * loadByScan, mOrderBarNos, upPhotoUrl and mPageNum are shared between these paths and must be set
 * before the presenter is called. Unless the photo-skip permission is granted, a button load first
 * takes a photo, compresses and uploads it, and only then loads with the uploaded URL.
 */
package com.prironor.main.modulevoyageload.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kyleduo.switchbutton.SwitchButton;
import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.media.VibratorUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.DetailType;
import com.prironor.main.modulebase.previewpic.CameraUtil;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.adapter.VoyageLoadingAdapter;
import com.prironor.main.modulevoyageload.adapter.VoyageLoadingDialogAdapter;
import com.prironor.main.modulevoyageload.contract.VoyageLoadingContract;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;
import com.prironor.main.modulevoyageload.entity.bean.TotalInfoBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;
import com.prironor.main.modulevoyageload.entity.param.OrderAndPackageForLoadParam;
import com.prironor.main.modulevoyageload.entity.param.SelectVoyageByConditions;
import com.prironor.main.modulevoyageload.entity.param.VoyageLoadingParam;
import com.prironor.main.modulevoyageload.presenter.VoyageLoadingPresenter;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class VoyageLoadingActivity extends BaseActivity<VoyageLoadingPresenter> implements VoyageLoadingContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Holds the item rows; selections, totals and the presenter's item queries are all read from
     * this adapter's data.
     */
    private VoyageLoadingAdapter mAdapter;
    private RecyclerView recyclerView;

    private BaseDialog mDialogVoyage;
    private View mDialogVoyageView;
    private VoyageLoadingDialogAdapter mDialogVoyageAdapter;
    private BGARefreshLayout mVoyageLoadItemRefreshLayout;

    private TextView mVoyageTv;
    private ImageView mScanIv;
    private EditText mOrderBarNoEt;
    private Button mLoadBtn;
    private Button mConfirmVoyageBtn;
    private CheckBox mSelectAllCbx;
    private SwitchButton mUnLoadSb;
    private TextView mStockCountTv;
    private TextView mStockQtyTv;
    private TextView mLoadedCountTv;
    private TextView mLoadedQtyTv;
    private TextView mTotalQtyTv;
    private TextView mLoadedAmountFreightTv;
    private TextView mLoadedKgsTv;
    private TextView mLoadedCbmTv;
    //扫描控件

    private ScanManager mScanManager;
    private Sound mSound;

    /**
     * 1-based page sent with each list request; page 1 replaces the adapter data, any other page
     * appends to it.
     */
    private int mPageNum = 1;
    /**
     * Total row count reported by the presenter; load-more compares it with mTotalLocal, the
     * number of rows the adapter holds.
     */
    private int mTotal = 0;
    private int mTotalLocal = 0;
    //部门
    private String dlvrDeptNo = "";

    /**
     * Read from system config in initView; a blank config value keeps these defaults of 0 and 20.
     */
    private int mScanMinCount = 0;
    private int mScanDividendCount = 20;

    /**
     * A new dialog is built on each showHint call and stored here.
     */
    private Dialog mDialog = null;

    /**
     * Current voyage; its voyageId goes into every load, list and item-action request, so it must
     * be set before any of those run.
     */
    private VoyageLoadBean mVoyageSelect;
    private String mDiscDeptNameIntent;  //界面带过来的网点名称
    private TotalInfoBean mTotalInfoBean;
    /**
     * Sent as the data type of each load request; it is assigned only here.
     */
    private String mDetailType = DetailType.ORDER_NO.toString();

    /**
     * When true, clearOrderBarNoEt also empties the bar-number field; scans and whole-order
     * confirmation set it true, button loads and detail-screen returns set it false.
     */
    private boolean loadByScan = false;
    /**
     * Copied into the load request: 1 for hardware or camera scans, 0 for button and
     * manual-confirm loads.
     */
    private int isScan;

    /**
     * Set when the load button starts the camera, read and then cleared when the camera result
     * arrives.
     */
    private MediaStoreCompat mPhotoCompat;
    /**
     * True when the permission to load without a photo is granted; the load button then loads
     * directly.
     */
    private boolean unUpPhoto;
    public static final int SIGN_CAMERA = 402;
    private int selectQty = 0;
    private int itemQty = 0;

    /**
     * URL of the uploaded load photo; cleared by clearOrderBarNoEt and playErrorSound so it does
     * not ride along with a later load.
     */
    public String upPhotoUrl = "";
    /**
     * Parsed in initView from the manualConfirmationQty system config entry.
     */
    private int manualConfirmItemQty;

    /**
     * Bar numbers returned by the detail screen; sent with the load request and reset to null by
     * clearOrderBarNoEt.
     */
    private String[] mOrderBarNos;
    /**
     * 扫描广播接收
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        // Receives hardware scan results; it is handed to the presenter together with mScanManager
        // in initPresenter.
        @Override
        public void onReceive(Context context, Intent intent) {
            // The fast-click guard also drops scans that arrive too soon after the previous one.
            if (ViewUtil.isFastClick()) return;
            isScan = 1;
            // Resets the photo URL and bar list so a scan load carries neither; the field text
            // itself is overwritten in loadingByScan anyway.
            clearOrderBarNoEt();
            String orderBarNo = mScanManager.getScanResult();
            loadingByScan(orderBarNo);
        }
    };

    /**
     * The code is written into the field because getVoyageLoadingParam reads the bar number from
     * there; scans never go through the photo step.
     */
    private void loadingByScan(String orderBarNo) {
        mOrderBarNoEt.setText(orderBarNo);
        loadByScan = true;
        // Switch unchecked means loading, checked means unloading.
        if (!mUnLoadSb.isChecked()) {
            loadingCar();
        } else {
            mPresenter.unloadOrderByScan();
        }
    }

    @Override
    protected void initPresenter() {
        // 注册扫描接收广播
        mScanManager = new ScanManager();
        // The scan manager must exist before the presenter, which receives it along with the
        // receiver; scanning starts only after both are in place.
        mPresenter = new VoyageLoadingPresenter(this, mScanManager, mScanFinishReceiver);
        mSound = new Sound(X.app());
        mPresenter.startScan();
    }

    @Override
    protected int initLayout() {
        return R.layout.voyage_load_activity_voyage_loading;
    }

    @Override
    protected void initView() {
        // Replaced in initView by a route-specific title when a voyage was passed in.
        setToolbarTitle("装车扫描");
        initViewLayout();
        recyclerView = findViewById(R.id.voyageLoading_voyageLoadItem_rv);
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.base_divider_color_gray));

        mVoyageLoadItemRefreshLayout = findViewById(R.id.voyageLoading_voyageLoadItem_refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mVoyageLoadItemRefreshLayout.setDelegate(this);

        // The true argument enables the load-more footer, which drives
        // onBGARefreshLayoutBeginLoadingMore.
        BGARefreshViewHolder bgaRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mVoyageLoadItemRefreshLayout.setRefreshViewHolder(bgaRefreshViewHolder);
        //可选主题，此为默认风格

        bgaRefreshViewHolder.setLoadingMoreText("加载中....");

        // 数据加载
        mAdapter = new VoyageLoadingAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);

        // 活动参数
        Bundle extras = getIntent().getExtras();
        // Both extras are keyed by class names; the place name is later used to filter the voyage
        // list request.
        mDiscDeptNameIntent = extras.getString(SelectVoyageByConditions.class.getName());
        mVoyageSelect = (VoyageLoadBean) extras.getSerializable(VoyageLoadBean.class.getName());
        if (mVoyageSelect != null) {
            //部门
            if (!TextUtils.isEmpty(mVoyageSelect.getDlvrDeptNo())) {
                dlvrDeptNo = mVoyageSelect.getDlvrDeptNo();
            }

            // Besides filling the voyage text, this sets mVoyageSelect again and starts the first
            // list request.
            setViewVoyage(mVoyageSelect);
            String toolbarTitle = mVoyageSelect.getLoadPlaceName() + "-" + mVoyageSelect.getDiscPlaceName();
            setToolbarTitle(toolbarTitle + "  装车扫描");
        }

//        权限判断
        PermissionAccess access = new PermissionAccess(this);
        // Each permission code decides whether one control is shown: select-all here, the load
        // button below.
        if (access.hasPermissionByCode("Z.01.02.07")) {
            mSelectAllCbx.setVisibility(View.VISIBLE);
        } else {
            mSelectAllCbx.setVisibility(View.GONE);
        }

        if (access.hasPermissionByCode("Z.01.02.02")) {
            mLoadBtn.setVisibility(View.VISIBLE);
        } else {
            mLoadBtn.setVisibility(View.GONE);
        }

        unUpPhoto = access.hasPermissionByCode("Z.01.02.17");
        //人工确认件数
        manualConfirmItemQty = Integer.parseInt(CommonUtil.judgmentCostValue(new ConfigSystemAccess(X.app()).query("manualConfirmationQty").getParamValue1()));

        // A blank value keeps the default; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        String mScanMinCountStr = new ConfigSystemAccess(X.app()).query("labelScanMinCount").getParamValue();
        if (!TextUtils.isEmpty(mScanMinCountStr)) {
            mScanMinCount = Integer.valueOf(mScanMinCountStr);
        }

        String mScanDividendCountStr = new ConfigSystemAccess(X.app()).query("labelScanWarCount").getParamValue();
        if (!TextUtils.isEmpty(mScanDividendCountStr)) {
            mScanDividendCount = Integer.valueOf(mScanDividendCountStr);
        }
    }

    private void initViewLayout() {
        mVoyageTv = findViewById(R.id.voyageLoading_voyage_tv);
        mUnLoadSb = findViewById(R.id.voyageLoading_load_status_sbt);
        mScanIv = findViewById(R.id.voyageLoading_scan_iv);
        mOrderBarNoEt = findViewById(R.id.voyageLoading_orderBarNo_et);
        mLoadBtn = findViewById(R.id.voyageLoading_load_btn);
        mSelectAllCbx = findViewById(R.id.voyageLoading_selectAll_cbx);

        mStockCountTv = findViewById(R.id.voyageLoading_stockCount_tv);
        mStockQtyTv = findViewById(R.id.voyageLoading_stockQty_tv);
        mLoadedCountTv = findViewById(R.id.voyageLoading_loadedCount_tv);
        mLoadedQtyTv = findViewById(R.id.voyageLoading_loadedQty_tv);
        mTotalQtyTv = findViewById(R.id.voyageLoading_totalQty_tv);
        mLoadedAmountFreightTv = findViewById(R.id.voyageLoading_loadedAmountFreight_tv);
        mLoadedKgsTv = findViewById(R.id.voyageLoading_loadedKgs_tv);
        mLoadedCbmTv = findViewById(R.id.voyageLoading_loadedCbm_tv);

        mConfirmVoyageBtn = findViewById(R.id.voyageLoading_confirmVoyage_btn);
    }

    @Override
    protected void initEvent() {
        // Asks for the voyage list; the reply comes back through setViewVoyage(List), which either
        // picks the only voyage or opens the choice dialog.
        mVoyageTv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            mPresenter.getVoyageLoadList(mDiscDeptNameIntent);
        });

        // Only labels and colours change here; the switch state itself is read at each load or
        // scan to choose between loading and unloading.
        mUnLoadSb.setOnCheckedChangeListener((button, isChecked) -> {
            mUnLoadSb.setText(isChecked ? "卸" : "装");
            mUnLoadSb.setTextColor(getContext().getResources().getColor(
                    (isChecked) ?
                            R.color.base_scroll_lift_color_red :
                            R.color.base_scroll_lift_color_blue
            ));

            mLoadBtn.setText(isChecked ? "卸载" : "装车");
            mLoadBtn.setTextColor(getContext().getResources().getColor(
                    (isChecked) ?
                            R.color.base_scroll_lift_color_red :
                            R.color.base_scroll_lift_color_blue
            ));
        });

        // The camera scan result comes back to onActivityResult under request code 1001.
        mScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            Intent intent = new Intent(this, ScanActivity.class);
            startActivityForResult(intent, 1001);
        });

        // Empties the bar-number field so the selection alone is the input for the next load.
        mSelectAllCbx.setOnCheckedChangeListener((button, isChecked) -> {
            mOrderBarNoEt.setText("");
            // Only rows with stock still to load can be selected: localQty 0 never selects, and
            // itemQty 5 with selectQty 5 never selects.
            for (int position = 0; position < mAdapter.getData().size(); position++) {
                VoyageLoadingItemBean item = mAdapter.getItem(position);
                // 只可选取是本地数据
                if (item.getLocalQty() > 0 && (item.getSelectQty() < item.getItemQty())) {
                    item.setSelect(isChecked);
                } else {
                    item.setSelect(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        });
        //装卸车
        mLoadBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            // Nothing happens when the field is empty and no row is selected.
            if (TextUtils.isEmpty(CommonUtil.getText(mOrderBarNoEt)) && getSelectLoadingItemList().isEmpty()) return;
            isScan = 0;
            loadByScan = false;
            if (!mUnLoadSb.isChecked()) {
                // Without the skip permission, loading waits for the photo: it continues in
                // onActivityResult under SIGN_CAMERA after the upload. Unloading never needs a
                // photo.
                if (!unUpPhoto) {
                    mPhotoCompat = CameraUtil.takePhoto(this, SIGN_CAMERA);
                } else {
                    loadingCar();
                }
            } else {
                mPresenter.unloadOrderByScan();
            }
        });

        //发车
        mConfirmVoyageBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            // The voyage is confirmed only after the user accepts the message dialog.
            DialogUtil.createMessageDialog(this,
                    "请确认是否发车", "确认", "取消", new DialogUtil.ConfirmListener() {
                        @Override
                        public void confirm() {
                            mPresenter.confirmVoyage();
                        }
                    });
        });

        // Every child action stamps the current voyageId on the row before acting on it.
        mAdapter.setOnItemChildClickListener((groupQuickAdapter, view, position) -> {
            if (position < 0) {
                return;
            }
            int id = view.getId();
            VoyageLoadingItemBean item = mAdapter.getItem(position);
            // mVoyageSelect must be non-null here, otherwise this line throws.
            item.setVoyageId(mVoyageSelect.getVoyageId());
            if (id == R.id.item_voyage_loading_unload_btn) {
                if (ViewUtil.isFastClick()) return;
                mPresenter.unloadOrderFromVoyage(item);
            } else if (id == R.id.item_voyage_loading_detail_btn) {
                if (ViewUtil.isFastClick()) return;
                //跳转条码界面
                Intent intent = new Intent(getContext(), LoadOrderBarNoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(VoyageLoadingItemBean.class.getName(), item);
                intent.putExtras(bundle);
                this.startActivityForResult(intent, 2011);

            } else if (id == R.id.item_voyage_loading_uploadException_btn) {
                if (ViewUtil.isFastClick()) return;
                // Config.orderErrorReplyMore chooses between two exception routes; both receive
                // the row's orderId and orderNo.
                if(Config.orderErrorReplyMore){
                    ARouter.getInstance()
                            .build("/orderError/OrderErrorAddActivity")
                            .withString("orderId", mAdapter.getData().get(position).getOrderId())
                            .withString("orderNo", mAdapter.getData().get(position).getOrderNo())
                            .navigation(this);
                }else {
                    ARouter.getInstance()
                            .build("/base/BaseExceptionActivity")
                            .withString("orderId", mAdapter.getData().get(position).getOrderId())
                            .withString("orderNo", mAdapter.getData().get(position).getOrderNo())
                            .navigation(this);
                }
            } else if (id == R.id.item_voyage_loading_manualConfirm_btn) {
                if (ViewUtil.isFastClick()) return;
                //先将选择的置为false
                for (VoyageLoadingItemBean bean : mAdapter.getData()) {
                    // Manual confirm loads exactly one row: all selections and the field are
                    // cleared first, then only this row is selected.
                    bean.setSelect(false);
                }
                mOrderBarNoEt.setText("");
                mAdapter.notifyDataSetChanged();
                isScan = 0;
                mAdapter.getData().get(position).setSelect(true);
                mAdapter.notifyItemChanged(position);
                loadingCar();

            }
        });

        // Row checkboxes edit the selection directly and also empty the field, as select-all does.
        mAdapter.setOnItemChildCheckedChangeListener((adapter, button, position, check) -> {
            int id = button.getId();
            if (id == R.id.item_voyage_loading_select_cbx) {
                mOrderBarNoEt.setText("");
                mAdapter.getItem(position).setSelect(check);
            }
        });
    }

    /**
     * getVoyageLoadingParam reads the field, mOrderBarNos, isScan and upPhotoUrl at whatever
     * moment it is called, so callers set them before calling this.
     */
    private void loadingCar() {
        mPresenter.loadOrderToVoyage();
    }

    /**
     * 整单确认
     */
    private void wholeOrderSure(String orderNo) {
        //将所有List<VoyageLoadingItemBean> 为同一单号数据的置位选择状态
        List<VoyageLoadingItemBean> voyageLoadingItemBeans = mAdapter.getData();
        // With an empty list this returns without loading anything.
        if (voyageLoadingItemBeans == null || voyageLoadingItemBeans.size() == 0) {
            return;
        }
        // Every row whose orderNo equals the given one is selected; other selections are left as
        // they were.
        for (int position = 0; position < voyageLoadingItemBeans.size(); position++) {
            VoyageLoadingItemBean item = voyageLoadingItemBeans.get(position);
            if (orderNo.equals(item.getOrderNo())) {
                item.setSelect(true);
            }
        }
        mAdapter.notifyDataSetChanged();
        // Setting loadByScan first makes clearOrderBarNoEt empty the field, so the load works from
        // the selected rows, with no photo URL or bar list attached.
        loadByScan = true;
        clearOrderBarNoEt();
        mPresenter.loadOrderToVoyage();
    }

    @Override
    public VoyageLoadingParam getVoyageLoadingParam() {
        // A fresh request is built from the current screen state on every call.
        VoyageLoadingParam voyageLoadingParam = new VoyageLoadingParam();
        voyageLoadingParam.setVoyageId(mVoyageSelect.getVoyageId());
        // The load type is always "2" in this request.
        voyageLoadingParam.setLoadType("2");
        voyageLoadingParam.setOrderBarNo(mOrderBarNoEt.getText().toString());
        voyageLoadingParam.setOrderBarNos(mOrderBarNos);
        voyageLoadingParam.setIsScan(isScan);
        voyageLoadingParam.setDataType(mDetailType);
        voyageLoadingParam.setLoadImgUrl(upPhotoUrl);
        return voyageLoadingParam;
    }

    @Override
    public OrderAndPackageForLoadParam getOrderAndPackageForLoadParam() {

        // Page size 100 here must match the divisor used in onBGARefreshLayoutBeginLoadingMore.
        OrderAndPackageForLoadParam voyageLoadItemParam = new OrderAndPackageForLoadParam();
        voyageLoadItemParam.setVoyageId(mVoyageSelect.getVoyageId());
        voyageLoadItemParam.setPageNum(mPageNum);
        voyageLoadItemParam.setPageSize(100);
        voyageLoadItemParam.setDiscPlaceId(mVoyageSelect.getDiscPlaceId());
        voyageLoadItemParam.setDlvrDeptNo(dlvrDeptNo);
        //订单异常类型
        voyageLoadItemParam.setVoyageErrorType(mVoyageSelect.getVoyageErrorType());
        return voyageLoadItemParam;
    }


    @Override
    public void showVoyageLoadingItemList(List<VoyageLoadingItemBean> item, TotalInfoBean totalInfoBean) {

        // A null totals object keeps the previous totals for setResult.
        if (totalInfoBean != null) {
            mTotalInfoBean = totalInfoBean;
        }
        //刷新数据
        if (mPageNum == 1) {
            // Page 1 replaces the rows and closes the pull-to-refresh; any other page appends and
            // closes load-more.
            mAdapter.setData(item);
            mVoyageLoadItemRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(item);
            mVoyageLoadItemRefreshLayout.endLoadingMore();
            // Back to page 1, so a reload or merge after a load replaces the list.
            mPageNum = 1;
        }
        // Rows now held; after two full pages this is 200, which load-more compares with mTotal.
        mTotalLocal = mAdapter.getData().size();
        // Every list reply drops all selections and unchecks select-all before the totals are
        // recomputed.
        mAdapter.clearAllSelect();
        mSelectAllCbx.setChecked(false);
        setResult(mAdapter.getData());

    }

    @Override
    public void setLoadingItemTotal(int total) {
        mTotal = total;
    }

    @Override
    public List<VoyageLoadingItemBean> getLoadingItemList() {
        return mAdapter.getData();
    }

    @Override
    public List<VoyageLoadingItemBean> getSelectLoadingItemList() {
        // Returns a new list in adapter order each time, so the caller can change it without
        // touching the adapter.
        List<VoyageLoadingItemBean> selectLoadingItemList = new ArrayList<>();
        for (VoyageLoadingItemBean item : mAdapter.getData()) {
            if (item.isSelect()) {
                selectLoadingItemList.add(item);
            }
        }
        return selectLoadingItemList;
    }

    @Override
    public void remove(VoyageLoadingItemBean item) {
        // Totals are recomputed from the remaining rows after each removal.
        mAdapter.removeItem(item);
        setResult(mAdapter.getData());
    }

    @Override
    public VoyageLoadBean getVoyageLoadBean() {
        return mVoyageSelect;
    }

    @Override
    public void playErrorSound(String msg) {
        // type ends as 1 only when msg hits the first case and equals "error_dept", and as 0 only
        // for "is_loaded"; every other message leaves a value the second switch sends to its
        // default branch.
        int type = -1;
        type = msg.hashCode();
        switch (type) {
            case 1635707420:
                if (msg.equals("error_dept")) {
                    type = 1;
                }
                break;
            case -633480006:
                if (msg.equals("is_loaded")) {
                    type = 0;
                }
                break;
            default:
                type = -1;
                break;
        }

        // Mapping: type 0 plays sound 0 with no vibration, type 1 plays sound 2 and vibrates 3000
        // ms, and anything else plays sound 0 and vibrates 1000 ms.
        int voice = 0;
        switch (type) {
            case 0://已装
                voice = 0;
                break;
            case 1:  //非本库件
                voice = 2;
                VibratorUtil.Vibrate(this, 3000);
                break;
            default://其他错误
                voice = 0;
                VibratorUtil.Vibrate(this, 1000);
                break;
        }
        mSound.playSoundError(voice);
        // Drops the uploaded photo URL after a failure.
        upPhotoUrl="";
    }

    @Override
    public void playSuccess() {
        mSound.playSoundSuccess();
    }

    @Override
    public void clearOrderBarNoEt() {
        // Typed text is kept after a button load; only scan-driven loads empty the field. The
        // photo URL and bar list are always reset.
        if (loadByScan) {
            mOrderBarNoEt.setText("");
        }
        upPhotoUrl="";
        mOrderBarNos = null;
    }

    @Override
    public void setViewVoyage(List<VoyageLoadBean> voyageLoadList) {
        // Exactly one voyage is applied directly; any other count, including zero, opens the
        // choice dialog.
        if (voyageLoadList.size() == 1) {
            setViewVoyage(voyageLoadList.get(0));
        } else {
            setDiscDialog(voyageLoadList);
        }

    }

    @Override
    public void playUnLoadSuccess() {
        mSound.playSoundUnLoad();
    }

    /**
     * Asks whether the remaining pieces of an order should all be marked: "yes" selects the whole
     * order and loads it, "no" loads the current input only. The dialog can't be dismissed without
     * choosing.
     */
    private void showHint(String orderNo) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_message, null);
        mDialog = new BaseDialog.Builder(this)
                .setWy(DensityUtils.dp2px(this, 45.0F))
                .setMargin(60, 60, 60, 60)
                .setGravity(Gravity.CENTER)
                .setFillWidth(true)
                .setContentView(view)
                .create();

        TextView txt = view.findViewById(R.id.dialogMessage_message_tv);
        Button ok = view.findViewById(R.id.dialogMessage_confirm_btn);

        Button cancel = view.findViewById(R.id.dialogMessage_cancel_btn);
        View viewLine = view.findViewById(R.id.dialogMessage_divider2);
        txt.setText("清点件数已达到最低清点件数 ，是否将剩余件数全部标记为清点？");
        ok.setText("是");
        cancel.setText("否");
        ok.setOnClickListener(v -> {
            mDialog.dismiss();
            wholeOrderSure(orderNo);
        });
        cancel.setOnClickListener(v -> {
            mDialog.dismiss();
            mPresenter.loadOrderToVoyage();

        });
        mDialog.setCancelable(false);
        mDialog.show();
    }

    private void setDiscDialog(List<VoyageLoadBean> voyageLoadList) {
        // The dialog and its adapter are built on the first call and reused; later calls only
        // replace the data and show it again.
        if (mDialogVoyageView == null) {
            mDialogVoyageView = View.inflate(this, R.layout.voyage_load_dialog_selectdept, null);
            mDialogVoyage = new BaseDialog.Builder(this)
                    .setWy(DensityUtils.dp2px(this, 45.0F))
                    .setMargin(60, 60, 60, 60)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(mDialogVoyageView)
                    .create();

            RecyclerView mDialogVoyageRv = mDialogVoyageView.findViewById(R.id.voyageLoadDialog_selectdept_rcv);
            mDialogVoyageAdapter = new VoyageLoadingDialogAdapter(mDialogVoyageRv);
            mDialogVoyageRv.setLayoutManager(new LinearLayoutManager(this));
            mDialogVoyageRv.setAdapter(mDialogVoyageAdapter);
            mDialogVoyageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.item_voyage_load_dialog_root_ll) {
                    if (ViewUtil.isFastClick()) {
                        return;
                    }
                    mDialogVoyage.dismiss();
                    List<VoyageLoadBean> voyageList = mDialogVoyageAdapter.getData();
                    // Picking a voyage replaces mVoyageSelect and reloads its item list through
                    // setViewVoyage.
                    if (voyageList != null && voyageList.size() > 0) {
                        setViewVoyage(voyageList.get(position));
                    }
                }
            });
        }

        if (mDialogVoyageAdapter == null || mDialogVoyage == null) {
            return;
        }
        mDialogVoyageAdapter.setData(voyageLoadList);
        mDialogVoyage.show();
    }

    /**
     * Counts stock from rows with localQty above 0 and loaded figures from rows with selectQty
     * above 0, so one row can count in both. Example: a row with localQty 3, selectQty 2 and
     * orderCount 1 gives stock 1/3, loaded 1/2 and a total quantity of 5.
     */
    private void setResult(List<VoyageLoadingItemBean> item) {
        int stockCount = 0;
        int stockQty = 0;
        int loadedCount = 0;
        int loadedQty = 0;
        double loadedKgs = 0;
        double loadedCbm = 0;
        double loadedAmountFreight = 0;
        for (VoyageLoadingItemBean data : item) {
            if (data.getLocalQty() > 0) {
                stockCount++;
                stockQty += data.getLocalQty();
            }
            if (data.getSelectQty() > 0) {
                loadedCount += data.getOrderCount();
                loadedQty += data.getSelectQty();
                loadedKgs += data.getItemKgs();
                loadedCbm += data.getItemCbm();
                loadedAmountFreight += data.getAmountFreight();
            }
        }
        mStockCountTv.setText(String.valueOf(stockCount));
        mStockQtyTv.setText(String.valueOf(stockQty));
        mLoadedCountTv.setText(String.valueOf(loadedCount));
        mTotalQtyTv.setText(String.valueOf(stockQty + loadedQty));
        mLoadedQtyTv.setText(String.valueOf(loadedQty));
        // When the server sent totals, freight, weight and volume come from them and the summed
        // values are discarded.
        if (mTotalInfoBean != null) {
            loadedAmountFreight = mTotalInfoBean.getTotalFreight();
            loadedKgs = mTotalInfoBean.getTotalKgs();
            loadedCbm = mTotalInfoBean.getTotalCbm();
        }
        // Freight is printed as the raw double, for example 12.5 becomes "12.5¥"; weight and
        // volume go through formatDouble2.
        mLoadedAmountFreightTv.setText(String.format("%s¥", loadedAmountFreight));
        mLoadedKgsTv.setText(String.format("%sKg", CommonUtil.formatDouble2(loadedKgs)));
        mLoadedCbmTv.setText(String.format("%sM³", CommonUtil.formatDouble2(loadedCbm)));
    }

    private void setViewVoyage(VoyageLoadBean voyage) {
        // The department label is "全部" when the value is blank, otherwise the value followed by
        // "库".
        String voyageDlvrDeptNoValue = "全部";
        if (!TextUtils.isEmpty(voyage.getDlvrDeptNoValue())) {
            voyageDlvrDeptNoValue = voyage.getDlvrDeptNoValue() + "库";
        }
        String voyageRemark = "";
        if (!TextUtils.isEmpty(voyage.getVoyageRemark())) {
            voyageRemark = voyage.getVoyageRemark();
        }
        String voyageText = String.format("%s     %s     %s  %s   %s   %s",
                voyage.getDiscPlaceName(),
                voyage.getTruckCode(),
                voyage.getVoyageNo(),
                CommonUtil.judgmentTxtValue(voyage.getTransportNo()),
                voyageDlvrDeptNoValue,
                voyageRemark);
        mVoyageTv.setText(voyageText);
        // mVoyageSelect is set before the request because getOrderAndPackageForLoadParam reads its
        // id, place and error type.
        mVoyageSelect = voyage;
        requestOrderAndPackageForLoad();
    }

    private void requestOrderAndPackageForLoad() {
        // With no presenter, nothing is requested.
        if (mPresenter != null) {
            mPresenter.getOrderAndPackageForLoad();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-to-refresh always starts again from page 1 with no rows counted and no pending
        // bar input.
        mTotalLocal = 0;
        mPageNum = 1;
        clearOrderBarNoEt();
        requestOrderAndPackageForLoad();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With 200 rows held and mTotal 250, page 200/100+1 = 3 is requested. Once the held rows
        // reach mTotal, a toast is shown instead. Both branches return false.
        if (mTotalLocal < mTotal) {
            // The page after the rows shown, 100 to a page.
            mPageNum = mTotalLocal / 100 + 1;
            requestOrderAndPackageForLoad();
            return false;
        } else {
            ToastUtil.showToast("没有更多了");
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes are SIGN_CAMERA for the load photo, 1001 for the camera scan and 2011
        // for the bar-code detail screen.
        switch (requestCode) {
            case SIGN_CAMERA:
                //从相机页面返回
                if (mPhotoCompat == null || resultCode != RESULT_OK) {
                    // A missing camera handle or a cancelled capture ends here with no load.
                    return;
                }
                // The image path is read here on the main thread, before the subscribe call, so
                // clearing mPhotoCompat just below does not affect this upload. Compression runs
                // on the io scheduler. A compression error is logged, told to the user and turned
                // into an empty stream, so no load happens. The load runs only after the upload returns at least
                // one URL, and it uses the first URL.
                compositeDisposable.add(Flowable.just(CameraUtil.getImagePatch(mPhotoCompat))
                        .observeOn(Schedulers.io())
                        .map(path -> {
                            return Luban.with(getContext())
                                    .setTargetDir(FileOpenUtil.getLubanPath())
                                    .load(path)
                                    .get();
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> {
                            Log.e("Luban", throwable.getMessage());
                            ToastUtil.showToast("图片压缩失败，请重新选择");
                        })
                        .onErrorResumeNext(Flowable.empty())
                        .subscribe(files -> {
                            UploadUtil.postMultiFile(files, urls -> {
                                // onDestroy nulls mPresenter, so an upload that finishes after the
                                // screen is gone does not start a load.
                                if (mPresenter != null && urls != null && urls.size() > 0) {
                                    upPhotoUrl = urls.get(0);
                                    loadingCar();
                                }
                            });

                        }));

                // Cleared at once, so any later camera result without a new takePhoto returns
                // early.
                mPhotoCompat = null;
                break;
            case 1001:
                // A camera scan follows the same path as a hardware scan, with isScan 1 and the
                // result placed in the field.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    isScan = 1;
                    clearOrderBarNoEt();
                    String orderBarNo = bundle.getString("SCAN_RESULT_DATA");
                    loadingByScan(orderBarNo);
                }
                break;
            case 2011:
                if (resultCode == RESULT_OK) {
                    // The field gets the returned bar code. When a non-empty bar list is also
                    // returned, the field is emptied and the list is loaded at once; otherwise the
                    // code waits in the field for the user.
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String barCode = CommonUtil.judgmentTxtValue(bundle.getString(LoadOrderBarNoBean.class.getName()));
                        mOrderBarNoEt.setText(barCode);
                        mOrderBarNos=bundle.getStringArray("orderBarNos");
                        if(mOrderBarNos!=null&&mOrderBarNos.length!=0){
                            mOrderBarNoEt.setText("");
                            loadByScan = false;
                            loadingCar();
                        }
                    }

                }
                break;
        }
    }

    @Override
    public void finishThis() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Scanning is stopped through the presenter before its reference is cleared; the remaining
        // fields are nulled afterwards.
        super.onDestroy();
        mPresenter.endScan();
        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter = null;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (mVoyageSelect != null) {
            mVoyageSelect = null;
        }

        if (mScanManager != null) {
            mScanManager = null;
        }
        if (mScanFinishReceiver != null) {
            mScanFinishReceiver = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }

        if (mDialogVoyageAdapter != null) {
            mDialogVoyageAdapter.clear();
            mDialogVoyageAdapter = null;
        }
        if (mDialogVoyage != null) {
            mDialogVoyage = null;
        }
        if (mDialogVoyageView != null) {
            mDialogVoyageView = null;
        }
        if (mDialog != null) {
            mDialog = null;
        }
        if (mSound != null) {
            mSound = null;
        }
    }

    @Override
    public Context getContext() {
        // Lets the presenter and helpers that take a View use this activity as their Context.
        return this;
    }

}
