/*
 * Drives the voyage-loading list screen. It builds query parameters from the view's filter object,
 * the stored permission module and the logged-in user's department, then calls the voyage-load
 * service through the shared Retrofit/RxJava pipeline and hands the results back to the view.
 * Scanned barcodes are routed by type to lookups by transport number, truck mark or voyage number,
 * and each lookup ends in the view's intentScanVoyage. Every request is registered through
 * addSubscribe. The query paths open a progress dialog before subscribing and dismiss it in
 * onNext. Truck-mark scans reuse mTruckUniquebean and mVoyageLoadBeans between the lookup and its
 * result.
 */
package com.prironor.main.modulevoyageload.presenter;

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
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.TruckUniquebean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulevoyageload.api.VoyageLoadService;
import com.prironor.main.modulevoyageload.contract.VoyageLoadListContract;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.param.SelectVoyageByConditions;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述	      车次装车
 */

public class VoyageLoadListPresenter extends BaseScanPresenter<VoyageLoadListContract.View>
        implements VoyageLoadListContract.Presenter {

    private VoyageLoadListContract.View mView;
    private Context mContext;

    /**
     * Truck record from the latest truck-mark scan. It is written inside the flatMap and then read
     * in onNext to filter voyages by truck code.
     */
    private TruckUniquebean mTruckUniquebean;
    /**
     * Result list reused by truck-mark scans. It is cleared on every result, and the same list
     * instance is handed to intentScanVoyage each time.
     */
    private List<VoyageLoadBean>  mVoyageLoadBeans;

    public VoyageLoadListPresenter(VoyageLoadListContract.View view, ScanManager scanManager, BroadcastReceiver mScanBroadcastReceiver) {
        super(view.getContext(), scanManager, mScanBroadcastReceiver);
        mView = view;
        mContext = mView.getContext();
        mVoyageLoadBeans = new ArrayList<>();
    }

    @Override
    public void getVoyageLoadList() {
        // The view's filter object is changed in place: the module and place IDs are written into
        // it before it is turned into a request map.
        SelectVoyageByConditions selectVoyageByConditions = mView.getSelectVoyageByConditions();
        Map<String, String> param;
        try {
            // The module name comes from the permission record stored under code "Z.01.02". An
            // exception here, in getSelectVoyageByConditions or in the map conversion (for
            // instance a missing permission or department record, which would throw on a null) is
            // sent to crash reporting and shown as a toast, and no request is sent.
            selectVoyageByConditions.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.01.02").getName());
            param = ConvertMapUtils.objectToMap(getSelectVoyageByConditions(selectVoyageByConditions));
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询车次参数异常");
            return;
        }

        // The dialog opens before subscribing, and both onNext and onError close it.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(
                RetrofitUtil.init().create(VoyageLoadService.class)
                        .getVoyageLoadList(param)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<VoyageLoadBean>> responseBody) {
                                DialogUtil.dismissDialog();
                                // Passes both the returned rows and the server's total count to
                                // the view.
                                mView.showVoyageLoadList(responseBody.getRows(), responseBody.getTotal());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base observer's error handling runs first. Then the dialog
                                // is closed and the view is told to end refreshing.
                                super.onError(e);
                                DialogUtil.dismissDialog();
                                mView.endRefreshing();
                            }
                        }));
    }

    @Override
    public void deleteVoyageLoad() {
        VoyageLoadBean voyageLoadBean = mView.getSelectVoyageLoad();
        // TextUtils.isEmpty treats null as empty, so a missing voyage ID stops here before any
        // request.
        if (TextUtils.isEmpty(voyageLoadBean.getVoyageId())) {
            ToastUtil.showToast("车次ID为空，请重试");
            return;
        }
        // The service takes an array of IDs, so the selected voyage is wrapped in a one-element
        // array.
        String[] voyageId = {voyageLoadBean.getVoyageId()};
        addSubscribe(
                RetrofitUtil.init().create(VoyageLoadService.class)
                .deleteVoyageById(voyageId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<String[]>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String[]> responseBody) {
                        ToastUtil.showToast("删除成功");
                        // After a successful delete, the list is queried again with the current
                        // filter, which reopens the progress dialog.
                        getVoyageLoadList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the two-argument base handler, then shows the error text in a
                        // message dialog whose confirm and cancel buttons both just close it.
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null,
                                new CallbackMsg() {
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
    public void selectVoyageByBarcodeNo(String barcodeNo) {
        // BarcodeType.barcodeType classifies the raw scan. Order and package codes get a toast
        // asking for the QR code on the truck label instead. Types not listed in the switch do
        // nothing.
        switch (BarcodeType.barcodeType(barcodeNo)) {
            case BarcodeType.ORDER:
            case BarcodeType.PACKAGE:
                ToastUtil.showToast("请到扫描车标上的二维码");
                break;
            case BarcodeType.TRANSPORT_NO:
                // Transport numbers are normalized by formatTransportNo before the
                // lookup-or-create call. Truck and voyage codes are passed on unchanged.
                selectVoyageHdrOrCreateByTransportNo(BarcodeType.formatTransportNo(barcodeNo));
                break;
            case BarcodeType.TRUCK:
                selectTruckByUniqueMark(barcodeNo);
                break;
            case BarcodeType.VOYAGE_NO:
                selectVoyageByVoyageNo(barcodeNo);
                break;
        }
    }

    @Override
    public void cancelDepartVoyage(String voyageId) {
        addSubscribe(
                RetrofitUtil.init().create(VoyageLoadService.class)
                        .cancelDepartVoyage(voyageId)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> responseBody) {
                                // The server message is shown only when it is non-empty, and the
                                // view refreshes its list either way.
                                if (!TextUtils.isEmpty(responseBody.getMsg())) {
                                    ToastUtil.showToast(responseBody.getMsg());
                                }
                                mView.refreshListData();
                            }
                        })
        );
    }

    /**
     * 描述 根据运单号获取车次列表
     */
    private void selectVoyageByTransportNo(String transportNo) {
        // Fetches the voyages for a transport number and passes the returned rows straight to
        // intentScanVoyage.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(
                RetrofitUtil.init().create(VoyageLoadService.class)
                        .selectVoyageHdrByTransportNo(transportNo, "1")
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<VoyageLoadBean>> responseBody) {
                                DialogUtil.dismissDialog();
                                mView.intentScanVoyage(responseBody.getRows());
                            }
                        })
        );
    }

    /**
     * 描述 获取车次列表或创建车次
     */
    private void selectVoyageHdrOrCreateByTransportNo(String transportNo) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(
                RetrofitUtil.init().create(VoyageLoadService.class)
                        .selectVoyageHdrOrCreateByTransportNo(transportNo)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<VoyageLoadBean>>(mView) {
                            @Override
                            public void onNext(BaseResponse<VoyageLoadBean> responseBody) {
                                DialogUtil.dismissDialog();
                                // This endpoint returns a single voyage, so it is wrapped in a
                                // one-element list to match the List the other scan paths pass to
                                // the view.
                                List<VoyageLoadBean> rows = new ArrayList<>();
                                rows.add(responseBody.getRows());
                                mView.intentScanVoyage(rows);
                            }
                        })
        );
    }

    /**
     * 描述 根据车辆唯一标识查询车次
     */
    private void selectTruckByUniqueMark(String uniqueMark) {
        // Builds the same filtered query as getVoyageLoadList. The voyages fetched are therefore
        // already limited by the view's filter and the user's department before the truck-code
        // filter below.
        SelectVoyageByConditions selectVoyageByConditions = mView.getSelectVoyageByConditions();
        Map<String, String> param;
        try {
            selectVoyageByConditions.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.01.02").getName());
            param = ConvertMapUtils.objectToMap(getSelectVoyageByConditions(selectVoyageByConditions));
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询车次参数异常");
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");

        // The list request is only assembled here. Nothing is sent until the flatMap subscribes to
        // it after the truck lookup succeeds, so the two calls run one after the other.
        Observable<BaseResponse<List<VoyageLoadBean>>> voyageLoad = RetrofitUtil.init().create(VoyageLoadService.class)
                .getVoyageLoadList(param)
                .compose(RxObservableUtil.rxSchedulerHelper());
        addSubscribe(
                RetrofitUtil.init().create(VoyageLoadService.class)
                        .selectTruckByUniqueMark(uniqueMark)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .flatMap(truckUniquebeanBaseResponse -> {
                            // The truck is stored before the list observable is returned, so it is
                            // in place when onNext compares truck codes.
                            mTruckUniquebean = truckUniquebeanBaseResponse.getRows();
                            return voyageLoad;
                        })
                        .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<VoyageLoadBean>> responseBody) {
                                DialogUtil.dismissDialog();
                                mVoyageLoadBeans.clear();
                                for (VoyageLoadBean voyageLoadBean : responseBody.getRows()) {
                                    // Keeps only voyages whose truck code equals the scanned
                                    // truck's. Example: scanned truck code T1, returned voyages
                                    // T1, T2, T1 gives two matches. A voyage with a null truck
                                    // code makes equals return false and is skipped.
                                    if (mTruckUniquebean.getTruckCode().equals(voyageLoadBean.getTruckCode())) {
                                        mVoyageLoadBeans.add(voyageLoadBean);
                                    }
                                }
                                mView.intentScanVoyage(mVoyageLoadBeans);
                            }
                        })
        );
    }

    /**
     * 描述 根据车次号查询获取车次对象
     */
    private void selectVoyageByVoyageNo(String voyageNo) {
        // A fresh conditions object ignores the view's filter. Page 1 with page size 1 asks the
        // server for at most one matching voyage.
        SelectVoyageByConditions selectVoyageByConditions = new SelectVoyageByConditions();
        selectVoyageByConditions.setVoyageNo(voyageNo);
        selectVoyageByConditions.setPageNum(1);
        selectVoyageByConditions.setPageSize(1);
        Map<String, String> param;
        try {
            selectVoyageByConditions.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.01.02").getName());
            // Converted directly, without getSelectVoyageByConditions, so no load or discharge
            // place IDs are added to this query.
            param = ConvertMapUtils.objectToMap(selectVoyageByConditions);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询车次参数异常");
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(
                RetrofitUtil.init().create(VoyageLoadService.class)
                        .getVoyageLoadList(param)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<VoyageLoadBean>> responseBody) {
                                DialogUtil.dismissDialog();
                                mView.intentScanVoyage(responseBody.getRows());
                            }
                        })
        );

    }

    /**
     * 描述 根据用户的部门类型设置查询
     */
    private SelectVoyageByConditions getSelectVoyageByConditions(SelectVoyageByConditions selectVoyageByConditions) {
        // Loads the saved user and looks up their department record by its name.
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(X.app());
        DepartmentAccess access = new DepartmentAccess(X.app());
        DepartmentBean departmentBean = access.queryByDeptName(userBean.getDeptName());

        // Load-place rule: a load-place name set in the filter is resolved to its department ID.
        // Otherwise the user's own department ID is forced unless their department's
        // getLoadOrtherDept is "1". Example: empty load-place name and flag "0" gives loadPlaceId
        // = the user's deptId. With flag "1", loadPlaceId is left as the filter already held it.
        if (!TextUtils.isEmpty(selectVoyageByConditions.getLoadPlaceName())) {
            selectVoyageByConditions.setLoadPlaceId(access.queryByDeptName(selectVoyageByConditions.getLoadPlaceName()).getDeptId());
        } else if (!"1".equals(departmentBean.getLoadOrtherDept())) {
            selectVoyageByConditions.setLoadPlaceId(userBean.getDeptId());
        }

        // The discharge place is resolved only when a name is given, with no default. A name with
        // no matching department throws on the null record, which the callers' try blocks catch.
        if (!TextUtils.isEmpty(selectVoyageByConditions.getDiscPlaceName())) {
            selectVoyageByConditions.setDiscPlaceId(access.queryByDeptName(selectVoyageByConditions.getDiscPlaceName()).getDeptId());
        }

        return selectVoyageByConditions;
    }


}
