/*
 * Shows one order exception in detail and lets the user act on it. initPresenter reads the
 * OrderErrorBean passed by the launching screen, and initView needs it already set, since it uses
 * the bean's order number and exception id to ask the presenter for the order header and the full
 * exception record. The presenter answers through showOrderInfo and showOrderErrorInfo, which fill
 * the views. The buttons send cancel and resolve requests, open the reply screen for a result that
 * becomes a new record in onActivityResult, or route to the claim screen and close this one.
 */
package com.prironor.tms.moduleordererror.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.entity.bean.OrderErrorBean;
import com.prironor.main.modulebase.entity.bean.OrderInfo;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.tms.moduleordererror.R;
import com.prironor.tms.moduleordererror.adapter.OrderErrorDutyAdapter;
import com.prironor.tms.moduleordererror.contract.OrderErrorDetailsContract;
import com.prironor.tms.moduleordererror.entity.bean.ErrorReplyBean;
import com.prironor.tms.moduleordererror.presenter.OrderErrorDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderErrorDetailsActivity
        extends BaseActivity<OrderErrorDetailsPresenter> implements OrderErrorDetailsContract.View {
    /**
     * Passed in by the launching screen. Only its order number and exception id are read here; the
     * exception fields on screen come from the record that showOrderErrorInfo receives.
     */
    private OrderErrorBean mOrderErrorBean;
    private TextView mOrderNoTv;
    private TextView mBillDeptTv;
    private TextView mAmountTotalTv;
    private TextView mDiscDeptTv;
    private TextView mAmountCodTv;
    private TextView mItemDescTv;
    private TextView mAmountBzfTv;
    private TextView mItemPkgQtyTv;
    private TextView mAmountFreightTv;
    private TextView mOrderDateTv;
    private TextView mVipCardTv;

    private TextView mErrorStatusTv;
    private TextView mErrorOrderBarNoTv;
    private TextView mErrorQtyTv;
    private TextView mErrorTypeTv;
    private TextView mErrorRemarkTv;
    private RecyclerView mErrorPhotoRv;
    private TextView mErrorCreateDeptNameTv;
    private TextView mErrorCreateUserTv;
    private TextView mNeedReplyTv;
    private TextView mErrorReplyDeptNameTv;
    private TextView mErrorCreateTimeTv;
    private RecyclerView mErrorReplyRv;

    private Button mCancelBtn;
    private Button mReplyBtn;
    private Button mClaimBtn;
    private Button mOverBtn;
    private LinearLayout mLa;

    /**
     * Holds the duty-detail rows shown in mErrorReplyRv. Each row carries a select flag that the
     * expand icon flips.
     */
    private OrderErrorDutyAdapter mAdapter;
    /**
     * Request code for the reply screen, checked again in onActivityResult so that only that
     * screen's result is handled.
     */
    private final int replyCode = 100;

    @Override
    protected void initPresenter() {
        mPresenter = new OrderErrorDetailsPresenter(this);
        // The extra key is OrderErrorBean's simple class name, the same key the list screen uses
        // with putExtra. The launching intent must carry it because initView reads the bean
        // straight away.
        mOrderErrorBean = (OrderErrorBean) getIntent().getSerializableExtra(OrderErrorBean.class.getSimpleName());
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_error_details;
    }

    @Override
    protected void initView() {
        setToolbarTitle("异常详情");

        this.mOrderNoTv = findViewById(R.id.order_error_details_order_no_tv);
        this.mBillDeptTv = findViewById(R.id.order_error_details_billDept_tv);
        this.mAmountTotalTv = findViewById(R.id.order_error_details_amountTotal_tv);
        this.mDiscDeptTv = findViewById(R.id.order_error_details_discDept_tv);
        this.mAmountCodTv = findViewById(R.id.order_error_details_amountCod_tv);
        this.mItemDescTv = findViewById(R.id.order_error_details_itemDesc_tv);
        this.mAmountBzfTv = findViewById(R.id.order_error_details_amountBzf_tv);
        this.mItemPkgQtyTv = findViewById(R.id.order_error_details_itemPkgQty_tv);
        this.mAmountFreightTv = findViewById(R.id.order_error_details_amountFreight_tv);
        this.mOrderDateTv = findViewById(R.id.order_error_details_orderDate_tv);
        this.mVipCardTv = findViewById(R.id.order_error_details_vipCard_tv);

        this.mErrorStatusTv = findViewById(R.id.order_error_details_error_status_tv);
        this.mErrorOrderBarNoTv = findViewById(R.id.order_error_details_order_bar_no_tv);
        this.mErrorQtyTv = findViewById(R.id.order_error_details_error_qty_tv);
        this.mErrorTypeTv = findViewById(R.id.order_error_details_error_type_tv);
        this.mErrorRemarkTv = findViewById(R.id.order_error_details_error_remark_tv);
        this.mErrorPhotoRv = findViewById(R.id.order_error_details_photo_rcv);
        this.mErrorCreateDeptNameTv = findViewById(R.id.order_error_details_up_dept_name_tv);
        this.mErrorCreateUserTv = findViewById(R.id.order_error_details_up_user_tv);
        this.mNeedReplyTv = findViewById(R.id.order_error_details_need_reply_tv);
        this.mErrorReplyDeptNameTv = findViewById(R.id.order_error_details_reply_dept_name_tv);
        this.mErrorCreateTimeTv = findViewById(R.id.order_error_details_up_date_tv);

        this.mErrorReplyRv = findViewById(R.id.order_error_details_rv);
        this.mErrorReplyRv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The adapter is attached while still empty. showOrderErrorInfo fills it once the
        // exception record arrives.
        mAdapter = new OrderErrorDutyAdapter(mErrorReplyRv, this);
        this.mErrorReplyRv.setAdapter(mAdapter);

        this.mCancelBtn = findViewById(R.id.order_error_details_cancel_btn);
        this.mReplyBtn = findViewById(R.id.order_error_details_reply_btn);
        this.mClaimBtn = findViewById(R.id.order_error_details_claim_btn);
        this.mOverBtn = findViewById(R.id.order_error_details_over_btn);
        // The order number is shown at once from the passed bean. Both presenter queries below
        // fill the remaining views through the View callbacks.
        mOrderNoTv.setText(mOrderErrorBean.getOrderNo());
        mPresenter.selectOrderHdrByOrderNo(mOrderErrorBean.getOrderNo());
        mPresenter.selectOrderErrorById(mOrderErrorBean.getOrderErrorId());

    }

    @Override
    protected void initEvent() {
        mCancelBtn.setOnClickListener(v -> {
            // Repeated taps in quick succession are dropped, so one tap sends one cancel request.
            // The other buttons use the same guard.
            if (ViewUtil.isFastClick()) {
                return;
            }
            mPresenter.cancelOrderError(mOrderErrorBean.getOrderErrorId());
        });
        mOverBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            mPresenter.resolveOrderError(mOrderErrorBean.getOrderErrorId());
        });
        mReplyBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The reply screen hands back replyContent and imageUrl extras, which onActivityResult
            // forwards to the presenter.
            startActivityForResult(new Intent(this, OrderErrorReplyActivity.class), replyCode);
        });
        mClaimBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The claim screen receives the order number under OrderStatus's full class name and
            // the bean under OrderErrorBean's full class name. These keys use getName, not
            // getSimpleName as the intent extra above does.
            ARouter.getInstance().build("/claim/ClaimApplyActivity")
                    .withString(OrderStatus.class.getName(),mOrderErrorBean.getOrderNo())
                    .withSerializable(OrderErrorBean.class.getName(),mOrderErrorBean)
                    .navigation(this);
            // The details screen closes once the claim screen is opened.
            finish();
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Only the expand icon toggles a row. The row's select flag is inverted, then the
            // whole list is redrawn so the row shows its new state.
            if (view.getId() == R.id.item_orderErrorDuty_expand_iv) {
                if (mAdapter.getItem(position).isSelect()) {
                    mAdapter.getItem(position).setSelect(false);
                } else {
                    mAdapter.getItem(position).setSelect(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void showOrderInfo(OrderInfo orderInfo) {
        mBillDeptTv.setText(orderInfo.getBillDeptName());
        mItemDescTv.setText(orderInfo.getItemDesc());
        mDiscDeptTv.setText(orderInfo.getDiscDeptName());
        // The quantity number is placed directly before the text derived from the package value,
        // with no separator added here.
        mItemPkgQtyTv.setText(orderInfo.getItemQty() + CommonUtil.judgmentTxtValue(orderInfo.getItemPkgValue()));
        mOrderDateTv.setText(DateUtil.formatUnixToString(orderInfo.getOrderDate()));
        // Each amount is turned into a String first because judgmentCostValue takes a String.
        mAmountTotalTv.setText(CommonUtil.judgmentCostValue(String.valueOf(orderInfo.getTotalAmount())));
        mAmountBzfTv.setText(CommonUtil.judgmentCostValue(String.valueOf(orderInfo.getAmountBzf())));
        mAmountCodTv.setText(CommonUtil.judgmentCostValue(String.valueOf(orderInfo.getAmountCod())));
        mAmountFreightTv.setText(CommonUtil.judgmentCostValue(String.valueOf(orderInfo.getAmountFreight())));
        mVipCardTv.setText(CommonUtil.judgmentTxtValue(orderInfo.getContractNo()));
    }

    @Override
    public void showOrderErrorInfo(OrderErrorBean orderErrorBean) {
        mErrorStatusTv.setText(orderErrorBean.getErrrorStatusValue());
        mErrorOrderBarNoTv.setText(orderErrorBean.getOrderBarNo());
        mErrorQtyTv.setText(String.valueOf(orderErrorBean.getErrorQty()));
        mErrorTypeTv.setText(orderErrorBean.getErrorTypeValue());
        mErrorRemarkTv.setText(orderErrorBean.getErrorRemark());
        mErrorCreateDeptNameTv.setText(orderErrorBean.getCreateDeptName());
        mErrorCreateUserTv.setText(orderErrorBean.getCreateUser());
        // Only the exact string "1" shows yes. Null or any other value shows no.
        mNeedReplyTv.setText("1".equals(orderErrorBean.getNeedReply())?"是":"否");
        mErrorReplyDeptNameTv.setText(orderErrorBean.getReplyDeptName());
        mErrorCreateTimeTv.setText(DateUtil.formatUnixToString(orderErrorBean.getCreateTime()));
        // Photos are built only when the URL string is non-empty; otherwise the photo list gets no
        // adapter. The string is split on commas and each part is prefixed with Config.baseIp. For
        // example, "a.jpg,b.jpg" gives two images in a four-column grid.
        if(!StringUtils.isEmpty(orderErrorBean.getErrorImgUrl())) {
            mErrorPhotoRv.setLayoutManager(new GridLayoutManager(this,4));
            ImageAdapter mImageAdapter = new ImageAdapter(this);
            String[] urls = orderErrorBean.getErrorImgUrl().split(",");
            List<ImageModel> imageList = new ArrayList<>();
            for(String url:urls){
                imageList.add(new ImageModel(1003, Config.baseIp + url));
            }
            mErrorPhotoRv.setAdapter(mImageAdapter);
            mImageAdapter.setNewData(imageList);
        }
        // The duty list is replaced only by a non-empty list. A null or empty list leaves the
        // adapter's current rows in place.
        if (orderErrorBean.getDutyDetailList() != null && orderErrorBean.getDutyDetailList().size() > 0) {
            mAdapter.setData(orderErrorBean.getDutyDetailList());
        }
    }

    @Override
    public void showErrorReplyInfo(List<ErrorReplyBean> errorReplyBeanList) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the reply request is used. Its text and image URL are sent
        // with this exception's id to addOrderErrorRecord.
        if (resultCode == RESULT_OK && requestCode == replyCode) {
            String replyContent = data.getStringExtra("replyContent");
            String imageUrl = data.getStringExtra("imageUrl");
            mPresenter.addOrderErrorRecord(mOrderErrorBean.getOrderErrorId(),imageUrl,replyContent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
