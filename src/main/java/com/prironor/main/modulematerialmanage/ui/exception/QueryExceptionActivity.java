/*
 * Builds and submits a search form for exception reports: three spinners (item type, exception
 * type, exception status) plus text fields for item number, submitter, department and a start/end
 * date range. The item-type list and department suggestions come from the presenter through
 * showTypeDetails and showArrivalDepart. The item number can be typed, filled by a hardware scan
 * delivered to mScanFinishReceiver, or filled by a camera scan returned in onActivityResult.
 * Spinner listeners turn each selection into a stored id or text, and getQueryParam packs every
 * non-empty value into a new QueryExceptionParam. The query button passes that object to
 * QueryResultActivity.
 */
package com.prironor.main.modulematerialmanage.ui.exception;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.contract.QueryExceptionContract;
import com.prironor.main.modulematerialmanage.entity.MaterialErrorBean;
import com.prironor.main.modulematerialmanage.entity.MaterialTypeDetailsBean;
import com.prironor.main.modulematerialmanage.param.QueryExceptionParam;
import com.prironor.main.modulematerialmanage.presenter.QueryExceptionPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * Describe 异常上报查询
 */
public class QueryExceptionActivity extends BaseActivity<QueryExceptionPresenter>
        implements QueryExceptionContract.View{

    /**
     * Request code that onActivityResult checks to recognise the result of the camera
     * ScanActivity.
     */
    private static final int REQUEST_CAMERA_SCAN = 1001;
    /**
     * Key of the scanned text in the extras bundle that ScanActivity returns.
     */
    private static final String SCAN_RESULT_DATA = "SCAN_RESULT_DATA";

    private AppCompatAutoCompleteTextView mDeptTv;
    private AutoEditTextView mStartDateEv;
    private AutoEditTextView mEndDateEv;
    private EditText mNoEt;
    private EditText mPeopleEt;
    private ImageView mStartDateIv;
    private ImageView mEndDateIv;
    /**
     * Each spinner's list has a placeholder inserted at index 0, so spinner position n shows
     * resource-array entry n-1.
     */
    private NiceSpinner mTypeSp, mExcTypeSp, mExcStatusSp;
    private Button mQueryBtn;
    private QueryExceptionParam queryExceptionParam;
    private List<String> exceTypeNames = new ArrayList<>();
    private List<String> statusNames = new ArrayList<>();
    private List<String> typeNames = new ArrayList<>();
    /**
     * These hold the current spinner selections: null before any selection and "" when the
     * placeholder is picked. getQueryParam uses TextUtils.isEmpty, so it skips both cases.
     */
    private String mExceStatusId;
    private String mExceType;
    private String mItemsTypeId;

    /**
     * Item-type beans from the presenter, kept so that a selected display name can be mapped back
     * to its id.
     */
    private List<MaterialTypeDetailsBean> typeList = new ArrayList<>();

    private ScanManager mScanManager;
    private RxPermissions rxPermissions;

    /**
     * The presenter receives this receiver and ScanManager together, and the receiver reads the
     * decoded barcode from that same manager. Order and package codes go into the number field,
     * transport and truck codes are accepted without any effect, and any other code raises a
     * toast.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that ViewUtil.isFastClick reports as a rapid repeat are dropped, so a
            // burst of scans fills the field only once.
            if (ViewUtil.isFastClick()) {
                return;
            }
            String barcode = mScanManager.getScanResult();
            int barcodeType = BarcodeType.barcodeType(mScanManager.getScanResult());
            switch (barcodeType) {
                case BarcodeType.ORDER:
                case BarcodeType.PACKAGE:
                    mNoEt.setText(barcode);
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

    @Override
    protected void initPresenter() {
        // The same ScanManager is given to the presenter and read by mScanFinishReceiver, so both
        // work on the same scan state.
        mScanManager = new ScanManager();
        mPresenter = new QueryExceptionPresenter(this, mScanManager, mScanFinishReceiver);
        // getQueryParam builds a fresh instance for every query and only sets fields whose
        // input is non-empty.
        queryExceptionParam = new QueryExceptionParam();
    }

    @Override
    protected int initLayout() {
        return  R.layout.material_activity_query_exception;
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.material_exception_report_query_title));
        // The toolbar option icon is shown with a scan image and serves as the camera-scan button
        // wired up in initEvent.
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mToolbarOptionIv.setImageResource(R.mipmap.material_title_scanning);
        initLayoutView();
        // The toolbar click handler uses this to request the CAMERA permission before it opens
        // ScanActivity.
        rxPermissions = new RxPermissions(this);

        // Asks for the item types; the list comes back through showTypeDetails, which fills
        // mTypeSp.
        mPresenter.selectItemsClass();
        initExceStatus();
        initExceType();
    }

    /**
     * The exception-type names are copied from the resource array and the placeholder is put at
     * index 0. If the array is empty, no list is attached and the spinner gets no placeholder-only
     * entry.
     */
    private void initExceType() {
        for (String s: getResources().getStringArray(R.array.material_exception_type)) {
            this.exceTypeNames.add(s);
        }
        if (exceTypeNames != null && exceTypeNames.size() > 0) {
            exceTypeNames.add(0, getString(R.string.base_please_select));
            mExcTypeSp.attachDataSource(exceTypeNames);
        }
    }


    /**
     * The status names are set up the same way. Because the placeholder takes index 0, the first
     * status in the array sits at spinner position 1, which the status listener maps to "44001".
     */
    private void initExceStatus() {
        for (String s: getResources().getStringArray(R.array.material_exception_report)) {
            this.statusNames.add(s);
        }
        if (statusNames != null && statusNames.size() > 0) {
            statusNames.add(0, getString(R.string.base_please_select));
            mExcStatusSp.attachDataSource(statusNames);
        }
    }


    private void initLayoutView() {
        mQueryBtn = findViewById(R.id.material_query_save_btn);
        mTypeSp = findViewById(R.id.material_type_spinner);
        mNoEt = findViewById(R.id.material_number_et);
        mExcStatusSp = findViewById(R.id.material_query_exception_status_spinner);
        mExcTypeSp = findViewById(R.id.material_query_exception_type_spinner);
        mPeopleEt = findViewById(R.id.material_people_et);
        mDeptTv = findViewById(R.id.material_dep_tv);
        mStartDateIv = findViewById(R.id.material_start_date_iv);
        mStartDateEv = findViewById(R.id.material_start_date_tv);
        mEndDateIv = findViewById(R.id.material_end_date_iv);
        mEndDateEv = findViewById(R.id.material_end_date_tv);

        // TYPE_NULL blocks typed input in both date fields, so they are filled only through the
        // date dialogs opened from their icons.
        mNoEt.requestFocus();
        mStartDateEv.setInputType(InputType.TYPE_NULL);
        mEndDateEv.setInputType(InputType.TYPE_NULL);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initEvent() {
        mStartDateIv.setOnClickListener(v -> DialogUtil.showDateDialog(getContext(), mStartDateEv));
        mEndDateIv.setOnClickListener(v -> DialogUtil.showDateDialog(getContext(), mEndDateEv));

        // The selected class name is mapped to its id by searching typeList with getDetailsByName.
        // The placeholder clears the id, so the query leaves item type unset.
        mTypeSp.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            String itemsTypeName = (String) parent.getSelectedItem();
            if (itemsTypeName.equals(getString(R.string.base_please_select))) {
                mItemsTypeId = "";
            } else {
                mItemsTypeId = getDetailsByName(itemsTypeName).getItemsTypeId();
            }
        });

        // Status is chosen by position, not by text. Positions 1 to 6 map to "44001" to "44006";
        // for example, the third array entry sits at position 3 and yields "44003". The
        // placeholder sets "", so no status filter is applied.
        mExcStatusSp.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            String status = (String) parent.getSelectedItem();
            if (status.equals(getString(R.string.base_please_select))) {
                mExceStatusId = "";
            } else if (position == 1) {
                mExceStatusId = "44001";
            } else if (position == 2) {
                mExceStatusId = "44002";
            } else if (position == 3) {
                mExceStatusId = "44003";
            } else if (position == 4) {
                mExceStatusId = "44004";
            } else if (position == 5) {
                mExceStatusId = "44005";
            } else if (position == 6) {
                mExceStatusId = "44006";
            }
        });

        // Unlike status, the exception type is sent as its displayed text rather than as a code.
        mExcTypeSp.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            String type = (String) parent.getSelectedItem();
            if (type.equals(getString(R.string.base_please_select))) {
                mExceType = "";
            } else {
                mExceType = type;
            }
        });

        // Each click requests CAMERA and keeps the subscription in compositeDisposable.
        // ScanActivity is started for a result only when permission is granted; otherwise a toast
        // is shown.
        mToolbarOptionIv.setOnClickListener(v -> compositeDisposable.add(rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        Intent openCameraIntent = new Intent(getContext(), ScanActivity.class);
                        startActivityForResult(openCameraIntent, REQUEST_CAMERA_SCAN);
                    } else {
                        ToastUtil.showToast("未授权");
                    }
                })));

        // Each text change sends the whole current text to the presenter, which answers through
        // showArrivalDepart with matching department names.
        mDeptTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mPresenter.selectDepartment(mDeptTv.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // getQueryParam builds the query from the current inputs at click time.
        // QueryResultActivity reads it back with getSerializableExtra under the same
        // "queryExceptionParam" key.
        mQueryBtn.setOnClickListener(v -> {
            Intent intent = new Intent(this, QueryResultActivity.class);
            intent.putExtra("queryExceptionParam", getQueryParam());
            startActivity(intent);
        });
    }

    /**
     * Linear search in which the first bean with a matching class name wins. Returns null when
     * typeList holds no such name.
     */
    private MaterialTypeDetailsBean getDetailsByName(String itemsClassName) {

        for (MaterialTypeDetailsBean bean:typeList) {
            if (bean.getItemsClassName().equals(itemsClassName)) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning is turned on only while the screen is in the foreground; onPause turns it off
        // again.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees every key event first. If it returns true the event is consumed and
        // the default handling is skipped.
        boolean b = mPresenter.onKeyDown(keyCode, event);
        if (b) {
            return b;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (statusNames != null && statusNames.size() != 0) {
            statusNames.clear();
            statusNames = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only a successful camera scan with a non-empty result changes the number field,
            // after trimming. A cancelled scan or an empty result leaves the field as it was.
            case REQUEST_CAMERA_SCAN:
                if (resultCode == RESULT_OK) {
                    Bundle res = data.getExtras();
                    if (res != null) {
                        String cameraScanResult = res.getString(SCAN_RESULT_DATA);
                        if (!StringUtils.isEmpty(cameraScanResult)) {
                            mNoEt.setText(cameraScanResult.trim());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showArrivalDepart(List<String> stationNames) {
        // A new adapter is set for each answer. Threshold 1 makes the suggestions appear from the
        // first typed character.
        ArrayAdapter<String> mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, stationNames);
        mDeptTv.setAdapter(mAdapter);
        mDeptTv.setThreshold(1);
    }

    @Override
    public void showTypeDetails(List<MaterialTypeDetailsBean> detailsBeans, int totalCount) {
        // A null or empty answer leaves the type spinner and typeList unchanged.
        if (detailsBeans != null && detailsBeans.size() != 0) {
            this.typeList = detailsBeans;
            for (MaterialTypeDetailsBean bean:typeList) {
                this.typeNames.add(bean.getItemsClassName());
            }
            if (typeNames != null && typeNames.size() > 0) {
                typeNames.add(0, "请选择");
                mTypeSp.attachDataSource(typeNames);
            }
        }
    }

    @Override
    public QueryExceptionParam getQueryParam() {
        // A new instance on every call keeps filters from an earlier query from carrying over. A
        // blank field or selection is left unset instead of being sent as an empty string.
        queryExceptionParam = new QueryExceptionParam();
        if (!TextUtils.isEmpty(mItemsTypeId)) {
            queryExceptionParam.setItemsTypeId(mItemsTypeId);
        }
        if (!TextUtils.isEmpty(mNoEt.getText().toString())) {
            queryExceptionParam.setItemsObjNo(mNoEt.getText().toString());
        }
        if (!TextUtils.isEmpty(mExceType)) {
            queryExceptionParam.setErrorTypeId(mExceType);
        }
        if (!TextUtils.isEmpty(mExceStatusId)) {
            queryExceptionParam.setErrorStatus(mExceStatusId);
        }
        if (!TextUtils.isEmpty(mPeopleEt.getText().toString())) {
            queryExceptionParam.setSubmitUserName(mPeopleEt.getText().toString());
        }
        if (!TextUtils.isEmpty(mDeptTv.getText().toString())) {
            queryExceptionParam.setSubmitDeptName(mDeptTv.getText().toString());
        }
        if (!TextUtils.isEmpty(mStartDateEv.getText().toString())) {
            queryExceptionParam.setBeginTime(mStartDateEv.getText().toString());
        }
        if (!TextUtils.isEmpty(mEndDateEv.getText().toString())) {
            queryExceptionParam.setEndTime(mEndDateEv.getText().toString());
        }
        return queryExceptionParam;
    }

    @Override
    public void showErrorList(List<MaterialErrorBean> materialErrorBeans, int totalCount) {

    }
}
