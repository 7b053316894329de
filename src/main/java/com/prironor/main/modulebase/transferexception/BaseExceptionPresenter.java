/*
 * Submits an order error report and loads the data its screen needs: error types for a parent
 * type, an order header and an order's detail rows. Each request is built from a CommonService
 * created by RetrofitUtil, registered with addSubscribe, and observed by a BaseObserver bound to
 * the view. On success the response's rows are handed straight to a View method. addOrderError
 * pulls its parameters from the view and validates them locally first, so no request is made when
 * validation fails.
 */
package com.prironor.main.modulebase.transferexception;

import android.content.BroadcastReceiver;
import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.entity.bean.BaseChildOrderBean;
import com.prironor.main.modulebase.entity.bean.OrderDetailsBean;
import com.prironor.main.modulebase.entity.bean.PermissionBean;
import com.prironor.main.modulebase.entity.param.AddOrderErrorParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class BaseExceptionPresenter extends BaseScanPresenter<BaseExceptionContract.View>
        implements BaseExceptionContract.Presenter {

    /**
     * Typed reference to the view, kept alongside the one given to the superclass so the
     * contract's View methods can be called directly.
     */
    BaseExceptionContract.View mView;

    public BaseExceptionPresenter(BaseExceptionContract.View baseView, ScanManager scanManager, BroadcastReceiver broadcastReceiver) {
        // The superclass takes a Context, so the view must already be able to supply one when the
        // presenter is built.
        super(baseView.getContext(), scanManager, broadcastReceiver);
        mView = baseView;
    }

    @Override
    public void addOrderError() {
        AddOrderErrorParam addOrderErrorParam = mView.getAddOrderErrorParam();

        // A failed check has already shown a toast, so this early return is the only other effect:
        // nothing is sent.
        boolean checkRes = checkAddOrderError(addOrderErrorParam);
        if (!checkRes) {
            return;
        }

        Map map = null;
        try {
            // The request body is a map built from the parameter object's fields.
            map = ConvertMapUtils.objectToMap(addOrderErrorParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        addSubscribe((Disposable) RetrofitUtil.init().create(CommonService.class)
                .addOrderError(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> res) {
                        // On success the server's message is toasted and the view is told to
                        // finish through finishThis.
                        ToastUtil.showToast(res.getMsg());
                        mView.finishThis();
                    }
                }));

    }

    /**
     * 校验
     */
    private boolean checkAddOrderError(AddOrderErrorParam param) {
        // The constant is on the left, so a null error type simply fails the comparison. Type
        // "15201" needs at least three image URLs in the comma-separated errorImgUrl string.
        if ("15201".equals(param.getErrorType())) {
            if (TextUtils.isEmpty(param.getErrorImgUrl())) {
                ToastUtil.showToast("请上传至少3张图片！");
                return false;
            }
            // String.split drops trailing empty pieces but keeps inner ones. "a,b," gives 2 and is
            // rejected, while "a,,b" gives 3 and passes.
            String urlArray[] = param.getErrorImgUrl().split(",");
            if (urlArray.length < 3) {
                ToastUtil.showToast("请上传至少3张图片！");
                return false;
            }
        }
        // Type "15206" only needs a non-empty URL string, and every other type passes with no
        // checks.
        if ("15206".equals(param.getErrorType())) {
            if (TextUtils.isEmpty(param.getErrorImgUrl())) {
                ToastUtil.showToast("请上传至少1张图片！");
                return false;
            }
        }
        return true;
    }

    @Override
    public void selectOrderErrorType(String errorParentType) {
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectOrderErrorType(errorParentType)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<PermissionBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<PermissionBean>> res) {
                        mView.showExceptionTypeData(res.getRows());

                    }
                }));

    }

    @Override
    public void selectOrderHdrByOrderNo(String orderNo) {
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectOrderHdrByOrderNo(orderNo)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<OrderDetailsBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderDetailsBean> res) {
                        mView.showOrderInfo(res.getRows());

                    }
                }));
    }

    @Override
    public void selectOrderDtlByOrderNo(String orderNo) {
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectOrderDtlByOrderNo(orderNo)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<BaseChildOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<BaseChildOrderBean>> res) {
                        mView.setOrderBarList(res.getRows());

                    }
                }));
    }
}
