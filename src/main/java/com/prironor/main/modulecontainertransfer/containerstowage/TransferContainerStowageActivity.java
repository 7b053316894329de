/*
 * Runs the screen that loads waybills into a cargo box and unloads them, working through a
 * presenter that calls back into this activity's View methods. Codes arrive from a scanner
 * broadcast, the camera scan screen, the keyboard Done action or the main button. Each of these
 * paths checks the load/unload switch to pick loadToPackage or unLoadPackageInfoByScan.
 * initPresenter reads the target box and the isStowage flag from the intent, then requests the box
 * list. showPackageInfo fills the spinner, and selecting a box sets the shared mPackageId and
 * triggers getDataById. The presenter answers through showOrderListInPackage, setTotalInfo and the
 * unload callbacks.
 */
package com.prironor.main.modulecontainertransfer.containerstowage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildCheckedChangeListener;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.prironor.main.core.Config;
import com.prironor.main.core.adapter.WhiteSpinnerAdapter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.media.VibratorUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.BaseChildOrderBean;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulecontainertransfer.R;
import com.prironor.main.modulecontainertransfer.entity.bean.GoodsBoxListBean;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageHdrBean;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageOrderBean;
import com.prironor.main.modulecontainertransfer.entity.bean.PackagePrintBean;
import com.prironor.main.modulecontainertransfer.querychildorder.TransferQueryChildOrderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract's View for the presenter, as the row-child click and checkbox listener for
 * the adapter, and as the pull-to-refresh delegate.
 */
