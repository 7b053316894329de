/*
 * Presenter for the customer add/edit screen: it loads a customer by id and submits new or edited
 * records, and it fills pickers with bank names, delivery groups and group employees. It also
 * fetches a sender-to-receiver distance, normalised to kilometres. Each call builds a Retrofit
 * request through CustomerMoneyService and registers it with addSubscribe. Results go back through
 * the View callbacks. Submissions read the form from the view, validate it with checkCommit, and
 * flatten it to a string map before sending. The query and submit calls show a blocking progress
 * dialog that onNext dismisses.
 */
package com.prironor.main.modulecustomermoney.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulecustomermoney.api.CustomerMoneyService;
import com.prironor.main.modulecustomermoney.contract.CustomerMoneyEditContract;
import com.prironor.main.modulecustomermoney.entity.bean.CustomerMoney;
import com.prironor.main.modulecustomermoney.entity.bean.DeliveryEmp;
import com.prironor.main.modulecustomermoney.entity.bean.DeliveryGroup;
import com.prironor.main.modulecustomermoney.entity.bean.DistinctBean;

import java.util.List;
import java.util.Map;

public class CustomerMoneyEditPresenter extends BasePresenter<CustomerMoneyEditContract.View> implements CustomerMoneyEditContract.Presenter {

    /**
     * Kept apart from BasePresenter so the callbacks can call View-specific methods; set once in
     * the constructor.
     */
    private CustomerMoneyEditContract.View mView;
    /**
     * Taken from the view at construction and reused for progress dialogs and for reading the
     * logged-in user's department.
     */
    private Context mContext;

