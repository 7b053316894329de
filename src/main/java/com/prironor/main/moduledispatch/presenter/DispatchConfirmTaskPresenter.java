/*
 * Loads the delivery header history for the confirm-task screen. selectDeliveryHdr reads the
 * view's history parameter, stamps it with a module name looked up from stored permissions,
 * converts it to a string map and queries the server behind a progress dialog. Results go to
 * showDeliveryHdrData with the total. On failure the dialog is closed and the view's refresh state
 * is ended.
 */
package com.prironor.main.moduledispatch.presenter;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.contract.DispatchConfirmTaskContract;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class DispatchConfirmTaskPresenter extends BasePresenter<DispatchConfirmTaskContract.View>
        implements DispatchConfirmTaskContract.Presenter {

    private DispatchConfirmTaskContract.View mView;

    public DispatchConfirmTaskPresenter(DispatchConfirmTaskContract.View view) {
        mView = view;
    }

    @Override
    public void selectDeliveryHdr() {
        DispatchCarHistoryParam param = mView.getDispatchCarHistoryParam();
        Map<String, String> params = null;
        try {
            // 使用数据库中权限信息的名字作为模块名
            param.setModule(new PermissionAccess(X.app())
                    .getPermissionByCode(MenuPressionStatus.DISPATCH_DELIVERY.toString()).getName());
            params = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }
        // The dialog is opened only after the parameters are ready, so the early return above
        // never leaves one open.
        DialogUtil.createProgressDialog(mView.getContext(),"温馨提示","数据加载中...");
        Disposable disposable = RetrofitUtil.init().create(DispatchService.class)
                .selectDeliveryHdr(params)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DispatchCarHistoryBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DispatchCarHistoryBean>> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        mView.showDeliveryHdrData(
                                listBaseResponse.getRows(), listBaseResponse.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        // On failure the view's refreshing state is also ended; the success path
                        // here does not call endRefreshing.
                        mView.endRefreshing();
                    }
                });
        addSubscribe(disposable);
    }
}
