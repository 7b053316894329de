package com.prironor.main.moduleorder.utils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.entity.bean.AppWebVersionBean;

/**
 * 获取网页版本: reads a system parameter (the web order pages' version) and hands it to the
 * callback; a failed or empty answer goes to onError.
 */
public class GetAppWebVersionUtil {

    public interface GetAppWebVersionData {
        void returnAppWebVersion(AppWebVersionBean bean);

        void onError();
    }

    public static void getAppWebVersion(String paramCode, GetAppWebVersionData data) {
        RetrofitUtil.init().create(OrderService.class).selectSystemParamByCode(paramCode)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribe(response -> {
                    if (response.getRows() != null) {
                        data.returnAppWebVersion(response.getRows());
                    } else {
                        data.onError();
                    }
                }, throwable -> data.onError());
    }
}
