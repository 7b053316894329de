/*
 * Runs the goods-box unloading screen's network work on top of BaseScanPresenter, which receives
 * the scanner and the broadcast receiver. selectPackageForSign fetches the boxes for a voyage and
 * passes the rows and total to the view. arrivedPackage reads the view's param, builds a JSON
 * package list from either the scanned number or the checked rows, and sends it. Each request
 * shows a progress dialog that is dismissed on success and on error, and a successful unload asks
 * the view to reload.
 */
package com.prironor.main.modulearrivemanage.ui.goodsboxunload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulearrivemanage.api.ArriveVoyageService;
import com.prironor.main.modulearrivemanage.entity.bean.GoodsboxBean;
import com.prironor.main.modulearrivemanage.entity.param.GoodsboxUnloadParam;

import java.util.ArrayList;
import java.util.List;

public class GoodsBoxUnloadPresenter extends BaseScanPresenter<GoodsBoxUnloadContract.View> implements GoodsBoxUnloadContract.Presenter {

    private GoodsBoxUnloadContract.View mView;
    private Context mContext;

    /**
     * The view supplies the Context for the base class, the progress dialogs and this presenter.
     */
    public GoodsBoxUnloadPresenter(GoodsBoxUnloadContract.View view, ScanManager scanManager, BroadcastReceiver receiver) {
        super(view.getContext(), scanManager, receiver);
        mView = view;
        mContext = view.getContext();
    }

    /**
     * On success the server rows and total go to the view. On error the base observer handles it
     * first, and then the refresh or load-more indicator is ended.
     */
    @Override
    public void selectPackageForSign(String voyageId) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(
                RetrofitUtil.init().create(ArriveVoyageService.class)
                        .selectPackageForSign(voyageId)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<List<GoodsboxBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<GoodsboxBean>> response) {
                                DialogUtil.dismissDialog();
                                mView.showGoodsboxList(response.getRows(),response.getTotal());
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                DialogUtil.dismissDialog();
                                mView.endRefreshing();
                            }
                        })
        );
    }

    @Override
    public void arrivedPackage() {
        GoodsboxUnloadParam RequestParams = mView.getGoodsboxUnloadParam();
        int isScan = RequestParams.getIsScan();
        String voyageId = RequestParams.getVoyageId();
        String packageNo = null;
        // For a scan the JSON array holds one entry, the scanned package number from the view.
        if (isScan == 1) {
            //调用扫描，处理
            List<GoodsboxUnloadParam.PackageNoBean> goodsboxBeans = mView.getScanGoodsboxItemList();
            Gson gson = new Gson();
            packageNo = gson.toJson(goodsboxBeans);
        } else {
            //非扫描，处理
            //勾选的货物列表
            List<GoodsboxBean> selectList = mView.getSelectGoodsboxItemList();
            // With no rows checked, packageNo stays null and the request is still sent with it.
            if (selectList != null && selectList.size() != 0) {
                List<GoodsboxUnloadParam.PackageNoBean> goodsboxBeans = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    // Each bean needs its own enclosing GoodsboxUnloadParam because PackageNoBean
                    // is an inner class. Only the package number is copied from each checked row,
                    // so three checked rows give a three-entry JSON array.
                    GoodsboxUnloadParam goodsboxUnloadParam = new GoodsboxUnloadParam();
                    GoodsboxUnloadParam.PackageNoBean packageNoBean = goodsboxUnloadParam.new PackageNoBean();
                    packageNoBean.setPackageNo(selectList.get(i).getPackageNo());
                    goodsboxBeans.add(packageNoBean);
                }

                Gson gson = new Gson();
                packageNo = gson.toJson(goodsboxBeans);
            }
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在卸车...");
        addSubscribe(
                RetrofitUtil.init().create(ArriveVoyageService.class)
                        .arrivedPackage(voyageId, packageNo,isScan)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                DialogUtil.dismissDialog();
                                // An empty server message falls back to a fixed success toast;
                                // otherwise the server's message is shown.
                                if (TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtil.showToast("卸车成功！");
                                } else {
                                    ToastUtil.showToast(response.getMsg());
                                }

                                // Triggers the view's list reload, which also refreshes the
                                // totals.
                                mView.unloadSucess();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure only the dialog is dismissed; the list is not
                                // reloaded.
                                super.onError(e);
                                DialogUtil.dismissDialog();
                            }
                        })
        );
    }
}
