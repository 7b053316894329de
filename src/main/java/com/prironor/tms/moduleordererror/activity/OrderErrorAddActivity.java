/*
 * Registers an exception report against an order. An order number or barcode can be typed and
 * submitted with the search key, read by the camera or received from a PDA scan. Each of these
 * goes through checkOrderBarNo, which derives the order number and asks the presenter for the
 * order header and lines. showOrderInfo fills the detail labels and appends the current barcode to
 * the list, which rejects duplicates. Exception types are loaded per logged-in employee into the
 * spinner. Picked photos are compressed, uploaded, and kept as URLs in the image adapter. Confirm
 * needs a selected type, then calls the presenter, which can read the report through
 * getAddOrderErrorParam.
 */
package com.prironor.tms.moduleordererror.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.modulebase.ArouterUtil;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.BaseExceptionOrderNoAdapter;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.BaseChildOrderBean;
import com.prironor.main.modulebase.entity.bean.OrderDetailsBean;
import com.prironor.main.modulebase.entity.bean.PermissionBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.tms.moduleordererror.R;
import com.prironor.tms.moduleordererror.contract.OrderErrorAddContract;
import com.prironor.main.modulebase.entity.param.AddOrderErrorParam;
import com.prironor.tms.moduleordererror.presenter.OrderErrorAddPresenter;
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
 * 功能描述: 订单异常登记
 */
@Route(path = ArouterUtil.ORDER_ERROR_ADD)
public class OrderErrorAddActivity extends BaseActivity<OrderErrorAddPresenter> implements OrderErrorAddContract.View {

    private EditText mOrderNoEt;
    private RecyclerView mPhotoGridView;
    private NiceSpinner mExceptionTypeSpn;
    private ImageView mScanIv;
    private RecyclerView mOrderBarNoRv;
    private EditText mExceptionRemarkEt;
    private Button mConfirmBtn;
    /**
     * The adapter's rows are what the report sends: getAddOrderErrorParam reads barcodes and the
     * count from it, not from mOrderBarNoListData.
     */
    private BaseExceptionOrderNoAdapter mOrderBarNoAdapter;     //订单条码号适配器
    private List<BaseChildOrderBean> mOrderBarNoListData;       //订单条码号列表数据
    private TextView mOrderTimeTv;
    private TextView mShippingDeptTv;
    private TextView mTotalCostTv;
    private TextView mDiscDeptTv;
    private TextView mCollectionTv;
    private TextView mGoodsNameTv;
    private TextView mHedgingTv;
    private TextView mPackageTv;
    private TextView mFreightTv;
    private TextView mMemberCardNumberTv;
    /**
     * Given both to ImageAdapter and to onActivityResult, so the photo picker result can be told
     * apart from the scan result (1001).
     */
    private static final int REQUEST_CODE_CHOOSE = 102;
    private ScanManager mScanManager;
    private ImageAdapter mImageAdapter;
    /**
     * Collects uploaded image URLs across several picks. After each upload the whole list is
     * handed back to the adapter.
     */
    private List<ImageModel> mImageList;
    private List<String> selectList;
    private OrderDetailsBean mOrderDetailsBean;
    private String mOrderId;
    private String mOrderNo;
    private String mOrderBarNo;
    /**
     * An empty string means no type is chosen, and the confirm button refuses to submit in that
     * state.
     */
    private String mExceptionTypeCode = "";
    /**
     * Once data arrives, index 0 holds the "please select" placeholder, so the spinner positions
     * are the mExceptionTypeList positions shifted by one.
     */
    private List<String> mExceptionTypeNames = new ArrayList<>();   //异常类型名称列表
    /**
     * Searched by display name in getDetailsByName to turn the spinner text into a permission
     * code.
     */
    private List<PermissionBean> mExceptionTypeList = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        mPresenter = new OrderErrorAddPresenter(this, mScanManager, mScanFinishReceiver);
        mImageList = new ArrayList<>();
        mOrderBarNoListData = new ArrayList<>();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_error_add;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("异常上报");
        initViewLayout();
        mOrderBarNoRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mOrderBarNoAdapter = new BaseExceptionOrderNoAdapter(mOrderBarNoRv, this);
        mOrderBarNoRv.setAdapter(mOrderBarNoAdapter);
        // Photos are shown in a four-column grid, and the adapter allows at most 5 images, which
        // can be removed or edited.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        mPhotoGridView.setLayoutManager(manager);
        mImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
        mImageAdapter.setSelectMax(5).setAllowEdit(true);
        mPhotoGridView.setAdapter(mImageAdapter);
        // orderId is taken only from the launching intent. checkOrderBarNo clears it when a
        // different order number is entered later.
        Intent intent = getIntent();
        if (intent != null) {
            mOrderId = intent.getStringExtra("orderId");
            mOrderNo = intent.getStringExtra("orderNo");
            mOrderBarNo = intent.getStringExtra("orderBarNo");
            if (!TextUtils.isEmpty(mOrderNo)){
                mOrderNoEt.setText(mOrderNo);
            }
        }

