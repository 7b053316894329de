/*
 * Presenter that loads the SignOrderBarNoBean list for one sign item. It converts the view's
 * current ArriveSignItemBean into a string map, sends it to getSignOrderBarNoListNew while a
 * progress dialog is shown, and passes the returned rows to showSignOrderBarNoList. The
 * subscription is registered with addSubscribe from BaseScanPresenter.
 */
package com.prironor.main.modulearrivemanage.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulearrivemanage.api.ArriveVoyageService;
import com.prironor.main.modulearrivemanage.contract.SignOrderBarNoContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;

import java.util.List;
import java.util.Map;

/**
 * Describe:子单序列号
 */

public class SignOrderBarNoPresenter extends BaseScanPresenter<SignOrderBarNoContract.View>
        implements SignOrderBarNoContract.Presenter {

    private SignOrderBarNoContract.View mView;
    private Context mContext;

    /**
     * The view must already be able to supply a context, since both the superclass and the dialogs
     * use it.
     */
    public SignOrderBarNoPresenter(SignOrderBarNoContract.View view, ScanManager scanManager, BroadcastReceiver scanReceiver) {
        super(view.getContext(), scanManager, scanReceiver);
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void getSignOrderBarNoList() {
        Map<String, String> hashMap;

        // Every field of the item bean goes into the request map, so the view controls the whole
        // query through this one object.
        ArriveSignItemBean item = mView.getArriveSignItem();
        try {
            hashMap = ConvertMapUtils.objectToMap(item);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("\u67e5\u8be2\u5b50\u5355\u53c2\u6570\u5f02\u5e38");
            return;
        }

        DialogUtil.createProgressDialog(mContext, "\u6e29\u99a8\u63d0\u793a", "\u6b63\u5728\u67e5\u8be2...");

        addSubscribe(
                RetrofitUtil.init().create(ArriveVoyageService.class)
                        .getSignOrderBarNoListNew(hashMap)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(
                                new BaseObserver<BaseResponse<List<SignOrderBarNoBean>>>(mView) {
                                    @Override
                                    public void onNext(BaseResponse<List<SignOrderBarNoBean>> response) {
                                        DialogUtil.dismissDialog();
                                        mView.showSignOrderBarNoList(response.getRows());
                                    }

                                    // The dialog is dismissed explicitly after base handling so
                                    // that a failed query does not leave the progress dialog on
                                    // screen.
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        DialogUtil.dismissDialog();
                                    }
                                })
        );
    }

}
