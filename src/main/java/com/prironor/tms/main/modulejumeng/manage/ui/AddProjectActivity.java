/*
 * Provides a screen for creating or editing a project with a name, an introduction, a parent
 * project, a project bank account and a personal bank account. The optional "itemId" intent extra,
 * read in initPresenter, picks the mode. Without it, the screen is in create mode: the project
 * bank fields are locked and the parent list is loaded. With it, the screen is in edit mode: the
 * presenter fetches the details and calls setDetailsInfo, which fills the form, locks fields by
 * project level and then requests the parent list for editing. The save button checks the two
 * required fields and asks the presenter to add or update. getAddProjectParam, exposed through the
 * view contract, builds the request from the current form.
 */
package com.prironor.tms.main.modulejumeng.manage.ui;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulebase.view.governorAreaJm.GovernorAreaJmSpinner;
import com.prironor.main.modulebase.view.governorAreaJm.adapter.GovernorAreaJm;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.manage.bean.ProjectDetailsBean;
import com.prironor.tms.main.modulejumeng.manage.bean.ProjectManageBean;
import com.prironor.tms.main.modulejumeng.manage.bean.param.AddProjectParam;
import com.prironor.tms.main.modulejumeng.manage.contract.AddProjectContract;
import com.prironor.tms.main.modulejumeng.manage.presenter.AddProjectPresenter;

import java.util.ArrayList;
import java.util.List;

public class AddProjectActivity extends BaseActivity<AddProjectPresenter> implements AddProjectContract.View {

    /**
     * One request object is reused for every save, so a field set by an earlier call keeps its
     * value unless a later call overwrites it.
     */
    private AddProjectParam mAddProjectParam;
    private EditText mProjectNameEt;
    private EditText mProjectDiscEt;
    private TextView mItemLevelEt;
    private DictionarySpinner mParentItemDs;
    private EditText mProjectBankNameEt;
    private EditText mProjectBankCardNoEt;
    private EditText mProjectBankBranchNameEt;
    private EditText mProjectBankBranchNoEt;
    private GovernorAreaJmSpinner mBankGas;
    private EditText mProjectBankBranchAddressEt;
    private EditText mPersonalBankNameEt;
    private EditText mPersonalBankCardNoEt;
    private Button mSaveBtn;
    /**
     * Stays null until setDetailsInfo receives a non-null bean, so in edit mode a save click does
     * nothing until the details have arrived.
     */
    private ProjectDetailsBean mProjectBean;

    /**
     * Null or empty means create mode, and any other value means edit mode; initView and
     * getAddProjectParam both branch on it.
     */
    private String mItemId;

