/*
 * Shows one order's full details and lets the user reject it, accept it or open warehousing entry
 * for it. initPresenter creates the presenter and reads the order number from the launching
 * intent. initView binds the views and sets up the fee grid; when that number is non-empty it asks
 * the presenter for the details, which come back through showDetailsData. The three buttons act on
 * the same stored number, and a successful reject or accept closes the screen. The class
 * implements the same view contract as the list screen, so the list-only callbacks do nothing
 * here.
 */
package com.prironor.tms.main.modulejumeng.goods.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.view.MaxHeightRecyclerView;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.bean.BeeAmountItem;
import com.prironor.tms.main.modulejumeng.bean.DeliveryTypeUtils;
import com.prironor.tms.main.modulejumeng.bean.NeedGoUpstairsUtils;
import com.prironor.tms.main.modulejumeng.bean.PickupTypeUtils;
import com.prironor.tms.main.modulejumeng.bean.ReceiptTypeUtils;
import com.prironor.tms.main.modulejumeng.bean.SourceUtils;
import com.prironor.tms.main.modulejumeng.bean.UnloadingServiceUtils;
import com.prironor.tms.main.modulejumeng.bean.WarehouseTypeUtils;
import com.prironor.tms.main.modulejumeng.bean.goods.BeeGoodsDetailsBean;
import com.prironor.tms.main.modulejumeng.bean.goods.FeeBean;
import com.prironor.tms.main.modulejumeng.goods.bean.BeeGoodsBean;
import com.prironor.tms.main.modulejumeng.goods.bean.param.BeeGoodsQueryParam;
import com.prironor.tms.main.modulejumeng.goods.contract.BeeGoodsListContract;
import com.prironor.tms.main.modulejumeng.goods.presenter.BeeGoodsListPresenter;
import com.prironor.tms.main.modulejumeng.order.adapter.BeeOrderAmountItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 蜂羽来货管理详情页面
 *
 */
