/*
 * Fetches service points near a coordinate for LocationDeptContract.View. Both public methods send
 * the same selectDiscDeptList request with the fixed extra argument "orderHdrAdd", and the same
 * response handling and scheduling transformers. They differ only in which view callback receives
 * the returned rows: showNearDept or showNearDeptList. The view passed to the constructor is held
 * for the presenter's lifetime and called from onNext.
 */
package com.prironor.main.libbaidumap.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.libbaidumap.contract.LocationDeptContract;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;

import java.util.List;

/**
 * 附近网点P层
 */
public class LocationDeptPresenter implements LocationDeptContract.Presenter {

    /**
     * Target of every successful result; set once in the constructor.
     */
    private LocationDeptContract.View mView;

    public LocationDeptPresenter(LocationDeptContract.View view) {
        this.mView = view;
    }


    @Override
    public void selectDiscDeptList(String longitude, String latitude, String repair) {
        // The chain runs in this order: build the CommonService client, issue the request, apply
        // the response-result transformer, apply the scheduler transformer, then subscribe. Rows
        // reach the view only through onNext; this observer overrides nothing else.
        RetrofitUtil.init()
                .create(CommonService.class)
                .selectDiscDeptList(longitude, latitude, repair, "orderHdrAdd")
                .compose(RxObservableUtil.handleResponseResult())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<BaseResponse<List<DepartmentBean>>>(null) {
                    @Override
                    public void onNext(BaseResponse<List<DepartmentBean>> result) {
                        // Passes getRows() straight through, without checking for null or empty.
                        mView.showNearDeptList(result.getRows());
                    }
                });
    }

    @Override
    public void selectDiscDept(String longitude, String latitude, String repair) {
        // Same request and chain as selectDiscDeptList. The only difference is that rows go to
        // showNearDept.
        RetrofitUtil.init()
                .create(CommonService.class)
                .selectDiscDeptList(longitude, latitude, repair, "orderHdrAdd")
                .compose(RxObservableUtil.handleResponseResult())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<BaseResponse<List<DepartmentBean>>>(null) {
                    @Override
                    public void onNext(BaseResponse<List<DepartmentBean>> result) {
                        mView.showNearDept(result.getRows());
                    }
                });
    }


}
