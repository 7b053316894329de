/*
 * Loads the merchant record once when the screen opens and shows it in editable fields. Save asks
 * the presenter to add the merchant, and getMerchantAddParam builds that request from the current
 * field text plus the ids of the loaded record. When the loaded record is marked committed, every
 * field is locked and the save button is hidden.
 */
package com.prironor.tms.main.modulejumeng.manage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.manage.bean.MerchantBean;
import com.prironor.tms.main.modulejumeng.manage.bean.param.MerchantAddParam;
import com.prironor.tms.main.modulejumeng.manage.contract.MerchantManageContract;
import com.prironor.tms.main.modulejumeng.manage.presenter.MerchantManagePresenter;

@Route(path = ArouterUtil.MERCHANT_MANAGE)
public class MerchantManageActivity extends BaseActivity<MerchantManagePresenter> implements MerchantManageContract.View {

    private EditText mLoginUserEt;
    private EditText mCompanyNameEt;
    private EditText mBusinessLicenseEt;
    private EditText mLegalPersonEt;
    private EditText mLegalPersonPhoneEt;
    private EditText mIdCardEt;
    private EditText mRemarkEt;
    private Button mSaveBtn;
    private EditText mLandLineEt;
    private EditText mRegisteredAddressEt;
    /**
     * Created on first use and reused. Each call to getMerchantAddParam overwrites all of its text
     * fields.
     */
    private MerchantAddParam merchantAddParam;
    /**
     * The last non-null record from setMerchantInfo, and the only source of merchantId and
     * externalCode. It stays null until a record arrives.
     */
    private MerchantBean mMerchantBean;

    @Override
    protected void initPresenter() {
        mPresenter = new MerchantManagePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_merchant_manage;
    }

    @Override
    protected void initView() {
        setToolbarTitle("客商管理");
        mLoginUserEt = findViewById(R.id.merchant_manage_login_user_et);
        mCompanyNameEt = findViewById(R.id.merchant_manage_company_name_et);
        mBusinessLicenseEt = findViewById(R.id.merchant_manage_business_license_et);
        mLegalPersonEt = findViewById(R.id.merchant_manage_legal_person_et);
        mLegalPersonPhoneEt = findViewById(R.id.merchant_manage_legal_person_phone_et);
        mIdCardEt = findViewById(R.id.merchant_manage_id_card_et);
        mLandLineEt = findViewById(R.id.merchant_manage_land_line_et);
        mRegisteredAddressEt = findViewById(R.id.merchant_manage_registered_address_et);
        mRemarkEt = findViewById(R.id.merchant_manage_remark_et);
        mSaveBtn = findViewById(R.id.merchant_manage_save_btn);
        // The reply arrives through setMerchantInfo.
        mPresenter.customerMerchantGet();
    }

    @Override
    protected void initEvent() {
        mSaveBtn.setOnClickListener((view) -> {
            if (ViewUtil.isFastClick()) return;
            mPresenter.addMerchant();
        });
    }

    @Override
    public MerchantAddParam getMerchantAddParam() {
        if (merchantAddParam == null) {
            merchantAddParam = new MerchantAddParam();
        }
        // Values are trimmed, so an empty or blank field is sent as an empty string.
        merchantAddParam.setUserName(mLoginUserEt.getText().toString().trim());
        merchantAddParam.setName(mCompanyNameEt.getText().toString().trim());
        merchantAddParam.setBusinessNo(mBusinessLicenseEt.getText().toString().trim());
        merchantAddParam.setLawRealName(mLegalPersonEt.getText().toString().trim());
        merchantAddParam.setLawPhone(mLegalPersonPhoneEt.getText().toString().trim());
        merchantAddParam.setLawIdCode(mIdCardEt.getText().toString().trim());
        merchantAddParam.setDescription(mRemarkEt.getText().toString().trim());
        merchantAddParam.setLandline(mLandLineEt.getText().toString().trim());
        merchantAddParam.setRegisteredAddress(mRegisteredAddressEt.getText().toString().trim());

        // Until a record has loaded, the ids are not set on the request.
        if (mMerchantBean != null) {
            merchantAddParam.setMerchantId(mMerchantBean.getMerchantId());
            merchantAddParam.setExternalCode(mMerchantBean.getExternalCode());
        }

        return merchantAddParam;
    }

    @Override
    public void setMerchantInfo(MerchantBean merchantBean) {
        // A null record is ignored, and the fields keep whatever they already hold.
        if (merchantBean != null) {
            mMerchantBean = merchantBean;
            mLoginUserEt.setText(merchantBean.getUserName());
            mCompanyNameEt.setText(merchantBean.getName());
            mBusinessLicenseEt.setText(merchantBean.getBusinessNo());
            mLegalPersonEt.setText(merchantBean.getLawRealName());
            mLegalPersonPhoneEt.setText(merchantBean.getLawPhone());
            mIdCardEt.setText(merchantBean.getLawIdCode());
            mRemarkEt.setText(merchantBean.getDescription());
            mLandLineEt.setText(merchantBean.getLandline());
            mRegisteredAddressEt.setText(merchantBean.getRegisteredAddress());
            // Only the exact string "1" locks the form; any other value, null included, leaves it
            // editable. Nothing re-enables the fields, so a locked form stays locked for the life
            // of this screen.
            if ("1".equals(merchantBean.getCommit())) {
                mLoginUserEt.setEnabled(false);
                mCompanyNameEt.setEnabled(false);
                mBusinessLicenseEt.setEnabled(false);
                mLegalPersonEt.setEnabled(false);
                mLegalPersonPhoneEt.setEnabled(false);
                mIdCardEt.setEnabled(false);
                mRemarkEt.setEnabled(false);
                mSaveBtn.setVisibility(View.GONE);
                mLandLineEt.setEnabled(false);
                mRegisteredAddressEt.setEnabled(false);
            }
        }
    }
}
