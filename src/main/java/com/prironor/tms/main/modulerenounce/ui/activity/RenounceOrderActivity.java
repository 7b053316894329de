/*
 * Detail screen for one renounce order. initView reads a status string and an order id from the
 * intent extras, uses the status to choose the toolbar title, which action buttons show and
 * whether the reject reason can be edited, then asks the presenter to load the order. The loaded
 * order returns through setViewRenounceOrder, which fills every label. The cancel, reject and
 * audit buttons forward the stored id, plus the reject text for reject, to the presenter, and
 * finishing sets a result code for the caller.
 */
package com.prironor.tms.main.modulerenounce.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.RenounceStatus;
import com.prironor.tms.main.modulerenounce.R;
import com.prironor.tms.main.modulerenounce.contract.RenounceOrderContract;
import com.prironor.tms.main.modulerenounce.entity.bean.RenounceOrderBean;
import com.prironor.tms.main.modulerenounce.presenter.RenounceOrderPresenter;

public class RenounceOrderActivity extends BaseActivity<RenounceOrderPresenter> implements RenounceOrderContract.View{

    // 弃货单号
    private TextView mRenounceNoTv;
    // 订单号
    private TextView mOrderNoTv;
    // 弃货状态
    private TextView mRenounceStatusTv;
    // 托运人
    private TextView mShipperTv;
    // 托运人电话
    private TextView mShipperMobileTv;
    // 收货人
    private TextView mConsigneeTv;
    // 收货人电话
    private TextView mConsigneeMobileTv;
    // 货物名称
    private TextView mItemDescTv;
    // 货物包装
    private TextView mItemPkgTv;
    // 货物重量和体积
    private TextView mItemKgAndCbmTv;
    // 代收金额
    private TextView mAmountCodTv;
    // 运费
    private TextView mTotalFreightTv;
    // 申请人
    private TextView mApplyUserTv;
    // 申请人部门
    private TextView mApplyDeptNameTv;
    // 申请时间
    private TextView mApplyTimeTv;
    // 申请原因
    private TextView mApplyReasonTv;
    // 驳回原因
    private EditText mRejectReasonEt;
    // 操作按钮
    private Button mCancelBtn, mRejectBtn, mAuditBtn;
    // Intent传入参数
    private String mRenounceIdIntent;

    @Override
    protected void initPresenter() {
        mPresenter = new RenounceOrderPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.renounce_activity_renounce_order;
    }