public class BeeGoodsDetailsActivity extends BaseActivity<BeeGoodsListPresenter>
        implements BeeGoodsListContract.View, View.OnClickListener {
    /**
     * Order number taken from the intent extra "orderNumber". It stays null when the extra is
     * absent, and initView then skips the details request. Every action button sends this value.
     */
    private String mOrderNumber;
    private TextView mOrderNoTv;
    private TextView mOrderStatusTv;
    private TextView mBeeOrderTv;
    private TextView mOrderTypeTv;
    private TextView mShipperTv;
    private TextView mShipperAreaTv;
    private TextView mShipperAddressTv;
    private TextView mConsigneeTv;
    private TextView mConsigneeAreaTv;
    private TextView mConsigneeAddressTv;
    private TextView mItemNameTv;
    private TextView mQtyPkgTv;
    private TextView mTotalKgsTv;
    private TextView mAmountBxfTv;
    private TextView mTotalCbmTv;
    private TextView mQhTypeTv;
    private TextView mShTypeTv;
    private TextView mShServiceTv;
    private TextView mHdTv;
    private TextView mHdCountTv;
    private TextView mInStockTypeTv;
    private TextView mNoticeFhTv;
    private TextView mFollowTicketTv;
    private TextView mOpenBillTv;
    private TextView mUnLoadServiceTv;
    private TextView mAmountTv;
    private TextView mServiceAmountTv;
    private TextView mGxfRearTv;
    private TextView mGxfBeforeTv;
    private TextView mGxServiceChargeTv;
    private TextView mYjTotalAmountRearTv;
    private TextView mYjTotalAmountBeforeTv;
    private TextView mPayWayTv;
    private TextView mCustomerNameTv;
    private TextView mGoodOwnerNameTv;
    private TextView mOrderSourceTv;
    private TextView mOrderTimeTv;
    private TextView mOrderRemarkTv;
    private Button mRefuseBtn;
    private Button mReceiveBtn;
    private Button mWarehousingBtn;

    /**
     * Fee-item adapter, filled by showDetailsData with the flattened fee entries of the order.
     */
    private BeeOrderAmountItemAdapter mAmountInfoAdapter;

    /**
     * The number is read here so that mOrderNumber is already set when initView decides whether to
     * request details. A null intent leaves it null.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new BeeGoodsListPresenter(this);
        Intent intent = getIntent();
        if (intent != null) {
            mOrderNumber = intent.getStringExtra("orderNumber");
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bee_goods_details;
    }

    /**
     * Every text view and button is bound by id before any data arrives, so showDetailsData can
     * fill them. The details request is sent last, after the fee adapter is attached.
     */
    @Override
    protected void initView() {
        setToolbarTitle("运单详情");
        mOrderNoTv = findViewById(R.id.bee_order_details_order_no_tv);
        mOrderStatusTv = findViewById(R.id.bee_order_details_order_status_tv);
        mBeeOrderTv = findViewById(R.id.bee_order_details_bee_order_tv);
        mOrderTypeTv = findViewById(R.id.bee_order_details_type_tv);
        mShipperTv = findViewById(R.id.bee_order_details_shipper_tv);
        mShipperAreaTv = findViewById(R.id.bee_order_details_shipper_area_tv);
        mShipperAddressTv = findViewById(R.id.bee_order_details_shipper_address_tv);
        mConsigneeTv = findViewById(R.id.bee_order_details_consignee_tv);
        mConsigneeAreaTv = findViewById(R.id.bee_order_details_consignee_area_tv);
        mConsigneeAddressTv = findViewById(R.id.bee_order_details_consignee_address_tv);
        mItemNameTv = findViewById(R.id.bee_order_details_itemName_tv);
        mQtyPkgTv = findViewById(R.id.bee_order_details_qty_pkg_tv);
        mTotalKgsTv = findViewById(R.id.bee_order_details_total_kgs_tv);
        mAmountBxfTv = findViewById(R.id.bee_order_details_amount_bxf_tv);
        mTotalCbmTv = findViewById(R.id.bee_order_details_total_cbm_tv);
        mQhTypeTv = findViewById(R.id.bee_order_details_qh_type_tv);
        mShTypeTv = findViewById(R.id.bee_order_details_sh_type_tv);
        mShServiceTv = findViewById(R.id.bee_order_details_sh_service_tv);
        mHdTv = findViewById(R.id.order_order_details_hd_tv);
        mHdCountTv = findViewById(R.id.bee_order_details_hd_count_tv);
        mInStockTypeTv = findViewById(R.id.bee_order_details_in_stock_type_tv);
        mNoticeFhTv = findViewById(R.id.order_order_details_notice_fh_tv);
        mFollowTicketTv = findViewById(R.id.bee_order_details_follow_ticket_tv);
        mOpenBillTv = findViewById(R.id.order_order_details_open_bill_tv);
        mUnLoadServiceTv = findViewById(R.id.bee_order_details_un_load_service_tv);
        mAmountTv = findViewById(R.id.bee_order_details_amount_tv);
        mServiceAmountTv = findViewById(R.id.bee_order_details_service_amount_tv);
        mGxfBeforeTv = findViewById(R.id.bee_order_details_gxf_before_tv);
        mGxfRearTv = findViewById(R.id.bee_order_details_gxf_rear_tv);
        mGxServiceChargeTv = findViewById(R.id.bee_order_details_gx_service_charge_tv);
        mYjTotalAmountBeforeTv = findViewById(R.id.bee_order_details_yj_total_amount_before_tv);
        mYjTotalAmountRearTv = findViewById(R.id.bee_order_details_yj_total_amount_rear_tv);
        mPayWayTv = findViewById(R.id.bee_order_details_pay_way_tv);
        mCustomerNameTv = findViewById(R.id.bee_order_details_customer_name_tv);
        mGoodOwnerNameTv = findViewById(R.id.bee_order_details_good_owner_name_tv);
        mOrderSourceTv = findViewById(R.id.bee_order_details_order_source_tv);
        mOrderTimeTv = findViewById(R.id.bee_order_details_order_time_tv);
        mOrderRemarkTv = findViewById(R.id.bee_order_details_order_remark_tv);

        mRefuseBtn = findViewById(R.id.bee_order_details_refuse_btn);
        mReceiveBtn = findViewById(R.id.bee_order_details_receive_btn);
        mWarehousingBtn = findViewById(R.id.bee_order_details_warehousing_btn);

        // Container for the fee list; its rows are the BeeAmountItem entries built in
        // showDetailsData.
        MaxHeightRecyclerView recyclerView = findViewById(R.id.bee_order_amount_info_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        mAmountInfoAdapter = new BeeOrderAmountItemAdapter(recyclerView);
        recyclerView.setAdapter(mAmountInfoAdapter);
        // The two-column grid replaces the linear manager set above, so fee items show two per
        // row. For example, five items take three rows, and the last row holds one item.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // Without an order number nothing is requested, and the views keep their layout defaults.
        if (!TextUtils.isEmpty(mOrderNumber)) {
            mPresenter.preOrderJumDetails(mOrderNumber);
        }
    }

    /**
     * All three buttons share onClick, which tells them apart by view id.
     */
    @Override
    protected void initEvent() {
        mRefuseBtn.setOnClickListener(this);
        mReceiveBtn.setOnClickListener(this);
        mWarehousingBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Reject and accept go through the presenter. rejectOrderSuc and receiveOrderSuc, the
        // contract's success callbacks, then close this screen.
        if (v.getId() == R.id.bee_order_details_refuse_btn) {
            mPresenter.rejectOrder(mOrderNumber);
        } else if (v.getId() == R.id.bee_order_details_receive_btn) {
            mPresenter.receiveOrder(mOrderNumber);
        } else if (v.getId() == R.id.bee_order_details_warehousing_btn) {
            // Warehousing leaves this screen open and routes to the order-input web view with the
            // same order number. This activity is passed as the starting context.
            ARouter.getInstance().build("/order/OrderInputWebViewActivity")
                    .withString("orderNumber", mOrderNumber)
                    .navigation(this);
        }
    }

    @Override
    public BeeGoodsQueryParam getBeeGoodsQueryParam() {
        return null;
    }

    @Override
    public void showBeeGoodsData(List<BeeGoodsBean> beeGoodsBeanList, int total) {

    }

    /**
     * Fills the views from one details bean, and a null bean changes nothing. The sender,
     * receiver, goods, receipt and service blocks are each filled only when present; otherwise
     * their views keep whatever they showed before.
     */
    @Override
    public void showDetailsData(BeeGoodsDetailsBean beeGoodsDetailsBean) {
        if (beeGoodsDetailsBean != null) {
            // Shows the outer booking number behind a fixed waybill label. The order type below is
            // always the same fixed less-than-truckload label, whatever the bean holds.
            mOrderNoTv.setText("运单" + CommonUtil.judgmentTxtValue(beeGoodsDetailsBean.getOutBookingNo()));
            mOrderStatusTv.setText(CommonUtil.judgmentTxtValue(beeGoodsDetailsBean.getPreOrderStatusValue()));
            mBeeOrderTv.setText(CommonUtil.judgmentTxtValue(beeGoodsDetailsBean.getOrderNumber()));
            mOrderTypeTv.setText("零担");
            if (beeGoodsDetailsBean.getSender() != null) {
                mShipperTv.setText(beeGoodsDetailsBean.getSender().getFromContact() + " "
                        + beeGoodsDetailsBean.getSender().getFromContactPhone());
                // The area text is province, city and district joined with no separator, followed
                // by the street name. Only the street passes through judgmentTxtValue.
                String fromArea = beeGoodsDetailsBean.getSender().getFromProvinceName()
                        + beeGoodsDetailsBean.getSender().getFromCityName()
                        + beeGoodsDetailsBean.getSender().getFromDistrictName()
                        + CommonUtil.judgmentTxtValue(beeGoodsDetailsBean.getSender().getFromStreetName());
                mShipperAreaTv.setText(fromArea);
                mShipperAddressTv.setText(beeGoodsDetailsBean.getSender().getFromAddress());
            }
            if (beeGoodsDetailsBean.getReceiver() != null) {
                String toAddress = beeGoodsDetailsBean.getReceiver().getToContact() + " "
                        + beeGoodsDetailsBean.getReceiver().getToContactPhone();
                mConsigneeTv.setText(toAddress);
                // The same local string is reused: first it holds contact plus phone for the
                // consignee line, then the joined area for the area line.
                toAddress = beeGoodsDetailsBean.getReceiver().getToProvinceName()
                        + beeGoodsDetailsBean.getReceiver().getToCityName()
                        + beeGoodsDetailsBean.getReceiver().getToDistrictName()
                        + CommonUtil.judgmentTxtValue(beeGoodsDetailsBean.getReceiver().getToStreetName());
                mConsigneeAreaTv.setText(toAddress);
                mConsigneeAddressTv.setText(beeGoodsDetailsBean.getReceiver().getToAddress());
            }
            // Only the first goods entry is shown. A list of three items still shows just item 0's
            // name, its count with package type, its weight and its volume.
            if (beeGoodsDetailsBean.getGoods() != null && !beeGoodsDetailsBean.getGoods().isEmpty()) {
                mItemNameTv.setText(beeGoodsDetailsBean.getGoods().get(0).getName());
                mQtyPkgTv.setText(beeGoodsDetailsBean.getGoods().get(0).getCount()
                        + " " + beeGoodsDetailsBean.getGoods().get(0).getPackageType());
                mTotalKgsTv.setText(beeGoodsDetailsBean.getGoods().get(0).getWeight());
                mTotalCbmTv.setText(beeGoodsDetailsBean.getGoods().get(0).getVolume());
            }
            mAmountBxfTv.setText(CommonUtil.formatNum(beeGoodsDetailsBean.getClaimWorth()));
            // Concatenating with an empty string turns each type code into its string form, which
            // is what the lookup helpers take.
            mQhTypeTv.setText(PickupTypeUtils.getPickupTypeValue(beeGoodsDetailsBean.getPickupType() + ""));
            mShTypeTv.setText(DeliveryTypeUtils.getDeliveryTypeValue(beeGoodsDetailsBean.getDeliveryType() + ""));
            mHdTv.setText(ReceiptTypeUtils.getReceiptTypeValue(beeGoodsDetailsBean.getReceiptType() + ""));
            if (beeGoodsDetailsBean.getReceipt() != null) {
                // The receipt total is shown with the copies unit appended.
                mHdCountTv.setText(beeGoodsDetailsBean.getReceipt().getReceiptTotal() + "份");
            }
            if (beeGoodsDetailsBean.getService() != null) {
                mInStockTypeTv.setText(WarehouseTypeUtils.getTypeValue(beeGoodsDetailsBean.getService().getWarehouseType() + ""));
                // Only a value of exactly 1 shows yes; 0, 2 or any other value shows no. The
                // notify and billing flags below follow the same rule.
                mFollowTicketTv.setText(beeGoodsDetailsBean.getService().getAccompanyingDocument() == 1 ? "是" : "否");
                // The unloading service value is passed as returned, without the string conversion
                // used for the other codes.
                mUnLoadServiceTv.setText(UnloadingServiceUtils.getTypeValue(beeGoodsDetailsBean.getService().getUnloadingService()));
                mShServiceTv.setText(NeedGoUpstairsUtils.getTypeValue(beeGoodsDetailsBean.getService().getNeedGoUpstairs() + ""));
            }
            mNoticeFhTv.setText(beeGoodsDetailsBean.getNeedNotify() == 1 ? "是" : "否");
            mOpenBillTv.setText(beeGoodsDetailsBean.getSupplierBilling() == 1 ? "是" : "否");

            // Fee groups are flattened in order into one list: groups holding [A, B] and [C] give
            // the adapter A, B, C. A group with a null or empty fee list adds nothing. A null or
            // empty group list leaves the adapter's current data untouched.
            if (beeGoodsDetailsBean.getFeeItem() != null && beeGoodsDetailsBean.getFeeItem().size() != 0) {
                List<BeeAmountItem> fee = new ArrayList<>();
                for (int i = 0; i < beeGoodsDetailsBean.getFeeItem().size(); i++) {
                    List<FeeBean> feeBeanList = beeGoodsDetailsBean.getFeeItem().get(i).getFee();
                    if (feeBeanList != null && feeBeanList.size() != 0) {
                        for (FeeBean feeBean : feeBeanList) {
                            fee.add(new BeeAmountItem(feeBean.getFeeItemDesc(), feeBean.getValue()));
                        }
                    }
                }
                mAmountInfoAdapter.setData(fee);
            }


            // Each amount below goes through formatNum before display. These are the item fee
            // total, the item service fee total, the main-line fee and its original value, the
            // main-line service fee, and the total amount and its original value.
            mAmountTv.setText(CommonUtil.formatNum(beeGoodsDetailsBean.getItemFeeTotal()));

            mServiceAmountTv.setText(CommonUtil.formatNum(beeGoodsDetailsBean.getItemServiceFeeTotal()));
            mGxfRearTv.setText(CommonUtil.formatNum(beeGoodsDetailsBean.getMainLineFee()));
            mGxfBeforeTv.setText(CommonUtil.formatNum(beeGoodsDetailsBean.getOriginalMainLinefee()));
            mGxServiceChargeTv.setText(CommonUtil.formatNum(beeGoodsDetailsBean.getMainLineServicefee()));
            mYjTotalAmountRearTv.setText(CommonUtil.formatNum(beeGoodsDetailsBean.getTotalAmount()));
            mYjTotalAmountBeforeTv.setText(CommonUtil.formatNum(beeGoodsDetailsBean.getOriginTotalAmount()));
            mPayWayTv.setText("");
            mCustomerNameTv.setText("");
            mGoodOwnerNameTv.setText("");
            // The source code is mapped through SourceUtils without string conversion. Creation
            // time and remark are shown after it.
            mOrderSourceTv.setText(SourceUtils.getSourceValue(beeGoodsDetailsBean.getSource()));
            mOrderTimeTv.setText(CommonUtil.judgmentTxtValue(beeGoodsDetailsBean.getCreateTime()));
            mOrderRemarkTv.setText(CommonUtil.judgmentTxtValue(beeGoodsDetailsBean.getRemark()));
        }

    }

    /**
     * Closes the screen after a successful reject. When it was opened from BeeGoodsListActivity,
     * that screen's onResume then reloads page 1.
     */
    @Override
    public void rejectOrderSuc() {
        finish();
    }

    /**
     * Accept ends the same way: closing returns to the caller, which reloads on resume.
     */
    @Override
    public void receiveOrderSuc() {
        finish();
    }

    @Override
    public void endRefreshing() {

    }
}
