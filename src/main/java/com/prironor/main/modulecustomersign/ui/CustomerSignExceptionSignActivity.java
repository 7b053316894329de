/*
 * Lets the user add extra sign-off details to one order and return the updated order to the
 * caller. The order and a sign-in type code come from the intent extras. The type code decides
 * which fields are visible and, on save, which fields of the order are filled. Photos are picked
 * up to a limit of four, compressed, and uploaded. The returned ids are collected, and the local
 * paths are shown in a grid. The presenter loads the exception types into the spinner through
 * showExceptionTypeData. Saving writes the remark and the type-specific fields into the same order
 * object and returns it with RESULT_OK.
 */
package com.prironor.main.modulecustomersign.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.dicts.SignInType;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.transferexception.GridImageAdapter;
import com.prironor.main.modulecustomersign.R;
import com.prironor.main.modulecustomersign.contract.CustomerSignExceptionContract;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;
import com.prironor.main.modulecustomersign.presenter.CustomerSignExceptionPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class CustomerSignExceptionSignActivity extends BaseActivity<CustomerSignExceptionPresenter> implements CustomerSignExceptionContract.View {

    private EditText mExceptionOrderCountEt;
    private Spinner mExceptionTypeSpn;
    private EditText mExceptionRemark;
    private Button mSaveBtn;

    private SignOrderBean mSignOrderBeanIntent;
    private String mOrderExceptionValue;
    /**
     * Set by the spinner listener from the selected dictionary entry. It is written to the order
     * as the error type only in the 13402 branch on save.
     */
    private String mOrderExceptionCode;
    /**
     * Read from the intent. It is compared against the literal codes both in initView, for field
     * visibility and title, and in getSignOrderBean, for which order fields are set.
     */
    private String mSignInType;

    //拍照和相册相关代码
    private int REQUEST_CODE_CHOOSE = 101;
    /**
     * 最大选择数
     */
    private final int SELECT_MAX = 4;

    /**
     * mUploadedFileId holds ids returned by the upload, and mFilePaths holds local paths shown in
     * the grid. The two can differ in length.
     */
    private List<String> mUploadedFileId;
    private List<String> mFilePaths;

    GridImageAdapter mGridImageAdapter;
    /**
     * Holds the paths from the latest picker result. Because it is a field, the upload callback
     * appends exactly these paths to the grid.
     */
    List<String> mSelected;

    @Override
    protected void initPresenter() {
        mUploadedFileId = new ArrayList<>();
        mFilePaths = new ArrayList<>();

        // Exception types are requested as soon as the presenter exists. They arrive later through
        // showExceptionTypeData, which fills the spinner.
        mPresenter = new CustomerSignExceptionPresenter(this);
        mPresenter.getExceptionTypeData();
    }

    @Override
    protected int initLayout() {
        return R.layout.customer_sign_activity_customer_sign_exception_sign;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // This object is changed in getSignOrderBean and returned as the activity result, so
            // the caller receives the same order with the new fields set.
            mSignOrderBeanIntent = (SignOrderBean) bundle.getSerializable(SignOrderBean.class.getName());
            mSignInType = bundle.getString(SignInType.class.getName());
        }
        RelativeLayout signExceptionQty = findViewById(R.id.sign_exception_exceptionQty_layout);
        RelativeLayout signExceptionSpn = findViewById(R.id.sign_exception_type_spn_rel);


        mExceptionOrderCountEt = findViewById(R.id.sign_exception_exceptionQty_et);
        mExceptionTypeSpn = findViewById(R.id.sign_exception_type_spn);
        mExceptionRemark = findViewById(R.id.sign_exception_remark_edit);
        LinearLayout signRemark = findViewById(R.id.sign_exception_remark_edit_la);
        mSaveBtn = findViewById(R.id.sign_exception_btn);

        RecyclerView mRecyclerView = findViewById(R.id.photo_gridView);
        // Four columns, matching SELECT_MAX, so a full set of photos fits on one row.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mGridImageAdapter = new GridImageAdapter(this, () -> {
            // The camera permission is requested each time the add tile is tapped. The
            // subscription is kept in compositeDisposable along with the activity's other streams.
            RxPermissions rxPermission = new RxPermissions(this);
            Disposable disposable = rxPermission.request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            ImgChoice.choosePic(this, SELECT_MAX - mGridImageAdapter.getSize(), REQUEST_CODE_CHOOSE);
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    });
            compositeDisposable.add(disposable);
        });

        mGridImageAdapter.setOnItemClickListener((position, v) -> {
            // position indexes into mFilePaths, the same list passed to the adapter through
            // setList, so a tapped tile opens its own local file.
            if (mFilePaths.size() > 0) {
                String url = mFilePaths.get(position);
                FileOpenUtil.openFile(CustomerSignExceptionSignActivity.this, new File(url));
            }
        });

        mGridImageAdapter.setSelectMax(SELECT_MAX);
        mRecyclerView.setAdapter(mGridImageAdapter);

        // Code 13402 shows the quantity and type fields. Code 10602 hides both and also the
        // remark. Code 13401 hides both but keeps the remark. Any other code leaves the layout
        // defaults and the toolbar title unchanged.
        if (mSignInType.equals("13402")) {
            setToolbarTitle("异常签收");
            signExceptionQty.setVisibility(View.VISIBLE);
            signExceptionSpn.setVisibility(View.VISIBLE);
        } else if (mSignInType.equals("10602")) {
            setToolbarTitle("电子回单");
            signExceptionSpn.setVisibility(View.GONE);
            signExceptionQty.setVisibility(View.GONE);
            signRemark.setVisibility(View.GONE);
        } else if (mSignInType.equals("13401")) {
            setToolbarTitle("上传图片");
            signExceptionSpn.setVisibility(View.GONE);
            signExceptionQty.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        mExceptionTypeSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the spinner adapter that SpinnerUtil built from the
                // presenter's data holding DictionaryBean items.
                DictionaryBean dictionaryBean = (DictionaryBean) parent.getSelectedItem();
                mOrderExceptionCode = dictionaryBean.getDictionaryCode();
                mOrderExceptionValue = dictionaryBean.getDictionaryName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mSaveBtn.setOnClickListener(v -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The result is stored under the SignOrderBean class name, the same key that initView
            // reads the incoming order from.
            bundle.putParcelable(SignOrderBean.class.getName(), getSignOrderBean());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void showExceptionTypeData(List<DictionaryBean> data) {
        SpinnerUtil.initObjectSpinnerAdapter(mExceptionTypeSpn, data, this);
    }

    private SignOrderBean getSignOrderBean() {
        mSignOrderBeanIntent.setSigninRemark(mExceptionRemark.getText().toString());
        // Ids beyond the grid's maximum are dropped, keeping the earliest. For example, six
        // uploaded ids become the first four. Uploads append ids on every pick, so the total can
        // exceed the limit.
        if (mUploadedFileId.size() > mGridImageAdapter.getSelectMax()) {
            mUploadedFileId = mUploadedFileId.subList(0, mGridImageAdapter.getSelectMax());
        }
        // Each branch sets the sign-in type and stores the joined ids in a different image field.
        // Only 13402 also sets the error type and quantity. Any other code changes only the
        // remark.
        switch (mSignInType) {
            case "13401":
                ToastUtil.showToast(CommonUtil.list2String(mUploadedFileId));
                mSignOrderBeanIntent.setSigninType("13401");
                mSignOrderBeanIntent.setSigninImgUrl(CommonUtil.list2String(mUploadedFileId));
                break;
            case "13402":
                mSignOrderBeanIntent.setSigninType("13402");
                mSignOrderBeanIntent.setErrorType(mOrderExceptionCode);
                mSignOrderBeanIntent.setErrorImgUrl(CommonUtil.list2String(mUploadedFileId));
                // The quantity text first passes through judgmentCostValue, and the result is then
                // parsed as an int, so it must be an integer string.
                mSignOrderBeanIntent.setErrorQty(Integer.parseInt(CommonUtil.judgmentCostValue(mExceptionOrderCountEt.getText().toString())));
                break;
            case "10602":
                mSignOrderBeanIntent.setSigninType("10602");
                mSignOrderBeanIntent.setReceiptImgUrl(CommonUtil.list2String(mUploadedFileId));
                break;
            default:
                break;
        }
        return mSignOrderBeanIntent;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            // These are the local paths of the picked files. They are compressed below, while the
            // originals are the ones added to the grid.
            mSelected = Matisse.obtainPathResult(data);
            // Compression runs on the io thread into the Luban directory. A failure is logged, told
            // to the user and turned into an empty stream, so nothing is uploaded or added to the grid.
            compositeDisposable.add(Flowable.just(mSelected).observeOn(Schedulers.io()).map(list -> Luban.with(this).
                    setTargetDir(FileOpenUtil.getLubanPath())
                    .load(list)
                    .get()).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> {
                        Log.e("Luban", throwable.getMessage());
                        ToastUtil.showToast("图片压缩失败，请重新选择");
                    })
                    .onErrorResumeNext(Flowable.empty())
                    .subscribe(list -> UploadUtil.postMultiFile(list, uploadedIds -> {
                        // Ids and the selected paths are only added when the upload returns some
                        // ids.
                        if (uploadedIds != null && uploadedIds.size() > 0) {
                            // Ids and paths are appended separately, so if the upload returns
                            // fewer ids than files, the two lists no longer line up by index.
                            mUploadedFileId.addAll(uploadedIds);
                            mFilePaths.addAll(mSelected);
                            mGridImageAdapter.setList(mFilePaths);
                        }
                    })));
        }
    }
}
