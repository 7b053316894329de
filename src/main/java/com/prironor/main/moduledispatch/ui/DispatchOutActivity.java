/*
 * Outbound counting screen for one delivery, identified by the "deliveryId" intent extra. The
 * header is loaded on view creation, and showDispatchConfirmListData fills the list with every row
 * preselected, while a footer shows the selected count and the sum of loaded quantities. The
 * selected orders, or a single row, are sent to outDelivery. When the header status is "16301", a
 * load bar appears. Orders typed in, scanned with the camera or read by the hardware scanner are
 * looked up and filtered against the orders already on the delivery. The rest are shown in a
 * dialog whose confirm calls loadDeliveryMobile. canLoad and mOrderNos are shared state reset on
 * every header load, and scanning runs only between onResume and onPause.
 */
package com.prironor.main.moduledispatch.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MaxHeightRecyclerView;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.adapter.DispatchLoadDialogAdapter;
import com.prironor.main.moduledispatch.adapter.DispatchOutAdapter;
import com.prironor.main.moduledispatch.contract.DispatchOutContract;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;
import com.prironor.main.moduledispatch.entity.param.WaitDispatchListParam;
import com.prironor.main.moduledispatch.presenter.DispatchOutPresenter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面功能：派送出库清点页面
 */

public class DispatchOutActivity extends BaseActivity<DispatchOutPresenter> implements DispatchOutContract.View {

    private Intent mIntent;
    private RecyclerView mDispatchRecyclerView;
    DispatchOutAdapter mAdapter;
    /**
     * UI
     */
    private LinearLayout mLoadLl;
    private ImageView mScanIv;
    private EditText mOrderNoEt;
    private Button mOutBtn;
    private Button mLoadBtn;
    private CheckBox mSelectAllCbx;
    private TextView mSelectCountTv;
    private TextView mSelectQtyTv;

    NumberFormat num;
    private String mDeliverId;
    /**
     * Dialog
     */
    private View loadView;
    private BaseDialog loadDialog;
    private DispatchLoadDialogAdapter loadDialogAdapter;
    private Button mCancelBtn;
    private Button mConfirmBtn;
    /**
     * False until a header arrives; it gates lookups from the load button, the camera result and
     * the scan broadcast.
     */
    private boolean canLoad;
    /**
     * 扫描管理器
     */
    private ScanManager mScanManager;

    /**
     * Order numbers already on this delivery, rebuilt on each header load and used to reject
     * duplicates in showWaitDispatchListData.
     */
    private List<String> mOrderNos = new ArrayList<>();

    @Override
    protected void initPresenter() {
        num = NumberFormat.getPercentInstance();
        num.setMinimumFractionDigits(1);
        mScanManager = new ScanManager();
        mIntent = getIntent();

        if (mIntent != null) {
            mDeliverId = mIntent.getStringExtra("deliveryId");
        }

        // mScanFinishReceiver is a field initializer, so it already exists when handed to the
        // presenter here.
        mPresenter = new DispatchOutPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_dispatch_out;
    }

    @Override
    protected void initView() {
        setToolbarTitle("出库清点");

        mLoadLl = findViewById(R.id.dispatchOrderList_load_ll);
        mScanIv = findViewById(R.id.dispatchOrderList_scan_iv);
        mOrderNoEt = findViewById(R.id.dispatchOrderList_orderNo_et);
        mLoadBtn = findViewById(R.id.dispatchOrderList_load_btn);
        mSelectAllCbx = findViewById(R.id.dispatchOrderList_selectAll_cbx);
        mSelectCountTv = findViewById(R.id.dispatchOrderList_selectCount_tv);
        mSelectQtyTv = findViewById(R.id.dispatchOrderList_selectQty_tv);
        mOutBtn = findViewById(R.id.dispatchOrderList_out_btn);

        mDispatchRecyclerView = findViewById(R.id.base_include_recycler);
        mAdapter = new DispatchOutAdapter(mDispatchRecyclerView);

        mDispatchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDispatchRecyclerView.setAdapter(mAdapter);
        // The presenter answers through showDispatchConfirmListData.
        mPresenter.DeliveryHdrByDeliverid(mDeliverId);
    }

