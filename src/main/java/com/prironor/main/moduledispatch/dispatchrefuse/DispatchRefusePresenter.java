/*
 * Loads cancellation reason types and sends a cancellation together with the device position.
 * Construction asks LocationUtil for a fresh fix, so one may be available by the time
 * refuseDispatch runs. Both requests go through RetrofitUtil, the rxHttp transformer and a
 * BaseObserver bound to the view, and each is registered with addSubscribe.
 */
package com.prironor.main.moduledispatch.dispatchrefuse;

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

import java.util.List;

public class DispatchRefusePresenter extends BasePresenter<DispatchRefuseContract.View>
        implements DispatchRefuseContract.Presenter {

    /**
     * View that receives both results; set once in the constructor.
     */
    DispatchRefuseContract.View mView;

    public DispatchRefusePresenter(DispatchRefuseContract.View view) {
        mView = view;
        // 刷新定位
        LocationUtil.refreshLocation();
    }

    @Override
    public void getRefuseDictionary() {
        // Asks for all dictionary entries under type code DeliveryReturnType and forwards the
        // response rows unchanged.
        addSubscribe(RetrofitUtil.init()
                .create(CommonService.class)
                .selectDictionaryAllByTypeCode("DeliveryReturnType")
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DictionaryBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DictionaryBean>> response) {
                        mView.showRefuseTypeData(response.getRows());
                    }
                })
        );

    }

    @Override
    public void refuseDispatch(String orderId, String deliveryId, String refuseType, String remark,
                               String photoText, String picPath) {
        BdLocation location;
        // Without a fix, zero latitude and longitude are used, so String.valueOf sends "0.0" for
        // both.
        if (LocationUtil.isGetLocation()) {
            location = LocationUtil.ismLocation();
        } else {
            location = new BdLocation();
            location.setLatitude(0.0);
            location.setLongitude(0.0);
            location.setCity("无");
        }
        // Longitude is passed before latitude, both as strings; the third argument is always null
        // here.
        addSubscribe(RetrofitUtil.init().create(DispatchService.class)
                .confirmSignin(orderId, deliveryId, null, refuseType, remark,
                        String.valueOf(location.getLongitude()),
                        String.valueOf(location.getLatitude()), photoText, picPath)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The server message is toasted before the view is told, so it shows even
                        // as the screen closes.
                        ToastUtil.showToast(response.getMsg());
                        mView.afterRefuseOption();
                    }
                })
        );
    }
}
