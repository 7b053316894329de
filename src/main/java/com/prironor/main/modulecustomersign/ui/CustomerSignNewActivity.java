/*
 * Screen for signing off customer orders. An order number that is typed in, sent by the device
 * scanner or read by the camera scan screen goes through the presenter, and each returned order is
 * checked and then added to a selectable list. The adapter's data is the shared state: each
 * order's select flag drives the count and amount labels, the batch sign and print actions, and
 * which rows are removed once signing finishes. The view methods here let the presenter read the
 * query, the selected orders and their sign-in parameters, and report payment, printing and
 * finished signing. Scanning runs between onResume and onPause, and the presenter sees key presses
 * first.
 */
package com.prironor.main.modulecustomersign.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.PaymentParamBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.modulebase.entity.dicts.SignInType;
import com.prironor.main.modulebase.payment.PaymentPayDialog;
import com.prironor.main.modulebase.payment.SelectPayTypeDialog;
import com.prironor.main.modulecustomersign.R;
import com.prironor.main.modulecustomersign.adapter.CustomerSignOrderAdapter;
import com.prironor.main.modulecustomersign.contract.CustomerSignNewContract;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;
import com.prironor.main.modulecustomersign.entity.param.AddSignOrderParam;
import com.prironor.main.modulecustomersign.entity.param.QuerySignOrderParam;
import com.prironor.main.modulecustomersign.presenter.CustomerSignNewPresenter;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under the customer-sign-new route so it can be opened through ARouter, and bound to
 * the CustomerSignNewPresenter created in initPresenter.
 */
@Route(path = ArouterUtil.TMS_CUSTOMER_SIGN_NEW)
public class CustomerSignNewActivity extends BaseActivity<CustomerSignNewPresenter> implements CustomerSignNewContract.View {
    private ImageView mScanIv,mSearchIv;
    private EditText mOrderNoEt;
    private CheckBox mSelectAllCbx;
    private TextView mQueryCountTv,mSelectCountTv,mAmountCodTv,mAmountTfTv,mTotalAmountTv;
    private RecyclerView mRv;
    private Button mPreprintBtn,mReprintBtn,mSignBtn;
    /**
     * Its data list holds every order shown on screen, and every total, selection and sign step
     * reads from it.
     */
    private CustomerSignOrderAdapter mAdapter;
    private ScanManager mScanManager;
    /**
     * Copied into each query, and nothing here changes it, so every query asks for page 1 with a
     * page size of 100.
     */
    private int mPageNum = 1;
    private Sound mSound;
    /**
     * Reused list that selectSignOrderList clears and refills. signOrderFinish removes rows using
     * whatever this held after its last refill.
     */
    private List<SignOrderBean> mSignInBeanList;
    /**
     * One parameter object reused for every query; getSignOrderParam overwrites its page and order
     * number each time.
     */
    private QuerySignOrderParam mQuerySignOrderParamIntent;
    /**
     * Order whose print or reprint button was tapped last, handed to the presenter through
     * getSelectSignOrder.
     */
    private SignOrderBean mSelectSignOrderBean;
    private SelectPayTypeDialog mDialog;
    private PaymentPayDialog mPayDialog;
    /**
     * Request code for CustomerSignExceptionSignActivity; onActivityResult swaps the returned
     * order into the list.
     */
    public static final int SIGN = 400;

