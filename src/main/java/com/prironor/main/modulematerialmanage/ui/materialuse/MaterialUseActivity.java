/*
 * Builds a list of material items for one recipient and submits them in a single request. Item
 * numbers can be typed, read by the camera via ScanActivity, or read by a hardware scanner through
 * ScanManager, which is started in onResume, stopped in onPause and read by mScanFinishReceiver.
 * Every scan source only fills the input field. Tapping add stores that number on the shared
 * SelectItemsObjParam, which also carries recipient fields from the "useInfo" extra, and asks the
 * presenter to look it up. showMaterialData then checks the authorization limit and duplicates
 * before adding a row. Tapping use turns all rows into one JSON array for the presenter, and
 * useDataSuc clears the list.
 */
package com.prironor.main.modulematerialmanage.ui.materialuse;

import android.Manifest;
import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.adapter.MaterialUseAdapter;
import com.prironor.main.modulematerialmanage.contract.MaterialUseContract;
import com.prironor.main.modulematerialmanage.entity.MaterialDetailsBean;
import com.prironor.main.modulematerialmanage.entity.MaterialUseBean;
import com.prironor.main.modulematerialmanage.entity.UseInfoBean;
import com.prironor.main.modulematerialmanage.param.AidRecipientsParam;
import com.prironor.main.modulematerialmanage.param.MaterialUseParam;
import com.prironor.main.modulematerialmanage.param.SelectItemsClassAuthParam;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjParam;
import com.prironor.main.modulematerialmanage.presenter.MaterialUsePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class MaterialUseActivity extends BaseActivity<MaterialUsePresenter> implements MaterialUseContract.View,View.OnClickListener  {

    private EditText mNoEt;
    private RelativeLayout mDeptNamePhoneRootRl;
    private TextView mDepNameTv;
    private TextView mNamePhoneTv;
    private ImageView mScanIv;
    private TextView mNoAddBtn;
    private RecyclerView mRv;
    private Button mUseBtn;
    private MaterialUseAdapter mAdapter;


    /**
     * Holds the JSON of the last submission, which getMaterialUseParam hands out.
     */
    private MaterialUseParam  materialUseParam;
    /**
     * Recipient and material class from the "useInfo" extra. The header text, the lookup owner
     * fields and every submitted row's owner fields come from it.
     */
    private UseInfoBean useInfoBean;
    /**
     * Shared lookup param. Owner fields are set once in initView, and the item number is set on
     * each add tap.
     */
    private SelectItemsObjParam mSelectItemsObjParam;
    private SelectItemsClassAuthParam mSelectItemsClassAuthParam;
    private ScanManager mScanManager;
    private RxPermissions rxPermissions;

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        // mScanFinishReceiver is a field initializer, which Java runs before any instance method,
        // so it is already non-null when passed here.
        mPresenter = new MaterialUsePresenter(this, mScanManager, mScanFinishReceiver);
        mSelectItemsObjParam = new SelectItemsObjParam();
        mSelectItemsClassAuthParam = new SelectItemsClassAuthParam();
        materialUseParam=new MaterialUseParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.material_activity_material_use;
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.material_aid_recipients));
        initLayoutView();

        useInfoBean = (UseInfoBean) getIntent().getSerializableExtra("useInfo");

        // The adapter is created before initEvent, which registers its row click listener.
        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new MaterialUseAdapter(mRv,this);
        mRv.setAdapter(mAdapter);

        rxPermissions = new RxPermissions(this);

        if (useInfoBean!=null) {
            mDepNameTv.setText(useInfoBean.getItemsClassName());
            mNamePhoneTv.setText(useInfoBean.getDeptName() + " " + useInfoBean.getUserName() + " " + useInfoBean.getUserMobile());

            // Copies the recipient's owner, department and class onto the lookup param so every
            // item query is scoped to them.
            mSelectItemsObjParam.setOwnUserMobile(useInfoBean.getOwnUserMobile());
            mSelectItemsObjParam.setItemsClassId(useInfoBean.getItemsClassId());
            mSelectItemsObjParam.setOwnUserId(useInfoBean.getOwnUserId());
            mSelectItemsObjParam.setOwnDeptId(useInfoBean.getOwnDeptId());

        }
    }

    private void initLayoutView() {
        mDeptNamePhoneRootRl = findViewById(R.id.layout_exception_name_root_rl);
        mDepNameTv = findViewById(R.id.layout_exception_name_tv);
        mNamePhoneTv = findViewById(R.id.layout_exception_number_tv);
        mScanIv = findViewById(R.id.material_sacn_iv);
        mNoEt = findViewById(R.id.material_no_et);
        mNoAddBtn = findViewById(R.id.material_no_add_btn_tv);
        mRv = findViewById(R.id.material_use_rv);
        mUseBtn = findViewById(R.id.material_use_btn);
    }

    @Override
    protected void initEvent() {
        // The row's delete button removes that row by its adapter position.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_material_delete_btn_tv){
                mAdapter.removeItem(position);
            }
        });
        // Camera permission is requested on every tap. The subscription goes into
        // compositeDisposable, and request code 1001 is matched in onActivityResult.
        mScanIv.setOnClickListener(v ->
                compositeDisposable.add(rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
                            } else {
                                ToastUtil.showToast("未授权");
                            }
                        })));
        mNoAddBtn.setOnClickListener(this);

        mUseBtn.setOnClickListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepts a successful camera scan. The trimmed text just fills the input, so the
        // user still taps add to look it up.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String scanResult = bundle.getString("SCAN_RESULT_DATA");
                if (!StringUtils.isEmpty(scanResult)) {
                    mNoEt.setText(scanResult.trim());
                }
            }
        }
    }

    /**
     * Handles hardware scan completions. Events rejected by ViewUtil.isFastClick are dropped.
     * Order and package codes fill the input field, transport and truck codes are ignored
     * silently, and any other type shows an unrecognised-barcode toast.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ViewUtil.isFastClick()) {
                return;
            }
            String bar = mScanManager.getScanResult();
            // Reads the scan result again to classify it with BarcodeType.
            int type = BarcodeType.barcodeType(mScanManager.getScanResult());

            switch (type) {
                case BarcodeType.ORDER:
                case BarcodeType.PACKAGE:
                    mNoEt.setText(bar);
                    break;
                case BarcodeType.TRANSPORT_NO:
                case BarcodeType.TRUCK:
                    // recognised, but not used on this screen
                    break;
                default:
                    ToastUtil.showToast("系统无法识别条码号");
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // 开始接收条码数据
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止接收条码数据
        mPresenter.endScan();
    }

    //键盘事件回调
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees each key first. Keys it does not consume fall through to the default
        // activity handling.
        boolean res = false;
        res = mPresenter.onKeyDown(keyCode, event);
        if (res) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons ignore taps rejected by ViewUtil.isFastClick.
        if (v.getId() == R.id.material_no_add_btn_tv){
            if (ViewUtil.isFastClick()) {
                return;
            }

            // Typed text is sent as entered. Camera results are trimmed before they reach the
            // field.
            String itemsObjNo=mNoEt.getText().toString();
            if (!TextUtils.isEmpty(itemsObjNo)) {
                mSelectItemsObjParam.setItemsObjNo(itemsObjNo);
                mPresenter.selectAidItemObjByNo();
            } else {
                ToastUtil.showToast("物资编号不能为空！");
            }
        }else if (v.getId() == R.id.material_use_btn){
            if (ViewUtil.isFastClick()) {
                return;
            }

            // An empty list sends nothing.
            List<MaterialUseBean> allData = mAdapter.getData();
            if (allData.size()==0) {
                return;
            }

            List<AidRecipientsParam> aidRecipientsParamList =new ArrayList<>();
            AidRecipientsParam mAidRecipientsParam;

            // Builds one AidRecipientsParam per row, taking item id and number from the row and
            // class, department, user id and mobile from useInfoBean. The owner's mobile goes into
            // the send-user mobile field. Two rows A1 and A2 give a two-object array whose objects
            // differ only in item id and number.
            for (int i = 0; i < allData.size(); i++) {
                mAidRecipientsParam= new AidRecipientsParam();
                mAidRecipientsParam.setItemsObjId(allData.get(i).getItemsObjId());
                mAidRecipientsParam.setItemsObjNo(allData.get(i).getItemsObjNo());
                mAidRecipientsParam.setItemsClassId(useInfoBean.getItemsClassId());
                mAidRecipientsParam.setOwnDeptId(useInfoBean.getOwnDeptId());
                mAidRecipientsParam.setSendUserMobile(useInfoBean.getOwnUserMobile());
                mAidRecipientsParam.setOwnUserId(useInfoBean.getOwnUserId());
                aidRecipientsParamList.add(mAidRecipientsParam);
            }
            if (aidRecipientsParamList.size()==0){
                return ;
            }

            // The same JSON string is stored on materialUseParam and passed directly to the
            // presenter.
            Gson gson = new Gson();
            String json = gson.toJson(aidRecipientsParamList);
            materialUseParam.setItemsObjSends(json);
            mPresenter.aidRecipientsForApp(json);
        }
    }

    @Override
    public void useDataSuc(String msg) {
        // An empty server message falls back to a default success toast. The list and input are
        // then reset for the next batch.
        if (TextUtils.isEmpty(msg)){
            ToastUtil.showToast("领用成功");
        }else{
            ToastUtil.showToast(msg);
        }

        mAdapter.clear();
        mNoEt.setText("");
    }

    /**
     * The most recent details handed to the private showMaterialData. It is overwritten on each
     * accepted lookup.
     */
    private MaterialDetailsBean mDetailsBean;

    @Override
    public void showMaterialData(MaterialDetailsBean materialDetailsBean, int status) {
        if(materialDetailsBean!=null){
            // Limit check against getSendCountSum. With a limit of 3, a list of 2 accepts the item
            // and reaches 3, while a list of 3 rejects it. An empty list skips the check, so the
            // first item goes on to the duplicate check and is added even when the limit is 0.
            if (mAdapter.getData().size()!=0&&mAdapter.getData().size()>=materialDetailsBean.getSendCountSum()){
                ToastUtil.showToast("不能超过剩余授权数量！");
            }else{
                showMaterialData(materialDetailsBean);
            }
        } else {
            ToastUtil.showToast("暂时没有查询到数据！");
        }
    }

    private void showMaterialData(MaterialDetailsBean details) {
        mDetailsBean=details;
        boolean f =false;
        // Compares the looked-up item number with every existing row. Any match blocks the add.
        if (mAdapter.getItemCount()!=0){
            for (int i = 0; i <mAdapter.getItemCount() ; i++) {
                if (mDetailsBean.getItemsObjNo().equals(mAdapter.getItem(i).getItemsObjNo())){
                    f=true;
                }
            }
        }
        if (f){
            ToastUtil.showToast("请勿重复添加物资！");
        }else{
            // Copies the lookup fields into a new list row, covering amounts, class, life, item
            // id, number, remark, status and type.
            MaterialUseBean materialUseBean= new MaterialUseBean();
            materialUseBean.setAmountDeposit(mDetailsBean.getAmountDeposit());
            materialUseBean.setAmountRent(mDetailsBean.getAmountRent());
            materialUseBean.setAmountRepair(mDetailsBean.getAmountRepair());
            materialUseBean.setAmountWorth(mDetailsBean.getAmountWorth());
            materialUseBean.setItemsClassId(mDetailsBean.getItemsClassId());
            materialUseBean.setItemsClassName(mDetailsBean.getItemsClassName());
            materialUseBean.setItemsLife(mDetailsBean.getItemsLife());
            materialUseBean.setItemsObjId(mDetailsBean.getItemsObjId());
            materialUseBean.setItemsObjNo(mDetailsBean.getItemsObjNo());
            materialUseBean.setItemsObjRemark(mDetailsBean.getItemsObjRemark());
            materialUseBean.setItemsObjStatus(mDetailsBean.getItemsObjStatus());
            materialUseBean.setItemsTypeId(mDetailsBean.getItemsTypeId());
            List<MaterialUseBean> useBeanList= new ArrayList<>();
            useBeanList.add(materialUseBean);
            // Appends to a non-empty list. The first row is set as the adapter's data instead.
            if (mAdapter.getItemCount()!=0){
                mAdapter.addMoreData(useBeanList);
            }else{
                mAdapter.setData(useBeanList);
            }

        }
    }
    @Override
    public MaterialUseParam getMaterialUseParam() {
        return materialUseParam;
    }

    @Override
    public SelectItemsObjParam getSelectItemsObjParam() {
        return mSelectItemsObjParam;
    }


    private int mPageSize = 1;
    private int mPageNum = 1;

}