    public CustomerMoneyEditPresenter(CustomerMoneyEditContract.View view){
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void getBankName() {
        // Dictionary lookup by the type code "BankName". It uses the single rxHttp composer
        // instead of the two-step scheduler/result chain, and it shows no progress dialog.
        addSubscribe(RetrofitUtil.init()
                .create(CustomerMoneyService.class)
                .selectDictionaryAllByTypeCode("BankName")
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DictionaryBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DictionaryBean>> response) {
                        mView.showBankName(response.getRows());
                    }
                })
        );

    }

    @Override
    public void getCustomerMoneyById(String customerId) {
        // Opened before subscribing and closed in onNext; onError only shows the error message in
        // a toast.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init()
                .create(CustomerMoneyService.class)
                .getCustomerMoneyById(customerId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<CustomerMoney>>(mView){

                    @Override
                    public void onNext(BaseResponse<CustomerMoney> response) {
                        DialogUtil.dismissDialog();
                        mView.initCustomerMoneyInfo(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(e.getMessage());
                    }
                })
        );

    }

    @Override
    public void addCustomerMoney() {
        // Validation and map conversion both happen before the progress dialog opens, so a
        // rejected form or a failed conversion returns without leaving a dialog on screen.
        CustomerMoney customerMoney = mView.getCustomerMoney();
        if (!checkCommit(customerMoney)) return;

        Map<String, String> map;
        try {
            map = ConvertMapUtils.objectToMap(customerMoney);
        } catch (Exception e){
            e.printStackTrace();
            ToastUtil.showToast("参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在新增...");
        addSubscribe(RetrofitUtil.init()
                .create(CustomerMoneyService.class)
                .addCustomerMoney(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("新增成功！");
                        // The screen closes only after the server accepts the record; on failure
                        // it stays open with the user's input.
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(e.getMessage());
                    }
                })
        );

    }

    /**
     * Checks the required fields in a fixed order and stops at the first empty one, so the user
     * sees one toast naming that field. TextUtils.isEmpty treats both null and "" as missing.
     * Returns true only when all five are filled.
     */
    private boolean checkCommit(CustomerMoney customerMoney) {
        if (TextUtils.isEmpty(customerMoney.getCustomerName())){
            ToastUtil.showToast("请输入客户姓名");
            return false;
        }
        if (TextUtils.isEmpty(customerMoney.getCustomerMobile())){
            ToastUtil.showToast("请输入联系电话");
            return false;
        }
        if (TextUtils.isEmpty(customerMoney.getDeptId())){
            ToastUtil.showToast("请输入所属部门");
            return false;
        }
        if (TextUtils.isEmpty(customerMoney.getIndustryInfo())){
            ToastUtil.showToast("请选择行业信息");
            return false;
        }
        if (TextUtils.isEmpty(customerMoney.getCustomerAddr())){
            ToastUtil.showToast("请选择客户地址");
            return false;
        }
        return true;
    }

    @Override
    public void editCustomerMoney() {
        // Same validate, convert and then send sequence as addCustomerMoney; only the service call
        // and the messages differ.
        CustomerMoney customerMoney = mView.getCustomerMoney();
        if (!checkCommit(customerMoney)) return;

        Map<String, String> map;
        try {
            map = ConvertMapUtils.objectToMap(customerMoney);
        } catch (Exception e){
            e.printStackTrace();
            ToastUtil.showToast("参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在修改...");
        addSubscribe(RetrofitUtil.init()
                .create(CustomerMoneyService.class)
                .editCustomerMoney(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("修改成功！");
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(e.getMessage());
                    }
                })
        );

    }

    @Override
    public void selectDeliveryGroupHdr(String deptId) {
        // An empty or null deptId falls back to the logged-in user's department, so the group list
        // always has an organisation to query.
        String org;
        if(TextUtils.isEmpty(deptId)) {
            org = SharedPreferencesUser.getInstance().getUser(mContext).getDeptId();
        } else {
            org = deptId;
        }
        addSubscribe(RetrofitUtil.init()
                .create(CustomerMoneyService.class)
                .selectDeliveryGroupHdr(org)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DeliveryGroup>>>(mView){
                    @Override
                    public void onNext(BaseResponse<List<DeliveryGroup>> response) {
                        mView.initDeliveryGroupsInfo(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported to the view as a null list, without calling
                        // super.onError, so the picker can reset.
                        mView.initDeliveryGroupsInfo(null);
                    }
                })
        );

    }

    @Override
    public void selectDeliveryGroupDtl(String deliveryGroupId) {
        // Without a group id no request is made and the view gets no callback at all, not even
        // null.
        if(TextUtils.isEmpty(deliveryGroupId)) return;

        // The employee lookup always uses the logged-in user's department, whatever department the
        // form has selected.
        String org = SharedPreferencesUser.getInstance().getUser(mContext).getDeptId();

        addSubscribe(RetrofitUtil.init()
                .create(CustomerMoneyService.class)
                .selectDeliveryGroupDtl(org, deliveryGroupId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DeliveryEmp>>>(mView){
                    @Override
                    public void onNext(BaseResponse<List<DeliveryEmp>> response) {
                        mView.initGroupEmpsInfo(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.initGroupEmpsInfo(null);
                    }
                })
        );

    }

    @Override
    public void selectCustomerMemoryDistinct(String senderAddr, String deptId, String receiverAddr) {
        addSubscribe(RetrofitUtil.init()
                .create(CustomerMoneyService.class)
                .selectCustomerMemoryDistinct(senderAddr, deptId, receiverAddr)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<DistinctBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<DistinctBean> response) {
                        // A null bean or a null distance is passed to the view unchanged.
                        DistinctBean distinctBean = response.getRows();
                        if(distinctBean != null && distinctBean.getDistinct() != null){
                            // Kilometre suffixes are tested first because "KM" and "km" also end
                            // in "M" and "m"; in the other order a value like "3KM" would go to
                            // the metre branch. Only "公里" is rewritten to "KM", so values already
                            // ending in "KM" or "km" keep their text.
                            if(distinctBean.getDistinct().endsWith("公里")
                                    || distinctBean.getDistinct().endsWith("KM")
                                    || distinctBean.getDistinct().endsWith("km")){
                                distinctBean.setDistinct(distinctBean.getDistinct().replace("公里","KM"));
                            }else if(distinctBean.getDistinct().endsWith("米")
                                    || distinctBean.getDistinct().endsWith("M")
                                    || distinctBean.getDistinct().endsWith("m")){
                                //单位换算
                                double distinct = Double.parseDouble(distinctBean.getDistinct().replace("米", "").replace("M", "").replace("m", ""));
                                distinct = BigDecimalUtils.div(distinct, 1000.0, 3);
                                distinctBean.setDistinct(String.format("%s%s", distinct, "KM"));
                            }

                        }
                        // Called for every response, whether or not the distance was converted.
                        mView.showDistinct(distinctBean);
                    }
                })
        );
    }

}
