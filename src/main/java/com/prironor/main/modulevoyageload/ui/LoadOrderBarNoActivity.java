/*
 * Shows the sub-order bar numbers of one voyage loading item and lets the user choose which ones
 * to hand back to the calling page. The item comes from the intent extras, the presenter loads its
 * list, and showLoadOrderBarNoList puts that list into the adapter. Unloading a row goes through
 * the presenter and reloads the list in unloadOrderSuc. The selection changes through row
 * checkboxes, select-all or a typed quantity, always limited to unloaded rows in the user's
 * department. Save returns the selected bar numbers as the activity result, and any scan received
 * while the page is visible only triggers an error prompt.
 */
package com.prironor.main.modulevoyageload.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.media.TTSUtil;
import com.prironor.main.core.util.media.VibratorUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.adapter.LoadOrderBarNoAdapter;
import com.prironor.main.modulevoyageload.contract.LoadOrderBarNoContract;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;
import com.prironor.main.modulevoyageload.entity.param.VoyageLoadingParam;
import com.prironor.main.modulevoyageload.presenter.LoadOrderBarNoPresenter;

import java.util.ArrayList;
import java.util.List;

public class LoadOrderBarNoActivity extends BaseActivity<LoadOrderBarNoPresenter> implements LoadOrderBarNoContract.View {
    private LinearLayout mLoadQtyLayout;                                    //装车数量状态外层布局
    private EditText mLoadQtyEt;                                            //装车数量
    private ConstraintLayout mSelectAllLayout;                              //全选状态布局
    private CheckBox mSelectAllCbx;                                         //全选
    private TextView mStockQtyTv,                                           //库存数量
            mSelectQtyTv;                                                   //已选数量
    private Button mSaveBtn;                                                //保存按钮

    /**
     * Created together with the receiver below and handed to the presenter, which starts and stops
     * scanning from onResume and onPause.
     */
    private ScanManager mScanManager;
    /**
     * Logged-in user, whose department id decides which rows may be selected.
     */
    private UserBean mUserBean;

    private LoadOrderBarNoAdapter mAdapter;
    private VoyageLoadingItemBean mVoyageLoadItemIntent;
    /**
     * Bar number of the row whose unload button was tapped last. getVoyageLoadingParam sends it.
     */
    private String clickOrderBarNo;

