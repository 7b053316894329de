/*
 * Screen for reporting an exception on a shipment. An order number is typed, scanned or passed in,
 * and the order header and its child bar numbers are fetched through the presenter. The user ticks
 * child bars, picks an exception type, adds a remark and up to five photos, then submits. Photos
 * are compressed with Luban, uploaded, and their returned URLs are collected in mImageList for the
 * grid. Hardware scans arrive through mScanFinishReceiver between onResume and onPause, camera
 * scans return through onActivityResult, and getAddOrderErrorParam gathers this state into one
 * request when the presenter submits.
 */
package com.prironor.main.modulebase.transferexception;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MaxHeightRecyclerView;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.adapter.OrderBarNoListAdapter;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.BaseChildOrderBean;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.OrderDetailsBean;
import com.prironor.main.modulebase.entity.bean.PermissionBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.entity.param.AddOrderErrorParam;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 异常上报页面
 */
@Route(path = ArouterUtil.BASE_ORDER_EXCEPTION)
public class BaseExceptionActivity extends BaseActivity<BaseExceptionPresenter>
        implements BaseExceptionContract.View {

    /**
     * Photo grid, found in initViewLayout, so initView must call that method before configuring
     * it.
     */
    private RecyclerView mPhotoGridView;
    /**
     * Child bar list adapter; the select flag on each of its items is what getSelectOrderBarList
     * reads at submit time.
     */
    private OrderBarNoListAdapter mAdapter;

    //存放照片的地址
    private List<String> selectList;
    //图片列表的adapter
    private ImageAdapter mImageAdapter;
    //选择图片的请求码
    private static final int REQUEST_CODE_CHOOSE = 102;
    //最大选择图片数量
    private final int SELECT_MAX = 5;
    //图片实体
    private List<ImageModel> mImageList;

    private EditText mOrderNoEt;
    private TextView mOrderTimeTv;
    private TextView mShippingDeptTv;
    private TextView mTotalCostTv;
    private TextView mDiscDeptTv;
    //代收款
    private TextView mCollectionTv;
    private TextView mGoodsNameTv;

    //保价
    private TextView mHedgingTv;
    private TextView mPackageTv;

    //运费
    private TextView mFreightTv;
    //会员卡编号
    private TextView mMemberCardNumberTv;

    private Spinner mExceptionTypeSpn;
    private EditText mExceptionRemarkEt;
    private ImageView mScanIv;
    private Button mQueryBt;
    private Button mConfirmBtn;

    /**
     * Passed to the presenter together with mScanFinishReceiver; the receiver reads the latest
     * barcode from it.
     */
    private ScanManager mScanManager;

    //参数类，进行赋值之后要传递给presenter进行处理
    AddOrderErrorParam mAddOrderErrorParam;

    //异常上报返回的类型
    private String mOrderExceptionCode;

    /**
     * Order id and number start from the intent extras and are replaced by showOrderInfo with the
     * order actually found; the bar number is replaced by scans.
     */
    private String mOrderNo;
    private String mOrderId;
    private String mOrderBarNo;

    private List<BaseChildOrderBean> mOrderBarNoListData;

    /**
     * Last non-null order given to showOrderInfo.
     */
    private OrderDetailsBean mOrderDetailsBean;

    @Override
    protected void initPresenter() {
        // The scan manager and lists are created here, before any view callback can use them.
        mScanManager = new ScanManager();
        mImageList = new ArrayList<>();
        mPresenter = new BaseExceptionPresenter(this, mScanManager,mScanFinishReceiver);
        mOrderBarNoListData = new ArrayList<>();
    }

    @Override
    protected int initLayout() {
        return R.layout.base_activity_base_exception_new;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("异常上报");
        initViewLayout();
        MaxHeightRecyclerView gridView = findViewById(R.id.base_exception_order_bar_rv);
        gridView.addItemDecoration(new MyDividerDecoration(getContext(), 5, getResources().getColor(R.color.base_bg_color_gray)));
        gridView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new OrderBarNoListAdapter(gridView);
        gridView.setAdapter(mAdapter);
        //图片网格布局
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mPhotoGridView.setLayoutManager(manager);
        // The adapter caps photos at SELECT_MAX and uses REQUEST_CODE_CHOOSE, so picker results
        // come back to onActivityResult.
        mImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
        mImageAdapter.setSelectMax(SELECT_MAX)
                .setAllowEdit(true);
        mPhotoGridView.setAdapter(mImageAdapter);
        // Extras let a caller open the screen for a known order; with an order number the field is
        // prefilled and queried immediately.
        Intent intent = getIntent();
        if (intent != null) {
            mOrderId = intent.getStringExtra("orderId");
            mOrderNo = intent.getStringExtra("orderNo");
            mOrderBarNo = intent.getStringExtra("orderBarNo");
        }
        if (!TextUtils.isEmpty(mOrderNo)) {
            mOrderNoEt.setText(mOrderNo);
            getOrderInfo();
        }
        // Exception types are requested only when a user is cached; otherwise the spinner stays
        // empty and mOrderExceptionCode stays null.
        UserBean user = SharedPreferencesUser.getInstance().getUser(this);
        if (user != null) {
            mPresenter.selectOrderErrorType(user.getEmpId());
        }
    }

    private void initViewLayout() {
        mOrderNoEt = findViewById(R.id.base_exception_orderNo_et);
        mPhotoGridView = findViewById(R.id.photo_gridView);
        mExceptionTypeSpn = findViewById(R.id.base_exception_type_spn);
        mExceptionRemarkEt = findViewById(R.id.base_exception_remark_edit);
        mConfirmBtn = findViewById(R.id.base_exception_btn);
        mScanIv = findViewById(R.id.base_exception_scan_iv);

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
        mQueryBt = findViewById(R.id.base_exception_query_bt);
    }

    @Override
    protected void initEvent() {
       // The keyboard's search action queries the typed number; returning false leaves the
       // editor's default handling in place.
       mOrderNoEt.setOnEditorActionListener((v, actionId, event) -> {
           switch (actionId) {
               case EditorInfo.IME_ACTION_SEARCH:
                   getOrderInfo();
                   break;
               default:
                   break;
           }
           return false;
       });

        //异常类型选择监听
        mExceptionTypeSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PermissionBean permissionBean = (PermissionBean) parent.getSelectedItem();
                // The code of the selected item becomes the error type sent on submit.
                mOrderExceptionCode = permissionBean.getPermissionCode();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        //根据单号查询异常件详情
        mQueryBt.setOnClickListener(v -> getOrderInfo());

        mScanIv.setOnClickListener(v -> {
            // The fast-click guard stops a double tap from requesting permission and opening the
            // scanner twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            RxPermissions rxPermissions = new RxPermissions(this);
            // The subscription joins compositeDisposable with the screen's other subscriptions; a
            // grant opens ScanActivity with request code 1001, handled in onActivityResult.
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                if (granted) {
                    startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
                } else {
                    ToastUtil.showToast("未授权");
                }
            }));
        });

        // Ticking a checkbox writes straight into the bean, so the adapter's own data holds the
        // selection that getSelectOrderBarList collects.
        mAdapter.setOnItemChildCheckedChangeListener((group, button, position, isChecked) -> {
            if (button.getId() == R.id.item_order_exception_select_cbx) {
                BaseChildOrderBean bean = mAdapter.getData().get(position);
                bean.setSelect(isChecked);
            }
        });

        //执行添加方法
        mConfirmBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // addOrderError takes no arguments; the request is built by getAddOrderErrorParam in
            // this view.
            mPresenter.addOrderError();
        });
    }

    /**
     * Reads the trimmed input rather than mOrderNo, so typed, scanned and intent values all take
     * the same path; the header and the child list are two separate requests.
     */
    private void getOrderInfo() {
        String orderNo = mOrderNoEt.getText().toString().trim();
        mPresenter.selectOrderHdrByOrderNo(orderNo);
        mPresenter.selectOrderDtlByOrderNo(orderNo);
    }

    @Override
    public AddOrderErrorParam getAddOrderErrorParam() {
        // Builds a fresh request on each call from the cached user, the department found by that
        // user's department name, and the current screen state.
        UserBean user = SharedPreferencesUser.getInstance().getUser(this);
        DepartmentBean departmentBean = new DepartmentAccess(this).queryByDeptName(user.getDeptName());
        mAddOrderErrorParam = new AddOrderErrorParam();
        // Order id and number are set only when known, either from the extras or from the last
        // showOrderInfo.
        if (!TextUtils.isEmpty(mOrderId)) {
            mAddOrderErrorParam.setOrderId(mOrderId);
        }
        if (!TextUtils.isEmpty(mOrderNo)) {
            mAddOrderErrorParam.setOrderNo(mOrderNo);
        }
        List<String> selectOrderBarList = getSelectOrderBarList();
        mAddOrderErrorParam.setOrderBarNo(CommonUtil.list2String(selectOrderBarList));
        mAddOrderErrorParam.setCreateUser(user.getEmpName());
        mAddOrderErrorParam.setNeedReply("0");
        // Quantity is the count of ticked child bars; for example, ticking 3 of 5 rows sends those
        // 3 numbers joined by list2String and errorQty "3".
        mAddOrderErrorParam.setErrorQty(String.valueOf(selectOrderBarList.size()));
        mAddOrderErrorParam.setErrorType(mOrderExceptionCode);
        mAddOrderErrorParam.setErrorRemark(mExceptionRemarkEt.getText().toString());
        // Only photos already uploaded contribute, as the URLs held by the image adapter.
        mAddOrderErrorParam.setErrorImgUrl(CommonUtil.list2String(mImageAdapter.getUploadImageUrlList()));
        mAddOrderErrorParam.setCreateTime(DateUtil.getCurrentTimeUnix() + "");
        mAddOrderErrorParam.setCreateDeptId(user.getDeptId());
        mAddOrderErrorParam.setCreateDeptName(user.getDeptName());
        mAddOrderErrorParam.setCreateDeptType(departmentBean.getDeptTypeCode());
        return mAddOrderErrorParam;
    }

    //处理返回数据，进行赋值显示在布局中
    @Override
    public void showOrderInfo(OrderDetailsBean detailsBean) {
        // A null response changes nothing, leaving the previous order's fields and ids in place.
        if (detailsBean != null) {
            mOrderDetailsBean=detailsBean;
            // Overwriting the ids here means a submit uses the order that was found, not the
            // intent extras.
            mOrderNo = detailsBean.getOrderNo();
            mOrderId = detailsBean.getOrderId();
            mOrderTimeTv.setText(DateUtil.formatLongDate(detailsBean.getInsTime()));
            mShippingDeptTv.setText(detailsBean.getBillDeptName());
            mDiscDeptTv.setText(detailsBean.getDiscDeptName());
            mGoodsNameTv.setText(detailsBean.getItemDesc());
            mPackageTv.setText(detailsBean.getItemPkgValue());
            mMemberCardNumberTv.setText(detailsBean.getContractNo());
            mTotalCostTv.setText(String.valueOf(detailsBean.getTotalAmount()));

            //代收款
            mCollectionTv.setText(String.valueOf(detailsBean.getAmountCod()));

            //保价
            mHedgingTv.setText(String.valueOf(detailsBean.getAmountBzf()));

            //运费
            mFreightTv.setText(String.valueOf(detailsBean.getAmountFreight()));


        }

    }

    //将与扫描到的子单号相同的子单标记为选中
    @Override
    public void setOrderBarList(List<BaseChildOrderBean> detailsBeans) {
        // Pre-ticks the row whose bar number equals the scanned or passed one, only the first
        // match; with no bar number nothing is preselected. For example, a 15-character scan is
        // stored in mOrderBarNo, so its row arrives already checked when this list is set.
        if (!TextUtils.isEmpty(mOrderBarNo)) {
            for (BaseChildOrderBean bean : detailsBeans) {
                if (bean.getOrderBarNo().equals(mOrderBarNo)) {
                    bean.setSelect(true);
                    break;
                }
            }
        }
        mAdapter.setData(detailsBeans);
    }

    @Override
    public void setExceptionTypeData(List<DictionaryBean> dictionaryBeans) {
        // Both this setter and showExceptionTypeData feed the same spinner; whichever list comes
        // last replaces its entries.
        SpinnerUtil.initObjectSpinnerAdapter(mExceptionTypeSpn, dictionaryBeans, this);
    }

    @Override
    public void showExceptionTypeData(List<PermissionBean> permissionBeans) {
        SpinnerUtil.initObjectSpinnerAdapter(mExceptionTypeSpn, permissionBeans, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data != null) {
                selectList = Matisse.obtainPathResult(data);
                // Compression runs on the io scheduler, and the upload then starts from the main
                // thread with the compressed files.
                compositeDisposable.add(Flowable.just(selectList)
                        .observeOn(Schedulers.io())
                        .map(list -> Luban.with(BaseExceptionActivity.this)
                                .setTargetDir(FileOpenUtil.getLubanPath())
                                .load(list)
                                .get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> {
                            // Failures are logged and toasted; onErrorResumeNext then ends the
                            // stream empty, so the subscribe call, which has no error handler,
                            // never receives the error.
                            Log.e("Luban", throwable.getMessage());
                            ToastUtil.showToast("图片压缩失败，请重新选择");
                        })
                        .onErrorResumeNext(Flowable.empty())
                        .subscribe(list -> UploadUtil.postMultiFile(list, imageList -> {
                            // Returned URLs are prefixed with Config.baseIp and appended to
                            // mImageList, which keeps earlier uploads, so repeated picks add up
                            // before the whole list goes to the adapter.
                            if (imageList != null && imageList.size() > 0) {
                                for (String url : imageList) {
                                    mImageList.add(new ImageModel(1003, (Config.baseIp + url)));
                                }
                                mImageAdapter.setNewData(mImageList);
                            }
                        })));
            }

        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Camera scan from ScanActivity: the field gets the number from
            // BarcodeType.subOrderBarNo, and only a result of length 15 is also kept as the bar
            // number to pre-tick.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String result = bundle.getString("SCAN_RESULT_DATA");
                if (!StringUtils.isEmpty(result)) {
                    mOrderNoEt.setText(BarcodeType.subOrderBarNo(result));
                    if(result.length()==15) {
                        mOrderBarNo = result;
                    }
                    getOrderInfo();
                }
            }
        }
    }

    private void checkOrderBarNo(String orderBarNo) {
        if (!TextUtils.isEmpty(orderBarNo)) {
            if (mOrderBarNoListData.size() != 0) {
                for (int i = 0; i < mOrderBarNoListData.size(); i++) {
                    if (orderBarNo.equals(mOrderBarNoListData.get(i).getOrderBarNo())) {
                    }
                }
            } else {
                if (mOrderNo.equals(BarcodeType.subOrderBarNo(orderBarNo))) {
                    BaseChildOrderBean childOrderBean = new BaseChildOrderBean();
                    childOrderBean.setOrderBarNo(orderBarNo);
                } else {
                    ToastUtil.showToast("输入的子单号跟运单号不匹配！");
                }
            }
        }
    }

    /**
     * Collects bar numbers of ticked rows in adapter order; with nothing ticked the list is empty
     * and errorQty becomes "0".
     */
    private List<String> getSelectOrderBarList() {
        List<String> orderBarNoList = new ArrayList<>();
        List<BaseChildOrderBean> childOrderBeans = mAdapter.getData();
        for (BaseChildOrderBean childOrderBean : childOrderBeans) {
            if (childOrderBean.isSelect()) {
                orderBarNoList.add(childOrderBean.getOrderBarNo());
            }
        }
        return orderBarNoList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning runs only while the screen is in the foreground; onPause stops it.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees key events first, so scanner keys it handles are consumed; other keys
        // fall through to normal handling.
        boolean isScan = mPresenter.onKeyDown(keyCode, event);
        if (isScan) {
            return isScan;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Handed to the presenter in initPresenter; runs on each completed hardware scan.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Scans that arrive in quick succession are dropped by the fast-click guard.
            if (ViewUtil.isFastClick()) {
                return;
            }
            String barcode = mScanManager.getScanResult();
            int type = BarcodeType.barcodeType(mScanManager.getScanResult());
            // Order and package codes fill and query the order field as a camera scan does;
            // transport and truck codes are ignored without notice, and any other code raises a
            // toast.
            switch (type) {
                case BarcodeType.ORDER:
                case BarcodeType.PACKAGE:
                    mOrderNoEt.setText(BarcodeType.subOrderBarNo(barcode));
                    if (barcode.length()==15){
                        mOrderBarNo=barcode;
                    }
                    getOrderInfo();
                    break;
                case BarcodeType.TRANSPORT_NO:
                case BarcodeType.TRUCK:
                    break;
                default:
                    ToastUtil.showToast("系统无法识别条码号");
                    break;
            }
        }
    };
}
