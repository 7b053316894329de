/*
 * Submits a batch sign-off for every order the view currently lists and can then print delivery
 * slips for them. The view supplies the context in the constructor and the list of sign parameters
 * at call time. signGroup checks the first entry, sends the whole list as one JSON string, and
 * opens a progress dialog. On a successful response it closes the dialog, tells the view the
 * signing is finished, and optionally builds one print job from the submitted order ids. The
 * subscription is registered through addSubscribe, so the base presenter holds it.
 */
package com.prironor.main.modulecustomersign.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulecustomersign.apis.CustomerSignService;
import com.prironor.main.modulecustomersign.contract.CustomerSignOrderBarContract;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderResultBean;
import com.prironor.main.modulecustomersign.entity.param.AddSignOrderParam;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.moduleprint.entity.bean.PrintBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerSignOrderBarPresenter extends BasePresenter<CustomerSignOrderBarContract.View> implements CustomerSignOrderBarContract.Presenter{

    /**
     * Kept separately from the base presenter so the callbacks below can reach the view and its
     * context directly.
     */
    private CustomerSignOrderBarContract.View mView;
    private Context mContext;

    public CustomerSignOrderBarPresenter(CustomerSignOrderBarContract.View view){
        mView = view;
        mContext = mView.getContext();
    }

    /**
     * 提供列表进行批量签收
     * @param print 签收成功后是否打印
     */
    @Override
    public void signGroup(boolean print) {
        List<AddSignOrderParam> addSignOrderParams = mView.getListSignOrderParams();
        // Only the first entry is checked, and get(0) needs a non-empty list: an empty list throws
        // before any dialog or request.
        if (TextUtils.isEmpty(addSignOrderParams.get(0).getSigninPic())){
            ToastUtil.showToast("请输入签收人姓名!");
            return;
        }
        // The full list is serialized into a single JSON string, which is the only argument
        // batchAddSign takes.
        String param = GsonUtil.GsonString(addSignOrderParams);
        DialogUtil.createProgressDialog(mContext, "温馨提示", "签收中...");
        addSubscribe(
                RetrofitUtil.init().create(CustomerSignService.class)
                        .batchAddSign(param).compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<SignOrderResultBean>>(mView) {
                            @Override
                            public void onNext(BaseResponse<SignOrderResultBean> result) {
                                // Closes the dialog opened above. Error responses are left to
                                // BaseObserver, so this path runs only on success.
                                DialogUtil.dismissDialog();
                                mView.signFinish();
                                ToastUtil.showToast("签收成功");
                                if(print){
                                    // The order ids come from the parameters that were sent, not
                                    // from the response. They keep the view's list order, so three
                                    // params give three ids joined into one string by list2String.
                                    List<String> orderIds = new ArrayList<>();
                                    PrintBean printBean = new PrintBean();
                                    for(AddSignOrderParam addSignOrderParam :addSignOrderParams){
                                        orderIds.add(addSignOrderParam.getOrderId());
                                    }
                                    printBean.setOrderId(CommonUtil.list2String(orderIds));
                                    // Marks the job as a delivery print, the same flag the single
                                    // and batch prints in the list presenter set.
                                    printBean.setPrintDelivery(true);
                                    DialogUtil.createProgressDialog(mContext, "温馨提示", "正在打印...");
                                    new PrintManager().printOrders(printBean);
                                    DialogUtil.dismissDialog();
                                }
                            }
                        })
        );
    }
}
