/*
 * Presenter for the arrival voyage list screen. It reads query fields and the selected voyage from
 * the view, turns them into ArriveVoyageService calls, and pushes results or toasts back to the
 * view. Each request is an Rx chain that goes through the two RxObservableUtil transformers and is
 * registered with addSubscribe from BaseScanPresenter. Scanned barcodes are routed by type to one
 * of three lookups whose results go to intentScanVoyage, while confirm, unseal and batch discharge
 * end by asking the view to refreshData. The list query and the truck lookup both build their
 * query through getArriveVoyageListParam.
 */
package com.prironor.main.modulearrivemanage.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulearrivemanage.api.ArriveVoyageService;
import com.prironor.main.modulearrivemanage.contract.ArriveVoyageListContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.param.ArriveVoyageListParm;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.TruckUniquebean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Describe:到达调度
 */

public class ArriveVoyageListPresenter extends BaseScanPresenter<ArriveVoyageListContract.View>
        implements ArriveVoyageListContract.Presenter {

    /**
     * Same context that is passed to the superclass; used as the owner of every progress and
     * message dialog shown here.
     */
    private Context mContext;
    private ArriveVoyageListContract.View mView;
    /**
     * Written inside the flatMap of selectTruckByUniqueMark and read by that same chain's onNext,
     * so it holds the truck from the most recent truck scan.
     */
    private TruckUniquebean mTruckUniquebean;

    /**
     * The view supplies both the context for BaseScanPresenter and the callbacks used below, so it
     * must be able to return a context when this presenter is constructed.
     */
    public ArriveVoyageListPresenter(ArriveVoyageListContract.View view, ScanManager scanManager,
            BroadcastReceiver scanReceiver) {
        super(view.getContext(), scanManager, scanReceiver);
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void getVoyageList() {
        // The view's current filter object is passed in and filled in place by
        // getArriveVoyageListParam before it is flattened into request parameters.
        ArriveVoyageListParm parm = mView.getArriveVoyageList();
        Map<String, String> map;
        try {
            map=ConvertMapUtils.objectToMap(getArriveVoyageListParam(parm));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("\u67e5\u8be2\u5230\u8fbe\u8f66\u6b21\u53c2\u6570\u65e0\u6548");
            return;
        }
        // This dialog is closed explicitly only in onNext; the error path relies on
        // BaseObserver.onError.
        DialogUtil.createProgressDialog(mContext, "\u6e29\u99a8\u63d0\u793a", "\u6b63\u5728\u67e5\u8be2...");

        addSubscribe(
                RetrofitUtil.init().create(ArriveVoyageService.class)
                        .getArriveVoyageList(map)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(
                                new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                                    @Override
                                    public void onNext(
                                            BaseResponse<List<ArriveVoyageBean>> response) {
                                        DialogUtil.dismissDialog();
                                        // Rows and total are passed together so the view can
                                        // update its list and its paging count from one response.
                                        mView.showVoyageLoadList(response.getRows(),
                                                response.getTotal()
                                        );
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        ToastUtil.showToast("\u672a\u67e5\u8be2\u5230\u8f66\u6b21\u4fe1\u606f");
                                        // Passing null and zero makes the view show an empty
                                        // result instead of keeping rows from an earlier query.
                                        mView.showVoyageLoadList(null, 0);
                                    }
                                })
        );
    }

    @Override
    public void arriveVoyageConfirm() {
        // Acts on whichever voyage the view currently reports as selected; a blank voyage ID stops
        // the request before any network call.
        ArriveVoyageBean bean = mView.getSelectVoyage();

        if (TextUtils.isEmpty(bean.getVoyageId())) {
            ToastUtil.showToast("\u8f66\u6b21ID\u4e3a\u7a7a");
            return;
        }

        // The service takes an array of IDs, so the single selected ID is wrapped in a one-element
        // array; dischargeCompleteMore uses the same endpoint shape with several IDs.
        String[] id={bean.getVoyageId()};

        addSubscribe(
                RetrofitUtil.init().create(ArriveVoyageService.class)
                        .arriveVoyageConfirm(id)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(
                                new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                                    @Override
                                    public void onNext(
                                            BaseResponse<List<ArriveVoyageBean>> response) {
                                        ToastUtil.showToast("\u5230\u8f66\u786e\u8ba4\u6210\u529f");
                                        // Reloading from page 1 shows the server's new state and
                                        // opens its own progress dialog.
                                        mView.refreshData();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // After the base error handling, the server's error
                                        // message is shown in a dialog whose confirm and cancel
                                        // actions both only dismiss it.
                                        super.onError(e,true);
                                        DialogUtil.createMessageDialog(mContext, e.getMessage(),
                                                "OK",
                                                null, new CallbackMsg() {
                                                    @Override
                                                    public void confirmClick() {
                                                        DialogUtil.dismissDialog();
                                                    }

                                                    @Override
                                                    public void cancelClick() {
                                                        DialogUtil.dismissDialog();
                                                    }
                                                });
                                    }
                                })
        );
    }

    @Override
    public void unSealArriveVoyage() {
        // Same guard and request shape as arriveVoyageConfirm, but calls unSealArriveVoyage and
        // shows its own success toast.
        ArriveVoyageBean bean = mView.getSelectVoyage();

        if (TextUtils.isEmpty(bean.getVoyageId())) {
            ToastUtil.showToast("\u8f66\u6b21ID\u4e3a\u7a7a");
            return;
        }

        String[] id={bean.getVoyageId()};

        addSubscribe(
                RetrofitUtil.init().create(ArriveVoyageService.class)
                        .unSealArriveVoyage(id)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(
                                new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                                    @Override
                                    public void onNext(
                                            BaseResponse<List<ArriveVoyageBean>> response) {
                                        ToastUtil.showToast("\u5230\u8f66\u89e3\u5c01\u6210\u529f");
                                        mView.refreshData();
                                    }
                                    @Override
                                    public void onError(Throwable e) {
                                        // Errors get the same message dialog as confirm, so the
                                        // list is not refreshed after a failed unseal.
                                        super.onError(e,true);
                                        DialogUtil.createMessageDialog(mContext, e.getMessage(),
                                                "OK",
                                                null, new CallbackMsg() {
                                                    @Override
                                                    public void confirmClick() {
                                                        DialogUtil.dismissDialog();
                                                    }

                                                    @Override
                                                    public void cancelClick() {
                                                        DialogUtil.dismissDialog();
                                                    }
                                                });
                                    }
                                })
        );
    }

    @Override
    public void getLoadDeptNameByQry(String qry) {
        // An empty query makes no database lookup and leaves the view's suggestions unchanged.
        if (TextUtils.isEmpty(qry)) {
            return;
        }
        DepartmentAccess access = new DepartmentAccess(mContext);
        List<String> qryList = access.queryDeptNameByQry(qry);
        // Only a non-empty result is pushed, so a query with no matches keeps the suggestions
        // already shown.
        if (qryList != null && qryList.size() > 0) {
            mView.setViewLoadDeptName(qryList);
        }
    }

    @Override
    public void selectVoyageByBarcodeNo(String barcodeNo) {
        // BarcodeType decides which lookup runs; any type not listed below falls through the
        // switch with no query and no message.
        int barcodeType = BarcodeType.barcodeType(barcodeNo);
        switch (barcodeType) {
            case BarcodeType.VOYAGE_NO:
                selectVoyageByVoyageNo(barcodeNo);
                break;
            case BarcodeType.TRANSPORT_NO:
                selectVoyageByTransportNo(barcodeNo);
                break;
            case BarcodeType.TRUCK:
                selectTruckByUniqueMark(barcodeNo);
                break;
            // Order and package barcodes are not looked up here; the user only gets a toast.
            case BarcodeType.ORDER:
            case BarcodeType.PACKAGE:
                ToastUtil.showToast("请到[装车扫描]页面扫描配载");
                break;
        }
    }

    /**
     * Takes a caller-built array of voyage IDs, so no selection check is made here; an empty array
     * is sent as is.
     */
    @Override
    public void dischargeCompleteMore(String[] voyageId) {
        addSubscribe(
                RetrofitUtil.init().create(ArriveVoyageService.class)
                        .dischargeCompleteMore(voyageId)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(
                                new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                                    @Override
                                    public void onNext(
                                            BaseResponse<List<ArriveVoyageBean>> response) {
                                        // The success toast is the same message
                                        // arriveVoyageConfirm shows, and the list is reloaded the
                                        // same way.
                                        ToastUtil.showToast("\u5230\u8f66\u786e\u8ba4\u6210\u529f");
                                        mView.refreshData();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e,true);
                                        DialogUtil.createMessageDialog(mContext, e.getMessage(),
                                                "OK",
                                                null, new CallbackMsg() {
                                                    @Override
                                                    public void confirmClick() {
                                                        DialogUtil.dismissDialog();
                                                    }

                                                    @Override
                                                    public void cancelClick() {
                                                        DialogUtil.dismissDialog();
                                                    }
                                                });
                                    }
                                })
        );
    }

    /**
     * 根据扫描的车次编号查询车次用
     *
     * @param transportNo 车次编号
     */
    private void selectVoyageByTransportNo(String transportNo) {
        // Only onNext is overridden below, so on failure both the dialog and the user message are
        // left to BaseObserver.
        DialogUtil.createProgressDialog(mContext, "\u6e29\u99a8\u63d0\u793a", "\u6b63\u5728\u67e5\u8be2...");
        addSubscribe(
                RetrofitUtil.init().create(ArriveVoyageService.class)
                        .selectVoyageHdrByTransportNo(transportNo,"2")
                        .compose(
                                RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(
                                new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                                    @Override
                                    public void onNext(
                                            BaseResponse<List<ArriveVoyageBean>> response) {
                                        DialogUtil.dismissDialog();
                                        // The rows go straight to intentScanVoyage with no
                                        // filtering.
                                        mView.intentScanVoyage(response.getRows());
                                    }

                                })
        );
    }

    /**
     * 根据扫描的车辆唯一标识查询该车辆的车次用
     *
     * @param uniqueMark 车辆唯一标识
     */
    private void selectTruckByUniqueMark(String uniqueMark) {
        // The list query uses the same filled-in parameters as getVoyageList, so the truck match
        // below only searches voyages that the screen's current filters allow.
        ArriveVoyageListParm parm = mView.getArriveVoyageList();
        Map<String,String> map;
        try {
            map=ConvertMapUtils.objectToMap(getArriveVoyageListParam(parm));
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the other parameter failures in this class, this one is also sent to the
            // crash reporter before the toast.
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("\u67e5\u8be2\u8f66\u6b21\u53c2\u6570\u5f02\u5e38");
            return;
        }

        DialogUtil.createProgressDialog(mContext, "\u6e29\u99a8\u63d0\u793a", "\u6b63\u5728\u67e5\u8be2...");

        // Built but not yet subscribed; the request starts only when flatMap returns it, after the
        // truck lookup has succeeded.
        Observable<BaseResponse<List<ArriveVoyageBean>>> getVoyageListObservable=
                RetrofitUtil.init().create(ArriveVoyageService.class)
                        .getArriveVoyageList(map)
                        .compose(
                                RxObservableUtil.rxSchedulerHelper()
                        )
                        .compose(RxObservableUtil.handleResponseResult());

        addSubscribe(
                RetrofitUtil.init().create(ArriveVoyageService.class)
                        .selectTruckByUniqueMark(uniqueMark)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .flatMap(new Function<BaseResponse<TruckUniquebean>,
                                ObservableSource<BaseResponse<List<ArriveVoyageBean>>>>() {
                            @Override
                            public ObservableSource<BaseResponse<List<ArriveVoyageBean>>> apply(
                                    BaseResponse<TruckUniquebean> truckUniquebeanBaseResponse) throws Exception {
                                // Keeps the truck for the onNext below, since the list response
                                // passed on by flatMap no longer carries it.
                                mTruckUniquebean = truckUniquebeanBaseResponse.getRows();
                                return getVoyageListObservable;
                            }
                        })
                        .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView){
                            @Override
                            public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                                DialogUtil.dismissDialog();

                                List<ArriveVoyageBean> resultList = new ArrayList<>();
                                // Keeps only voyages whose truckCode equals the scanned truck's,
                                // e.g. truck code A against rows with codes A, B, A gives a list
                                // of two rows.
                                for (ArriveVoyageBean voyage:response.getRows()){
                                    if (mTruckUniquebean.getTruckCode().equals(voyage.getTruckCode())){
                                        resultList.add(voyage);
                                    }
                                }
                                // An empty list is still passed on when no voyage matches the
                                // truck.
                                mView.intentScanVoyage(resultList);
                            }
                        })
        );
    }

    /**
     * 根据扫描的车次号查询车次用
     */
    private void selectVoyageByVoyageNo(String voyageNo) {
        // A fresh parameter object is used rather than the view's filters and
        // getArriveVoyageListParam is not called, so department, status and load-place filters are
        // not applied.
        ArriveVoyageListParm parm = new ArriveVoyageListParm();

        String module = new PermissionAccess(X.app())
                .getPermissionByCode("Z.01.04").getName();

        parm.setModule(module);
        parm.setVoyageNo(voyageNo);
        parm.setPageNum(1);
        // Page 1 with a page size of 1 asks for at most one row for the scanned voyage number.
        parm.setPageSize(1);

        Map<String, String> map=null;
        try {
            map = ConvertMapUtils.objectToMap(parm);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("\u67e5\u8be2\u5230\u8fbe\u8f66\u6b21\u53c2\u6570\u65e0\u6548");
            return;
        }

        DialogUtil.createProgressDialog(mContext, "\u6e29\u99a8\u63d0\u793a", "\u6b63\u5728\u67e5\u8be2...");
        addSubscribe(
                RetrofitUtil.init().create(ArriveVoyageService.class)
                        .getArriveVoyageList(map)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(
                                new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                                    @Override
                                    public void onNext(
                                            BaseResponse<List<ArriveVoyageBean>> response) {
                                        DialogUtil.dismissDialog();
                                        mView.intentScanVoyage(response.getRows());
                                    }


                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // On failure only a toast is shown; the view's current
                                        // list is left as it was.
                                        ToastUtil.showToast("\u672a\u67e5\u8be2\u5230\u8f66\u6b21\u4fe1\u606f");
                                    }
                                })
        );
    }

    /**
     * Mutates and returns the same object it is given, so the view's filter object carries these
     * values afterwards.
     */
    private ArriveVoyageListParm getArriveVoyageListParam(ArriveVoyageListParm parm) {

        DepartmentAccess access = new DepartmentAccess(X.app());
        // The discharge place is always overwritten with the logged-in user's department, whatever
        // the view held.
        parm.setDiscPlaceId(SharedPreferencesUser.getInstance().getUser(X.app()).getDeptId());

        // An empty status filter is replaced by three statuses joined with commas, while a status
        // already chosen in the view is kept.
        if (TextUtils.isEmpty(parm.getVoyageStatus())){
            parm.setVoyageStatus(VoyageStatus.ON_PASSAGE.toString() + ","
                    + VoyageStatus.ARRIVE.toString() + ","
                    + VoyageStatus.FINISH.toString());
        }

        // The load place name typed in the view is looked up in the local department table, and
        // that row's ID becomes the load place filter.
        parm.setLoadPlaceId(access.queryByDeptName(parm.getLoadPlaceName()).getDeptId());

        // The module name comes from the cached permission entry for this code, the same lookup
        // selectVoyageByVoyageNo does.
        String module = new PermissionAccess(X.app())
                .getPermissionByCode("Z.01.04").getName();

        parm.setModule(module);

        return parm;
    }


}
