/*
 * Form for creating or editing a material authorization, chosen by the intent extras isModify and
 * materialAuth. In create mode the presenter loads material types into the type spinner through
 * showTypeDetails, and picking a type copies its fee standards into the read-only fields. Typing a
 * department asks the presenter for name suggestions and, once the name maps to a department id,
 * for that department's employees, which fill the employee spinner through showDeptEmpList. In
 * edit mode setDataToView fills the fields from the passed record and locks type, department,
 * employee and mobile. Save runs verifyValue, then either sends an edit or asks for an add, and
 * getAddAuthParam gathers the form; addAuthMaterialSuc closes with RESULT_OK.
 */
package com.prironor.main.modulematerialmanage.ui.authorize;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.contract.AuthorizedSuppliesContract;
import com.prironor.main.modulematerialmanage.entity.DeptEmpBean;
import com.prironor.main.modulematerialmanage.entity.MaterialAuthBean;
import com.prironor.main.modulematerialmanage.entity.MaterialTypeDetailsBean;
import com.prironor.main.modulematerialmanage.param.AddItemsClassAuthParam;
import com.prironor.main.modulematerialmanage.presenter.AuthorizedSuppliesPresenter;
import com.prironor.main.modulematerialmanage.utils.CashierInputFilter;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * @description：授权物资
 */
public class AuthorizedSuppliesActivity extends BaseActivity<AuthorizedSuppliesPresenter> implements AuthorizedSuppliesContract.View {

    private NiceSpinner mTypeSp;

    private NiceSpinner mEmpSp;

    private AppCompatAutoCompleteTextView mDepTv;

    private TextView mDepositTv;

    private TextView mRentTv;

    private TextView mRepairTv;

    private TextView mItemsLifeTv;

    private TextView mValueTv;

    private TextView mMarginTv;

    private TextView mTypeTvStr;

    /**
     * Mirrors typeList by name, with a placeholder at index 0 once data arrives; getDetailsByName
     * maps the spinner's selected text back to a bean.
     */
    private List<String> typeNames = new ArrayList<>();

    private List<MaterialTypeDetailsBean> typeList = new ArrayList<>();

    private TextView mDepTvStr;

    private TextView mEmployerTvStr;

    private TextView mEmployerMobileTvStr;

    private EditText mEmployerMobileEt;

    private EditText mNumberEt;

    private EditText mAmountEt;

    private EditText mRemarksEt;

    private Button mSaveBtn;

    /**
     * The same name-to-bean pairing for the employee spinner, rebuilt on each department lookup.
     */
    private List<String> empNames = new ArrayList<>();

    private List<DeptEmpBean> empList = new ArrayList<>();

    /**
     * Set from the chosen type's details or from the edited record, and cleared to an empty string
     * when the placeholder is picked.
     */
    private String mItemsClassId;

    /**
     * Owner id, name and department id are kept in fields rather than read from views, and
     * getAddAuthParam copies them into the add request.
     */
    private String mOwnUserId;

    private String mOwnUserName;

    private String mOwnDeptId;

    private AddItemsClassAuthParam addItemsClassAuthParam;

    /**
     * isModify picks the edit path on save and the success message; clickMaterialAuthBean is the
     * edited record and, when non-null, stops department edits from clearing the owner fields.
     */
    private boolean isModify = false;

    private MaterialAuthBean clickMaterialAuthBean;


