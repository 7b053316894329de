/*
 * Drives a freight order form that either creates a new order or files a change request against an
 * existing one, with the mode taken from the "whereComeIn" extra held in mWhere. initPresenter
 * reads the extras, and initView binds every widget and seeds the fixed option lists. In change
 * mode it then loads the existing record by number, prompting for a number if none was passed. The
 * presenter answers through the show and set callbacks, which fill the form and record
 * mOrderNumber, mBookingNo and mBeeOrderLineCode. On save, mWhere picks one of three presenter
 * submissions, each of which reads the form back through the get...Param methods and serializes
 * their nested parts to JSON strings with GsonUtil.
 */
package com.prironor.tms.main.modulejumeng.order.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kyleduo.switchbutton.SwitchButton;
import com.prironor.libdialog.DialogEtCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MaxHeightRecyclerView;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulebase.view.governorAreaJm.GovernorAreaJmSpinner;
import com.prironor.main.modulebase.view.governorAreaJm.adapter.GovernorAreaJm;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.bean.BeeAmountInfo;
import com.prironor.tms.main.modulejumeng.bean.BeeAmountItem;
import com.prironor.tms.main.modulejumeng.bean.BeeOrderItem;
import com.prironor.tms.main.modulejumeng.bean.CustomerItem;
import com.prironor.tms.main.modulejumeng.bean.JmAddressBean;
import com.prironor.tms.main.modulejumeng.bean.OrderBean;
import com.prironor.tms.main.modulejumeng.bean.ServiceBean;
import com.prironor.tms.main.modulejumeng.bean.SpecialLineBean;
import com.prironor.tms.main.modulejumeng.bean.goods.BeeGoodsDetailsBean;
import com.prironor.tms.main.modulejumeng.bean.goods.FeeBean;
import com.prironor.tms.main.modulejumeng.bean.goods.GoodsApplyParam;
import com.prironor.tms.main.modulejumeng.bean.goods.ReceiverBean;
import com.prironor.tms.main.modulejumeng.bean.goods.SenderBean;
import com.prironor.tms.main.modulejumeng.bean.order.BeeOrderDetailsBean;
import com.prironor.tms.main.modulejumeng.bean.order.FromAddressBean;
import com.prironor.tms.main.modulejumeng.bean.order.ToAddressBean;
import com.prironor.tms.main.modulejumeng.order.adapter.BeeOrderAmountItemAdapter;
import com.prironor.tms.main.modulejumeng.order.bean.param.BeanReceiptInfoParam;
import com.prironor.tms.main.modulejumeng.order.bean.param.BeeOrderCreateParam;
import com.prironor.tms.main.modulejumeng.order.bean.param.BeeValueAddedRequestParam;
import com.prironor.tms.main.modulejumeng.order.bean.param.OrderCalculateParam;
import com.prironor.tms.main.modulejumeng.order.bean.param.SpecialLineParam;
import com.prironor.tms.main.modulejumeng.order.contract.BeeFeatherOrderContract;
import com.prironor.tms.main.modulejumeng.order.presenter.BeeFeatherOrderPresenter;
import com.prironor.tms.main.modulejumeng.order.view.GoodItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 蜂羽下单界面
 */
@Route(path = ArouterUtil.BEE_ORDER)
public class BeeFeatherOrderActivity extends BaseActivity<BeeFeatherOrderPresenter> implements BeeFeatherOrderContract.View, GoodItemView.GoodItemOperateListener {

    //传入的订单号
    private String mCreateOrderNo;
    //改单目标单号
    private String mOrderNumber;
    //改单来源（goods 或 order）
    private String mWhere;
    //专线编号
    private String mBeeOrderLineCode;
    /**
     * Booking number taken from loaded goods-side details; getGoodsApplyParam sends it only when
     * both a target order number and a mode are set.
     */
    private String mBookingNo;

    private EditText mOrderNoEt;                //蜂鸟单号
    private EditText mPreOrderNoEt;             //原订单号
    private DictionarySpinner mModifyTypeDs;    //改单类型
    private DictionarySpinner mPreOrderTypeDs;  //订单类型
    private DictionarySpinner mPreOrderSubTypeDs;   //订单运输类型
    private DictionarySpinner mCustomerItemTypeDs;  //客户物品
    private DictionarySpinner mPayTypeDs;       //付款方式

    private EditText mCustomerNameEt;           //客户名称
    private EditText mGoodOwnerEt;              //货主名称
    //发货方
    private EditText mShipperEt;                //名称
    private EditText mShipperMobileEt;          //电话
    private GovernorAreaJmSpinner mShipperGas;  //地址选择框
    private EditText mShipperAddressEt;         //详细地址
    //收货方
    private EditText mConsigneeEt;              //名称
    private EditText mConsigneeMobileEt;        //电话
    private GovernorAreaJmSpinner mConsigneeGas;  //地址选择框
    private EditText mConsigneeAddressEt;         //详细地址

    /**
     * Rows two and three are made visible by onOperate or by loaded details carrying more items;
     * getBeeOrderList reads a row only while it is visible.
     */
    private GoodItemView mGoodOneView;        //货物一
    private GoodItemView mGoodTwoView;        //货物二
    private GoodItemView mGoodThreeView;      //货物三

    private EditText mClaimWorthEt;             //声明价值
    private EditText mOrderProxyFeeEt;          //货款情况

    private DictionarySpinner mQhTypeDs;        //取货方式
    private DictionarySpinner mSpecialLineDs;   //专线
    private DictionarySpinner mShTypeDs;        //送货方式
    private DictionarySpinner mShslStatusTypeDs;    //送货上楼
    private DictionarySpinner mHdTypeDs;        //回单类型
    private EditText mHdCountEt;                //回单数量
    private DictionarySpinner mInStockTypeDs;   //入仓处理
    private DictionarySpinner mUnLoadServiceDs; //卸货方式
    private SwitchButton mNoticeFhSb;           //通知放货
    private SwitchButton mSendMsgSb;            //MSG短信通知
    private SwitchButton mFollowTicketSb;       //随单票据

    /**
     * This invoice section is hidden when order-side details load and shown when goods-side
     * details load.
     */
    private ConstraintLayout mOpenBillCl;       //开票布局
    private SwitchButton mOpenBillSb;           //开票

    private EditText mRemarkEt;                 //备注

    /**
     * Its data is both the fee grid on screen and the fee list serialized into the create request,
     * so whatever was shown last is what gets submitted.
     */
    private BeeOrderAmountItemAdapter mAmountInfoAdapter;   //费用详情
    private TextView mItemFreeTotalTv;          //物品费合计
    private TextView mItemServiceFreeTotalTv;   //物品服务费合计
    private TextView mMainLineFreeTv;           //主运费
    private TextView mOriginalMainLineFreeTv;   //原主运费
    private TextView mMainLineServiceFreeTv;    //主运费服务费
    private TextView mTotalAmountTv;            //总费用
    private TextView mOriginalTotalAmountTv;    //原总费用
    private TextView mTotalPerPayAmountTv;      //合计预付款

