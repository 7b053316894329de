/*
 * Drives the voyage loading screen. It finds voyages by arriving department or by scanned barcode,
 * lists the waybills and packages waiting for a chosen voyage, loads them by scan, by barcode
 * array or by list selection, unloads them and confirms departure. Each action reads its input
 * from the view, checks it, sends its Retrofit requests through the shared scheduler and response
 * transformers, and passes each disposable to addSubscribe. Results go back through the view's
 * setters. mLastOrderBarNo turns away a repeat of the same scanned barcode while a load is
 * pending, and mShowError blocks loading and scanning until an error dialog is closed.
 */
package com.prironor.main.modulevoyageload.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.TTSUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.TruckUniquebean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.DetailType;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.modulevoyageload.api.VoyageLoadService;
import com.prironor.main.modulevoyageload.contract.VoyageLoadingContract;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;
import com.prironor.main.modulevoyageload.entity.bean.LoadResultBean;
import com.prironor.main.modulevoyageload.entity.bean.TotalInfoBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;
import com.prironor.main.modulevoyageload.entity.param.ConfirmVoyageParam;
import com.prironor.main.modulevoyageload.entity.param.OrderAndPackageForLoadParam;
import com.prironor.main.modulevoyageload.entity.param.SelectVoyageByConditions;
import com.prironor.main.modulevoyageload.entity.param.VoyageLoadingParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Scanner plumbing (ScanManager and the broadcast receiver) goes straight to BaseScanPresenter.
 * This class adds the voyage requests and isAllowScan, which returns false while mShowError is
 * set.
 */
public class VoyageLoadingPresenter extends BaseScanPresenter<VoyageLoadingContract.View> implements VoyageLoadingContract.Presenter {

    /**
     * Taken from the view in the constructor. It is used for dialogs, speech, and the department
     * and permission lookups.
     */
    private Context             mContext;

    private VoyageLoadingContract.View mView;

    /**
     * Holds only the voyages kept by selectTruckByUniqueMark after filtering by truck code. It is
     * cleared and refilled on each such lookup and then handed to the view.
     */
    private List<VoyageLoadBean>  mVoyageLoadBeans;

    /**
     * Truck returned by the last unique-mark lookup. It is written in the flatMap step and read in
     * the onNext that follows, so the filter uses the truck from the same request chain.
     */
    private TruckUniquebean     mTruckUniquebean;

    /**
     * Scanned barcode of the load request in flight, or empty when there is none. Both success and
     * error reset it to empty, so the same barcode can be loaded again once the request ends.
     */
    private String              mLastOrderBarNo = "";

    /**
     * True from the moment a blocking load-error dialog opens until OK or cancel closes it. While
     * it is true, loadOrderToVoyage refuses to run and isAllowScan returns false.
     */
    private boolean             mShowError = false;

    /**
     * The view supplies the context for both the base presenter and mContext, so the view must
     * already be able to return a context when the presenter is built.
     */
    public VoyageLoadingPresenter(VoyageLoadingContract.View view, ScanManager scanManager, BroadcastReceiver scanReceiver) {
        super(view.getContext(), scanManager, scanReceiver);
        mView      = view;
        mContext   = mView.getContext();
        mVoyageLoadBeans = new ArrayList<>();
    }

