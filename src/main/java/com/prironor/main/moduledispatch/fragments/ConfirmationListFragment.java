package com.prironor.main.moduledispatch.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.SignatureBitmapUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.PaymentParamBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.payment.PaymentPayDialog;
import com.prironor.main.modulebase.payment.SelectPayTypeDialog;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.adapter.DispatchConfirmationDtlAdapter;
import com.prironor.main.moduledispatch.contract.ConfirmationListContract;
import com.prironor.main.moduledispatch.dialog.DispatchNavigationDialog;
import com.prironor.main.moduledispatch.dialog.DispatchReceivedAmountDialog;
import com.prironor.main.moduledispatch.entity.bean.DeliveryDtlBean;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmationBean;
import com.prironor.main.moduledispatch.entity.bean.DispatchOrderBean;
import com.prironor.main.moduledispatch.entity.param.DispatchConfirmParam;
import com.prironor.main.moduledispatch.entity.param.DispatchConfirmationParam;
import com.prironor.main.moduledispatch.presenter.ConfirmationListPresenter;
import com.prironor.main.moduledispatch.ui.DispatchOrderActivity;
import com.prironor.main.moduledispatch.ui.DispatchRejectActivity;
import com.prironor.tms.main.libsignature.SignatureActivity;
import com.prironor.tms.main.libsignature.SignatureAndUpActivity;

import java.util.ArrayList;
import java.util.List;

