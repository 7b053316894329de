/*
 * Collects filter values for a recovery-record search and hands them back to the calling screen
 * instead of querying itself. On start the presenter loads material classes, and showTypeDetails
 * puts them into the spinner behind a leading placeholder; picking a class stores its type id.
 * Each change to the department text asks the presenter for suggestions, which showArrivalDepart
 * displays, and scans or typing supply the item number. The query button copies each non-empty
 * filter into a SelectItemsObjReturnParam, returns it as the selectItemsObjReturnParam extra with
 * RESULT_OK, and finishes.
 */
package com.prironor.main.modulematerialmanage.ui.recovery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.contract.RecoveryInquireContract;
import com.prironor.main.modulematerialmanage.entity.MaterialTypeDetailsBean;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjReturnParam;
import com.prironor.main.modulematerialmanage.presenter.RecoveryInquirePresenter;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * 客户物资管理/回收查询
 */
public class RecoveryInquireActivity extends BaseActivity<RecoveryInquirePresenter> implements RecoveryInquireContract.View, View.OnClickListener {

    private NiceSpinner mTypeSp;
    private EditText mNoEt, mEmployerEt;
    private AppCompatAutoCompleteTextView mDeptTv;
    private AutoEditTextView mDateEt, mEndDateEt;
    private ImageView mDateIv, mEndDateIv;

    private Button mQueryBtn;

    /**
     * Empty when the placeholder is chosen, and then no type filter is sent.
     */
    private String mItemsTypeId;

    /**
     * Display names for the spinner with the placeholder first; typeList holds the beans those
     * names came from.
     */
    private List<String> typeNames = new ArrayList<>();
    private List<MaterialTypeDetailsBean> typeList = new ArrayList<>();

