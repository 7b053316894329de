/*
 * Sends print-related requests through PrintService and acts on their replies. batchAddPrintRecord
 * posts a record batch converted to a form map, while the two template updaters fetch templates
 * from the server and replace the local PrintTemplateAccess table with the converted rows. Each
 * request's Disposable is handed to addSubscribe, so its lifetime follows the subscription
 * handling in BasePresenter. The two updaters differ only in the endpoint they call and in which
 * PrintTemplateUtils converter maps the reply to stored rows.
 */
package com.prironor.main.moduleprint.presenter;

import com.google.gson.Gson;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.moduleprint.PrintService;
import com.prironor.main.moduleprint.contract.PrintTemplateContract;
import com.prironor.main.moduleprint.entity.bean.PrintTemplateBean;
import com.prironor.main.moduleprint.entity.param.BatchAddPrintRecordParam;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.BaseTemplate;
import com.prironor.main.moduleprint.template.utils.PrintTemplateUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class PrintTemplatePresenter extends BasePresenter implements PrintTemplateContract.Presenter {
    @Override
    public void batchAddPrintRecord(BatchAddPrintRecordParam queryParam) {
        // The parameter is serialized to JSON only for this log line; the request itself uses the
        // map built below.
        LogUtils.i("batchAddPrintRecord" + new Gson().toJson(queryParam));
        Map<String, Object> reqParams;
        // If the object cannot be turned into a map, the stack trace is printed and the method
        // returns before any request is built.
        try {
            reqParams = ConvertMapUtils.objectToMap(queryParam);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(PrintService.class)
                .batchAddPrintRecord(reqParams)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(null) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {

                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void updatePrintTemplate() {
        // Eight fixed template ids are requested; adding one means growing the array too, since an
        // index past 7 throws.
        String[] ids = new String[8];
        ids[0] = "7BABDE7C6C174FCF89033747AF05F98G";
        ids[1] = "7BABDE7C6C174FCF89033747AF05F98H";
        ids[2] = "7BABDE7C6C174FCF89033747AF05F98I";
        ids[3] = "7BABDE7C6C174FCF89033747AF05F98K";
        ids[4] = "7BABDE7C6C174FCF89033747AF05F98L";
        ids[5] = "7BABDE7C6C174FCF89033747AF05F98M";
        ids[6] = "7BABDE7C6C174FCF89033747AF05F98O";
        ids[7] = "7BABDE7C6C174FCF89033747AF05F98P";
        Disposable result = RetrofitUtil.init().create(PrintService.class)
                .selectPrintTemplateByIds(ids)
                .subscribeOn(Schedulers.io())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PrintTemplateBean>>>(null) {
                    @Override
                    public void onNext(BaseResponse<List<PrintTemplateBean>> response) {
                        PrintTemplateAccess printTemplateAccess = new PrintTemplateAccess(X.app(), true);
                        // Clearing must come before the insert so the table holds only the rows
                        // converted from this reply; with the two calls reversed, the new rows
                        // would be erased.
                        printTemplateAccess.clearTable();
                        printTemplateAccess.insert(PrintTemplateUtils.getPrintTemplateInfo(response.getRows()));
                    }
                });
        addSubscribe(result);
    }

    /**
     * 更新模板信息，手机的连接提供新的接口
     */
    @Override
    public void updatePrintTemplateNew() {
        Disposable result = RetrofitUtil.init().create(PrintService.class)
                .selectSystemConfigMobilePrintTemplate()
                .subscribeOn(Schedulers.io())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<BaseTemplate>>>(null) {
                    @Override
                    public void onNext(BaseResponse<List<BaseTemplate>> response) {
                        PrintTemplateAccess printTemplateAccess = new PrintTemplateAccess(X.app(), true);
                        printTemplateAccess.clearTable();
                        // Same replace-all sequence as updatePrintTemplate, but the rows come from
                        // BaseTemplate items mapped by mobileTempToPrintTemplate.
                        printTemplateAccess.insert(PrintTemplateUtils.mobileTempToPrintTemplate(response.getRows()));
                    }
                });
        addSubscribe(result);
    }
}
