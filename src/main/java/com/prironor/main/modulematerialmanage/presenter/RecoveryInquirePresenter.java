/*
 * Supplies lookup data for a recovery-inquiry screen: the list of item classes fetched through
 * MaterialService, and department-name suggestions read through DepartmentAccess. The network call
 * uses the shared RxObservableUtil transformers and is registered with addSubscribe. It shows no
 * progress dialog and has no error override, so BaseObserver's default handling applies. Scanning
 * support comes from BaseScanPresenter, built with the view's context, the ScanManager and the
 * receiver.
 */
package com.prironor.main.modulematerialmanage.presenter;

import android.content.BroadcastReceiver;
import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulematerialmanage.apis.MaterialService;
import com.prironor.main.modulematerialmanage.contract.RecoveryInquireContract;
import com.prironor.main.modulematerialmanage.entity.MaterialTypeDetailsBean;

import java.util.List;

public class RecoveryInquirePresenter extends BaseScanPresenter<RecoveryInquireContract.View> implements RecoveryInquireContract.Presenter {

    private RecoveryInquireContract.View mView;

    public RecoveryInquirePresenter(RecoveryInquireContract.View view, ScanManager manager, BroadcastReceiver receiver) {
        super(view.getContext(), manager, receiver);
        this.mView = view;
    }

    @Override
    public void selectItemsClass() {
        addSubscribe(RetrofitUtil.init().create(MaterialService.class).selectItemsClass()
                .compose(RxObservableUtil.<BaseResponse<List<MaterialTypeDetailsBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<MaterialTypeDetailsBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<MaterialTypeDetailsBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<MaterialTypeDetailsBean>> response) {
                        // The class rows and total go straight to showTypeDetails.
                        mView.showTypeDetails(response.getRows(), response.getTotal());
                    }
                }));
    }

    @Override
    public void selectDepartment(String deptName) {
        // Null or empty input returns immediately, so no query runs.
        if(TextUtils.isEmpty(deptName)){
            return ;
        }
        List<String> deptNameList = new DepartmentAccess(X.app()).queryDeptNameByQry(deptName);
        // The view is called only when at least one department name matched.
        if(deptNameList != null && deptNameList.size() > 0){
            mView.showArrivalDepart(deptNameList);
        }
    }
}
