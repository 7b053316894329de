/*
 * Drives the container-stowage screen. Each public method validates its input, sends one request
 * through PackageInfoService, and on success pushes lists, totals, sounds or toasts back to the
 * View. Waybill lists are grouped or reordered here before display. Labels for loading and
 * unloading are built from a waybill number plus a per-item index formatted by BarcodeType.
 * mLastOrderBarNo is shared between loadToPackage and its callbacks to refuse a repeated load
 * while one is pending, and every subscription is registered with addSubscribe.
 */
package com.prironor.main.modulecontainertransfer.containerstowage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulecontainertransfer.api.PackageInfoService;
import com.prironor.main.modulecontainertransfer.entity.bean.GoodsBoxListBean;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageHdrBean;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageLoadedBean;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageOrderBean;
import com.prironor.main.modulecontainertransfer.entity.bean.PackagePrintBean;
import com.prironor.main.modulecontainertransfer.entity.param.GetGoodsBoxListParam;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.moduleprint.entity.bean.PrintBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描    述：集装箱装箱
 */


public class TransferContainerStowagePresenter
        extends BaseScanPresenter<TransferContainerStowageContract.View>
        implements TransferContainerStowageContract.Presenter {

    /**
     * A view reference kept alongside the base presenter, so callbacks can call screen methods
     * such as getPackageOrderList and finishThis directly.
     */
    TransferContainerStowageContract.View mView;
    private Context mContext;

    /**
     * The comma-joined labels of the load request in flight. It is empty when no load is pending,
     * and both callbacks of loadToPackage reset it.
     */
    private String mLastOrderBarNo = "";

    public TransferContainerStowagePresenter(TransferContainerStowageContract.View view, ScanManager scanManager, BroadcastReceiver mReceiver) {
        // The base scan presenter receives the view's context, the scan manager and the broadcast
        // receiver.
        super(view.getContext(), scanManager, mReceiver);
        this.mView = view;
        mContext = view.getContext();
    }

    @Override
    public void getPackageList() {

        GetGoodsBoxListParam param = new GetGoodsBoxListParam();

        param.setPageNum(1);
        // Page 1 with Integer.MAX_VALUE as the page size asks for every package in a single page.
        param.setPageSize(Integer.MAX_VALUE);

        Map<String, String> map = null;
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
        }


        Disposable disposable = RetrofitUtil
                .init()
                .create(PackageInfoService.class)
                .selectPackageHdrConditions(map)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<GoodsBoxListBean>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<GoodsBoxListBean>> response) {
                        mView.showPackageInfo(response.getRows());
                    }
                });

        addSubscribe(disposable);
    }


    /**
     *
     * 描    述：　单票运单集货已装和待装
     */

    @Override
    public void getOrderToLoadAndLoadedByPackageId(String packageId) {

        // This dialog is dismissed in both onNext and onError below.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "运单加载中...");

        Disposable d = RetrofitUtil
                .init()
                .create(PackageInfoService.class)
                .getOrderToLoadAndLoadedByPackageId(packageId)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<PackageOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<PackageOrderBean>> response) {
                        DialogUtil.dismissDialog();
                        List<PackageOrderBean> list =response.getRows();

                        List<PackageOrderBean> waitToLoad = new ArrayList<>(list.size());
                        List<PackageOrderBean> isFinish = new ArrayList<>(list.size());
                        List<PackageOrderBean> loaded = new ArrayList<>(list.size());

                        // Each waybill goes into one of three groups. The first is nothing loaded
                        // yet. The second is fully loaded, meaning loaded equals local and both
                        // are positive. The third is anything else, such as partly loaded, or
                        // loaded with a local quantity of 0.
                        for (PackageOrderBean item : list){
                            if (item.getLoadedQty() == 0){
                                waitToLoad.add(item);
                            }else if (item.getLoadedQty() > 0
                                    && item.getLocalQty() > 0
                                    && item.getLoadedQty() == item.getLocalQty()){
                                isFinish.add(item);
                            }else {
                                loaded.add(item);
                            }
                        }

                        // Inserting at index 0 twice gives the final order: other rows first, then
                        // unloaded, then finished, and each group keeps its server order. For
                        // example, rows with loaded/local 0/5, 5/5 and 2/5 are shown as 2/5, 0/5,
                        // 5/5.
                        isFinish.addAll(0, waitToLoad);
                        isFinish.addAll(0, loaded);

                        mView.showOrderListInPackage(isFinish);

                        if (response.getTotalInfo() != null){
                            // The total info is serialised with fastjson and parsed back with Gson
                            // to turn it into a PackageHdrBean.
                            PackageHdrBean packageHdrBean =  GsonUtil.GsonToBean(JSON.toJSONString(response.getTotalInfo()), PackageHdrBean.class);
                            mView.setTotalInfo(packageHdrBean);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                });
        addSubscribe(d);
    }
    /**
     *
     * 描    述：获得当前已装箱信息
     */

    @Override
    public void getLoadedInfoByPackageId(String packageId) {

        // Calls the same loaded-order endpoint as getOrderLoadedByPackageId, but only refreshes
        // the header totals. It opens no progress dialog and leaves the list alone.
        Disposable d = RetrofitUtil
                .init()
                .create(PackageInfoService.class)
                .getOrderLoadedByPackageId(packageId)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<PackageLoadedBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PackageLoadedBean> response) {
                        if (response.getRows() != null ){
                            PackageHdrBean packageHdrBean = response.getRows().getPackageHdr();
                            if (packageHdrBean != null){
                                mView.setTotalInfo(packageHdrBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                    }
                });
        addSubscribe(d);
    }

    /**
     * 描    述：　已装箱运单加载
     */

    @Override
    public void getOrderLoadedByPackageId(String packageId) {

        DialogUtil.createProgressDialog(mContext, "温馨提示", "运单加载中...");

        Disposable d = RetrofitUtil
                .init()
                .create(PackageInfoService.class)
                .getOrderLoadedByPackageId(packageId)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<PackageLoadedBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PackageLoadedBean> response) {
                        DialogUtil.dismissDialog();
                        if (response.getRows() != null ){
                            PackageHdrBean packageHdrBean = response.getRows().getPackageHdr();
                            if (packageHdrBean != null){
                                mView.setTotalInfo(packageHdrBean);
                            }

                            // Unlike getOrderToLoadAndLoadedByPackageId, this shows the loaded
                            // list in server order without regrouping. A null package header skips
                            // only the totals.
                            mView.showOrderListInPackage(response.getRows().getPackageDtlList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                });
        addSubscribe(d);
    }

    /**
     *
     * 描    述：　入箱  单票扫描标签号 、 多票选择
     */

    @Override
    public void loadToPackage(String packageId, String orderBarNos) {
        // Selection is read from the view's list before validation. A typed or scanned label
        // string still wins over ticked rows, because the rows are only expanded when orderBarNos
        // is empty.
        List<PackageOrderBean> list = mView.getPackageOrderList();
        List<PackageOrderBean> selectedList = new ArrayList<>();
        for (PackageOrderBean item : list){
            if (item.isSelect()){
                selectedList.add(item);
                item.getItemQty();
            }
        }

        if (TextUtils.isEmpty(packageId)){
            ToastUtil.showToast("货箱ID为空");
            return;
        }

        if (TextUtils.isEmpty(orderBarNos) && selectedList.size() == 0){
            ToastUtil.showToast("请输入或选择标签号");
            return;
        }

        // With no typed labels, one label per item is built for each selected waybill. For
        // example, an order with item quantity 3 yields its order number plus formatted index 1, 2
        // and 3, all joined with commas.
        if (TextUtils.isEmpty(orderBarNos)){
            List<String> itemBarNoList = new ArrayList<>();

            for (int i=0; i<selectedList.size(); i++){
                for (int j=1; j<=selectedList.get(i).getItemQty(); j++){
                    String itemBarNo = selectedList.get(i).getOrderNo()
                            + BarcodeType.formatOrderBarNoByIndex(j);
                    itemBarNoList.add(itemBarNo);
                }
            }

            //  标签号字符串
            for(int i=0; i<itemBarNoList.size(); i++){
                if (i == 0){
                    orderBarNos = itemBarNoList.get(i);
                }else {
                    orderBarNos = orderBarNos +","+itemBarNoList.get(i);
                }
            }
        }


        if (!TextUtils.isEmpty(orderBarNos)){
            // Refuses the request when the new label string appears within the pending one, for
            // example "X1" while "X1,X2" is in flight. An empty pending string never matches.
            if(mLastOrderBarNo.contains(orderBarNos)){
                Toast.makeText(mContext, "正在执行...请勿重复操作!",Toast.LENGTH_SHORT).show();
                return;
            }else {
                mLastOrderBarNo = orderBarNos;
            }
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "运单装箱中...");

        Disposable d = RetrofitUtil
                .init()
                .create(PackageInfoService.class)
                .addPackage(packageId, orderBarNos)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<PackageOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PackageOrderBean> response) {
                        DialogUtil.dismissDialog();
                        mView.playSuccess();
                        // Clearing the guard here and in onError lets the same labels be loaded
                        // again once a reply arrives.
                        mLastOrderBarNo = "";

                        // The returned waybill is moved to the top of the view's list, and any
                        // totals then update the header through setTotalInfoUpdate.
                        updateItemList(response.getRows());

                        if (response.getTotalInfo() != null){
                            PackageHdrBean packageHdrBean =  GsonUtil.GsonToBean(JSON.toJSONString(response.getTotalInfo()), PackageHdrBean.class);
                            mView.setTotalInfoUpdate(packageHdrBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        DialogUtil.dismissDialog();
                        mLastOrderBarNo = "";
                        mView.playErrorSound("");

                    }
                });
        addSubscribe(d);
    }


    @Override
    public void unLoadPackageInfo(String packageId, PackageOrderBean bean) {

        if (TextUtils.isEmpty(packageId)){
            ToastUtil.showToast("货箱ID为空");
            return;
        }
        String itemBarNo = "";
        // Joins one label per item, with indices 1 up to the item quantity. An item quantity of 0
        // leaves the string empty.
        for(int i=1; i<=bean.getItemQty();i++){

            if (i == 1){
                itemBarNo = bean.getOrderNo()+ BarcodeType.formatOrderBarNoByIndex(i);
            }else {
                itemBarNo = itemBarNo+","+bean.getOrderNo()+ BarcodeType.formatOrderBarNoByIndex(i);
            }
        }

        Disposable disposable = RetrofitUtil
                .init()
                .create(PackageInfoService.class)
                .unLoadedPackageInfo(packageId, itemBarNo)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        // The view gets back the same bean it passed in, so it can locate the row
                        // to change.
                        mView.afterUnLoadFromPackage(bean);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void unLoadPackageInfoByScan(String packageId, String orderBarNo) {
        if (TextUtils.isEmpty(packageId)){
            ToastUtil.showToast("货箱ID为空");
            return;
        }

        if (TextUtils.isEmpty(orderBarNo)){
            ToastUtil.showToast("请输入或扫描运单编号");
            return;
        }

        // The scanned or typed label is sent exactly as given, with no per-item expansion.
        Disposable disposable = RetrofitUtil
                .init()
                .create(PackageInfoService.class)
                .unLoadedPackageInfo(packageId, orderBarNo)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        mView.unLoadPackageSuccess();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void lockedPackage(String packageId, String orderId) {
        // 加载对话框
        DialogUtil.createProgressDialog(mContext, "温馨提示", "封箱中...");

        Disposable disposable =  RetrofitUtil
                .init()
                .create(PackageInfoService.class)
                .lockedPackage(packageId, orderId)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        // On success the server message is shown and the screen is closed through
                        // finishThis.
                        mView.finishThis();
                    }
                });
        addSubscribe(disposable);

    }

    @Override
    public boolean isLockedPackage(List<HomeMenuPerissionBean> list) {
        // A null list returns false. Every entry is checked, and the loop does not stop once a
        // match is found.
        boolean result = false;
        // 遍历查找权限中是否含有封箱权限
        for (int i = 0; list != null && i < list.size(); i++) {
            HomeMenuPerissionBean perission = list.get(i);
            // A substring match of the permission code against the lock permission constant.
            if (perission.getPermissionCode().contains(MenuPressionStatus.GOODS_BOX_LOCKED.toString())) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void selectPackageForPrint(String packageId) {
        // 长加载圈
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在请求数据...");

        Disposable disposable = RetrofitUtil.init()
                .create(PackageInfoService.class)
                .selectPackageForPrint(packageId)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<PackagePrintBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<PackagePrintBean>> pkg) {
                        DialogUtil.dismissDialog();
                        List<PackagePrintBean> printBeans = pkg.getRows();
                        // Printing starts only when the query returned at least one package.
                        if (printBeans.size() != 0) {
                            printPackageNos(printBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                });
        addSubscribe(disposable);
    }

    private void printPackageNos(List<PackagePrintBean> pkg) {
        DialogUtil.createProgressDialog(mContext, "提示", "正在打印...");

        // 创建打印对象
        List<String> strPackageNo = new ArrayList<>();
        PrintBean mPrintBean = new PrintBean();

        for (PackagePrintBean printBean : pkg) {
            strPackageNo.add(printBean.getPackageNo());
        }

        // All package numbers are joined by CommonUtil.list2String into the one order-id field and
        // printed as a label in a single call.
        mPrintBean.setOrderId(CommonUtil.list2String(strPackageNo));
        mPrintBean.setPrintLabel(true);
        new PrintManager().print(mPrintBean);
        DialogUtil.dismissDialog();
    }

    private void updateItemList(PackageOrderBean rows) {

        // A null reply waybill leaves the list untouched.
        if (rows == null) return;

        List<PackageOrderBean> itemList =  mView.getPackageOrderList();

        // 将该条运单移至列表第一，没有则直接添加在列表第一

        if (itemList!=null && itemList.size()>0){
            int posi = -1;
            for (int i=0; i<itemList.size(); i++){
                // Matches on order number, and only the first match is used.
                if (itemList.get(i).getOrderNo().equals(rows.getOrderNo())){
                    posi = i;
                    break;
                }
            }

            if (posi >= 0){
                // 已存在
                String limitStatus = itemList.get(posi).getLimitStatus();
                // The existing row's limit status is carried onto the reply row, so the adapter's
                // overtime colour survives the replacement.
                rows.setLimitStatus(limitStatus);
                itemList.remove(posi);
                // The view's own list is changed in place and then passed back to
                // showOrderListInPackage.
                itemList.add(0, rows);
            }else {
                // 没存在，添加在第一
                itemList.add(0,rows);
            }

        }else{
            // 列表为空，添加
            itemList = new ArrayList<>();
            // A new list holding just the reply row is created when the view's list is null or
            // empty.
            itemList.add(0, rows);
        }


        mView.showOrderListInPackage(itemList);

    }


}