    private ScanManager mScanManager;
    /**
     * 创建扫描广播接收器
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Returns early when ViewUtil.isFastClick reports a too-quick repeat, so a burst of
            // broadcasts fills the field only once.
            if (ViewUtil.isFastClick()) {
                return;
            }

            String barcode = mScanManager.getScanResult();
            int barcodeType = BarcodeType.barcodeType(mScanManager.getScanResult());
            // Order and package codes fill the number filter; transport-number and truck codes are
            // ignored; any other code shows a toast.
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
            }
        }
    };

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        mPresenter = new RecoveryInquirePresenter(this, mScanManager, mScanFinishReceiver);

    }

    @Override
    protected int initLayout() {
        return R.layout.material_activity_recovery_inquire;
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.material_recovery_inquire));
        initLayoutView();

        // Class loading starts as soon as the views exist; the spinner stays empty until
        // showTypeDetails receives a non-empty list.
        mPresenter.selectItemsClass();
    }

    private void initLayoutView() {
        //查询回收记录
        mQueryBtn = (Button) findViewById(R.id.material_recovery_inquire_btn);

        mTypeSp = (NiceSpinner) findViewById(R.id.material_recovery_inquire_type_spn);
        mNoEt = (EditText) findViewById(R.id.material_recovery_inquire_no_et);
        mEmployerEt = (EditText) findViewById(R.id.material_recovery_inquire_employer_et);
        mDeptTv = (AppCompatAutoCompleteTextView) findViewById(R.id.material_recovery_inquire_dep_et);
        mDateEt = (AutoEditTextView) findViewById(R.id.material_recovery_inquire_date_et);
        mDateIv = (ImageView) findViewById(R.id.material_recovery_inquire_date_iv);
        mEndDateEt = (AutoEditTextView) findViewById(R.id.material_recovery_inquire_end_date_et);
        mEndDateIv = (ImageView) findViewById(R.id.material_recovery_inquire_end_date_iv);

        // With input type TYPE_NULL no soft keyboard opens, so dates can be entered only through the
        // date dialogs.
        mDateEt.setInputType(InputType.TYPE_NULL);
        mEndDateEt.setInputType(InputType.TYPE_NULL);
    }

    @Override
    protected void initEvent() {
        mDateIv.setOnClickListener(this);
        mEndDateIv.setOnClickListener(this);
        mQueryBtn.setOnClickListener(this);

        // The selected text is compared with the base_please_select string, so the placeholder
        // inserted in showTypeDetails must equal it for a choice of the placeholder to clear the
        // type id.
        mTypeSp.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            String order = (String) parent.getSelectedItem();
            if (order.equals(getString(R.string.base_please_select))){
                mItemsTypeId = "";
            } else {
                // Any other name maps back to its bean by class name, and that bean's type id
                // becomes the filter.
                MaterialTypeDetailsBean materialType = getDetailsByName(order);
                mItemsTypeId = materialType.getItemsTypeId();//设置typeId为查询编号
            }
        });

        mDeptTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke sends the whole current text to the presenter, not just the
                // changed part.
                mPresenter.selectDepartment(mDeptTv.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees the key first; when it returns true the event is consumed, otherwise
        // default handling runs.
        boolean scnaning = mPresenter.onKeyDown(keyCode, event);
        if (scnaning) {
            return scnaning;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the first bean whose class name equals the name exactly, or null when none matches;
     * with duplicate names the earliest entry wins.
     */
    private MaterialTypeDetailsBean getDetailsByName(String name) {
        for (MaterialTypeDetailsBean customerData : typeList) {
            if (customerData.getItemsClassName().equals(name)) {
                return customerData;
            }
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.material_recovery_inquire_date_iv) {
            // Each date icon opens a dialog that writes into its own field, since the fields take
            // no keyboard input.
            DialogUtil.showDateDialog(getContext(), mDateEt);
        } else if (view.getId() == R.id.material_recovery_inquire_end_date_iv) {
            DialogUtil.showDateDialog(getContext(), mEndDateEt);
        } else if (view.getId() == R.id.material_recovery_inquire_btn) {
            // Empty filters are never set, so an untouched form returns a param with no filters.
            SelectItemsObjReturnParam selectParam = new SelectItemsObjReturnParam();
            if (!TextUtils.isEmpty(mItemsTypeId)) {
                selectParam.setItemsTypeId(mItemsTypeId);
            }
            if (!TextUtils.isEmpty(mNoEt.getText().toString())) {
                selectParam.setItemsObjNo(mNoEt.getText().toString());
            }

            if (!TextUtils.isEmpty(mEmployerEt.getText().toString())) {
                selectParam.setOwnUserName(mEmployerEt.getText().toString());
            }
            if (!TextUtils.isEmpty(mDeptTv.getText().toString())) {
                selectParam.setOwnDeptName(mDeptTv.getText().toString());
            }

            if (!TextUtils.isEmpty(mDateEt.getText().toString())) {
                // The start date is widened to the start of the day by appending " 00:00:00"
                // before DateUtil.formatDateReport converts it.
                selectParam.setBeginTime(DateUtil.formatDateReport(mDateEt.getText().toString() + " 00:00:00"));
            }
            if (!TextUtils.isEmpty(mEndDateEt.getText().toString())) {
                // The end date is widened to the end of that day.
                selectParam.setEndTime(DateUtil.formatDateReport(mEndDateEt.getText().toString() + " 23:59:59"));
            }

            // The launching intent is reused as the result, so the caller reads the param under
            // the selectItemsObjReturnParam key; putExtra accepts it only as a Serializable or
            // Parcelable.
            Intent intent = getIntent();
            intent.putExtra("selectItemsObjReturnParam", selectParam);
            setResult(RESULT_OK,intent);
            finish();
        }

    }

    @Override
    public void showTypeDetails(List<MaterialTypeDetailsBean> materialType, int count) {
        // Only a non-empty list replaces typeList; its names are appended to typeNames and the
        // placeholder is inserted at index 0 before attaching, so the spinner's first entry is the
        // placeholder.
        if (materialType != null && materialType.size() != 0) {
            typeList = materialType;

            for (MaterialTypeDetailsBean materialTypeDetailsBean : typeList) {
                typeNames.add(materialTypeDetailsBean.getItemsClassName());
            }

            if (typeNames != null && typeNames.size() > 0) {
                typeNames.add(0, "请选择");
                mTypeSp.attachDataSource(typeNames);
            }
        }
    }

    @Override
    public void showArrivalDepart(List<String> data) {
        // Each result installs a fresh adapter in place of the previous one; a threshold of 1
        // shows suggestions after a single typed character.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, data);
        mDeptTv.setAdapter(adapter);
        mDeptTv.setThreshold(1);
    }
}
