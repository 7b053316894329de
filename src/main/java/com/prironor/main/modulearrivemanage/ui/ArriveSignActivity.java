/*
 * Runs the arrival sign-in screen, which signs in goods against one voyage or, when the user holds
 * permission code Z.01.04.10, without any voyage. A barcode can come from a scanner broadcast,
 * from the camera scan screen, from typing it in, or from the sub-barcode screen. Each path sets
 * isScan and signByScan and then asks the presenter to sign. getArriveSignParam builds each
 * request from the current voyage, the barcode field and mOrderDtlList. The list arrives in pages:
 * mPageNum, mTotal and mTotalLocal decide whether a response replaces or appends rows and whether
 * more pages exist. After each load, setResult fills in the footer totals and the unload deadline.
 * Whole-order signing goes through arrivedSignCheckByOrderNo, and showCheckOrderResult then either
 * signs at once or asks whether to mark the remaining pieces as counted.
 */
package com.prironor.main.modulearrivemanage.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DensityUtils;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.media.VibratorUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.adapter.ArriveSignAdapter;
import com.prironor.main.modulearrivemanage.adapter.ArriveSignDialogAdapter;
import com.prironor.main.modulearrivemanage.contract.ArriveSignContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignTotalInfoBean;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;
import com.prironor.main.modulearrivemanage.entity.param.ArriveSignParam;
import com.prironor.main.modulearrivemanage.entity.param.ArriveVoyageListParm;
import com.prironor.main.modulearrivemanage.presenter.ArriveSignPresenter;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;

import java.util.List;

/**
 * @Describe 到货入库
 */