    @Override
    protected void initEvent() {
        mScanIv.setOnClickListener(view -> { if (ViewUtil.isFastClick()) {return;}
            Intent intent = new Intent(getBaseContext(), ScanActivity.class);
            // Request code 1001 is the one onActivityResult matches to read the scanned code.
            startActivityForResult(intent, 1001);
        });

        mLoadBtn.setOnClickListener(view -> { if (ViewUtil.isFastClick()) {return;}
            // An empty field shows a toast and sends no request.
            if (TextUtils.isEmpty(mOrderNoEt.getText().toString())) {
                ToastUtil.showToast("请输入运单号/姓名/手机号查询！");
                return;
            }

            // With canLoad false the click does nothing further, which matches the load bar being
            // hidden.
            if (canLoad) {
                mPresenter.getWaitDispatchListData();
            }
        });

        // Unchecking clears the selection only when every row is selected. For example, with 5
        // rows all selected, unchecking row 3 leaves 4 selected and sets this box to false
        // programmatically; this listener then sees 4 != 5 and keeps the other 4 rows selected.
        mSelectAllCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mAdapter.selectAllItems();
            } else if (mAdapter.getSelectedItemList().size() == mAdapter.getData().size()) {
                mAdapter.clearSelectedState();
            }
            setSelectResult();
        });

        // Toggles the row's own selection; checking every row by hand does not re-check the
        // select-all box.
        mAdapter.setOnItemChildCheckedChangeListener(((group, view, position, isChecked) -> {
            if (view.getId() == R.id.dispatchOrderList_item_select_cbx) {
                mAdapter.switchSelectedState(position);
                if (!isChecked) {
                    mSelectAllCbx.setChecked(false);
                }
                setSelectResult();
            }
        }));

        // The per-row out button sends only that row's order number, regardless of the selection.
        mAdapter.setOnItemChildClickListener((group, view, position) -> {
                if (view.getId() == R.id.dispatchOrderList_item_out_btn) {
                    DispatchConfirmListBean.DeliveryDtlListBean item = mAdapter.getItem(position);
                    mPresenter.outDelivery(mDeliverId, item.getOrderNo());

                }
        });

        mOutBtn.setOnClickListener(view -> { if (ViewUtil.isFastClick()) {return;}
            List<String> selectOrder = getSelectOrder();
            // Selected order numbers are joined into one string by CommonUtil.list2String before
            // the request.
            mPresenter.outDelivery(mDeliverId, CommonUtil.list2String(selectOrder));
        });
    }

    /**
     * Recomputes the footer from the adapter's current selection. For example, selected rows with
     * loaded quantities 3 and 5 show count 2 and quantity 8. It must be called after every
     * selection change.
     */
    private void setSelectResult() {
        List<DispatchConfirmListBean.DeliveryDtlListBean> itemList = mAdapter.getSelectedItemList();
        int totalQty = 0;
        for (DispatchConfirmListBean.DeliveryDtlListBean item : itemList) {
            totalQty += item.getLoadedQty();
        }
        mSelectCountTv.setText(String.valueOf(itemList.size()));
        mSelectQtyTv.setText(String.valueOf(totalQty));
    }

    /**
     * Collects the order numbers of the selected rows in the order the adapter returns them.
     */
    private List<String> getSelectOrder() {
        List<String> orderNos = new ArrayList<>();
        List<DispatchConfirmListBean.DeliveryDtlListBean> itemList = mAdapter.getSelectedItemList();
        for (DispatchConfirmListBean.DeliveryDtlListBean item : itemList) {
            orderNos.add(item.getOrderNo());
        }
        return orderNos;
    }

    @Override
    public void showDispatchConfirmListData(DispatchConfirmListBean bean, int position) {
        // The literal is compared on the left, so a null status counts as not matching and hides
        // the load bar.
        if ("16301".equals(bean.getDeliveryStatus())) {
            canLoad = true;
            mLoadLl.setVisibility(View.VISIBLE);
        } else {
            canLoad = false;
            mLoadLl.setVisibility(View.GONE);
        }
        List<DispatchConfirmListBean.DeliveryDtlListBean> data = bean.getDeliveryDtlList();
        mAdapter.setData(data);
        // Every row starts selected after each load, so the bottom out button sends the whole
        // delivery unless the user deselects rows; the select-all checkbox itself is not updated
        // here.
        mAdapter.selectAllItems();

        // Rebuilt from the adapter data so the duplicate check reflects the freshly loaded
        // delivery.
        mOrderNos.clear();
        List<DispatchConfirmListBean.DeliveryDtlListBean> dataList = mAdapter.getData();
        for (DispatchConfirmListBean.DeliveryDtlListBean item : dataList) {
            mOrderNos.add(item.getOrderNo());
        }

        setSelectResult();


    }

    @Override
    public WaitDispatchListParam getWaitDispatchListParam() {
        // Built from the field's current text, with the module fixed to "deliveryHdrAdd".
        WaitDispatchListParam param = new WaitDispatchListParam();
        param.setOrderNo(mOrderNoEt.getText().toString());
        param.setModule("deliveryHdrAdd");
        return param;
    }

    @Override
    public void showWaitDispatchListData(List<WaitDispatchListBean> information) {
        // The field is cleared before the results are checked, so the next scan or entry starts
        // empty.
        mOrderNoEt.setText("");
        if (information == null || information.size() < 1) {
            ToastUtil.showToast("未查询到此运单");
        } else {
            List<WaitDispatchListBean> list = new ArrayList<>();
            for (WaitDispatchListBean bean : information) {
                // Each result already on the delivery gets its own toast and is dropped. For
                // example, results A and B, where A is present, toast A and open the dialog with B
                // only; if all are dropped, no dialog opens.
                if (!mOrderNos.contains(bean.getOrderNo())) {
                    list.add(bean);
                } else {
                    ToastUtil.showToast("运单（" + bean.getOrderNo() + "）已添加，请勿重复操作");
                }
            }
            if (list.size() > 0) {
                showLoadDialog(list);
            }
        }
    }

    private void showLoadDialog(List<WaitDispatchListBean> dataList) {
        // The view, dialog, adapter and listeners are built only on the first call; later calls
        // reuse them and only replace the data.
        if (loadView == null) {
            loadView = View.inflate(this, R.layout.dispatch_dialog_dispatch_load, null);
            loadDialog = new BaseDialog.Builder(this)
                    .setWy(DensityUtils.dp2px(this, 20))
                    .setMargin(20, 60, 20, 60)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(loadView)
                    .create();
            // Not cancelable, so the dialog closes only through the cancel or confirm button.
            loadDialog.setCancelable(false);

            MaxHeightRecyclerView rv = loadView.findViewById(R.id.dialog_dispatchLoad_order_rv);
            mCancelBtn = loadView.findViewById(R.id.dialog_dispatchLoad_cancel_btn);
            mConfirmBtn = loadView.findViewById(R.id.dialog_dispatchLoad_confirm_btn);

            rv.setLayoutManager(new LinearLayoutManager(this));
            loadDialogAdapter = new DispatchLoadDialogAdapter(rv);
            rv.setAdapter(loadDialogAdapter);
            // The delete button removes that pending order from the dialog list before
            // confirmation.
            loadDialogAdapter.setOnItemChildClickListener((group, view, position) -> {
                if (view.getId() == R.id.dispatch_item_loadDialog_delect_btn) {
                    loadDialogAdapter.removeItem(position);
                    loadDialogAdapter.notifyDataSetChanged();
                }
            });

            mCancelBtn.setOnClickListener(view -> { if (ViewUtil.isFastClick()) {return;}
                loadDialog.dismiss();
            });

            mConfirmBtn.setOnClickListener(view -> { if (ViewUtil.isFastClick()) {return;}
                List<String> orderNos = new ArrayList<>();
                List<WaitDispatchListBean> data = loadDialogAdapter.getData();
                // If every row was deleted, a toast is shown and the dialog stays open.
                if (data == null || data.size() < 1) {
                    ToastUtil.showToast("请添加派送运单！");
                } else {
                    for (WaitDispatchListBean bean : data) {
                        orderNos.add(bean.getOrderNo());
                    }
                    loadDialog.dismiss();
                    mPresenter.loadDeliveryMobile(mDeliverId, CommonUtil.list2String(orderNos));
                }
            });


        }
        // Replaces any rows left from an earlier dialog with the new lookup results.
        loadDialogAdapter.setData(dataList);
        loadDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning is started here and ended in onPause, so it is active only while the screen is
        // in the foreground.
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
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The result is trimmed and must be non-empty before subOrderBarNo converts it for
                // the order field.
                String barNo = bundle.getString("SCAN_RESULT_DATA").trim();
                if (!StringUtils.isEmpty(barNo)) {
                    mOrderNoEt.setText(BarcodeType.subOrderBarNo(barNo));
                    // The code is still placed in the field when loading is disabled, but no
                    // lookup is sent.
                    if (canLoad) {
                        mPresenter.getWaitDispatchListData();
                    }
                }
            }
        }

    }

    /**
     * Hardware-scan path: the code is read from mScanManager rather than the intent, and
     * broadcasts arriving in quick succession are dropped by the fast-click guard.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ViewUtil.isFastClick()) {return;}
            String scanResult = mScanManager.getScanResult();
            mOrderNoEt.setText(BarcodeType.subOrderBarNo(scanResult));
            if (canLoad) {
                mPresenter.getWaitDispatchListData();
            }
        }
    };
}
