/*
 * Retrofit declarations for the loader group endpoints. Each call is a form-encoded POST whose
 * path starts with LOADER_GROUP and is resolved against the client's base URL.
 */
package com.prironor.main.moduleleadergroup.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.moduleleadergroup.entity.LeaderGroupVo;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 装卸组
 */
public interface LeaderGroupService {

    /**
     * Relative path prefix. The trailing slash lets each method append its action name directly.
     */
    String LOADER_GROUP = "loaderGroup/";

    /**
     * 可选装卸人员: the employees of a department.
     */
    @FormUrlEncoded
    @POST(LOADER_GROUP + "selectLoaderEmployeeList")
    Observable<BaseResponse<List<LeaderGroupVo.User>>> selectLoaderEmployeeList(@Field("deptId") String deptId);

    /**
     * 新建装卸组: the LeaderGroupVo as JSON text.
     */
    @FormUrlEncoded
    @POST(LOADER_GROUP + "addLoaderGroup")
    Observable<BaseResponse<Object>> addLoaderGroup(@Field("loaderGroupVo") String loaderGroupVo);
}
