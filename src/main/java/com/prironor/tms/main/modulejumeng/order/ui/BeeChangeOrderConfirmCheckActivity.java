/*
 * Shows one change-order application for review and lets the reviewer reject or pass it with a
 * remark. initPresenter reads the "applyCode" extra from the launching intent. initView builds the
 * detail list and, when a code is present, asks the presenter for the details. The presenter
 * answers through setDetailsBean, which fills the header fields and the adapter. The two buttons
 * send the same code and the trimmed remark back through the presenter, so mApplyCode is shared by
 * the fetch and both actions.
 */
package com.prironor.tms.main.modulejumeng.order.ui;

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
import com.prironor.tms.main.modulejumeng.order.adapter.ChangeConfirmCheckAdapter;
import com.prironor.tms.main.modulejumeng.order.bean.ConfirmCheckDetailsBean;
import com.prironor.tms.main.modulejumeng.order.contract.BeeChangeOrderConfirmCheckContract;
import com.prironor.tms.main.modulejumeng.order.presenter.BeeChangeOrderConfirmCheckPresenter;

public class BeeChangeOrderConfirmCheckActivity extends BaseActivity<BeeChangeOrderConfirmCheckPresenter> implements BeeChangeOrderConfirmCheckContract.View {

    private TextView mJmOrderNoTv, mApplyTimeTv, mStatusTv;
    private EditText mRemarkEt;
    private RecyclerView mRv;
    private ChangeConfirmCheckAdapter mAdapter;
    private Button mRejectBtn, mPassBtn;
    /**
     * Application code taken from the intent; it stays null when there is no intent or no
     * "applyCode" extra.
     */
    private String mApplyCode;

    @Override
    protected void initPresenter() {
        mPresenter = new BeeChangeOrderConfirmCheckPresenter(this);
        if (getIntent() != null) {
            mApplyCode = getIntent().getStringExtra("applyCode");
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bee_order_confirm_check;
    }

    @Override
    protected void initView() {
        setToolbarTitle("改单确认审核");
        mJmOrderNoTv = findViewById(R.id.item_bee_order_confirm_check_jmOrderNo_tv);
        mApplyTimeTv = findViewById(R.id.item_bee_order_confirm_check_applyTime_tv);
        mStatusTv = findViewById(R.id.item_bee_order_confirm_check_status_tv);
        mRemarkEt = findViewById(R.id.item_bee_order_confirm_check_remark_et);
        mRv = findViewById(R.id.id_recycle_view);
        mRejectBtn = findViewById(R.id.id_check_reject_btn);
        mPassBtn = findViewById(R.id.id_check_pass_btn);

        // The list is vertical and not reversed, with a divider drawn in the gray background
        // colour between the changed-field rows.
        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRv.addItemDecoration(new MyDividerDecoration(getContext(),
                2,
                ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        mAdapter = new ChangeConfirmCheckAdapter(mRv);
        mRv.setAdapter(mAdapter);

        // Without a code no request is sent, so the header texts and the list keep their layout
        // defaults.
        if (!TextUtils.isEmpty(mApplyCode)) {
            mPresenter.modifyDetailsListApp(mApplyCode);
        }
    }

    @Override
    protected void initEvent() {
        // Reject handler: isFastClick drops a tap that comes too soon after the previous one. The
        // remark is trimmed before it is checked, so a remark of only spaces counts as empty and
        // shows a toast instead of sending.
        mRejectBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(mRemarkEt.getText().toString().trim())) {
                ToastUtil.showToast("请输入审核备注！");
                return;
            }
            mPresenter.modifyReject(mApplyCode, mRemarkEt.getText().toString().trim());
        });
        mPassBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(mRemarkEt.getText().toString().trim())) {
                ToastUtil.showToast("请输入审核备注！");
                return;
            }
            // Pass goes through the same tap guard and remark check as reject but calls
            // modifyAudit; both send the trimmed text rather than the raw input.
            mPresenter.modifyAudit(mApplyCode, mRemarkEt.getText().toString().trim());
        });
    }

    @Override
    public void setDetailsBean(ConfirmCheckDetailsBean bean) {
        // A null bean is ignored. The header is filled only when the modify record is present.
        // insTime goes through DateUtil.formatUnixToString, and the status code is mapped to
        // display text by ApplyStatusUtils.
        if (bean != null) {
            if (bean.getPreOrderJumModify() != null) {
                mJmOrderNoTv.setText(bean.getPreOrderJumModify().getOrderNumber());
                mApplyTimeTv.setText(DateUtil.formatUnixToString(bean.getPreOrderJumModify().getInsTime()));
                mStatusTv.setText(ApplyStatusUtils.getStatusValue(bean.getPreOrderJumModify().getApplyStatus()));
                // A stored reject reason is copied into the remark box, so it becomes the default
                // remark for the next reject or pass unless the reviewer edits it.
                if (!TextUtils.isEmpty(bean.getPreOrderJumModify().getRejectReason())) {
                    mRemarkEt.setText(bean.getPreOrderJumModify().getRejectReason());
                }
            }
            // A null or empty detail list returns early, leaving whatever rows the adapter already
            // holds.
            if (bean.getUpdDetailsList() == null) {
                return;
            }
            if (bean.getUpdDetailsList().size() == 0) {
                return;
            }
            mAdapter.setData(bean.getUpdDetailsList());
        }
    }

    @Override
    public void modifyAuditSuc() {

    }

    @Override
    public void modifyRejectSuc() {

    }
}
