/*
 * Loads summary statistics for the view. The query parameter object from the view is tagged with a
 * fixed module value, flattened to a map and sent to the report service's summary endpoint. When
 * rows come back, the response's totalInfo is re-parsed into a VolumeBean and passed to the view
 * together with the rows and the total. After any successful response, the refreshing state and
 * the dialog are then closed, whatever the rows were.
 */
package com.prironor.main.modulereport.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.modulereport.api.ReportService;
import com.prironor.main.modulereport.contract.VolumeStatisticsContract;
import com.prironor.main.modulereport.entity.bean.VolumeBean;
import com.prironor.main.modulereport.entity.param.VolumeStatisticsParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class VolumeStatisticsPresenter extends BasePresenter<VolumeStatisticsContract.View> implements VolumeStatisticsContract.Presenter {

    private VolumeStatisticsContract.View mView;
    private Context mContext;

    public VolumeStatisticsPresenter(VolumeStatisticsContract.View view) {
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void crossLoadDeptList() {
        VolumeStatisticsParam volumeStatisticsParam = mView.getVolumeStatisticsParam();
        // Uses the same module value as the income-detail query. It is set before conversion so
        // that the request map includes it.
        volumeStatisticsParam.setModule("businessIncomReport");
        Map<String, Object> resMap;
        try {
            resMap = ConvertMapUtils.objectToMap(volumeStatisticsParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "数据加载中...");
        Disposable disposable = RetrofitUtil.init().create(ReportService.class)
                .selectBusinessIncomReport(resMap)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<VolumeBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VolumeBean>> baseResponse) {

                        if (baseResponse.getRows() != null) {
                            VolumeBean volumeBean = null;
                            if (baseResponse.getTotalInfo() != null) {
                                // totalInfo is turned into a JSON string with toString and parsed
                                // back as a VolumeBean, so its fields map by name onto VolumeBean.
                                // When totalInfo is null, the view receives null for the summary.
                                volumeBean = GsonUtil.GsonToBean(baseResponse.getTotalInfo().toString(), VolumeBean.class);
                            }
                            mView.showLineLoadList(baseResponse.getRows(), baseResponse.getTotal(), volumeBean);
                        }
                        // Runs whether or not rows were present, so the view leaves its refreshing
                        // state after any successful response, even when showLineLoadList was
                        // skipped.
                        mView.endRefreshing();
                        DialogUtil.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.endRefreshing();
                    }
                });
        addSubscribe(disposable);
    }
}
