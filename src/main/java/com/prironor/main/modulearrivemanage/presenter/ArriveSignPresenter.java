/*
 * Drives an arrival count screen. It lists voyages whose disc place is the user's department,
 * loads the items of a chosen voyage, submits arrival sign-offs, and ends a voyage. Most server
 * calls follow one pattern: open a progress dialog, call ArriveVoyageService, apply the scheduler
 * and response-handling transformers, dismiss the dialog in the observer, and register the
 * Disposable with addSubscribe. The view supplies the inputs through getArriveSignParam and
 * getArriveSignItemList, and it receives the merged item list afterwards. Two fields carry state
 * between calls: mOrderBarNos blocks a second submit of a bar number still in flight, and
 * mShowError blocks submits and scanning while a prompt is open.
 */
package com.prironor.main.modulearrivemanage.presenter;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.TTSUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulearrivemanage.api.ArriveVoyageService;
import com.prironor.main.modulearrivemanage.contract.ArriveSignContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignTotalInfoBean;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;
import com.prironor.main.modulearrivemanage.entity.param.ArriveSignParam;
import com.prironor.main.modulearrivemanage.entity.param.ArriveVoyageListParm;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.OrderDetailsBean;
import com.prironor.main.modulebase.entity.bean.TruckUniquebean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.DeptType;
import com.prironor.main.modulebase.entity.dicts.DetailType;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 到达清点
 */
public class ArriveSignPresenter extends BaseScanPresenter<ArriveSignContract.View> implements ArriveSignContract.Presenter {

    /**
     * The view both supplies the sign inputs and receives every result. Each callback dereferences
     * it, and onDestroy sets it to null.
     */
    private ArriveSignContract.View mView;
    private Context mContext;
    /**
     * Holds the bar numbers whose sign request is still in flight. arriveSign and arriveSignNew
     * add a number just before sending and remove it in both onNext and onError. A repeated scan
     * of the same number during the request therefore only shows a toast and does not submit
     * twice.
     */
    private List<String> mOrderBarNos;
    /**
     * The user is read once, at construction. updateSignItemList compares this user's department
     * id with an item's disc department to decide which quantity counts as complete.
     */
    private UserBean mUser;
    /**
     * True while an error dialog or a confirm dialog is waiting for the user. While it is set,
     * arriveSign and arriveSignNew refuse to submit and isAllowScan returns false. A button on the
     * dialog clears it.
     */
    private boolean mShowError = false;
    /**
     * The truck found by the most recent truck-code scan. The flatMap in selectTruckByUniqueMark
     * writes it, and the following onNext reads it to filter voyages.
     */
    private TruckUniquebean mTruckUniquebean;

    public ArriveSignPresenter(ArriveSignContract.View view, ScanManager scanManager, BroadcastReceiver broadcastReceiver) {
        // The context comes from the view, so the view must be able to return one when the
        // presenter is built.
        super(view.getContext(), scanManager, broadcastReceiver);
        mView = view;
        mContext = mView.getContext();
        mOrderBarNos = new ArrayList<>();
        // This cached user is used only by updateSignItemList. getArriveVoyageListParam and
        // updatePreSignList read the stored user again on each call.
        mUser = SharedPreferencesUser.getInstance().getUser(mContext);
    }

