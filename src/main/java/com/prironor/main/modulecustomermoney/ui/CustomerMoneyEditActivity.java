/*
 * Creates or edits a customer record. The intent decides whether an existing id is loaded; the
 * views are then bound, the dictionary-backed spinners are filled, and listeners keep the
 * coordinates, the selected codes and the distance label in step while the user edits. The
 * presenter is asked for bank names, delivery groups, group employees, the distance and the
 * record, and it answers through showBankName, initDeliveryGroupsInfo, initGroupEmpsInfo,
 * showDistinct and initCustomerMoneyInfo. initBankName, initDeliveryGroup and initDeliveryEmp
 * apply a saved selection only once both the list and the loaded record are present, so either
 * arrival order ends with the right item selected. On commit the presenter reads the form back as
 * an entity through getCustomerMoney, with xLong and yLati shared state written by the department
 * cache, the loaded record and the map picker.
 */
package com.prironor.main.modulecustomermoney.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.adapter.FilterAdapter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulecustomermoney.R;
import com.prironor.main.modulecustomermoney.contract.CustomerMoneyEditContract;
import com.prironor.main.modulecustomermoney.entity.bean.CustomerMoney;
import com.prironor.main.modulecustomermoney.entity.bean.DeliveryEmp;
import com.prironor.main.modulecustomermoney.entity.bean.DeliveryGroup;
import com.prironor.main.modulecustomermoney.entity.bean.DistinctBean;
import com.prironor.main.modulecustomermoney.presenter.CustomerMoneyEditPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户详情
 */
public class CustomerMoneyEditActivity extends BaseActivity<CustomerMoneyEditPresenter> implements CustomerMoneyEditContract.View {

    private EditText mCustomerNameEt, mCustomerMobileEt, mCustomerIdCarEt, mCustomerAddressDetailsEt, mBankAccountEt, mBankCarName, mRemarkEt;
    private TextView mCustomerAddressEt;
    private Button mCommitBt;
    private DepartmentAccess departmentAccess;
    private LinearLayout mDeliveryGroupLa, mDeliveryEmpLa;
    private ImageView mCustomerAddressIv;
    private Spinner mDeliveryGroupSp, mDeliveryEmpSp, mBankNameSp, mIndustryInfoSp, mStatusSp;
    private EditText mFloorEt, mStoreNameEt;
    private Spinner mLiftSp;
    private AutoEditTextView mDeptNameEt;
    /**
     * customerId stays null in add mode. xLong and yLati start empty, so getDistinct sends no
     * distance request until a department, loaded record or picked location fills both.
     */
    private String mCustomerVisitType, customerId, xLong = "", yLati = "";
    private CheckBox mLiftCb;
    private CustomerMoneyEditPresenter mPresenter;
    private CustomerMoney mCustomerMoney;
    private List<DeliveryEmp> mDeliveryEmps;
    private List<DeliveryGroup> mDeliveryGroups;
    /**
     * mBankNameCode stays null until the bank spinner reports a selection. The placeholder row
     * yields an empty code.
     */
    private String mBankNameCode, mIndustryInfoCode = "";
    /**
     * Set only once the bank adapter exists. initBankName checks it so a saved bank is not applied
     * to an empty spinner.
     */
    private boolean mSpinnerInit = false;
    /**
     * Set true only by initCustomerMoneyInfo, so it marks edit mode after the record has loaded.
     * It picks a branch in the department watcher.
     */
    private boolean isFist;
    private TextView mDeliveryDistanceTv;
    private String mStatusCode = "";
    /**
     * Stays null unless the config entry enables the keyword list. checkUserName then accepts
     * every name.
     */
    private String[] split;


