/*
 * Backs the screen for creating or editing a commission rate. It loads an existing rate by id for
 * display. To save, it validates the form values the view returns from getParam, flattens them
 * into a string map with ConvertMapUtils, and posts them to the add or edit endpoint of
 * ScannerClerkService. Each request passes through rxSchedulerHelper and handleResponseResult, is
 * observed by a BaseObserver bound to the view, and is registered with addSubscribe. A successful
 * save shows the server's message and closes the view through finishThis.
 */
package com.prironor.tms.main.modulescannerclerk.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.modulescannerclerk.apis.ScannerClerkService;
import com.prironor.tms.main.modulescannerclerk.contract.CommissionRateAddContract;
import com.prironor.tms.main.modulescannerclerk.entity.bean.CommissionRateBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.CommissionRateAddParam;

import java.util.Map;

/**
 * @Description: 提成添加/修改 Presenter
 */
public class CommissionRateAddPresenter extends BasePresenter<CommissionRateAddContract.View> implements CommissionRateAddContract.Presenter {

	/**
	 * Both fields are set once in the constructor and read by every callback. The context is taken
	 * from the view at construction time and is used only to anchor progress dialogs.
	 */
	private CommissionRateAddContract.View mView;
	private Context mContext;

	public CommissionRateAddPresenter(CommissionRateAddContract.View view) {
		this.mView = view;
		this.mContext = mView.getContext();
	}

	@Override
	public void getCommissionRateInfo(String rateId) {
		// The dialog is dismissed in both onNext and onError, so it does not stay open after a
		// failed lookup.
		DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
		this.addSubscribe(
				RetrofitUtil.init().create(ScannerClerkService.class).selectOperatorLineRateByRateId(rateId)
						.compose(RxObservableUtil.rxSchedulerHelper())
						.compose(RxObservableUtil.handleResponseResult())
						.subscribeWith(new BaseObserver<BaseResponse<CommissionRateBean>>(mView) {
							@Override
							public void onNext(BaseResponse<CommissionRateBean> commissionRateBeanBaseResponse) {
								DialogUtil.dismissDialog();
								// Here getRows carries a single CommissionRateBean, not a list.
								mView.showCommissionRateInfo(commissionRateBeanBaseResponse.getRows());
							}

							@Override
							public void onError(Throwable e) {
								super.onError(e);
								DialogUtil.dismissDialog();
							}
						}));
	}

	@Override
	public void addCommissionRate() {
		CommissionRateAddParam param = mView.getParam();
		// checkParam returns true when the input is invalid and has already shown the reason, so
		// true means stop here.
		if (checkParam(param, true)) {
			return;
		}
		Map<String, String> queryMap;
		// If the conversion throws, no request is sent and the user only sees a generic
		// parameter-error toast.
		try {
			queryMap = ConvertMapUtils.objectToMap(param);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.showToast("参数异常");
			return;
		}
		// Saves show no progress dialog, so neither callback needs to dismiss one.
		this.addSubscribe(
				RetrofitUtil.init().create(ScannerClerkService.class).addOperatorLineRate(queryMap)
						.compose(RxObservableUtil.rxSchedulerHelper())
						.compose(RxObservableUtil.handleResponseResult())
						.subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
							@Override
							public void onNext(BaseResponse<Object> objectBaseResponse) {
								ToastUtil.showToast(objectBaseResponse.getMsg());
								mView.finishThis();
							}

							@Override
							public void onError(Throwable e) {
								super.onError(e);
							}
						}));
	}

	@Override
	public void modifyCommissionRate() {
		CommissionRateAddParam param = mView.getParam();
		// Passing false skips the line name and line id checks, so an edit only revalidates the
		// commission rate.
		if (checkParam(param, false)) {
			return;
		}
		Map<String, String> queryMap;
		try {
			queryMap = ConvertMapUtils.objectToMap(param);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.showToast("参数异常");
			return;
		}
		this.addSubscribe(
				RetrofitUtil.init().create(ScannerClerkService.class).editOperatorLineRate(queryMap)
						.compose(RxObservableUtil.rxSchedulerHelper())
						.compose(RxObservableUtil.handleResponseResult())
						.subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
							@Override
							public void onNext(BaseResponse<Object> objectBaseResponse) {
								ToastUtil.showToast(objectBaseResponse.getMsg());
								mView.finishThis();
							}

							@Override
							public void onError(Throwable e) {
								super.onError(e);
							}
						}));
	}

	/**
	 * Returns true at the first rule that fails, after toasting its message, and returns false
	 * when every rule passes. The line fields are checked only when isAdd is set. The rate must
	 * parse as a double in the range (0, 1]. For example, "0.05" passes, "0" fails the lower
	 * bound, "1" passes because only values above 1.0 are rejected, and "1.5" fails the upper
	 * bound.
	 */
	private boolean checkParam(CommissionRateAddParam param, boolean isAdd) {
		if (isAdd) {
			if (TextUtils.isEmpty(param.getLineName())) {
				ToastUtil.showToast("请输入线路名称");
				return true;
			}
			if (TextUtils.isEmpty(param.getLineId())) {
				ToastUtil.showToast("请输入系统维护的线路名称");
				return true;
			}
		}
		if (TextUtils.isEmpty(param.getCommissionRate())) {
			ToastUtil.showToast("请输入提成比例");
			return true;
		}
		double rate;
		try {
			// Non-numeric text such as "abc" throws NumberFormatException here, which is reported
			// as an invalid rate instead of crashing the form.
			rate = Double.parseDouble(param.getCommissionRate());
		} catch (NumberFormatException e) {
			ToastUtil.showToast("请输入正确的提成比例");
			return true;
		}
		if (rate <= 0.0) {
			ToastUtil.showToast("提成比例必须大于0");
			return true;
		}
		if (rate > 1.0) {
			ToastUtil.showToast("提成比例不能大于1");
			return true;
		}
		return false;
	}

}
