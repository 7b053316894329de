/*
 * Collects two material records by number, typed in, taken from a scan broadcast or read with the
 * camera, and asks the presenter to exchange them. The add button rejects numbers already listed,
 * puts the number into the shared SelectItemsObjParam and has the presenter look it up; results
 * arrive in showMaterialDataList and are added to the list. With exactly two rows, the exchange
 * button copies the first row into the item-send fields of ExchangeItemsParam and the second into
 * the send fields, then asks the presenter to check the pair. exchangeItemsSuc then clears the
 * list and input. The presenter's scanning is started in onResume, ended in onPause, and it sees
 * key presses first.
 */
package com.prironor.main.modulematerialmanage.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.modulebase.ArouterUtil;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.adapter.MaterialRechangeAdapter;
import com.prironor.main.modulematerialmanage.contract.MaterialExchangeContract;
import com.prironor.main.modulematerialmanage.entity.MaterialSendBean;
import com.prironor.main.modulematerialmanage.param.ExchangeItemsParam;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjParam;
import com.prironor.main.modulematerialmanage.presenter.MaterialExchangePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 *  物资交换
 */
@Route(path = ArouterUtil.MATERIAL_SUPPLIES_SHARED)
public class MaterialExchangeActivity extends BaseActivity<MaterialExchangePresenter> implements MaterialExchangeContract.View{

    private RecyclerView mRecyclerView;
    private MaterialRechangeAdapter mAdapter;
    private TextView mNoAddBtn;
    private ImageView mScanIv;
    private EditText mNoEt;
    private Button mExchangeBtn;

    /**
     * Lookup query; only the number is set here, and the presenter reads it through
     * getSelectItemsObjParam.
     */
    private SelectItemsObjParam mSelectItemsObjParam;
    /**
     * Exchange request filled by the exchange button and exposed to the presenter through
     * getExchangeItemsParam.
     */
    private ExchangeItemsParam mExchangeItemsParam;
    private RxPermissions rxPermissions;

