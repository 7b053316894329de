/*
 * Handles rejection of a dispatch: it loads the list of rejection reason types and submits a
 * rejection. The constructor calls LocationUtil.refreshLocation, so a location fix can be under
 * way before any rejection is sent. The five-argument refuseDispatch takes LocationUtil's cached
 * location when isGetLocation reports one. Otherwise it builds a placeholder at latitude and
 * longitude zero. It sends both coordinates as strings with confirmSignin. On success both
 * refuseDispatch overloads toast the server message and call afterRefuseOption on the view.
 */
package com.prironor.main.moduledispatch.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.libbaidumap.entity.bean.BdLocation;
import com.prironor.main.libbaidumap.utils.LocationUtil;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.contract.DispatchRejectContract;

import java.util.List;

public class DispatchRejectPresenter extends BasePresenter<DispatchRejectContract.View> implements DispatchRejectContract.Presenter {
    private DispatchRejectContract.View mView;

    public DispatchRejectPresenter(DispatchRejectContract.View view) {
        mView = view;
        // The refresh is started at construction rather than at submit time, so it has the whole
        // screen's lifetime to produce a fix.
        LocationUtil.refreshLocation();
    }

    @Override
    public void getRefuseDictionary() {
        // The dictionary type code "DeliveryReturnType" selects the rejection reasons. The rows go
        // unchanged to showRefuseTypeData, and no progress dialog is shown.
        addSubscribe(RetrofitUtil.init()
                .create(CommonService.class)
                .selectDictionaryAllByTypeCode("DeliveryReturnType")
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DictionaryBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DictionaryBean>> response) {
                        mView.showRefuseTypeData(response.getRows());
                    }
                }));
    }

    @Override
    public void refuseDispatch(String id, String orderId, String typeCode, String remark ,String signature) {
        // The local variable shares its type's name; in the calls below, Java resolves
        // BdLocation.getLongitude() and similar to this variable, not to the class.
        BdLocation BdLocation = null;

        if (LocationUtil.isGetLocation()) {
            BdLocation = LocationUtil.ismLocation();
        } else {
            // Without a fix, the request still goes out: both coordinates are zero and the city is
            // set to the placeholder text.
            BdLocation = new BdLocation();
            BdLocation.setLatitude(0);
            BdLocation.setLongitude(0);
            BdLocation.setCity("无");
        }

        // The third argument is passed as null. Longitude is converted and sent before latitude,
        // matching the parameter order of this confirmSignin overload.
        addSubscribe(RetrofitUtil.init()
                .create(DispatchService.class)
                .confirmSignin(id, orderId, null, typeCode, remark,signature,
                        String.valueOf(BdLocation.getLongitude()),
                        String.valueOf(BdLocation.getLatitude()))
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        mView.afterRefuseOption();
                    }
                })
        );
    }

    @Override
    public void refuseDispatch(String deliveryId, String expSysNo, String realCarLoad) {
        BdLocation BdLocation = null;
        if (LocationUtil.isGetLocation()) {
            BdLocation = LocationUtil.ismLocation();
        } else {
            BdLocation = new BdLocation();
            BdLocation.setLatitude(0);
            BdLocation.setLongitude(0);
            BdLocation.setCity("无");
        }

        addSubscribe(RetrofitUtil.init()
                .create(DispatchService.class)
                .confirmSignin(deliveryId,expSysNo, realCarLoad)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        mView.afterRefuseOption();
                    }
                })
        );
    }
}