    private CheckBox mLabelPrintCb;             //勾选标签打印
    private CheckBox mCustomerPrintCb;          //勾选客户打印

    private Button mSaveBt;                     //保存
    private Button mCalculateBt;                //计算价格

    @Override
    protected void initPresenter() {
        // A passed order number, if any, prefills the waybill field and triggers a header load in
        // initBeeOrderInfo.
        mCreateOrderNo = getIntent().getStringExtra("BeeCreateOrderNo");
        mPresenter = new BeeFeatherOrderPresenter(this);
        if(getIntent()!=null){
            // An empty orderNumber in a change mode makes initView ask the user for one instead of
            // loading directly.
            mOrderNumber = getIntent().getStringExtra("orderNumber");
            // Only "goods" and "order" trigger a load. Any other non-empty value still switches
            // the title to the change-request text but loads nothing, and the save button then
            // creates a new order.
            mWhere = getIntent().getStringExtra("whereComeIn");
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_humming_bird_order;
    }

    @Override
    protected void initView() {
        setToolbarTitle("蜂羽下单");
        // Any non-empty mode replaces the creation title with the change-request title.
        if(!TextUtils.isEmpty(mWhere)){
            setToolbarTitle("改单申请");
        }

        mOrderNoEt = findViewById(R.id.bee_order_order_no_et);
        mPreOrderNoEt = findViewById(R.id.bee_order_pre_order_no_et);
        mModifyTypeDs = findViewById(R.id.bee_order_modify_type_Ds);
        mPreOrderTypeDs = findViewById(R.id.bee_order_pre_order_type_Ds);
        mPreOrderSubTypeDs = findViewById(R.id.bee_order_pre_order_sub_type_Ds);
        mCustomerItemTypeDs = findViewById(R.id.bee_order_customer_item_type_Ds);
        // Requests the customer item list once its spinner is bound, because showCustomerItem
        // fills that spinner.
        mPresenter.queryCustomerItem();
        mPayTypeDs = findViewById(R.id.bee_order_pay_type_Ds);

        mCustomerNameEt = findViewById(R.id.bee_order_customer_name_et);
        mGoodOwnerEt = findViewById(R.id.bee_order_good_owner_name_et);
        mShipperEt = findViewById(R.id.bee_order_shipper_name_et);
        mShipperMobileEt = findViewById(R.id.bee_order_shipper_mobile_et);
        mShipperGas = findViewById(R.id.bee_order_shipper_governor_area_sp);
        mShipperAddressEt = findViewById(R.id.bee_order_shipper_details_address_et);
        mConsigneeEt = findViewById(R.id.bee_order_consignee_name_et);
        mConsigneeMobileEt = findViewById(R.id.bee_order_consignee_mobile_et);
        mConsigneeGas = findViewById(R.id.bee_order_consignee_governor_area_sp);
        mConsigneeAddressEt = findViewById(R.id.bee_order_consignee_details_address_et);

        mGoodOneView = findViewById(R.id.bee_order_good_item_one_view);
        mGoodTwoView = findViewById(R.id.bee_order_good_item_two_view);
        mGoodThreeView = findViewById(R.id.bee_order_good_item_three_view);

        mClaimWorthEt = findViewById(R.id.bee_order_claimWorth_et);
        mOrderProxyFeeEt = findViewById(R.id.bee_order_orderProxyFee_et);

        mQhTypeDs = findViewById(R.id.bee_order_qh_type_Ds);
        mSpecialLineDs = findViewById(R.id.bee_order_special_line_Ds);
        mShTypeDs = findViewById(R.id.bee_order_sh_type_Ds);
        mShslStatusTypeDs = findViewById(R.id.bee_order_shsl_status_type_Ds);
        mHdTypeDs = findViewById(R.id.bee_order_hd_type_Ds);
        mHdCountEt = findViewById(R.id.bee_order_hd_count_et);
        mInStockTypeDs = findViewById(R.id.bee_order_in_stock_type_Ds);
        mUnLoadServiceDs = findViewById(R.id.bee_order_un_load_service_Ds);
        mNoticeFhSb = findViewById(R.id.bee_order_notice_fh_sb);
        mSendMsgSb = findViewById(R.id.bee_order_send_msg_sb);
        mFollowTicketSb = findViewById(R.id.bee_order_follow_ticket_sb);

        mOpenBillCl = findViewById(R.id.bee_order_open_bill_cl);
        mOpenBillSb = findViewById(R.id.bee_order_open_bill_sb);

        mRemarkEt = findViewById(R.id.bee_order_remark_edit);

        MaxHeightRecyclerView beeOrderAmountInfoRv = findViewById(R.id.bee_order_amount_info_rv);
        beeOrderAmountInfoRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAmountInfoAdapter = new BeeOrderAmountItemAdapter(beeOrderAmountInfoRv);
        beeOrderAmountInfoRv.setAdapter(mAmountInfoAdapter);
        // This grid manager replaces the linear one set just above, so the fee items are laid out
        // two per row.
        beeOrderAmountInfoRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mItemFreeTotalTv = findViewById(R.id.item_bee_order_amount_free_total_tv);
        mItemServiceFreeTotalTv = findViewById(R.id.item_bee_order_amount_service_free_total_tv);
        mMainLineFreeTv = findViewById(R.id.item_bee_order_amount_main_line_fee_tv);
        mOriginalMainLineFreeTv = findViewById(R.id.item_bee_order_amount_original_main_line_fee_tv);
        mMainLineServiceFreeTv = findViewById(R.id.item_bee_order_amount_main_line_service_fee_tv);
        mTotalAmountTv = findViewById(R.id.item_bee_order_amount_total_tv);
        mOriginalTotalAmountTv = findViewById(R.id.item_bee_order_original_amount_total_tv);
        mTotalPerPayAmountTv = findViewById(R.id.bee_order_total_pre_pay_amount_tv);

        mLabelPrintCb = findViewById(R.id.bee_order_label_print_cb);
        mCustomerPrintCb = findViewById(R.id.bee_order_customer_print_cb);

        mSaveBt = findViewById(R.id.bee_order_save_bt);
        mCalculateBt = findViewById(R.id.bee_order_calculate_bt);

        // Option lists are seeded before listeners are attached and before any loaded record calls
        // setDictionaryCode against those spinners.
        initDictionary();
        initDictionaryEvent();

        // Runs before the mode dispatch, so a passed create number is shown first; if a change
        // record then loads, its setter overwrites the waybill field.
        initBeeOrderInfo();
        // In showEtOrderNumberDialog, 1 selects the goods-side load and 2 the order-side load;
        // each path loads directly when a number was already passed.
        if("goods".equals(mWhere)){
            if(TextUtils.isEmpty(mOrderNumber)){
                showEtOrderNumberDialog(1);
            }else{
                mPresenter.preOrderJumDetails(mOrderNumber);
            }
        }else if("order".equals(mWhere)){
            if(TextUtils.isEmpty(mOrderNumber)){
                showEtOrderNumberDialog(2);
            }else {
                mPresenter.queryOrderDetail(mOrderNumber);
            }
        }

    }

    /**
     * The entered number is routed by whereId: 1 loads goods-side details and any other value
     * loads order details. Both buttons dismiss the dialog first.
     */
    private void showEtOrderNumberDialog(int whereId){
        DialogUtil.createEtDialog(this, "请输入聚盟原订单号", true, "确定", "取消", new DialogEtCallback() {
            @Override
            public void confirmClick(Dialog dialog, String etContent) {
                dialog.dismiss();
                if(whereId == 1){
                    mPresenter.preOrderJumDetails(etContent);
                }else {
                    mPresenter.queryOrderDetail(etContent);
                }
            }

            @Override
            public void cancelClick(Dialog dialog) {
                dialog.dismiss();
                // Cancelling only closes the dialog and the keyboard. mWhere stays set, so the
                // form remains in change mode with no record loaded.
                hideKeyboard(mOrderNoEt);
            }
        });
    }

    /**
     * Runs only when a create number was passed: it shows that number in the waybill field and
     * asks the presenter for the order header.
     */
    private void initBeeOrderInfo(){
        if(!TextUtils.isEmpty(mCreateOrderNo)){
            mOrderNoEt.setText(mCreateOrderNo);
            mPresenter.selectOrderHdrByOrderNo(mCreateOrderNo);
        }
    }

    @Override
    protected void initEvent() {
        mGoodOneView.setGoodItemOperateListener(this);
        mGoodTwoView.setGoodItemOperateListener(this);
        mGoodThreeView.setGoodItemOperateListener(this);
        // Changing either end of the route resets the pickup type and empties the special-line
        // spinner, so no line chosen for the previous areas is kept.
        mShipperGas.setGovernorAreaJmSelectListener((position, governorAreaJm) -> {
            mQhTypeDs.setDictionaryCode("");
            mSpecialLineDs.cleanDate();
        });
        mConsigneeGas.setGovernorAreaJmSelectListener((position, governorAreaJm) -> {
            mQhTypeDs.setDictionaryCode("");
            mSpecialLineDs.cleanDate();
        });
        mQhTypeDs.setDictionarySpinnerDismissListener(selectBean -> {
            // Pickup code "2" is the only option seeded in initDictionary. Choosing it unlocks the
            // special-line spinner and fetches the lines; any other code locks the spinner.
            mSpecialLineDs.setCanEdit("2".equals(selectBean.getDictionaryCode()));
            if("2".equals(selectBean.getDictionaryCode())){
                mPresenter.querySelfSpecialLine();
            }
        });
        mCalculateBt.setOnClickListener(v -> {
            // When isFastClick returns true the tap is dropped, so rapid repeats do not send
            // duplicate price requests.
            if (ViewUtil.isFastClick()) {
                return;
            }
            mPresenter.orderCalculatePrice();
        });
        mSaveBt.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The save target follows the mode: a goods-side change, an order change, or a new
            // order for any other mode, including none.
            if("goods".equals(mWhere)){
                mPresenter.addPreOrderJumModify();
            }else if("order".equals(mWhere)){
                mPresenter.orderModify();
            }else{
                mPresenter.orderCreate();
            }
        });
    }

    @Override
    public void onOperate(int viewId, boolean isAdd) {
        if(viewId == R.id.bee_order_good_item_one_view){
            if(isAdd){
                mGoodTwoView.setVisibility(View.VISIBLE);
            }
        }else if(viewId == R.id.bee_order_good_item_two_view){
            if(isAdd){
                mGoodThreeView.setVisibility(View.VISIBLE);
            }else {
                mGoodTwoView.setVisibility(View.GONE);
            }
        }else if(viewId == R.id.bee_order_good_item_three_view){
            if(!isAdd){
                mGoodThreeView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showOrderInfo(OrderBean orderBean) {
        mShipperEt.setText(orderBean.getShipper());
        mShipperMobileEt.setText(orderBean.getShipperMobile());
        mShipperAddressEt.setText(orderBean.getShipperAddr());

        mConsigneeEt.setText(orderBean.getConsignee());
        mConsigneeMobileEt.setText(orderBean.getConsigneeMobile());
        mConsigneeAddressEt.setText(orderBean.getConsigneeAddr());

        // The header carries one item description with its package type, count, volume and weight,
        // mapped here into one BeeOrderItem for row one.
        BeeOrderItem beeOrderItem = new BeeOrderItem();
        beeOrderItem.setCargoName(orderBean.getItemDesc());
        beeOrderItem.setPackageType(orderBean.getItemPkgKeyin());
        beeOrderItem.setCargoCount(orderBean.getItemQty());
        beeOrderItem.setVolume(orderBean.getItemCbm());
        beeOrderItem.setWeight(orderBean.getItemKgs());
        mGoodOneView.setBeeOrderItem(beeOrderItem);
    }

    @Override
    public void showSpecialLine(List<SpecialLineBean> specialLineList) {
        if(specialLineList!=null && specialLineList.size()>0){
            List<DictionaryBean> dictionaryList = new ArrayList<>();
            for(SpecialLineBean specialLineBean: specialLineList){
                dictionaryList.add(new DictionaryBean(specialLineBean.getSpecialLineCode(), specialLineBean.getSpecialLineName()));
            }
            mSpecialLineDs.setDictionaryDate(dictionaryList);
        }
    }

    @Override
    public void showSpecialLineApply(List<SpecialLineBean> specialLineList) {
        if(specialLineList!=null && specialLineList.size()>0){
            List<DictionaryBean> dictionaryList = new ArrayList<>();
            for(SpecialLineBean specialLineBean: specialLineList){
                dictionaryList.add(new DictionaryBean(specialLineBean.getSpecialLineCode(), specialLineBean.getSpecialLineName()));
            }
            mSpecialLineDs.setDictionaryJMDate(dictionaryList);
            mSpecialLineDs.setCanEdit(true);
            // mBeeOrderLineCode is set by setBeeOrderDetailsInfo before it requests this list; the
            // goods-side loader does not set it.
            mSpecialLineDs.setDictionaryCode(mBeeOrderLineCode);
            if(!TextUtils.isEmpty(mWhere) && "goods".equals(mWhere)){
                mSpecialLineDs.setCanEdit(false);
            }
        }
    }

    @Override
    public void showCustomerItem(List<CustomerItem> customerItemList) {
        if(customerItemList!=null && customerItemList.size()>0){
            List<DictionaryBean> dictionaryList = new ArrayList<>();
            for(CustomerItem customerItem: customerItemList){
                dictionaryList.add(new DictionaryBean(customerItem.getItemCode(), customerItem.getItemName()));
            }
            mCustomerItemTypeDs.setDictionaryDate(dictionaryList, true);
        }
    }

    @Override
    public void showAmountInfo(BeeAmountInfo amountInfo) {
        mAmountInfoAdapter.setData(amountInfo.getFeeItemList());
        mItemFreeTotalTv.setText(CommonUtil.formatNum(amountInfo.getItemFeeTotal()));
        mItemServiceFreeTotalTv.setText(CommonUtil.formatNum(amountInfo.getItemServiceFeeTotal()));
        mMainLineFreeTv.setText(CommonUtil.formatNum(amountInfo.getMainLineFee()));
        mOriginalMainLineFreeTv.setText(CommonUtil.formatNum(amountInfo.getOriginalMainLineFee()));
        mMainLineServiceFreeTv.setText(CommonUtil.formatNum(amountInfo.getMainLineServiceFee()));
        mTotalAmountTv.setText(CommonUtil.formatNum(amountInfo.getTotalAmount()));
        mOriginalTotalAmountTv.setText(CommonUtil.formatNum(amountInfo.getOriginTotalAmount()));
    }

    @Override
    public void createSuccess() {
        ToastUtil.showToast("保存成功！");
        finish();
    }


    @Override
    public void setBeeOrderDetailsInfo(BeeOrderDetailsBean beeOrderDetailsBean) {
        if(beeOrderDetailsBean!=null){

            mBeeOrderLineCode = beeOrderDetailsBean.getSpecialLineCode();
            // The loaded number replaces any passed-in target and is what getBeeOrderCreateParam
            // later sends as the order number.
            mOrderNumber = beeOrderDetailsBean.getOrderNumber();

            mOrderNoEt.setText(CommonUtil.judgmentTxtValue(beeOrderDetailsBean.getOutWaybill()));
            mPreOrderNoEt.setText(CommonUtil.judgmentTxtValue(beeOrderDetailsBean.getOrderNumber()));

            // The change-type spinner appears only for change requests; its option and value are
            // fixed to "12" at the end of this method.
            mModifyTypeDs.setVisibility(View.VISIBLE);
            mPreOrderTypeDs.setDictionaryCode(String.valueOf(beeOrderDetailsBean.getOrderType()));
            mPreOrderSubTypeDs.setDictionaryCode(String.valueOf(beeOrderDetailsBean.getOrderSubType()));
            mCustomerItemTypeDs.setDictionaryCode(beeOrderDetailsBean.getItemCode());
            mPayTypeDs.setDictionaryCode(String.valueOf(beeOrderDetailsBean.getPaymentWay()));

            FromAddressBean fromAddressBean = beeOrderDetailsBean.getFromAddress();
            mShipperEt.setText(fromAddressBean.getContact());
            mShipperMobileEt.setText(fromAddressBean.getContactPhone());
            // Each area level becomes null when its code is empty, so the picker receives only the
            // levels the record actually has.
            mShipperGas.setGovernorAreaDate(TextUtils.isEmpty(fromAddressBean.getProvinceCode())?null:(new GovernorAreaJm(fromAddressBean.getProvinceCode(), fromAddressBean.getProvince())),
                    TextUtils.isEmpty(fromAddressBean.getCityCode())?null:(new GovernorAreaJm(fromAddressBean.getCityCode(), fromAddressBean.getCity())),
                    TextUtils.isEmpty(fromAddressBean.getDistrictCode())?null:(new GovernorAreaJm(fromAddressBean.getDistrictCode(), fromAddressBean.getDistrict())),
                    TextUtils.isEmpty(fromAddressBean.getStreetCode())?null:(new GovernorAreaJm(fromAddressBean.getStreetCode(), fromAddressBean.getStreet())));
            mShipperAddressEt.setText(CommonUtil.judgmentTxtValue(fromAddressBean.getAddress()));

            ToAddressBean toAddressBean = beeOrderDetailsBean.getToAddress();
            mConsigneeEt.setText(toAddressBean.getContact());
            mConsigneeMobileEt.setText(toAddressBean.getContactPhone());
            mConsigneeGas.setGovernorAreaDate(TextUtils.isEmpty(toAddressBean.getProvinceCode())?null:(new GovernorAreaJm(toAddressBean.getProvinceCode(), toAddressBean.getProvince())),
                    TextUtils.isEmpty(toAddressBean.getCityCode())?null:(new GovernorAreaJm(toAddressBean.getCityCode(),toAddressBean.getCity())),
                    TextUtils.isEmpty(toAddressBean.getDistrictCode())?null:( new GovernorAreaJm(toAddressBean.getDistrictCode(), toAddressBean.getDistrict())),
                    TextUtils.isEmpty(toAddressBean.getStreetCode())?null:(new GovernorAreaJm(toAddressBean.getStreetCode(),toAddressBean.getStreet())));
            mConsigneeAddressEt.setText(toAddressBean.getAddress());

            mQhTypeDs.setDictionaryCode(String.valueOf(beeOrderDetailsBean.getPickupType()));
            mClaimWorthEt.setText(CommonUtil.judgmentTxtValue(beeOrderDetailsBean.getClaimWorth()));
            mOrderProxyFeeEt.setText(CommonUtil.judgmentTxtValue(beeOrderDetailsBean.getOrderProxyFee()));

            // Only the first three items are shown, one per row; further items are ignored. Rows
            // two and three are made visible as needed but are never hidden here.
            if(beeOrderDetailsBean.getCargoInfoList()!=null ){
                List<BeeOrderItem> goodsList = beeOrderDetailsBean.getCargoInfoList();
                if(goodsList!=null && goodsList.size() != 0){
                    for (int i=0; i<goodsList.size(); i++){
                        //展示第一行
                        if(i == 0){
                            mGoodOneView.setBeeOrderItem(goodsList.get(i));
                        }
                        //展示第二行
                        if(i == 1){
                            mGoodTwoView.setVisibility(View.VISIBLE);
                            mGoodTwoView.setBeeOrderItem(goodsList.get(i));
                        }
                        //展示第三行
                        if(i == 2 ){
                            mGoodThreeView.setVisibility(View.VISIBLE);
                            mGoodThreeView.setBeeOrderItem(goodsList.get(i));
                        }
                    }
                }

            }

            // Fetches special lines so that showSpecialLineApply can reselect the stored line
            // code.
            mPresenter.querySelfSpecialLineApply();
            mShTypeDs.setDictionaryCode(String.valueOf(beeOrderDetailsBean.getDeliveryType()));
            // The receipt type and count both come from the nested receipt info.
            mHdTypeDs.setDictionaryCode(String.valueOf(beeOrderDetailsBean.getReceiptInfo().getReceiptType()));
            mHdCountEt.setText(String.valueOf(beeOrderDetailsBean.getReceiptInfo().getReceiptTotal()));

            ServiceBean serviceBean = beeOrderDetailsBean.getAddedService();
            // Without an added-services bean, the upstairs, warehouse, unloading, release-notice
            // and document fields keep their current values.
            if(serviceBean!=null){
                mShslStatusTypeDs.setDictionaryCode(String.valueOf(serviceBean.getNeedGoUpstairs()));
                mInStockTypeDs.setDictionaryCode(String.valueOf(serviceBean.getWarehouseType()));
                mUnLoadServiceDs.setDictionaryCode(serviceBean.getUnloadingService());
                // Flags equal to 1 switch on; any other value switches off.
                mNoticeFhSb.setChecked(serviceBean.getNoticeReleaseGoods() == 1);
                mFollowTicketSb.setChecked(serviceBean.getAccompanyingDocument() == 1);
            }
            mSendMsgSb.setChecked(beeOrderDetailsBean.getNeedNotify() == 1);
            mOpenBillSb.setChecked(beeOrderDetailsBean.getInvoiceDemand() == 1);
            // The invoice section is hidden in order mode, although its switch is still set from
            // the record.
            mOpenBillCl.setVisibility(View.GONE);
            mRemarkEt.setText(CommonUtil.judgmentTxtValue(beeOrderDetailsBean.getRemark()));

            // An empty or missing fee list keeps the previous grid contents.
            if(beeOrderDetailsBean.getFeeItemList()!=null && beeOrderDetailsBean.getFeeItemList().size() != 0){
                mAmountInfoAdapter.setData(beeOrderDetailsBean.getFeeItemList());
            }
            // The waybill number is locked once a record is loaded.
            mOrderNoEt.setEnabled(false);

            // Order-side changes carry change type "12". Unlike the goods path, the spinner is not
            // locked here.
            mModifyTypeDs.setDictionaryJMDate(new DictionaryBean("12","货主改单"));
            mModifyTypeDs.setDictionaryCode("12");
        }
    }

    @Override
    public void setBeeGoodsDetailsInfo(BeeGoodsDetailsBean beeGoodsDetailsBean) {
        if(beeGoodsDetailsBean!=null){

            // Both numbers are kept for getGoodsApplyParam.
            mOrderNumber = beeGoodsDetailsBean.getOrderNumber();
            mBookingNo = beeGoodsDetailsBean.getBookingNo();

            mOrderNoEt.setText(CommonUtil.judgmentTxtValue(beeGoodsDetailsBean.getOutBookingNo()));
            mPreOrderNoEt.setText(CommonUtil.judgmentTxtValue(beeGoodsDetailsBean.getOrderNumber()));

            SenderBean senderBean = beeGoodsDetailsBean.getSender();
            mShipperEt.setText(senderBean.getFromContact());
            mShipperMobileEt.setText(senderBean.getFromContactPhone());
            mShipperGas.setGovernorAreaDate(TextUtils.isEmpty(senderBean.getFromProvinceCode())?null:(new GovernorAreaJm(senderBean.getFromProvinceCode(), senderBean.getFromProvinceName())),
                    TextUtils.isEmpty(senderBean.getFromCityCode())?null:(new GovernorAreaJm(senderBean.getFromCityCode(), senderBean.getFromCityName())),
                    TextUtils.isEmpty(senderBean.getFromDistrictCode())?null:(new GovernorAreaJm(senderBean.getFromDistrictCode(), senderBean.getFromDistrictName())),
                    TextUtils.isEmpty(senderBean.getFromStreetCode())?null:(new GovernorAreaJm(senderBean.getFromStreetCode(), senderBean.getFromStreetName())));
            mShipperAddressEt.setText(CommonUtil.judgmentTxtValue(senderBean.getFromAddress()));

            ReceiverBean receiverBean = beeGoodsDetailsBean.getReceiver();
            mConsigneeEt.setText(receiverBean.getToContact());
            mConsigneeMobileEt.setText(receiverBean.getToContactPhone());
            mConsigneeGas.setGovernorAreaDate(TextUtils.isEmpty(receiverBean.getToProvinceCode())?null:(new GovernorAreaJm(receiverBean.getToProvinceCode(), receiverBean.getToProvinceName())),
                    TextUtils.isEmpty(receiverBean.getToCityCode())?null:(new GovernorAreaJm(receiverBean.getToCityCode(),receiverBean.getToCityName())),
                    TextUtils.isEmpty(receiverBean.getToDistrictCode())?null:( new GovernorAreaJm(receiverBean.getToDistrictCode(), receiverBean.getToDistrictName())),
                    TextUtils.isEmpty(receiverBean.getToStreetCode())?null:(new GovernorAreaJm(receiverBean.getToStreetCode(),receiverBean.getToStreetName())));
            mConsigneeAddressEt.setText(receiverBean.getToAddress());

            mQhTypeDs.setDictionaryCode(String.valueOf(beeGoodsDetailsBean.getPickupType()));
            mCustomerItemTypeDs.setDictionaryCode(beeGoodsDetailsBean.getItemCode());
            mClaimWorthEt.setText(CommonUtil.judgmentTxtValue(beeGoodsDetailsBean.getClaimWorth()));
            mOrderProxyFeeEt.setText(CommonUtil.judgmentTxtValue(beeGoodsDetailsBean.getOrderProxyFee()));

            if(beeGoodsDetailsBean.getGoods()!=null ){
                List<BeeOrderItem> goodsList = beeGoodsDetailsBean.getGoods();
                if(goodsList!=null && goodsList.size() != 0){
                    for (int i=0; i<goodsList.size(); i++){
                        //展示第一行
                        if(i == 0){
                            mGoodOneView.setBeeOrderItem(goodsList.get(i));
                        }
                        //展示第二行
                        if(i == 1){
                            mGoodTwoView.setVisibility(View.VISIBLE);
                            mGoodTwoView.setBeeOrderItem(goodsList.get(i));
                        }
                        //展示第三行
                        if(i == 2 ){
                            mGoodThreeView.setVisibility(View.VISIBLE);
                            mGoodThreeView.setBeeOrderItem(goodsList.get(i));
                        }
                    }
                }

            }

            // This loader does not refresh mBeeOrderLineCode, so showSpecialLineApply reselects
            // whatever code the field already holds before locking the spinner.
            mPresenter.querySelfSpecialLineApply();
            mShTypeDs.setDictionaryCode(String.valueOf(beeGoodsDetailsBean.getDeliveryType()));
            mHdTypeDs.setDictionaryCode(String.valueOf(beeGoodsDetailsBean.getReceiptType()));
            // The receipt type is read from the top level, but the count comes from the nested
            // receipt bean.
            mHdCountEt.setText(String.valueOf(beeGoodsDetailsBean.getReceipt().getReceiptTotal()));

            ServiceBean serviceBean = beeGoodsDetailsBean.getService();
            if(serviceBean!=null){
                mShslStatusTypeDs.setDictionaryCode(String.valueOf(serviceBean.getNeedGoUpstairs()));
                mInStockTypeDs.setDictionaryCode(String.valueOf(serviceBean.getWarehouseType()));
                mUnLoadServiceDs.setDictionaryCode(serviceBean.getUnloadingService());
                mNoticeFhSb.setChecked(serviceBean.getNoticeReleaseGoods() == 1);
                mFollowTicketSb.setChecked(serviceBean.getAccompanyingDocument() == 1);
            }
            mSendMsgSb.setChecked(beeGoodsDetailsBean.getNeedNotify() == 1);
            mOpenBillSb.setChecked(beeGoodsDetailsBean.getInvoiceDemand() == 1);
            mOpenBillCl.setVisibility(View.VISIBLE);
            mRemarkEt.setText(CommonUtil.judgmentTxtValue(beeGoodsDetailsBean.getRemark()));

            // Fee groups are flattened into one list of description and value pairs, and groups
            // whose fee list is null or empty add nothing. For example, groups holding 2 and 1
            // fees give 3 grid items.
            if(beeGoodsDetailsBean.getFeeItem()!=null && beeGoodsDetailsBean.getFeeItem().size() != 0){
                List<BeeAmountItem> list = new ArrayList<>();
                for (int i = 0; i<beeGoodsDetailsBean.getFeeItem().size();i++){
                    List<FeeBean> fee = beeGoodsDetailsBean.getFeeItem().get(i).getFee();
                    if(fee != null && fee.size()!=0){
                        for (FeeBean feeBean  : fee){
                            list.add(new BeeAmountItem(feeBean.getFeeItemDesc(),feeBean.getValue()));
                        }
                    }
                }
                mAmountInfoAdapter.setData(list);
            }
            // Locks the route, service, money and remark fields. Contact names and phones, the
            // customer and owner names, and the goods rows are not disabled by this method.
            mOrderNoEt.setEnabled(false);
            mPreOrderNoEt.setEnabled(false);
            mPreOrderTypeDs.setCanEdit(false);
            mPreOrderSubTypeDs.setCanEdit(false);
            mCustomerItemTypeDs.setCanEdit(false);
            mPayTypeDs.setCanEdit(false);
            mShipperGas.setCanSelect(false);
            mShipperAddressEt.setEnabled(false);
            mConsigneeGas.setCanSelect(false);
            mConsigneeAddressEt.setEnabled(false);
            mQhTypeDs.setCanEdit(false);
            mSpecialLineDs.setCanEdit(false);
            mShTypeDs.setCanEdit(false);
            mShslStatusTypeDs.setCanEdit(false);
            mHdTypeDs.setCanEdit(false);
            mHdCountEt.setEnabled(false);
            mInStockTypeDs.setCanEdit(false);
            mUnLoadServiceDs.setCanEdit(false);
            mNoticeFhSb.setEnabled(false);
            mSendMsgSb.setEnabled(false);
            mFollowTicketSb.setEnabled(false);
            mOpenBillSb.setEnabled(false);
            mRemarkEt.setEnabled(false);
            mClaimWorthEt.setEnabled(false);
            mOrderProxyFeeEt.setEnabled(false);

            // Carrier-side changes use change type "32", and that choice is locked.
            mModifyTypeDs.setDictionaryJMDate(new DictionaryBean("32","承运方改单"));
            mModifyTypeDs.setVisibility(View.VISIBLE);
            mModifyTypeDs.setDictionaryCode("32");
            mModifyTypeDs.setCanEdit(false);


        }
    }

    @Override
    public OrderCalculateParam getCalculateParam() {
        OrderCalculateParam param = new OrderCalculateParam();
        param.setFromAddress(GsonUtil.GsonString(getShipperAddress()));
        param.setToAddress(GsonUtil.GsonString(getConsigneeAddress()));
        param.setCargoInfoList(GsonUtil.GsonString(getBeeOrderList()));
        if(!"1".equals(mHdTypeDs.getSelectDictionaryCode())){
            param.setReceiptInfo(GsonUtil.GsonString(getReceiptInfo()));
        }
        param.setPickupType(mQhTypeDs.getSelectDictionaryCode());
        param.setSpecialLineCode(mSpecialLineDs.getSelectDictionaryCode());
        param.setDeliveryType(mShTypeDs.getSelectDictionaryCode());
        param.setReceiptType(mHdTypeDs.getSelectDictionaryCode());
        param.setPaymentWay(mPayTypeDs.getSelectDictionaryCode());
        return param;
    }

    @Override
    public BeeOrderCreateParam getBeeOrderCreateParam() {
        BeeOrderCreateParam param = new BeeOrderCreateParam();
        param.setCreateTime(DateUtil.getCurrentDateStr());
        param.setSpecialLineCode(mSpecialLineDs.getSelectDictionaryCode());
        param.setOutWaybill(CommonUtil.getText(mOrderNoEt));
        param.setOrderType(mPreOrderTypeDs.getSelectDictionaryCode());
        param.setOrderSubType(mPreOrderSubTypeDs.getSelectDictionaryCode());
        param.setItemCode(mCustomerItemTypeDs.getSelectDictionaryCode());
        param.setToAddress(GsonUtil.GsonString(getConsigneeAddress()));
        param.setFromAddress(GsonUtil.GsonString(getShipperAddress()));
        param.setCargoInfoList(GsonUtil.GsonString(getBeeOrderList()));
        param.setPickupType(mQhTypeDs.getSelectDictionaryCode());
        param.setDeliveryType(mShTypeDs.getSelectDictionaryCode());
        if(!"1".equals(mHdTypeDs.getSelectDictionaryCode())){
            param.setReceiptInfo(GsonUtil.GsonString(getReceiptInfo()));
        }
        param.setNeedNotify(mSendMsgSb.isChecked()?"1":"2");
        param.setReceiptType(mHdTypeDs.getSelectDictionaryCode());
        param.setPaymentWay(mPayTypeDs.getSelectDictionaryCode());
        // Sends whatever fee items the grid holds, which come from the last calculation or from
        // the loaded record.
        param.setFeeItemList(GsonUtil.GsonString(mAmountInfoAdapter.getData()));
        param.setValueAddedRequest(GsonUtil.GsonString(getBeeValueAddedRequestParam()));
        param.setRemark(CommonUtil.getText(mRemarkEt));
        param.setClaimWorth(CommonUtil.getText(mClaimWorthEt));
        param.setOrderProxyFee(CommonUtil.getText(mOrderProxyFeeEt));

        // The target number and change type are added only in change mode, which needs both
        // mOrderNumber and mWhere to be non-empty; a new order sends neither.
        if(!TextUtils.isEmpty(mOrderNumber) && !TextUtils.isEmpty(mWhere)){
            param.setOrderNumber(mOrderNumber);
            param.setModifyType(mModifyTypeDs.getSelectDictionaryCode());
        }

        return param;
    }

    @Override
    public GoodsApplyParam getGoodsApplyParam() {
        GoodsApplyParam param = new GoodsApplyParam();
        param.setReceiver(GsonUtil.GsonString(getConsigneeAddress()));
        param.setSender(GsonUtil.GsonString(getShipperAddress()));
        param.setGoods(GsonUtil.GsonString(getBeeOrderList()));
        if(!TextUtils.isEmpty(mOrderNumber) && !TextUtils.isEmpty(mWhere)){
            param.setBookingNo(mBookingNo);
            param.setOrderNumber(mOrderNumber);
            param.setModifyType(mModifyTypeDs.getSelectDictionaryCode());
        }
        return param;
    }

    @Override
    public SpecialLineParam getSpecialLineParam() {
        SpecialLineParam specialLineParam = new SpecialLineParam();
        GovernorAreaJm fromGovernorAreaOne = mShipperGas.getGovernorAreaOne();//省
        if(fromGovernorAreaOne!=null){
            specialLineParam.setFromProvinceName(fromGovernorAreaOne.getName());
            specialLineParam.setFromProvince(fromGovernorAreaOne.getId());
        }

        GovernorAreaJm fromGovernorAreaTwo = mShipperGas.getGovernorAreaTwo();//市
        if(fromGovernorAreaTwo!=null){
            specialLineParam.setFromCityName(fromGovernorAreaTwo.getName());
            specialLineParam.setFromCity(fromGovernorAreaTwo.getId());
        }

        GovernorAreaJm fromGovernorAreaThree = mShipperGas.getGovernorAreaThree();//区
        if(fromGovernorAreaThree!=null){
            specialLineParam.setFromAreaName(fromGovernorAreaThree.getName());
            specialLineParam.setFromArea(fromGovernorAreaThree.getId());
        }

        GovernorAreaJm fromGovernorAreaFour = mShipperGas.getGovernorAreaFour();//街道
        if(fromGovernorAreaFour!=null){
            specialLineParam.setFromStreetName(fromGovernorAreaFour.getName());
            specialLineParam.setFromStreet(fromGovernorAreaFour.getId());
        }
        // The shipper's free-text address is trimmed and included; no consignee free text is sent.
        specialLineParam.setFromAddress(mShipperAddressEt.getText().toString().trim());


        GovernorAreaJm consigneeGovernorAreaOne = mConsigneeGas.getGovernorAreaOne();//省
        if(consigneeGovernorAreaOne!=null){
            specialLineParam.setToProvince(consigneeGovernorAreaOne.getId());
        }


        GovernorAreaJm consigneeGovernorAreaTwo = mConsigneeGas.getGovernorAreaTwo();//市
        if(consigneeGovernorAreaTwo!=null){
            specialLineParam.setToCity(consigneeGovernorAreaTwo.getId());
        }


        GovernorAreaJm consigneeGovernorAreaThree = mConsigneeGas.getGovernorAreaThree();//区
        if(consigneeGovernorAreaThree!=null){
            specialLineParam.setToArea(consigneeGovernorAreaThree.getId());
        }


        GovernorAreaJm consigneeGovernorAreaFour = mConsigneeGas.getGovernorAreaFour();//街道
        if(consigneeGovernorAreaFour!=null){
            specialLineParam.setToStreet(consigneeGovernorAreaFour.getId());
        }

        return specialLineParam;
    }

    /**
     * Each visible row is read with a key made of the trimmed waybill text plus that row's fixed
     * number. For example, "A7" with rows one and three visible gives "A71" and "A73". Hidden rows
     * are left out entirely.
     */
    private List<BeeOrderItem> getBeeOrderList(){
        List<BeeOrderItem> list = new ArrayList<>();
        if(mGoodOneView.getVisibility() == View.VISIBLE){
            list.add(mGoodOneView.getBeeOrderItem(mOrderNoEt.getText().toString().trim() + "1"));
        }
        if(mGoodTwoView.getVisibility() == View.VISIBLE){
            list.add(mGoodTwoView.getBeeOrderItem(mOrderNoEt.getText().toString().trim() + "2"));
        }
        if(mGoodThreeView.getVisibility() == View.VISIBLE){
            list.add(mGoodThreeView.getBeeOrderItem(mOrderNoEt.getText().toString().trim() + "3"));
        }
        return list;
    }


    /**
     * Snapshot of the shipper block. Area levels without a selection stay unset, so a partly
     * chosen area sends only its chosen levels.
     */
    private JmAddressBean getShipperAddress(){
        JmAddressBean addressBean = new JmAddressBean();
        addressBean.setContact(mShipperEt.getText().toString().trim());
        addressBean.setContactPhone(mShipperMobileEt.getText().toString().trim());

        GovernorAreaJm fromGovernorAreaOne = mShipperGas.getGovernorAreaOne();//省
        if(fromGovernorAreaOne!=null){
            addressBean.setProvince(fromGovernorAreaOne.getName());
            addressBean.setProvinceCode(fromGovernorAreaOne.getId());
        }

        GovernorAreaJm fromGovernorAreaTwo = mShipperGas.getGovernorAreaTwo();//市
        if(fromGovernorAreaTwo!=null){
            addressBean.setCity(fromGovernorAreaTwo.getName());
            addressBean.setCityCode(fromGovernorAreaTwo.getId());
        }

        GovernorAreaJm fromGovernorAreaThree = mShipperGas.getGovernorAreaThree();//区
        if(fromGovernorAreaThree!=null){
            addressBean.setDistrict(fromGovernorAreaThree.getName());
            addressBean.setDistrictCode(fromGovernorAreaThree.getId());
        }

        GovernorAreaJm fromGovernorAreaFour = mShipperGas.getGovernorAreaFour();//街道
        if(fromGovernorAreaFour!=null){
            addressBean.setStreet(fromGovernorAreaFour.getName());
            addressBean.setStreetCode(fromGovernorAreaFour.getId());
        }

        addressBean.setAddress(mShipperAddressEt.getText().toString().trim());
        return addressBean;
    }


    /**
     * Same mapping as getShipperAddress, read from the consignee widgets.
     */
    private JmAddressBean getConsigneeAddress(){
        JmAddressBean addressBean = new JmAddressBean();
        addressBean.setContact(mConsigneeEt.getText().toString().trim());
        addressBean.setContactPhone(mConsigneeMobileEt.getText().toString().trim());

        GovernorAreaJm consigneeGovernorAreaOne = mConsigneeGas.getGovernorAreaOne();//省
        if(consigneeGovernorAreaOne!=null){
            addressBean.setProvince(consigneeGovernorAreaOne.getName());
            addressBean.setProvinceCode(consigneeGovernorAreaOne.getId());
        }


        GovernorAreaJm consigneeGovernorAreaTwo = mConsigneeGas.getGovernorAreaTwo();//市
        if(consigneeGovernorAreaTwo!=null){
            addressBean.setCity(consigneeGovernorAreaTwo.getName());
            addressBean.setCityCode(consigneeGovernorAreaTwo.getId());
        }


        GovernorAreaJm consigneeGovernorAreaThree = mConsigneeGas.getGovernorAreaThree();//区
        if(consigneeGovernorAreaThree!=null){
            addressBean.setDistrict(consigneeGovernorAreaThree.getName());
            addressBean.setDistrictCode(consigneeGovernorAreaThree.getId());
        }


        GovernorAreaJm consigneeGovernorAreaFour = mConsigneeGas.getGovernorAreaFour();//街道
        if(consigneeGovernorAreaFour!=null){
            addressBean.setStreet(consigneeGovernorAreaFour.getName());
            addressBean.setStreetCode(consigneeGovernorAreaFour.getId());
        }

        addressBean.setAddress(mConsigneeAddressEt.getText().toString().trim());

        return addressBean;
    }


    /**
     * The receipt goes back to the shipper: contact, phone, area levels and address are all read
     * from the shipper widgets, with the shipper name used for both contact and contactName. The
     * count is sent as the raw text of the count field.
     */
    private BeanReceiptInfoParam getReceiptInfo(){
        BeanReceiptInfoParam param = new BeanReceiptInfoParam();
        param.setReceiptType(mHdTypeDs.getSelectDictionaryCode());
        param.setReceiptTotal(CommonUtil.getText(mHdCountEt));
        param.setContact(CommonUtil.getText(mShipperEt));
        param.setContactName(CommonUtil.getText(mShipperEt));
        param.setContactPhone(CommonUtil.getText(mShipperMobileEt));

        GovernorAreaJm governorAreaOne = mShipperGas.getGovernorAreaOne();
        if(governorAreaOne!=null){
            param.setProvince(governorAreaOne.getName());
            param.setProvinceCode(governorAreaOne.getId());
        }

        GovernorAreaJm governorAreaTwo = mShipperGas.getGovernorAreaTwo();
        if(governorAreaTwo!=null){
            param.setCity(governorAreaTwo.getName());
            param.setCityCode(governorAreaTwo.getId());
        }

        GovernorAreaJm governorAreaThree = mShipperGas.getGovernorAreaThree();
        if(governorAreaThree!=null){
            param.setDistrict(governorAreaThree.getName());
            param.setDistrictCode(governorAreaThree.getId());
        }

        GovernorAreaJm governorAreaFour = mShipperGas.getGovernorAreaFour();
        if(governorAreaFour!=null){
            param.setStreet(governorAreaFour.getName());
            param.setStreetCode(governorAreaFour.getId());
        }

        param.setAddress(CommonUtil.getText(mShipperAddressEt));
        return param;
    }

    /**
     * Value-added services: the two switches map to "1" when on and "2" when off, and the other
     * three fields are the selected spinner codes.
     */
    private BeeValueAddedRequestParam getBeeValueAddedRequestParam(){
        BeeValueAddedRequestParam param = new BeeValueAddedRequestParam();
        param.setAccompanyingDocument(mFollowTicketSb.isChecked()?"1":"2");
        param.setNeedGoUpstairs(mShslStatusTypeDs.getSelectDictionaryCode());
        param.setNoticeReleaseGoods(mNoticeFhSb.isChecked()?"1":"2");
        param.setUnloadingService(mUnLoadServiceDs.getSelectDictionaryCode());
        param.setWarehouseType(mInStockTypeDs.getSelectDictionaryCode());
        return param;
    }

    private void initDictionaryEvent(){
        // Going upstairs applies only to delivery code "1". Any other choice locks that spinner
        // and clears its code.
        mShTypeDs.setDictionarySpinnerDismissListener(selectBean -> {
            mShslStatusTypeDs.setCanEdit("1".equals(selectBean.getDictionaryCode()));
            if(!"1".equals(selectBean.getDictionaryCode())){
                mShslStatusTypeDs.setDictionaryCode("");
            }
        });
        // Receipt code "1" disables and empties the count. Any other code enables it and resets it
        // to "1", replacing any number typed before.
        mHdTypeDs.setDictionarySpinnerDismissListener(selectBean -> {
            mHdCountEt.setEnabled(!"1".equals(selectBean.getDictionaryCode()));
            mHdCountEt.setText("1".equals(selectBean.getDictionaryCode())?"":"1");
        });
    }

    /**
     * Seeds the fixed option lists. Defaults are order type "10", sub type "10", payment "2" and
     * receipt "1", which keeps receipt info out of calculate and create requests until changed.
     * The special line and upstairs spinners start locked until their controlling choices unlock
     * them.
     */
    private void initDictionary(){
        mPreOrderTypeDs.setDictionaryJMDate(new DictionaryBean("10", "零担"));
        mPreOrderTypeDs.setDictionaryCode("10");
        mPreOrderSubTypeDs.setDictionaryJMDate(new DictionaryBean("10", "长途"));
        mPreOrderSubTypeDs.setDictionaryCode("10");

        mPayTypeDs.setDictionaryJMDate(new DictionaryBean("1", "企业支付"), new DictionaryBean("2", "个人支付"), new DictionaryBean("3", "到付"));
        mPayTypeDs.setDictionaryCode( "2");

        mQhTypeDs.setDictionaryJMDate(true, new DictionaryBean("2", "自送专线"));

        mSpecialLineDs.setCanEdit(false);

        mShTypeDs.setDictionaryJMDate(new DictionaryBean("1", "送货上门"), new DictionaryBean("2", "收货人自提"));
        mShslStatusTypeDs.setDictionaryJMDate(new DictionaryBean("1", "送货上楼有电梯"), new DictionaryBean("2", "送货上楼无电梯"), new DictionaryBean("20", "无需送货上楼"));
        mShslStatusTypeDs.setCanEdit(false);

        mHdTypeDs.setDictionaryJMDate(new DictionaryBean("1", "无需回单"), new DictionaryBean("2", "原厂送货单"), new DictionaryBean("3", "签运单"),
                new DictionaryBean("4", "打收条"), new DictionaryBean("5", "签信封"));
        mHdTypeDs.setDictionaryCode("1");

        mUnLoadServiceDs.setDictionaryJMDate(true, new DictionaryBean("1", "人工"), new DictionaryBean("2", "分拣"), new DictionaryBean("3", "专业工具"),
                new DictionaryBean("20", "不需要卸货"));

        mInStockTypeDs.setDictionaryJMDate(true, new DictionaryBean("1", "无需进仓"), new DictionaryBean("2", "电商仓"), new DictionaryBean("3", "海关仓"),
                new DictionaryBean("4", "码头仓"), new DictionaryBean("5", "商超仓"), new DictionaryBean("99", "其他"));
    }
}
