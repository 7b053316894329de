/*
 * Fetches lookup lists from the server through CommonService and hands each list to a callback
 * supplied by the caller. Every method builds a service from RetrofitUtil.init(), applies the
 * scheduling transformer and then the result-unwrapping transformer, and subscribes with only a
 * success handler. No error handler is passed, so when a request fails the callback is not called.
 */
package com.prironor.main.modulebase;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.CompanyBean;
import com.prironor.main.modulebase.entity.bean.DeptAreaBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.ServiceProduct;

import java.util.List;

public class DictionaryUtil {

//根据数据字典类型查询数据字典
    public static void getDictionaryData(String typeCode,GetDictionaryData getDictionaryData) {
        // typeCode is passed to the endpoint unchanged, and the unwrapped list goes straight to
        // returnDictionaryData.
        RetrofitUtil.init().create(CommonService.class).selectDictionaryAllByTypeCode(typeCode)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getDictionaryData::returnDictionaryData);
    }

    //网点区域查询
    public static void selectAllDeptArea( GetData<DeptAreaBean> getDeptArea) {
        RetrofitUtil.init().create(CommonService.class).selectAllDeptArea()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getDeptArea::returnData);
    }
    //查询服务产品
    public static void selectServiceClassList(GetData<ServiceProduct> getServiceClass){
        // The company id is read from the cached user at call time, and the literal "1" is sent as
        // the second argument.
        RetrofitUtil.init().create(CommonService.class).selectServiceClassList(SharedPreferencesUser.getInstance().getUser(X.app()).getCompanyId(),"1")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getServiceClass::returnData);
    }

    // 查询全部公司
    public static void selectAllCompany(GetData<CompanyBean> getCompany){
        RetrofitUtil.init().create(CommonService.class).selectAllCompany()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getCompany::returnData);
    }



    public interface GetDictionaryData{
        void returnDictionaryData(List<DictionaryBean> list);
    }

    /**
     * One generic callback serves three queries; each method fixes T to its own bean type.
     */
    public interface GetData<T>{
        void returnData(List<T> list);
    }
}
