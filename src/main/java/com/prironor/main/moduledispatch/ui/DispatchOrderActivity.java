/*
 * Shows the details of one dispatched order and lets the user attach photos to it. The order
 * arrives as a serialized DispatchOrderBean extra. Its delivery and order ids drive the
 * presenter's selectDispatchOrder load, whose result fills the text views through
 * setViewDispatchOrder, and also the upload button's uploadImage call. Picked photos are
 * compressed with Luban on an IO thread and posted through UploadUtil.postMultiFile. The returned
 * ids collect in mUploadedFileId and the local paths in mFilePaths, which the image grid displays.
 */
package com.prironor.main.moduledispatch.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.transferexception.GridImageAdapter;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.contract.DispatchOrderContract;
import com.prironor.main.moduledispatch.entity.bean.DispatchOrderBean;
import com.prironor.main.moduledispatch.presenter.DispatchOrderPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 派送订单详情
 */
public class DispatchOrderActivity extends BaseActivity<DispatchOrderPresenter> implements DispatchOrderContract.View {
    private TextView mPrepayAmountTv;
    private TextView mOrderNoTv;
    private TextView mBillDeptNameTv;
    private TextView mDiscDeptNameTv;
    private TextView mShipperTv;
    private TextView mShipperMobileTv;
    private TextView mConsigneeTv;
    private TextView mConsigneeMobileTv;
    private TextView mItemDescTv;
    private TextView mItemPkgTv;
    private TextView mItemKgAndCbmTv;
    private TextView mAmountCodTv;
    private TextView mTotalFreightTv;
    private TextView mTotalAmountTfTv;
    private Button mUploadImageBtn;
    private Button mRefuseBtn;
    private Button mConfirmSigninBtn;

    private GridImageAdapter mGridImageAdapter;
    private DispatchOrderBean mDispatchOrderIntent;
    /**
     * The photo limit, used both as the grid's maximum and to work out how many more the picker
     * may return.
     */
    private final int SELECT_MAX = 9;

    /**
     * Local paths shown in the grid; a tap opens the path at that grid position.
     */
    private List<String> mFilePaths;

    //图片选中地址s
    private List<String> mSelected;

    //上传图片Id
    private List<String> mUploadedFileId;

    /**
     * The request code that onActivityResult matches to recognise the picker's result.
     */
    private int REQUEST_CODE_CHOOSE = 101;
    @Override
    protected void initPresenter() {
        mUploadedFileId = new ArrayList<>();
        mFilePaths = new ArrayList<>();
        mPresenter = new DispatchOrderPresenter(this);
        // The caller must put the bean into the extras under DispatchOrderBean's full class name,
        // because the bean's ids are read in initView without a null check.
        Bundle bundle = this.getIntent().getExtras();
        mDispatchOrderIntent = (DispatchOrderBean) bundle.getSerializable(DispatchOrderBean.class.getName());
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_dispatch_order;
    }

