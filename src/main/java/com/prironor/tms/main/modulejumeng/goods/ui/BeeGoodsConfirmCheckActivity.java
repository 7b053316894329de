/*
 * Screen for reviewing a goods change-order request. It reads applyCode from the launching intent
 * and asks the presenter for the request details. It then fills the order number, apply time,
 * status text and list of changed items from the returned details bean. The reject and pass
 * buttons each need a non-empty trimmed remark, then send applyCode and that remark to the
 * presenter's orderModifyReject or orderModifyAudit call. The details request in initView depends
 * on mApplyCode having been read in initPresenter.
 */
package com.prironor.tms.main.modulejumeng.goods.ui;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.bean.ApplyStatusUtils;
import com.prironor.tms.main.modulejumeng.goods.contract.BeeGoodsConfirmCheckContract;
import com.prironor.tms.main.modulejumeng.goods.presenter.BeeGoodsConfirmCheckPresenter;
import com.prironor.tms.main.modulejumeng.order.adapter.ChangeConfirmCheckAdapter;
import com.prironor.tms.main.modulejumeng.order.bean.ConfirmCheckDetailsBean;

public class BeeGoodsConfirmCheckActivity extends BaseActivity<BeeGoodsConfirmCheckPresenter> implements BeeGoodsConfirmCheckContract.View {
    private String mApplyCode;
    private String mOrderNumber;
    private TextView mJmOrderNoTv;
    private TextView mApplyTimeTv;
    private TextView mStatusTv;
    private EditText mRemarkEt;
    private RecyclerView mRv;
    private Button mRejectBtn, mPassBtn;
    private ChangeConfirmCheckAdapter mAdapter;

    @Override
    protected void initPresenter() {
        mPresenter = new BeeGoodsConfirmCheckPresenter(this);
        // If there is no intent, both fields stay null, so initView makes no details request and
        // the buttons would send a null applyCode.
        if (getIntent() != null) {
            mApplyCode = getIntent().getStringExtra("applyCode");
            mOrderNumber = getIntent().getStringExtra("orderNumber");
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bee_order_confirm_check;
    }

    @Override
    protected void initView() {
        setToolbarTitle("改单确认审核");
        mJmOrderNoTv = (TextView) findViewById(R.id.item_bee_order_confirm_check_jmOrderNo_tv);
        mApplyTimeTv = (TextView) findViewById(R.id.item_bee_order_confirm_check_applyTime_tv);
        mStatusTv = (TextView) findViewById(R.id.item_bee_order_confirm_check_status_tv);
        mRemarkEt = (EditText) findViewById(R.id.item_bee_order_confirm_check_remark_et);
        mRv = (RecyclerView) findViewById(R.id.id_recycle_view);
        mRejectBtn = (Button) findViewById(R.id.id_check_reject_btn);
        mPassBtn = (Button) findViewById(R.id.id_check_pass_btn);
        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRv.addItemDecoration(new MyDividerDecoration(getContext(), 2, ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        mAdapter = new ChangeConfirmCheckAdapter(mRv);
        mRv.setAdapter(mAdapter);
        // Details load only when an applyCode was supplied; otherwise the header and list stay as
        // laid out.
        if (!TextUtils.isEmpty(mApplyCode)) {
            mPresenter.modifyDetailsListApp(mApplyCode);
        }
    }

    @Override
    protected void initEvent() {
        mRejectBtn.setOnClickListener(view -> {
            // A tap that isFastClick reports as true is dropped before any validation or request.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Whitespace-only input counts as empty because the text is trimmed; the same trimmed
            // text is what the presenter receives.
            if (TextUtils.isEmpty(mRemarkEt.getText().toString().trim())) {
                ToastUtil.showToast("请输入审核备注！");
                return;
            }
            mPresenter.orderModifyReject(mApplyCode, mRemarkEt.getText().toString().trim());
        });
        // Follows the same guards as reject but calls orderModifyAudit instead.
        mPassBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(mRemarkEt.getText().toString().trim())) {
                ToastUtil.showToast("请输入审核备注！");
                return;
            }
            mPresenter.orderModifyAudit(mApplyCode, mRemarkEt.getText().toString().trim());
        });
    }

    @Override
    public void setDetailsBean(ConfirmCheckDetailsBean mDetailsBean) {
        // A null bean changes nothing. The header part and the list part are checked separately,
        // so either one can fill while the other is missing.
        if (mDetailsBean != null) {
            if (mDetailsBean.getPreOrderJumModify() != null) {
                mJmOrderNoTv.setText(mDetailsBean.getPreOrderJumModify().getOrderNumber());
                mApplyTimeTv.setText(DateUtil.formatUnixToString(mDetailsBean.getPreOrderJumModify().getInsTime()));
                mStatusTv.setText(ApplyStatusUtils.getStatusValue(mDetailsBean.getPreOrderJumModify().getApplyStatus()));
                // An existing reject reason prefills the remark box, so it satisfies the non-empty
                // check if submitted unchanged.
                if (!TextUtils.isEmpty(mDetailsBean.getPreOrderJumModify().getRejectReason())) {
                    mRemarkEt.setText(mDetailsBean.getPreOrderJumModify().getRejectReason());
                }
            }
            // A null or empty list leaves the adapter's current rows in place rather than clearing
            // them.
            if (mDetailsBean.getUpdDetailsList() != null && mDetailsBean.getUpdDetailsList().size() != 0) {
                mAdapter.setData(mDetailsBean.getUpdDetailsList());
            }
        }
    }

    @Override
    public void receiveOrderSuc() {

    }

    @Override
    public void rejectOrderSuc() {

    }
}
