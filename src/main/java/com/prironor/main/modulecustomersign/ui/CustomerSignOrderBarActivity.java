/*
 * Shows a batch of orders waiting for sign-off and lets the user sign each order normally, as an
 * exception, or with an electronic signature, then submits the whole batch through the presenter.
 * The order list arrives as a parcelable extra in initPresenter. initEvent sums its prepaid
 * amounts and hands the list to the adapter. Each row's buttons open child screens whose results
 * come back in onActivityResult and replace that row. The two confirm buttons go through
 * checkSignature, which may require signatures before calling signGroup with a print flag, while
 * Baidu OCR lets the camera icon fill the signer name and ID number from an ID card.
 */
package com.prironor.main.modulecustomersign.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.jerry.libocr.FileUtil;
import com.jerry.libocr.ui.CameraActivity;
import com.jerry.libocr.ui.CameraNativeHelper;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.SignatureBitmapUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.SignInType;
import com.prironor.main.modulecustomersign.R;
import com.prironor.main.modulecustomersign.contract.CustomerSignOrderBarContract;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;
import com.prironor.main.modulecustomersign.entity.param.AddSignOrderParam;
import com.prironor.main.modulecustomersign.presenter.CustomerSignOrderBarPresenter;
import com.prironor.tms.main.libsignature.SignatureAndUpActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CustomerSignOrderBarActivity extends BaseActivity<CustomerSignOrderBarPresenter>
        implements CustomerSignOrderBarContract.View {
//    签收用
    public static final int SIGN = 400;
    /**
     * Request codes for the child screens; onActivityResult switches on them to decide how a
     * returned order is merged back into the list.
     */
    public static final int ERROR_SIGN = 401;
    /**
     * Per-row electronic signature; the result updates only that row and does not submit.
     */
    public static final int SIGNATUREITEM = 402;
//    整单签收用
    public static final int SIGNATURE = 403;

    /**
     * Holds the rows shown on screen; checkSignature and getListSignOrderParams read their data
     * from here, not from the intent list.
     */
    private BGARecyclerViewAdapter<SignOrderBean> mAdapter;

    private TextView mTotalAmountTv;
    private EditText mSignPersonNameEt;
    private EditText mSignPersonIDCardEt;
    private ImageView mIdCardCameraIv;
    private EditText mSignRemarkEt;
    private Button mSignConfirmBtn;
    private Button mSignAndPrintBtn;

    /**
     * Parcelable list taken from the launching intent; onActivityResult searches it by order
     * number to find the row to replace.
     */
    private List<SignOrderBean> mSignOrderListIntent;
    List<AddSignOrderParam> mAddSignOrderParams;

    /**
     * Sum of every order's prepaid amount, computed once in initEvent and shown with a "元" suffix.
     */
    private double totalAmountYingShou = 0;


    /**
     * Written only by the OCR token callbacks, which arrive asynchronously, so a tap on the camera
     * icon before the token returns sees false and shows the init-failure toast.
     */
    private boolean hasGotToken;
    /**
     * Kept apart from 400–403 so the switch in onActivityResult ignores camera results, which are
     * handled after it.
     */
    private static final int REQUEST_CODE_CAMERA = 102;

    /**
     * 是否有电签权限
     */
    private boolean mSignature = false;

    @Override
    protected void initPresenter() {
        // Also reads the order list here, so it is ready before initEvent uses it.
        mAddSignOrderParams = new ArrayList<>();
        mPresenter = new CustomerSignOrderBarPresenter(this);
        Intent intent = getIntent();
        if (intent != null){
            // If the extra is absent this stays null, and the loop in initEvent would then fail.
            mSignOrderListIntent = intent.getParcelableArrayListExtra(SignOrderBean.class.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.customer_sign_activity_customer_sign_order_bar;
    }

    @Override
    protected void initView() {
        setToolbarTitle("签收确认");
        mTotalAmountTv = (TextView) findViewById(R.id.customer_sign_orderBar_totalAmount_tv);
        mSignPersonNameEt = (EditText) findViewById(R.id.customer_sign_orderBar_signin_person_tv);
        mSignPersonIDCardEt = (EditText) findViewById(R.id.customer_sign_orderBar_signin_idCard_tv);
        mIdCardCameraIv = (ImageView) findViewById(R.id.customer_sign_orderBar_idCardCamera_iv);
        mSignRemarkEt = (EditText) findViewById(R.id.customer_sign_orderBar_signin_remark_tv);
        mSignConfirmBtn = (Button) findViewById(R.id.customer_sign_orderBar_signinConfirm_btn);
        mSignAndPrintBtn = (Button) findViewById(R.id.customer_sign_orderBar_signinPrint_btn);

        //签收即打印按钮
        PermissionAccess permissionAccess = new PermissionAccess(this);
        // The sign-and-print button appears only for users holding the sign-and-print menu
        // permission.
        if (permissionAccess.hasPermissionByCode(MenuPressionStatus.CUSTOMER_SIGN_AND_PRINT.toString())){
            mSignAndPrintBtn.setVisibility(View.VISIBLE);
        }else {
            mSignAndPrintBtn.setVisibility(View.GONE);
        }
        //判断签收确认界面是否有电子签名权限
        mSignature = permissionAccess.hasPermissionByCode("Z.01.05.07");



        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.customer_sign_orderBar_list_recycler);
        // Each row binds its text fields and three buttons; every button opens a child screen with
        // a different request code.
        mAdapter = new BGARecyclerViewAdapter<SignOrderBean>(recyclerView, R.layout.customer_sign_item_order_bar_recycler) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, final int position, SignOrderBean model) {
                // Numbers are turned into text with "" + value, so a prepay amount of 12.5 shows
                // as "12.5".
                helper
                        .setText(R.id.item_sign_orderNum_tv, model.getOrderNo())
                        .setText(R.id.item_sign_order_signNum_tv, ""+model.getItemQty())
                        .setText(R.id.item_sign_order_exceptionNum_tv, ""+model.getErrorQty())
                        .setText(R.id.item_sign_order_totalAmount_tv, ""+model.getPrepayAmount())
                        .setText(R.id.item_sign_itemDesc_tv, model.getItemDesc());
                // An abnormal status of exactly "1" turns the order number red; any other value,
                // including null, leaves it black.
                helper.setTextColor(R.id.item_sign_orderNum_tv,"1".equals(model.getAbnormal_status()) ? X.app().getResources()
                        .getColor(R.color.red) : X.app().getResources()
                        .getColor(R.color.base_character_color_black));
                // Each click looks up the item by the position captured at bind time and sends it
                // with the type "13402", so the result returns under ERROR_SIGN.
                helper.getView(R.id.item_sign_exceptionSign_btn)
                        .setOnClickListener(v -> {
                            Intent intent = new Intent(CustomerSignOrderBarActivity.this, CustomerSignExceptionSignActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString(SignInType.class.getName(), "13402");
                            bundle.putSerializable(SignOrderBean.class.getName(), mAdapter.getItem(position));
                            intent.putExtras(bundle);
                            startActivityForResult(intent, ERROR_SIGN);
                        });
                // Same target screen as the exception button, but with type "13401" and the SIGN
                // request code.
                helper.getView(R.id.item_sign_upload_pic_btn)
                        .setOnClickListener(v -> {
                            Intent intent = new Intent(CustomerSignOrderBarActivity.this, CustomerSignExceptionSignActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString(SignInType.class.getName(), "13401");
                            bundle.putSerializable(SignOrderBean.class.getName(), mAdapter.getItem(position));
                            intent.putExtras(bundle);
                            startActivityForResult(intent, SIGN);


                        });
                // The per-row signature button is shown only when the signature permission was
                // granted.
                helper.setVisibility(R.id.item_sign_signature_btn,mSignature? View.VISIBLE : View.GONE);

                helper.getView(R.id.item_sign_signature_btn)
                        .setOnClickListener(v -> {
                            Intent intent = new Intent(CustomerSignOrderBarActivity.this, SignatureAndUpActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(SignOrderBean.class.getName(), mAdapter.getItem(position));
                            intent.putExtras(bundle);
                            startActivityForResult(intent, SIGNATUREITEM);
                        });

            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // 集成ocr
        initOcrSdk(CustomerSignOrderBarActivity.this, Config.BD_OCR_AK, Config.BD_OCR_SK);
    }

    /**
     * Uses the views and adapter created in initView, so it must run after it.
     */
    @Override
    protected void initEvent() {
        for (SignOrderBean signOrderBean : mSignOrderListIntent) {
            // For example, prepay amounts 10.0 and 25.5 give a total of 35.5, shown as "35.5元".
            totalAmountYingShou+=signOrderBean.getPrepayAmount();
        }

        mTotalAmountTv.setText(totalAmountYingShou + "元");


        mAdapter.setData(mSignOrderListIntent);
        //签收确认
        mSignConfirmBtn.setOnClickListener(v -> {
            // Drops rapid repeat taps so signGroup is not started twice.
            if (ViewUtil.isFastClick()){
                return;
            }
            checkSignature(false);
        });
        //签收即打印
        mSignAndPrintBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()){
                return;
            }
            checkSignature(true);
        });

        mIdCardCameraIv.setOnClickListener(v -> {
            // 身份证阅读
            if(TextUtils.isEmpty(Config.BD_OCR_AK) || TextUtils.isEmpty(Config.BD_OCR_SK)){
                DialogUtil.createMessageDialog(CustomerSignOrderBarActivity.this, "请到【http://ai.baidu.com】注册开发者账号",
                        "复制网址", "取消", new DialogUtil.OnDialogListener() {
                            @Override
                            public void onPositiveButtonClicked(AlertDialog alertDialog) {
                                // 设置剪贴板
                                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData = ClipData.newPlainText("Label", "http://ai.baidu.com");
                                clipboardManager.setPrimaryClip(clipData);
                            }

                            @Override
                            public void onNegativeButtonClicked(AlertDialog alertDialog) {

                            }
                        });
                return;
            }

            if (hasGotToken) {
                Intent intent = new Intent(getBaseContext(), CameraActivity.class);
                // The camera writes its photo to the save file; onActivityResult reads the same
                // path back, so both must use FileUtil.getSaveFile.
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType",
                        "IDCardFront");
                // Only the front side is requested here, so the back-side branch in
                // onActivityResult runs only if the camera returns that type itself.
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }else {
                ToastUtil.showToast("OCR 初始化失败");
            }
        });



    }


    /**
     * 检测是否需要电子签名
     * @param isprint 是否签收后打印
     */
    private void checkSignature(boolean isprint) {

        // Without the signature permission the batch is submitted at once.
        if(mSignature){
            List<SignOrderBean> data = mAdapter.getData();

            if (data != null){
                // A single unsigned order opens the signature screen and carries the print flag,
                // and its SIGNATURE result submits the batch; a single signed order is submitted
                // directly.
                if (data.size()==1){
                    SignOrderBean signOrderBean = data.get(0);
                    String signatureImgUrl = signOrderBean.getSignatureImgUrl();
                    if (TextUtils.isEmpty(signatureImgUrl)){

                        Intent intent = new Intent(CustomerSignOrderBarActivity.this, SignatureAndUpActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(SignOrderBean.class.getName(), signOrderBean);
                        intent.putExtras(bundle);
                        intent.putExtra("print", isprint);
                        startActivityForResult(intent, SIGNATURE);

                    }else {
                        mPresenter.signGroup(isprint);
                    }

                }else if (data.size()>0){
                    for (SignOrderBean signOrderBean : data) {
                        String signatureImgUrl = signOrderBean.getSignatureImgUrl();
                        if (TextUtils.isEmpty(signatureImgUrl)){
                            ToastUtil.showToast("运单" + signOrderBean.getOrderNo() + "尚未进行电子签名，请左滑对应条目上传签名！");
                            return;
                        }
                    }
                    mPresenter.signGroup(isprint);
                }
            }

        }else {
            mPresenter.signGroup(isprint);
        }
    }


    private void initOcrSdk(Context context, String key, String secret){
        // The token arrives in a callback, not on return, so hasGotToken stays false until
        // onResult runs.
        OCR.getInstance(context).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                hasGotToken = false;
                error.printStackTrace();
            }
        }, getApplicationContext(),  key, secret);

        // Sets up local quality control with the SDK license; onDestroy releases it.
        CameraNativeHelper.init(CustomerSignOrderBarActivity.this, OCR.getInstance(CustomerSignOrderBarActivity.this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        // Codes 10, 11 and 12 get fixed messages; any other code is logged as its
                        // number.
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        Log.e("OCR", "本地质量控制初始化错误，错误原因:" + msg);
                    }
                });
    }

    /**
     * Builds one request entry per row currently in the adapter, so rows replaced through
     * onActivityResult are sent with their updated data.
     */
    @Override
    public List<AddSignOrderParam> getListSignOrderParams() {
        List<AddSignOrderParam> addSignOrderParams = new ArrayList<>();

        for (SignOrderBean bean : mAdapter.getData()) {
            AddSignOrderParam addSignOrderParam = new AddSignOrderParam();
            // The same name and ID-card entries fill both the signer fields and the proxy fields
            // of every entry, and the single remark is copied to all of them.
            addSignOrderParam.setSigninPic(mSignPersonNameEt.getText().toString());
            addSignOrderParam.setSigninIdcard(mSignPersonIDCardEt.getText().toString());
            addSignOrderParam.setSigninProxyPic(mSignPersonNameEt.getText().toString());
            addSignOrderParam.setSigninProxyIdcard(mSignPersonIDCardEt.getText().toString());
            addSignOrderParam.setSigninRemark(mSignRemarkEt.getText().toString());
            addSignOrderParam.setOrderId(bean.getOrderId());
            addSignOrderParam.setOrderNo(bean.getOrderNo());
            // 签收类型
            addSignOrderParam.setSigninType(CommonUtil.judgmentTxtValue(bean.getSigninType()));
            // "13401" copies the sign-in image URL and "13402" copies the error type, image and
            // quantity. Any other value is rewritten to "13401" without copying an image.
            switch (CommonUtil.judgmentTxtValue(bean.getSigninType())){
                case "13401":
                    addSignOrderParam.setSigninImgUrl(bean.getSigninImgUrl());
                    break;
                case "13402":
                    addSignOrderParam.setErrorType(bean.getErrorType());
                    addSignOrderParam.setErrorImgUrl(bean.getErrorImgUrl());
                    // For example, an error quantity of 2 is sent as "2".
                    addSignOrderParam.setErrorQty(String.valueOf(bean.getErrorQty()));
                    break;
                default:
                    addSignOrderParam.setSigninType("13401");
            }
            // Numeric fields are sent as strings; the paid amount is filled from the prepay
            // amount, so both carry the same value.
            addSignOrderParam.setTotalQty("" + bean.getTotalQty());
            addSignOrderParam.setSigninQty("" + bean.getSigninQty());
            addSignOrderParam.setPrepayAmount("" + bean.getPrepayAmount());
            addSignOrderParam.setPaidAmount("" + bean.getPrepayAmount());
            addSignOrderParam.setAmountTfAct("" + bean.getAmountTf());
            addSignOrderParam.setSignatureImgUrl(bean.getSignatureImgUrl());
            addSignOrderParams.add(addSignOrderParam);

        }

        return addSignOrderParams;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Both photo sign requests share one handler and do not check resultCode, only that
            // extras are present.
            case SIGN:
            case ERROR_SIGN:
                //签收带照片
                if (data != null && data.getExtras() != null ){
                    SignOrderBean signOrderBean =
                            (SignOrderBean)data.getExtras().getParcelable(SignOrderBean.class.getName());
                    for (SignOrderBean b : mSignOrderListIntent) {
                        // The returned order replaces the row with the same order number and moves
                        // to the top of the list.
                        if (signOrderBean != null && signOrderBean.getOrderNo().equals(b.getOrderNo())){
                            mAdapter.removeItem(b);
                            mAdapter.addFirstItem(signOrderBean);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }


                break;

            case SIGNATUREITEM:
                //签收时电子签名
                if (data != null && data.getExtras() != null ){
                    Bundle extras = data.getExtras();
                    // The signature image path comes back as a string extra keyed by the
                    // SignatureBitmapUtil class name and is stored on the order as its signature
                    // URL.
                    String path = data.getStringExtra(SignatureBitmapUtil.class.getName());
                    SignOrderBean signOrderBean =
                            (SignOrderBean)extras.getParcelable(SignOrderBean.class.getName());
                    signOrderBean.setSignatureImgUrl(path);
                    for (SignOrderBean b : mSignOrderListIntent) {
                        if (signOrderBean != null && signOrderBean.getOrderNo().equals(b.getOrderNo())){
                            mAdapter.removeItem(b);
                            mAdapter.addFirstItem(signOrderBean);
                        }
                    }
                    mAdapter.notifyDataSetChanged();

                }

                break;
            // Same merge as SIGNATUREITEM, but it then submits the batch with the print flag that
            // checkSignature passed to the signature screen.
            case SIGNATURE:
                //整单签收时电子签名
                if (data != null && data.getExtras() != null ){
                    //签名完成以后
                    Bundle extras = data.getExtras();
                    String path = data.getStringExtra(SignatureBitmapUtil.class.getName());
                    SignOrderBean signOrderBean =
                            (SignOrderBean)extras.getParcelable(SignOrderBean.class.getName());
                    signOrderBean.setSignatureImgUrl(path);
                    //重新填充列表
                    for (SignOrderBean b : mSignOrderListIntent) {
                        if (signOrderBean != null && signOrderBean.getOrderNo().equals(b.getOrderNo())){
                            mAdapter.removeItem(b);
                            mAdapter.addFirstItem(signOrderBean);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // Defaults to no printing when the signature screen did not return the flag.
                    boolean isprint = data.getBooleanExtra("print",false);
                    //检查签名完毕自动签收
                    mPresenter.signGroup(isprint);

                }
                break;

        }



        // Handled outside the switch and only on RESULT_OK, so a cancelled camera leaves the
        // fields unchanged.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recIDCard("front", filePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        recIDCard("back", filePath);
                    }
                }
            }
        }
    }

    private void recIDCard(String idCardSide, String filePath) {
        // Recognizes the saved photo, auto-corrects its rotation and compresses it at quality 20
        // before sending.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A successful result overwrites whatever the user typed in the name and ID number
                // fields.
                if (result != null) {
                    mSignPersonNameEt.setText(result.getName().toString());
                    mSignPersonIDCardEt.setText(result.getIdNumber().toString());
                }
            }
            @Override
            public void onError(OCRError error) {
                ToastUtil.showToast(error.getMessage());
            }
        });
    }

    private String getRealPathFromURI(Uri contentUri) {
        String result;
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            result = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // 释放本地质量控制模型
        CameraNativeHelper.release();
        super.onDestroy();
    }

    @Override
    public void signFinish() {
        // Hands result code 2011 back to the caller before closing.
        setResult(2011);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

}