    @Override
    protected void initView() {
        mRenounceNoTv = findViewById(R.id.renounceOrder_renounceNo_tv);
        mOrderNoTv = findViewById(R.id.renounceOrder_orderNo_tv);
        mRenounceStatusTv = findViewById(R.id.renounceOrder_renounceStatus_tv);
        mShipperTv = findViewById(R.id.renounceOrder_shipper_tv);
        mShipperMobileTv = findViewById(R.id.renounceOrder_shipperMobile_tv);
        mConsigneeTv = findViewById(R.id.renounceOrder_consignee_tv);
        mConsigneeMobileTv = findViewById(R.id.renounceOrder_consigneeMobile_tv);
        mItemDescTv = findViewById(R.id.renounceOrder_itemDesc_tv);
        mItemPkgTv = findViewById(R.id.renounceOrder_itemPkg_tv);
        mItemKgAndCbmTv = findViewById(R.id.renounceOrder_itemKgAndCbm_tv);
        mAmountCodTv = findViewById(R.id.renounceOrder_amountCod_tv);
        mTotalFreightTv = findViewById(R.id.renounceOrder_totalFreight_tv);

        mApplyUserTv = findViewById(R.id.renounceOrder_applyUser_tv);
        mApplyDeptNameTv = findViewById(R.id.renounceOrder_applyDeptName_tv);
        mApplyTimeTv = findViewById(R.id.renounceOrder_applyTime_tv);
        mApplyReasonTv = findViewById(R.id.renounceOrder_applyReason_tv);
        mRejectReasonEt = findViewById(R.id.renounceOrder_rejectReason_et);

        mCancelBtn = findViewById(R.id.renounceOrder_cancel_btn);
        mRejectBtn = findViewById(R.id.renounceOrder_reject_btn);
        mAuditBtn = findViewById(R.id.renounceOrder_audit_btn);

        // Without extras none of the status setup or loading below runs, so buttons keep whatever
        // visibility the layout gives them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Extras are keyed by class names, so the sender must use the same RenounceStatus and
            // RenounceOrderBean names as keys.
            String renounceStatus = bundle.getString(RenounceStatus.class.getName());
            PermissionAccess access = new PermissionAccess(getBaseContext());
            /*
            Code 权限码
            Z.01.16.02
            Z.01.16.03
            Z.01.16.04
            */
            switch (renounceStatus) {
                // Only this case can show buttons and keeps the reject reason editable; each
                // button is gated by its own permission code, so a user may see, say, audit
                // without reject. A status not matching any case leaves the title and buttons
                // untouched.
                case "18701":
                    setToolbarTitle("已申请详情");
                    mRejectReasonEt.setEnabled(true);
                    if (access.hasPermissionByCode("Z.01.16.02")) {
                        mCancelBtn.setVisibility(View.VISIBLE);
                    } else {
                        mCancelBtn.setVisibility(View.GONE);
                    }

                    if (access.hasPermissionByCode("Z.01.16.03")) {
                        mAuditBtn.setVisibility(View.VISIBLE);
                    } else {
                        mAuditBtn.setVisibility(View.GONE);
                    }

                    if (access.hasPermissionByCode("Z.01.16.04")) {
                        mRejectBtn.setVisibility(View.VISIBLE);
                    } else {
                        mRejectBtn.setVisibility(View.GONE);
                    }
                    break;
                case "18704":
                    // This case and the two after it all hide every button and lock the reject
                    // reason, differing only in title.
                    setToolbarTitle("已审核详情");
                    mRejectReasonEt.setEnabled(false);
                    // 审核后，不可取消和驳回
                    mCancelBtn.setVisibility(View.GONE);
                    mAuditBtn.setVisibility(View.GONE);
                    mRejectBtn.setVisibility(View.GONE);
                    break;
                case "18703":
                    setToolbarTitle("已驳回详情");
                    // 驳回后，不可取消和审核
                    mRejectReasonEt.setEnabled(false);
                    mCancelBtn.setVisibility(View.GONE);
                    mAuditBtn.setVisibility(View.GONE);
                    mRejectBtn.setVisibility(View.GONE);
                    break;
                case "18702":
                    setToolbarTitle("已取消详情");
                    // 取消后，不可审核和驳回
                    mRejectReasonEt.setEnabled(false);
                    mCancelBtn.setVisibility(View.GONE);
                    mAuditBtn.setVisibility(View.GONE);
                    mRejectBtn.setVisibility(View.GONE);
                    break;
            }

            // The load is requested after the buttons are configured; its result arrives later
            // through setViewRenounceOrder.
            mRenounceIdIntent = bundle.getString(RenounceOrderBean.class.getName());
            mPresenter.getRenounceOrder(mRenounceIdIntent);
        }
    }

    @Override
    protected void initEvent() {
        mCancelBtn.setOnClickListener(v -> mPresenter.cancelApply(mRenounceIdIntent));
        // The reject reason is read at tap time, so whatever the user typed into the editable
        // field is sent.
        mRejectBtn.setOnClickListener(v -> mPresenter.rejectRenounceOrder(mRenounceIdIntent, mRejectReasonEt.getText().toString()));
        mAuditBtn.setOnClickListener(v -> mPresenter.auditRenounceOrder(mRenounceIdIntent));
    }

    @Override
    public void setViewRenounceOrder(RenounceOrderBean renounceOrderBean) {
        mRenounceNoTv.setText(renounceOrderBean.getRenounceNo());
        mRenounceStatusTv.setText(RenounceStatus.statusValue(renounceOrderBean.getRenounceStatus()));
        mOrderNoTv.setText(renounceOrderBean.getOrderNo());
        mShipperTv.setText(renounceOrderBean.getShipper());
        mShipperMobileTv.setText(renounceOrderBean.getShipperMobile());
        mConsigneeTv.setText(renounceOrderBean.getConsignee());
        mConsigneeMobileTv.setText(renounceOrderBean.getConsigneeMobile());
        mItemDescTv.setText(renounceOrderBean.getItemDesc());
        mItemPkgTv.setText(renounceOrderBean.getItemPkgValue());
        // Weight and volume share one label, e.g. "12.5" and "0.3" give "12.5Kg    0.3m³"; the
        // amounts append the currency sign after the number, as "100¥".
        mItemKgAndCbmTv.setText(String.format("%s%s    %s%s",
                renounceOrderBean.getItemKgs(),
                "Kg",
                renounceOrderBean.getItemCbm(),
                "m³"));
        mAmountCodTv.setText(String.format("%s%s", renounceOrderBean.getAmountCod(), "¥"));
        mTotalFreightTv.setText(String.format("%s%s", renounceOrderBean.getAmountFreight(), "¥"));
        mApplyUserTv.setText(renounceOrderBean.getApplyUser());
        mApplyDeptNameTv.setText(renounceOrderBean.getApplyDeptName());
        // Apply time goes through DateUtil.formatUnixToString; only the two reasons pass through
        // judgmentTxtValue, the other values are set directly.
        mApplyTimeTv.setText(DateUtil.formatUnixToString(renounceOrderBean.getApplyTime()));
        mApplyReasonTv.setText(CommonUtil.judgmentTxtValue(renounceOrderBean.getApplyReason()));
        // Loading overwrites anything already typed into the reject reason field.
        mRejectReasonEt.setText(CommonUtil.judgmentTxtValue(renounceOrderBean.getRejectReason()));
    }

    @Override
    public void finishThis() {
        // Uses the same result code as the apply screen, set before the base finishThis so the
        // caller receives it.
        setResult(2011);
        super.finishThis();
    }
}
