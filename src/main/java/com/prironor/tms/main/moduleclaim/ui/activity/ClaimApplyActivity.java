/*
 * Runs a claim application form. The user types or scans a waybill number, the presenter looks up
 * that order, and its shipper, consignee and insured amount come back through setViewOrderBean;
 * the confirm button then asks the presenter to submit, and claimApplyParam reads the form's
 * current state. When opened with extras, the screen either loads an existing claim for editing,
 * with the waybill field locked, or prefills the form from an order exception record, including
 * its photo URLs. Picked photos return through onActivityResult, where they are compressed and
 * uploaded, then appended to the shared image list that the adapter displays. The ids set while
 * loading (mOrderId, mClaimIdIntent, sourceId) are carried into the submitted parameters.
 */
package com.prironor.tms.main.moduleclaim.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.OrderErrorBean;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.tms.main.moduleclaim.R;
import com.prironor.tms.main.moduleclaim.contract.ClaimApplyContract;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;
import com.prironor.tms.main.moduleclaim.entity.param.ClaimApplyParam;
import com.prironor.tms.main.moduleclaim.presenter.ClaimApplyPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

import top.zibin.luban.Luban;

/**
 * @类名： ClaimApplyActivity
 * @描述： 理赔申请
 */
@Route(path = ArouterUtil.CLAIM_APPLY)
public class ClaimApplyActivity extends BaseActivity<ClaimApplyPresenter>
        implements ClaimApplyContract.View {

    /**
     * Passed to ImageAdapter and matched in onActivityResult to recognise photo-picker results, so
     * it must stay different from the scan request code 1001.
     */
    private int REQUEST_CODE_CHOOSE = 101;

    private EditText           mOrderNoEt;
    private ImageView          mScanIv;
    private TextView           mShipperTv;
    private TextView           mItemDescTv;
    private TextView           mShipperMobileTv;
    private TextView           mItemPkgTv;
    private TextView           mConsigneeTv;
    private TextView           mConsigneeMobileTv;
    private TextView           mAmountBxfTv;
    private EditText           mErrorQtyEt;
    private EditText           mApplyAmountEt;
    private NiceSpinner        mLockOrderSpn;
    private EditText           mApplyPicEt;
    private EditText           mApplyMobileEt;
    private EditText           mApplyIdCardEt;
    private EditText           mClaimReasonEt;
    private RecyclerView       mPhotoRcv;
    private Button             mApplyConfirmBtn;
    private DictionarySpinner  mClaimTypeDsp;

    /**
     * Null for a new claim; read from extras and sent as the claim id, so an edit targets the
     * claim it loaded.
     */
    private String mClaimIdIntent;
    /**
     * Set only by setViewOrderBean, so it holds the id of the most recent successful order lookup,
     * not of whatever is typed in the waybill field.
     */
    private String mOrderId;
    /**
     * Set only when the form is prefilled from an order exception record; claimApplyParam sends it
     * only when it is non-empty.
     */
    private String sourceId;

    private ImageAdapter mImageAdapter;
    /**
     * Single backing list for the photo grid: every path that adds images appends here and then
     * hands this same list to setNewData, so earlier images are kept.
     */
    private List<ImageModel> mImageList;

    @Override
    protected void initPresenter() {
        mImageList = new ArrayList<>();
        mPresenter = new ClaimApplyPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.claim_activity_claim_apply;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("理赔申请");
        
        mOrderNoEt        = findViewById(R.id.claimApply_orderNo_et);
        mScanIv           = findViewById(R.id.claimApply_scan_iv);
        mShipperTv        = findViewById(R.id.claimApply_shipper_tv);
        mItemDescTv       = findViewById(R.id.claimApply_itemDesc_tv);
        mShipperMobileTv  = findViewById(R.id.claimApply_shipperMobile_tv);
        mItemPkgTv        = findViewById(R.id.claimApply_itemPkg_tv);
        mConsigneeTv      = findViewById(R.id.claimApply_consignee_tv);
        mConsigneeMobileTv= findViewById(R.id.claimApply_consigneeMobile_tv);
        mAmountBxfTv      = findViewById(R.id.claimApply_amountBxf_tv);
        mErrorQtyEt       = findViewById(R.id.claimApply_errorQty_et);
        mApplyAmountEt    = findViewById(R.id.claimApply_applyAmount_et);
        mLockOrderSpn     = findViewById(R.id.claimApply_lockOrder_spn);
        mApplyPicEt       = findViewById(R.id.claimApply_applyPic_et);
        mApplyMobileEt    = findViewById(R.id.claimApply_applyMobile_et);
        mApplyIdCardEt    = findViewById(R.id.claimApply_applyIdCard_et);
        mClaimReasonEt    = findViewById(R.id.claimApply_applyReason_et);
        mPhotoRcv         = findViewById(R.id.claimApply_photo_rcv);
        mApplyConfirmBtn  = findViewById(R.id.claimApply_applyConfirm_btn);
        mClaimTypeDsp     = findViewById(R.id.claimApply_claimType_dsp);


        // Four photos per row in a vertical grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mPhotoRcv.setLayoutManager(manager);
        mImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
        mImageAdapter.setAllowEdit(true);
        mPhotoRcv.setAdapter(mImageAdapter);

        //是否是修改操作
        Bundle bundle = getIntent().getExtras();
        // No extras means a blank new application, and nothing is preloaded.
        if(bundle != null){
            String type = bundle.getString(MenuPressionStatus.class.getName());
            mClaimIdIntent = bundle.getString(ClaimOrderBean.class.getName());
            String orderNo = bundle.getString(OrderStatus.class.getName());
            OrderErrorBean orderErrorBean = (OrderErrorBean) bundle.getSerializable(OrderErrorBean.class.getName());
            // Set for any extras; the prefill branch below restores the plain title.
            setToolbarTitle("修改理赔申请");

            // Edit mode disables the waybill field so the loaded claim stays tied to its order,
            // then fetches the claim and the order details separately.
            if(type != null && type.equals(MenuPressionStatus.CLAIM_UPDATE.toString())){
                mOrderNoEt.setEnabled(false);
                mPresenter.selectClaimOrder(mClaimIdIntent);
                mOrderNoEt.setText(orderNo);
                mPresenter.selectOrder(orderNo);

            }else if(!TextUtils.isEmpty(orderNo)){
                setToolbarTitle("理赔申请");
                mOrderNoEt.setText(orderNo);
                mPresenter.selectOrder(orderNo);
                if(orderErrorBean != null){
                    sourceId = orderErrorBean.getOrderErrorId();
                    mApplyPicEt.setText(CommonUtil.judgmentTxtValue(orderErrorBean.getCreateUser()));
                    // The quantity goes through String.valueOf first, so a numeric quantity
                    // becomes its text form before the empty-value check.
                    mErrorQtyEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(orderErrorBean.getErrorQty())));
                    mClaimTypeDsp.setDictionaryCode(CommonUtil.judgmentTxtValue(orderErrorBean.getErrorType()));
                    // The reason is built as the exception type text and the remark, joined by a
                    // comma.
                    mClaimReasonEt.setText(CommonUtil.judgmentTxtValue(orderErrorBean.getErrorTypeValue())+","+CommonUtil.judgmentTxtValue(orderErrorBean.getErrorRemark()));
                    if(!TextUtils.isEmpty(orderErrorBean.getErrorImgUrl())){
                        // Stored image paths are comma-separated; each is prefixed with
                        // Config.baseIp, so "a.jpg,b.jpg" adds two images.
                        String[] imgArray = orderErrorBean.getErrorImgUrl().split(",");
                        for(String imgUrl : imgArray){
                            mImageList.add(new ImageModel(1003, Config.baseIp + imgUrl));
                        }
                        mImageAdapter.setNewData(mImageList);
                    }
                }
            }
        }
    }

    @Override
    protected void initEvent() {
        // 动态权限申请
        RxPermissions rxPermissions = new RxPermissions(this);

        // Looking up on blur fills the order details once the user leaves the field; it runs on
        // every blur, even when the text has not changed.
        mOrderNoEt.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus){ //失去焦点
                mPresenter.selectOrder(mOrderNoEt.getText().toString());
            }
        });

        // Submission is left to the presenter, which gets the form values through claimApplyParam.
        mApplyConfirmBtn.setOnClickListener(v -> mPresenter.claimApply());
        mScanIv.setOnClickListener(v -> {
            // Drops rapid repeat taps so the permission request and the scanner are not launched
            // twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Kept in compositeDisposable with the screen's other subscriptions; the scanner opens
            // only after the camera permission is granted.
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            // Request code 1001 is matched in onActivityResult to read the scanned
                            // waybill number.
                            startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    }));

        });

        // 电话拨打
        mShipperMobileTv.setOnClickListener(v -> {
            // Dials whatever number the shipper field shows, after the call permission is granted.
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe(granted -> {
                        if (granted) {
                            CommonUtil.callPhoneNumber(this,mShipperMobileTv.getText().toString());
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    }));
        });

        // 电话拨打
        mConsigneeMobileTv.setOnClickListener(v -> {
            // Same permission-then-dial flow, using the consignee's number.
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe(granted -> {
                        if (granted) {
                            CommonUtil.callPhoneNumber(this,mConsigneeMobileTv.getText().toString());
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    }));
        });
    }

    @Override
    public ClaimApplyParam claimApplyParam() {
        // Built fresh on each call from the widgets' current contents, so edits made after loading
        // are included.
        ClaimApplyParam param = new ClaimApplyParam();
        param.setClaimId(mClaimIdIntent);               //理赔ID
        param.setOrderId(mOrderId);                     //订单ID
        param.setOrderNo(mOrderNoEt.getText().toString());         //运单号
        param.setClaimType(mClaimTypeDsp.getSelectDictionaryCode());           //理赔类型
        param.setAbnormalQty(CommonUtil.judgmentCostValue(mErrorQtyEt.getText().toString()));        //异常数量
        param.setApplyAmount(mApplyAmountEt.getText().toString());        //申请金额
        // A spinner selection of "是" is sent as "1" and anything else as "0"; setViewClaimOrder
        // maps the value back the same way.
        param.setIsLocked(String.valueOf(mLockOrderSpn.getSelectedItem()).equals("是") ? "1":"0");         //是否锁单
        param.setApplyPic(mApplyPicEt.getText().toString());              //申请人
        param.setApplyMobile(mApplyMobileEt.getText().toString());        //申请人电话
        param.setApplyIdcard(mApplyIdCardEt.getText().toString());        //申请人身份证号码
        param.setClaimReason(mClaimReasonEt.getText().toString());        //理赔原因
        // Only the image URLs the adapter reports as uploaded are joined into the single address
        // field.
        param.setApplyImgAddr(CommonUtil.list2String(mImageAdapter.getUploadImageUrlList()));        //申请图片地址

        if(!TextUtils.isEmpty(sourceId)){
            param.setSourceId(sourceId);
        }

        return param;
    }

    @Override
    public void setViewOrderBean(OrderPrintBean bean) {
        // Saved for claimApplyParam; the other fields are for display only.
        mOrderId = bean.getOrderId();
        mShipperTv.setText(bean.getShipper());
        mItemDescTv.setText(bean.getItemDesc());
        mShipperMobileTv.setText(bean.getShipperMobile());
        mItemPkgTv.setText(bean.getItemPkgValue());
        mConsigneeTv.setText(bean.getConsignee());
        mConsigneeMobileTv.setText(bean.getConsigneeMobile());
        // The insured amount is shown as its String.valueOf text.
        mAmountBxfTv.setText(String.valueOf(bean.getAmountBxf()));
    }

    @Override
    public void setViewClaimOrder(ClaimOrderBean bean) {
        mOrderNoEt.setText(bean.getOrderNo());
        mClaimTypeDsp.setDictionaryCode(bean.getClaimType());
        mErrorQtyEt.setText(bean.getAbnormalQty());
        mApplyAmountEt.setText(String.valueOf(bean.getApplyAmount()));
        // "1" shows as "是" and any other value as "否", matching the mapping used when the form is
        // submitted.
        mLockOrderSpn.setTextInternal(bean.getIsLocked().equals("1") ? "是":"否");
        mApplyPicEt.setText(bean.getApplyPic());
        mApplyMobileEt.setText(bean.getApplyMobile());
        mApplyIdCardEt.setText(bean.getApplyIdcard());
        mClaimReasonEt.setText(bean.getClaimReason());

        if(!StringUtils.isEmpty(bean.getApplyImgAddr())){
            // Replaces the grid's layout manager with a plain four-column GridLayoutManager before
            // the stored images are added.
            mPhotoRcv.setLayoutManager(new GridLayoutManager(this, 4));
            String[] imgArray = bean.getApplyImgAddr().split(",");
            for(String imgUrl : imgArray){
                // Same baseIp prefixing as the prefill path; images are appended to whatever
                // mImageList already holds.
                mImageList.add(new ImageModel(1003, Config.baseIp + imgUrl));
            }
            mImageAdapter.setNewData(mImageList);
        }
    }

    private void showClaimTypeSpn(List<DictionaryBean> list) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first, then this method checks the request codes it
        // owns.
        super.onActivityResult(requestCode, resultCode, data);

        // Photo-picker result: handled only when the picker returned OK.
        if(requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK)
        {
            if(data != null){
                // Picked paths are compressed with Luban on the io scheduler, and the upload
                // starts back on the main thread. A compression error is logged and told to the
                // user, then turned into an empty stream, so nothing is uploaded and the list stays
                // unchanged.
                compositeDisposable.add(Flowable.just(Matisse.obtainPathResult(data))
                        .observeOn(Schedulers.io())
                        .map(list -> Luban.with(getContext())
                                            .setTargetDir(FileOpenUtil.getLubanPath())
                                            .load(list)
                                            .get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> {
                            // Logs the compression failure before the toast asks the user to pick
                            // again.
                            Log.e("Luban", throwable.getMessage());
                            ToastUtil.showToast("图片压缩失败，请重新选择");
                        })
                        .onErrorResumeNext(Flowable.empty())
                        .subscribe(list -> UploadUtil.postMultiFile(list, resultList -> {
                                    // A null or empty upload result leaves the grid unchanged;
                                    // otherwise each returned path gets the baseIp prefix and is
                                    // appended after the existing images.
                                    if(resultList != null && resultList.size() > 0){
                                        for(String result : resultList){
                                            mImageList.add(new ImageModel(1003, Config.baseIp + result));
                                        }
                                        mImageAdapter.setNewData(mImageList); //刷新列表
                                    }
                                })
                        ));
            }
        }else if(requestCode == 1001 && resultCode == RESULT_OK){
            // Scanner result: the scanned text is read from the extras under the key
            // "SCAN_RESULT_DATA".
            Bundle bundle = data.getExtras();
            if(bundle != null) {
                String orderNo = bundle.getString("SCAN_RESULT_DATA");

                if (!StringUtils.isEmpty(orderNo)) {
                    // The text is trimmed before it is shown, and the lookup reads it back from
                    // the field so the query matches what is displayed.
                    mOrderNoEt.setText(orderNo.trim());
                    mPresenter.selectOrder(mOrderNoEt.getText().toString());
                }
            }
        }
    }

    @Override
    public void finishThis() {
        super.finishThis();
        // The result is set before finish so the calling screen receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context the presenter and the image compression use.
        return this;
    }
}
