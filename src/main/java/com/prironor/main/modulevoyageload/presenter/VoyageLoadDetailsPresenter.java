/*
 * Loads the orders and packages already loaded onto a voyage for the details screen. A progress
 * dialog is shown, the voyage number is queried through VoyageLoadService, and non-null rows are
 * passed to the view. The dialog is dismissed on both success and error.
 */
package com.prironor.main.modulevoyageload.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulevoyageload.api.VoyageLoadService;
import com.prironor.main.modulevoyageload.contract.VoyageLoadDetailsContract;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadDetailsBean;

import java.util.List;

/**
 * 装车详情
 */
public class VoyageLoadDetailsPresenter extends BasePresenter<VoyageLoadDetailsContract.View>
                                        implements VoyageLoadDetailsContract.Presenter {

    private Context mContext;
    private VoyageLoadDetailsContract.View mView;

    public VoyageLoadDetailsPresenter(VoyageLoadDetailsContract.View view) {
        this.mContext = view.getContext();
        this.mView = view;
    }

    @Override
    public void selectOrderAndPackageLoaded(String voyageNo) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "数据加载中...");
        // A single rxHttp composition is used here, unlike the two-step scheduler and result
        // composition in VoyageAddPresenter.
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .selectOrderAndPackageLoaded(voyageNo)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadDetailsBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadDetailsBean>> response) {
                        DialogUtil.dismissDialog();
                        // When the rows are null, the view keeps its current content, but the
                        // dialog has already been dismissed.
                        if (response.getRows() != null) {
                            mView.showVoyageInfo(response.getRows());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, the dialog is dismissed, so a failed
                        // query does not leave the progress dialog open.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                })
        );
    }
}
