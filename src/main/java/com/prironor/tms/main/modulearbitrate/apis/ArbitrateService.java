/*
 * Declares the one arbitration request, which Retrofit turns into a form-encoded POST.
 */
package com.prironor.tms.main.modulearbitrate.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateDutyBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 仲裁接口: form-encoded POSTs relative to the Retrofit base URL.
 */
public interface ArbitrateService {

    /**
     * Sends arbitrateId as a form field and yields the duty list wrapped in BaseResponse; nothing
     * is sent until the Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("arbitrate/selectArbitrateDutyByArbitrateId")
    Observable<BaseResponse<List<ArbitrateDutyBean>>> selectArbitrateDutyByArbitrateId(@Field("arbitrateId") String arbitrateId);
}
