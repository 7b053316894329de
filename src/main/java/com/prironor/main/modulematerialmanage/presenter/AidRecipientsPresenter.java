/*
 * Loads the material class authorizations for an aid-recipients screen. selectItemsClassAuth reads
 * a SelectItemsClassAuthParam from the view and converts it to a map. It shows a progress dialog
 * and queries MaterialService, then passes the resulting rows and total to showSelectAuthList. The
 * view and its context are cached at construction.
 */
package com.prironor.main.modulematerialmanage.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.modulematerialmanage.apis.MaterialService;
import com.prironor.main.modulematerialmanage.contract.AidRecipientsContract;
import com.prironor.main.modulematerialmanage.entity.MaterialAuthBean;
import com.prironor.main.modulematerialmanage.param.SelectItemsClassAuthParam;

import java.util.List;
import java.util.Map;

public class AidRecipientsPresenter extends BasePresenter<AidRecipientsContract.View>
        implements AidRecipientsContract.Presenter {
    private AidRecipientsContract.View mView;
    private Context mContext;
    public AidRecipientsPresenter(AidRecipientsContract.View view){
        mView = view;
        mContext = mView.getContext();
    }

    /**
     * A failed map conversion prints the stack trace and returns before the dialog opens, so no
     * request is sent.
     */
    @Override
    public void selectItemsClassAuth() {
        SelectItemsClassAuthParam selectItemsClassAuthParam = mView.getSelectItemsClassAuthParam();
        Map<String, Object> map;
        try{
            map = ConvertMapUtils.objectToMap(selectItemsClassAuthParam);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init().create(MaterialService.class)
                .selectItemsClassAuth(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<MaterialAuthBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<MaterialAuthBean>> response) {
                        // The dialog is dismissed first, then the list and total are handed to the
                        // view.
                        DialogUtil.dismissDialog();
                        mView.showSelectAuthList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // After the base observer's error handling, endRefreshing is the only view
                        // callback on this path.
                        mView.endRefreshing();
                    }
                }));
    }
}
