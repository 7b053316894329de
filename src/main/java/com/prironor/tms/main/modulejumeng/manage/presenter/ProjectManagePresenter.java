/*
 * Loads the project item list and hands the rows and total to the view, calling endRefreshing when
 * the request fails so the list's refresh state can end.
 */
package com.prironor.tms.main.modulejumeng.manage.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.tms.main.modulejumeng.manage.api.ManageService;
import com.prironor.tms.main.modulejumeng.manage.bean.ProjectManageBean;
import com.prironor.tms.main.modulejumeng.manage.contract.ProjectManageContract;

import java.util.List;

public class ProjectManagePresenter extends BasePresenter<ProjectManageContract.View> implements ProjectManageContract.Presenter {

    private ProjectManageContract.View mView;

    public ProjectManagePresenter(ProjectManageContract.View view) {
        // Unlike the other presenters, this one keeps no Context because it shows no dialog.
        mView = view;
    }

    @Override
    public void itemQueryItem() {
        // Both arguments are fixed to the string "1", so every call sends the same request.
        addSubscribe(RetrofitUtil.init().create(ManageService.class).itemQueryItem("1","1")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ProjectManageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ProjectManageBean>> response) {
                        // Rows are passed as received, with no null check and no level filtering.
                        mView.showProjectManageList(response.getRows(),response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the view ends its refresh or
                        // load-more state.
                        super.onError(e);
                        mView.endRefreshing();
                    }
                })
        );
    }


}
