/*
 * Screen for reporting a damaged material item: the user types or scans a material number, the
 * presenter looks it up, and the returned record fills the display fields. The user then adds
 * remarks and up to five photos and saves. Scan broadcasts, camera scan results and a 2.5 s
 * debounce on typing all lead to selectItemsObj, which fills the shared SelectItemsObjParam that
 * the presenter reads back through getSelectItemsObjParam. Lookup replies arrive in
 * showMaterialDataList or dataError, which set or clear mDetailsBean, and saving is refused while
 * it is null. On save the presenter pulls the report through getAddExceptionParam, and
 * addExceptionSuc closes the screen.
 */
package com.prironor.main.modulematerialmanage.ui.exception;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.contract.AddExceptionContract;
import com.prironor.main.modulematerialmanage.entity.MaterialSendBean;
import com.prironor.main.modulematerialmanage.param.AddExceptionParam;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjParam;
import com.prironor.main.modulematerialmanage.presenter.AddExceptionPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class AddExceptionActivity extends BaseActivity<AddExceptionPresenter> implements AddExceptionContract.View {
    /**
     * 物资编号
     */
    private EditText      mMaterialNumberEt;
    private ImageView     mMaterialNumberSaoIv;
    /**
     * 物资类别
     */
    private TextView      mMaterialTypeTv;
    /**
     * 保押金标准
     */
    private TextView      mDepositStandardTv;
    /**
     * 租金标准
     */
    private TextView      mRentStandardTv;
    /**
     * 维修费标准
     */
    private TextView      mMaintenanceFeeStandardTv;
    /**
     * 使用年限
     */
    private TextView      mYearsOfUseTv;
    /**
     * 物资价值
     */
    private TextView      mMaterialValueTv;
    /**
     * 保证金金额
     */
    private TextView      mMarginAmountTv;
    /**
     * 异常类型
     */
    private TextView      mExceptionTypeTv;
    /**
     * 备注
     */
    private EditText      mExceptionRemarksEt;
    /**
     * 异常照片
     */
    private RecyclerView  mPhotoRv;
    private Button        mSaveBtn;

    /**
     * 图片
     */
    private int               REQUEST_CODE_CHOOSE = 101;
    private RxPermissions     rxPermissions;
    private List<String>      selectList;
    private List<ImageModel>  mImageList;
    private ImageAdapter      mImageAdapter;
    /**
     * 扫描参数
     */
    private ScanManager               mScanManager;
    private SelectItemsObjParam       mSelectItemsObjParam;
    /**
     * 物资访问详情
     */
    private MaterialSendBean          mDetailsBean;
    private AddExceptionParam         addExceptionParam;

    /**
     * Handed to the presenter with mScanManager in initPresenter. Each broadcast is classified
     * with BarcodeType, and only ORDER or PACKAGE codes fill the number field and start a lookup.
     * TRANSPORT_NO and TRUCK codes are accepted with no effect, and any other code shows an
     * unrecognised-barcode toast. Broadcasts arriving too fast, as judged by ViewUtil.isFastClick,
     * are dropped. The setText call also fires the text watcher, so another lookup follows 2.5 s
     * later.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ViewUtil.isFastClick()) { return; }
            String barcode = mScanManager.getScanResult();
            int    code    = BarcodeType.barcodeType(mScanManager.getScanResult());
            if (code == BarcodeType.ORDER || code == BarcodeType.PACKAGE) {
                mMaterialNumberEt.setText(barcode);
                selectItemsObj();
            } else if (code == BarcodeType.TRANSPORT_NO || code == BarcodeType.TRUCK) {

            } else {
                ToastUtil.showToast("系统无法识别条码号");
            }

        }
    };

    /**
     * The Handler is bound to the thread that builds the activity. delayRun is the debounced
     * lookup that the text watcher posts.
     */
    private Handler  mHandler  = new Handler();
    private Runnable delayRun  = () -> selectItemsObj();

    /**
     * Does nothing while the field is empty. The number and the isValid flag "1" must be written
     * into the shared param before selectItemsObjSend runs, because the presenter reads that same
     * object back through getSelectItemsObjParam.
     */
    private void selectItemsObj(){
        if (!TextUtils.isEmpty(mMaterialNumberEt.getText().toString())) {
            mSelectItemsObjParam.setItemsObjNo(mMaterialNumberEt.getText().toString());
            mSelectItemsObjParam.setIsValid("1");
            mPresenter.selectItemsObjSend();
        }
    }

    @Override
    protected void initPresenter() {
        mScanManager         = new ScanManager();
        // The presenter gets the scan manager and the receiver so it can register and drive
        // scanning. mImageList is created here and stays non-null until onDestroy, because the
        // save check and getAddExceptionParam call size() on it.
        mPresenter           = new AddExceptionPresenter(this, mScanManager, mScanFinishReceiver);
        mImageList           = new ArrayList<>();
        mSelectItemsObjParam = new SelectItemsObjParam();
        addExceptionParam    = new AddExceptionParam();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // After the lists are nulled, the upload callback's null check makes a late upload result
        // be ignored. Removing the handler callbacks stops a pending debounced lookup from running
        // after destruction.
        if (mImageList != null && mImageList.size() != 0) {
            mImageList.clear();
            mImageList = null;
        }

        if (selectList != null && selectList.size() != 0) {
            selectList.clear();
            selectList = null;
        }

        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int initLayout() {
        return R.layout.material_activity_add_exception;
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.material_exception_report_title));

        initLayoutView();

        rxPermissions = new RxPermissions(this);
        // The grid has four columns. The adapter is given REQUEST_CODE_CHOOSE (101), so its picker
        // result comes back to onActivityResult, and it allows at most five images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mPhotoRv.setLayoutManager(manager);
        mImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
        //最大可选数
        mImageAdapter.setSelectMax(5).setAllowEdit(true);
        mPhotoRv.setAdapter(mImageAdapter);

    }

    private void initLayoutView() {
        mMaterialNumberEt           = findViewById(R.id.material_add_number_et);
        mMaterialNumberEt.requestFocus();
        mMaterialNumberSaoIv        = findViewById(R.id.material_add_number_sao_iv);
        mMaterialTypeTv             = findViewById(R.id.material_add_material_type_tv);
        mDepositStandardTv          = findViewById(R.id.material_add_deposit_standard_tv);
        mRentStandardTv             = findViewById(R.id.material_add_rent_standard_tv);
        mMaintenanceFeeStandardTv   = findViewById(R.id.material_add_maintenance_fee_standard_tv);
        mYearsOfUseTv               = findViewById(R.id.material_add_years_of_use_tv);
        mMaterialValueTv            = findViewById(R.id.material_add_material_value_tv);
        mMarginAmountTv             = findViewById(R.id.material_add_margin_amount_tv);
        mExceptionTypeTv            = findViewById(R.id.material_add_exception_type_tv);
        mExceptionRemarksEt         = findViewById(R.id.material_add_exception_remarks_et);
        mPhotoRv                    = findViewById(R.id.material_add_exception_photo_rv);
        mSaveBtn                    = findViewById(R.id.material_add_exception_save_btn);
    }

    @Override
    protected void initEvent() {
        mMaterialNumberSaoIv.setOnClickListener(view -> {
            // Camera permission is requested on every tap. If granted, ScanActivity opens with
            // request code 1001, which onActivityResult handles. The subscription goes into
            // compositeDisposable.
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    }));
        });
        mSaveBtn.setOnClickListener(view -> {
            // The checks run in this order: number, looked-up details, remarks, then at least one
            // photo. The first failing check shows its toast and stops the save. Only when all
            // pass does addItemsObjError run, and it pulls getAddExceptionParam.
            if (ViewUtil.isFastClick()) { return; }
            if (TextUtils.isEmpty(mMaterialNumberEt.getText().toString())) {
                ToastUtil.showToast("物资编号不能为空！");
            } else if (mDetailsBean == null) {
                ToastUtil.showToast("未查询到物资信息，请稍后重试！");
            } else if (TextUtils.isEmpty(mExceptionRemarksEt.getText().toString())) {
                ToastUtil.showToast("备注不能为空！");
            } else if (mImageList.size() == 0) {
                ToastUtil.showToast("异常图片不能为空！");
            } else {
                mPresenter.addItemsObjError();
            }
        });
        mMaterialNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                // Each text change cancels the pending lookup and schedules a new one 2500 ms
                // later. For example, typing "A12" quickly gives one lookup, 2.5 s after the last
                // character.
                if (delayRun != null) { mHandler.removeCallbacks(delayRun);}
                mHandler.postDelayed(delayRun, 2500);
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera scans are not filtered by BarcodeType. Any non-empty result is trimmed, put in
        // the field and looked up at once.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String scanResult = bundle.getString("SCAN_RESULT_DATA");
                    //因为调用摄像头扫码获取到的是String型，直接赋值给EditView
                    if (!StringUtils.isEmpty(scanResult)) {
                        mMaterialNumberEt.setText(scanResult.trim());
                        selectItemsObj();                 //默认查询状态
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK && data != null) {
            selectList = Matisse.obtainPathResult(data);
            // Picked images are compressed by Luban on the io thread into
            // FileOpenUtil.getLubanPath(), then uploaded from the main thread. A compression error
            // is logged and shown to the user, then turned into an empty stream, so nothing is
            // uploaded.
            compositeDisposable.add(Flowable.just(selectList).observeOn(Schedulers.io())
                    .map(list -> Luban.with(AddExceptionActivity.this).setTargetDir(FileOpenUtil.getLubanPath()).load(list).get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> { Log.e("aaa", "Luban:" + throwable.getMessage()); ToastUtil.showToast("图片压缩失败，请重新选择！"); }).onErrorResumeNext(Flowable.empty())
                    .subscribe(files -> UploadUtil.postMultiFile(files, FileInfos -> {
                        // New URLs are appended to the existing list, so photos build up across
                        // picks, and the adapter is given the whole list. Each returned path loses
                        // its first character before Config.baseIp is prefixed. For example,
                        // "/upload/a.jpg" becomes baseIp + "upload/a.jpg".
                        if (mImageList != null && FileInfos!=null&&FileInfos.size()>0) {
                            for (String file:FileInfos) {
                                mImageList.add(new ImageModel(1003, Config.baseIp + file.substring(1)));
                            }
                            mImageAdapter.setNewData(mImageList);
                        }
                    })));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning starts here and ends in onPause, so the two calls bracket each period the
        // screen is in the foreground.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截键盘事件
        boolean isKey = mPresenter.onKeyDown(keyCode, event);
        // Key events go to the presenter first. If it reports them handled, the activity's default
        // key handling is skipped.
        if (isKey) { return isKey; }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Storing the bean in mDetailsBean is what allows a save. Money fields are formatted with
     * formatDouble2. A null bean clears mDetailsBean but leaves the previous text on screen.
     */
    private void showMaterialData(MaterialSendBean materialBean) {
        this.mDetailsBean = materialBean;
        if (mDetailsBean != null) {
            mMaterialTypeTv.setText(mDetailsBean.getItemsClassName());
            mDepositStandardTv.setText(CommonUtil.formatDouble2(mDetailsBean.getAmountDeposit()));               //保押金标准
            mRentStandardTv.setText(CommonUtil.formatDouble2(mDetailsBean.getAmountRent()));                     //租金标准
            mMaintenanceFeeStandardTv.setText(CommonUtil.formatDouble2(mDetailsBean.getAmountRepair()));    //维修费标准
            mYearsOfUseTv.setText(mDetailsBean.getItemsLife());
            mMaterialValueTv.setText(CommonUtil.formatDouble2(mDetailsBean.getAmountWorth()));                     //物资价值
            mMarginAmountTv.setText(CommonUtil.formatDouble2(mDetailsBean.getTotalDeposit()));                     //保证金金额
        }
    }

    /**
     * 传送参数 - 物资访问
     */
    @Override
    public SelectItemsObjParam getSelectItemsObjParam() {
        return mSelectItemsObjParam;
    }

    /**
     * 显示物资访问
     */
    @Override
    public void showMaterialDataList(List<MaterialSendBean> detailsBean, int recordCount) {
        // Only the first record is shown. A null or empty list leaves the displayed data and
        // mDetailsBean unchanged.
        if (detailsBean != null && detailsBean.size() > 0) {
            showMaterialData(detailsBean.get(0));
        }
    }

    /**
     * 数据返回有误时的业务逻辑
     */
    @Override
    public void dataError() {
        // Fields are cleared only when the type or deposit text is non-empty. Clearing also nulls
        // mDetailsBean, which blocks saving until a new lookup succeeds. When both texts are
        // already empty, mDetailsBean is left as it is.
        if (!TextUtils.isEmpty(mMaterialTypeTv.getText().toString()) ||
                !TextUtils.isEmpty(mDepositStandardTv.getText().toString())) {
            mMaterialTypeTv.setText("");
            mDepositStandardTv.setText("");
            mRentStandardTv.setText("");
            mMaintenanceFeeStandardTv.setText("");
            mYearsOfUseTv.setText("");
            mMaterialValueTv.setText("");
            mMarginAmountTv.setText("");
            mDetailsBean=null;
        }
    }

    /**
     * 添加异常上报
     */
    @Override
    public AddExceptionParam getAddExceptionParam() {
        // The same addExceptionParam instance is refilled on every call. The image and remark
        // values are written only when present, so an earlier value stays in place otherwise. The
        // image URLs come from the adapter's getUploadImageUrlList2, joined by
        // CommonUtil.list2String. The error type name is always set to "损坏".
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(this);
        if (mImageList.size()!=0){
            addExceptionParam.setErrorImg(CommonUtil.list2String(mImageAdapter.getUploadImageUrlList2()));
        }
        if (!TextUtils.isEmpty(mExceptionRemarksEt.getText().toString())) {
            addExceptionParam.setErrorRemark(mExceptionRemarksEt.getText().toString());
        }
        addExceptionParam.setErrorTypeName("损坏");
        addExceptionParam.setItemsObjNo(mMaterialNumberEt.getText().toString());
        if (mDetailsBean!=null){
            addExceptionParam.setItemsClassId(mDetailsBean.getItemsClassId());
            addExceptionParam.setItemsClassName(mDetailsBean.getItemsClassName());
            addExceptionParam.setSendId(mDetailsBean.getItemsSendId());
        }
        addExceptionParam.setSubmitDeptName(userBean.getDeptName());
        addExceptionParam.setSubmitUserName(userBean.getEmpName());
        return addExceptionParam;
    }

    /**
     * 添加异常上报成功
     */
    @Override
    public void addExceptionSuc() {
        // A successful report shows a toast and closes the screen.
        ToastUtil.showToast("异常上报成功！");
        finish();
    }
}
