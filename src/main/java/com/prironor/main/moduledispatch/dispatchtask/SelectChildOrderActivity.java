/*
 * Lets the user pick which child bar numbers of one waybill to send back to the calling screen.
 * The waybill comes in as the serializable "WaitDispatchListBean" extra, and its OrderBarNos list
 * fills the adapter. A search by order number can be typed, filled in by the camera scan, or
 * filled in by the hardware scanner broadcast. The search asks the presenter for waiting-dispatch
 * data, and showWaitDispatchListData then replaces the list with the first waybill returned. Row
 * check boxes and the select-all box both change the adapter's selection and refresh the
 * selected/total label, and save returns the chosen bar numbers and the current waybill with
 * RESULT_OK.
 */
package com.prironor.main.moduledispatch.dispatchtask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildCheckedChangeListener;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.adapter.SelectChildOrderAdapter;
import com.prironor.main.moduledispatch.contract.SelectChildOrderContract;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;
import com.prironor.main.moduledispatch.entity.param.WaitDispatchListParam;
import com.prironor.main.moduledispatch.presenter.SelectChildOrderPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：提货派送单 选择子单
 */
public class SelectChildOrderActivity extends BaseActivity<SelectChildOrderPresenter> implements SelectChildOrderContract.View, BGAOnItemChildCheckedChangeListener {

    // 子单集合
    private List<WaitDispatchListBean.OrderBarNosBean> orderBarNos = null;
    /**
     * Waybill whose child orders are listed. It is replaced by the first search result and sent
     * back on save, so the returned bean is the one whose list is on screen.
     */
    private WaitDispatchListBean mData;

    private ImageView mScanIv;
    private EditText mNoEt;
    private TextView mSearchBtn;
    private Button mSaveBtn;
    private TextView mSelectNumTv;
    private CheckBox mSelectAllCb;
    private RecyclerView mRv;

    private RxPermissions rxPermissions;
    private SelectChildOrderAdapter mAdapter;
    /**
     * The same instance is handed to the presenter, and the receiver reads the latest scan from
     * it.
     */
    private ScanManager mScanManager;
    /**
     * One query object is reused for every search. Each search overwrites its order number and
     * module before calling the presenter, and getWaitDispatchListParam hands out this same
     * instance.
     */
    private WaitDispatchListParam mSingleWaitDispatchListParam;

    @Override
    protected void initPresenter() {
        // mScanFinishReceiver is a field initializer, so it is already set when this runs. It and
        // the scan manager must both exist before the presenter is built, because both go into its
        // constructor.
        mScanManager = new ScanManager();
        mPresenter = new SelectChildOrderPresenter(this, mScanManager, mScanFinishReceiver);

        mSingleWaitDispatchListParam = new WaitDispatchListParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_select_child_order;
    }

    @Override
    protected void initView() {
        setToolbarTitle("选择子单");

        initViewLayout();

        // Null when the extra is absent. In that case, as with an empty OrderBarNos list, the
        // adapter gets no data and the list starts empty.
        mData = (WaitDispatchListBean) getIntent().getSerializableExtra("WaitDispatchListBean");

        rxPermissions = new RxPermissions(this);
        mAdapter = new SelectChildOrderAdapter(mRv);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(mAdapter);

        // Row check box changes are routed to onItemChildCheckedChanged.
        mAdapter.setOnItemChildCheckedChangeListener(this);

        if (mData != null) {
            if (mData.getOrderBarNos() != null && mData.getOrderBarNos().size() != 0) {
                orderBarNos = mData.getOrderBarNos();
                mAdapter.setData(orderBarNos);
            }
        }
    }

    private void initViewLayout() {
        mScanIv = (ImageView) findViewById(R.id.dispatch_sacn_iv);
        mNoEt = (EditText) findViewById(R.id.dispatch_no_et);
        mSearchBtn = (TextView) findViewById(R.id.dispatch_search_btn_tv);

        mSaveBtn = (Button) findViewById(R.id.dispatch_select_child_order_save_btn);
        mSelectNumTv = (TextView) findViewById(R.id.dispatch_select_child_order_select_num_tv);
        mSelectAllCb = (CheckBox) findViewById(R.id.dispatch_select_child_order_select_all_cbx);
        mRv = (RecyclerView) findViewById(R.id.dispatch_select_child_order_rv);
    }