    // 广播接收者
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 播放声音
            playErrorSound();
            DialogUtil.createMessageDialog(getContext(), "详情页面不支持扫描，请到【装车扫描】页面操作!", "OK", null, null);
            TTSUtil.speak(LoadOrderBarNoActivity.this, "详情页面不支持扫描，请到【装车扫描】页面操作!");
        }
    };

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        mPresenter = new LoadOrderBarNoPresenter(this, mScanManager, mScanFinishReceiver);
        mUserBean = SharedPreferencesUser.getInstance().getUser(getBaseContext());
    }

    @Override
    protected int initLayout() {
        return R.layout.voyage_load_activity_load_orderbarno;
    }

    @Override
    protected void initView() {
        setToolbarTitle("子单配载详情");

        RecyclerView recyclerView = findViewById(R.id.loadOrderBarNo_orderBarNoList_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(),
                5, getResources().getColor(R.color.base_bg_color_gray)));

        mLoadQtyLayout = findViewById(R.id.loadOrderBarNo_loadQty_layout);
        mLoadQtyEt = findViewById(R.id.loadOrderBarNo_loadQty_et);
        mSelectAllLayout = findViewById(R.id.loadOrderBarNo_selectAll_layout);
        mSelectAllCbx = findViewById(R.id.loadOrderBarNo_selectAll_cbx);
        mStockQtyTv = findViewById(R.id.loadOrderBarNo_stockQty_tv);
        mSelectQtyTv = findViewById(R.id.loadOrderBarNo_selectQty_tv);
        mSaveBtn = findViewById(R.id.loadOrderBarNo_save_btn);

        // 获取配载详情中点击的item对象
        Bundle extras = getIntent().getExtras();
        // The tapped item arrives under its class name. Its local quantity is shown as the stock
        // and is the upper limit for the typed load quantity.
        mVoyageLoadItemIntent = (VoyageLoadingItemBean) extras.getSerializable(VoyageLoadingItemBean.class.getName());
        if (mVoyageLoadItemIntent != null) {
            mStockQtyTv.setText(String.valueOf(mVoyageLoadItemIntent.getLocalQty()));
        }

        mAdapter = new LoadOrderBarNoAdapter(recyclerView, mVoyageLoadItemIntent.getVoyageId());
        recyclerView.setAdapter(mAdapter);
        getLoadOrderBarNoList();                    //获取子单列表

        //需要手输件数的件数配置
        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
        // The threshold is the manualConfirmationQty system parameter, passed through
        // CommonUtil.judgmentCostValue before it is parsed as an int.
        String paramValue1 = configSystemAccess.query("manualConfirmationQty").getParamValue1();
        int itemQty = Integer.parseInt(CommonUtil.judgmentCostValue(paramValue1));

        //根据权限及手输件数配置,控制是否显示装车数量与全选布局
        PermissionAccess permissionAccess = new PermissionAccess(getBaseContext());
        // Quantity entry and select-all appear only with the permission code and when the item
        // count reaches the threshold. With a threshold of 10, an item of 12 shows them and an
        // item of 8 hides them.
        if (permissionAccess.hasPermissionByCode("Z.01.02.13") && mVoyageLoadItemIntent.getItemQty() >= itemQty) {
            mLoadQtyLayout.setVisibility(View.VISIBLE);
            mSelectAllLayout.setVisibility(View.VISIBLE);
        } else {
            mLoadQtyLayout.setVisibility(View.GONE);
            mSelectAllLayout.setVisibility(View.GONE);
        }
    }

    private void getLoadOrderBarNoList() {
        if (mVoyageLoadItemIntent != null)
            mPresenter.getLoadOrderBarNoList(mVoyageLoadItemIntent);
    }

    @Override
    protected void initEvent() {
        //列表长按事件
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            // A long press returns just this one bar number under the bean's class name and closes
            // the page, ignoring any checkbox selection.
            if (view.getId() == R.id.item_load_orderBarNo_root_layout) {
                LoadOrderBarNoBean bean = mAdapter.getItem(position);
                String orderBarNo = bean.getOrderBarNo();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(LoadOrderBarNoBean.class.getName(), orderBarNo);
                intent.putExtras(bundle);
                setResult(BaseActivity.RESULT_OK, intent);
                finish();
            }
            return false;
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The route button only opens the route page for this bar number and leaves the
            // selection untouched.
            if (view.getId() == R.id.item_load_orderBarNo_route_btn) {
                LoadOrderBarNoBean bean = mAdapter.getItem(position);
                String orderBarNo = bean.getOrderBarNo();
                ARouter.getInstance()
                        .build("/order/OrderDtlRouteActivity")
                        .withString("orderBarNo", orderBarNo)
                        .navigation(getContext());
            } else if (view.getId() == R.id.item_load_orderBarNo_unload_btn) {
                LoadOrderBarNoBean bean = mAdapter.getItem(position);
                // The bar number is stored before the presenter call because getVoyageLoadingParam
                // reads it. After a successful unload, unloadOrderSuc reloads the list.
                clickOrderBarNo = bean.getOrderBarNo();
                String voyageId = bean.getVoyageId();
                mPresenter.unloadOrderFromVoyage(voyageId, clickOrderBarNo);
            } else if (view.getId() == R.id.item_load_orderBarNo_uploadException_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                LoadOrderBarNoBean bean = mAdapter.getItem(position);
                String orderId = bean.getOrderId();
                String orderNo = bean.getOrderNo();
                String orderBarNo = bean.getOrderBarNo();

                // The global flag picks one of two exception pages. Both receive the same order
                // id, order number and bar number.
                if (Config.orderErrorReplyMore) {
                    ARouter.getInstance().build("/orderError/OrderErrorAddActivity")
                            .withString("orderId", orderId)
                            .withString("orderNo", orderNo)
                            .withString("orderBarNo", orderBarNo)
                            .navigation(this);
                } else {
                    ARouter.getInstance().build("/base/BaseExceptionActivity")
                            .withString("orderId", orderId)
                            .withString("orderNo", orderNo)
                            .withString("orderBarNo", orderBarNo)
                            .navigation(this);
                }
            }
        });

        mAdapter.setOnItemChildCheckedChangeListener((adapter, buttonView, position, isChecked) -> {
            if (buttonView.getId() == R.id.item_load_orderBarNo_select_cbx) {
                LoadOrderBarNoBean bean = mAdapter.getItem(position);
                // 当前部门为本部门且未装车才可勾选
                if (bean.getCurrentDeptId().equals(mUserBean.getDeptId()) && bean.getIsLoaded() == 0) {
                    mAdapter.getData().get(position).setSelect(isChecked);
                } else {
                    mAdapter.getData().get(position).setSelect(false);
                }
                // Redrawing the row makes a refused tick show as unticked again. setViewSelect
                // then updates the selected count from the adapter.
                mAdapter.notifyItemChanged(position);
                setViewSelect();
            }
        });

        mSelectAllCbx.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Ticking select-all applies the same eligibility rule to every row, so only eligible
            // rows end up selected. Unticking clears all rows.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                LoadOrderBarNoBean bean = mAdapter.getItem(i);
                // 当前部门为本部门且未装车才可勾选
                if (bean.getCurrentDeptId().equals(mUserBean.getDeptId()) && bean.getIsLoaded() == 0) {
                    bean.setSelect(isChecked);
                } else {
                    bean.setSelect(false);
                }
                mAdapter.notifyItemChanged(i);
            }
            setViewSelect();
        });

        //装车数量
        mLoadQtyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The typed text is normalised by judgmentCostValue and parsed. Above the stock,
                // the code only warns by toast and speech and leaves the current selection as it
                // was.
                int inputQty = Integer.parseInt(CommonUtil.judgmentCostValue(mLoadQtyEt.getText().toString()));
                //小于等于库存数 才可勾选
                if (inputQty > mVoyageLoadItemIntent.getLocalQty()) {
                    String msg = String.format("只有%s件库存!", mVoyageLoadItemIntent.getLocalQty());
                    //提示并语音播报
                    ToastUtil.showToast(msg);
                    TTSUtil.speak(getContext(), msg);
                    return;
                }
                // i3 numbers the next selection, so the first inputQty eligible rows in list order
                // are selected and every other row is cleared. For example, input 3 over rows
                // eligible, loaded, eligible, eligible, eligible selects rows 0, 2 and 3.
                int i3 = 1;
                for (LoadOrderBarNoBean b : mAdapter.getData()) {
                    // 非本部门或已装车的单号不让勾选
                    if (b.getCurrentDeptId().equals(mUserBean.getDeptId()) && b.getIsLoaded() == 0 && i3 <= inputQty) {
                        b.setSelect(true);
                        i3 = i3 + 1;
                    } else {
                        b.setSelect(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                setViewSelect();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mSaveBtn.setOnClickListener(view -> {
            // Selected bar numbers are gathered in list order and returned as the String array
            // extra orderBarNos. With nothing selected, an empty array is still returned with
            // RESULT_OK.
            List<String> selectOrderBarNoList = new ArrayList();
            for (LoadOrderBarNoBean b : mAdapter.getData()) {
                if (b.isSelect()) {
                    selectOrderBarNoList.add(b.getOrderBarNo());
                }
            }
            String[] orderBarNos = selectOrderBarNoList.toArray(new String[selectOrderBarNoList.size()]);
            Intent intent = new Intent();
            intent.putExtra("orderBarNos", orderBarNos);
            setResult(BaseActivity.RESULT_OK, intent);
            finish();
        });
    }

    //显示已选数量
    private void setViewSelect() {
        // The count comes from the adapter, so each path that changes the selection calls this
        // afterwards.
        mSelectQtyTv.setText(String.valueOf(mAdapter.getSelectCount()));
    }

    @Override
    public void showLoadOrderBarNoList(List<LoadOrderBarNoBean> data) {
        mAdapter.setData(data);
    }

    @Override
    public VoyageLoadingParam getVoyageLoadingParam() {
        VoyageLoadingParam param = new VoyageLoadingParam();
        // Unload request for the last tapped row, built from the voyage id of the launch item,
        // load type "2" and scan flag 0.
        param.setVoyageId(mVoyageLoadItemIntent.getVoyageId());
        param.setLoadType("2");
        param.setOrderBarNo(clickOrderBarNo);
        param.setIsScan(0);
        return param;
    }

    @Override
    public void unloadOrderSuc() {
        // After a successful unload the whole list is fetched again, so the loaded and department
        // states of the rows are shown afresh.
        getLoadOrderBarNoList();
    }

    /**
     * 播放错误声音和震动
     */
    private void playErrorSound() {
        Sound sound = new Sound(getContext());
        sound.playSoundError(0);
        VibratorUtil.Vibrate(this, 1000L); //震动1秒
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.startScan(); // 注册扫描
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan(); // 反注册扫描
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter data and the presenter reference and clears TTSUtil as the page is
        // destroyed.
        if (mAdapter != null) mAdapter.clear();
        if (mPresenter != null) mPresenter = null;
        TTSUtil.clear();
    }
}
