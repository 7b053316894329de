/*
 * Shows the details of one waybill whose number arrives in the intent under "orderNumber".
 * initView requests the detail only when that number is non-empty. setBeeOrderDetailsInfo then
 * stores the bean, asks the presenter to recalculate fees and fills the text views.
 * getCalculateParam builds the recalculation request from the stored bean, and showAmountInfo
 * writes the recalculated fee list and totals, so the fee section can change after the first fill.
 * mDetailsBean is the state that the display and recalculation steps share.
 */
package com.prironor.tms.main.modulejumeng.order.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.view.MaxHeightRecyclerView;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.bean.BeeAmountInfo;
import com.prironor.tms.main.modulejumeng.bean.ReceiptTypeUtils;
import com.prironor.tms.main.modulejumeng.bean.SourceUtils;
import com.prironor.tms.main.modulejumeng.bean.order.BeeOrderDetailsBean;
import com.prironor.tms.main.modulejumeng.order.adapter.BeeOrderAmountItemAdapter;
import com.prironor.tms.main.modulejumeng.order.bean.param.ModifyCalculateParam;
import com.prironor.tms.main.modulejumeng.order.contract.BeeOrderDetailsContract;
import com.prironor.tms.main.modulejumeng.order.presenter.BeeOrderDetailsPresenter;

/**
 * 运单信息
 */
public class BeeOrderDetailsActivity extends BaseActivity<BeeOrderDetailsPresenter> implements BeeOrderDetailsContract.View {
    /**
     * 运单编号
     */
    private String mOrderNumber;
    /**
     * Last detail received; getCalculateParam reads it, and while it is null that method returns a
     * parameter object with no fields set.
     */
    private BeeOrderDetailsBean mDetailsBean;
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
    private TextView mGxfBeforeTv;
    private TextView mGxfRearTv;
    private TextView mGxServiceChargeTv;
    private TextView mYjTotalAmountBeforeTv;
    private TextView mYjTotalAmountRearTv;
    /**
     * Fee rows are first filled from the detail's own fee list, then replaced by the recalculated
     * list in showAmountInfo.
     */
    private BeeOrderAmountItemAdapter mAmountInfoAdapter;
    private TextView mPayWayTv;
    private TextView mCustomerNameTv;
    private TextView mGoodOwnerNameTv;
    private TextView mOrderSourceTv;
    private TextView mOrderTimeTv;
    private TextView mOrderRemarkTv;