    /**
     * 查询待装车次
     * @param deptName  到达部门名称
     */
    @Override
    public void getVoyageLoadList(String deptName) {
        // Building the conditions involves a department lookup, a permission lookup and a map
        // conversion. This happens before the progress dialog opens, so any exception only shows a
        // toast and no request or dialog is left open.
        Map<String, String> maps;
        try {
            SelectVoyageByConditions conditions = getSelectVoyageByConditions(deptName);
            maps = ConvertMapUtils.objectToMap(conditions);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询车次参数异常");
            return;
        }
        // Closed again in onNext once the voyage rows arrive.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在加载库存...");
        Disposable disposable = RetrofitUtil.init().create(VoyageLoadService.class)
                .getVoyageLoadList(maps)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadBean>> response) {
                        DialogUtil.dismissDialog();
                        // The rows go to the view unchanged, so the view handles an empty result.
                        mView.setViewVoyage(response.getRows());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 查询车次待装运单
     */
    @Override
    public void getOrderAndPackageForLoad() {
        // The voyage id comes from the view. Without it, checkGetOrderParam shows a toast and
        // nothing is requested.
        OrderAndPackageForLoadParam param = mView.getOrderAndPackageForLoadParam();
        if (!checkGetOrderParam(param)) return;
        Disposable disposable;
        Map<String, String> maps = null;
        try {
            maps = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike getVoyageLoadList, a conversion failure here is also reported through
            // CrashReport before the toast.
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询待配载运单参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "", "正在加载...");
        disposable = RetrofitUtil.init().create(VoyageLoadService.class)
                .getOrderAndPackageForLoad(maps)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadingItemBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadingItemBean>> response) {
                        DialogUtil.dismissDialog();
                        // totalInfo arrives untyped, so it is turned into a string and parsed
                        // again with Gson into TotalInfoBean.
                        TotalInfoBean totalInfoBean = GsonUtil.GsonToBean(String.valueOf(response.getTotalInfo()), TotalInfoBean.class);
                        List<VoyageLoadingItemBean> loadingItemBeans = response.getRows();
                        // First pass: items with service product 00052 or 00063 are inserted at
                        // index 0, which puts them in front in reverse order. All other items keep
                        // server order behind them.
                        List<VoyageLoadingItemBean> sortTaskList=new ArrayList<>();
                        for (VoyageLoadingItemBean loadingItemBean : loadingItemBeans) {
                            if("00052".equals(loadingItemBean.getServiceProduct()) || "00063".equals(loadingItemBean.getServiceProduct())){
                                sortTaskList.add(0, loadingItemBean);
                            }else{
                                sortTaskList.add(loadingItemBean);
                            }
                        }
                        // Second pass splits the list into three groups, each keeping first-pass
                        // order. They are joined as: selected and local quantity both above zero,
                        // then selected quantity zero, then the rest. Example: A(00052, sel 0),
                        // B(sel 2, local 3), C(sel 5, local 0), D(00063, sel 0). The first pass
                        // gives D, A, B, C and the final order is B, D, A, C.
                        List<VoyageLoadingItemBean> selectQtyList=new ArrayList<>(loadingItemBeans.size());
                        List<VoyageLoadingItemBean> loadingItemBeanList0=new ArrayList<>(loadingItemBeans.size());
                        List<VoyageLoadingItemBean> loadingItemBeanList2=new ArrayList<>(loadingItemBeans.size());
                        for (VoyageLoadingItemBean loadingItemBean : sortTaskList) {
                            if(loadingItemBean.getSelectQty() == 0){
                                selectQtyList.add(loadingItemBean);
                                continue;
                            }
                            if(loadingItemBean.getSelectQty() > 0 && loadingItemBean.getLocalQty() > 0){//已选数量大于0且本地数量大于0
                                loadingItemBeanList0.add(loadingItemBean);
                                continue;
                            }
                            // Reached for a selected quantity above zero with a local quantity of
                            // zero or less, and also for a negative selected quantity.
                            loadingItemBeanList2.add(loadingItemBean);
                        }
                        // loadingItemBeanList0 doubles as the output list, so its own group stays
                        // first and the other two are appended after it.
                        loadingItemBeanList0.addAll(selectQtyList);
                        loadingItemBeanList0.addAll(loadingItemBeanList2);
                        mView.setLoadingItemTotal(response.getTotal());
                        mView.showVoyageLoadingItemList(loadingItemBeanList0, totalInfoBean);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 配载
     */
    @Override
    public void loadOrderToVoyage() {
        // While a blocking error dialog is open, every load attempt is answered with speech, a
        // toast and the error sound with an empty type. This happens before any view input is
        // read.
        if(mShowError){
            TTSUtil.speak(mContext,"您有异常提醒未处理,请处理提醒内容!");
            ToastUtil.showToast("您有异常提醒未处理,请处理提醒内容!");
            mView.playErrorSound("");
            return;
        }
        VoyageLoadingParam param = mView.getVoyageLoadingParam();
        // Snapshot of the list currently shown, taken before the request so that the success path
        // can patch it with updateLoadItemList.
        List<VoyageLoadingItemBean> loadingItemBeans = mView.getLoadingItemList();
        List<VoyageLoadingItemBean> selectItemBeans = mView.getSelectLoadingItemList();
        // Validation runs first because getVoyageLoadingParam then fills the barcode, package and
        // order arrays that the request sends.
        if (!checkLoadOrderParam(param, selectItemBeans)) return;
        param = getVoyageLoadingParam(param, selectItemBeans);
        // Duplicate guard for scanned loads only. A second scan of the same barcode while the
        // first request is pending is dropped. Loads by selection or barcode array leave the
        // barcode empty and are never blocked here.
        if (!TextUtils.isEmpty(param.getOrderBarNo())) {
            if (mLastOrderBarNo.equals(param.getOrderBarNo())) {
                ToastUtil.showToast("正在执行...请勿重复操作!");
                return;
            }else {
                mLastOrderBarNo = param.getOrderBarNo();
            }
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在装车...");
        // Copies for the anonymous observer, which needs the filled parameters and the selection
        // to decide how to refresh the list.
        final VoyageLoadingParam finalParam = param;
        final List<VoyageLoadingItemBean> finalSelectItemBeans = selectItemBeans;
        Disposable disposable = RetrofitUtil.init().create(VoyageLoadService.class)
                .loadOrderToVoyage(finalParam.getVoyageId(),
                        finalParam.getLoadType(),
                        finalParam.getOrderBarNos(),
                        finalParam.getPackageNos(),
                        finalParam.getIsScan(),
                        finalParam.getOrderNos(),
                        param.getLoadImgUrl())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<LoadResultBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<LoadResultBean> response) {
                        DialogUtil.dismissDialog();
                        // Success feedback (sound, toast) comes before the list refresh, and the
                        // barcode input is cleared for the next scan.
                        mView.playSuccess();
                        ToastUtil.showToast("装车成功");
                        // Cleared so that the same barcode is accepted again on a later scan.
                        mLastOrderBarNo = "";
                        mView.clearOrderBarNoEt();
                        LoadResultBean loadResultBean = response.getRows();
                        TotalInfoBean totalInfoBean = GsonUtil.GsonToBean(String.valueOf(response.getTotalInfo()), TotalInfoBean.class);
                        // The whole list is reloaded only for a selection load with no scanned
                        // barcode, no barcode array and a selection size other than one. A scan, a
                        // barcode array or a single selected row instead patches the local
                        // snapshot with the returned order headers. Example: three selected rows
                        // trigger a reload, while one scanned barcode patches the list in place.
                        if (
                                TextUtils.isEmpty(finalParam.getOrderBarNo())
                                && finalSelectItemBeans.size() != 1
                                && !(finalParam.getOrderBarNos() != null && finalParam.getOrderBarNos().length > 0)
                                ){
                            getOrderAndPackageForLoad();
                        }else {
                            // The snapshot list is changed in place and the same list is shown
                            // with the parsed totals.
                            List<VoyageLoadingItemBean> loadingItemBeanList = updateLoadItemList(loadingItemBeans, loadResultBean);
                            mView.showVoyageLoadingItemList(loadingItemBeanList, totalInfoBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the progress dialog and clears the duplicate guard on every
                        // error, so the operator can retry the same barcode.
                        super.onError(e, true);
                        DialogUtil.dismissDialog();
                        mLastOrderBarNo = "";
                        if(e != null && !TextUtils.isEmpty(e.getMessage())) {
                            // Stays empty unless a known message is matched below; the empty value
                            // is still passed to playErrorSound.
                            String errorType = "";
                            // Messages containing "已经" only show a toast and do not block further
                            // loading. Any other message opens a modal dialog and sets mShowError
                            // until OK or cancel is pressed. The errorType is chosen by matching
                            // substrings of the server message text.
                            if (e.getMessage().contains("已经")) {
                                ToastUtil.showToast(e.getMessage());
                                if(e.getMessage().contains("已经配载，不能再次配载")){
                                    // Marks the already-loaded case, so playErrorSound receives
                                    // is_loaded along with the toast.
                                    errorType = "is_loaded";
                                }
                            }else{
                                // Set before the dialog opens. Both buttons clear it, so loading
                                // and scanning stay blocked until the operator answers the dialog.
                                mShowError = true;
                                DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, new CallbackMsg() {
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
                                if(e.getMessage().contains("已经配载，不能再次配载")){
                                    errorType = "is_loaded";
                                }else if(e.getMessage().contains("不能将到达地为") && e.getMessage().contains("的运单装到发往")){
                                    errorType = "error_dept";
                                }
                            }
                            mView.playErrorSound(errorType);
                        }else{
                            // An error with no message gets only the plain error sound, with no
                            // toast or dialog from this method.
                            mView.playErrorSound("");
                        }
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 卸车
     * @param itemBean
     */
    @Override
    public void unloadOrderFromVoyage(final VoyageLoadingItemBean itemBean) {
        // Unloading a row takes two chained requests. The first fetches the barcode records for
        // the row's number on the row's own voyage; the second unloads using arrays built from
        // those records.
        final VoyageLoadingParam param = mView.getVoyageLoadingParam();
        if (TextUtils.isEmpty(param.getVoyageId())) {
            ToastUtil.showToast("车次ID为空");
            return;
        }
        if (TextUtils.isEmpty(itemBean.getNo())) {
            ToastUtil.showToast("单号为空");
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(VoyageLoadService.class)
                .getLoadOrderBarNo(itemBean.getNo(), itemBean.getVoyageId())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<LoadOrderBarNoBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<LoadOrderBarNoBean>> response) {
                        List<LoadOrderBarNoBean> loadOrderBarNoBeanList = response.getRows();
                        // getUnloadParam fills the arrays on the object it receives and returns
                        // that same object, so param1 and param are one object.
                        VoyageLoadingParam param1 = getUnloadParam(param, itemBean, loadOrderBarNoBeanList);
                        // The inner request gets its own disposable, registered only once the
                        // outer response has arrived.
                        Disposable disposable1 = RetrofitUtil.init().create(VoyageLoadService.class)
                                .unloadOrderFromVoyage(param1.getVoyageId(), param1.getPackageNos(), param1.getOrderBarNos())
                                .compose(RxObservableUtil.rxSchedulerHelper())
                                .compose(RxObservableUtil.handleResponseResult())
                                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadingItemBean>>>(mView) {
                                    @Override
                                    public void onNext(BaseResponse<List<VoyageLoadingItemBean>> response) {
                                        ToastUtil.showToast("卸载成功");
                                        // On success the row is removed from the view directly
                                        // rather than reloading the list.
                                        mView.remove(itemBean);
                                    }
                                });
                        addSubscribe(disposable1);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void unloadOrderByScan() {
        // Unloads one scanned barcode from the current voyage. The package array carries a single
        // empty entry, the same way the load builders fill arrays they do not use.
        VoyageLoadingParam param = mView.getVoyageLoadingParam();
        if (TextUtils.isEmpty(param.getVoyageId())) {
            Toast.makeText(mContext, "车次ID为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(param.getOrderBarNo())) {
            Toast.makeText(mContext, "单号为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] orderBarNos = new String[1];
        orderBarNos[0] = param.getOrderBarNo();
        String[] packageNos = new String[1];
        packageNos[0] = "";
        Disposable disposable1 = RetrofitUtil.init().create(VoyageLoadService.class)
                .unloadOrderFromVoyage(param.getVoyageId(), packageNos, orderBarNos)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadingItemBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadingItemBean>> response) {
                        Toast.makeText(mContext, "卸载成功", Toast.LENGTH_SHORT).show();
                        mView.playUnLoadSuccess();
                        // The whole pending list is reloaded afterwards, because a scanned barcode
                        // is not tied to a shown row here.
                        getOrderAndPackageForLoad();
                    }
                });
        addSubscribe(disposable1);
    }

    /**
     * 发车确认
     */
    @Override
    public void confirmVoyage() {
        // All departure fields come from the voyage bean held by the view. The amount is turned
        // into a string by concatenation.
        final VoyageLoadBean voyageLoadBean = mView.getVoyageLoadBean();
        ConfirmVoyageParam param = new ConfirmVoyageParam();
        param.setVoyageId(voyageLoadBean.getVoyageId());//车次Id
        param.setTruckCode(voyageLoadBean.getTruckCode()); //车牌号
        param.setTruckCodeG(voyageLoadBean.getTruckCodeG());//挂车车牌号
        param.setDriverId1(voyageLoadBean.getDriverId1()); //司机id
        param.setDriverMobile1(voyageLoadBean.getDriverMobile1()); //电话
        param.setTotalAmount(voyageLoadBean.getTotalAmount() + ""); //应付总和
        List<VoyageLoadingItemBean> loadingItemBeanList=mView.getLoadingItemList();
        //配置参数splitOrder为0时，存在未装完的运单不允许发车
        ConfigSystemAccess configSystemAccess=new ConfigSystemAccess(X.app());
        // When splitOrder is 0, any row with selected quantity above zero and local quantity not
        // zero blocks departure. Example: sel 2 with local 1 blocks, while sel 2 with local 0
        // passes. Any other splitOrder value skips this check.
        int splitOrder=configSystemAccess.queryParamValue("splitOrder");
        if(splitOrder == 0){
            boolean isShowTip=false;
            for (VoyageLoadingItemBean itemBean : loadingItemBeanList) {
                if(itemBean.getSelectQty() > 0 && itemBean.getLocalQty() !=0){
                    isShowTip=true;
                    break;
                }
            }
            if(isShowTip){
                ToastUtil.showToast("存在未装完的运单，不允许发车!请配载运单或删除车次");
                return;
            }
        }
        // Regardless of splitOrder, departure also needs at least one row with selected quantity
        // above zero, so an empty list always blocks.
        boolean isShowTip=true;
        for (VoyageLoadingItemBean itemBean : loadingItemBeanList) {
            if(itemBean.getSelectQty() > 0){
                isShowTip=false;
                break;
            }
        }
        if(isShowTip){
            ToastUtil.showToast("未配载运单，不允许发空车!可删除本车次。");
            return;
        }
        Map<String, String> addMap;
        try {
            addMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("发车确认参数异常");
            CrashReport.postCatchedException(e);
            return;
        }
        // Sent only after both checks pass and the map conversion succeeds. A conversion failure
        // is reported through CrashReport and stops here.
        Disposable disposable = RetrofitUtil.init().create(VoyageLoadService.class)
                .confrimVoyage(addMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast("发车成功");
                        //发车成功,根据权限打印结果，调用打印车次接口
                        PermissionAccess permissionAccess=new PermissionAccess(mContext);
                        // Only users holding this permission code trigger voyage printing. The
                        // view is finished either way.
                        if(permissionAccess.hasPermissionByCode("Z.01.02.12")){
                            new PrintManager().printVoyage(voyageLoadBean.getVoyageId());
                        }
                        mView.finishThis();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void selectVoyageByBarcodeNo(String barcodeNo) {
        // BarcodeType classifies the string and each known type has its own lookup. All three
        // lookups end in setViewVoyage; an unknown type only shows a toast with the barcode.
        int barcodeType = BarcodeType.barcodeType(barcodeNo);
        switch (barcodeType) {
            case BarcodeType.VOYAGE_NO://车次号
                selectVoyageByVoyageNo(barcodeNo);
                break;
            case BarcodeType.TRANSPORT_NO://运输单
                selectVoyageByTransportNo(barcodeNo);
                break;
            case BarcodeType.TRUCK://唯一标识
                selectTruckByUniqueMark(barcodeNo);
                break;
            default:
                ToastUtil.showToast("未知条码类型!" + barcodeNo);
                break;
        }
    }

    /**
     * 根据运输单查询车次
     * @param eirNo
     */
    private void selectVoyageByTransportNo(String eirNo) {
        // Shows every voyage the server links to the scanned transport document, without
        // filtering.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable disposable = RetrofitUtil.init().create(VoyageLoadService.class)
                .selectVoyageHdrByTransportNo(eirNo, "1")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.setViewVoyage(response.getRows());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 根据唯一标识查询车次
     * @param uniqueMark
     */
    private void selectTruckByUniqueMark(String uniqueMark) {
        Map<String, String > maps;
        try {
            // Same conditions as the department list, but with an empty department name, so the
            // voyage query is not narrowed to one arriving department.
            SelectVoyageByConditions conditions = getSelectVoyageByConditions("");
            maps = ConvertMapUtils.objectToMap(conditions);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询车次参数异常");
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        // Built here but not subscribed until flatMap returns it, so the voyage query runs only
        // after the truck lookup has produced a response.
        Observable<BaseResponse<List<VoyageLoadBean>>> observable = RetrofitUtil.init().create(VoyageLoadService.class)
                .getVoyageLoadList(maps)
                .compose(RxObservableUtil.rxSchedulerHelper());
        Disposable disposable = RetrofitUtil.init().create(VoyageLoadService.class)
                .selectTruckByUniqueMark(uniqueMark)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .flatMap(truckUniquebeanBaseResponse -> {
                    mTruckUniquebean = truckUniquebeanBaseResponse.getRows();
                    return observable;
                })
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadBean>> response) {
                        DialogUtil.dismissDialog();
                        // Keeps only voyages whose truck code equals the scanned truck's code
                        // using String.equals, which is exact and case-sensitive. Example: truck
                        // code ABC keeps a voyage with ABC and drops one with abc.
                        mVoyageLoadBeans.clear();
                        List<VoyageLoadBean> voyageLoadBeans = response.getRows();
                        for (VoyageLoadBean bean : voyageLoadBeans) {
                            if (mTruckUniquebean.getTruckCode().equals(bean.getTruckCode())) {
                                mVoyageLoadBeans.add(bean);
                            }
                        }
                        mView.setViewVoyage(mVoyageLoadBeans);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 根据车次号查询车次
     * @param voyageNo
     */
    private void selectVoyageByVoyageNo(String voyageNo) {
        Map<String, String> maps;
        SelectVoyageByConditions conditions = new SelectVoyageByConditions();
        //车次号
        conditions.setVoyageNo(voyageNo);
        // Page 1 with page size 1, so at most one voyage comes back for the scanned voyage number.
        conditions.setPageNum(1);
        conditions.setPageSize(1);
        Disposable disposable;
        try {
            PermissionAccess access=new PermissionAccess(X.app());
            // Module name from the Z.01.02 permission entry, as in getSelectVoyageByConditions.
            // The lookup sits inside the try, so a failure ends in the toast path.
            conditions.setModule(access.getPermissionByCode("Z.01.02").getName());
            maps = ConvertMapUtils.objectToMap(conditions);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询车次参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        disposable = RetrofitUtil.init().create(VoyageLoadService.class)
                .getVoyageLoadList(maps)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.setViewVoyage(response.getRows());
                    }
                });
        addSubscribe(disposable);
    }

    public boolean isAllowScan() {
        return !mShowError;
    }
    /**
     * 获取SelectVoyageByConditions
     * @param currentDiscDept
     * @return
     */
    private SelectVoyageByConditions getSelectVoyageByConditions(String currentDiscDept){
        // Callers wrap this in try/catch together with the map conversion, because it performs
        // department and permission lookups.
        SelectVoyageByConditions conditions = new SelectVoyageByConditions();
        UserBean user = SharedPreferencesUser.getInstance().getUser(X.app());
        DepartmentAccess departmentAccess=new DepartmentAccess(mContext);
        conditions.setDiscPlaceName(currentDiscDept);
        //获取部门deptId
        conditions.setDiscPlaceId(departmentAccess.queryByDeptName(currentDiscDept).getDeptId());
        //当前登录部门deptId
        conditions.setLoadPlaceId(user.getDeptId());
        //查询未发车车次
        String sihft=VoyageStatus.PLANN.toString()+","+VoyageStatus.STOWAGE.toString();
        conditions.setVoyageStatus(sihft);
        conditions.setPageSize(20);
        conditions.setPageNum(1);
        PermissionAccess access=new PermissionAccess(X.app());
        conditions.setModule(access.getPermissionByCode("Z.01.02").getName());
        return conditions;
    }
    /**
     * 装车校验
     * @param loadParam          车次配载信息
     * @param selectItemBeans    表格列表
     * @return                   return true  校验通过 === return false  校验失败
     */
    private boolean checkLoadOrderParam(VoyageLoadingParam loadParam, List<VoyageLoadingItemBean> selectItemBeans) {
        // Needs a voyage id and at least one source of items: a scanned barcode, a non-empty
        // selection or a non-empty barcode array. Example: voyage set, empty barcode, zero
        // selected and null array fails with the label toast.
        if (TextUtils.isEmpty(loadParam.getVoyageId())) {
            ToastUtil.showToast("车次编号为空，请选择车次!");
            return false;
        }
        if(
                TextUtils.isEmpty(loadParam.getOrderBarNo())
                && selectItemBeans.size() == 0
                && !(loadParam.getOrderBarNos() != null && loadParam.getOrderBarNos().length > 0)
        ){
            ToastUtil.showToast("标签号为空，请重试");
            return false;
        }
        return true;
    }

    /**
     * 获取卸车VoyageLoadingParam
     * @param param
     * @param itemBean
     * @param loadOrderBarNoBeanList
     * @return
     */
    private VoyageLoadingParam getUnloadParam(VoyageLoadingParam param, VoyageLoadingItemBean itemBean, List<LoadOrderBarNoBean> loadOrderBarNoBeanList) {
        String[] orderBarNos;
        String[] packageNos;

        // For an order-type row, collects bar numbers from records that have isLoaded 1, belong to
        // the row's voyage, have an empty or "0" package status and have no package id.
        if (DetailType.ORDER_NO.toString().equals(itemBean.getDataType())) {
            packageNos = new String[itemBean.getItemQty() + 1];
            List<String > list=new ArrayList<>();
            for (LoadOrderBarNoBean bean : loadOrderBarNoBeanList) {
                if(bean.getIsLoaded() == 1){
                    if (
                            itemBean.getVoyageId().equals(bean.getVoyageId())
                            && (TextUtils.isEmpty(bean.getPackageStatus()) || "0".equals(bean.getPackageStatus()))
                            && TextUtils.isEmpty(bean.getPackageId())
                    ) {
                        list.add(bean.getOrderBarNo());
                    }
                }
            }
            // Copies the matches into an array. If nothing matches, the barcode array has length
            // 0.
            orderBarNos = new String[list.size()];
            for (int j = 0; j < list.size(); j++) {
                orderBarNos[j] = list.get(j);
            }
            packageNos[0] = "";
        }else {
            // Any other data type unloads the row's number as the only package, with one empty
            // barcode entry.
            orderBarNos = new String[1];
            orderBarNos[0] = "";
            packageNos = new String[1];
            packageNos[0]  = itemBean.getNo();
        }
        param.setOrderBarNos(orderBarNos);
        param.setPackageNos(packageNos);
        return param;
    }

    /**
     * Picks one source for the load arrays, in this priority: scanned barcode, barcode array from
     * the view, then selected rows. Every array it sets has at least one entry, using an empty
     * string where there is nothing to send.
     */
    private VoyageLoadingParam getVoyageLoadingParam(VoyageLoadingParam param, List<VoyageLoadingItemBean> itemBeans) {
        String[] orderBarNos;
        String[] packageNos;
        String[] orderNos;

        // A scanned barcode goes into the barcode array or the package array depending on
        // dataType, and the other arrays get one empty entry. Example: ORDER_NO with barcode B1
        // gives orderBarNos [B1], packageNos [""], orderNos [""].
        if (!TextUtils.isEmpty(param.getOrderBarNo())) {
            orderBarNos = new String[1];
            packageNos = new String[1];
            if (param.getDataType().equals(DetailType.ORDER_NO.toString())){
                orderBarNos[0] = param.getOrderBarNo();
                packageNos[0]  = "";
            } else {
                orderBarNos[0] = "";
                packageNos[0] = param.getOrderBarNo();
            }
            orderNos = new String[1];
            orderNos[0] = "";
            param.setOrderBarNos(orderBarNos);
            param.setPackageNos(packageNos);
            param.setOrderNos(orderNos);
            return param;
        }
        if(param.getOrderBarNos() != null && param.getOrderBarNos().length > 0){
            // A barcode array from the view is used as is, with empty package and order arrays.
            orderBarNos = param.getOrderBarNos();
            packageNos = new String[1];
            packageNos[0] = "";
            orderNos = new String[1];
            orderNos[0] = "";
            param.setOrderBarNos(orderBarNos);
            param.setPackageNos(packageNos);
            param.setOrderNos(orderNos);
            return param;
        }

        List<String> orderNoList  = new ArrayList<>();
        List<String> packageList  = new ArrayList<>();
        // Selected rows are split by dataType: PACKAGE_NO rows go to packages and every other
        // value goes to orders. Example: rows P1 (package), O1, O2 give orderNos [O1, O2],
        // packageNos [P1] and orderBarNos [""].
        for (VoyageLoadingItemBean bean : itemBeans) {
            if (DetailType.PACKAGE_NO.toString().equals(bean.getDataType())) {
                packageList.add(bean.getNo());
            }else {
                orderNoList.add(bean.getNo());
            }

        }
        if (orderNoList.size() == 0){
            orderNos = new String[1];
            orderNos[0] = "";
        }else{
            orderNos = new String[orderNoList.size()];
            for(int j= 0;j < orderNoList.size(); j++){
                orderNos[j]=orderNoList.get(j);
            }
        }
        if (packageList.size() == 0){
            packageNos = new String[1];
            packageNos[0] = "";
        }else{
            packageNos = new String[packageList.size()];
            for(int m = 0; m < packageList.size(); m++){
                packageNos[m] = packageList.get(m);
            }
        }
        orderBarNos = new String[1];
        orderBarNos[0] = "";
        param.setOrderBarNos(orderBarNos);
        param.setOrderNos(orderNos);
        param.setPackageNos(packageNos);
        return param;
    }

    /**
     * 获取待配载运单参数校验
     * @param param
     * @return
     */
    private boolean checkGetOrderParam(OrderAndPackageForLoadParam param) {
        if(TextUtils.isEmpty(param.getVoyageId())) {
            ToastUtil.showToast("车次ID为空");
            return false;
        }
        return true;
    }

    /**
     * 更新待装运单
     * @param itemBeans       配载列表显示数据
     * @param loadResultBean  配载返回数据
     */
    private List<VoyageLoadingItemBean> updateLoadItemList(List<VoyageLoadingItemBean> itemBeans, LoadResultBean loadResultBean) {
        // With no result or no order headers, the snapshot is returned unchanged. Otherwise each
        // header becomes a new row, and the given list is changed in place and returned.
        if(loadResultBean == null || loadResultBean.getOrderHdrInfoList().size() == 0 ) {
            return itemBeans;
        }
        for (int i = 0; i < loadResultBean.getOrderHdrInfoList().size(); i++) {
            LoadResultBean.OrderHdrInfoListBean orderHdrInfo = loadResultBean.getOrderHdrInfoList().get(i);
            VoyageLoadingItemBean itemBean = new VoyageLoadingItemBean();
            itemBean.setOrderNo(orderHdrInfo.getOrder_no());
            itemBean.setNo(orderHdrInfo.getOrder_no());
            itemBean.setItemDesc(orderHdrInfo.getItem_desc());
            itemBean.setItemQty(orderHdrInfo.getItem_qty());
            itemBean.setLocalQty(orderHdrInfo.getLocalQty());
            itemBean.setSelectQty(orderHdrInfo.getLoadedQty());
            // Every new row gets the result's total weight and volume rather than a per-order
            // figure.
            itemBean.setItemKgs(loadResultBean.getTotalKgs());
            itemBean.setItemCbm(loadResultBean.getTotalCbm());
            itemBean.setAmountFreight(orderHdrInfo.getAmountFreight());
            itemBean.setOrderCount(orderHdrInfo.getOrderCount());
            itemBean.setDataType(orderHdrInfo.getDataType());
            itemBean.setServiceProduct(orderHdrInfo.getServiceProduct());
            itemBean.setDlvrDeptNo(orderHdrInfo.getDlvrDeptNo());
            itemBean.setServiceLevel(orderHdrInfo.getServiceLevel());
            // Rows are matched on trimmed numbers. A match keeps its limit status, is removed, and
            // is replaced by the new row at the top; a non-match is also placed at the top. In an
            // empty list the first row is appended and later rows go to index 0, so results X, Y
            // give [Y, X].
            if (itemBeans.size() > 0) {
                int j = -1;
                for (int h = 0; h < itemBeans.size(); h++) {
                    if (itemBeans.get(h).getNo().trim().equals(itemBean.getNo().trim())) {
                        j = h;
                        break;
                    }
                }
               if (j >= 0) {//表格有数据，且要填入的数据在表格中已存在
                   itemBean.setLimitStatus(itemBeans.get(j).getLimitStatus());//记录原禁运状态 然后删除数据
                   itemBeans.remove(j);
                   itemBeans.add(0, itemBean);
               }else {
                    itemBeans.add(0, itemBean);
               }
            }else {//表格没有数据
                itemBeans.add(itemBean);
            }
        }
        return itemBeans;
    }

    /**
     * Drops the references to the voyage list and the view. Subscriptions registered through
     * addSubscribe are not touched here.
     */
    public void onDestroy() {
        if (mVoyageLoadBeans != null) {
            mVoyageLoadBeans = null;
        }
        if (mView != null) {
            mView = null;
        }
    }
}