    @Override
    public void getArriveVoyageList(String loadPlaceName) {
        Map<String, String> map;
        // The param object is flattened into a string map for the query. If the conversion throws,
        // the method toasts and returns before any dialog opens, so no progress dialog is left on
        // screen.
        try {
            map = ConvertMapUtils.objectToMap(getArriveVoyageListParam(loadPlaceName));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询到达车次参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable subscription = RetrofitUtil
                .init()
                .create(ArriveVoyageService.class)
                .getArriveVoyageList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<List<ArriveVoyageBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        DialogUtil.dismissDialog();
                        // The returned rows replace the voyage choices shown by the view.
                        mView.setViewVoyage(response.getRows());
                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void getOrderSignList() {
        // Read first, because the presence of a voyage id decides which endpoint is called.
        ArriveSignParam arriveSignParam = mView.getArriveSignParam();
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        // With no voyage id, the parameterless check list is requested and shown in server order.
        // With a voyage id, that voyage's items are fetched and regrouped before display.
        if (TextUtils.isEmpty(arriveSignParam.getVoyageId())) {
            Disposable subscription = RetrofitUtil
                    .init()
                    .create(ArriveVoyageService.class)
                    .getSelectOrderCheckList()
                    .compose(RxObservableUtil.rxSchedulerHelper())
                    .compose(RxObservableUtil.<List<ArriveSignItemBean>>handleResponseResult())
                    .subscribeWith(new BaseObserver<BaseResponse<List<ArriveSignItemBean>>>(mView) {
                        @Override
                        public void onNext(BaseResponse<List<ArriveSignItemBean>> response) {
                            DialogUtil.dismissDialog();
                            mView.showArriveSignItemList(response.getRows(), response.getTotal());
                            if (response.getTotalInfo() != null) {
                                // The total info is written out with fastjson and parsed back with
                                // Gson, which turns whatever object the response holds into
                                // ArriveSignTotalInfoBean. It is skipped when the response carries
                                // none.
                                ArriveSignTotalInfoBean arriveSignTotalInfoBean = GsonUtil.GsonToBean(JSON.toJSONString(response.getTotalInfo()), ArriveSignTotalInfoBean.class);
                                mView.setTotalInfoBean(arriveSignTotalInfoBean);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            DialogUtil.dismissDialog();
                            // On failure the dialog is closed and the view's refreshing state is
                            // ended, so the list does not stay in a loading state.
                            mView.endRefreshing();
                        }
                    });
            addSubscribe(subscription);
        } else {
            Disposable subscription = RetrofitUtil
                    .init()
                    .create(ArriveVoyageService.class)
                    .getSelectOrderCheckList(arriveSignParam.getVoyageId())
                    .compose(RxObservableUtil.rxSchedulerHelper())
                    .compose(RxObservableUtil.<List<ArriveSignItemBean>>handleResponseResult())
                    .subscribeWith(new BaseObserver<BaseResponse<List<ArriveSignItemBean>>>(mView) {
                        @Override
                        public void onNext(BaseResponse<List<ArriveSignItemBean>> response) {
                            DialogUtil.dismissDialog();
                            // Rows are sorted into three groups and rebuilt in this order: partly
                            // arrived, then not arrived, then fully arrived, with server order
                            // kept inside each group. Example: A 3 of 5, B 0 of 4 and C 4 of 4
                            // become A, B, C. A row with itemQty 0 and arrivedQty 0 goes into the
                            // not-arrived group, because the zero test runs first.
                            List<ArriveSignItemBean> list = new ArrayList<>();
                            List<ArriveSignItemBean> listAllSigned = new ArrayList<>();
                            List<ArriveSignItemBean> listNoSigned = new ArrayList<>();
                            for (ArriveSignItemBean bean : response.getRows()) {
                                if (bean.getArrivedQty() == 0) {
                                    listNoSigned.add(bean);
                                } else if (bean.getArrivedQty() == bean.getItemQty()) {
                                    listAllSigned.add(bean);
                                } else {
                                    list.add(bean);
                                }
                            }
                            list.addAll(listNoSigned);
                            list.addAll(listAllSigned);
                            // The reordered list is shown with the total reported by the server,
                            // not with the size of the list.
                            mView.showArriveSignItemList(list, response.getTotal());
                            if (response.getTotalInfo() != null) {
                                ArriveSignTotalInfoBean arriveSignTotalInfoBean = GsonUtil.GsonToBean(JSON.toJSONString(response.getTotalInfo()), ArriveSignTotalInfoBean.class);
                                mView.setTotalInfoBean(arriveSignTotalInfoBean);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            DialogUtil.dismissDialog();
                            mView.endRefreshing();
                        }
                    });
            addSubscribe(subscription);
        }
    }

    @Override
    public void arriveSign() {
        // Submission is refused while a prompt is pending. Speech, a toast and the error sound all
        // tell the user why.
        if (mShowError) {
            TTSUtil.speak(mContext, "您有异常提醒未处理,请处理提醒内容!");
            ToastUtil.showToast("您有异常提醒未处理,请处理提醒内容!");
            mView.playErrorSound();
            return;
        }
        ArriveSignParam arriveSignParam = mView.getArriveSignParam();
        List<ArriveSignItemBean> arriveSignItemList = mView.getArriveSignItemList();
        // Only rows the user ticked are used. They feed both the validation and the third branch
        // of getArriveSignParam.
        List<ArriveSignItemBean> arriveSignItemBeans = new ArrayList<>();
        for (ArriveSignItemBean arriveSignItemBean : arriveSignItemList) {
            if (arriveSignItemBean.isSelect()) {
                arriveSignItemBeans.add(arriveSignItemBean);
            }
        }
        // Stops when there is no typed bar number, no ticked row and no order detail list. The
        // toast is shown inside checkArriveSignParam.
        if (!checkArriveSignParam(arriveSignParam, arriveSignItemBeans)) {
            return;
        }
        // Returns the same param object. It now carries the JSON detail lists built from the typed
        // bar number, the order detail list or the ticked rows, in that priority.
        ArriveSignParam arriveSignParamNew = getArriveSignParam(arriveSignParam, arriveSignItemBeans);
        // The in-flight guard keys on the param's bar number. A second press before the first
        // response arrives only shows a toast.
        if (mOrderBarNos.contains(arriveSignParamNew.getOrderBarNo())) {
            ToastUtil.showToast("正在执行...请勿重复操作!");
        } else {
            mOrderBarNos.add(arriveSignParamNew.getOrderBarNo());
            DialogUtil.createProgressDialog(mContext, "温馨提示", "正在执行...");
            Disposable subscription = RetrofitUtil
                    .init()
                    .create(ArriveVoyageService.class)
                    .arriveSign(arriveSignParamNew.getVoyageId(),
                            arriveSignParamNew.getVoyageDtlListJson(),
                            arriveSignParamNew.getTransOrderDtlListJson(),
                            arriveSignParamNew.getIsScan())
                    .compose(RxObservableUtil.rxSchedulerHelper())
                    .compose(RxObservableUtil.<List<ArriveSignItemBean>>handleResponseResult())
                    .subscribeWith(new BaseObserver<BaseResponse<List<ArriveSignItemBean>>>(mView) {
                        @Override
                        public void onNext(BaseResponse<List<ArriveSignItemBean>> response) {
                            DialogUtil.dismissDialog();
                            // A non-empty message without the success marker is shown as it is,
                            // and it picks the sound: the multi-goods wording plays "more", any
                            // message containing 串货 plays "series", and anything else plays
                            // "success". An empty message, or one that contains the marker, shows
                            // the fixed arrival toast.
                            if (!TextUtils.isEmpty(response.getMsg()) && !response.getMsg().contains("签收成功")) {
                                ToastUtil.showToast(response.getMsg());
                                if (response.getMsg().contains("该运单属于多货")) {
                                    mView.playSuccess("more");
                                } else if (response.getMsg().contains("串货")) {
                                    mView.playSuccess("series");
                                } else {
                                    mView.playSuccess("success");
                                }
                            } else {
                                ToastUtil.showToast("到货成功");
                                mView.playSuccess("success");
                            }
                            // The bar number is released on success, so the same number can be
                            // submitted again.
                            mOrderBarNos.remove(arriveSignParamNew.getOrderBarNo());
                            mView.clearOrderBarNoEt();
                            // The list is read from the view when the response arrives and merged
                            // with the returned rows by updateSignItemListNew. The merged list is
                            // then shown with a total of 0.
                            List<ArriveSignItemBean> orderArriveSignItemList = updateSignItemListNew(mView.getArriveSignItemList(), response.getRows(), arriveSignParamNew.getOrderBarNo());
                            mView.showArriveSignItemList(orderArriveSignItemList, 0);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable, true);
                            DialogUtil.dismissDialog();
                            // The bar number is released on failure as well; otherwise it would
                            // stay blocked until onDestroy.
                            mOrderBarNos.remove(arriveSignParamNew.getOrderBarNo());
                            if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                                // Messages that contain 重复 are only toasted. Any other message is
                                // toasted and mShowError is reset to false. Both paths play the
                                // error sound. A null throwable or an empty message plays the
                                // sound alone.
                                if (throwable.getMessage().contains("重复")) {
                                    ToastUtil.showToast(throwable.getMessage());
                                } else {
                                    mShowError = false;
                                    ToastUtil.showToast(throwable.getMessage());
                                }
                                mView.playErrorSound();
                            } else {
                                mView.playErrorSound();
                            }
                        }
                    });
            addSubscribe(subscription);
        }
    }

    @Override
    public void arrivedSignCheckByOrderNo(String voyageId, String orderBarNo, final int autoArrived) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在执行...");
        Disposable subscription = RetrofitUtil
                .init()
                .create(ArriveVoyageService.class)
                .arrivedSignCheckByOrderNo(voyageId, orderBarNo, autoArrived)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<List<ArriveSignItemBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveSignItemBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveSignItemBean>> response) {
                        DialogUtil.dismissDialog();
                        // Same routing of messages and sounds as the sign methods, except that
                        // "series" requires the full phrase 该运单属于串货 rather than just 串货.
                        if (!TextUtils.isEmpty(response.getMsg()) && !response.getMsg().contains("签收成功")) {
                            ToastUtil.showToast(response.getMsg());
                            if (response.getMsg().contains("该运单属于多货")) {
                                mView.playSuccess("more");
                            } else if (response.getMsg().contains("该运单属于串货")) {
                                mView.playSuccess("series");
                            } else {
                                mView.playSuccess("success");
                            }
                        } else {
                            ToastUtil.showToast("到货成功");
                            mView.playSuccess("success");
                        }
                        // Rows whose orderNo equals the scanned orderBarNo exactly are dropped
                        // from the view's list. Unlike the sign methods, the returned rows are not
                        // merged into the list.
                        List<ArriveSignItemBean> arriveSignItemBeanList = mView.getArriveSignItemList();
                        List<ArriveSignItemBean> list = new ArrayList<>();
                        for (ArriveSignItemBean arriveSignItemBean : arriveSignItemBeanList) {
                            if (!orderBarNo.equals(arriveSignItemBean.getOrderNo())) {
                                list.add(arriveSignItemBean);
                            }
                        }
                        mView.showArriveSignItemList(list, 0);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable, true);
                        DialogUtil.dismissDialog();
                        // The error message is spoken and toasted directly. There is no
                        // duplicate-message branch here, and mShowError is not touched.
                        TTSUtil.speak(mContext, throwable.getMessage());
                        ToastUtil.showToast(throwable.getMessage());
                        mView.playErrorSound();
                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void arriveSignNew(String isErrorSign) {
        if (mShowError) {
            TTSUtil.speak(mContext, "您有异常提醒未处理,请处理提醒内容!");
            ToastUtil.showToast("您有异常提醒未处理,请处理提醒内容!");
            mView.playErrorSound();
            return;
        }
        ArriveSignParam arriveSignParam = mView.getArriveSignParam();
        List<ArriveSignItemBean> arriveSignItemList = mView.getArriveSignItemList();
        List<ArriveSignItemBean> arriveSignItemBeans = new ArrayList<>();
        for (ArriveSignItemBean arriveSignItemBean : arriveSignItemList) {
            if (arriveSignItemBean.isSelect()) {
                arriveSignItemBeans.add(arriveSignItemBean);
            }
        }
        if (!checkArriveSignParam(arriveSignParam, arriveSignItemBeans)) {
            return;
        }
        // Set before getArriveSignParam runs, so the value rides on the same param object that the
        // request reads.
        arriveSignParam.setIsErrorSign(isErrorSign);
        ArriveSignParam arriveSignParamNew = getArriveSignParam(arriveSignParam, arriveSignItemBeans);
        if (mOrderBarNos.contains(arriveSignParamNew.getOrderBarNo())) {
            ToastUtil.showToast("正在执行...请勿重复操作!");
        } else {
            mOrderBarNos.add(arriveSignParamNew.getOrderBarNo());
            DialogUtil.createProgressDialog(mContext, "温馨提示", "正在执行...");
            Disposable subscription = RetrofitUtil
                    .init()
                    .create(ArriveVoyageService.class)
                    .arriveSignNew(arriveSignParamNew.getVoyageId(),
                            arriveSignParamNew.getVoyageDtlListJson(),
                            arriveSignParamNew.getTransOrderDtlListJson(),
                            arriveSignParamNew.getIsErrorSign(),
                            arriveSignParamNew.getIsScan()
                    )
                    .compose(RxObservableUtil.rxSchedulerHelper())
                    .compose(RxObservableUtil.<List<ArriveSignItemBean>>handleResponseResult())
                    .subscribeWith(new BaseObserver<BaseResponse<List<ArriveSignItemBean>>>(mView) {
                        @Override
                        public void onNext(BaseResponse<List<ArriveSignItemBean>> response) {
                            DialogUtil.dismissDialog();
                            if (!TextUtils.isEmpty(response.getMsg()) && !response.getMsg().contains("签收成功")) {
                                ToastUtil.showToast(response.getMsg());
                                if (response.getMsg().contains("该运单属于多货")) {
                                    mView.playSuccess("more");
                                } else if (response.getMsg().contains("串货")) {
                                    mView.playSuccess("series");
                                } else {
                                    mView.playSuccess("success");
                                }
                            } else {
                                // This path's own success toast differs from the one in
                                // arriveSign. The sound routing matches arriveSign.
                                ToastUtil.showToast("清点成功");
                                mView.playSuccess("success");
                            }
                            mOrderBarNos.remove(arriveSignParamNew.getOrderBarNo());
                            mView.clearOrderBarNoEt();
                            // Merges into arriveSignItemList, the list captured before the
                            // request. arriveSign instead reads the list from the view again when
                            // the response arrives.
                            List<ArriveSignItemBean> orderArriveSignItemList = updateSignItemListNew(arriveSignItemList, response.getRows(), arriveSignParamNew.getOrderBarNo());
                            mView.showArriveSignItemList(orderArriveSignItemList, 0);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable, true);
                            DialogUtil.dismissDialog();
                            mOrderBarNos.remove(arriveSignParamNew.getOrderBarNo());
                            if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                                if (throwable.getMessage().contains("重复")) {
                                    ToastUtil.showToast(throwable.getMessage());
                                } else {
                                    // Unlike arriveSign, a non-duplicate error sets mShowError and
                                    // opens a message dialog. Either button dismisses the dialog
                                    // and clears the flag, so submits and scanning stay blocked
                                    // until the user responds.
                                    mShowError = true;
                                    DialogUtil.createMessageDialog(mContext, throwable.getMessage(), "OK", null, new CallbackMsg() {
                                        @Override
                                        public void confirmClick() {
                                            DialogUtil.dismissDialog();
                                            mShowError = false;
                                        }

                                        @Override
                                        public void cancelClick() {
                                            DialogUtil.dismissDialog();
                                            mShowError = false;
                                        }
                                    });
                                }
                                mView.playErrorSound();
                            } else {
                                mView.playErrorSound();
                            }
                        }
                    });
            addSubscribe(subscription);
        }
    }

    @Override
    public void arriveFinish() {
        // Declared final so that the dialog callback can read the voyage id after this method has
        // returned.
        final ArriveSignParam arriveSignParam = mView.getArriveSignParam();
        if (TextUtils.isEmpty(arriveSignParam.getVoyageId())) {
            ToastUtil.showToast("车次Id为空");
            return;
        }
        boolean checkPass = true;
        // The voyage counts as complete only when every row's arrivedQty equals its loadQty. A
        // single mismatch, such as 8 arrived of 10 loaded, stops the loop and leads to a
        // confirmation prompt. An empty list passes and finishes without asking.
        for (ArriveSignItemBean itemBean : mView.getArriveSignItemList()) {
            if (itemBean.getArrivedQty() != itemBean.getLoadQty()) {
                checkPass = false;
                break;
            }
        }
        if (!checkPass) {
            DialogUtil.createSecondDialog(mContext, "有运单未全部入库,请确认是否结束车次?", "确认", "取消", new DialogCallback() {
                @Override
                public void confirmClick(Dialog dialog) {
                    DialogUtil.dismissDialog();
                    // Confirm closes the prompt and sends the finish request. On success the
                    // server message is toasted and the screen closes through finishThis. Cancel
                    // only closes the prompt.
                    Disposable subscription = RetrofitUtil
                            .init()
                            .create(ArriveVoyageService.class)
                            .arriveFinish(arriveSignParam.getVoyageId())
                            .compose(RxObservableUtil.rxSchedulerHelper())
                            .compose(RxObservableUtil.<List<String>>handleResponseResult())
                            .subscribeWith(new BaseObserver<BaseResponse<List<String>>>(mView) {
                                @Override
                                public void onNext(BaseResponse<List<String>> response) {
                                    ToastUtil.showToast(response.getMsg());
                                    mView.finishThis();
                                }
                            });
                    addSubscribe(subscription);
                }

                @Override
                public void cancelClick(Dialog dialog) {
                    DialogUtil.dismissDialog();
                }
            });
        } else {
            // Every row is fully arrived, so the finish request is sent without a prompt. Neither
            // finish path opens a progress dialog.
            Disposable subscription = RetrofitUtil
                    .init()
                    .create(ArriveVoyageService.class)
                    .arriveFinish(arriveSignParam.getVoyageId())
                    .compose(RxObservableUtil.rxSchedulerHelper())
                    .compose(RxObservableUtil.<List<String>>handleResponseResult())
                    .subscribeWith(new BaseObserver<BaseResponse<List<String>>>(mView) {
                        @Override
                        public void onNext(BaseResponse<List<String>> response) {
                            ToastUtil.showToast(response.getMsg());
                            mView.finishThis();
                        }
                    });
            addSubscribe(subscription);
        }
    }

    @Override
    public void selectVoyageByBarcodeNo(String barcodeNo) {
        // BarcodeType classifies the scanned text, and the class chooses the lookup: truck code,
        // transport number or voyage number. Any other code only toasts the code itself.
        int type = BarcodeType.barcodeType(barcodeNo);
        switch (type) {
            case BarcodeType.TRUCK:
                // 卡车唯一码条形码
                selectTruckByUniqueMark(barcodeNo);
                break;
            case BarcodeType.TRANSPORT_NO:
                // 配载通知单号条形码
                selectVoyageByTransportNo(barcodeNo);
                break;
            case BarcodeType.VOYAGE_NO:
                // 车次号条形码
                selectVoyageByVoyageNo(barcodeNo);
                break;
            default:
                ToastUtil.showToast("未知条码类型!" + barcodeNo);
                break;
        }
    }

    @Override
    public void selectOrderHdrByOrderNo(String orderBarNo) {
        // Looks up the order header. No progress dialog is opened. Only an order whose status
        // equals OrderStatus.ARRIVE triggers a prompt; any other status, or null rows, does
        // nothing.
        Disposable subscription = RetrofitUtil
                .init()
                .create(ArriveVoyageService.class)
                .selectOrderHdrByOrderNo(orderBarNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<OrderDetailsBean>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderDetailsBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderDetailsBean> response) {
                        if (response.getRows() != null) {
                            if (OrderStatus.ARRIVE.toString().equals(response.getRows().getOrderStatus())) {
                                // Set before the dialog appears, so scans and submits wait for the
                                // user's answer.
                                mShowError = true;
                                String msg = "该子单状态为" + response.getRows().getCurrentDeptName() + response.getRows().getOrderStatusValue() + "，是否清点";
                                DialogUtil.createSecondDialog(mContext, msg, "是", "否", new DialogCallback() {
                                    @Override
                                    public void confirmClick(Dialog dialog) {
                                        dialog.dismiss();
                                        // Cleared before arriveSignNew is called, because
                                        // arriveSignNew returns at once while mShowError is true.
                                        // Swapping these two lines would make the confirm button
                                        // play the error sound instead of signing.
                                        mShowError = false;
                                        // Passes "1" as isErrorSign. The param and the ticked rows
                                        // are read from the view at this moment.
                                        arriveSignNew("1");
                                    }

                                    @Override
                                    public void cancelClick(Dialog dialog) {
                                        dialog.dismiss();
                                        mShowError = false;
                                    }
                                });
                            }
                        }
                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void checkIsOrderStock(final String orderBarNoChk) {
        Disposable subscription = RetrofitUtil
                .init()
                .create(ArriveVoyageService.class)
                .checkIsOrderStock(orderBarNoChk)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<Object>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The rows are cast to Boolean, so the server must return a boolean there.
                        // The result and the number that was checked go to the view.
                        boolean vailed = (Boolean) response.getRows();
                        mView.showCheckOrderResult(vailed, orderBarNoChk);
                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void vailedManualOrderBarNo(String orderBarNoChk) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正请求执行...");
        Disposable subscription = RetrofitUtil
                .init()
                .create(ArriveVoyageService.class)
                .vailedManualOrderBarNo(orderBarNoChk)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<Object>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // A non-empty string in rows is a message the user must answer. Confirm
                        // hands the number back to the view, and cancel builds a manual route for
                        // it. Null or empty rows only close the progress dialog.
                        if (response.getRows() != null){
                            String msg = (String) response.getRows();
                            if(!TextUtils.isEmpty(msg)){
                                final String orderBarNo = orderBarNoChk;
                                DialogUtil.showSecondDialog(mContext, msg, "确定", "取消", new DialogCallback() {
                                    @Override
                                    public void confirmClick(Dialog dialog) {
                                        dialog.dismiss();
                                        mView.vailedManualOrderBarNoResult(orderBarNo);
                                    }

                                    @Override
                                    public void cancelClick(Dialog dialog) {
                                        dialog.dismiss();
                                        buildManualOrderBarNoRoute(orderBarNo);
                                    }
                                });
                            }
                        }
                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void buildManualOrderBarNoRoute(String orderBarNo) {
        // Fire-and-forget. The success body is ignored, and no progress dialog is opened.
        Disposable subscription = RetrofitUtil
                .init()
                .create(ArriveVoyageService.class)
                .buildManualOrderBarNoRoute(orderBarNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<Object>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                    }
                });
        addSubscribe(subscription);
    }

    private void selectVoyageByTransportNo(String transportNo) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        // The transport number is sent with the fixed second argument "2". The matching voyages
        // replace the view's voyage choices.
        Disposable subscription = RetrofitUtil
                .init()
                .create(ArriveVoyageService.class)
                .selectVoyageHdrByTransportNo(transportNo, "2")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<List<ArriveVoyageBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.setViewVoyage(response.getRows());
                    }
                });
        addSubscribe(subscription);
    }

    private void selectTruckByUniqueMark(String barcodeNo) {
        Map<String, String> map;
        try {
            // A null load department leaves out the load place filter. The query then keeps only
            // the user-department, status and module filters from getArriveVoyageListParam.
            map = ConvertMapUtils.objectToMap(getArriveVoyageListParam(null));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询车次参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        // Built but not subscribed here. The voyage query is sent only when the flatMap below
        // returns this observable, which happens after the truck lookup emits.
        final Observable<BaseResponse<List<ArriveVoyageBean>>> observable_two = RetrofitUtil
                .init()
                .create(ArriveVoyageService.class)
                .getArriveVoyageList(map)
                .compose(RxObservableUtil.<BaseResponse<List<ArriveVoyageBean>>>rxSchedulerHelper());
        // Neither request goes through handleResponseResult, so the raw responses reach flatMap
        // and onNext.
        final Disposable subscription = RetrofitUtil
                .init()
                .create(ArriveVoyageService.class)
                .selectTruckByUniqueMark(barcodeNo)
                .compose(RxObservableUtil.<BaseResponse<TruckUniquebean>>rxSchedulerHelper())
                .flatMap(new Function<BaseResponse<TruckUniquebean>, Observable<BaseResponse<List<ArriveVoyageBean>>>>() {
                    @Override
                    public Observable<BaseResponse<List<ArriveVoyageBean>>> apply(BaseResponse<TruckUniquebean> truckUniquebeanBaseResponse) {
                        // Stored in the field rather than a local, so onNext can filter with it.
                        // Null rows leave the field null, and the filter then keeps nothing.
                        mTruckUniquebean = truckUniquebeanBaseResponse.getRows();
                        return observable_two;
                    }
                })
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        DialogUtil.dismissDialog();
                        List<ArriveVoyageBean> voyageBeans = new ArrayList<>();
                        // Keeps only voyages whose truck code equals the scanned truck's code.
                        // Example: if one of three listed voyages uses that truck, one voyage is
                        // shown. If no truck was found, an empty list is shown.
                        for (ArriveVoyageBean voyageBean : response.getRows()) {
                            if (mTruckUniquebean != null && mTruckUniquebean.getTruckCode().equals(voyageBean.getTruckCode())) {
                                voyageBeans.add(voyageBean);
                            }
                        }
                        mView.setViewVoyage(voyageBeans);
                    }
                });
        addSubscribe(subscription);
    }

    private void selectVoyageByVoyageNo(String voyageNo) {
        // The query is built by hand instead of through getArriveVoyageListParam, so no department
        // or status filter is set. Page 1 with size 1 asks for a single voyage matching the
        // number.
        ArriveVoyageListParm arriveVoyageListParm = new ArriveVoyageListParm();
        arriveVoyageListParm.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.01.04").getName());
        arriveVoyageListParm.setVoyageNo(voyageNo);
        arriveVoyageListParm.setPageNum(1);
        arriveVoyageListParm.setPageSize(1);

        Map<String, String> map;

        try {
            map = ConvertMapUtils.objectToMap(arriveVoyageListParm);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询到达车次参数无效");
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable subscription = RetrofitUtil
                .init()
                .create(ArriveVoyageService.class)
                .getArriveVoyageList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<List<ArriveVoyageBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.setViewVoyage(response.getRows());
                    }
                });
        addSubscribe(subscription);
    }

    /**
     * 校验清点单提交参数：未提交数据时提示选择单据
     */
    private boolean checkArriveSignParam(ArriveSignParam arriveSignParam, List<ArriveSignItemBean> arriveSignItemBeans) {
        // Fails only when all three sources are empty: no typed bar number, no ticked row and no
        // order detail list. Any one source is enough to pass; for example, a typed number with
        // nothing ticked passes.
        boolean isTrue = true;
        if (TextUtils.isEmpty(arriveSignParam.getOrderBarNo()) && arriveSignItemBeans.size() == 0 &&
                (arriveSignParam.getOrderDtlList() == null || arriveSignParam.getOrderDtlList().size() == 0)) {
            ToastUtil.showToast("请输入标签号或选择单号");
            return false;
        }
        return isTrue;
    }

    private ArriveSignParam getArriveSignParam(ArriveSignParam arriveSignParam, List<ArriveSignItemBean> arriveSignItemBeans) {
        // The sources are used in priority order: a typed bar number first, then the order detail
        // list, then the ticked rows. Once a higher source is present, the lower ones are ignored
        // even if they are filled.
        if (!TextUtils.isEmpty(arriveSignParam.getOrderBarNo())) {
            List<ArriveSignParam.SignOrder> transOrderDtlList = new ArrayList<>();
            ArriveSignParam.SignOrder signOrder = new ArriveSignParam().new SignOrder();
            // An ORDER-type code is sent as orderBarNo with the ORDER_NO detail type. Any other
            // code is treated as a package number with PACKAGE_NO.
            if (BarcodeType.barcodeType(arriveSignParam.getOrderBarNo()) == BarcodeType.ORDER) {
                signOrder.setOrderBarNo(arriveSignParam.getOrderBarNo());
                signOrder.setDetailType(DetailType.ORDER_NO.toString());
                transOrderDtlList.add(signOrder);
            } else {
                signOrder.setPackageNo(arriveSignParam.getOrderBarNo());
                signOrder.setDetailType(DetailType.PACKAGE_NO.toString());
                transOrderDtlList.add(signOrder);
            }
            // The first two branches set only the trans-order JSON. voyageDtlListJson keeps
            // whatever value the param already held.
            arriveSignParam.setTransOrderDtlListJson(new Gson().toJson(transOrderDtlList));
        } else if (arriveSignParam.getOrderDtlList() != null && arriveSignParam.getOrderDtlList().size() > 0) {
            List<ArriveSignParam.SignOrder> transOrderDtlList = new ArrayList<>();
            for (SignOrderBarNoBean signOrderBarNoBean : arriveSignParam.getOrderDtlList()) {
                ArriveSignParam.SignOrder signOrder = new ArriveSignParam().new SignOrder();
                // Each entry is classified on its own, so one detail list can mix order and
                // package entries. Order entries also carry the ids from the detail bean.
                if (BarcodeType.barcodeType(signOrderBarNoBean.getOrderBarNo()) == BarcodeType.ORDER) {
                    signOrder.setOrderId(signOrderBarNoBean.getOrderId());
                    signOrder.setOrderNo(signOrderBarNoBean.getOrderNo());
                    signOrder.setOrderDtlId(signOrderBarNoBean.getOrderDtlId());
                    signOrder.setOrderBarNo(signOrderBarNoBean.getOrderBarNo());
                    signOrder.setDetailType(DetailType.ORDER_NO.toString());
                    transOrderDtlList.add(signOrder);
                } else {
                    signOrder.setPackageNo(signOrderBarNoBean.getOrderBarNo());
                    signOrder.setDetailType(DetailType.PACKAGE_NO.toString());
                    transOrderDtlList.add(signOrder);
                }
            }
            arriveSignParam.setTransOrderDtlListJson(new Gson().toJson(transOrderDtlList));
        } else {
            List<ArriveSignParam.SignOrder> voyageDtlList = new ArrayList<>();
            List<ArriveSignParam.SignOrder> transOrderDtlList = new ArrayList<>();
            for (ArriveSignItemBean item : arriveSignItemBeans) {
                ArriveSignParam.SignOrder signOrder = new ArriveSignParam().new SignOrder();
                // For an ORDER-type row, the voyage entry gets the order id and number, and each
                // bar number already scanned under it adds a separate trans-order entry. Example:
                // an order row with bar numbers b1 and b2 yields one voyage entry and two trans
                // entries, while a package row yields one voyage entry and none.
                if (BarcodeType.barcodeType(item.getNo()) == BarcodeType.ORDER) {
                    signOrder.setOrderId(item.getOrderId());
                    signOrder.setOrderNo(item.getNo());
                    signOrder.setDetailType(DetailType.ORDER_NO.toString());
                    if (item.getOrderBarNos() != null && item.getOrderBarNos().size() != 0) {
                        for (String barNo : item.getOrderBarNos()) {
                            ArriveSignParam.SignOrder signOrderScan = new ArriveSignParam().new SignOrder();
                            signOrderScan.setOrderBarNo(barNo);
                            signOrderScan.setDetailType(DetailType.ORDER_NO.toString());
                            transOrderDtlList.add(signOrderScan);
                        }
                    }
                } else {
                    signOrder.setPackageNo(item.getNo());
                    signOrder.setDetailType(DetailType.PACKAGE_NO.toString());
                }
                voyageDtlList.add(signOrder);
            }
            // Both JSON strings are always set in this branch. An empty list serializes to "[]".
            arriveSignParam.setVoyageDtlListJson(new Gson().toJson(voyageDtlList));
            arriveSignParam.setTransOrderDtlListJson(new Gson().toJson(transOrderDtlList));
        }
        return arriveSignParam;
    }

    private ArriveVoyageListParm getArriveVoyageListParam(String loadDeptName) {
        ArriveVoyageListParm arriveVoyageListParm = new ArriveVoyageListParm();
        // The stored user is read on each call, and its department id becomes the disc place
        // filter.
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(X.app());
        DepartmentAccess departmentAccess = new DepartmentAccess(X.app());
        arriveVoyageListParm.setDiscPlaceId(userBean.getDeptId());
        // The param is newly created, so this step supplies the default status filter: ON_PASSAGE
        // and ARRIVE joined with a comma.
        if (TextUtils.isEmpty(arriveVoyageListParm.getVoyageStatus())) {
            arriveVoyageListParm.setVoyageStatus(VoyageStatus.ON_PASSAGE.toString() + "," + VoyageStatus.ARRIVE.toString());
        }
        if (!TextUtils.isEmpty(loadDeptName)) {
            // The load department name is resolved to an id through DepartmentAccess, and both the
            // id and the name are sent.
            arriveVoyageListParm.setLoadPlaceId(departmentAccess.queryByDeptName(loadDeptName).getDeptId());
            arriveVoyageListParm.setLoadPlaceName(loadDeptName);
        }
        // The module name comes from the permission registered under the code "Z.01.04". The same
        // lookup appears in selectVoyageByVoyageNo.
        arriveVoyageListParm.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.01.04").getName());
        return arriveVoyageListParm;
    }

    /**
     * 预处理清点列表
     *
     * @param list 运单列表
     * @return 未清点完成的运单
     */
    private List<ArriveSignItemBean> updatePreSignList(List<ArriveSignItemBean> list) {
        // Drops items that are already counted. For FGS and FLC departments an item is done when
        // checkQty reaches itemQty; for FBZX and DHZX, when it reaches loadQty; other department
        // types keep every item. Example: for an FGS user, 6 of 6 is dropped and 5 of 6 is kept.
        List<ArriveSignItemBean> dataList = new ArrayList<>();
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(mContext);
        boolean isAddBean;
        for (ArriveSignItemBean arriveSignItemBean : list) {
            isAddBean = false;
            if (DeptType.FGS.toString().equals(userBean.getDeptTypeCode()) ||
                    DeptType.FLC.toString().equals(userBean.getDeptTypeCode())) {
                if (arriveSignItemBean.getCheckQty() >= arriveSignItemBean.getItemQty()) {
                    isAddBean = true;
                }
            } else if (DeptType.FBZX.toString().equals(userBean.getDeptTypeCode()) ||
                    DeptType.DHZX.toString().equals(userBean.getDeptTypeCode())) {
                if (arriveSignItemBean.getCheckQty() >= arriveSignItemBean.getLoadQty()) {
                    isAddBean = true;
                }
            }
            if (!isAddBean) {
                dataList.add(arriveSignItemBean);
            }
        }
        return dataList;
    }

    /**
     * 更新清单单据：移除旧记录，未清点完成的单据放到最前
     */
    private List<ArriveSignItemBean> updateSignItemList(List<ArriveSignItemBean> list, ArriveSignItemBean arriveSignItemBeanNew) {
        // orderNo is copied into No, because the search below matches list entries by their No.
        arriveSignItemBeanNew.setNo(arriveSignItemBeanNew.getOrderNo());
        boolean isAddBean = false;
        // The completion threshold depends on the department. When the item's disc department is
        // the user's own, checkQty is compared with itemQty; otherwise it is compared with
        // loadQty. Example: own department with 5 of 5 checked is complete, while 3 of 5 stays
        // open.
        if (CommonUtil.judgmentTxtValue(arriveSignItemBeanNew.getDiscDeptId()).equals(mUser.getDeptId())) {
            isAddBean = arriveSignItemBeanNew.getCheckQty() >= arriveSignItemBeanNew.getItemQty();
        } else {
            isAddBean = arriveSignItemBeanNew.getCheckQty() >= arriveSignItemBeanNew.getLoadQty();
        }
        // The list is changed in place and then returned. Only the first entry with a matching
        // number is removed. An open bean is reinserted at the top and takes over that entry's
        // limitStatus, while a complete bean simply disappears.
        if (list.size() > 0) {
            int positionNeedRemove = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getNo().trim().equals(arriveSignItemBeanNew.getOrderNo().trim())) {
                    positionNeedRemove = i;
                    break;
                }
            }
            if (positionNeedRemove >= 0) {
                arriveSignItemBeanNew.setLimitStatus(list.get(positionNeedRemove).getLimitStatus());
                list.remove(positionNeedRemove);
                if (!isAddBean) {
                    list.add(0, arriveSignItemBeanNew);
                }
                return list;
            } else {
                // There is no old entry to replace, so an open bean goes to the top and a complete
                // one is left out.
                if (!isAddBean) {
                    list.add(0, arriveSignItemBeanNew);
                }
                return list;
            }
        } else {
            // For an empty list, an open bean becomes the only entry.
            if (!isAddBean) {
                list.add(arriveSignItemBeanNew);
            }
            return list;
        }
    }

    private List<ArriveSignItemBean> updateSignItemListNew(List<ArriveSignItemBean> list, List<ArriveSignItemBean> rows, String orderBarNo) {
        // When there are no rows, the list is returned unchanged. A single row goes straight to
        // updateSignItemList.
        if (rows == null) {
            return list;
        }
        if (rows.size() == 1) {
            return updateSignItemList(list, rows.get(0));
        }
        List<ArriveSignItemBean> arriveSignItemBeansNew = new ArrayList<>();
        List<String> orderNos = new ArrayList<>();
        ArriveSignItemBean arriveSignItemBeanScan = null;
        // The row whose orderNo equals BarcodeType.subOrderBarNo of the scanned code is moved to
        // the front and kept for the final step. The other rows stay in server order.
        for (ArriveSignItemBean arriveSignItemBean : rows) {
            if (BarcodeType.subOrderBarNo(orderBarNo).equals(arriveSignItemBean.getOrderNo())) {
                arriveSignItemBeansNew.add(0, arriveSignItemBean);
                orderNos.add(arriveSignItemBean.getOrderNo());
                arriveSignItemBeanScan = arriveSignItemBean;
            } else {
                arriveSignItemBeansNew.add(arriveSignItemBean);
                orderNos.add(arriveSignItemBean.getOrderNo());
            }
        }
        if (list != null && list.size() > 0) {
            // Entries whose orderNo appears among the returned rows are removed. The i-- makes the
            // loop test the same index again after a removal shifts the list. Example: [A, B, A]
            // with A returned leaves [B]. The remaining entries then follow the returned rows.
            for (int i = 0; i < list.size(); i++) {
                if (orderNos.contains(list.get(i).getOrderNo())) {
                    list.remove(i);
                    i--;
                }
            }
            arriveSignItemBeansNew.addAll(list);
        }
        // The scanned row goes through updateSignItemList. That call removes its front copy and
        // reinserts it at the top only if the row is still open, so a complete scan drops out of
        // view.
        if (arriveSignItemBeanScan != null) {
            return updateSignItemList(arriveSignItemBeansNew, arriveSignItemBeanScan);
        } else {
            return arriveSignItemBeansNew;
        }
    }

    public boolean isAllowScan() {
        // Scanning is allowed only while no prompt is pending.
        return !mShowError;
    }

    public void onDestroy() {
        // Empties the in-flight set and releases the view and the cached truck, so they are not
        // held after the screen is gone.
        if (mOrderBarNos != null) {
            mOrderBarNos.clear();
            mOrderBarNos = null;
        }
        if (mTruckUniquebean != null) {
            mTruckUniquebean = null;
        }
        if (mView != null) {
            mView = null;
        }

    }
}
