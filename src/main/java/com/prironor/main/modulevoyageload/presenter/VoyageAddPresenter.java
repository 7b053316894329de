/*
 * Drives the screen that creates a voyage (班次) or opens an existing one. Form input is validated
 * locally, and the driver ID is resolved from the local truck and driver caches before the request
 * goes through VoyageLoadService. Scanned barcodes are routed by type. A transport number opens or
 * creates a voyage, and a truck code fills the truck and driver fields. Every network call is
 * composed with the scheduler and response-result helpers and registered through addSubscribe.
 * Both voyage paths end by closing this view and starting VoyageLoadingActivity with the returned
 * VoyageLoadBean.
 */
package com.prironor.main.modulevoyageload.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.DriverAccess;
import com.prironor.main.modulebase.cache.TruckAccess;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulevoyageload.api.VoyageLoadService;
import com.prironor.main.modulevoyageload.contract.VoyageAddContract;
import com.prironor.main.modulevoyageload.entity.bean.TransportHdr;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.param.AddVoyageParam;
import com.prironor.main.modulevoyageload.ui.VoyageLoadingActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 创建班次及加载班次
 */
public class VoyageAddPresenter extends BaseScanPresenter<VoyageAddContract.View>
                                implements VoyageAddContract.Presenter {

    private Context mContext;
    private VoyageAddContract.View mView;

    /**
     * The view's context goes to BaseScanPresenter together with the scan manager and receiver, so
     * scanning is set up by the base class, while this class keeps its own typed view reference.
     */
    public VoyageAddPresenter(VoyageAddContract.View mView, ScanManager scanManager, BroadcastReceiver scanReceiver) {
        super(mView.getContext(), scanManager, scanReceiver);
        this.mView = mView;
        mContext = mView.getContext();
    }

    /**
     * 创建班次
     */
    @Override
    public void addVoyage() {
        // Validation must run before getDriverID, because it guarantees a non-empty driver name
        // and so a real cache lookup instead of the empty-name shortcut.
        AddVoyageParam voyageParam = mView.addVoyageParam();
        if (!checkAddVoyage(voyageParam)) {
            return;
        }
        // Any driverId1 supplied by the view is overwritten here with the ID found from the driver
        // name in the local caches.
        voyageParam.setDriverId1(getDriverID(voyageParam.getDriverName1()));
        // A department name can pass checkAddVoyage while its ID is still empty, so the ID is
        // checked separately after the name.
        if (TextUtils.isEmpty(voyageParam.getDiscPlaceId())) {
            ToastUtil.showToast("运达部门不存在或未更新部门信息");
            return;
        }
        if (TextUtils.isEmpty(voyageParam.getTransportNo())) {
            ToastUtil.showToast("请选择派车单！");
            return;
        }
        // The resolved driver ID is required only when the system parameter
        // mobileCreateVoyageBySystemDriver equals 1. With any other value, a voyage is created
        // even if driverId1 is empty.
        if (new ConfigSystemAccess(mContext).queryParamValue("mobileCreateVoyageBySystemDriver") == 1
            && TextUtils.isEmpty(voyageParam.getDriverId1())) {
            ToastUtil.showToast("驾驶员在系统中不存在");
            return;
        }
        Map<String, String> param;
        try {
            // The param object is flattened into a string map for the request. If conversion
            // throws, the user sees a toast, the exception is reported to Bugly, and no request is
            // sent.
            param = ConvertMapUtils.objectToMap(voyageParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            CrashReport.postCatchedException(e);
            return;
        }
        // onNext sees only responses that pass handleResponseResult. Other outcomes go to
        // BaseObserver's default error handling.
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .addVoyage(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<VoyageLoadBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<VoyageLoadBean> response) {
                        ToastUtil.showToast("创建成功");
                        mView.finishThis();
                        Intent voyageLoadingIntent = new Intent(mContext, VoyageLoadingActivity.class);
                        Bundle bundle = new Bundle();
                        // The bean is stored under the VoyageLoadBean class name as key, so the
                        // loading activity must read it back with that same key.
                        bundle.putSerializable(VoyageLoadBean.class.getName(), response.getRows());
                        voyageLoadingIntent.putExtras(bundle);
                        mContext.startActivity(voyageLoadingIntent);
                    }
                })
        );
    }

    /**
     * 通过车牌号获取驾驶员及驾驶员电话
     *
     * @param truckCode 车牌 主挂车牌号
     */
    @Override
    public void getDriverAndDriverMobileByTruckCode(String truckCode) {
        // A blank plate is ignored, leaving the driver fields already shown unchanged.
        if (TextUtils.isEmpty(truckCode)) {
            return;
        }
        // The truck is looked up in the local cache with the application context, and both its
        // driver name and driver mobile are pushed to the view at once.
        TruckBean truckBean = new TruckAccess(X.app()).queryTruckByTruckCode(truckCode);
        mView.setViewDriverAndDriverMobile(truckBean.getDriverName(), truckBean.getDriverMobile());
    }

    /**
     * 通过驾驶员姓名获取驾驶员电话
     *
     * @param driver 驾驶员姓名
     */
    @Override
    public void getDriverMobile(String driver) {
        if(TextUtils.isEmpty(driver)) {
            return;
        }
        // The driver is looked up in the local cache by name, and the whole bean is handed to the
        // view.
        DriverBean driverBean = new DriverAccess(mContext).getDriverByName(driver);
        mView.setViewDriverMobile(driverBean);
    }

    /**
     * 扫码获取班次
     *
     * @param barcodeNo 条码
     */
    @Override
    public void selectVoyageByBarcodeNo(String barcodeNo) {
        // Order and package labels are rejected with a prompt to scan the truck-label QR code.
        // Transport numbers are normalised with formatTransportNo before the query. Truck codes
        // are sent unchanged as the unique mark. Any other type is ignored silently.
        switch (BarcodeType.barcodeType(barcodeNo)) {
            case BarcodeType.ORDER:
            case BarcodeType.PACKAGE: {
                ToastUtil.showToast("请到扫描车标上的二维码");
                break;
            }
            case BarcodeType.TRANSPORT_NO: {
                selectVoyageHdrOrCreateByTransportNo(BarcodeType.formatTransportNo(barcodeNo));
                break;
            }
            case BarcodeType.TRUCK: {
                selectTruckByUniqueMark(barcodeNo);
                break;
            }
            default: break;
        }
    }

    /**
     * The progress dialog opens before the request and is dismissed in onNext, just before the
     * form is closed and the loading screen opens.
     */
    private void selectVoyageHdrOrCreateByTransportNo(String transportNo) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .selectVoyageHdrOrCreateByTransportNo(transportNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<VoyageLoadBean>>(mView){
                    @Override
                    public void onNext(BaseResponse<VoyageLoadBean> response) {
                        DialogUtil.dismissDialog();
                        mView.finishThis();
                        Intent voyageLoadingIntent = new Intent(mContext, VoyageLoadingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(VoyageLoadBean.class.getName(), response.getRows());
                        voyageLoadingIntent.putExtras(bundle);
                        mContext.startActivity(voyageLoadingIntent);
                    }
                })
        );
    }

    /**
     * 派车单查询
     *
     * @param transportNo 派车单
     */
    @Override
    public void selectTransportHdrByTransportNo(String transportNo) {
        // The single header returned is wrapped in a one-element list, so the same setTransportHdr
        // used for the department-wide list can display it.
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .selectTransportHdrByTransportNo(transportNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TransportHdr>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TransportHdr> response) {
                        List<TransportHdr> result = new ArrayList<>();
                        result.add(response.getRows());
                        mView.setTransportHdr(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first; then the view is disabled, so a failed
                        // transport-number lookup leaves the form unusable.
                        super.onError(e);
                        mView.setEnable(false);
                    }
                })
        );
    }

    /**
     * 查询运达部门可用派车单
     *
     * @param depmtId     部门ID（未使用）
     * @param discPlaceId 运达部门ID
     */
    @Override
    public void selectTransportHdrByDiscDeptId(String depmtId, String discPlaceId) {
        // Only discPlaceId is sent, through selectTransportList4Voyage; depmtId does not affect
        // the query.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "查询派车单中...");
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .selectTransportList4Voyage(discPlaceId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransportHdr>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TransportHdr>> response) {
                        DialogUtil.dismissDialog();
                        mView.setTransportHdr(response.getRows());
                    }
                })
        );
    }

    /**
     * Fetches one transport header and hands it to setTransportHdrInfo instead of the list setter
     * used by selectTransportHdrByTransportNo.
     */
    @Override
    public void selectTransportHdrByNo(String transportHdrNo) {
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .selectTransportHdrByNo(transportHdrNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TransportHdr>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TransportHdr> response) {
                        mView.setTransportHdrInfo(response.getRows());
                    }
                })
        );
    }

    /**
     * 通过车辆唯一标识获取车辆
     *
     * @param uniqueMark 车辆唯一标识
     */
    private void selectTruckByUniqueMark(String uniqueMark) {
        // The scanned truck barcode is sent as is, and the returned TruckBean fills both the truck
        // and driver fields in one view call.
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .selectTruckByTruckUniqueMark(uniqueMark)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TruckBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TruckBean> response) {
                        mView.setViewTruckAndDriver(response.getRows());
                    }
                })
        );
    }

    /**
     * An empty name returns "". Otherwise, the truck cache is searched by driver name, and that
     * truck's driver ID is used if it is non-empty. If not, the result comes from
     * DriverAccess.getDriverByID, called with the same name string.
     */
    private String getDriverID(String driver) {
        if (TextUtils.isEmpty(driver)) {
            return "";
        }
        TruckBean truckBean = new TruckAccess(X.app()).queryTruckByDriverName(driver);
        if (!TextUtils.isEmpty(truckBean.getDriverId())) {
            return truckBean.getDriverId();
        } else {
            DriverBean driverBean = new DriverAccess(mContext).getDriverByID(driver);
            return driverBean.getDriverId();
        }
    }

    /**
     * 参数校验
     */
    private boolean checkAddVoyage(AddVoyageParam param) {
        // Fields are checked in a fixed order, and only the first failing one is reported. Either
        // plate suffices: an empty truckCode with a non-empty truckCodeG passes. The mobile number
        // is checked before the driver name.
        if (TextUtils.isEmpty(param.getDiscPlaceName())) {
            ToastUtil.showToast("请输入运达部门");
            return false;
        }
        if (TextUtils.isEmpty(param.getTruckCode()) && TextUtils.isEmpty(param.getTruckCodeG())) {
            ToastUtil.showToast("请输入车牌号或挂车牌号");
            return false;
        }
        if (TextUtils.isEmpty(param.getDriverMobile1())) {
            ToastUtil.showToast("请输入联系电话");
            return false;
        }
        if (TextUtils.isEmpty(param.getDriverName1())) {
            ToastUtil.showToast("请输入驾驶员");
            return false;
        }
        return true;
    }
}