    @Override
    protected void initView() {
        setToolbarTitle("派送运单详情");
        mOrderNoTv = findViewById(R.id.discpatchOrder_orderNo_tv);
        mPrepayAmountTv = findViewById(R.id.discpatchOrder_prepayAmount_tv);
        mBillDeptNameTv = findViewById(R.id.renounceOrder_billDeptName_tv);
        mDiscDeptNameTv = findViewById(R.id.renounceOrder_discDeptName_tv);
        mShipperTv = findViewById(R.id.discpatchOrder_shipper_tv);
        mShipperMobileTv = findViewById(R.id.discpatchOrder_shipperMobile_tv);
        mConsigneeTv = findViewById(R.id.discpatchOrder_consignee_tv);
        mConsigneeMobileTv = findViewById(R.id.discpatchOrder_consigneeMobile_tv);
        mItemDescTv = findViewById(R.id.discpatchOrder_itemDesc_tv);
        mItemPkgTv = findViewById(R.id.discpatchOrder_itemPkg_tv);
        mItemKgAndCbmTv = findViewById(R.id.discpatchOrder_itemKgAndCbm_tv);
        mAmountCodTv = findViewById(R.id.discpatchOrder_amountCod_tv);
        mTotalFreightTv = findViewById(R.id.discpatchOrder_totalFreight_tv);
        mTotalAmountTfTv = findViewById(R.id.discpatchOrder_totalAmountTf_tv);

        mUploadImageBtn = findViewById(R.id.discpatchOrder_uploadImage_btn);
        mRefuseBtn = findViewById(R.id.discpatchOrder_refuse_btn);
        mConfirmSigninBtn = findViewById(R.id.discpatchOrder_confirmSignin_btn);

        RecyclerView recyclerView = findViewById(R.id.discpatchOrder_photo_rcv);
        // The photo grid has four columns.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        // The grid's add action asks for camera permission and then opens the picker for the
        // remaining slots: for example, with 3 photos already shown it allows 9 - 3 = 6.
        mGridImageAdapter = new GridImageAdapter(this, () -> {
            RxPermissions rxPermissions=new RxPermissions(this);
            compositeDisposable.add(rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            ImgChoice.choosePic(this,SELECT_MAX-mGridImageAdapter.getSize(),REQUEST_CODE_CHOOSE);
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    }));
        });
        mGridImageAdapter.setOnItemClickListener((position, v) -> {
            // Guards the lookup while no photo has been uploaded yet.
            if (mFilePaths.size() > 0) {
                String url = mFilePaths.get(position);
                FileOpenUtil.openFile(this, new File(url));
            }
        });
        mGridImageAdapter.setSelectMax(SELECT_MAX);
        recyclerView.setAdapter(mGridImageAdapter);
        // The loaded order reaches the screen through setViewDispatchOrder.
        mPresenter.selectDispatchOrder(mDispatchOrderIntent.getDeliveryId(), mDispatchOrderIntent.getOrderId());
    }

    @Override
    protected void initEvent() {
        mUploadImageBtn.setOnClickListener(v -> {
            // Caps the ids sent at the grid maximum: for example, 11 ids become the first 9.
            if (mUploadedFileId.size() > mGridImageAdapter.getSelectMax()) {
                mUploadedFileId = mUploadedFileId.subList(0, mGridImageAdapter.getSelectMax());
            }
            // The ids are joined into one string by CommonUtil.list2String before being sent with
            // the delivery and order ids.
            mPresenter.uploadImage(mDispatchOrderIntent.getDeliveryId(),
                    mDispatchOrderIntent.getOrderId(), CommonUtil.list2String(mUploadedFileId));
        });
    }

    @Override
    public void setViewDispatchOrder(DispatchOrderBean dispatchOrderBean) {
        mPrepayAmountTv.setText(String.format("应收:%s元", dispatchOrderBean.getPrepayAmount()));
        mOrderNoTv.setText(dispatchOrderBean.getOrderNo());
        mBillDeptNameTv.setText(dispatchOrderBean.getBillDeptName());
        mDiscDeptNameTv.setText(dispatchOrderBean.getDiscDeptName());
        mShipperTv.setText(dispatchOrderBean.getShipper());
        mShipperMobileTv.setText(dispatchOrderBean.getShipperMobile());
        mConsigneeTv.setText(dispatchOrderBean.getConsignee());
        mConsigneeMobileTv.setText(dispatchOrderBean.getConsigneeMobile());
        mItemDescTv.setText(dispatchOrderBean.getItemDesc());
        mItemPkgTv.setText(dispatchOrderBean.getItemPkgValue());

        // Shows weight in Kg and volume in m³, separated by four spaces.
        mItemKgAndCbmTv.setText(String.format("%s%s    %s%s", dispatchOrderBean.getLoadedKgs(),
                "Kg", dispatchOrderBean.getLoadedCbm(), "m\u00b3"));
        mAmountCodTv.setText(String.format("%s%s", "¥", dispatchOrderBean.getAmountCod()));
        mTotalFreightTv.setText(String.format("%s%s", "¥", dispatchOrderBean.getAmountFreight()));
        mTotalAmountTfTv.setText(String.format("¥%s", dispatchOrderBean.getTotalAmountTf()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results that carry no data.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && null != data) {
            mSelected = Matisse.obtainPathResult(data);
            // Compression runs on the IO thread, and the compressed files are handed to the upload
            // on the main thread.
            compositeDisposable.add(Flowable.just(mSelected).observeOn(Schedulers.io())
                    //将你的路径list传进来
                    .map(list -> Luban.with(getContext()).setTargetDir(FileOpenUtil.getLubanPath()).load(list).get())
                    .observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> {
                // An error is logged and told to the user, and the stream then ends empty, so
                // nothing is uploaded and the grid stays as it was.
                Log.e("Luban", throwable.getMessage());
                ToastUtil.showToast("图片压缩失败，请重新选择");
            })
                    //如果出现错误返回空的flowable
                    .onErrorResumeNext(Flowable.empty())
                    .subscribe(files -> UploadUtil.postMultiFile(files, ids-> {
                        // Local paths are added to the grid only when the upload returns ids.
                        if (ids!=null&&ids.size()>0){
                            // Ids and paths are appended rather than replaced, so photos
                            // accumulate across several picks.
                            mUploadedFileId.addAll(ids);
                            mFilePaths.addAll(mSelected);
                            mGridImageAdapter.setList(mFilePaths);
                        }
                    })));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