    @Override
    protected void initPresenter() {
        mPresenter = new CustomerMoneyEditPresenter(this);
        // The id extra is read only when the permission extra equals this exact code. Otherwise
        // customerId stays null and the screen runs in add mode.
        if ("Z.04.03.04".equals(getIntent().getStringExtra(MenuPressionStatus.CustomerMoneyPression.class.getName()))) {
            customerId = getIntent().getStringExtra(CustomerMoney.class.getName());
        }
        mCustomerVisitType = getIntent().getStringExtra("CustomerVisitType");

        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
        ConfigSystemBean unitWeight = configSystemAccess.query("keyinNotContainKeyword");

        // The list is built only when param value 2 is "1" and the param value is non-empty. For
        // example, "a,b" gives ["a","b"], and a name containing either is rejected on commit.
        if ("1".equals(unitWeight.getParamValue2())) {
            if (!TextUtils.isEmpty(unitWeight.getParamValue())) {
                split = unitWeight.getParamValue().split(",");
            }
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.customer_money_activity_customer_money_edit;
    }

    @Override
    protected void initView() {
        // The add or edit title follows the same customerId test that the commit handler uses.
        setToolbarTitle(TextUtils.isEmpty(customerId) ? getContext().getResources().getString(R.string.customer_money_add_info) : getContext().getResources().getString(R.string.customer_money_edit_info));
        departmentAccess = new DepartmentAccess(X.app());

        mCustomerNameEt = findViewById(R.id.customer_money_add_name_et);
        mCustomerMobileEt = findViewById(R.id.customer_money_add_mobile_et);
        mCustomerIdCarEt = findViewById(R.id.customer_money_add_id_card_et);
        mCustomerAddressEt = findViewById(R.id.customer_money_add_address_et);
        mCustomerAddressIv = findViewById(R.id.customer_money_add_address_iv);
        mCustomerAddressDetailsEt = findViewById(R.id.customer_money_add_address_details_et);
        mDeliveryGroupLa = findViewById(R.id.customer_money_add_deliver_group_la);
        mDeliveryEmpLa = findViewById(R.id.customer_money_add_deliver_emp_la);
        mDeliveryGroupSp = findViewById(R.id.customer_money_add_deliver_group_sp);
        mDeliveryEmpSp = findViewById(R.id.customer_money_add_deliver_emp_sp);
        mBankNameSp = findViewById(R.id.customer_money_add_bank_name_sp);
        mBankAccountEt = findViewById(R.id.customer_money_add_bank_account_et);
        mBankCarName = findViewById(R.id.customer_money_add_bank_car_name_et);
        mIndustryInfoSp = findViewById(R.id.customer_money_add_industry_info_sp);
        mRemarkEt = findViewById(R.id.customer_money_add_remark_et);
        mCommitBt = findViewById(R.id.customer_money_edit_commit_btn);
        mStatusSp = findViewById(R.id.customer_money_add_status_sp);
        mDeptNameEt = findViewById(R.id.customer_money_add_dept_name_et);
        mFloorEt = findViewById(R.id.customer_money_add_floor_et);
        mLiftSp = findViewById(R.id.customer_money_add_lift_sp);
        mLiftCb = findViewById(R.id.customer_money_add_lift_cbx);
        mStoreNameEt = findViewById(R.id.customer_money_add_store_name_et);
        mDeliveryDistanceTv = findViewById(R.id.customer_money_add_delivery_distance_tv);

        // This request and the group request below return later through showBankName and
        // initDeliveryGroupsInfo.
        mPresenter.getBankName();
        String deptId = SharedPreferencesUser.getInstance().getUser(this).getDeptId();
        // The groups start from the logged-in user's department. They are requested again whenever
        // the department field resolves to a cached department.
        mPresenter.selectDeliveryGroupHdr(deptId);
        DepartmentBean departmentBean = departmentAccess.queryByDeptId(deptId);

        DictionaryAccess dictionaryAccess = new DictionaryAccess(X.app());

        // The returned list is changed in place by putting a placeholder with an empty code at
        // index 0. Choosing it leaves mStatusCode empty, so getCustomerMoney keeps the existing
        // customer type.
        List<DictionaryBean> customerStatus = dictionaryAccess.query("customerStatus");
        // 添加请选择
        DictionaryBean bankNameChoose = new DictionaryBean();
        bankNameChoose.setDictionaryName("请选择");
        bankNameChoose.setDictionaryCode("");
        customerStatus.add(0, bankNameChoose);

        SpinnerUtil.initObjectSpinnerAdapter(mStatusSp, customerStatus, this);

        List<DictionaryBean> IndustryInfo = dictionaryAccess.query("IndustryInfo");
        // 添加请选择
        DictionaryBean industryChoose = new DictionaryBean();
        industryChoose.setDictionaryName("请选择");
        industryChoose.setDictionaryCode("");
        IndustryInfo.add(0, industryChoose);
        SpinnerUtil.initObjectSpinnerAdapter(mIndustryInfoSp, IndustryInfo, this);


        PermissionAccess accessPermission = new PermissionAccess(X.app());

        // The department field is editable only when the user holds this permission code.
        // Otherwise it keeps the prefilled or loaded name.
        boolean hasPermission = accessPermission.hasPermissionByCode("Z.04.03.07");
        if (hasPermission) {
            mDeptNameEt.setEnabled(true);
        } else {
            mDeptNameEt.setEnabled(false);
        }

        // Edit mode fetches the record, which comes back through initCustomerMoneyInfo. Add mode
        // prefills the user's department name and uses its coordinates as the default location.
        if (!TextUtils.isEmpty(customerId)) {
            // 获取客户详情
            mPresenter.getCustomerMoneyById(customerId);
        } else {
            if (departmentBean != null) {
                mDeptNameEt.setText("" + departmentBean.getDeptName());
                xLong = departmentBean.getxLong();
                yLati = departmentBean.getyLati();
            }
        }
    }



    @Override
    protected void initEvent() {
        // Taps that ViewUtil treats as too fast are dropped, and a name containing a blocked
        // keyword stops the commit. In edit mode nothing is sent until mCustomerMoney has loaded,
        // so an early tap does nothing.
        mCommitBt.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            String userName = mCustomerNameEt.getText().toString();

            if (checkUserName(userName)) return;


            if (TextUtils.isEmpty(customerId)) {
                mPresenter.addCustomerMoney();
            } else if (mCustomerMoney != null) {
                mPresenter.editCustomerMoney();
            }
        });
        // Stores the bank dictionary code. getCustomerMoney sends it only when a bank account is
        // typed.
        mBankNameSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DictionaryBean bankName = (DictionaryBean) parent.getSelectedItem();
                mBankNameCode = bankName.getDictionaryCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Each selection, the placeholder included, stores the group id and asks the presenter for
        // that group's employees, and the reply arrives in initGroupEmpsInfo. A programmatic
        // setSelection in initDeliveryGroup also ends up here.
        mDeliveryGroupSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DeliveryGroup deliveryGroup = (DeliveryGroup) parent.getSelectedItem();
                mGoupId = deliveryGroup.getGroupId();
                mPresenter.selectDeliveryGroupDtl(deliveryGroup.getGroupId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mDeliveryEmpSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Only clearing the address matters here. The coordinates then fall back to those of the
        // department whose name is in the department field.
        mCustomerAddressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    DepartmentBean departmentBean = departmentAccess.queryByDeptName(mDeptNameEt.getText().toString());
                    if (!TextUtils.isEmpty(departmentBean.getDeptId())) {
                        //若填写为空 则默认为部门的经纬度
                        yLati = departmentBean.getyLati();
                        xLong = departmentBean.getxLong();
                    }
                }
            }
        });
        //点击选择地址
        mCustomerAddressEt.setOnClickListener(v -> {
            // Both the address text and its icon open the same map picker.
            selectAddress();
        });

        mCustomerAddressIv.setOnClickListener(v -> {
            selectAddress();
        });

        // The placeholder row sets mStatusCode to "", which getCustomerMoney treats as no change.
        mStatusSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                DictionaryBean dictionaryBean = (DictionaryBean) adapterView.getSelectedItem();
                mStatusCode = dictionaryBean.getDictionaryCode();//获取选择框中的值
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // On each non-empty change, suggestions are rebuilt from the department cache. After the
        // change, the text is resolved to a department: a match recomputes the distance and
        // reloads the delivery groups, and no match resets the label to bare "KM".
        mDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The AutoEditTextView gets a new FilterAdapter on every keystroke. With a
                // threshold of 1, suggestions show after the first character.
                if (!TextUtils.isEmpty(mDeptNameEt.getText().toString())) {
                    DepartmentAccess departmentAccess = new DepartmentAccess(X.app());
                    List<String> deptName = departmentAccess.queryDeptNameByQry(mDeptNameEt.getText().toString());
                    FilterAdapter filterAdapter = new FilterAdapter(CustomerMoneyEditActivity.this, android.R.layout.simple_list_item_1, deptName);
                    mDeptNameEt.setAdapter(filterAdapter);
                    mDeptNameEt.setThreshold(1);//输入1个字母后就会显示联想
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                DepartmentBean deptIdByName = departmentAccess.queryByDeptName(s.toString());
                String deptId = deptIdByName.getDeptId();
                if (!TextUtils.isEmpty(deptId)) {
                    // The two branches differ only in order. After a record loads, the distance is
                    // requested with the coordinates held before any department fallback;
                    // otherwise the fallback is applied first, so the request uses the
                    // department's coordinates.
                    if (isFist) {
                        getDistinct(deptId);
                        //修改客户的时候，如果客户地址为空，那么以填写的部门控件的经纬度为准
                        if (TextUtils.isEmpty(mCustomerAddressEt.getText().toString())) {
                            yLati = deptIdByName.getyLati();
                            xLong = deptIdByName.getxLong();
                        }
                    } else {
                        if (TextUtils.isEmpty(mCustomerAddressEt.getText().toString())) {
                            yLati = deptIdByName.getyLati();
                            xLong = deptIdByName.getxLong();
                        }
                        getDistinct(deptId);
                    }
                    // Reloading groups resets the group spinner and, through its listener, the
                    // employee list for the new department.
                    mPresenter.selectDeliveryGroupHdr(deptId);
                } else {
                    mDeliveryDistanceTv.setText("KM");
                }
            }
        });
        mIndustryInfoSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DictionaryBean dictionaryBean = (DictionaryBean) parent.getSelectedItem();
                mIndustryInfoCode = dictionaryBean.getDictionaryCode();//获取选择框中的值
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns true, after a toast, at the first keyword that the name contains, and false when
     * there is no list or no match. For example, with ["x","y"], the name "axb" shows the toast
     * for "x" and blocks the commit.
     */
    private boolean checkUserName(String userName) {
        if (split == null) {
            return false;
        }
        for (int i = 0; i < split.length; i++) {
            if (userName.contains(split[i])) {
                ToastUtil.showToast("客户姓名不能包含" + split[i]);
                return true;
            }
        }
        return false;
    }

    /**
     * Request code 1 is the one that onActivityResult checks for.
     */
    private void selectAddress() {
        // 选择地址页
        ARouter.getInstance()
                .build("/map/LocationCustomerActivity")
                .navigation(CustomerMoneyEditActivity.this, 1);
    }


    /**
     * Holds the id of the group last chosen in the spinner or restored by initDeliveryGroup.
     */
    private String mGoupId = "";

    /**
     * 计算客户距离
     */
    private void getDistinct(String deptId) {
        //若网点ID或经纬度为空，就不计算了距离为0KM
        if (TextUtils.isEmpty(deptId) || TextUtils.isEmpty(xLong) || TextUtils.isEmpty(yLati)) {
            mDeliveryDistanceTv.setText("KM");
            return;
        }
        // The result comes back in showDistinct, which puts the returned text on the label
        // unchanged.
        mPresenter.selectCustomerMemoryDistinct(xLong, yLati, deptId);
    }

    @Override
    public CustomerMoney getCustomerMoney() {
        CustomerMoney customerMoney;
        if (TextUtils.isEmpty(customerId)) {
            customerMoney = new CustomerMoney();
            customerMoney.setCustomerVestType(mCustomerVisitType);
            customerMoney.setxLong(xLong);
            customerMoney.setyLati(yLati);
        } else {
            // In edit mode the loaded object is changed in place, so any field not set below keeps
            // its loaded value. The current coordinates are copied when both are filled.
            customerMoney = mCustomerMoney;
            if (!TextUtils.isEmpty(xLong) && !TextUtils.isEmpty(yLati)) {
                customerMoney.setxLong(xLong);
                customerMoney.setyLati(yLati);
            }
        }

        customerMoney.setCustomerName(mCustomerNameEt.getText().toString());
        customerMoney.setCustomerMobile(mCustomerMobileEt.getText().toString());
        customerMoney.setShipperIdcard(mCustomerIdCarEt.getText().toString());
        customerMoney.setCustomerAddr(mCustomerAddressEt.getText().toString());
        customerMoney.setCustomerAddrDetails(mCustomerAddressDetailsEt.getText().toString());
        String bankAccount = mBankAccountEt.getText().toString();
        customerMoney.setBankAccount(bankAccount);
        // 有银行账号时才设置银行名称
        if (!TextUtils.isEmpty(bankAccount)) {
            customerMoney.setBankName(mBankNameCode);
        }
        customerMoney.setContractName(mBankCarName.getText().toString());
        customerMoney.setCustomerRemark(mRemarkEt.getText().toString());
        customerMoney.setFloor(mFloorEt.getText().toString());
        customerMoney.setStoreName(mStoreNameEt.getText().toString());
        // The distance is read back from the label by removing either unit. "3.5公里" becomes "3.5",
        // and a bare "KM" becomes an empty string.
        customerMoney.setDistance(mDeliveryDistanceTv.getText().toString().replace("公里", "").replace("KM", ""));
        // An empty code comes from the placeholder row or from no selection. Skipping it keeps the
        // loaded value in edit mode and leaves the field unset in add mode.
        if (!TextUtils.isEmpty(mIndustryInfoCode)) {
            customerMoney.setIndustryInfo(mIndustryInfoCode);
        }
        if (!TextUtils.isEmpty(mStatusCode)) {
            customerMoney.setCustomerType(mStatusCode);
        }
        // The elevator flag is "1" when checked, "0" when unchecked with a floor entered, and ""
        // when unchecked with no floor.
        if (mLiftCb.isChecked()) {
            customerMoney.setElevator("1");
        } else {
            if (TextUtils.isEmpty(customerMoney.getFloor())) {
                customerMoney.setElevator("");
            } else {
                customerMoney.setElevator("0");
            }
        }
        DepartmentAccess departmentAccess = new DepartmentAccess(X.app());
        // The department id comes from the name currently in the field, not from the user's or the
        // record's id.
        DepartmentBean departmentBean = departmentAccess.queryByDeptName(mDeptNameEt.getText().toString());
        customerMoney.setDeptId(CommonUtil.judgmentTxtValue(departmentBean.getDeptId()));
        // Delivery data is sent only while the group row is visible. Rows named with the
        // placeholder are skipped, so no group or employee is chosen means these fields keep their
        // previous values.
        if (View.VISIBLE == mDeliveryGroupLa.getVisibility()) {
            // initDeliveryGroupsInfo always adds the placeholder, so this size check passes
            // whenever that callback has run.
            if (mDeliveryGroups != null && mDeliveryGroups.size() > 0) {
                DeliveryGroup deliveryGroup = (DeliveryGroup) mDeliveryGroupSp.getSelectedItem();
                if (!"请选择".equals(deliveryGroup.getGroupName())) {
                    customerMoney.setDeliveryGroupName(deliveryGroup.getGroupName());
                    customerMoney.setDeliveryGroupId(deliveryGroup.getGroupId());
                }

            }
            // mDeliveryEmps is null when the chosen group has no employees, so no delivery
            // employee is sent.
            if (mDeliveryEmps != null && mDeliveryEmps.size() > 0) {
                DeliveryEmp deliveryEmp = (DeliveryEmp) mDeliveryEmpSp.getSelectedItem();
                if (!"请选择".equals(deliveryEmp.getEmpName())) {
                    customerMoney.setDeliveryer(deliveryEmp.getEmpId());
                }
            }
        }
        return customerMoney;
    }

    @Override
    public void initCustomerMoneyInfo(CustomerMoney customerMoney) {
        if (customerMoney != null) {
            mCustomerMoney = customerMoney;
        }
        mCustomerNameEt.setText(customerMoney.getCustomerName());
        mCustomerMobileEt.setText(customerMoney.getCustomerMobile());
        mCustomerIdCarEt.setText(customerMoney.getShipperIdcard());
        mCustomerAddressEt.setText(customerMoney.getCustomerAddr());
        // Removes the first "  详细地址" text from the stored detail so that the field shows only the
        // user's part.
        mCustomerAddressDetailsEt.setText(customerMoney.getCustomerAddrDetails().replaceFirst("  详细地址", ""));
        mBankAccountEt.setText(customerMoney.getBankAccount());
        mBankCarName.setText(customerMoney.getContractName());
        mRemarkEt.setText(customerMoney.getCustomerRemark());
        mFloorEt.setText(customerMoney.getFloor());
        mStoreNameEt.setText(customerMoney.getStoreName());
        if (!TextUtils.isEmpty(customerMoney.getIndustryInfoValue())) {
            SpinnerUtil.setSpinnerItemSelectedByValue(mIndustryInfoSp, customerMoney.getIndustryInfoValue());
        }
        if ("1".equals(customerMoney.getElevator())) {
            mLiftCb.setChecked(true);
        }
        // Coordinates from the record replace the current ones only when they parse to a non-zero
        // number. A stored "0" keeps the department coordinates set earlier.
        if (customerMoney.getxLong() != null) {
            if (Double.parseDouble(CommonUtil.judgmentCostValue(customerMoney.getxLong())) != 0.0) {
                xLong = customerMoney.getxLong();
            }
        }
        if (customerMoney.getyLati() != null) {
            if (Double.parseDouble(CommonUtil.judgmentCostValue(customerMoney.getyLati())) != 0.0) {
                yLati = customerMoney.getyLati();
            }
        }
        // Set before the department name is written, so the watcher that the text change triggers
        // takes the edit branch.
        isFist = true;
        //若部门ID不为空，则以部门ID为准取名称，若为空，则以默认的部门名称为准
        if (!TextUtils.isEmpty(customerMoney.getDeptId())) {
            DepartmentAccess departmentAccess = new DepartmentAccess(X.app());
            DepartmentBean departmentBean = departmentAccess.queryByDeptId(customerMoney.getDeptId());
            mDeptNameEt.setText(departmentBean.getDeptName());
        } else {
            mDeptNameEt.setText("" + SharedPreferencesUser.getInstance().getUser(this).getDeptName());
        }

        if (!TextUtils.isEmpty(customerMoney.getCustomerTypeValue())) {
            SpinnerUtil.setSpinnerItemSelectedByValue(mStatusSp, customerMoney.getCustomerTypeValue());
        }
        String format = CommonUtil.judgmentTxtValue(customerMoney.getDistance());
        // The unit is appended here, and getCustomerMoney strips it again. A later showDistinct
        // may replace this text.
        mDeliveryDistanceTv.setText(format + "KM");
        // These apply the saved bank and group if their lists arrived before the record; if not,
        // the list callbacks apply them later.
        initBankName();
        initDeliveryGroup();
    }


    @Override
    public void showBankName(List<DictionaryBean> bankNames) {
        // 添加请选择
        DictionaryBean bankNameChoose = new DictionaryBean();
        bankNameChoose.setDictionaryName("请选择");
        bankNameChoose.setDictionaryCode("");
        bankNames.add(0, bankNameChoose);
        SpinnerUtil.initObjectSpinnerAdapter(mBankNameSp, bankNames, this);
        mSpinnerInit = true;
        initBankName();
    }

    @Override
    public void initDeliveryGroupsInfo(List<DeliveryGroup> deliveryGroups) {
        // A null list becomes a list holding only the placeholder, so mDeliveryGroups is never
        // null or empty after this.
        if (deliveryGroups == null) {
            deliveryGroups = new ArrayList<>();
        }
        // 添加请选择
        DeliveryGroup deliveryGroupsChoose = new DeliveryGroup();
        deliveryGroupsChoose.setGroupName("请选择");
        deliveryGroupsChoose.setGroupId("");
        deliveryGroups.add(0, deliveryGroupsChoose);
        mDeliveryGroups = deliveryGroups;
        SpinnerUtil.initObjectSpinnerAdapter(mDeliveryGroupSp, deliveryGroups, this);
        initDeliveryGroup();
    }

    /**
     * Selects the first group whose id equals the record's saved group id and returns. If the
     * saved id is null, nothing matches and the spinner stays where it was; if it is "", the
     * placeholder at index 0 matches.
     */
    private void initDeliveryGroup() {
        if (TextUtils.isEmpty(customerId)) {
            return;
        }
        if (mCustomerMoney == null) {
            return;
        }
        if (mDeliveryGroups == null || mDeliveryGroups.size() == 0) {
            return;
        }
        for (int i = 0; i < mDeliveryGroups.size(); i++) {
            if (mDeliveryGroups.get(i).getGroupId().equals(mCustomerMoney.getDeliveryGroupId())) {
                // Changing the selection fires the group listener, which requests that group's
                // employees. Those employees then reach initDeliveryEmp.
                mDeliveryGroupSp.setSelection(i);
                mGoupId = mDeliveryGroups.get(i).getGroupId();
                return;
            }
        }
    }

    /**
     * With employees, the placeholder is put at index 0, the row is shown, and the saved employee
     * is restored.
     */
    @Override
    public void initGroupEmpsInfo(List<DeliveryEmp> deliveryEmps) {
        // No employees hides the employee row. getCustomerMoney then sends no delivery employee.
        if (deliveryEmps == null || deliveryEmps.size() == 0) {
            mDeliveryEmps = null;
            mDeliveryEmpLa.setVisibility(View.GONE);
            return;
        }
        // 添加请选择
        DeliveryEmp deliveryEmpsChoose = new DeliveryEmp();
        deliveryEmpsChoose.setEmpName("请选择");
        deliveryEmpsChoose.setEmpId("");
        deliveryEmps.add(0, deliveryEmpsChoose);
        mDeliveryEmps = deliveryEmps;
        mDeliveryEmpLa.setVisibility(View.VISIBLE);
        SpinnerUtil.initObjectSpinnerAdapter(mDeliveryEmpSp, mDeliveryEmps, this);
        initDeliveryEmp();
    }

    @Override
    public void showDistinct(DistinctBean distinct) {
        mDeliveryDistanceTv.setText(distinct.getDistinct());
    }

    /**
     * Selects the first employee whose id equals the record's saved deliverer. It does nothing in
     * add mode, before the record loads, or with no employees.
     */
    private void initDeliveryEmp() {
        if (TextUtils.isEmpty(customerId)) {
            return;
        }
        if (mCustomerMoney == null) {
            return;
        }
        if (mDeliveryEmps == null || mDeliveryEmps.size() == 0) {
            return;
        }
        for (int i = 0; i < mDeliveryEmps.size(); i++) {
            if (mDeliveryEmps.get(i).getEmpId().equals(mCustomerMoney.getDeliveryer())) {
                mDeliveryEmpSp.setSelection(i);
                return;
            }
        }
    }

    /**
     * Applies the saved bank by its display value. It runs only once both the bank list and the
     * record are present, and whichever arrives second triggers it.
     */
    private void initBankName() {
        if (!mSpinnerInit) {
            return;
        }
        if (mCustomerMoney == null) {
            return;
        }
        if (TextUtils.isEmpty(mCustomerMoney.getBankNameValue())) {
            return;
        }
        SpinnerUtil.setSpinnerItemSelectedByValue(mBankNameSp, mCustomerMoney.getBankNameValue());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择地址返回
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (null != data) {
                    if (data.getExtras() != null) {
                        Bundle bundle = data.getExtras();
                        //获取经纬度和地址
                        yLati = bundle.getString("latitude");
                        xLong = bundle.getString("longitude");
                        // In edit mode the picked coordinates are also written onto the loaded
                        // object.
                        if (mCustomerMoney != null) {
                            mCustomerMoney.setyLati(yLati);
                            mCustomerMoney.setxLong(xLong);
                        }
                        String countryName = bundle.getString("address");
                        // A non-empty address means the address watcher does not fall back to
                        // department coordinates, so the picked ones stay.
                        mCustomerAddressEt.setText(countryName);
                        DepartmentBean departmentBean = departmentAccess.queryByDeptName(mDeptNameEt.getText().toString());
                        String deptId = departmentBean.getDeptId();
                        // The distance is recomputed with the newly picked coordinates and the
                        // department that the field's name resolves to.
                        getDistinct(deptId);
                    }
                }
            }
        }
    }
}