    /**
     * Handles a scan broadcast. Order and package barcodes fill the input field and run the same
     * query as a manual search, transport and truck barcodes are ignored without a message, and
     * anything else shows a toast. The fast-click guard drops broadcasts that arrive too close
     * together.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ViewUtil.isFastClick()) {
                return;
            }
            String barcode = mScanManager.getScanResult();
            int barType = BarcodeType.barcodeType(mScanManager.getScanResult());
            switch (barType) {
                case BarcodeType.ORDER:
                case BarcodeType.PACKAGE:
                    mOrderNoEt.setText(barcode);
                    queryOrderData();
                    break;
                case BarcodeType.TRANSPORT_NO:
                case BarcodeType.TRUCK:
                    break;
                default:
                    ToastUtil.showToast("系统无法识别条码号");
                    break;
            }
        }
    };

    /**
     * Creates the helpers that do not depend on views. The pay-type and payment dialogs built here
     * get their listeners in initEvent.
     */
    @Override
    protected void initPresenter() {
        mSound = new Sound(X.app());
        mScanManager = new ScanManager();
        // The scan manager and the scan broadcast receiver are handed to the presenter, which also
        // drives startScan and endScan.
        mPresenter = new CustomerSignNewPresenter(this, mScanManager, mScanFinishReceiver);
        mSignInBeanList = new ArrayList<>();
        mQuerySignOrderParamIntent = new QuerySignOrderParam();
        mDialog = new SelectPayTypeDialog(this);
        mPayDialog = new PaymentPayDialog(this);
    }


    @Override
    protected int initLayout(){
        return R.layout.customer_sign_activity_customer_sign_new;
    }
    /**
     * Sets up the vertical order list. Each of the sign, preprint and reprint buttons is shown
     * only when PermissionAccess grants its matching menu permission code, and is removed from the
     * layout (GONE) otherwise.
     */
    @Override
    protected void initView(){
        setToolbarTitle("客户签收");
        initViewLayout();
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CustomerSignOrderAdapter(mRv);
        mRv.setAdapter(mAdapter);
        PermissionAccess access = new PermissionAccess(getContext());
        if(access.hasPermissionByCode(MenuPressionStatus.CUSTOMER_SIGNIN.toString())){
            mSignBtn.setVisibility(View.VISIBLE);
        }else {
            mSignBtn.setVisibility(View.GONE);
        }
        if(access.hasPermissionByCode(MenuPressionStatus.CUSTOMER_PRE_PRINT.toString())){
            mPreprintBtn.setVisibility(View.VISIBLE);
        }else {
            mPreprintBtn.setVisibility(View.GONE);
        }
        if(access.hasPermissionByCode(MenuPressionStatus.CUSTOMER_REPRINT.toString())){
            mReprintBtn.setVisibility(View.VISIBLE);
        }else {
            mReprintBtn.setVisibility(View.GONE);
        }
    }


    /**
     * Binds every view field used by the event handlers and result methods below.
     */
    private void initViewLayout(){
        mScanIv = findViewById(R.id.customerSignNew_scan_iv);
        mSearchIv = findViewById(R.id.customerSignNew_search_iv);
        mOrderNoEt = findViewById(R.id.customerSignNew_orderBarNo_et);
        mSelectAllCbx = findViewById(R.id.customerSignOrder_selectAll_cbx);
        mQueryCountTv = findViewById(R.id.customerSignOrder_queryCount_tv);
        mSelectCountTv = findViewById(R.id.customerSignOrder_selectCount_tv);
        mAmountCodTv = findViewById(R.id.customerSignOrder_amountCod_tv);
        mAmountTfTv = findViewById(R.id.customerSignOrder_amountTf_tv);
        mTotalAmountTv = findViewById(R.id.customerSignOrder_totalAmountYingShou_tv);
        mRv = findViewById(R.id.customerSignOrder_customerSignOrderItem_rv);
        mPreprintBtn = findViewById(R.id.customerSignOrder_preprint_btn);
        mReprintBtn = findViewById(R.id.customerSignOrder_reprint_btn);
        mSignBtn = findViewById(R.id.customerSignOrder_sign_btn);
    }