public class ConfirmationListFragment extends BaseFragment<ConfirmationListPresenter>
        implements ConfirmationListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    BGARecyclerViewAdapter<DispatchConfirmationBean> mAdapter;
    private CheckBox mSelectAllCbx;
    private Button mConfirmBtn;
    private Button mPayBtn;
    /**
     * One shared parameter object serves every completion path: single row, batch confirm, batch
     * pay and the picture-signature result. Each path overwrites the fields it sends before
     * submitting. The pay-type callback later reads getDeliveryDtl back from it, so whichever flow
     * filled it last decides what is sent.
     */
    DispatchConfirmParam mConfirmParam;
    private TextView mCountTv;
    private TextView mSbCountTv;
    private TextView mYsAmountTv;
    private TextView mSsAmountTv;
    DispatchNavigationDialog mNavigationDialog;
    private DispatchConfirmationParam mParam;
    Gson gson;
    DispatchReceivedAmountDialog mSsDialog;
    boolean mIsOpenPay;
    private UserBean mUserBean;
    SelectPayTypeDialog mDialog;
    private int mTotal = 0;
    private int mTotalLocal = 0;
    private int mPageNum = 1;
    boolean isPay = false;
    boolean uploadPhoto;
    boolean mSignature = false;
    private static final String SIGNATURE = "signature";
    private static final int REQUESTCODE_REFUSE = 11;

    /**
     * The three request codes must stay distinct so onActivityResult can route each result.
     */
    private static final int SIGNATURE_BY_CIG = 100;

    private static final int SIGNATURE_BY_PIS = 101;
    private String mDeliveryId = "";

    private List<LatLng> mLls = new ArrayList<LatLng>();


    @Override
    protected void initPresenter() {
        mPresenter = new ConfirmationListPresenter(this);
        mParam = new DispatchConfirmationParam();
        mConfirmParam = new DispatchConfirmParam();
        gson = new Gson();
        mNavigationDialog = new DispatchNavigationDialog(getActivity());
        mDialog = new SelectPayTypeDialog(getActivity());
        mPayDialog = new PaymentPayDialog(getActivity());
        mSsDialog = new DispatchReceivedAmountDialog(getActivity());
        PermissionAccess pa = new PermissionAccess(X.app());
        isPay = pa.hasPermissionByCode("Z.01.06.12"); //是否具有在线收款权限
        uploadPhoto = pa.hasPermissionByCode(MenuPressionStatus.DISPATCH_UPLOAD_PHOTO.toString());
        mUserBean = SharedPreferencesUser.getInstance().getUser(getActivity());
        ConfigSystemAccess csa = new ConfigSystemAccess(X.app());
        // This is a plain substring test: the company id counts as enabled if it appears anywhere
        // in the "openPayCompany" value string. It needs both the config row and a logged-in user
        // to be present.
        mIsOpenPay = csa.query("openPayCompany").getParamValue().
                contains(mUserBean.getCompanyId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dispatch_fragment_confirmation_list, container, false);
    }

    @Override
    protected boolean initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When non-empty, this delivery id is sent as the query text on every request.
            mDeliveryId = bundle.getString("deliveryId");
        }
        mCountTv = view.findViewById(R.id.dispatchConfirmation_count_tv);
        mSbCountTv = view.findViewById(R.id.dispatchConfirmation_sbCount_tv);
        mYsAmountTv = view.findViewById(R.id.dispatchConfirmation_ysAmount_tv);
        mSsAmountTv = view.findViewById(R.id.dispatchConfirmation_ssAmount_tv);
        mConfirmBtn = view.findViewById(R.id.dispatchConfirmation_confirm_btn);
        mPayBtn = view.findViewById(R.id.dispatchConfirmation_pay_btn);
        mSelectAllCbx = view.findViewById(R.id.dispatchConfirmation_selectAll_cbx);
        mRefreshLayout = view.findViewById(R.id.base_include_refreshLayout);
        mRecyclerView = view.findViewById(R.id.base_include_recycler);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        //设置下拉刷新和上拉加载更多
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setDelegate(this);
        // The pay button needs both the company switch and the online-payment permission.
        if (mIsOpenPay && isPay) {
            mPayBtn.setVisibility(View.VISIBLE);
        } else {
            mPayBtn.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    protected void initEventAndData() {
        mSelectAllCbx.setOnCheckedChangeListener((buttonView, isChecked) -> selectAll(isChecked));

        mAdapter = new BGARecyclerViewAdapter<DispatchConfirmationBean>(mRecyclerView, R.layout.dispatch_item_dispatch_confirmation) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, final int position, final DispatchConfirmationBean model) {
                RecyclerView recyclerView = helper.getView(R.id.item_dispatchConfirmation_order_rv);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                // A new nested adapter is built on every bind. Its listeners capture this bind's
                // adapter and outer position.
                DispatchConfirmationDtlAdapter dtlAdapter = new DispatchConfirmationDtlAdapter(recyclerView, mContext, mIsOpenPay,isPay);
                recyclerView.setAdapter(dtlAdapter);
                dtlAdapter.setData(model.getDeliveryDtlList());
                // The task row's own select flag only expands or collapses its waybill list. Batch
                // actions read the per-waybill flags instead.
                if (model.isSelect()) {
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
                // This per-waybill flag is what batch confirm and batch pay collect.
                dtlAdapter.setOnItemChildCheckedChangeListener((viewGroup, view, position1, isChecked) -> {
                    DispatchConfirmationBean.DeliveryDtlList item = dtlAdapter.getItem(position1);
                    item.setSelect(isChecked);
                });
                dtlAdapter.setOnItemChildClickListener((viewGroup, view, position12) -> {
                    int viewId = view.getId();
                    DispatchConfirmationBean.DeliveryDtlList item = dtlAdapter.getItem(position12);
                    if (viewId == R.id.item_dispatchConfirmationDtl_refuse_tv) {
                        //拒绝签收
                        Intent intent = new Intent(getContext(), DispatchRejectActivity.class);
                        intent.putExtra("orderId", item.getOrderId());
                        intent.putExtra("deliveryId", item.getDeliveryId());
                        startActivityForResult(intent, REQUESTCODE_REFUSE);
                    } else if (viewId == R.id.item_dispatchConfirmationDtl_dispatch_tv) {
                        //直接完成
                        DispatchConfirmationBean.DeliveryDtlList item1 = dtlAdapter.getItem(position12);
                        // Direct completion is allowed when nothing is receivable or a received
                        // amount has been entered. Otherwise the amount dialog opens first.
                        if ((item1.getTotalAmount() == 0)||(!TextUtils.isEmpty(item1.getReceivedAmount()))) {
                            ConfigSystemAccess access = new ConfigSystemAccess(X.app());
                            // The receivable amount is set here, before branching, because the
                            // picture-signature result path sets only the received amount. The
                            // value stored here is the receivable amount that path submits.
                            mConfirmParam.setReceivableAmount(String.valueOf(item1.getTotalAmount()));
                            // A "signature" config value of 1 selects SignatureActivity, and its
                            // result is handled under SIGNATURE_BY_CIG.
                            if (access.queryParamValue(SIGNATURE) == 1) {
                                //电子签名
                                Intent intent1 = new Intent();
                                intent1.setClass(getActivity(), SignatureActivity.class);
                                intent1.putExtra("orderId", item1.getOrderId());
                                intent1.putExtra("deliveryId", item1.getDeliveryId());
                                startActivityForResult(intent1, SIGNATURE_BY_CIG);
                            } else {
                                if(mSignature){
                                    Intent intent1 = new Intent();
                                    intent1.setClass(getActivity(), SignatureAndUpActivity.class);
                                    intent1.putExtra("orderId", item1.getOrderId());
                                    intent1.putExtra("deliveryId", item1.getDeliveryId());
                                    // onActivityResult reads the amount back under the
                                    // "receivedAmount" key, so the key must match on both sides.
                                    intent1.putExtra("receivedAmount", CommonUtil.judgmentCostValue(item1.getReceivedAmount()));
                                    startActivityForResult(intent1, SIGNATURE_BY_PIS);
                                }else {
                                    List<DeliveryDtlBean> listBeans1 = new ArrayList<>();
                                    listBeans1.add(new DeliveryDtlBean(item1.getOrderId(), "", "", CommonUtil.judgmentCostValue(item1.getReceivedAmount())));
                                    mConfirmParam.setDeliveryDtl(gson.toJson(listBeans1));
                                    mConfirmParam.setOrderIds(item1.getOrderId());
                                    mConfirmParam.setDeliveryId(item1.getDeliveryId());
                                    mConfirmParam.setSignatureImgUrl(null);
                                    mConfirmParam.setReturnType("0");
                                    mConfirmParam.setReturnReason(null);
                                    mConfirmParam.setReceivedAmount(CommonUtil.judgmentCostValue(item1.getReceivedAmount()));
                                    mConfirmParam.setReceivableAmount(String.valueOf(item1.getTotalAmount()));
                                    DialogUtil.createSecondDialog(getActivity(), "运单【" + item1.getOrderNo() + "】应收金额" + item1.getTotalAmount() + ",实收金额" + CommonUtil.judgmentCostValue(item1.getReceivedAmount()) + ",请确认是否派送完成？", "确认", "取消",
                                            new DialogCallback() {
                                                @Override
                                                public void confirmClick(Dialog dialog) {
                                                    dialog.dismiss();
                                                    mPresenter.confirmSignin(mConfirmParam);
                                                }

                                                @Override
                                                public void cancelClick(Dialog dialog) {
                                                    dialog.dismiss();
                                                }
                                            });
                                }
                            }
                        } else {
                            ToastUtil.showToast("请录入运单实收金额");
                            // Both the outer and the inner position are passed so the dialog
                            // callback can find this exact waybill.
                            mSsDialog.show(String.valueOf(item1.getTotalAmount()), position, position12);
                        }
                    } else if (viewId == R.id.item_dispatchConfirmationDtl_root_layout) {
                        //整条点击
                        if (uploadPhoto) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), DispatchOrderActivity.class);
                            DispatchOrderBean signInBean = new DispatchOrderBean();
                            signInBean.setDeliveryId(item.getDeliveryId());
                            signInBean.setOrderId(item.getOrderId());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(DispatchOrderBean.class.getName(), signInBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else if (viewId == R.id.item_dispatchConfirmationDtl_amountSs_tv) {
                        //修改金额
                        if ("16602".equals(item.getSigninStatus()) || "16605".equals(item.getSigninStatus())) {
                            //仅签收状态为16602、16605的才可以修改金额
                            mSsDialog.show(String.valueOf(item.getTotalAmount()), position, position12);
                        }
                    } else if (viewId == R.id.item_dispatchConfirmationDtl_pay_tv) {
                        List<DeliveryDtlBean> listBeans1 = new ArrayList<>();
                        // The pay action submits the full total as the received amount.
                        listBeans1.add(new DeliveryDtlBean(item.getOrderId(), "", "", String.valueOf(item.getTotalAmount())));
                        mConfirmParam.setDeliveryDtl(gson.toJson(listBeans1));
                        mConfirmParam.setOrderIds(item.getOrderId());
                        mConfirmParam.setDeliveryId(item.getDeliveryId());
                        mConfirmParam.setSignatureImgUrl(null);
                        mConfirmParam.setReturnType("0");
                        mConfirmParam.setReturnReason(null);
                        mConfirmParam.setReceivedAmount(String.valueOf(item.getTotalAmount()));
                        mConfirmParam.setReceivableAmount(String.valueOf(item.getTotalAmount()));
                        // A zero total skips online payment even when it is enabled, and goes to
                        // the confirmation dialog.
                        if (mIsOpenPay && isPay && item.getTotalAmount() > 0) {
                            mDialog.show(item.getOrderId(), String.valueOf(item.getTotalAmount()), false);
                        } else {
                            DialogUtil.createSecondDialog(getActivity(), "运单【" + item.getOrderNo() + "】应收金额" + item.getTotalAmount() + ",实收金额" + CommonUtil.judgmentCostValue(item.getReceivedAmount()) + ",请确认是否派送完成？", "确认", "取消",
                                    new DialogCallback() {
                                        @Override
                                        public void confirmClick(Dialog dialog) {
                                            dialog.dismiss();
                                            mPresenter.confirmSignin(mConfirmParam);
                                        }

                                        @Override
                                        public void cancelClick(Dialog dialog) {
                                            dialog.dismiss();
                                        }
                                    });
                        }
                    }
                });
                // The completed icon shows when no waybill in the group has status 16602 or 16605.
                // An empty detail list also shows it.
                boolean isRed = true;
                for (DispatchConfirmationBean.DeliveryDtlList deliveryDtlList : model.getDeliveryDtlList()) {
                    if ("16602".equals(deliveryDtlList.getSigninStatus()) || "16605".equals(deliveryDtlList.getSigninStatus())) {
                        isRed = false;
                        break;
                    }
                }
                helper.setVisibility(R.id.item_dispatchConfirmation_completed_iv, isRed == true ? View.VISIBLE : View.GONE);
                // The displayed index is 1-based.
                helper.setText(R.id.item_dispatchConfirmation_index_tv, String.valueOf(position + 1))
                        .setText(R.id.item_dispatchConfirmation_consignee_tv, CommonUtil.judgmentTxtValue(model.getConsignee()))
                        .setText(R.id.item_dispatchConfirmation_consigneeMobile_tv, CommonUtil.judgmentTxtValue(model.getConsigneeMobile()))
                        .setText(R.id.item_dispatchConfirmation_orderInfo_tv, model.getOrderNum() + "单" + model.getLoadedQty() + "件")
                        .setText(R.id.item_dispatchConfirmation_ysAmount_tv, String.valueOf(model.getTotalAmount()))
                        .setText(R.id.item_dispatchConfirmation_ssAmount_tv, String.valueOf(model.getReceivedAmount()))
                        .setText(R.id.item_dispatchConfirmation_address_tv, CommonUtil.judgmentTxtValue(model.getConsigneeAddress()));
                helper.getView(R.id.item_dispatchConfirmation_root_ll).setOnClickListener(v -> {
                    // Rapid repeated taps are dropped so a row does not toggle twice.
                    if (ViewUtil.isFastClick()) return;
                    // notifyDataSetChanged rebinds every row, which also recreates each nested
                    // adapter and its listeners.
                    mAdapter.getItem(position).setSelect(!mAdapter.getItem(position).isSelect());
                    mAdapter.notifyDataSetChanged();
                });
                helper.getView(R.id.item_dispatchConfirmation_consigneeMobile_tv).setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(mAdapter.getItem(position).getConsigneeMobile())) {
                        CommonUtil.callPhone(getActivity(), mAdapter.getItem(position).getConsigneeMobile());
                    }
                });

                helper.getView(R.id.item_dispatchConfirmation_address_tv).setOnClickListener(v -> {
                    DispatchConfirmationBean confirmationBean = mAdapter.getItem(position);
                    if (!TextUtils.isEmpty(confirmationBean.getConsigneeAddress())
                            || confirmationBean.getxLong() != 0 && confirmationBean.getyLati() != 0) {
                        mNavigationDialog.show(CommonUtil.judgmentTxtValue(confirmationBean.getConsigneeAddress()), confirmationBean.getxLong(), confirmationBean.getyLati());
                    } else {
                        ToastUtil.showToast("地址不明确，无法导航");
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        // The typed amount is stored on the waybill at the positions captured when the dialog
        // opened, then the list is redrawn.
        mSsDialog.setOnDialogClickListener((inputSsAmount, position, position1) -> {
            DispatchConfirmationBean confirmationBean = mAdapter.getItem(position);
            DispatchConfirmationBean.DeliveryDtlList item = confirmationBean.getDeliveryDtlList().get(position1);
            item.setReceivedAmount(inputSsAmount);
            mAdapter.notifyDataSetChanged();
        });
        //批量完成
        mConfirmBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            List<String> orderIds = new ArrayList<>();
            List<DeliveryDtlBean> listBeans = new ArrayList<>();
            double ysAmount = 0.0;
            double ssAmount = 0.0;
            String deliveryId = "";
            for (DispatchConfirmationBean confirmationBean : mAdapter.getData()) {
                for (DispatchConfirmationBean.DeliveryDtlList deliveryDtlList : confirmationBean.getDeliveryDtlList()) {
                    if (deliveryDtlList.isSelect()) {
                        if (!TextUtils.isEmpty(deliveryId) && !deliveryId.equals(deliveryDtlList.getDeliveryId())) {
                            ToastUtil.showToast("所选运单" + deliveryDtlList.getOrderNo() + "不属于同一派送任务，不支持批量完成，请重新选择");
                            return;
                        }
                        if (deliveryDtlList.getTotalAmount() != 0) {
                            if (TextUtils.isEmpty(deliveryDtlList.getReceivedAmount())) {
                                ToastUtil.showToast("所选运单" + deliveryDtlList.getOrderNo() + "，请录入实收金额");
                                return;
                            }
                        }
                        deliveryId = deliveryDtlList.getDeliveryId();
                        DeliveryDtlBean deliveryDtlBean = new DeliveryDtlBean(deliveryDtlList.getOrderId(), "", "", CommonUtil.judgmentCostValue(deliveryDtlList.getReceivedAmount()));
                        listBeans.add(deliveryDtlBean);
                        orderIds.add(deliveryDtlList.getOrderId());
                        ysAmount = BigDecimalUtils.add(ysAmount, deliveryDtlList.getTotalAmount());
                        ssAmount = BigDecimalUtils.add(ssAmount, Double.parseDouble(CommonUtil.judgmentCostValue(deliveryDtlList.getReceivedAmount())));
                    }
                }
            }
            // With nothing selected, nothing is submitted.
            if (listBeans.size() < 1) {
                ToastUtil.showToast("请勾选运单");
                return;
            }
            mConfirmParam.setDeliveryDtl(gson.toJson(listBeans));
            mConfirmParam.setOrderIds(CommonUtil.list2String(orderIds));
            mConfirmParam.setDeliveryId(deliveryId);
            mConfirmParam.setSignatureImgUrl(null);
            mConfirmParam.setReturnType("0");
            mConfirmParam.setReturnReason(null);
            // String.valueOf on a double gives text like "15.0".
            mConfirmParam.setReceivableAmount(String.valueOf(ysAmount));
            mConfirmParam.setReceivedAmount(String.valueOf(ssAmount));
            DialogUtil.createSecondDialog(getActivity(), "所勾选运单应收金额合计" + ysAmount + ",实收金额合计" + ssAmount + ",请确认是否派送完成？", "确认", "取消",
                    new DialogCallback() {
                        @Override
                        public void confirmClick(Dialog dialog) {
                            dialog.dismiss();
                            mPresenter.confirmSignin(mConfirmParam);
                        }

                        @Override
                        public void cancelClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        });
        //去支付
        mPayBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            List<String> orderIds = new ArrayList<>();
            List<DeliveryDtlBean> listBeans = new ArrayList<>();
            double ysAmount = 0.0;
            String deliveryId = "";
            for (DispatchConfirmationBean confirmationBean : mAdapter.getData()) {
                for (DispatchConfirmationBean.DeliveryDtlList deliveryDtlList : confirmationBean.getDeliveryDtlList()) {
                    if (deliveryDtlList.isSelect()) {
                        if (!TextUtils.isEmpty(deliveryId) && !deliveryId.equals(deliveryDtlList.getDeliveryId())) {
                            ToastUtil.showToast("所选运单" + deliveryDtlList.getOrderNo() + "不属于同一派送任务，不支持批量完成，请重新选择");
                            return;
                        }
                        deliveryId = deliveryDtlList.getDeliveryId();
                        DeliveryDtlBean deliveryDtlBean = new DeliveryDtlBean(deliveryDtlList.getOrderId(), "", "", String.valueOf(deliveryDtlList.getTotalAmount()));
                        listBeans.add(deliveryDtlBean);
                        orderIds.add(deliveryDtlList.getOrderId());
                        ysAmount = BigDecimalUtils.add(ysAmount, deliveryDtlList.getTotalAmount());
                    }
                }
            }
            if (listBeans.size() < 1) {
                ToastUtil.showToast("请勾选运单");
                return;
            }
            mConfirmParam.setDeliveryDtl(gson.toJson(listBeans));
            mConfirmParam.setOrderIds(CommonUtil.list2String(orderIds));
            mConfirmParam.setDeliveryId(deliveryId);
            mConfirmParam.setSignatureImgUrl(null);
            mConfirmParam.setReturnType("0");
            mConfirmParam.setReturnReason(null);
            mConfirmParam.setReceivableAmount(String.valueOf(ysAmount));
            mConfirmParam.setReceivedAmount(String.valueOf(ysAmount));
            // Online payment is used only when the company switch, the permission and a positive
            // sum all hold. A zero sum goes to the plain confirmation dialog.
            if (mIsOpenPay && isPay && ysAmount > 0) {
                mDialog.show(CommonUtil.list2String(orderIds), String.valueOf(ysAmount), false);
            } else {
                DialogUtil.createSecondDialog(getActivity(), "所勾选运单应收金额合计" + ysAmount + ",实收金额合计" + ysAmount + ",请确认是否派送完成？", "确认", "取消",
                        new DialogCallback() {
                            @Override
                            public void confirmClick(Dialog dialog) {
                                dialog.dismiss();
                                mPresenter.confirmSignin(mConfirmParam);
                            }

                            @Override
                            public void cancelClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
            }
        });
        // Non-empty money fetches payment parameters using the delivery detail already stored in
        // mConfirmParam. Empty money submits the confirmation directly. Every caller of
        // mDialog.show fills mConfirmParam first, and that order must be kept.
        mDialog.setOnDialogClickListener((orderId, money, isMergeInStowage) -> {
            if (!TextUtils.isEmpty(money)) {
                mPresenter.getPaymentParam(orderId, money, isMergeInStowage,mConfirmParam.getDeliveryDtl());
            } else {
                mPresenter.confirmSignin(mConfirmParam);
            }
        });
        mPayDialog.setOnDialogSelectClickListener(new PaymentPayDialog.onDialogSelectClickListener() {
            @Override
            public void queryClick(boolean isOpen) {
                if (isOpen) {
                    afterConfirmSigninOption();
                }
            }
        });
    }
    private PaymentPayDialog mPayDialog;

    @Override
    public void showSystrm(PaymentParamBean bean) {
        if (bean != null) {
            mPayDialog.show(bean);
        }
    }


    /**
     * Selecting marks only waybills whose status is 16602 or 16605. Deselecting clears every
     * waybill.
     */
    private void selectAll(boolean select) {
        List<DispatchConfirmationBean> confirmationBeans = mAdapter.getData();
        if (select) {
            for (DispatchConfirmationBean confirmationBean : confirmationBeans) {
                for (DispatchConfirmationBean.DeliveryDtlList deliveryDtlList : confirmationBean.getDeliveryDtlList()) {
                    if ("16602".equals(deliveryDtlList.getSigninStatus()) || "16605".equals(deliveryDtlList.getSigninStatus())) {
                        deliveryDtlList.setSelect(select);
                    }
                }
            }
        } else {
            for (DispatchConfirmationBean confirmationBean : confirmationBeans) {
                for (DispatchConfirmationBean.DeliveryDtlList deliveryDtlList : confirmationBean.getDeliveryDtlList()) {
                    deliveryDtlList.setSelect(select);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_REFUSE:
                    //刷新页面
                    getDataList();
                    break;

                case SIGNATURE_BY_CIG:
                // Within this class the progress dialog is dismissed only on the upload-failure
                // branch.
                DialogUtil.createProgressDialog(getActivity(), "提示", "正在上传签名...");
                List<Bitmap> bitmaps = new ArrayList<>();
                // The signature bitmap comes from SignatureBitmapUtil, not from the result intent.
                bitmaps.add(SignatureBitmapUtil.getSignatureBitmap());
                UploadUtil.postMultiFile(bitmaps, urls -> {
                    // Only the first returned URL is used. A null or empty list asks the user to
                    // sign again.
                    if (urls != null && urls.size() > 0) {
                        String orderId = data.getStringExtra("orderId");
                        String deliveryId = data.getStringExtra("deliveryId");
                        mPresenter.confirmSigninAndSignatureUrl(orderId, deliveryId, urls.get(0));
                    } else {
                        ToastUtil.showToast("请重新签收确认！");
                        DialogUtil.dismissDialog();
                    }
                });
                break;

                case SIGNATURE_BY_PIS:
                String orderId = data.getStringExtra("orderId");
                String deliveryId = data.getStringExtra("deliveryId");
                // Despite its name, this holds the received amount passed in at SIGNATURE_BY_PIS
                // launch.
                final String ysAmount = data.getStringExtra("receivedAmount");
                final String signatureImgUrl = data.getStringExtra(SignatureBitmapUtil.class.getName());
                List<DeliveryDtlBean> listBeans1 = new ArrayList<>();
                listBeans1.add(new DeliveryDtlBean(orderId, "", "", ysAmount));
                mConfirmParam.setDeliveryDtl(gson.toJson(listBeans1));
                mConfirmParam.setOrderIds(orderId);
                mConfirmParam.setDeliveryId(deliveryId);
                mConfirmParam.setSignatureImgUrl(signatureImgUrl);
                mConfirmParam.setReturnType("0");
                mConfirmParam.setReturnReason(null);
                mConfirmParam.setReceivedAmount(ysAmount);
                // parseDouble throws on null or non-numeric text, so this relies on the amount
                // extra coming back numeric.
                if (mIsOpenPay && isPay && Double.parseDouble(ysAmount) > 0) {
                    mDialog.show(orderId, ysAmount, false);
                } else {
                    mPresenter.confirmSignin(mConfirmParam);
                }
                break;
            }
        }
    }


    private void getDataList() {
        if (mPresenter != null) {
            mPresenter.queryDispatchTaskOrderDataNew();
        }
    }

    @Override
    protected void loadFragment() {
        getDataList();
    }

    public List<LatLng> getLatLngs() {
        return mLls;
    }

    /**
     * Empty input is ignored and the previous search text is kept.
     */
    public void searchData(String vehicleNumber) {
        if (!TextUtils.isEmpty(vehicleNumber)) {
            mParam.setMsg(vehicleNumber);
            getDataList();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh resets the counters and page and clears the search text. The delivery id from
        // the arguments is still applied when the query is built.
        mTotalLocal = 0;
        mPageNum = 1;
        mParam.setMsg(null);
        getDataList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means load-more never starts.
        return false;
    }

    @Override
    public void showDispatchTaskOrderData(List<DispatchConfirmListBean.DeliveryDtlListBean> receiveCount, List<DispatchConfirmListBean.DeliveryDtlListBean> dispatchCount, int total) {
    }

    @Override
    public void showDispatchTaskOrderDataNew(List<DispatchConfirmationBean> confirmationBeans, int total) {
        // A total of 0 leaves mTotal and mTotalLocal unchanged.
        if (total != 0) {
            mTotal = total;
            mTotalLocal += (confirmationBeans.size());
        }
        if (mPageNum == 1) {
            mAdapter.setData(confirmationBeans);
            mLls.clear();
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(confirmationBeans);
            mRefreshLayout.endLoadingMore();

        }
        // This toast comes after the adapter update, so an empty response still clears the list.
        if (confirmationBeans.size() == 0) {
            ToastUtil.showToast("暂时没有数据了！");
        }
        if (!(confirmationBeans == null || confirmationBeans.size() == 0)) {
            for (int i = 0; i < confirmationBeans.size(); i++) {
                // Only points with both coordinates non-zero are collected. LatLng takes latitude
                // first, so yLati is the latitude and xLong the longitude.
                if (confirmationBeans.get(i).getyLati() != 0 && confirmationBeans.get(i).getxLong() != 0) {
                    LatLng myLatLng = new LatLng(confirmationBeans.get(i).getyLati(), confirmationBeans.get(i).getxLong());
                    mLls.add(myLatLng);
                }
            }
        }
        setBottomData();
    }

    /**
     * This recounts over all adapter rows. mCountTv gets the number of waybills with status 16602
     * or 16605, and mSbCountTv gets the number with 16603 or 16606. Both amount sums cover every
     * waybill whatever its status.
     */
    private void setBottomData() {
        int sbOrderNum = 0;
        int ydOrderNum = 0;
        double ysAmount = 0.0;
        double ssAmount = 0.0;
        for (DispatchConfirmationBean confirmationBean : mAdapter.getData()) {
            for (DispatchConfirmationBean.DeliveryDtlList deliveryDtlList : confirmationBean.getDeliveryDtlList()) {
                if ("16603".equals(deliveryDtlList.getSigninStatus()) || "16606".equals(deliveryDtlList.getSigninStatus())) {
                    ydOrderNum++;
                } else {
                    if ("16602".equals(deliveryDtlList.getSigninStatus()) || "16605".equals(deliveryDtlList.getSigninStatus())) {
                        sbOrderNum++;
                    }
                }
                ysAmount = BigDecimalUtils.add(deliveryDtlList.getTotalAmount(), ysAmount);
                ssAmount = BigDecimalUtils.add(Double.parseDouble(CommonUtil.judgmentCostValue(deliveryDtlList.getReceivedAmount())), ssAmount);
            }
        }
        mCountTv.setText(String.valueOf(sbOrderNum));
        mSbCountTv.setText(String.valueOf(ydOrderNum));
        mYsAmountTv.setText(String.valueOf(ysAmount));
        mSsAmountTv.setText(String.valueOf(ssAmount));
    }

    @Override
    public DispatchConfirmationParam getDispatchConfirmationParam() {
        // mPageNum is only ever set to 1 in this class and loading more is disabled, so each query
        // fetches one page of up to 1000 task rows, and each response replaces the list.
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(1000);
        // A delivery id from the arguments wins over any search text, including after a
        // pull-to-refresh has cleared it.
        if (!TextUtils.isEmpty(mDeliveryId)) mParam.setMsg(mDeliveryId);
        return mParam;
    }


    @Override
    public void afterConfirmSigninOption() {
        getDataList();
    }
}
