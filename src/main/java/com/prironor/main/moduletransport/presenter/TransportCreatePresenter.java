/*
 * Drives the create and edit screens for a transport order, turning view input into server
 * requests and server replies back into view updates. The view supplies the header, the charge
 * list and the route list. checkTransportHdr gates create and edit before any progress dialog
 * opens. Each request runs through the shared retrofit service and the scheduler and
 * response-unwrapping transformers, with its subscription registered through addSubscribe. Truck
 * and driver lookups come either from the server or from local cache classes, and scanning support
 * comes from the base presenter, which receives the scan manager and receiver.
 */
package com.prironor.main.moduletransport.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.DriverAccess;
import com.prironor.main.modulebase.cache.TruckAccess;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.TruckDataBean;
import com.prironor.main.moduletransport.api.TransportService;
import com.prironor.main.moduletransport.contract.TransportCreateContract;
import com.prironor.main.moduletransport.entity.bean.ChargeModeBean;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;

import java.util.List;

public class TransportCreatePresenter extends BaseScanPresenter<TransportCreateContract.View>
        implements TransportCreateContract.Presenter {

    /**
     * Used for the progress dialogs and the driver cache lookup, and both this and mView come from
     * the view passed to the constructor.
     */
    private Context mContext;
    private TransportCreateContract.View mView;

    /**
     * The scan manager and receiver go straight to the base scan presenter, and this class holds
     * no further reference to them.
     */
    public TransportCreatePresenter(TransportCreateContract.View view, ScanManager scanManager, BroadcastReceiver scanReceiver) {
        super(view.getContext(), scanManager, scanReceiver);
        this.mView = view;
        this.mContext = view.getContext();
    }


    @Override
    public void getTruckByUniqueMark(final String uniqueMark) {
        addSubscribe(RetrofitUtil.init()
                .create(TransportService.class)
                .getTruckByUniqueMark(uniqueMark)
                .compose(RxObservableUtil.<BaseResponse<TruckBean>>rxSchedulerHelper())
                .compose(RxObservableUtil.<TruckBean>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TruckBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TruckBean> truckBeanBaseResponse) {
                        // The truck record in the reply, taken from getRows, is handed whole to
                        // the view to fill its truck and driver fields.
                        mView.setViewTruckAndDriver(truckBeanBaseResponse.getRows());
                    }
                })
        );
    }

    @Override
    public void getDriverAndDriverMobileByTruckCode(String truckCode) {
        // A null or empty code returns at once, so no cache lookup runs and the view is left as it
        // was.
        if (TextUtils.isEmpty(truckCode)) {
            return;
        }
        // Reads the truck from the local truck cache rather than the server, then passes only its
        // driver name and mobile to the view.
        TruckBean truckBean = new TruckAccess(X.app()).queryTruckByTruckCode(truckCode);
        mView.setViewDriverAndDriverMobile(truckBean.getDriverName(), truckBean.getDriverMobile());
    }


    @Override
    public void createTransport() {
        final TransportHdr transportHdr = mView.getTransport();

        // A failed check has already shown its toast, and returning here before the dialog opens
        // means there is nothing to dismiss.
        if (!checkTransportHdr(transportHdr)) {
            return;
        }
        // The dialog stays up until onNext or onError dismisses it, so every path after this point
        // has to reach one of them.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在创建...");

        // Header, charges and route stops go as three JSON strings.
        String jsonHdr = GsonUtil.GsonString(transportHdr);
        String jsonChargeList = GsonUtil.GsonString(mView.getTransportChargeList());
        String jsonDeliveryList = GsonUtil.GsonString(mView.getTransportRouteList());

        addSubscribe(RetrofitUtil.init()
                .create(TransportService.class)
                .createTransport(jsonHdr, jsonChargeList, jsonDeliveryList)
                .compose(RxObservableUtil.<BaseResponse<TransportHdr>>rxSchedulerHelper())
                .compose(RxObservableUtil.<TransportHdr>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TransportHdr>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TransportHdr> transportHdrBaseResponse) {
                        DialogUtil.dismissDialog();
                        // A blank server message falls back to the fixed success text, and any
                        // other message is shown as the server sent it.
                        if (TextUtils.isEmpty(transportHdrBaseResponse.getMsg())) {
                            ToastUtil.showToast("创建成功");
                        } else {
                            ToastUtil.showToast(transportHdrBaseResponse.getMsg());
                        }
                        // Printing uses the header returned by the server, not the local copy that
                        // was sent.
                        mView.printTransport(transportHdrBaseResponse.getRows());
                        // The saved transport goes on to its loading (the first create screen's view).
                        mView.startTransportHdr(transportHdrBaseResponse.getRows());
                        // The screen closes only after the follow-on screen has been started.
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first, then the dialog is closed, and the
                        // screen is not finished, so its input stays in place.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                })
        );
    }

    @Override
    public void editTransport() {
        // Uses the same validation and the same three JSON payloads as createTransport, but sends
        // them to the edit endpoint.
        final TransportHdr transportHdr = mView.getTransport();
        if (!checkTransportHdr(transportHdr)) {
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在修改...");

        String jsonHdr = GsonUtil.GsonString(transportHdr);
        String jsonChargeList = GsonUtil.GsonString(mView.getTransportChargeList());
        String jsonDeliveryList = GsonUtil.GsonString(mView.getTransportRouteList());

        addSubscribe(RetrofitUtil.init()
                .create(TransportService.class)
                .editTransport(jsonHdr, jsonChargeList, jsonDeliveryList)
                .compose(RxObservableUtil.<BaseResponse<Object>>rxSchedulerHelper())
                .compose(RxObservableUtil.<Object>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> transportHdrBaseResponse) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("修改成功！");
                        // Prints the local header that was sent, since the edit reply carries no
                        // typed header, and no follow-on screen is started.
                        mView.printTransport(transportHdr);
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                })
        );
    }

    @Override
    public void selectChargeModeListByChargeType() {
        // This is the same fixed 16013 charge-type request as in the add-charge presenter, and a
        // failure gets only base handling and leaves the view's list as it was.
        addSubscribe(RetrofitUtil.init()
                .create(TransportService.class)
                .selectChargeModeListByChargeType("16013")
                .compose(RxObservableUtil.<BaseResponse<List<ChargeModeBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<ChargeModeBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ChargeModeBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ChargeModeBean>> listBaseResponse) {
                        mView.setChargeModeListData(listBaseResponse.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                }));

    }


    /**
     * 获取牵引车
     */
    @Override
    public void selectTruckListByKeyStatusControls(String truckNo) {
        // Passes the typed number first and the fixed code TK003 second, and the matching rows go
        // to setTruckDataList.
        addSubscribe(RetrofitUtil.init()
                .create(TransportService.class)
                .selectTruckListByKeyStatusControls(truckNo, "TK003")
                .compose(RxObservableUtil.<BaseResponse<List<TruckDataBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<TruckDataBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TruckDataBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TruckDataBean>> listBaseResponse) {
                        mView.setTruckDataList(listBaseResponse.getRows());
                    }
                }));
    }

    /**
     * 获取挂车
     */
    @Override
    public void getTruckCodeList(String truckNo) {
        addSubscribe(RetrofitUtil.init()
                .create(TransportService.class)
                .getTruckCodeList("TK003", truckNo)
                .compose(RxObservableUtil.<BaseResponse<List<String>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<String>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<String>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<String>> listBaseResponse) {
                        // The rows here are plain strings rather than truck records, and they go
                        // to the separate setTruckGDataList.
                        mView.setTruckGDataList(listBaseResponse.getRows());
                    }
                }));
    }

    @Override
    public void selectTransportType(String transportType, String placeCode) {
        addSubscribe(RetrofitUtil.init()
                .create(TransportService.class)
                .selectTransportType(transportType, placeCode)
                .compose(RxObservableUtil.<BaseResponse<TransportHdr>>rxSchedulerHelper())
                .compose(RxObservableUtil.<TransportHdr>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TransportHdr>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TransportHdr> listBaseResponse) {
                        mView.setTransportHdrBean(listBaseResponse.getRows());
                    }
                }));
    }

    @Override
    public void getDriverMobile(String driverName) {
        // An empty name returns early without touching the view, as in
        // getDriverAndDriverMobileByTruckCode.
        if (TextUtils.isEmpty(driverName)) {
            return;
        }
        // Looks the driver up by name in the local driver cache and passes the whole bean on,
        // leaving the view to pick out the mobile.
        DriverBean driverBean = new DriverAccess(mContext).getDriverByName(driverName);
        mView.setViewDriverMobile(driverBean);
    }

    @Override
    public void getTransportById(String transportId) {
        addSubscribe(RetrofitUtil.init()
                .create(TransportService.class)
                .getTransportById(transportId)
                .compose(RxObservableUtil.<BaseResponse<TransportHdr>>rxSchedulerHelper())
                .compose(RxObservableUtil.<TransportHdr>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TransportHdr>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TransportHdr> listBaseResponse) {
                        mView.setTransportHdr(listBaseResponse.getRows());
                    }
                }));
    }

    /**
     * The checks run in a fixed order and stop at the first failure, showing one toast and
     * returning false. Both place ids are required. A non-empty getTruckCode or getTruckCodeG is
     * enough, so an empty truck code with a set truckCodeG passes. The driver needs both a name
     * and a mobile, so a name with an empty mobile fails.
     */
    private boolean checkTransportHdr(TransportHdr transportHdr) {
        if (TextUtils.isEmpty(transportHdr.getLoadPlaceId())) {
            ToastUtil.showToast("起运部门不存在，请检查！");
            return false;
        }
        if (TextUtils.isEmpty(transportHdr.getDiscPlaceId())) {
            ToastUtil.showToast("运达部门不存在，请检查！");
            return false;
        }
        if (TextUtils.isEmpty(transportHdr.getTruckCode()) && TextUtils.isEmpty(transportHdr.getTruckCodeG())) {
            ToastUtil.showToast("请选择车牌号或挂车牌号！");
            return false;
        }

        if (TextUtils.isEmpty(transportHdr.getDriverName()) || TextUtils.isEmpty(transportHdr.getDriverMobile())) {
            ToastUtil.showToast("请检查驾驶员信息！！");
            return false;
        }
        return true;
    }
}