    @Override
    protected void initEvent(){
        // Asks for the camera permission through RxPermissions. The subscription goes into
        // compositeDisposable, and when permission is granted ScanActivity opens under request
        // code 1001, whose result is read in onActivityResult.
        mScanIv.setOnClickListener(v -> {
            if(ViewUtil.isFastClick()) return ;
            RxPermissions mRxPermissions = new RxPermissions(this);
            compositeDisposable.add(mRxPermissions.request("android.permission.CAMERA").subscribe(granted -> {
                if (granted) {
                    Intent intent = new Intent(getContext(), ScanActivity.class);
                    startActivityForResult(intent, 1001);
                } else {
                    ToastUtil.showToast("未授权");
                }
            }));
        });

        mSearchIv.setOnClickListener(v -> {
            if(ViewUtil.isFastClick()) return ;
            queryOrderData();
        });

        // A CheckBox has already toggled when its click listener runs, so isChecked here is the
        // new state. Unchecking clears every row's flag and sets the four labels to "0". Checking
        // selects every row and sums its amounts: rows with prepay 10.5 and 4.5 and hdCount 1 and
        // 2 give a total of "15.0" and a count of "3".
        mSelectAllCbx.setOnClickListener(v -> {
            if (!mSelectAllCbx.isChecked()) {
                mSelectAllCbx.setChecked(false);
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    SignOrderBean item = mAdapter.getItem(i);
                    item.setSelect(false);
                    mAdapter.notifyItemChanged(i);
                }

                mSelectCountTv.setText(String.valueOf(0));
                mAmountCodTv.setText(String.valueOf(0));
                mAmountTfTv.setText(String.valueOf(0));
                mTotalAmountTv.setText(String.valueOf(0));

            } else {
                //设置全部选中并设置
                mSelectAllCbx.setChecked(true);
                double totalAmountYingShouTv = 0, amountCodTv = 0, totalAmountTfTv = 0;
                int selectCountTv = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    SignOrderBean item = mAdapter.getItem(i);
                    item.setSelect(true);
                    mAdapter.notifyItemChanged(i);
                    totalAmountYingShouTv+= mAdapter.getData().get(i).getPrepayAmount();
                    amountCodTv+= mAdapter.getData().get(i).getAmountCod();
                    totalAmountTfTv+= mAdapter.getData().get(i).getTotalAmountTf();
                    // The count label adds up hdCount for each row, not the number of rows.
                    selectCountTv+= mAdapter.getData().get(i).getHdCount();
                }
                mSelectCountTv.setText(String.valueOf(selectCountTv));
                mAmountCodTv.setText(String.valueOf(amountCodTv));
                mAmountTfTv.setText(String.valueOf(totalAmountTfTv));
                mTotalAmountTv.setText(String.valueOf(totalAmountYingShouTv));
            }
        });

        // Only the row checkbox is handled. It stores that row's flag, then recomputes the totals
        // over all rows from scratch. Select-all ends up checked only when every row is selected:
        // with 3 rows and 2 selected, it is unchecked.
        mAdapter.setOnItemChildCheckedChangeListener((group, buttonView, position, isChecked) -> {
            if(buttonView.getId() == R.id.item_customer_sign_order_select_cbx){
                mAdapter.getData().get(position).setSelect(isChecked);
                double totalAmountYingShouTv = 0, amountCodTv = 0, totalAmountTfTv = 0;
                int selectCountTv = 0;
                int selectSize = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    SignOrderBean item = mAdapter.getItem(i);
                    if(item.isSelect()){
                        selectSize++;
                        totalAmountYingShouTv+= item.getPrepayAmount();
                        amountCodTv+= item.getAmountCod();
                        totalAmountTfTv+= item.getTotalAmountTf();
                        selectCountTv+= item.getHdCount();
                    }
                }
                mSelectCountTv.setText(String.valueOf(selectCountTv));
                mAmountCodTv.setText(String.valueOf(amountCodTv));
                mAmountTfTv.setText(String.valueOf(totalAmountTfTv));
                mTotalAmountTv.setText(String.valueOf(totalAmountYingShouTv));
                if(selectSize == mAdapter.getItemCount()){
                    mSelectAllCbx.setChecked(true);
                }else {
                    mSelectAllCbx.setChecked(false);
                }
            }
        });

        // Batch sign. The selected orders are checked in list order, and the first one that fails
        // a status check gets a dialog with its order number and stops the whole batch, so none
        // are signed. An order with hdType 10602 also needs a non-empty receipt image URL.
        mSignBtn.setOnClickListener(v -> {
            if(getSelectCount() <= 0){
                ToastUtil.showToast("请选择要签收的运单!");
            }else{
                List<SignOrderBean> signOrderBeans = selectSignOrderList();
                for(SignOrderBean bean : signOrderBeans){
                    if("19001".equals(bean.getFreeStatus())){
                        DialogUtil.createMessageDialog(getContext(), String.format("您好  该运单号为%s的运单还没有办理放货业务，不允许办理提货操作!",bean.getOrderNo()), "OK", null, null);
                        return;
                    }else if(OrderStatus.CUSTOMER_SIGN.toString().equals(bean.getOrderStatus())){
                        //已签收
                        DialogUtil.createMessageDialog(getContext(), String.format("您好  该运单号为%s的运单已经签收过了，不允许重复签收!",bean.getOrderNo()), "OK", null, null);
                        return;
                    }else if("44501".equals(bean.getCheckStatus()) || "44502".equals(bean.getCheckStatus())){
                        //清点
                        DialogUtil.createMessageDialog(getContext(), String.format("您好  该运单号为%s的运单还没有全部清点，不允许办理提货操作!",bean.getOrderNo()), "OK", null, null);
                        return;
                    }else if("10602".equals(bean.getHdType())){
                        if(TextUtils.isEmpty(bean.getReceiptImgUrl())){
                            DialogUtil.createMessageDialog(getContext(), String.format("您好  该运单号为%s的运单还没有上传电子回单，不允许办理提货操作!",bean.getOrderNo()), "OK", null, null);
                            return;
                        }
                    }
                }
                // Reached only when every selected order passed the checks above.
                mPresenter.signGroup(false,true);
            }
        });

        // Row buttons are told apart by view id; every branch works on the order at the tapped
        // position.
        mAdapter.setOnItemChildClickListener((group, view, position) -> {
            int viewId = view.getId();
            SignOrderBean bean = mAdapter.getItem(position);
            if(viewId == R.id.item_customer_sign_order_print_btn){
                    //打印
                mSelectSignOrderBean = bean;
                mPresenter.print(false);
            }else if(viewId == R.id.item_customer_sign_order_sign_btn){//签收
                // Same status checks as batch signing, minus the receipt check. A passing order
                // goes alone, as a parcelable list, to CustomerSignOrderBarActivity under request
                // 2011.
                if("19001".equals(bean.getFreeStatus())){
                    DialogUtil.createMessageDialog(getContext(), String.format("您好  该运单号为%s的运单还没有办理放货业务，不允许办理提货操作!",bean.getOrderNo()), "OK", null, null);
                    return;
                }else if(OrderStatus.CUSTOMER_SIGN.toString().equals(bean.getOrderStatus())){
                    //已签收
                    DialogUtil.createMessageDialog(getContext(), String.format("您好  该运单号为%s的运单已经签收过了，不允许重复签收!",bean.getOrderNo()), "OK", null, null);
                    return;
                }else if("44501".equals(bean.getCheckStatus()) || "44502".equals(bean.getCheckStatus())){
                    DialogUtil.createMessageDialog(getContext(), String.format("您好  该运单号为%s的运单还没有全部清点，不允许办理提货操作!",bean.getOrderNo()), "OK", null, null);
                    return;
                }
                List<SignOrderBean> listBean = new ArrayList<>();
                listBean.add(bean);
                Intent intent = new Intent(getContext(), CustomerSignOrderBarActivity.class);
                // The raw cast holds because listBean was created as an ArrayList.
                intent.putParcelableArrayListExtra(SignOrderBean.class.getName(),(ArrayList) listBean);
                startActivityForResult(intent,2011);
            }else if(viewId == R.id.item_customer_sign_order_unSign_btn){//撤销签收
                if(ViewUtil.isFastClick()) return ;
                mPresenter.unSign(bean.getOrderId(),bean.getSigninId());
            }else if(viewId == R.id.item_customer_sign_order_reprint_btn){//补打
                if(ViewUtil.isFastClick()) return ;
                mSelectSignOrderBean = bean;
                mPresenter.print(true);

            }else if(viewId == R.id.item_customer_sign_delete_btn){//删除
                if(ViewUtil.isFastClick()) return ;
                // Removing a row re-runs setResult so the query count and totals match the
                // remaining rows; select-all is cleared only when the list becomes empty.
                mAdapter.removeItem(bean);
                setResult(mAdapter.getData());
                if(mAdapter.getData().size() == 0){
                    mSelectAllCbx.setChecked(false);
                }
            }else if(viewId == R.id.item_customer_sign_upload_pic_btn){//上传照片
                // Opens the exception-sign screen with sign type 10602 and the row's order. Its
                // SIGN result replaces that row in the list.
                Intent intent = new Intent(this, CustomerSignExceptionSignActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(SignInType.class.getName(), "10602");
                bundle.putSerializable(SignOrderBean.class.getName(), mAdapter.getItem(position));
                intent.putExtras(bundle);
                startActivityForResult(intent,SIGN);
            }
        });

        mPreprintBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ViewUtil.isFastClick()) return ;
                // Batch print of the list; the reprint button runs the same call with true.
                mPresenter.printBatch(false);
            }
        });

        mReprintBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ViewUtil.isFastClick()) return ;
                mPresenter.printBatch(true);
            }
        });
        // A non-empty pay type means payment is needed: the order ids are kept in mOrderIds for
        // printing after payment, and the presenter fetches payment parameters, which come back
        // through showSystrm. An empty pay type goes straight to signGroup(false,false).
        mDialog.setOnDialogClickListener((orderId, typeCode, payJsonParam) -> {
            if(!TextUtils.isEmpty(typeCode)){
                mOrderIds = orderId;
                mPresenter.getPaymentParam(orderId,typeCode,payJsonParam);
            }else {
               mPresenter.signGroup(false,false);
            }
        });

        mPayDialog.setOnDialogSelectClickListener(new PaymentPayDialog.onDialogSelectClickListener() {
            @Override
            public void queryClick(boolean payStatus) {
                // Only a successful payment does anything. It prints the delivery for the
                // remembered order ids, if any, and then clears the signed rows through
                // signOrderFinish.
                if(payStatus){
                    if(!TextUtils.isEmpty(mOrderIds)){
                        PrintBean printBean = new PrintBean();
                        printBean.setOrderId(mOrderIds);
                        printBean.setPrintDelivery(true);
                        // The progress dialog is dismissed as soon as printOrders returns.
                        // Resetting mOrderIds afterwards keeps a later payment from printing these
                        // orders again.
                        DialogUtil.createProgressDialog(CustomerSignNewActivity.this.getContext(), "温馨提示","正在打印...");
                        new PrintManager().printOrders(printBean);
                        DialogUtil.dismissDialog();
                        mOrderIds = "";
                    }
                    signOrderFinish();
                }
            }
        });
    }


    @Override
    public void showSelectPayTypeDialog(String orderId,String typeCode) {
        mDialog.show(orderId,typeCode,true);
    }

    @Override
    public void showSystrm(PaymentParamBean paymentParamBean) {
        if(paymentParamBean != null){
            mPayDialog.show(paymentParamBean);
        }
    }

    /**
     * Removes every selected row. It walks a copy of the data so that removeItem changing the
     * adapter's list does not disturb the loop.
     */
    private void clearListData(){
        if(mAdapter.getData().size() != 0){
            for(SignOrderBean bean : new ArrayList<>(mAdapter.getData())){
                if(bean.isSelect()){
                    mAdapter.removeItem(bean);
                }
            }
        }
    }

    /**
     * An empty field only shows a toast. Otherwise the text is normalized by subOrderBarNo, the
     * same way getSignOrderParam does it, and compared with the listed order numbers. isRepeat
     * stays true only when no row matches, and only then does the presenter query. A match clears
     * the field, shows a toast, and moves the existing row to the top.
     */
    private void queryOrderData(){//添加重复数据判断
        if(!TextUtils.isEmpty(mOrderNoEt.getText().toString())){
            boolean isRepeat = true;
            String mOrderBarNo = BarcodeType.subOrderBarNo(mOrderNoEt.getText().toString());
            List<SignOrderBean> listData = mAdapter.getData();
            if(listData != null && mAdapter.getData().size() != 0){
               for(SignOrderBean singBean : mAdapter.getData()){
                   if(mOrderBarNo.equals(singBean.getOrderNo())){
                       isRepeat = false;
                   }
               }
            }
            if(isRepeat){
                mPresenter.getSignOrderList();
            }else{
                mOrderNoEt.setText("");
                ToastUtil.showToast("该运单["+mOrderBarNo+"]已存在，请勿重复添加！");
                if(mAdapter.getData() != null && mAdapter.getData().size() != 0){
                    for(int i=0;i<mAdapter.getData().size();i++){
                        if(mOrderBarNo.equals(mAdapter.getData().get(i).getOrderNo())){
                            mAdapter.moveItem(i,0);
                            mRv.smoothScrollToPosition(0);
                        }
                    }
                }
            }
        }else {
            ToastUtil.showToast("请输入运单号");
        }
    }

    /**
     * Reads the input field at call time, so the field must still hold the number while the query
     * is built; showSignOrderList clears it only after results arrive.
     */
    @Override
    public QuerySignOrderParam getSignOrderParam() {
        mQuerySignOrderParamIntent.setPageNum(mPageNum);
        mQuerySignOrderParamIntent.setPageSize(100);
        mQuerySignOrderParamIntent.setOrderNo(BarcodeType.subOrderBarNo(mOrderNoEt.getText().toString()));
        return mQuerySignOrderParamIntent;
    }

    /**
     * An empty result shows a toast. Otherwise the field is cleared and only the first returned
     * order is checked: if its number is already listed it stops silently, and the signed-status
     * and check-status rules block it with a dialog. A passing result is added as a whole list,
     * all selected.
     */
    @Override
    public void showSignOrderList(List<SignOrderBean> signOrderBeans, int totalSize) {    
        if(signOrderBeans == null || signOrderBeans.size() == 0){
            ToastUtil.showToast("未查询到运单数据！");
        }else {
            mOrderNoEt.setText("");
            SignOrderBean signOrderBean = signOrderBeans.get(0);
            for(SignOrderBean singBean : mAdapter.getData()){
                if (singBean.getOrderNo().equals(signOrderBean.getOrderNo())) {
                    return;
                }
            }
            if(OrderStatus.CUSTOMER_SIGN.toString().equals(signOrderBean.getOrderStatus())){
                //已签收
                DialogUtil.createMessageDialog(getContext(), String.format("您好  该运单号为%s的运单已经签收过了，不允许重复签收!",signOrderBean.getOrderNo()), "OK", null, null);
                return;
            }else if("44501".equals(signOrderBean.getCheckStatus()) || "44502".equals(signOrderBean.getCheckStatus())){
                DialogUtil.createMessageDialog(getContext(), String.format("您好  该运单号为%s的运单还没有全部清点，不允许办理提货操作!",signOrderBean.getOrderNo()), "OK", null, null);
                return;
            }else {
                showDataList(signOrderBeans);
                // An abnormal_status of "1" plays the error sound and asks the user. "Yes" stores
                // "1" and "No" stores "0" as editAbnormalStatus on the listed row, and
                // getListSignOrderParams sends that value.
                if("1".equals(signOrderBean.getAbnormal_status())){
                    mSound.playSoundError();
                    DialogUtil.createDismissDialog(getContext(), String.format("%s运单存在未结束的异常，是否结束异常!",signOrderBean.getOrderNo()), "是", "否", new DialogCallback(){
                        @Override
                        public void confirmClick(Dialog dialog) {
                            refreshLocalListByDialog(signOrderBean,"1");
                        }

                        @Override
                        public void cancelClick(Dialog dialog) {
                            refreshLocalListByDialog(signOrderBean,"0");
                        }
                    });
                }
                // An hdType 10602 order with no receipt image opens the exception-sign screen
                // right away so an image can be uploaded; the updated order comes back under SIGN.
                if("10602".equals(signOrderBean.getHdType()) && TextUtils.isEmpty(signOrderBean.getReceiptImgUrl())){
                    Intent intent = new Intent(CustomerSignNewActivity.this, CustomerSignExceptionSignActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString(SignInType.class.getName(), "10602");
                    bundle.putSerializable(SignOrderBean.class.getName(), signOrderBean);
                    intent.putExtras(bundle);
                    startActivityForResult(intent,SIGN);
                }
            }
        }
    }

    /**
     * Every incoming order is marked selected and select-all is checked. An empty list takes the
     * orders through setData; a non-empty one takes them through addNewData and scrolls to the
     * top. The totals are then recomputed.
     */
    private void showDataList(List<SignOrderBean> orderBeans){
        if(orderBeans != null && orderBeans.size() != 0){
            for(SignOrderBean signOrderBean : orderBeans){
                signOrderBean.setSelect(true);
            }
            mSelectAllCbx.setChecked(true);
        }
        if(mAdapter.getData() != null && mAdapter.getData().size() != 0){
            mAdapter.addNewData(orderBeans);
            mRv.smoothScrollToPosition(0);
        }else{
            mAdapter.setData(orderBeans);
        }
        setResult(mAdapter.getData());
    }

    /**
     * Marks only the first row whose order number matches; later duplicates are left untouched.
     */
    private void refreshLocalListByDialog(SignOrderBean signOrderBean,String abnormalStatus ){
        for(SignOrderBean bean : mAdapter.getData()){
            if(signOrderBean.getOrderNo().equals(bean.getOrderNo())){
                bean.setEditAbnormalStatus(abnormalStatus);
                break;
            }
        }
    }

    /**
     * The query count comes from the size of the list passed in, while the sums come from the
     * selected rows of the adapter. With COD 20 selected and 30 unselected, the COD label reads
     * "20.0".
     */
    private void setResult(List<SignOrderBean> result){
        mQueryCountTv.setText(String.valueOf(result.size()));
        double amountTf = 0, payMountCod = 0, prepayAmount = 0;
        int selectCount = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            SignOrderBean item = mAdapter.getItem(i);
            if(item.isSelect()){
                prepayAmount+= item.getPrepayAmount();
                payMountCod += item.getAmountCod();
                amountTf+= item.getTotalAmountTf();
                selectCount+= item.getHdCount();
            }
        }
        mSelectCountTv.setText(String.valueOf(selectCount));
        mAmountCodTv.setText(String.valueOf(payMountCod));
        mAmountTfTv.setText(String.valueOf(amountTf));
        mTotalAmountTv.setText(String.valueOf(prepayAmount));
    }

    /**
     * Counts selected rows, unlike the count label, which sums hdCount; the sign button uses this
     * value to require at least one selection.
     */
    private int getSelectCount(){
        int selCount = 0;
        for(SignOrderBean signOrderBean : mAdapter.getData()){
            if(signOrderBean.isSelect()){
                selCount++;
            }
        }
        return selCount;
    }

    @Override
    public SignOrderBean getSelectSignOrder() {
        return mSelectSignOrderBean;
    }

    @Override
    public List<SignOrderBean> selectSignOrderList() {
        mSignInBeanList.clear();
        for(SignOrderBean signOrderBean : mAdapter.getData()){
            if(signOrderBean.isSelect()){
                mSignInBeanList.add(signOrderBean);
            }
        }
        return mSignInBeanList;
    }


    @Override
    public void refuseSignOrderList() {
        clearListData();
        mSelectAllCbx.setChecked(false);
        mQueryCountTv.setText(String.valueOf(0));
        mSelectCountTv.setText(String.valueOf(0));
        mAmountCodTv.setText(String.valueOf(0));
        mAmountTfTv.setText(String.valueOf(0));
        mTotalAmountTv.setText(String.valueOf(0));
    }

    @Override
    public List<AddSignOrderParam> getListSignOrderParams() {
        List<AddSignOrderParam> params = new ArrayList<>();
        List<SignOrderBean> orderBeans = selectSignOrderList();
        for(SignOrderBean bean : orderBeans){
                AddSignOrderParam param = new AddSignOrderParam();
                // Both picture fields are filled with the consignee value, and the ID card and
                // remark fields are sent empty.
                param.setSigninPic(bean.getConsignee());
                param.setSigninProxyPic(bean.getConsignee());
                param.setSigninIdcard("");
                param.setSigninProxyIdcard("");
                param.setSigninRemark("");
                param.setOrderId(bean.getOrderId());
                param.setOrderNo(bean.getOrderNo());
                param.setSigninType(CommonUtil.judgmentTxtValue(bean.getSigninType()));
                switch (CommonUtil.judgmentTxtValue(bean.getSigninType())){
                    case "13401":
                        param.setSigninImgUrl(bean.getSigninImgUrl());
                        break;
                    case "13402":
                        param.setErrorType(bean.getErrorType());
                        param.setErrorImgUrl(bean.getErrorImgUrl());
                        param.setErrorQty(String.valueOf(bean.getErrorQty()));
                        break;
                    case "10602":
                        param.setSigninType("13401");
                        param.setReceiptImgUrl(bean.getReceiptImgUrl());
                        break;
                    default:
                        param.setSigninType("13401");
                }
                param.setTotalQty(bean.getTotalQty()+"");
                param.setSigninQty(bean.getSigninQty()+"");
                param.setPrepayAmount(bean.getPrepayAmount()+"");
                // The paid amount is copied from the prepay amount. Numbers become strings through
                // concatenation, so a double prints as, for example, "12.0".
                param.setPaidAmount(bean.getPrepayAmount()+"");
                param.setAmountTfAct(bean.getAmountTf()+"");
                param.setSignatureImgUrl(bean.getSignatureImgUrl());
                param.setEditAbnormalStatus(CommonUtil.judgmentCostValue(bean.getEditAbnormalStatus()));
                params.add(param);
            }
        return params;
    }


    /**
     * Order ids waiting for a delivery print after payment; an empty string means none are
     * waiting.
     */
    private String mOrderIds = "";

    @Override
    public void signOrderFinish() {
        if(mSignInBeanList.size() != 0 && mAdapter.getData().size() != 0){
            for(int i=0;i<mSignInBeanList.size();i++){
                SignOrderBean bean1 = mSignInBeanList.get(i);
                for(int j=0;j<mAdapter.getData().size();j++){
                    SignOrderBean bean2 = mAdapter.getData().get(j);
                    if(bean1.getOrderNo().equals(bean2.getOrderNo())){
                        mAdapter.removeItem(bean2);
                    }
                }
            }
        }
        mSelectAllCbx.setChecked(false);
        mQueryCountTv.setText(String.valueOf(0));
        mSelectCountTv.setText(String.valueOf(0));
        mAmountCodTv.setText(String.valueOf(0));
        mAmountTfTv.setText(String.valueOf(0));
        mTotalAmountTv.setText(String.valueOf(0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode  == 1001) {
            if (resultCode == RESULT_OK) {
                Bundle bundle  = data.getExtras();
                if(bundle != null){
                    String  barCode =  bundle.getString("SCAN_RESULT_DATA");
                    mOrderNoEt.setText(barCode);
                    queryOrderData();
                }
            }
        }else if(requestCode == SIGN){
            if (resultCode == RESULT_OK) {
                if(data != null && data.getExtras() != null){
                    SignOrderBean signOrderBean = data.getExtras().getParcelable(SignOrderBean.class.getName());

                    disSignDateList(signOrderBean);
                }
            }
        }else if(requestCode == 2011){
            if (resultCode == 2011) {
                refuseSignOrderList();
            }
        }
    }


    /**
     * Rebuilds the list in its current order, swapping in the returned order for every row with
     * the same order number, then replaces the adapter data.
     */
    private void disSignDateList(SignOrderBean signOrderBean){
        List<SignOrderBean> signOrderBeans = new ArrayList<>();
        for(SignOrderBean bean : mAdapter.getData()){
            if(bean.getOrderNo().equals(signOrderBean.getOrderNo())){
                signOrderBeans.add(signOrderBean);
            }else {
                signOrderBeans.add(bean);
            }
        }
        mAdapter.setData(signOrderBeans);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isDown = mPresenter.onKeyDown(keyCode, event);
        if (isDown) {
            return isDown;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