    @Override
    protected void initPresenter() {
        mPresenter = new AddProjectPresenter(this);
        mAddProjectParam = new AddProjectParam();
        if (getIntent() != null) {
            mItemId = getIntent().getStringExtra("itemId");
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_add_project;
    }

    @Override
    protected void initView() {
        setToolbarTitle("新增项目");
        mProjectNameEt = findViewById(R.id.add_project_name_et);
        mProjectDiscEt = findViewById(R.id.add_project_disc_et);
        mItemLevelEt = findViewById(R.id.add_project_item_level_tv);
        mParentItemDs = findViewById(R.id.add_project_parent_item_ds);
        mProjectBankNameEt = findViewById(R.id.add_project_bank_name_et);
        mProjectBankCardNoEt = findViewById(R.id.add_project_bank_card_no_et);
        mProjectBankBranchNameEt = findViewById(R.id.add_project_bank_branch_name_et);
        mProjectBankBranchNoEt = findViewById(R.id.add_project_bank_branch_no_et);
        mBankGas = findViewById(R.id.add_project_bank_governor_area_sp);
        // Only the first two area levels, province and city, are read back in getAddProjectParam.
        mBankGas.setThreeAndFourGone();
        mProjectBankBranchAddressEt = findViewById(R.id.add_project_bank_branch_address_et);
        mPersonalBankNameEt = findViewById(R.id.add_project_personal_bank_name_et);
        mPersonalBankCardNoEt = findViewById(R.id.add_project_personal_bank_card_no_et);
        mSaveBtn = findViewById(R.id.add_project_save_btn);

        // In edit mode the field locks are set later, in setDetailsInfo, once the project level is
        // known.
        if (!TextUtils.isEmpty(mItemId)) {
            setToolbarTitle("修改项目");
            mPresenter.itemGet(mItemId);
        } else {
            // In create mode only the personal bank fields stay editable among the bank inputs.
            mProjectBankNameEt.setEnabled(false);
            mProjectBankCardNoEt.setEnabled(false);
            mProjectBankBranchNameEt.setEnabled(false);
            mProjectBankBranchNoEt.setEnabled(false);
            mBankGas.setCanSelect(false);
            mProjectBankBranchAddressEt.setEnabled(false);

            mPresenter.getItemList();
        }
    }

    @Override
    protected void initEvent() {
        mSaveBtn.setOnClickListener(view -> {
            // Ignores rapid repeat taps so that one tap cannot send the same add or update twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Both values are trimmed first, so an input of only spaces counts as empty and shows
            // the required-field toast.
            if (!TextUtils.isEmpty(mProjectNameEt.getText().toString().trim()) &&
                    !TextUtils.isEmpty(mProjectDiscEt.getText().toString().trim())) {
                // Create mode always adds. Edit mode updates only if details have loaded, and
                // otherwise the click is silently dropped.
                if (TextUtils.isEmpty(mItemId)) {
                    mPresenter.itemAdd();
                } else if (mProjectBean != null) {
                    // 检测项目名称和项目介绍是否有修改过
                    boolean isModify = !CommonUtil.getText(mProjectNameEt).equals(mProjectBean.getItemName()) ||
                            !CommonUtil.getText(mProjectDiscEt).equals(mProjectBean.getItemIntroduction());
                    // For example, if only the bank card number was edited, both texts still match
                    // the loaded bean and false is passed.
                    mPresenter.itemBankUpdate(isModify);
                }
            } else {
                ToastUtil.showToast("必填项不能为空！");
            }
        });

    }


    @Override
    public AddProjectParam getAddProjectParam() {
        // In edit mode the id, item code and merchant code come from the loaded details; this
        // needs mProjectBean to be non-null, which the save handler checks before it calls the
        // update.
        if (!TextUtils.isEmpty(mItemId)) {
            mAddProjectParam.setItemId(mItemId);
            mAddProjectParam.setItemCode(mProjectBean.getItemCode());
            mAddProjectParam.setCustomerMerchantCode(mProjectBean.getCustomerMerchantCode());
        }
        // Every text field is trimmed before it is stored, so stray spaces never reach the
        // request.
        mAddProjectParam.setItemName(mProjectNameEt.getText().toString().trim());
        mAddProjectParam.setItemIntroduction(mProjectDiscEt.getText().toString().trim());
        mAddProjectParam.setParentItemCode(mParentItemDs.getSelectDictionaryCode());
        mAddProjectParam.setBankName(mProjectBankNameEt.getText().toString().trim());
        mAddProjectParam.setBankCardNumber(mProjectBankCardNoEt.getText().toString().trim());
        mAddProjectParam.setBranchName(mProjectBankBranchNameEt.getText().toString().trim());
        mAddProjectParam.setBranchNo(mProjectBankBranchNoEt.getText().toString().trim());
        GovernorAreaJm governorAreaOne = mBankGas.getGovernorAreaOne();
        // If no province is chosen, the province fields are skipped, and the reused request keeps
        // whatever it held before.
        if (governorAreaOne != null) {
            mAddProjectParam.setBranchProvinceCode(governorAreaOne.getId());
            mAddProjectParam.setBranchProvinceName(governorAreaOne.getName());
        }
        GovernorAreaJm governorAreaTwo = mBankGas.getGovernorAreaTwo();
        if (governorAreaTwo != null) {
            mAddProjectParam.setBranchCityCode(governorAreaTwo.getId());
            mAddProjectParam.setBranchCityName(governorAreaTwo.getName());
        }
        mAddProjectParam.setBranchAddress(mProjectBankBranchAddressEt.getText().toString().trim());
        mAddProjectParam.setPersonalBankName(mPersonalBankNameEt.getText().toString().trim());
        mAddProjectParam.setPersonalBankCardNumber(mPersonalBankCardNoEt.getText().toString().trim());
        return mAddProjectParam;
    }

    @Override
    public void addSuccess() {
        // Closes the screen without a toast after a create, unlike saveSuccess.
        finish();
    }

    @Override
    public void setDetailsInfo(ProjectDetailsBean bean) {
        if (bean != null) {
            mProjectBean = bean;
            mProjectNameEt.setText(bean.getItemName());
            mProjectDiscEt.setText(bean.getItemIntroduction());
            // Level codes "1", "2" and "3" map to first-, second- and third-level labels, and any
            // other value leaves the label blank.
            mItemLevelEt.setText("1".equals(bean.getItemLevel()) ? "一级项目" : "2".equals(bean.getItemLevel()) ? "二级项目" : "3".equals(bean.getItemLevel()) ? "三级项目" : "");
            mProjectBankNameEt.setText(CommonUtil.judgmentTxtValue(bean.getBankName()));
            mProjectBankCardNoEt.setText(CommonUtil.judgmentTxtValue(bean.getBankCardNumber()));
            mProjectBankBranchNameEt.setText(CommonUtil.judgmentTxtValue(bean.getBranchName()));
            mProjectBankBranchNoEt.setText(CommonUtil.judgmentTxtValue(bean.getBranchNo()));
            // An area level is prefilled only when its code is non-empty, and the third and fourth
            // levels are always passed as null.
            mBankGas.setGovernorAreaDate(TextUtils.isEmpty(bean.getBranchProvinceCode()) ? null : new GovernorAreaJm(bean.getBranchProvinceCode(), bean.getBranchProvinceName()), TextUtils.isEmpty(bean.getBranchCityCode()) ? null : new GovernorAreaJm(bean.getBranchCityCode(), bean.getBranchCityName()), null, null);
            mProjectBankBranchAddressEt.setText(CommonUtil.judgmentTxtValue(bean.getBranchAddress()));
            mPersonalBankNameEt.setText(CommonUtil.judgmentTxtValue(bean.getPersonalBankName()));
            mPersonalBankCardNoEt.setText(CommonUtil.judgmentTxtValue(bean.getPersonalBankCardNumber()));
            // Called after mProjectBean is assigned, because showEditProjectBean reads its parent
            // code to preselect the entry.
            mPresenter.getEditItemList();

            // The lock rules are opposite by level. A first-level project locks its parent, name
            // and introduction but keeps its bank account editable. Any other level keeps those
            // three editable but locks the project bank fields.
            if ("1".equals(bean.getItemLevel())) {
                mParentItemDs.setCanEdit(false);
                mProjectNameEt.setEnabled(false);
                mProjectDiscEt.setEnabled(false);
            } else {
                mProjectBankNameEt.setEnabled(false);
                mProjectBankCardNoEt.setEnabled(false);
                mProjectBankBranchNameEt.setEnabled(false);
                mProjectBankBranchNoEt.setEnabled(false);
                mBankGas.setCanSelect(false);
                mProjectBankBranchAddressEt.setEnabled(false);
            }
        }
    }

    @Override
    public void showProjectBean(List<ProjectManageBean> data) {
        // A null or empty list leaves the parent selector unchanged.
        if (data != null && data.size() > 0) {
            List<DictionaryBean> list = new ArrayList<>();
            for (ProjectManageBean bean : data) {
                // Each project becomes a dictionary entry keyed by item code, which is the value
                // getSelectDictionaryCode returns as the parent code on save.
                list.add(new DictionaryBean(bean.getItemCode(), bean.getItemName()));
            }
            mParentItemDs.setDictionaryDate(list, true);
        }
    }

    @Override
    public void showEditProjectBean(List<ProjectManageBean> data) {
        if (data != null && data.size() > 0) {
            List<DictionaryBean> list = new ArrayList<>();
            for (ProjectManageBean bean : data) {
                list.add(new DictionaryBean(bean.getItemCode(), bean.getItemName()));
            }
            mParentItemDs.setDictionaryDate(list, true);
            // Preselects the current parent after the list is set, so the selection matches an
            // entry that now exists.
            mParentItemDs.setDictionaryCode(mProjectBean.getParentItemCode());
        }
    }

    @Override
    public void saveSuccess() {
        // Closes the screen after the update, so the user returns to the previous page.
        ToastUtil.showToast("保存成功");
        finish();
    }
}