    @Override
    protected void initEvent() {
        // 扫描二维码打开摄像头
        mScanIv.setOnClickListener(view -> compositeDisposable.add(rxPermissions.request("android.permission.CAMERA").subscribe(grant -> {
            // Camera permission is asked for on every tap, and the subscription is kept in
            // compositeDisposable. Request code 1001 is what onActivityResult matches to read the
            // camera result.
            if (grant) {
                Intent intent = new Intent(getContext(), ScanActivity.class);
                startActivityForResult(intent, 1001);
            } else {
                ToastUtil.showToast("未授权");
            }
        })));

        // 查询按钮
        mSearchBtn.setOnClickListener(view -> {
            // A second tap that comes too soon is dropped, so one search is not sent twice.
            if (ViewUtil.isFastClick()) return;
            if (TextUtils.isEmpty(mNoEt.getText().toString())) {
                ToastUtil.showToast("查询内容不能为空！");
                return;
            }
            // The search uses the text as it stands. Camera results are trimmed before they reach
            // the box, but scanner broadcast results are not.
            mSingleWaitDispatchListParam.setOrderNo(mNoEt.getText().toString());
            // The same fixed module value is sent with every search from this screen.
            mSingleWaitDispatchListParam.setModule("deliveryHdrAdd");
            mPresenter.getWaitDispatchListData();
        });

        // 全选
        mSelectAllCb.setOnClickListener(view -> {

            // When the click listener runs, the box has already toggled, so isChecked gives the
            // new state. Unchecked clears every selection, and checked selects every row.
            if (!mSelectAllCb.isChecked()) {
                // 取消全选
                mSelectAllCb.setChecked(false);
                mAdapter.clearSelectedState();
            } else {
                // 全选
                mSelectAllCb.setChecked(true);
                mAdapter.selectAllItems();
            }
            setSelectReuslt();
        });

        // 保存按钮
        mSaveBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;

            // Nothing selected means nothing is returned, and the screen stays open.
            if (getSelectOrderBarNoList().size() == 0) {
                ToastUtil.showToast("没有选择数据！");
                return;
            }

            // 加载子单集合
            List<String> orderBarNoList = new ArrayList<>();
            // Only the bar number strings go back, in the order the adapter lists its selected
            // items.
            for (int i = 0; i < getSelectOrderBarNoList().size(); i++) {
                WaitDispatchListBean.OrderBarNosBean orderBarNosBean = getSelectOrderBarNoList().get(i);
                orderBarNoList.add(orderBarNosBean.getOrderBarNo());
            }

            // The launching intent is reused, so its original extras go back to the caller, with
            // the WaitDispatchListBean set to the waybill the list was loaded from. The selected
            // bar numbers are added under "selectOrderBarNos".
            Intent intent = getIntent();
            intent.putExtra("WaitDispatchListBean", mData);
            // The cast holds because the list was created as an ArrayList.
            intent.putStringArrayListExtra("selectOrderBarNos", (ArrayList<String>) orderBarNoList);

            setResult(RESULT_OK, intent);
            finishThis();
        });
    }

    /**
     * 获取选中子单信息
     *
     * @return
     */
    private List<WaitDispatchListBean.OrderBarNosBean> getSelectOrderBarNoList() {
        return mAdapter.getSelectedItemList();
    }

    /**
     * 已选/总数
     */
    private void setSelectReuslt() {
        // For example, 2 of 5 rows checked gives "2/5".
        String selectResult = mAdapter.getSelectedItemCount() + "/" + mAdapter.getItemCount();
        mSelectNumTv.setText(selectResult);
    }

    @Override
    public void onResume() {
        super.onResume();
        // startScan and endScan are paired with resume and pause, so scanning is only started
        // while this screen is in front.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter gets the key first. True means it consumed the key; otherwise the default
        // handling, such as back, runs.
        boolean handled = mPresenter.onKeyDown(keyCode, event);
        if (handled) {
            return handled;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the camera launch. The trimmed text is only placed in the box, and the user
        // still has to press search.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String result = bundle.getString("SCAN_RESULT_DATA");
                if (!StringUtils.isEmpty(result)) {
                    mNoEt.setText(result.trim());
                }
            }
        }
    }

    @Override
    public WaitDispatchListParam getWaitDispatchListParam() {
        return mSingleWaitDispatchListParam;
    }

    @Override
    public void showWaitDispatchListData(List<WaitDispatchListBean> waitDispatchListBeans) {

        // On a null or empty answer, the current list and selection are left as they were.
        if (waitDispatchListBeans == null || waitDispatchListBeans.size() == 0) {
            ToastUtil.showToast("暂时没有数据！");
        } else {
            // 取第一个运单的子单
            mData = waitDispatchListBeans.get(0);
            List<WaitDispatchListBean.OrderBarNosBean> orderBarNosList = mData.getOrderBarNos();
            mAdapter.setData(orderBarNosList);
            // The selection is reset so no choice from the previous list carries over. The
            // select-all box is then unchecked and the label is rebuilt from the new counts.
            mAdapter.clearSelectedState();
            mSelectAllCb.setChecked(false);
            setSelectReuslt();
        }
    }

    /**
     * 扫描返回结果（子单）
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Scan broadcasts arriving too close together are dropped the same way as fast taps.
            if (ViewUtil.isFastClick()) return;

            String barCode = mScanManager.getScanResult();
            // The scan text is classified, and only order and package codes are accepted.
            int type = BarcodeType.barcodeType(mScanManager.getScanResult());
            switch (type) {
                case BarcodeType.ORDER:
                case BarcodeType.PACKAGE:
                    // This only fills the search box; no search is run until the button is
                    // pressed.
                    mNoEt.setText(barCode);
                    break;
                case BarcodeType.TRANSPORT_NO:
                case BarcodeType.TRUCK:
                    // 识别出的其他条码类型不处理
                    break;
                // Anything the classifier does not recognise ends here with a toast.
                default:
                    ToastUtil.showToast("系统无法识别条码号");
                    break;
            }
        }
    };

    @Override
    public void onItemChildCheckedChanged(ViewGroup parent, CompoundButton checkableView, int position, boolean isChecked) {
        if (checkableView.getId() == R.id.item_select_co_select_cbx) {

            // 改变选中状态
            mAdapter.switchSelectedState(position);

            // 判断选中数量和当前数量
            if (mAdapter.getSelectedItemCount() == mAdapter.getItemCount()) {
                // Checking the last unchecked row makes the counts equal, for example 3 of 3, so
                // select-all turns on and every row is marked selected. Unchecking any row turns
                // select-all off.
                mSelectAllCb.setChecked(true);
                mAdapter.selectAllItems();
            } else {
                mSelectAllCb.setChecked(false);
            }
            setSelectReuslt();
        }
    }
}