@Route(path = ArouterUtil.TMS_ARRIVE_SIGN)
public class ArriveSignActivity extends BaseActivity<ArriveSignPresenter>
        implements ArriveSignContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    // 页码
    private int mPageNum = 1 ;
    // 查询总数
    private int mTotal = 0;
    // 本地保存的总数
    private int mTotalLocal = 0;
    /**
     * Once true, setResult no longer recomputes or hides the deadline text. Both setResult and
     * setViewVoyage set it after writing a deadline.
     */
    private boolean isShowScanTime = false;
    // 加载刷新 布局
    private BGARefreshLayout mVoyageLoadItemRefreshLayout;
    private RecyclerView mRv;
    private TextView mVoyageTv;
    private TextView mShouldScanTimeTv;
    private ImageView mScanIv;
    private EditText mOrderBarNoEt;
    private CheckBox mSelectAllCbx;
    private TextView mArriveQtyTv;
    private TextView mSignCountTv;
    private TextView mSignQtyTv;
    private TextView mFlyQtyTv;
    private TextView mTotalFreightTv;
    private ImageView mArriveSignIv;
    private Button mArriveFinishBtn;
    /**
     * Created in initPresenter and shared with the presenter. The scan receiver reads the decoded
     * barcode from this same instance.
     */
    private ScanManager mScanManager;
    private Sound mSound;
    private PermissionAccess access;
    /**
     * The voyage being signed against; null means signing without a voyage. It comes from the
     * launch extras, from a one-entry voyage list or from a pick in the dialog. Its voyageId goes
     * into every sign request and every whole-order check.
     */
    private ArriveVoyageBean mArriveVoyageIntent;
    /**
     * Assigned only when the intent carries extras. It is passed to getArriveVoyageList when the
     * voyage header is tapped.
     */
    private String  mLoadPlaceNameIntent;
    private ArriveSignAdapter mAdapter;


    /**
     * The adapter, dialog and view are built together on the first setDiscDialog call and reused
     * by later calls.
     */
    private ArriveSignDialogAdapter mDialogVoyageAdapter;
    private BaseDialog mDialogVoyage;
    private View mDialogVoyageView;

    /**
     * Decides whether clearOrderBarNoEt empties the barcode field. It is true for scanned codes
     * and for the "yes" answer in showHint. It is false for manual entry and for sub-barcode
     * results, so a typed code stays visible.
     */
    private boolean signByScan = false;

    /**
     * The scan manager is created before the presenter so both hold one instance.
     * mScanFinishReceiver is a field initialiser, so it already exists when it is handed over
     * here.
     */
    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        mPresenter = new ArriveSignPresenter(this, mScanManager, mScanFinishReceiver);
        mSound = new Sound(X.app());
    }

    @Override
    protected int initLayout() {
        return R.layout.arrive_voyage_activity_arrive_sign;
    }

    /**
     * 扫码完成广播
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        // The fast-click guard drops broadcasts that arrive in quick succession. isScan is set to
        // 1 before the field is cleared. The clear only empties the field if the previous barcode
        // was also scanned, and then the new code is written in.
        @Override
        public void onReceive(Context context, Intent intent) {
            if(ViewUtil.isFastClick()){
                return;
            }
            // 扫码
            isScan = 1;
            // 清空条码框
            clearOrderBarNoEt();
            // 获取返回的条码号
            String barNo = mScanManager.getScanResult();
            arriveSignByScan(barNo);
        }
    };

    /**
     * The code is written into the field first because getArriveSignParam reads the barcode from
     * the field, not from an argument. Setting signByScan lets a later clearOrderBarNoEt empty the
     * field again.
     */
    private void arriveSignByScan(String barNo) {
        // 先显示
        mOrderBarNoEt.setText(barNo);
        signByScan = true;
        arriveSign();
    }

    /**
     * The order matters. Views are bound and the adapter is created before initIntentData, which
     * calls mAdapter.setOnVoyage and toggles views. mConfigSystemBean must also be loaded before
     * initIntentData, because setViewVoyage reads it.
     */
    @Override
    protected void initView() {
        // 设置头部标题
        setToolbarTitle("到货入库");
        setToolbarOptionTv("车次列表");
        initViewLayout();
        initRv();

        access = new PermissionAccess(getContext());
        ConfigSystemAccess mConfigSystemAccess = new ConfigSystemAccess(X.app());
        // An empty "scanTimeByOneHundred" value hides the deadline text. A non-empty value is
        // later parsed as a number of milliseconds per block of 100.
        mConfigSystemBean = mConfigSystemAccess.query("scanTimeByOneHundred");
        mShouldScanTimeTv.setVisibility(TextUtils.isEmpty(mConfigSystemBean.getParamValue()) ? View.GONE : View.VISIBLE);

        // Empty labelScanMinCount or labelScanWarCount values leave the defaults of 0 and 20 in
        // place.
        String labelScanMinCount = new ConfigSystemAccess(X.app()).query("labelScanMinCount").getParamValue();
        if (!TextUtils.isEmpty(labelScanMinCount)) {
            mScanMinCount = Integer.valueOf(labelScanMinCount);
        }
        String labelScanWarCount = new ConfigSystemAccess(X.app()).query("labelScanWarCount").getParamValue();
        if (!TextUtils.isEmpty(labelScanWarCount)) {
            mScanDividendCount = Integer.valueOf(labelScanWarCount);
        }

        initIntentData(getIntent());
    }

    /**
     * Any extras bundle switches to voyage mode, with the load place and voyage stored under their
     * class names as keys. With no extras, the screen runs without a voyage. A user lacking code
     * Z.01.04.10 then gets a dialog whose OK closes the screen; its cancel callback only dismisses
     * the dialog. onNewIntent calls this method again.
     */
    private void initIntentData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            // 有参数时从参数中取车次信息
            mAdapter.setOnVoyage(true);
            mLoadPlaceNameIntent = bundle.getString(ArriveVoyageListParm.class.getName());
            mArriveVoyageIntent = (ArriveVoyageBean) bundle.getSerializable(ArriveVoyageBean.class.getName());
        } else {
            // 关闭按钮
            mArriveFinishBtn.setVisibility(View.GONE);
            mAdapter.setOnVoyage(false);
            // 判断是否有无车次入库权限
            mVoyageTv.setVisibility(View.GONE);
            if (!access.hasPermissionByCode("Z.01.04.10")) {
                DialogUtil.createMessageDialog(ArriveSignActivity.this, "没有无车次直接入库权限，请添加用户权限", "OK", null, new CallbackMsg() {
                    @Override
                    public void confirmClick() {
                        DialogUtil.dismissDialog();
                        finish();
                    }

                    @Override
                    public void cancelClick() {
                        DialogUtil.dismissDialog();
                    }
                });
            }
        }

        /** 判断车次信息,是否有车次信息显示在头部 */
        if (null != mArriveVoyageIntent) {
            /** 将车次信息进行设置*/
            setViewVoyage(mArriveVoyageIntent);
            mVoyageTv.setVisibility(View.VISIBLE);
        } else {
            mVoyageTv.setVisibility(View.GONE);
        }
        /** 有车次信息且有到货结束权限时，展示到货结束按钮 */
        if (null == mArriveVoyageIntent
                || !access.hasPermissionByCode("Z.01.04.04")
        ) {
            // The finish button needs both a known voyage and permission code Z.01.04.04.
            mArriveFinishBtn.setVisibility(View.GONE);
        } else {
            mArriveFinishBtn.setVisibility(View.VISIBLE);
        }
        // 判断是否有条码签收权限
        if (!access.hasPermissionByCode("Z.01.04.02")) {
            mArriveSignIv.setVisibility(View.GONE);
        } else {
            mArriveSignIv.setVisibility(View.VISIBLE);
        }
        // The whole-order select-all box needs permission code Z.01.04.07 and a launch bundle.
        // Without a bundle it stays hidden even if a voyage was picked later.
        if (!access.hasPermissionByCode("Z.01.04.07") || null == bundle ) {
            // 更新整单的按钮
            mSelectAllCbx.setVisibility(View.GONE);
        } else {
            mSelectAllCbx.setVisibility(View.VISIBLE);
        }
        // 刷新列表数据（有车次时已由 setViewVoyage 刷新）
        if (null == mArriveVoyageIntent) {
            // When a voyage is known, setViewVoyage has already reset paging and requested the
            // list. Fetching here only in the no-voyage case avoids a second request.
            getOrderSignListData();
        }
    }

    // 获取签收列表数据
    private void getOrderSignListData() {
        // onDestroy sets mPresenter to null, so this guard skips the request after teardown.
        if (null != mPresenter) {
            mPresenter.getOrderSignList();
        }
    }

    /*
     * 初始化列表数据
     * **/
    private void initRv() {
        // The adapter is created here, so initRv must run before initIntentData uses mAdapter.
        mRv.addItemDecoration(new MyDividerDecoration(getContext(), LinearLayout.VERTICAL, R.color.base_divider_color_gray));
        // 设置布局管理器
        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The refresh layout calls back into onBGARefreshLayoutBeginRefreshing and
        // onBGARefreshLayoutBeginLoadingMore on this activity.
        mVoyageLoadItemRefreshLayout.setDelegate(this);

        // The second argument enables the load-more footer, which drives paging.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mVoyageLoadItemRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new ArriveSignAdapter(mRv);
        mRv.setAdapter(mAdapter);
    }
    /*
     * 绑定页面控件
     * **/
    private void initViewLayout() {
        mVoyageLoadItemRefreshLayout = findViewById(R.id.arriveSign_arriveSignItem_refreshLayout);
        mRv = findViewById(R.id.arriveSign_arriveSignItem_rv);
        mVoyageTv = findViewById(R.id.arriveSign_voyage_tv);
        mShouldScanTimeTv = findViewById(R.id.arriveSign_should_scan_time_tv);
        mScanIv = findViewById(R.id.arriveSign_scan_iv);
        mOrderBarNoEt = findViewById(R.id.arriveSign_orderBarNo_et);
        mSelectAllCbx = findViewById(R.id.arriveSign_selectAll_cbx);
        mArriveQtyTv = findViewById(R.id.arriveSign_arriveQty_tv);
        mSignCountTv = findViewById(R.id.arriveSign_signCount_tv);
        mSignQtyTv = findViewById(R.id.arriveSign_signQtv_tv);
        mFlyQtyTv = findViewById(R.id.arriveSign_flyCount_tv);
        mTotalFreightTv = findViewById(R.id.arriveSign_total_freight_tv);
        mArriveSignIv = findViewById(R.id.arriveSign_arriveSign_iv);
        mArriveFinishBtn = findViewById(R.id.arriveSign_arriveFinish_btn);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initIntentData(intent);
    }

    @Override
    protected void initEvent() {

        // 打开车次列表选择界面
        mToolbarOptionTv.setOnClickListener(v -> {
            if(ViewUtil.isFastClick()){
                return;
            }
            startActivity(new Intent(this,ArriveVoyageListActivity.class ));
        });
        // 打开车次选择列表框dialog对话框
        mVoyageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // The voyages are requested for the remembered load place. setViewVoyage(List)
                // applies a single result directly and opens the choice dialog for any other
                // count.
                mPresenter.getArriveVoyageList(mLoadPlaceNameIntent);
            }
        });

        // 打开扫码界面
        mScanIv.setOnClickListener(v -> {
            if(ViewUtil.isFastClick()){
                return;
            }
            Intent intent = new Intent(getBaseContext(), ScanActivity.class);
            // Request code 1001 is matched in onActivityResult, which feeds the result into the
            // same path as the scan broadcast.
            startActivityForResult(intent, 1001);
        });

        // Read once when the listeners are wired and captured by the select-all lambda. Rows at or
        // below this piece count are never ticked by select-all.
        int manualConfirmationQty = Integer
                .parseInt(CommonUtil.judgmentCostValue(
                        new ConfigSystemAccess(X.app()).query("manualConfirmationQty").getParamValue1()
                ));
        //更新整单
        mSelectAllCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Clearing the field keeps a typed barcode out of the request built for the selected
            // rows.
            mOrderBarNoEt.setText("");
            // 未全部签收且件数大于手动确认件数的才跟随勾选
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                ArriveSignItemBean arriveSignItemBean = mAdapter.getItem(i);
                // For example, with a threshold of 5, a row of 10 pieces with 4 arrived follows
                // the checkbox. A row of 3 pieces, or one with all 10 arrived, is forced to
                // unselected.
                if (arriveSignItemBean.getArrivedQty() < arriveSignItemBean.getItemQty()
                        && (arriveSignItemBean.getItemQty() > manualConfirmationQty)) {
                    arriveSignItemBean.setSelect(isChecked);
                } else {
                    arriveSignItemBean.setSelect(false);
                }
            }
            // 刷新数据
            mAdapter.notifyDataSetChanged();

        });
        // 判断是否点击条码签收
        mArriveSignIv.setOnClickListener(v -> {
            // The manual path sets isScan to 0 and keeps the typed code after signing. An empty
            // field does nothing. Otherwise the presenter validates the code, and
            // vailedManualOrderBarNoResult then signs.
            if(ViewUtil.isFastClick()){
                return;
            }
            // 修改到非扫码输入
            isScan = 0;
            signByScan = false;
            if (!TextUtils.isEmpty(mOrderBarNoEt.getText().toString())) {
                mPresenter.vailedManualOrderBarNo(mOrderBarNoEt.getText().toString());
            }
        });

        // 前往子条码签收
        mAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            // Opens the sub-barcode screen with request code 2011. Its result may carry a barcode
            // and a list of counted pieces.
            if (childView.getId() == R.id.item_arrive_sign_detail_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // 选择子条码，跟着它的车次传递
                ArriveSignItemBean arriveSignItemBean = mAdapter.getItem(position);
                // Without a voyage the row's voyageId is blanked on the list item itself, so the
                // row stays blank until the list reloads.
                if (null == mArriveVoyageIntent) {
                    arriveSignItemBean.setVoyageId("");
                }

                Intent intent = new Intent(this.getContext(), SignOrderBarNoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ArriveSignItemBean.class.getName(), arriveSignItemBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2011);
            } else if (childView.getId() == R.id.item_arrive_sign_uploadException_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }

                // Config.orderErrorReplyMore picks which exception-report route opens. Both routes
                // receive the row's orderId and orderNo.
                if (Config.orderErrorReplyMore) {
                    ARouter.getInstance().build("/orderError/OrderErrorAddActivity")
                            .withString("orderId", mAdapter.getData().get(position).getOrderId())
                            .withString("orderNo", mAdapter.getData().get(position).getOrderNo())
                            .navigation(this);
                } else {
                    // 运单异常上报功能
                    ARouter.getInstance().build("/base/BaseExceptionActivity")
                            .withString("orderId", mAdapter.getData().get(position).getOrderId())
                            .withString("orderNo", mAdapter.getData().get(position).getOrderNo())
                            .navigation(this);
                }
            } else if (childView.getId() == R.id.item_arrive_sign_manualConfirm_btn) {
                // Manual whole-order confirm clears every row selection first, so only this order
                // is involved, and marks the input as not scanned.
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // 设置清空所有的票据信息
                for (ArriveSignItemBean arriveSignItemBean : mAdapter.getData()) {
                    arriveSignItemBean.setSelect(false);
                }
                // 刷新数据
                mAdapter.notifyDataSetChanged();

                // 修改到非扫码输入
                isScan = 0;

                // 整单入库发起检查是否需要标记清点件数
                ArriveSignItemBean arriveSignItemBean = mAdapter.getData().get(position);
                if( arriveSignItemBean!=null ) {
                    // A row without sub-barcodes cannot be signed as a whole order. The check
                    // request is sent only when at least one sub-barcode exists.
                    if( null==arriveSignItemBean.getOrderBarNos()||arriveSignItemBean.getOrderBarNos().size()==0  ) {
                        ToastUtil.showToast("本条数据没有子单号，不能整单入库");
                    }else {
                        signByScan = false;

                        // An empty voyageId stands for signing without a voyage in the check
                        // request.
                        String voyageId = "";
                        if (null != mArriveVoyageIntent) {
                            voyageId = mArriveVoyageIntent.getVoyageId();
                        }
                        mPresenter.arrivedSignCheckByOrderNo(voyageId, mAdapter.getData().get(position).getOrderNo(), isScan);
                    }
                }
            }
        });
        // 复选框 ，整单入库
        mAdapter.setOnItemChildCheckedChangeListener((parent, childView, position, isChecked) -> {
            // Ticking a row without sub-barcodes is undone at once. notifyItemChanged runs in both
            // branches so the checkbox shows the stored state.
            if (childView.getId() == R.id.item_arrive_sign_select_cbx) {
                // 点击条件框
                ArriveSignItemBean arriveSignItemBean = mAdapter.getData().get(position);
                if( arriveSignItemBean!=null ) {
                    if( null==arriveSignItemBean.getOrderBarNos()||arriveSignItemBean.getOrderBarNos().size()==0  ) {
                        // 没有子单号
                        mAdapter.getData().get(position).setSelect(false);
                        ToastUtil.showToast("本条数据没有子单号，不能整单操作");
                    }else {
                        // 先把条码输入框置空
                        mOrderBarNoEt.setText("");
                        mAdapter.getData().get(position).setSelect(isChecked);
                    }
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        // 到货结束
        mArriveFinishBtn.setOnClickListener(view -> {
            if(ViewUtil.isFastClick()){
                return;
            }
            // Finishing the voyage needs an explicit confirmation. Only the confirm button calls
            // arriveFinish.
            DialogUtil.createMessageDialog(getContext(),
                    "请确认是否结束当前车次?",
                    "确认",
                    "取消", new CallbackMsg() {
                        @Override
                        public void confirmClick() {
                            DialogUtil.dismissDialog();
                            mPresenter.arriveFinish();
                        }

                        @Override
                        public void cancelClick() {
                            DialogUtil.dismissDialog();
                        }
                    });
        });
    }

    private void arriveSign() {
        mPresenter.arriveSign();
    }

    @Override
    public ArriveSignParam getArriveSignParam() {
        ArriveSignParam arriveSignParam = new ArriveSignParam();
        if( null!=mArriveVoyageIntent ) {
            // 车次信息，有车次就传
            arriveSignParam.setVoyageId(mArriveVoyageIntent.getVoyageId());
        }
        arriveSignParam.setOrderBarNo(mOrderBarNoEt.getText().toString());
        arriveSignParam.setOrderDtlList(mOrderDtlList);

        arriveSignParam.setIsScan(isScan);

        arriveSignParam.setPageNum(mPageNum);
        // Fixed at 100 rows. Load-more compares received row counts with the server total rather
        // than using this size.
        arriveSignParam.setPageSize(100);
        return arriveSignParam;
    }


    /**
     * The scanner is started on resume and ended on pause, so scans are only handled while the
     * screen is in front.
     */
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

    // 刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting the page and local count makes the next response replace the list.
        mPageNum = 1;
        mTotalLocal = 0;
        getOrderSignListData();
    }
    // 加载
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // More pages are requested only while the rows received so far are fewer than the server
        // total. Returning true keeps the layout loading until endLoadingMore in
        // showArriveSignItemList, or endRefreshing on a failed request, ends it.
        if (mTotalLocal < mTotal) {
            mPageNum = mPageNum + 1;
            getOrderSignListData();
            return true;
        } else {
            // For example, with a total of 250, pages 1 and 2 give 200 rows, so page 3 is
            // requested. At 250 rows this toast shows and false stops the footer.
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        // The current page decides which indicator to stop: pull-to-refresh for page 1, the
        // load-more footer for later pages.
        if (mPageNum == 1) {
            mVoyageLoadItemRefreshLayout.endRefreshing();
        } else {
            mVoyageLoadItemRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void showArriveSignItemList(List<ArriveSignItemBean> arriveSignItemBeanList, int total) {
        // mTotal always takes the total. A total of 0 leaves mTotalLocal untouched.
        mTotal = total;
        if (0 != total) {
            // For example, a total of 230 with a first page of 100 rows leaves mTotalLocal at 100.
            mTotalLocal += arriveSignItemBeanList.size();
        }
        if (mPageNum == 1) {
            mAdapter.setData(arriveSignItemBeanList);
            mVoyageLoadItemRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(arriveSignItemBeanList);
            mVoyageLoadItemRefreshLayout.endLoadingMore();
        }
        // 刷新前对是否能整单入库的字段，取消选择
        mAdapter.clearAllSelect();
        mSelectAllCbx.setChecked(false);
        // The footer totals cover every loaded row across all pages.
        setResult(mAdapter.getData());
        if (mAdapter.getData().size() == 0) {
            ToastUtil.showToast("暂无数据！");
        }
    }

    @Override
    public void setTotalInfoBean(ArriveSignTotalInfoBean totalInfoBean) {
        if( null!=totalInfoBean ) {
            mFlyQtyTv.setText(String.valueOf(totalInfoBean.getFlyingGoodsQty()));
        }
    }

    @Override
    public List<ArriveSignItemBean> getArriveSignItemList() {
        return mAdapter.getData();
    }

    /**
     * An error plays the error sound and vibrates for one second.
     */
    @Override
    public void playErrorSound() {
        /** 调用声音*/
        mSound.playSoundError();
        /** 声音调用震动 */
        VibratorUtil.Vibrate(ArriveSignActivity.this, 1000L);
    }

    /**
     * Maps the result string to a sound index: "success" and any unknown value give 0, "more"
     * gives 2, and "series" gives 4 plus a two-second vibration.
     */
    @Override
    public void playSuccess(String str) {
        int allNum;
        switch (str) {
            case "success":
                allNum= 0;
                break;
            case "more":
                allNum = 2;
                break;
            case "series":
                allNum = 4; // 清点
                VibratorUtil.Vibrate(ArriveSignActivity.this, 2000L);
                break;
            default:
                allNum = 0;
                // 调取默认声音
        }
        /** 调用声音*/
        mSound.playSoundSuccess(allNum);
    }

    // 清空条码输入框
    @Override
    public void clearOrderBarNoEt() {
        // The field is emptied only when the last code was scanned, so a typed code stays for
        // correction. mOrderDtlList is always dropped, so a counted-piece list goes out with one
        // sign request only.
        if(signByScan) {
            mOrderBarNoEt.setText("");
        }
        mOrderDtlList = null;
    }
    @Override
    public void setViewVoyage(List<ArriveVoyageBean> arriveVoyageBeanList) {
        if (1 == arriveVoyageBeanList.size()) {
            mArriveVoyageIntent = arriveVoyageBeanList.get(0);
            setViewVoyage(arriveVoyageBeanList.get(0));
        } else {
            setDiscDialog(arriveVoyageBeanList);
        }
    }
    @Override
    public void showCheckOrderResult(boolean hasSubOrder, String orderNo) {
        if( hasSubOrder ) {
            showHint( BarcodeType.subOrderBarNo(orderNo) );
        }else {
            mPresenter.arriveSign();
        }
    }

    @Override
    public void vailedManualOrderBarNoResult(String orderBarNo) {
        arriveSign();
    }

    /** 设置显示车次信息 Dialog 对话框 */
    private void setDiscDialog(List<ArriveVoyageBean> arriveVoyageBeanList) {
        if (null == mDialogVoyageView) {
            mDialogVoyageView = View.inflate(this, R.layout.arrive_voyage_dialog_arrive_sign, null);
            mDialogVoyage = new BaseDialog.Builder(this)
                    .setWy(DensityUtils.dp2px(this, 45.0F))
                    .setMargin(60, 60, 60, 60)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(mDialogVoyageView)
                    .create();
            RecyclerView voyageRcv = mDialogVoyageView.findViewById(R.id.arriveSignDialog_voyage_rcv);

            mDialogVoyageAdapter = new ArriveSignDialogAdapter(voyageRcv);
            voyageRcv.setLayoutManager(new LinearLayoutManager(this));
            voyageRcv.setAdapter(mDialogVoyageAdapter);

            mDialogVoyageAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                @Override
                public void onItemChildClick(ViewGroup parent, View childView, int position) {
                    // 判断被点击的组件
                    if (childView.getId() == R.id.item_arrive_sign_dialog_root_ll) {
                        if (ViewUtil.isFastClick()) {
                            return;
                        }
                        mDialogVoyage.dismiss();
                        mArriveVoyageIntent = mDialogVoyageAdapter.getItem(position);
                        // 页面设置车次数据
                        setViewVoyage(mArriveVoyageIntent);
                    }
                }
            });
        }
        if (null != mDialogVoyageAdapter && null != mDialogVoyage) {
            mDialogVoyageAdapter.setData(arriveVoyageBeanList);
            mDialogVoyage.show();
        }
    }
    /** 计算查看页面上的数 */
    private void setResult(List<ArriveSignItemBean> arriveSignItemList) {
        int allLoadQty = 0; // 应到数
        int allArrivedQty = 0; // 签收数
        int allCheckQty = 0; // 清点数

        for (int i = 0; i < arriveSignItemList.size(); i++) {
            // 累加应到件数
            allLoadQty += arriveSignItemList.get(i).getLoadQty();
            // 累加签收数量
            if (0 < arriveSignItemList.get(i).getArrivedQty()) {
                allArrivedQty = allArrivedQty + arriveSignItemList.get(i).getArrivedQty();
            }
            // 累加清点件数
            if (0 < arriveSignItemList.get(i).getCheckQty()) {
                allCheckQty = allCheckQty + arriveSignItemList.get(i).getCheckQty();
            }
        }
        mArriveQtyTv.setText(String.valueOf(allLoadQty)); // 应到件数
        mSignCountTv.setText(String.valueOf(allArrivedQty)); // 签收件数
        mSignQtyTv.setText(String.valueOf(allCheckQty)); // 清点件数

        // The deadline is written only once, on the first load with the config set. Later loads
        // keep the earlier text.
        if( !TextUtils.isEmpty(mConfigSystemBean.getParamValue()) && !isShowScanTime) {
            mShouldScanTimeTv.setVisibility(View.VISIBLE);
            /** 推荐扫描时间 */
            long shouldScanTime = Long.valueOf(mConfigSystemBean.getParamValue());
            /** 在标准扫描时间的基础上，每一百单再增加一个标准扫描时间 */
            long shouldScanTimeMm = (arriveSignItemList.size()/100) * shouldScanTime + shouldScanTime;
            /** 当前时间加上推荐扫描时长 */
            long shouldScanTimeCurrentTime = (System.currentTimeMillis() + shouldScanTimeMm);
            mShouldScanTimeTv.setText("卸车超时时间" + DateUtil.formatUnixToString(shouldScanTimeCurrentTime));
            isShowScanTime = true;
        } else if( !isShowScanTime ) {
            mShouldScanTimeTv.setVisibility(View.GONE);
        }
    }

    private ConfigSystemBean mConfigSystemBean;
    private int mScanMinCount = 0; // 最低标准扫描件数
    private int mScanDividendCount = 20;
    private int checkQty = 0; // 录入件数
    /**
     * Sent both in getArriveSignParam and in arrivedSignCheckByOrderNo.
     */
    private int isScan = 0;// 是否为扫描，0，否 1,是
    private int itemQty = 0; // 运单件数
    // 标记清点件存储订单
    private List<SignOrderBarNoBean> mOrderDtlList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (null != bundle) {
                    String barCode = bundle.getString("SCAN_RESULT_DATA");
                    // 修改为扫码
                    isScan = 1;
                    // 清空条码框
                    clearOrderBarNoEt();
                    arriveSignByScan( barCode );
                }
            }
        } else if (requestCode == 2011) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (null != bundle) {
                    String barCode = CommonUtil.judgmentTxtValue(bundle.getString(SignOrderBarNoBean.class.getName()));
                    mOrderBarNoEt.setText(barCode);
                }
                // 添加标记清点件订单数据
                mOrderDtlList = (List<SignOrderBarNoBean>) data.getSerializableExtra("orderBarNos");
                if (mOrderDtlList != null && mOrderDtlList.size() > 0) {
                    mOrderBarNoEt.setText("");
                    signByScan = false;
                    arriveSign();
                }
            }
        }
    }


    /**
     * Rebuilt on every showHint call; only the last dialog is kept here.
     */
    private Dialog mDialog = null;
    /**
     * The dialog cannot be cancelled, so the user must choose. "Yes" selects the whole order and
     * starts the whole-order check. "No" signs without marking pieces as counted.
     */
    private void showHint( String orderNo ) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message, null);
        mDialog = new BaseDialog.Builder(this)
                .setWy(DensityUtils.dp2px(this, 45.0F))
                .setMargin(60, 60, 60, 60)
                .setGravity(Gravity.CENTER)
                .setFillWidth(true)
                .setContentView(contentView)
                .create();
        final TextView messageTv = contentView.findViewById(R.id.dialogMessage_message_tv);
        final Button  btn  = contentView.findViewById(R.id.dialogMessage_confirm_btn);
        final Button  btn2 = contentView.findViewById(R.id.dialogMessage_cancel_btn);
        final View    btn3 = contentView.findViewById(R.id.dialogMessage_divider2);

        messageTv.setText("清点件数已达到最低清点件数 ，是否将剩余件数全部标记为清点？");
        btn.setText("是");
        btn2.setText("否");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mDialog.dismiss();
                // Setting this makes the clearOrderBarNoEt in wholeOrderSure empty the barcode
                // field.
                signByScan = true;
                wholeOrderSure(  orderNo );
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // 签收不标记清点
                mPresenter.arriveSign();
            }
        });
        mDialog.setCancelable(false);
        mDialog.show();
    }

    /***
     * 确定整单操作
     * **/
    private void wholeOrderSure( String orderNo ) {
        List<ArriveSignItemBean> itemList = mAdapter.getData();
        if( null==itemList || itemList.size()==0 ) {
            return ;
        }
        ArriveSignItemBean arriveSignItemBean;
        for (int i = 0; i < itemList.size(); i++) {
            arriveSignItemBean = itemList.get(i);
            if (orderNo.equals(arriveSignItemBean.getOrderNo())) {
                arriveSignItemBean.setSelect(true);
            }
        }
        // 刷新数据
        mAdapter.notifyDataSetChanged();

        // 清空条码框
        this.clearOrderBarNoEt();
        // 整单入库发起检查是否需要标记清点件数
        String voyageId = "";
        if (null != mArriveVoyageIntent) {
            voyageId = mArriveVoyageIntent.getVoyageId();
        }
        mPresenter.arrivedSignCheckByOrderNo(voyageId, orderNo, isScan);
    }

    /**
     * 固定车次信息， 设置车次信息
     *
     * @param arriveVoyageBean
     */
    @SuppressLint("DefaultLocale")
    private void setViewVoyage(ArriveVoyageBean arriveVoyageBean) {
        // The text 全部 is shown when no delivery department is set; otherwise the value is followed
        // by 库.
        String dlvrDeptNoValue = "全部";
        if (!TextUtils.isEmpty(arriveVoyageBean.getDlvrDeptNoValue())) {
            dlvrDeptNoValue = arriveVoyageBean.getDlvrDeptNoValue() + "库";
        }
        String truckCode = "";
        if (!TextUtils.isEmpty(arriveVoyageBean.getTruckCode())) {
            truckCode = arriveVoyageBean.getTruckCode();

        }
        mVoyageTv.setText(String.format("%s     %s     %s  %s   %s",
                arriveVoyageBean.getLoadPlaceName(),
                truckCode,
                arriveVoyageBean.getVoyageNo(),
                CommonUtil.judgmentTxtValue(arriveVoyageBean.getTransportNo()),
                dlvrDeptNoValue));
        if( !TextUtils.isEmpty(mConfigSystemBean.getParamValue()) && arriveVoyageBean.getArrivedTime() > 0 ) {
            mShouldScanTimeTv.setVisibility(View.VISIBLE);
            /** 推荐扫描时间 */
            long shouldScanTime = Long.valueOf(mConfigSystemBean.getParamValue());
            /** 在标准扫描时间的基础上，每一百件再增加一个标准扫描时间 */
            long shouldScanTimeMm = (arriveVoyageBean.getTotalQty() / 100) * shouldScanTime + shouldScanTime;
            /** 到货时间加上推荐扫描时长 */
            long shouldScanTimeCurrentTime = (arriveVoyageBean.getArrivedTime() + shouldScanTimeMm);
            mShouldScanTimeTv.setText("卸车超时时间" + DateUtil.formatUnixToString(shouldScanTimeCurrentTime));
            isShowScanTime = true;
        } else {
            mShouldScanTimeTv.setVisibility(View.GONE);
        }
        mTotalFreightTv.setText(CommonUtil.formatNum(arriveVoyageBean.getTotalFreight()));
        // Stored so that later requests and whole-order checks carry this voyageId.
        mArriveVoyageIntent = arriveVoyageBean;
        mPageNum = 1;
        mTotalLocal = 0;
        getOrderSignListData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null!=mAdapter) {
            mAdapter.clear();
            mAdapter = null;
        }
        if(null!=mRv) {
            mRv.setAdapter(null);
            mRv = null;
        }
        if(null!=mArriveVoyageIntent) {
            mArriveVoyageIntent = null;
        }
        if(null!=mScanManager) {
            mScanManager = null;
        }
        if(null!=mScanFinishReceiver) {
            mScanFinishReceiver = null;
        }
        if(null!=mPresenter) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        if(null!=mDialogVoyageAdapter) {
            mDialogVoyageAdapter.clear();
            mDialogVoyageAdapter = null;
        }
        if(null!=mDialogVoyage) {
            mDialogVoyage = null;
        }
        if(null!=mDialogVoyageView) {
            mDialogVoyageView = null;
        }
        if(null!=mDialog) {
            mDialog = null;
        }
        if(null!=mSound) {
            mSound = null;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
