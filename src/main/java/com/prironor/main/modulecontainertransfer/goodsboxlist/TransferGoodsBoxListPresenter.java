/*
 * Runs the network and cache work behind the goods box list screen. Each server call opens a
 * progress dialog, subscribes through addSubscribe with a BaseObserver bound to the view, and on
 * success closes the dialog and reports to the view. A list request takes its query from the
 * view's getGoodsBoxListParam at call time. Destination suggestions come from the local department
 * cache. Printing takes two steps: the server resolves package numbers into print records, and
 * their numbers then go to PrintManager.
 */
package com.prironor.main.modulecontainertransfer.goodsboxlist;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulecontainertransfer.api.PackageInfoService;
import com.prironor.main.modulecontainertransfer.entity.bean.GoodsBoxListBean;
import com.prironor.main.modulecontainertransfer.entity.bean.PackagePrintBean;
import com.prironor.main.modulecontainertransfer.entity.param.GetGoodsBoxListParam;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.moduleprint.entity.bean.PrintBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TransferGoodsBoxListPresenter extends BasePresenter<TransferGoodsBoxListContract.View>
        implements TransferGoodsBoxListContract.Presenter {
    /**
     * The view is kept in its own field, and every callback goes through it.
     */
    TransferGoodsBoxListContract.View mView;
    private Context mContext;
    public TransferGoodsBoxListPresenter(TransferGoodsBoxListContract.View view) {
        super();
        this.mView = view;
        // The context is taken from the view once and used for every progress dialog.
        mContext = view.getContext();
    }

    @Override
    public void getGoodsBoxList() {
        // The map is left null only when building fails, and in that case the method returns
        // before any request is made.
        Map map = null;
        try {
            GetGoodsBoxListParam param = mView.getGoodsBoxListParam();
            PermissionAccess access = new PermissionAccess(X.app());
            // The module field is the name of the permission entry for the goods-box-transport
            // code; any exception while building the param, including this lookup or the map
            // conversion, shows a toast and sends nothing.
            param.setModule(access.getPermissionByCode(MenuPressionStatus.GOODS_BOX_TRANSPORT.toString()).getName());
            map = ConvertMapUtils.objectToMap(param);

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }

        // The dialog opens only after the param is built, so a failed build leaves no dialog open.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询货箱列表...");
        addSubscribe((Disposable) RetrofitUtil.init().create(PackageInfoService.class).selectPackageHdrConditions(map)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<GoodsBoxListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<GoodsBoxListBean>> listBaseResponse) {
                        // The dialog is closed here on success. Error handling is left to
                        // BaseObserver, and the pull-down or load-more state is ended below.
                        DialogUtil.dismissDialog();
                        // Rows and total pass straight to the view, which decides from its page
                        // number whether to replace or append.
                        mView.showGoodsBoxList(listBaseResponse.getRows(),listBaseResponse.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {

                        // After BaseObserver's own error handling, the view ends whichever refresh
                        // indicator is running.
                        super.onError(e);
                        mView.endRefreshing();
                    }
                }));

    }

    @Override
    public void deleteGoodsBox(String ID) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在删除货箱...");
        addSubscribe(RetrofitUtil.init().create(PackageInfoService.class).deletePackageInfo(ID)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        DialogUtil.dismissDialog();
                        // afterDeleteOption starts the page-1 reload before the server's message
                        // is shown as a toast.
                        mView.afterDeleteOption();
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                    }
                }));
    }

    @Override
    public void getDiscDeptNameByQry(String discPlaceName) {
        // Empty text returns early and leaves the earlier suggestions in place; a query with no
        // match also leaves them, because the view is updated only for a non-empty result.
        if (TextUtils.isEmpty(discPlaceName)) return;
        DepartmentAccess departmentAccess = new DepartmentAccess(mView.getContext());
        List<String> discDeptNames = departmentAccess.queryDeptNameByQry(discPlaceName);
        if (discDeptNames != null && discDeptNames.size() > 0) {
            mView.setViewDiscDeptName(discDeptNames);
        }

    }

    @Override
    public void unLockedPackage(String packageId) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在解封货箱...");
        addSubscribe(RetrofitUtil.init().create(PackageInfoService.class).lockedPackage(packageId, "0")
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        // The reload goes through getGoodsBoxList, which reads the view's current
                        // page number instead of resetting to page 1 as refreshDate does.
                        getGoodsBoxList();
                    }
                }));
    }

    @Override
    public void selectPackageForPrint(String packageNosJson) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在请求数据...");
        addSubscribe(RetrofitUtil.init().create(PackageInfoService.class).selectPackageForPrint(packageNosJson)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<PackagePrintBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<PackagePrintBean>> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        List<PackagePrintBean> packagePrintBeans = listBaseResponse.getRows();
                        // An empty result prints nothing; otherwise the records go to this class's
                        // private printPackageNos, not the activity's method of the same name.
                        if (packagePrintBeans.size() != 0) {
                            printPackageNos(packagePrintBeans);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The dialog is closed after the base error handling has run.
                        DialogUtil.dismissDialog();
                    }
                }));
    }

    private void printPackageNos(List<PackagePrintBean> packagePrintBeans) {
        // Opens its own dialog after the request dialog has closed, and closes it once
        // PrintManager.print returns.
        DialogUtil.createProgressDialog(mContext, "提示", "正在打印...");
        List<String> packageNos = new ArrayList<>();
        PrintBean printBean = new PrintBean();
        for (PackagePrintBean packagePrintBean : packagePrintBeans) {
            packageNos.add(packagePrintBean.getPackageNo());
        }
        // The package numbers are joined into one string by CommonUtil.list2String and stored as
        // the order id, with the print label flag set to true.
        printBean.setOrderId(CommonUtil.list2String(packageNos));
        printBean.setPrintLabel(true);
        PrintManager mPrintManager = new PrintManager();
        mPrintManager.print(printBean);
        DialogUtil.dismissDialog();
    }
}
