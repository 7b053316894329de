/*
 * Presenter for the customer list screen: it runs the filtered list query and deletes or audits
 * single rows. The query form is read from the view and flattened to a string map. Results go back
 * as rows plus a total count. Delete and audit carry the adapter position through to the view
 * callback, so only that row is removed or refreshed after the server succeeds.
 */
package com.prironor.main.modulecustomermoney.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulecustomermoney.api.CustomerMoneyService;
import com.prironor.main.modulecustomermoney.contract.CustomerMoneyContract;
import com.prironor.main.modulecustomermoney.entity.bean.CustomerMoney;
import com.prironor.main.modulecustomermoney.entity.param.CustomerQueryParam;

import java.util.List;
import java.util.Map;

public class CustomerMoneyPresenter extends BasePresenter<CustomerMoneyContract.View> implements CustomerMoneyContract.Presenter {

    /**
     * Held separately from BasePresenter so the observers can call the list-specific View methods.
     */
    private CustomerMoneyContract.View mView;
    private Context mContext;

    public CustomerMoneyPresenter(CustomerMoneyContract.View view){
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void getCustomerMoneyInfo() {
        CustomerQueryParam customerQueryParam = mView.getCustomerQueryParam();
        Map<String, String> map;
        try {
            // A conversion failure aborts before the progress dialog opens, so no dialog is left
            // showing.
            map = ConvertMapUtils.objectToMap(customerQueryParam);
        } catch (Exception e){
            e.printStackTrace();
            ToastUtil.showToast("查询参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init()
                .create(CustomerMoneyService.class)
                .getCustomerMoneyList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<CustomerMoney>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<CustomerMoney>> response) {
                        DialogUtil.dismissDialog();
                        // Rows and total are passed together so the view can handle paging with
                        // the count.
                        mView.showCustomerMoneyInfos(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast("未查询客户信息");
                        // On failure the view receives null rows and a total of 0, so the list can
                        // clear itself rather than keep stale data.
                        mView.showCustomerMoneyInfos(null, 0);
                    }
                })
        );
    }

    @Override
    public void deleteCustomerMoney(String customerId, final int position) {
        // The service takes an array of ids, so the single id is wrapped in a one-element array.
        String[] customerIds = {customerId};
        addSubscribe(RetrofitUtil.init()
                .create(CustomerMoneyService.class)
                .deleteCustomerMoney(customerIds)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast("删除成功！");
                        mView.removeItem(position);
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
    public void auditCustomerMoney(String customerId, final int position) {
        addSubscribe(RetrofitUtil.init()
                .create(CustomerMoneyService.class)
                .auditByCustomerId(customerId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast("审核成功！");
                        // The row is refreshed in place rather than reloading the whole list.
                        mView.notifyItem(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(e.getMessage());
                    }
                })
        );
    }

}