public class TransferContainerStowageActivity extends BaseActivity<TransferContainerStowagePresenter>
        implements BGAOnItemChildClickListener,
        BGAOnItemChildCheckedChangeListener,
        BGARefreshLayout.BGARefreshLayoutDelegate,
        TransferContainerStowageContract.View {

    private TextView mArrivalDepartTv;
    private TextView mPackageNumTv;
    private SwitchButton mUnLoadSb;
    private Spinner mPackageIdSpn;
    private ImageView mScanIv;
    private EditText mOrderBarNoEt;
    private Button mStowageBtn;
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mContainerStowageRecyclerView;
    private CheckBox mAllCheckCbx;
    TransferContainerStowageAdapter mAdapter;
    private TextView mPrintTv;
    private TextView mSealingTv;

    /**
     * Set only by showPackageInfo. The spinner listener indexes it by position, which works
     * because the spinner labels are built from the same list in the same order.
     */
    private List<GoodsBoxListBean> mPackageList;
    private TextView mStockOrderCountTv;
    private TextView mStockCountTv;
    private TextView mLoadOrderCountTv;
    private TextView mLoadCountTv;
    private TextView mLoadWeightTv;
    private TextView mLoadVolumeTv;
    private TextView mLoadFreightTv;

    /**
     * The box that every load, unload, lock and query call targets. It starts from the intent
     * bean, is replaced on each spinner selection, and stays null if the intent carried no bean.
     */
    private String mPackageId;
    /**
     * Known only after a totals callback; until then the print action does nothing.
     */
    private String mPackageNo;
    private GoodsBoxListBean mPackageBeanIntent;
    /**
     * False unless the intent sets it. False means a read-only view that only lists loaded orders
     * and ignores row actions.
     */
    private boolean isStowage = false;

    private LinearLayout mLayout2;
    private LinearLayout mLl1;
    private LinearLayout mLl2;
    private ScanManager mScanManager;

    /**
     * Handed to the presenter together with mScanManager, and fires when a hardware scan
     * completes. It puts the scan result into the code field, then submits it the same way as the
     * other input paths.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops broadcasts that arrive too soon after the previous one, so a single scan is
            // not submitted twice.
            if (ViewUtil.isFastClick()) return;
            mOrderBarNoEt.setText("");
            mOrderBarNoEt.setText(mScanManager.getScanResult());
            if (!mUnLoadSb.isChecked()) {
                mPresenter.loadToPackage(mPackageId, mOrderBarNoEt.getText().toString());
            }else {
                mPresenter.unLoadPackageInfoByScan(mPackageId, CommonUtil.getText(mOrderBarNoEt));
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initPresenter() {
        // Without extras, mPackageId stays null and isStowage stays false, so the screen opens
        // read-only with no box preselected.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPackageBeanIntent = (GoodsBoxListBean) bundle.getSerializable(GoodsBoxListBean.class.getName());
            if (mPackageBeanIntent != null) mPackageId = mPackageBeanIntent.getPackageId();
            isStowage = bundle.getBoolean("isStowage", false);
        }
        mScanManager = new ScanManager();
        // The presenter gets the scan manager and the receiver so that startScan and endScan,
        // called from onResume and onPause, can control scanning.
        mPresenter = new TransferContainerStowagePresenter(this, mScanManager, mScanFinishReceiver);

        // The result comes back through showPackageInfo, and that is where the intent's box gets
        // selected.
        mPresenter.getPackageList();
    }

    @Override
    protected int initLayout() {
        return R.layout.transfer_activity_container_stoeage;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("货箱配载");
        mToolbarOptionTv.setText("加载库存");
        initLayoutView();
        mAdapter = new TransferContainerStowageAdapter(mContainerStowageRecyclerView);
        mContainerStowageRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The return value is discarded; load-more is actually disabled by
        // onBGARefreshLayoutBeginLoadingMore returning false.
        mRefreshLayout.isLoadingMore();
        refreshViewHolder.setLoadingMoreText("加载中....");
        mContainerStowageRecyclerView.setAdapter(mAdapter);
        PermissionAccess access = new PermissionAccess(this);
        // The sealing action needs the GOODS_BOX_LOCKED menu permission, and read-only mode hides
        // it again below whatever the permission says.
        if (access.hasPermissionByCode(MenuPressionStatus.GOODS_BOX_LOCKED.toString())) {
            mSealingTv.setVisibility(View.VISIBLE);
        } else {
            mSealingTv.setVisibility(View.GONE);
        }
        // The header shows the discharge place and the delivery department, separated by two
        // spaces; the spinner listener rewrites it later.
        if (mPackageBeanIntent != null) {
            mArrivalDepartTv.setText(String.format("%s  %s", mPackageBeanIntent.getDiscPlaceName()
                    , CommonUtil.judgmentTxtValue(mPackageBeanIntent.getDlvrDeptNoValue())));

        }
        // Read-only mode hides the unload switch, the totals layouts, sealing and the toolbar
        // reload action, and disables the spinner and the camera button.
        if (!isStowage) {
            mUnLoadSb.setVisibility(View.GONE);
            mLayout2.setVisibility(View.GONE);
            mPackageIdSpn.setClickable(false);
            mPackageIdSpn.setEnabled(false);
            mScanIv.setEnabled(false);
            mSealingTv.setVisibility(View.GONE);
            mToolbarOptionTv.setVisibility(View.GONE);
            mLl1.setVisibility(View.GONE);
            mLl2.setVisibility(View.GONE);
        }
    }

    private void initLayoutView(){
        mLayout2 = findViewById(R.id.layout2);
        mLl1 = findViewById(R.id.ll1);
        mLl2 = findViewById(R.id.ll2);
        mArrivalDepartTv = findViewById(R.id.container_stowage_arrival_depart_tv);
        mPackageNumTv = findViewById(R.id.container_stowage_packageNum_tv);
        mUnLoadSb = findViewById(R.id.container_stowage_load_status_sbt);
        mPackageIdSpn = findViewById(R.id.container_stowage_packageNum_spn);
        mScanIv = findViewById(R.id.container_stowage_scan_iv);
        mOrderBarNoEt = findViewById(R.id.container_stowage_orderBarNo_edit);
        mStowageBtn = findViewById(R.id.container_stowage_stowage_btn);
        mRefreshLayout = findViewById(R.id.container_stowage_refreshLayout);
        mContainerStowageRecyclerView = findViewById(R.id.container_stowage_recyclerView);
        mAllCheckCbx = findViewById(R.id.container_stowage_allCheck_cbx);

        mPrintTv = findViewById(R.id.container_stowage_print_tv);
        mSealingTv = findViewById(R.id.container_stowage_sealing_tv);
        mStockOrderCountTv = findViewById(R.id.container_stowage_load_stockOrderCount_tv);
        mStockCountTv = findViewById(R.id.container_stowage_load_stockCount_tv);
        mLoadOrderCountTv = findViewById(R.id.container_stowage_load_orderCount_tv);
        mLoadCountTv = findViewById(R.id.container_stowage_load_count_tv);
        mLoadWeightTv = findViewById(R.id.container_stowage_load_weight_tv);
        mLoadVolumeTv = findViewById(R.id.container_stowage_load_volume_tv);
        mLoadFreightTv = findViewById(R.id.container_stowage_load_freight_tv);
    }

    @Override
    protected void initEvent() {
        // Checked means unload mode. The switch text, the button text and both colours (red for
        // unload, blue for load) follow the state, so the user sees which call the next code will
        // make.
        mUnLoadSb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mUnLoadSb.setText(isChecked ? "卸" : "装");
            mUnLoadSb.setTextColor(getContext().getResources().getColor(isChecked?R.color.base_scroll_lift_color_red:R.color.base_scroll_lift_color_blue));
            mStowageBtn.setText(isChecked ? "卸载" : "配载");
            mStowageBtn.setTextColor(getContext().getResources().getColor(isChecked?R.color.base_scroll_lift_color_red:R.color.base_scroll_lift_color_blue));
        });

        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemChildCheckedChangeListener(this);

        // Keyboard Done submits the typed code as a load or unload, depending on the switch.
        mOrderBarNoEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(mOrderBarNoEt);
                if (!mUnLoadSb.isChecked()) {
                    mPresenter.loadToPackage(mPackageId, mOrderBarNoEt.getText().toString());
                }else {
                    mPresenter.unLoadPackageInfoByScan(mPackageId, CommonUtil.getText(mOrderBarNoEt));
                }
                return true;
            }
            return false;
        });


        // Request code 1001 is matched in onActivityResult, which submits the returned code.
        mScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
        });
        mStowageBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            if (!mUnLoadSb.isChecked()) {
                mPresenter.loadToPackage(mPackageId, mOrderBarNoEt.getText().toString());
            }else {
                mPresenter.unLoadPackageInfoByScan(mPackageId, CommonUtil.getText(mOrderBarNoEt));
            }
        });
        // Reloads the current box's data using the same mode rules as pull-to-refresh.
        mToolbarOptionTv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            getDataById(mPackageId);
        });

        mPackageIdSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into mPackageList because the spinner adapter was
                // built from that list's package numbers.
                mPackageId = mPackageList.get(position).getPackageId();
                mPackageNumTv.setText("货箱 " + mPackageList.get(position).getPackageNumber());
                mArrivalDepartTv.setText(String.format("%s  %s",mPackageList.get(position).getDiscPlaceName()
                        , CommonUtil.judgmentTxtValue(mPackageList.get(position).getDlvrDeptNoValue())));
                // Changing the box replaces mPackageId first, so the data fetch and later
                // submissions target the new box.
                getDataById(mPackageId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Sealing is refused when both loaded counts read "0", as setTotalInfo writes them for an
        // empty box, or when both are still empty because no totals have arrived. For example,
        // orderCount 0 and totalQty 0 gives the toast. If only one of the two is zero, sealing
        // goes ahead.
        mSealingTv.setOnClickListener(v -> {
            if (mLoadOrderCountTv.getText().toString().equals("0") && mLoadCountTv.getText().toString().equals("0")) {
                ToastUtil.showToast("请先配载运单！");
                return;
            }
            if (TextUtils.isEmpty(mLoadOrderCountTv.getText().toString()) && TextUtils.isEmpty(mLoadCountTv.getText().toString())) {
                ToastUtil.showToast("请先配载运单！");
                return;
            }
            // The fast-click guard comes after validation, so the refusal toast still shows on
            // rapid taps.
            if (ViewUtil.isFastClick()) return;
            // The "1" is passed to the presenter as the lock value for the current box.
            mPresenter.lockedPackage(mPackageId, "1");
        });

        // Select-all clears the code field and sets the adapter's selection state. It also copies
        // the flag into each row bean's select field so that both records of selection agree.
        mAllCheckCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mOrderBarNoEt.setText("");
            if (isChecked) {
                mAdapter.selectAllItems();
            } else {
                mAdapter.clearSelectedState();
            }
            List<PackageOrderBean> orderBeanList = mAdapter.getData();
            for (PackageOrderBean orderBean : orderBeanList) {
                orderBean.setSelect(isChecked);
            }

        });

        // Printing sends a one-element list, holding only the current package number, to the
        // presenter as a JSON array built by Gson.
        mPrintTv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mPackageNo)) {
                List<PackagePrintBean> printBeans = new ArrayList<>();
                PackagePrintBean packagePrintBean = new PackagePrintBean();
                packagePrintBean.setPackageNo(mPackageNo);
                printBeans.add(packagePrintBean);
                mPresenter.selectPackageForPrint(new Gson().toJson(printBeans));
            }
        });
    }
    /**
     * The parameter shadows the field, and callers pass the field. Stowage mode issues two
     * requests: orders to load together with loaded ones, and the loaded totals. Read-only mode
     * asks only for the orders already loaded.
     */
    private void getDataById(String mPackageId) {
        if (isStowage) {
            mPresenter.getOrderToLoadAndLoadedByPackageId(mPackageId);
            mPresenter.getLoadedInfoByPackageId(mPackageId);
        } else {
            mPresenter.getOrderLoadedByPackageId(mPackageId);
        }
    }

    /**
     * The intent is built for every row click but only started for the detail button. Every branch
     * does nothing unless isStowage is true.
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        int id = childView.getId();
        Intent intent = new Intent();
        intent.putExtra("packageId",mPackageId);
        intent.putExtra("orderNo",mAdapter.getData().get(position).getOrderNo());
        intent.setClass(this, TransferQueryChildOrderActivity.class);
        // Unloading a row passes the row bean itself, and afterUnLoadFromPackage later removes
        // that same bean from the adapter.
        if (id == R.id.item_transfer_loading_unload_btn) {
            if (isStowage)
                mPresenter.unLoadPackageInfo(mPackageId,mAdapter.getData().get(position));
        }else if (id == R.id.item_transfer_loading_detail_btn){
            if (isStowage) {
                intent.putExtra("type",1);
                // Opens the child-order query with type 1; request code 10 returns a code that
                // onActivityResult writes into the code field without submitting it.
                startActivityForResult(intent,10);
            }
        }else if (id == R.id.item_transfer_uploadException_btn){
            if (isStowage){
                // Config.orderErrorReplyMore picks which of two routed exception screens opens;
                // both receive the row's orderId and orderNo.
                if (Config.orderErrorReplyMore) {
                    ARouter.getInstance().build("/orderError/OrderErrorAddActivity")
                            .withString("orderId",mAdapter.getData().get(position).getOrderId())
                            .withString("orderNo", mAdapter.getData().get(position).getOrderNo())
                            .navigation(this);
                }else {
                    ARouter.getInstance().build("/base/BaseExceptionActivity")
                            .withString("orderId",mAdapter.getData().get(position).getOrderId())
                            .withString("orderNo", mAdapter.getData().get(position).getOrderNo())
                            .navigation(this);
                }
            }
        }
    }

    @Override
    public void onItemChildCheckedChanged(ViewGroup parent, CompoundButton childView, int position, boolean isChecked) {
        // Only the row's include checkbox counts. It clears the code field and toggles the
        // adapter's selection state and the bean flag together, as select-all does.
        if (childView.getId() ==  R.id.transfer_include_cbx){
            mOrderBarNoEt.setText("");
            mAdapter.switchSelectedState(position);
            mAdapter.getData().get(position).setSelect(isChecked);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network the refresh indicator is stopped at once. Otherwise it stops when
        // showOrderListInPackage arrives.
        if (NetworkUtil.isNetworkAvailable(this)) {
            getDataById(mPackageId);
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means load-more never starts, because the whole list comes in one
        // response.
        return false;
    }

    @Override
    public void showPackageInfo(List<GoodsBoxListBean> list) {
        // list must be non-null, because the loop below iterates it directly.
        this.mPackageList = list;
        List<String> packageNumbers=new ArrayList<>();
        for (GoodsBoxListBean packageBean:list){
            packageNumbers.add(packageBean.getPackageNumber());
        }
        WhiteSpinnerAdapter whiteSpinnerAdapter=new WhiteSpinnerAdapter<GoodsBoxListBean>(this,packageNumbers,list);
        mPackageIdSpn.setAdapter(whiteSpinnerAdapter);
        for (int i = 0;i<list.size();i++){
            // Selecting the intent's box fires the spinner listener, which loads that box's
            // orders. With no intent bean, or no matching id, no explicit selection is made here.
            if (mPackageBeanIntent != null && list.get(i).getPackageId().equals(mPackageBeanIntent.getPackageId())){
                mPackageIdSpn.setSelection(i);
                mPackageNumTv.setText("货箱 " + list.get(i).getPackageNumber());
                break;
            }
        }
    }

    @Override
    public void afterLoadToPackage() {

    }

    @Override
    public void afterUnLoadFromPackage(PackageOrderBean vo) {
        // Removes the unloaded row locally without fetching the list again.
        mAdapter.removeItem(vo);
    }

    @Override
    public void showOrderListInPackage(List<PackageOrderBean> orderList) {
        mRefreshLayout.endRefreshing();
        setRecyclerData(orderList);
    }

    @Override
    public List<PackageOrderBean> getPackageOrderList() {
        // Gives the presenter the adapter's current rows.
        return mAdapter.getData();
    }

    @Override
    public void playErrorSound(String message) {
        // The message is not shown. The error feedback is a 1000 ms vibration plus the error
        // sound.
        VibratorUtil.Vibrate(this, 1000);
        Sound sound = new Sound(getContext());
        sound.playSoundError(0);
    }

    @Override
    public void playSuccess() {
        Sound sound = new Sound(getContext());
        sound.playSoundSuccess();
    }

    @Override
    public void setTotalInfo(PackageHdrBean sumVo) {
        // Fills the stock counts as well as the loaded totals, while setTotalInfoUpdate below
        // refreshes only the loaded side and mPackageNo. Weight, volume and freight go through
        // formatNum with the ㎏, m³ and ￥ suffixes.
        mPackageNo = sumVo.getPackageNo();
        mStockOrderCountTv.setText(String.valueOf(sumVo.getStockCount()));
        mStockCountTv.setText(String.valueOf(sumVo.getLocalQty()));
        mLoadOrderCountTv.setText(String.valueOf(sumVo.getOrderCount()));
        mLoadCountTv.setText(String.valueOf(sumVo.getTotalQty()));
        mLoadWeightTv.setText(String.format("%s㎏", CommonUtil.formatNum(sumVo.getTotalKgs())));
        mLoadVolumeTv.setText(String.format("%sm³", CommonUtil.formatNum( sumVo.getTotalCbm())));
        mLoadFreightTv.setText(String.format("%s￥",CommonUtil.formatNum( sumVo.getLoadedFreight())));
    }
    @Override
    public void setTotalInfoUpdate(PackageHdrBean sumVo) {
        mPackageNo = sumVo.getPackageNo();
        mLoadOrderCountTv.setText(String.valueOf(sumVo.getOrderCount()));
        mLoadCountTv.setText(String.valueOf(sumVo.getTotalQty()));
        mLoadWeightTv.setText(String.format("%s㎏", CommonUtil.formatNum(sumVo.getTotalKgs())));
        mLoadVolumeTv.setText(String.format("%sm³", CommonUtil.formatNum( sumVo.getTotalCbm())));
        mLoadFreightTv.setText(String.format("%s￥",CommonUtil.formatNum( sumVo.getLoadedFreight())));
    }

    @Override
    public void unLoadPackageSuccess() {
        // After an unload succeeds, the list and totals are fetched again for the current box.
        getDataById(mPackageId);
    }

    private void setRecyclerData(List<PackageOrderBean> list) {
        mAdapter.setData(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning runs only while the activity is in the foreground; onPause ends it.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so cancelled scans or queries change nothing. data
        // is read without a null check on this path.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1001:
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            String code = bundle.getString("SCAN_RESULT_DATA");
                            mOrderBarNoEt.setText(code);
                            if (!mUnLoadSb.isChecked()) {
                                mPresenter.loadToPackage(mPackageId, mOrderBarNoEt.getText().toString());
                            }else {
                                mPresenter.unLoadPackageInfoByScan(mPackageId,CommonUtil.getText(mOrderBarNoEt));
                            }
                        }
                        break;
                    case 10:
                        Bundle queryBundle = data.getExtras();
                        if (queryBundle != null) {
                            // A missing code becomes "", which clears the field. Unlike the camera
                            // scan result, nothing is submitted.
                            String queryCode = queryBundle.getString(BaseChildOrderBean.class.getName());
                            if (queryCode == null) {
                                queryCode = "";
                            }
                            mOrderBarNoEt.setText(queryCode);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees key events first; the activity's default handling runs only when the
        // presenter returns false.
        boolean action = mPresenter.onKeyDown(keyCode, event);
        if (action) {
            return action;
        }
        return super.onKeyDown(keyCode, event);
    }
}