    @Override
    protected void initPresenter() {
        mPresenter = new BeeOrderDetailsPresenter(this);
        // The order number is kept for initView, which sends a query only when it is non-empty.
        if (getIntent()!=null){
            mOrderNumber = getIntent().getStringExtra("orderNumber");
        }

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bee_order_details;
    }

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
        MaxHeightRecyclerView amountInfoRv = findViewById(R.id.bee_order_amount_info_rv);
        amountInfoRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAmountInfoAdapter = new BeeOrderAmountItemAdapter(amountInfoRv);
        amountInfoRv.setAdapter(mAmountInfoAdapter);
        // This grid manager replaces the linear one set above, so the fee items are laid out in
        // two columns.
        amountInfoRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // With no order number no request is made, and every field keeps its layout text.
        if (!TextUtils.isEmpty(mOrderNumber)) {
            mPresenter.queryOrderDetail(mOrderNumber);
        }
    }

    @Override
    public void setBeeOrderDetailsInfo(BeeOrderDetailsBean detailsBean) {
        // A null detail leaves the screen unchanged and does not start a recalculation.
        if (detailsBean == null) return;
        // Stored before the recalculation call because getCalculateParam builds its fields from
        // mDetailsBean.
        mDetailsBean = detailsBean;
        //重新计算金额
        mPresenter.modifyCalculate();
        mOrderNoTv.setText("运单" + CommonUtil.judgmentTxtValue(detailsBean.getOutWaybill()));
        mOrderStatusTv.setText(CommonUtil.judgmentTxtValue(detailsBean.getOrderStatusStr()));
        mBeeOrderTv.setText(CommonUtil.judgmentTxtValue(detailsBean.getOrderNumber()));
        mOrderTypeTv.setText(CommonUtil.judgmentTxtValue(detailsBean.getOrderTypeStr()));
        if (detailsBean.getFromAddress() != null) {
            // Contact and phone are joined with no separator, so a contact "A" with phone "123"
            // shows "A123".
            mShipperTv.setText(detailsBean.getFromAddress().getContact() + detailsBean.getFromAddress().getContactPhone());
            // Province, city and district are joined directly; only the street goes through
            // judgmentTxtValue.
            mShipperAreaTv.setText(detailsBean.getFromAddress().getProvince() + detailsBean.getFromAddress().getCity() + detailsBean.getFromAddress().getDistrict()
                    + CommonUtil.judgmentTxtValue(detailsBean.getFromAddress().getStreet()));
            mShipperAddressTv.setText(detailsBean.getFromAddress().getAddress());
        }
        if (detailsBean.getToAddress() != null) {
            mConsigneeTv.setText(detailsBean.getToAddress().getContact() + detailsBean.getToAddress().getContactPhone());
            mConsigneeAreaTv.setText(detailsBean.getToAddress().getProvince() + detailsBean.getToAddress().getCity() + detailsBean.getToAddress().getDistrict()
                    + CommonUtil.judgmentTxtValue(detailsBean.getToAddress().getStreet()));
            mConsigneeAddressTv.setText(detailsBean.getToAddress().getAddress());
        }
        // Only the first cargo entry is shown, although getCalculateParam sends the whole list.
        if (detailsBean.getCargoInfoList() != null && !detailsBean.getCargoInfoList().isEmpty()) {
            mItemNameTv.setText(detailsBean.getCargoInfoList().get(0).getCargoName());
            // Count and package type are separated by one space, so a count of 3 with package type
            // 箱 gives "3 箱".
            mQtyPkgTv.setText(detailsBean.getCargoInfoList().get(0).getCargoCount() + " " + detailsBean.getCargoInfoList().get(0).getPackageType());
            // Appending "" turns the numeric weight, and the volume below, into text.
            mTotalKgsTv.setText(detailsBean.getCargoInfoList().get(0).getWeight() + "");
            mAmountBxfTv.setText("");
            mTotalCbmTv.setText(detailsBean.getCargoInfoList().get(0).getVolume() + "");
        }
        mQhTypeTv.setText(CommonUtil.judgmentTxtValue(detailsBean.getPickupTypeStr()));
        mShTypeTv.setText(CommonUtil.judgmentTxtValue(detailsBean.getDeliveryTypeStr()));
        if (detailsBean.getReceiptInfo() != null) {
            // The receipt type is turned into a string key for ReceiptTypeUtils, and the count
            // gets the 份 suffix, so 2 becomes "2份".
            mHdTv.setText(ReceiptTypeUtils.getReceiptTypeValue(String.valueOf(detailsBean.getReceiptInfo().getReceiptType())));
            mHdCountTv.setText(detailsBean.getReceiptInfo().getReceiptTotal() + "份");
        }
        if (detailsBean.getAddedService() != null) {
            mInStockTypeTv.setText(detailsBean.getAddedService().getWarehouseTypeStr());
            // Only the value 1 shows 是, and 0 or any other value shows 否; the notify flag below
            // follows the same rule.
            mFollowTicketTv.setText(detailsBean.getAddedService().getAccompanyingDocument() == 1 ? "是" : "否");
            mUnLoadServiceTv.setText(detailsBean.getAddedService().getUnloadingServiceStr());
            mShServiceTv.setText(detailsBean.getAddedService().getNeedGoUpstairsStr());
        }
        mNoticeFhTv.setText(detailsBean.getNeedNotify() == 1 ? "是" : "否");
        // INVISIBLE hides this text view but keeps its space in the layout.
        mOpenBillTv.setVisibility(View.INVISIBLE);
        // The detail's fee list is used only when it is non-empty; otherwise the adapter keeps the
        // rows it already has.
        if (detailsBean.getFeeItemList() != null && detailsBean.getFeeItemList().size() != 0) {
            mAmountInfoAdapter.setData(detailsBean.getFeeItemList());
        }
        mPayWayTv.setText(CommonUtil.judgmentTxtValue(detailsBean.getPaymentWayStr()));
        mCustomerNameTv.setText("");
        mGoodOwnerNameTv.setText("");
        // SourceUtils maps the numeric source to its display text.
        mOrderSourceTv.setText(SourceUtils.getSourceValue(detailsBean.getSource()));
        mOrderTimeTv.setText(CommonUtil.judgmentTxtValue(detailsBean.getCreateTime()));
        mOrderRemarkTv.setText(CommonUtil.judgmentTxtValue(detailsBean.getRemark()));
    }

    @Override
    public ModifyCalculateParam getCalculateParam() {
        // A new parameter object is built on each call, and its fields stay unset when no detail
        // has been stored.
        ModifyCalculateParam param = new ModifyCalculateParam();
        if (mDetailsBean != null) {
            // Addresses and the cargo list are sent as JSON strings made by GsonUtil rather than
            // as objects.
            param.setFromAddress(GsonUtil.GsonString(mDetailsBean.getFromAddress()));
            param.setToAddress(GsonUtil.GsonString(mDetailsBean.getToAddress()));
            param.setCargoInfoList(GsonUtil.GsonString(mDetailsBean.getCargoInfoList()));
            param.setOrderNumber(mDetailsBean.getOrderNumber());
            // Pickup and delivery types are converted with String.valueOf for the request.
            param.setPickupType(String.valueOf(mDetailsBean.getPickupType()));
            param.setSpecialLineCode(mDetailsBean.getSpecialLineCode());
            param.setDeliveryType(String.valueOf(mDetailsBean.getDeliveryType()));
        }
        return param;
    }

    @Override
    public void showAmountInfo(BeeAmountInfo infoRoot) {
        // The recalculated fee list replaces whatever setBeeOrderDetailsInfo put in the adapter.
        mAmountInfoAdapter.setData(infoRoot.getFeeItemList());
        mAmountTv.setText(CommonUtil.formatNum(infoRoot.getItemFeeTotal()));
        mServiceAmountTv.setText(CommonUtil.formatNum(infoRoot.getItemServiceFeeTotal()));
        // The "rear" views get the current fees and the "before" views get the original ones: main
        // line fee against original main line fee, and total amount against origin total amount,
        // each formatted by CommonUtil.formatNum.
        mGxfRearTv.setText(CommonUtil.formatNum(infoRoot.getMainLineFee()));
        mGxfBeforeTv.setText(CommonUtil.formatNum(infoRoot.getOriginalMainLineFee()));
        mGxServiceChargeTv.setText(CommonUtil.formatNum(infoRoot.getMainLineServiceFee()));
        mYjTotalAmountRearTv.setText(CommonUtil.formatNum(infoRoot.getTotalAmount()));
        mYjTotalAmountBeforeTv.setText(CommonUtil.formatNum(infoRoot.getOriginTotalAmount()));
    }

    @Override
    protected void initEvent() {

    }
}