        // Exception types are requested only when a user is stored. Without one the spinner gets
        // no entries, mExceptionTypeCode stays empty, and confirm cannot proceed.
        UserBean user = SharedPreferencesUser.getInstance().getUser(this);
        if (user != null) {
            mPresenter.selectOrderErrorType(user.getEmpId());
        }
    }

    private void initViewLayout() {
        mOrderNoEt = findViewById(R.id.orderErrorAdd_orderNo_et);
        mPhotoGridView = findViewById(R.id.orderErrorAdd_photo_gridView);
        mExceptionTypeSpn = findViewById(R.id.orderErrorAdd_type_spn);
        mScanIv = findViewById(R.id.orderErrorAdd_scan_iv);
        mOrderBarNoRv = findViewById(R.id.orderErrorAdd_orderBarNo_rv);
        mExceptionRemarkEt = findViewById(R.id.orderErrorAdd_remark_edit);
        mConfirmBtn = findViewById(R.id.orderErrorAdd_confirm_btn);
        mOrderTimeTv = findViewById(R.id.base_exception_order_time_tv);
        mShippingDeptTv = findViewById(R.id.base_exception_shipping_dept_tv);
        mTotalCostTv = findViewById(R.id.base_exception_total_cost_tv);
        mDiscDeptTv = findViewById(R.id.base_exception_disc_dept_tv);
        mCollectionTv = findViewById(R.id.base_exception_collection_tv);
        mGoodsNameTv = findViewById(R.id.base_exception_goods_name_tv);
        mHedgingTv = findViewById(R.id.base_exception_hedging_tv);
        mPackageTv = findViewById(R.id.base_exception_package_tv);
        mFreightTv = findViewById(R.id.base_exception_freight_tv);
        mMemberCardNumberTv = findViewById(R.id.base_exception_member_card_number_tv);
    }

    @Override
    protected void initEvent() {
        // Returning false lets the editor keep its default handling of the search action after the
        // lookup starts.
        mOrderNoEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                checkOrderBarNo(mOrderNoEt.getText().toString());
            }
            return false;
        });

        mScanIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;
            RxPermissions permission = new RxPermissions(this);
            compositeDisposable.add(permission.request(Manifest.permission.CAMERA).subscribe(granted -> {
                if (granted) {
                    startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
                } else {
                    ToastUtil.showToast("未授权");
                }
            }));
        });

        mOrderBarNoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            BaseChildOrderBean item = mOrderBarNoAdapter.getItem(position);
            // Only a tap on the row's delete view changes the list, by removing that row from the
            // adapter.
            if (id == com.prironor.main.modulebase.R.id.base_exception_order_delete_tv) {
                mOrderBarNoAdapter.removeItem(position);
            }
        });

        mExceptionTypeSpn.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            String typeName = (String) parent.getSelectedItem();
            // The placeholder maps to an empty code. Any other name is resolved through
            // mExceptionTypeList by its display value.
            if (typeName.equals(getString(R.string.base_please_select))) {
                mExceptionTypeCode = "";
            } else {
                PermissionBean permissionBean = getDetailsByName(typeName);
                mExceptionTypeCode = permissionBean.getPermissionCode();
            }
        });

        mConfirmBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            // The exception type is the only field checked here; order number, barcodes, remark
            // and photos may be empty.
            if (TextUtils.isEmpty(mExceptionTypeCode)) {
                ToastUtil.showToast("请选择异常类型!");
                return;
            }

            // The presenter is given no arguments. The report data is available to it through
            // getAddOrderErrorParam on this view.
            mPresenter.addOrderError();
        });
    }

    private PermissionBean getDetailsByName(String name) {
        // A linear search that returns the first type whose display value equals the name, or null
        // if none matches.
        for (PermissionBean permissionBean : mExceptionTypeList) {
            if (permissionBean.getPermissionCodeValue().equals(name)) {
                return permissionBean;
            }
        }
        return null;
    }

    /**
     * 功能：判断条码号正确与获得订单号
     */
    private void checkOrderBarNo(String orderBarNo) {
        if (!TextUtils.isEmpty(orderBarNo)) {
            // The order number comes from BarcodeType.subOrderBarNo. If it differs from the
            // current mOrderNo, the intent's orderId no longer fits, so it is cleared and the
            // report then carries only the order number.
            String orderNo = BarcodeType.subOrderBarNo(orderBarNo);
            if (!TextUtils.equals(orderNo, mOrderNo)) {
                // The order ID from the intent belongs to the previous order only.
                mOrderId = null;
            }
            mOrderNo = orderNo;
            // Both lookups start only when an order number could be derived; an empty result
            // leaves the detail labels and list as they are.
            if (!TextUtils.isEmpty(mOrderNo)) {
                //订单信息表
                mPresenter.selectOrderHdrByOrderNo(mOrderNo);
                //订单条码号
                mPresenter.selectOrderDtlByOrderNo(mOrderNo);
            }
        }
    }

    /**
     * 功能：判断条码号是否重复 再添加至列表中
     */
    private void addDataToRv(BaseChildOrderBean data) {
        // Every existing row is compared with the new barcode, without stopping early. For
        // example, with rows [A, B], adding B shows the duplicate toast and leaves two rows, while
        // adding C makes three.
        boolean barcodeIsExist = false;
        if (!(mOrderBarNoAdapter.getItemCount() == 0)) {
            for (int i = 0; i < mOrderBarNoAdapter.getItemCount(); i++) {
                BaseChildOrderBean existData = mOrderBarNoAdapter.getItem(i);
                if (data.getOrderBarNo().equals(existData.getOrderBarNo())) {
                    barcodeIsExist = true;
                }
            }
        }
        if (barcodeIsExist) {
            ToastUtil.showToast("请勿重复添加！");
        } else {
            // The new row goes to the end of the list, and the whole list is refreshed.
            mOrderBarNoAdapter.addLastItem(data);
            mOrderBarNoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public AddOrderErrorParam getAddOrderErrorParam() {

        // orderId and orderNo are set only when not empty, so a missing value stays at the param's
        // default.
        AddOrderErrorParam param = new AddOrderErrorParam();
        //获得当前登录用户
        UserBean loginUser = SharedPreferencesUser.getInstance().getUser(OrderErrorAddActivity.this);
        //订单ID
        if (!TextUtils.isEmpty(mOrderId)) {
            param.setOrderId(mOrderId);
        }
        //订单号
        if (!TextUtils.isEmpty(mOrderNo)) {
            param.setOrderNo(mOrderNo);
        }
        //订单条码号
        List<String> orderBarNoList = new ArrayList<>();
        // The barcodes are joined with CommonUtil.list2String. With an empty list, orderBarNo
        // stays unset while errorQty becomes "0".
        if (!(mOrderBarNoAdapter.getItemCount() == 0)) {
            for (int i = 0; i < mOrderBarNoAdapter.getItemCount(); i++) {
                BaseChildOrderBean existData = mOrderBarNoAdapter.getItem(i);
                orderBarNoList.add(existData.getOrderBarNo());
            }

            param.setOrderBarNo(CommonUtil.list2String(orderBarNoList));
        }

        //上报人
        param.setCreateUser(loginUser.getEmpName());
        //是否需回复
        param.setNeedReply("0");
        //上报件数
        param.setErrorQty(String.valueOf(mOrderBarNoAdapter.getItemCount()));
        //上报类型
        param.setErrorType(mExceptionTypeCode);
        //上报内容
        param.setErrorRemark(mExceptionRemarkEt.getText().toString());
        //上报图片
        param.setErrorImgUrl(CommonUtil.list2String(mImageAdapter.getUploadImageUrlList()));
        //当前时间
        param.setCreateTime(DateUtil.getCurrentTimeUnix() + "");
        //创建部门ID
        param.setCreateDeptId(loginUser.getDeptId());
        //创建部门名称
        param.setCreateDeptName(loginUser.getDeptName());
        //创建部门类型
        param.setCreateDeptType(loginUser.getDeptTypeCode());
        return param;
    }

    @Override
    public void showOrderInfo(OrderDetailsBean data) {
        // A null response is ignored, so the labels and list keep what was shown for the last
        // order.
        if (data != null) {
            mOrderDetailsBean = data;
            //下单时间
            mOrderTimeTv.setText(DateUtil.formatLongDate(data.getInsTime()));
            //托运部门
            mShippingDeptTv.setText(data.getBillDeptName());
            //到达部门
            mDiscDeptTv.setText(data.getDiscDeptName());
            //货物名称
            mGoodsNameTv.setText(data.getItemDesc());
            //包装类型
            mPackageTv.setText(data.getItemPkgValue());
            //付款账号
            mMemberCardNumberTv.setText(data.getContractNo());
            //总费用
            mTotalCostTv.setText(String.valueOf(data.getTotalAmount()));
            //代收款
            mCollectionTv.setText(String.valueOf(data.getAmountCod()));
            //保证费
            mHedgingTv.setText(String.valueOf(data.getAmountBzf()));
            //运费
            mFreightTv.setText(String.valueOf(data.getAmountFreight()));
            //自动添加当前扫描的订单条码至列表
            BaseChildOrderBean childOrderBean = new BaseChildOrderBean();
            // The row is built from the text in the order field, which after a scan holds the
            // scanned barcode. Looking up the same order again adds no second row, because
            // addDataToRv rejects duplicates.
            childOrderBean.setOrderBarNo(mOrderNoEt.getText().toString());
            addDataToRv(childOrderBean);
        }
    }

    @Override
    public void setOrderBarList(List<BaseChildOrderBean> datas) {
        // A null or empty response keeps the previous list. Otherwise the field is pointed at the
        // new list, after the old one has been cleared.
        if (datas != null && datas.size()!= 0) {
            if (!(mOrderBarNoListData.size() == 0)) {
                mOrderBarNoListData.clear();
            }
            mOrderBarNoListData = datas;
        }
    }

    @Override
    public void setOrderErrorTypeData(List<PermissionBean> datas) {
        if (datas != null && datas.size() != 0) {
            // Display values are appended to mExceptionTypeNames in response order, and the
            // placeholder is then put at index 0 before the spinner is bound.
            mExceptionTypeList = datas;
            for (PermissionBean permissionBean : mExceptionTypeList) {
                mExceptionTypeNames.add(permissionBean.getPermissionCodeValue());
            }
            if (mExceptionTypeNames != null && mExceptionTypeNames.size() > 0) {
                mExceptionTypeNames.add(0, getString(R.string.base_please_select));
                mExceptionTypeSpn.attachDataSource(mExceptionTypeNames);
            }
        }
    }

    /**
     * 功能：图片选择及扫描结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (data != null) {
                // Matisse returns the local paths of the chosen images, and these are compressed
                // below before upload.
                selectList = Matisse.obtainPathResult(data);
                // Compression runs on an io thread. Any error is logged, told to the user and turned
                // into an empty stream, so a failed compression adds no image.
                compositeDisposable.add(Flowable.just(selectList)
                        .observeOn(Schedulers.io())
                        .map(list -> Luban.with(this)
                                .setTargetDir(FileOpenUtil.getLubanPath())
                                .load(list)
                                .get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> {
                            Log.e("Luban", throwable.getMessage());
                            ToastUtil.showToast("图片压缩失败，请重新选择");
                        })
                        .onErrorResumeNext(Flowable.empty())
                        .subscribe(list -> {
                            // Upload returns server paths. Each path is prefixed with
                            // Config.baseIp and wrapped as an ImageModel of type 1003. An empty or
                            // null result adds nothing.
                            UploadUtil.postMultiFile(list, filePaths -> {
                                if (filePaths != null && filePaths.size() > 0) {
                                    for (String filePath : filePaths) {
                                        ImageModel imageModel = new ImageModel(1003, Config.baseIp + filePath);
                                        mImageList.add(imageModel);
                                    }
                                    mImageAdapter.setNewData(mImageList);
                                }
                            });
                        }));
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {  //扫描结果（订单\条码）
            // For a camera scan the trimmed result is put in the field first, so checkOrderBarNo
            // and a later showOrderInfo see the same text.
            Bundle bundle = data.getExtras();
            if (bundle == null) {return;}
            String result = bundle.getString("SCAN_RESULT_DATA");
            if (!StringUtils.isEmpty(result)) {
                mOrderNoEt.setText(result.trim());
                checkOrderBarNo(mOrderNoEt.getText().toString());
            }
        }
    }

    // ---------------------生命周期 设置与页面显示周期一致---------------------------------

    @Override
    public void onResume() {
        super.onResume();
        // Paired with endScan in onPause, so hardware scans reach this screen only while it is in
        // the foreground.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    /**
     * 监听PDA物理按键
     *
     * @param keyCode 键盘code
     * @param event   KeyEvent
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //传递键盘参数到P层
        boolean isHandled = mPresenter.onKeyDown(keyCode, event);
        // When the presenter consumes the key, the default Activity handling for that key is
        // skipped.
        if (isHandled) {
            return isHandled;
        }
        return super.onKeyDown(keyCode, event);
    }

    // ---------------------广播接收扫描结果 应与界面处于同一生命周期---------------------------------

    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // The broadcast is dropped whenever ViewUtil.isFastClick() returns true.
            if (ViewUtil.isFastClick()) { return; }
            //获得扫描结果
            String barCode = mScanManager.getScanResult();
            String barType = mScanManager.getScanResult();
            // The code type decides the action: ORDER and PACKAGE codes fill the field and run the
            // lookup, TRANSPORT_NO and TRUCK codes are ignored without a message, and any other
            // type shows an unrecognised-barcode toast.
            switch (BarcodeType.barcodeType(barType)) {
                case BarcodeType.ORDER:
                case BarcodeType.PACKAGE:
                    //显示订单号码
                    mOrderNoEt.setText(barCode);
                    //判断条码正确性
                    checkOrderBarNo(mOrderNoEt.getText().toString());
                    break;
                case BarcodeType.TRANSPORT_NO:
                case BarcodeType.TRUCK:
                    //识别的条码类型，此处不处理
                    break;
                default:
                    ToastUtil.showToast("系统无法识别条码号");
            }
        }
    };
}