    /**
     * Same instance handed to the presenter; the receiver reads scan results from it.
     */
    private ScanManager mScanManager;
    /**
     * 扫描结果接收
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Repeated broadcasts in quick succession are dropped.
            if (ViewUtil.isFastClick()) {
                return;
            }
            String barcode = mScanManager.getScanResult();
            int type = BarcodeType.barcodeType(mScanManager.getScanResult());
            // types 1 and 2 fill the number field, 3 and 4 are ignored
            if (type == BarcodeType.ORDER || type == BarcodeType.PACKAGE) {
                // Only fills the number field; the user still taps add to look it up.
                mNoEt.setText(barcode);
            } else if (type != BarcodeType.TRANSPORT_NO && type != BarcodeType.TRUCK) {
                ToastUtil.showToast("系统无法识别条码号");
            }
        }
    };

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        // The presenter gets both the scanner and the receiver; this activity drives it through
        // startScan, endScan and onKeyDown.
        mPresenter = new MaterialExchangePresenter(this,mScanManager,mScanFinishReceiver);

        mSelectItemsObjParam = new SelectItemsObjParam();
        mExchangeItemsParam = new ExchangeItemsParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.material_activity_material_exchange;
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.material_exchange_title));
        initLayoutView();
        // Used by the scan icon to ask for camera access at click time.
        rxPermissions = new RxPermissions(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new MaterialRechangeAdapter(mRecyclerView,this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initLayoutView() {
        mRecyclerView = findViewById(R.id.material_recycle_view);
        mExchangeBtn = findViewById(R.id.material_exchange_btn);
        mScanIv = findViewById(R.id.material_sacn_iv);
        mNoEt = findViewById(R.id.material_no_et);
        mNoAddBtn = findViewById(R.id.material_no_add_btn_tv);
    }

    @Override
    protected void initEvent() {

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            MaterialSendBean sendBean = mAdapter.getItem(position);
            if (viewId == R.id.item_recovery_delete_btn_tv) {
                // Removing a row frees a slot, since the exchange needs exactly two rows.
                mAdapter.removeItem(position);
            }
        });

        // The subscription is kept in compositeDisposable. On grant the camera scanner opens with
        // request code 1001, which is read back in onActivityResult.
        mScanIv.setOnClickListener(view -> compositeDisposable.add(rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
                    } else {
                        ToastUtil.showToast("未授权");
                    }
                })));

        mNoAddBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            String no = mNoEt.getText().toString();
            // A non-empty number goes through the duplicate check before any lookup.
            if (!TextUtils.isEmpty(no)) {
                checkItemsObjNo(no);
            } else {
                ToastUtil.showToast("物资编号不能为空！");
            }
        });

        mExchangeBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Exactly two rows are required; one row or three rows only give the toast.
            if (mAdapter.getItemCount() == 2) {
                List<MaterialSendBean> materialSendBeanList = mAdapter.getData();
                if (materialSendBeanList.size() == 2) {
                    MaterialSendBean sendBean1 = materialSendBeanList.get(0);
                    MaterialSendBean sendBean2 = materialSendBeanList.get(1);
                    // Row 0 fills the item-send side: send id, owner name, mobile and department.
                    mExchangeItemsParam.setItemsSendId(sendBean1.getItemsSendId());
                    mExchangeItemsParam.setOwnUserName(sendBean1.getOwnUserName());
                    mExchangeItemsParam.setSendUserMobile(sendBean1.getSendUserMobile());
                    mExchangeItemsParam.setOwnDeptName(sendBean1.getOwnDeptName());
                    // Row 1 fills the other side with the same four fields, under the send and
                    // user names.
                    mExchangeItemsParam.setSendId(sendBean2.getItemsSendId());
                    mExchangeItemsParam.setUserName(sendBean2.getOwnUserName());
                    mExchangeItemsParam.setUserMobile(sendBean2.getSendUserMobile());
                    mExchangeItemsParam.setDeptName(sendBean2.getOwnDeptName());
                    // Only the two send ids go to the check; the other fields stay in
                    // mExchangeItemsParam, which getExchangeItemsParam returns.
                    mPresenter.exchangeItemsCheck(mExchangeItemsParam.getItemsSendId(),mExchangeItemsParam.getSendId());
                }
            } else {
                ToastUtil.showToast("请对2个物资进行交换！");
            }
        });
    }

    private void checkItemsObjNo(String no) {
        boolean isMatch = false;
        // Compares the number with each listed row's object number, and the first equal one stops
        // the loop. Example: with rows A1 and B2, entering B2 matches at index 1 and gives the
        // duplicate toast.
        if (mAdapter.getItemCount() != 0) {
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                String id_no = mAdapter.getItem(i).getItemsObjNo();
                if (no.equals(id_no)) {
                    isMatch = true;
                    break;
                }
            }
        }
        if (isMatch) {
            ToastUtil.showToast("请勿重复添加物资！");
        } else {
            mSelectItemsObjParam.setItemsObjNo(no);
            // The presenter reads the number through getSelectItemsObjParam and replies in
            // showMaterialDataList.
            mPresenter.selectItemsObjSend();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001) {

            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The camera scanner returns its text under this key; it is trimmed and placed
                    // in the number field, not added.
                    String scanresult = bundle.getString("SCAN_RESULT_DATA");
                    if (!StringUtils.isEmpty(scanresult)) {
                        mNoEt.setText(scanresult.trim());
                    }
                }
            }
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Paired with endScan in onPause.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees each key first; a key it handles skips the default handling.
        boolean is = mPresenter.onKeyDown(keyCode,event);
        if (is) {
            return is;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showMaterialDataList(List<MaterialSendBean> materialSendBeanList, int total) {

        if (materialSendBeanList != null && materialSendBeanList.size() > 0) {
            // Lookups accumulate. A lookup that returns several records adds them all, and the
            // exchange button then counts every row.
            if (mAdapter.getItemCount() != 0) {
                mAdapter.addMoreData(materialSendBeanList);
            } else {
                mAdapter.setData(materialSendBeanList);
            }
        } else {
            ToastUtil.showToast("暂时没有查询到数据！");
        }
    }

    @Override
    public SelectItemsObjParam getSelectItemsObjParam() {
        return mSelectItemsObjParam;
    }

    @Override
    public void exchangeItemsSuc() {
       ToastUtil.showToast("交换成功");
       // Clears the pair and the input so a new exchange starts empty.
       mAdapter.clear();
       mNoEt.setText("");
    }

    @Override
    public ExchangeItemsParam getExchangeItemsParam() {
        return mExchangeItemsParam;
    }
}
