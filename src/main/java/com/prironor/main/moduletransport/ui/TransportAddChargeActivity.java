/*
 * An Android screen for entering one new charge or editing an existing one. It fills three
 * spinners: charge types come from the presenter, settlement methods from the dictionary cache,
 * and paying departments from the department cache. The current selections are held in fields that
 * the spinner listeners update and the save button reads. On save it checks the fields, builds a
 * TransportChargeParam and returns it with RESULT_OK, echoing the isAddCharge and modifyPosition
 * extras it was started with. In edit mode the incoming chargeParam preselects values, and
 * setChargeModeListData applies the charge-type selection again once that list is delivered.
 */
package com.prironor.main.moduletransport.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.contract.TransportAddChargeContract;
import com.prironor.main.moduletransport.entity.bean.ChargeModeBean;
import com.prironor.main.moduletransport.entity.param.TransportChargeParam;
import com.prironor.main.moduletransport.presenter.TransportAddChargePresenter;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * 功能: 添加/修改费用界面
 */

public class TransportAddChargeActivity extends BaseActivity<TransportAddChargePresenter> implements
        TransportAddChargeContract.View {

    private NiceSpinner mChargeTypeSpn;
    private EditText mAmountEt;
    private NiceSpinner mMethodSpn;
    private NiceSpinner mPayDeptSpn;
    private Button mSaveBtn;
    /**
     * Replaced by the presenter's list in setChargeModeListData; the charge-type listener searches
     * it by name to recover the code.
     */
    private List<ChargeModeBean> mChargeModeList = new ArrayList<>();
    /**
     * Built in the same order as mChargeModeList, so spinner index i shows the name of entry i.
     */
    private List<String> mChargeNameList = new ArrayList<>();
    /**
     * Code and name of the selected charge type; save refuses to proceed while the code is empty.
     */
    private String mChargeTypeCode;
    private String mChargeTypeName;
    /**
     * Only departments whose getPermissionCharge() is 1; the department spinner lists their names
     * in this order.
     */
    private List<DepartmentBean> departmentDatas = new ArrayList<>();
    private List<String> mDeptNameList = new ArrayList<>();
    private String mChargeDeptName;
    private String mChargeDeptId;
    private List<String> mChargePaidNameList = new ArrayList<>();
    /**
     * Holds the dictionary code, not the display name that the method spinner shows.
     */
    private String mChargePaidType;
    private TransportChargeParam mChargeParam;
    /**
     * Echoed back unchanged in the result so the caller knows whether to add or replace.
     */
    private boolean isAddCharge = false;
    /**
     * Index of the entry being edited, returned as-is; it stays 0 when the extra is absent.
     */
    private int modifyPosition = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new TransportAddChargePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.transport_activity_add_charge;
    }

    @Override
    protected void initView() {
        setToolbarTitle("添加费用");
        mChargeTypeSpn = findViewById(R.id.transport_add_charge_type_spn);
        mAmountEt      = findViewById(R.id.transport_payment_amount_et);
        mMethodSpn     = findViewById(R.id.transport_settlement_method_spn);
        mPayDeptSpn    = findViewById(R.id.transport_payment_department_spn);
        mSaveBtn       = findViewById(R.id.transport_add_charge_save_btn);

        // With no extras, isAddCharge stays false but mChargeParam stays null, so the form shows
        // plain defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.isAddCharge = extras.getBoolean("isAddCharge");
            this.modifyPosition = extras.getInt("modifyPosition");
            if (!isAddCharge) {
                // The serialized charge is read only when editing; adding starts from defaults.
                this.mChargeParam = (TransportChargeParam) extras.getSerializable("chargeParam");
            }
        }
        //调用接口获取费用类型
        mPresenter.selectChargeModeListByChargeType();

        //获取结算方式
        this.mChargePaidNameList = new DictionaryAccess(this).queryDictionaryName("ChargePaidType");
        //获取部门权限
        List<DepartmentBean> departmentBeans = new DepartmentAccess(this).queryAllDept();
        if (departmentBeans.size() > 0) {
            for (DepartmentBean departmentBean : departmentBeans) {
                // 只要部门用来收付款的
                if (departmentBean.getPermissionCharge() == 1) {
                    departmentDatas.add(departmentBean);
                }
            }
        }

        // The first method is the default, and its code is stored so save works without touching
        // the spinner.
        if (mChargePaidNameList != null && mChargePaidNameList.size() > 0) {
            mMethodSpn.attachDataSource(mChargePaidNameList);
            mChargePaidType = AccessUtil.getDictionaryCodeByName(getBaseContext(),
                    mChargePaidNameList.get(0), "ChargePaidType");
        }

        if (departmentDatas != null && departmentDatas.size() != 0) {
            for (DepartmentBean detailsBean : departmentDatas) {
                mDeptNameList.add(detailsBean.getDeptName());
            }
            if (mDeptNameList != null && mDeptNameList.size() > 0) {
                mPayDeptSpn.attachDataSource(mDeptNameList);
                // The first department becomes the default, with its id looked up by name.
                mChargeDeptName = mDeptNameList.get(0);
                mChargeDeptId = AccessUtil.getDeptIdByDeptName(getBaseContext(), mChargeDeptName);
            }
        }

        // Edit mode overrides the defaults with the param's own values, not with values looked up
        // from the spinners.
        if (mChargeParam != null) {
            mAmountEt.setText(String.valueOf(mChargeParam.getChargeAmount()));
            mChargeTypeCode = mChargeParam.getChargeCode();
            mChargeTypeName = mChargeParam.getChargeName();
            mChargePaidType = mChargeParam.getChargePaidType();
            mChargeDeptName = mChargeParam.getChargeDeptName();
            mChargeDeptId   = mChargeParam.getChargeDeptId();

            // The param stores a code while the spinner shows names, so the code is turned into
            // its name before the index search.
            mMethodSpn.setSelectedIndex(getChargePaidIndex(AccessUtil.getDictionaryNameByCode(
                    X.app(), mChargeParam.getChargePaidType())));
            mPayDeptSpn.setSelectedIndex(getChargePayDeptIndex(mChargeParam.getChargeDeptName()));
            // The charge-type names may still be empty here, giving index 0; setChargeModeListData
            // repeats this selection.
            mChargeTypeSpn.setSelectedIndex(getChargeTypeIndex(mChargeParam.getChargeName()));
        }
    }

    /**
     * Linear search for an exact name match, returning 0 when the list is empty or nothing
     * matches. For example, if the names are [A, B] and the input is C, the first item is selected
     * while the fields keep the param's values.
     */
    private int getChargePayDeptIndex(String chargeDeptName) {
        if (mDeptNameList.size() > 0) {
            for (int i=0; i<mDeptNameList.size(); i++) {
                if (mDeptNameList.get(i).equals(chargeDeptName)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Same search over method names: a name missing from the list falls back to index 0.
     */
    private int getChargePaidIndex(String chargePaidType) {
        if (mChargePaidNameList.size() > 0) {
            for (int i=0; i<mChargePaidNameList.size(); i++) {
                if (mChargePaidNameList.get(i).equals(chargePaidType)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Same search over charge-type names, used both in initView and after the list arrives.
     */
    private int getChargeTypeIndex(String chargeName) {
        if (mChargeNameList.size() > 0) {
            for (int i=0; i<mChargeNameList.size(); i++) {
                if (mChargeNameList.get(i).equals(chargeName)) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    protected void initEvent() {
        // Maps the chosen name back to its bean so both the code and the name are updated
        // together.
        mChargeTypeSpn.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            String selectedItem = (String) parent.getSelectedItem();
            ChargeModeBean detailsBean = getDetailsByName(selectedItem);
            mChargeTypeCode = detailsBean.getChargeCode();
            mChargeTypeName = detailsBean.getChargeName();
        });
        mMethodSpn.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            String selectedItem = (String) parent.getSelectedItem();
            // Converts the displayed method name back to its dictionary code.
            mChargePaidType = AccessUtil.getDictionaryCodeByName(getBaseContext(),
                    selectedItem, "ChargePaidType");
        });
        mPayDeptSpn.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            mChargeDeptName = (String) parent.getSelectedItem();
            // Keeps the department name and id in step; the id is what save checks.
            mChargeDeptId = AccessUtil.getDeptIdByDeptName(getBaseContext(), mChargeDeptName);
        });

        mSaveBtn.setOnClickListener(v -> {
            // Drops repeated taps so one charge is not returned twice.
            if (ViewUtil.isFastClick())
                return;
            // The checks run in this order, and only the first failing one shows a toast.
            if (TextUtils.isEmpty(mChargeTypeCode)) {
                ToastUtil.showToast("请选择费用类型！");
                return;
            }
            if (TextUtils.isEmpty(mAmountEt.getText().toString())) {
                ToastUtil.showToast("请输入缴款金额！");
                return;
            }
            if (TextUtils.isEmpty(mChargePaidType)) {
                ToastUtil.showToast("请选择结算方式！");
                return;
            }
            if (TextUtils.isEmpty(mChargeDeptId)) {
                ToastUtil.showToast("请选择付款部门！");
                return;
            }
            // Text that is not a number makes Double.valueOf throw NumberFormatException, which
            // is reported like a missing amount.
            Double amount;
            try {
                amount = Double.valueOf(mAmountEt.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtil.showToast("请输入缴款金额！");
                return;
            }
            TransportChargeParam param = new TransportChargeParam();
            param.setChargeAmount(amount);
            param.setChargeCode(mChargeTypeCode);
            param.setChargeName(mChargeTypeName);
            param.setChargePaidType(mChargePaidType);
            param.setChargeDeptId(mChargeDeptId);
            param.setChargeDeptName(mChargeDeptName);

            // Reuses the launching intent and overwrites its extras with the same keys it was
            // started with, so the caller reads input and result the same way.
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("chargeParam", param);
            bundle.putBoolean("isAddCharge", isAddCharge);
            bundle.putInt("modifyPosition", modifyPosition);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            // Hides the keyboard before finishing so it does not linger over the previous screen.
            hideKeyboard(mAmountEt);
            finish();
        });
    }

    /**
     * Returns the first bean with an equal name, or null if none; with duplicate names the first
     * one wins.
     */
    private ChargeModeBean getDetailsByName (String chargeName) {
        for (ChargeModeBean chargeModeBean : mChargeModeList) {
            if (chargeModeBean.getChargeName().equals(chargeName)) {
                return chargeModeBean;
            }
        }
        return null;
    }

    @Override
    public void setChargeModeListData(List<ChargeModeBean> chargeModeList) {
        // A null or empty list leaves the spinner empty. When adding, save is then blocked because
        // no type code is set; when editing, the param's code still allows saving.
        if (chargeModeList != null && chargeModeList.size() != 0) {
            this.mChargeModeList = chargeModeList;
            for (ChargeModeBean chargeModeBean : chargeModeList) {
                mChargeNameList.add(chargeModeBean.getChargeName());
            }
            if (mChargeNameList != null && mChargeNameList.size() > 0) {
                mChargeTypeSpn.attachDataSource(mChargeNameList);
                // The first charge type is the default when adding.
                mChargeTypeCode = mChargeModeList.get(0).getChargeCode();
                mChargeTypeName = mChargeModeList.get(0).getChargeName();

                // Editing restores the param's type even if it differs from the first entry.
                if (mChargeParam != null) { // 修改操作
                    mChargeTypeCode = mChargeParam.getChargeCode();
                    mChargeTypeName = mChargeParam.getChargeName();
                    mChargeTypeSpn.setSelectedIndex(getChargeTypeIndex(mChargeParam.getChargeName()));
                }
            }
        }
    }
}