    @Override
    protected void initPresenter() {
        // A single request object is created per screen and refilled by getAddAuthParam on each
        // call.
        addItemsClassAuthParam = new AddItemsClassAuthParam();
        mPresenter = new AuthorizedSuppliesPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.material_activity_authorized_supplies;
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.material_authorize));
        initLayoutView();
        //新增授权和修改授权共用一个界面
        isModify = getIntent().getBooleanExtra("isModify",false);
        if(isModify){
            setToolbarTitle(getString(R.string.material_authorize_modify));
            clickMaterialAuthBean = (MaterialAuthBean) getIntent().getSerializableExtra("materialAuth");
        }

        // Edit mode without a record falls back to create mode and loads the type list.
        if(isModify && clickMaterialAuthBean != null){
            setDataToView(clickMaterialAuthBean);
        }else {
            mPresenter.selectItemsClass();
        }
    }

    /**
     * Of the id fields, only mItemsClassId and mOwnUserName are set from the record; having
     * mOwnUserName set lets verifyValue pass its owner check without an employee selection.
     * Remarks are not filled from the record.
     */
    private void setDataToView(MaterialAuthBean bean) {
        mItemsClassId = bean.getItemsClassId();
        mOwnUserName = bean.getOwnUserName();
        //物资类型
        mTypeTvStr.setTextColor(ContextCompat.getColor(this, R.color.base_tv_color_606266));
        // Type, department, employee and mobile are made non-interactive and greyed, leaving
        // count, deposit and remarks editable, which are the values the edit request sends.
        mTypeSp.setText(bean.getItemsClassName());
        mTypeSp.setTextColor(ContextCompat.getColor(this,R.color.base_tv_color_909399));
        mTypeSp.setClickable(false);
        //押金标准
        mDepositTv.setText(CommonUtil.formatDouble2(bean.getAmountDeposit()));
        //租金标准
        mRentTv.setText(CommonUtil.formatDouble2(bean.getAmountRent()));
        //维修费标准
        mRepairTv.setText(CommonUtil.formatDouble2(bean.getAmountRepair()));
        //使用年数
        mItemsLifeTv.setText(bean.getItemsLife());
        //物资价值
        mValueTv.setText(CommonUtil.formatDouble2(bean.getAmountWorth()));
        //保证金金额
        mMarginTv.setText(CommonUtil.formatDouble2(bean.getTotalDeposit()));
        //领用部门
        mDepTv.setText(bean.getOwnDeptName());
        mDepTvStr.setTextColor(ContextCompat.getColor(this, R.color.base_tv_color_606266));
        mDepTv.setTextColor(ContextCompat.getColor(this,R.color.base_tv_color_909399));
        mDepTv.setEnabled(false);
        mDepTv.setFocusable(false);
        //领用人
        mEmployerTvStr.setTextColor(ContextCompat.getColor(this, R.color.base_tv_color_606266));
        mEmpSp.setText(bean.getOwnUserName());
        mEmpSp.setTextColor(ContextCompat.getColor(this,R.color.base_tv_color_909399));
        mEmpSp.setClickable(false);
        //领用人手机号
        mEmployerMobileEt.setText(bean.getOwnUserMobile());
        mEmployerMobileTvStr.setTextColor(ContextCompat.getColor(this,R.color.base_tv_color_606266));
        mEmployerMobileEt.setTextColor(ContextCompat.getColor(this,R.color.base_tv_color_909399));
        mEmployerMobileEt.setFocusable(false);
        mEmployerMobileEt.setEnabled(false);
        //授权个数
        mNumberEt.setText(String.valueOf(bean.getSendCount()));
        //保证金（默认保证金金额就是保证金）
        mAmountEt.setText(CommonUtil.formatDouble2(bean.getTotalDeposit()));
    }

    private void initLayoutView(){
        //物资类型
        mTypeTvStr = (TextView)findViewById(R.id.material_type_tv_str);
        mTypeSp = (NiceSpinner)findViewById(R.id.material_type_spinner);

        //押金标准
        mDepositTv = (TextView)findViewById(R.id.material_info_deposit_standard_tv);

        //租金标准
        mRentTv = (TextView)findViewById(R.id.material_info_rent_standard_tv);

        //维修费用标准
        mRepairTv = (TextView)findViewById(R.id.material_info_maintenance_fee_standard_tv);

        //物资使用年限
        mItemsLifeTv = (TextView)findViewById(R.id.material_info_years_of_use_tv);

        //物资价值
        mValueTv = (TextView)findViewById(R.id.material_info_material_value_tv);

        //保证金金额
        mMarginTv = (TextView)findViewById(R.id.material_info_margin_amount_tv);

        //领用部门
        mDepTvStr = (TextView)findViewById(R.id.material_dep_tv_str);
        mDepTv = (AppCompatAutoCompleteTextView) findViewById(R.id.material_dep_tv);

        //领用人
        mEmployerTvStr = (TextView)findViewById(R.id.material_employer_str_tv);
        mEmpSp = (NiceSpinner)findViewById(R.id.material_employer_spinner);

        //领用人手机号
        mEmployerMobileTvStr = (TextView)findViewById(R.id.material_employer_mobile_str_tv);
        mEmployerMobileEt = (EditText) findViewById(R.id.material_employer_mobile_et);

        //授权个数
        mNumberEt = (EditText)findViewById(R.id.material_number_auth_et);

        //保证金
        mAmountEt = (EditText)findViewById(R.id.material_margin_amount_et);
        //备注
        mRemarksEt = (EditText)findViewById(R.id.material_remarks_et);

        //保存
        mSaveBtn = (Button)findViewById(R.id.material_save_btn);
    }

    @Override
    protected void initEvent() {
        // Choosing the placeholder clears the type-derived fields, so verifyValue then rejects the
        // form because the deposit standard is empty; any other name fills the fields from the
        // matching bean.
        mTypeSp.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            String value = (String) parent.getSelectedItem();
            if(value.equals(getString(R.string.base_please_select))){
                setViewNullData();
            }else {
                MaterialTypeDetailsBean details = getDetailsByName(value);
                setViewData(details);
            }
        });

        // The placeholder clears the owner so verifyValue stops the save; a real name also
        // overwrites the mobile field with that employee's number.
        mEmpSp.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            String value = (String) parent.getSelectedItem();
            if(value.equals(getString(R.string.base_please_select))){
                mOwnUserName = "";
                mOwnUserId = "";
            }else {
                DeptEmpBean bean = getEmpIdByName(value);
                mOwnUserName = bean.getEmpName();
                mOwnUserId = bean.getEmpId();
                mEmployerMobileEt.setText(bean.getEmpMobile());
            }
        });

        mDepTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each keystroke, sending the full current text for department suggestions
                // every time.
                mPresenter.selectDepartment(mDepTv.getText().toString());
                // In create mode any change to the department clears the chosen employee and
                // mobile, since they belonged to the previous department.
                if(clickMaterialAuthBean == null){
                    mOwnUserName = "";
                    mOwnUserId = "";
                    mEmployerMobileEt.setText("");
                }
                // mOwnDeptId is overwritten on every change, so text the lookup cannot resolve
                // leaves it empty and no employee request is made until it returns an id.
                mOwnDeptId = AccessUtil.getDeptIdByDeptName(AuthorizedSuppliesActivity.this,mDepTv.getText().toString());
                if(!TextUtils.isEmpty(mOwnDeptId)){
                    mPresenter.selectEmployeeByDepartmentId(mOwnDeptId);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        InputFilter[] filters = new InputFilter[]{new CashierInputFilter()};
        mAmountEt.setFilters(filters);

        mSaveBtn.setOnClickListener(v -> {
            //校验输入值
            if(verifyValue()){
                // The edit request carries only count, deposit, remarks and the record's
                // itemsOwnerId; the locked fields are not resent.
                if(isModify && clickMaterialAuthBean != null){
                    int mNumbers = Integer.valueOf(mNumberEt.getText().toString());
                    Double mAmounts = Double.valueOf(mAmountEt.getText().toString());
                    String mRemarks = mRemarksEt.getText().toString();
                    String mItemsOwnerIds = clickMaterialAuthBean.getItemsOwnerId();
                    mPresenter.editItemsClassAuth(mNumbers,mAmounts,mRemarks,mItemsOwnerIds);
                }else {
                    mPresenter.addItemsClassAuth();
                }
            }
        });

    }

    /**
     * Linear search returning the first bean whose class name equals the spinner text, or null
     * when none does; setViewData ignores null.
     */
    private MaterialTypeDetailsBean getDetailsByName(String value){
        for (MaterialTypeDetailsBean bean : typeList){
            if(bean.getItemsClassName().equals(value)){
                return bean;
            }
        }
        return null;
    }

    /**
     * The same first-match lookup for employees, so two employees with the same name resolve to
     * the earlier one in the list.
     */
    private DeptEmpBean getEmpIdByName(String value){
        for (DeptEmpBean bean : empList){
            if(bean.getEmpName().equals(value)){
                return bean;
            }
        }
        return null;
    }

    @Override
    public void showTypeDetails(List<MaterialTypeDetailsBean> typeList,int total) {
        // A null or empty result returns early, and the spinner keeps the data it already had.
        if(typeList == null || typeList.size() == 0){
            return;
        }
        this.typeList = typeList;
        for (MaterialTypeDetailsBean bean : this.typeList){
            typeNames.add(bean.getItemsClassName());
        }
        if(typeNames != null && typeNames.size() > 0){
            // The prompt entry goes at position 0, so each type sits one position after its index
            // in typeList.
            this.typeNames.add(0,"请选择");
            mTypeSp.attachDataSource(this.typeNames);
        }
    }

    @Override
    public void showDeptEmpList(List<DeptEmpBean> empList) {
        // Old employees are cleared before the empty check, so a department with no employees
        // leaves both lists empty.
        if(this.empList != null && this.empList.size() != 0){
            this.empList.clear();
        }
        if(this.empNames != null && this.empNames.size() != 0){
            this.empNames.clear();
        }
        if(empList == null || empList.size() == 0){
            return;
        }
        this.empList = empList;
        for (DeptEmpBean bean : this.empList){
            empNames.add(bean.getEmpName());
        }
        if(empNames != null && empNames.size() > 0) {
            this.empNames.add(0,"请选择");
            mEmpSp.attachDataSource(this.empNames);
        }
    }

    @Override
    public void showArrivalDepart(List<String> arrivalDeparts) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, arrivalDeparts);
        mDepTv.setAdapter(adapter);
        // A threshold of 1 shows suggestions after the first typed character.
        mDepTv.setThreshold(1);
    }

    @Override
    public AddItemsClassAuthParam getAddAuthParam() {
        if(addItemsClassAuthParam != null){
            addItemsClassAuthParam.setItemsClassId(mItemsClassId);
            addItemsClassAuthParam.setAmountDeposit(mDepositTv.getText().toString());
            addItemsClassAuthParam.setAmountRent(mRentTv.getText().toString());
            addItemsClassAuthParam.setAmountRepair(mRepairTv.getText().toString());
            addItemsClassAuthParam.setAmountWorth(mValueTv.getText().toString());
            addItemsClassAuthParam.setItemsLife(mItemsLifeTv.getText().toString());
            // The deposit is parsed to Double, while the fee standards are sent as their displayed
            // two-decimal text; verifyValue has to run first so this field is non-empty.
            addItemsClassAuthParam.setTotalDeposit(Double.valueOf(mAmountEt.getText().toString()));
            addItemsClassAuthParam.setOwnDeptName(mDepTv.getText().toString());
            addItemsClassAuthParam.setOwnUserName(mOwnUserName);
            addItemsClassAuthParam.setOwnDeptId(mOwnDeptId);
            addItemsClassAuthParam.setOwnUserId(mOwnUserId);
            addItemsClassAuthParam.setOwnUserMobile(mEmployerMobileEt.getText().toString());
            addItemsClassAuthParam.setSendCount(mNumberEt.getText().toString());
            addItemsClassAuthParam.setOwnRemark(mRemarksEt.getText().toString());

        }
        return addItemsClassAuthParam;
    }

    @Override
    public void addAuthMaterialSuc() {
        if(isModify){
            ToastUtil.showToast("修改物资授权成功");
        }else {
            ToastUtil.showToast("新增物资授权成功");
        }
        // RESULT_OK is set before finish so the calling screen receives it.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Checks run in form order and stop at the first empty value with a toast. The material type
     * is checked through the deposit-standard text, which only setViewData or setDataToView fill.
     * Only emptiness is checked, not the format of count or deposit.
     */
    private boolean verifyValue(){
        if(TextUtils.isEmpty(mDepositTv.getText().toString())){
            ToastUtil.showToast("请您先选择物资类型！");
            return false;
        }
        if(TextUtils.isEmpty(mDepTv.getText().toString())){
            ToastUtil.showToast("请您输入领用部门！");
            return false;
        }
        if(TextUtils.isEmpty(mOwnUserName)){
            ToastUtil.showToast("请您输入领用人！");
            return false;
        }
        if(TextUtils.isEmpty(mEmployerMobileEt.getText().toString())){
            ToastUtil.showToast("请您输入领用人手机号！");
            return false;
        }
        if(TextUtils.isEmpty(mNumberEt.getText().toString())){
            ToastUtil.showToast("请您输入授权个数！");
            return false;
        }
        if(TextUtils.isEmpty(mAmountEt.getText().toString())){
            ToastUtil.showToast("请您输入保证金金额！");
            return false;
        }
        return true;
    }

    /**
     * In create mode the editable deposit starts at the type's deposit standard; the margin field
     * is not set here.
     */
    private void setViewData(MaterialTypeDetailsBean bean){
        if(bean != null){
            //物资id
            mItemsClassId = bean.getItemsClassId();
            //押金标准
            mDepositTv.setText(CommonUtil.formatDouble2(bean.getAmountDeposit().doubleValue()));
            //租金标准
            mRentTv.setText(CommonUtil.formatDouble2(bean.getAmountRent().doubleValue()));
            //维修费标准
            mRepairTv.setText(CommonUtil.formatDouble2(bean.getAmountRepair().doubleValue()));
            //使用年数
            mItemsLifeTv.setText(bean.getItemsLife());
            //物资价值
            mValueTv.setText(CommonUtil.formatDouble2(bean.getAmountWorth().doubleValue()));
            //保证金金额
            mAmountEt.setText(CommonUtil.formatDouble2(bean.getAmountDeposit().doubleValue()));
        }
    }

    /**
     * Clears the type id and standard fields but leaves any deposit amount already in the editable
     * field.
     */
    private void setViewNullData(){
        mItemsClassId = "";
        mDepositTv.setText("");
        mRentTv.setText("");
        mRepairTv.setText("");
        mItemsLifeTv.setText("");
        mValueTv.setText("");
    }

}
