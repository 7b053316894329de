/*
 * Screen for creating a goods-box batch or changing the package number of an existing one. The
 * mode is chosen once, from an optional serialized GoodsBoxListBean extra. When the extra is
 * present, the fields are prefilled, the department inputs are locked, and confirm sends only the
 * number and the package id. Otherwise confirm sends the number, department id, department name
 * and delivery code. Department suggestions come back through showArrivalDepart and package-number
 * suggestions through showAllPackageInfo, while the presenter toggles the confirm button through
 * setEnable.
 */
package com.prironor.main.modulecontainertransfer.newgoodsbox;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulecontainertransfer.R;
import com.prironor.main.modulecontainertransfer.entity.bean.GoodsBoxListBean;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageInfoBean;

import java.util.List;

public class TransferNewPackageBatchActivity extends BaseActivity<TransferNewPackageBatchPresenter> implements TransferNewPackageBatchContract.View {

    private AppCompatAutoCompleteTextView mDiscDeptNameAutv;
    private DictionarySpinner mDlvrDeptNoDs;
    private AppCompatAutoCompleteTextView mPackageNumEt;
    private Button mConfirmBtn;

    private String mArrivalDepart = "";
    private String mPackageNum = "";
    /**
     * Set in initView when a box was passed in; it decides which presenter call the confirm button
     * makes.
     */
    private boolean isModify = false;

    private DepartmentAccess departmentAccess;

    private GoodsBoxListBean goodsBox;
    /**
     * Id of the box being edited, sent along with the new number in modify mode; it stays null
     * when creating.
     */
    private String packageId;

    @Override
    protected void initPresenter() {
        if (getIntent() != null) {
            // The extra key is the bean's simple class name, so the caller must use the same key;
            // a missing extra leaves goodsBox null and the screen in create mode.
            goodsBox = (GoodsBoxListBean) getIntent().getSerializableExtra(GoodsBoxListBean.class.getSimpleName());
        }
        mPresenter = new TransferNewPackageBatchPresenter(this);
        // Suggestions for the package-number field are requested as soon as the presenter exists,
        // in either mode.
        mPresenter.inquiryAllPackageInfo();
    }

    @Override
    protected int initLayout() {
        return R.layout.transfer_activity_new_package_batch;
    }

    @Override
    protected void initView() {
        mDiscDeptNameAutv = findViewById(R.id.transfer_arrival_depart_autv);
        mDlvrDeptNoDs = findViewById(R.id.transfer_arrival_dlvr_dept_no_ds);
        mPackageNumEt = findViewById(R.id.transfer_package_num_edit);
        mConfirmBtn = findViewById(R.id.transfer_confirm_createBatch_btn);
        departmentAccess = new DepartmentAccess(this);
        if (goodsBox != null) {
            setToolbarTitle("修改货箱批次");
            isModify = true;
            packageId = goodsBox.getPackageId();
            mDiscDeptNameAutv.setText(goodsBox.getDiscPlaceName());
            mDlvrDeptNoDs.setDictionaryCode(goodsBox.getDlvrDeptNo());
            mPackageNumEt.setText(goodsBox.getPackageNumber());
            // The department and delivery fields are locked in modify mode because
            // modifyPackageBatch sends only the package number and the id.
            mDiscDeptNameAutv.setEnabled(false);
            mDlvrDeptNoDs.setCanEdit(false);
        } else {
            setToolbarTitle("新建货箱批次");
        }
    }

    @Override
    protected void initEvent() {
        mDiscDeptNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit triggers a local department lookup by the current text; the presenter
                // ignores empty text.
                mPresenter.selectDepartment(mDiscDeptNameAutv.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPackageNumEt.setOnItemClickListener((parent, view, position, id) -> {
            PackageInfoBean packageInfoBean = (PackageInfoBean) parent.getItemAtPosition(position);
            // Sets the field to the bean's package number, replacing whatever text the dropdown
            // would insert for the chosen item.
            mPackageNumEt.setText(packageInfoBean.getPackageNumber());
            mPackageNum = packageInfoBean.getPackageNumber();
        });

        mConfirmBtn.setOnClickListener(v -> {
            if (isModify) {
                mPresenter.modifyPackageBatch(mPackageNumEt.getText().toString(), packageId);
            } else {
                // The department id is looked up in the local cache by the exact text in the
                // department box.
                DepartmentBean departmentBean = departmentAccess.queryByDeptName(mDiscDeptNameAutv.getText().toString());
                mPresenter.addNewPackageBatch(mPackageNumEt.getText().toString(), departmentBean.getDeptId(), mDiscDeptNameAutv.getText().toString(), mDlvrDeptNoDs.getSelectDictionaryCode());
            }
        });
    }

    @Override
    public void showArrivalDepart(List<String> departList) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout
                .simple_dropdown_item_1line,
                departList);
        mDiscDeptNameAutv.setAdapter(adapter);
        // A threshold of 1 opens the dropdown after the first typed character.
        mDiscDeptNameAutv.setThreshold(1);
    }

    @Override
    public void showAllPackageInfo(List<PackageInfoBean> packageInfoBeans) {
        ArrayAdapter<PackageInfoBean> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, packageInfoBeans);
        mPackageNumEt.setAdapter(adapter);
    }

    @Override
    public void setEnable(boolean enable) {
        // Called by the presenter with false before a request starts and with true after a request
        // fails.
        mConfirmBtn.setEnabled(enable);
    }


}
