/*
 * Drives the commission-rate list screen. It reads the query filters from the view, converts them
 * to a string map, fetches the matching rates, and hands the rows and the total back to the view.
 * It also deletes a single rate by id. Both requests are registered with addSubscribe and show a
 * progress dialog that each of their callbacks dismisses. After a delete, the view is told to
 * reload through notifyData instead of being given new data directly.
 */
package com.prironor.tms.main.modulescannerclerk.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.modulescannerclerk.apis.ScannerClerkService;
import com.prironor.tms.main.modulescannerclerk.contract.CommissionRateListContract;
import com.prironor.tms.main.modulescannerclerk.entity.bean.CommissionRateBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.CommissionRateQueryParam;

import java.util.List;
import java.util.Map;

/**
 * @Description: 提成管理 Presenter
 */
public class CommissionRateListPresenter extends BasePresenter<CommissionRateListContract.View> implements CommissionRateListContract.Presenter {

	/**
	 * Both fields are set once from the constructor argument; the context anchors the progress
	 * dialogs.
	 */
	private CommissionRateListContract.View mView;
	private Context mContext;

	public CommissionRateListPresenter(CommissionRateListContract.View view) {
		this.mView = view;
		this.mContext = mView.getContext();
	}

	@Override
	public void getCommissionRateList() {
		CommissionRateQueryParam param = mView.getParam();
		Map<String, String> queryMap;
		try {
			queryMap = ConvertMapUtils.objectToMap(param);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.showToast("参数异常");
			return;
		}
		// The dialog opens only after the conversion succeeds, so the early return above leaves no
		// dialog behind.
		DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
		this.addSubscribe(
				RetrofitUtil.init().create(ScannerClerkService.class).selectOperatorLineRateList(queryMap)
						.compose(RxObservableUtil.rxSchedulerHelper())
						.compose(RxObservableUtil.handleResponseResult())
						.subscribeWith(new BaseObserver<BaseResponse<List<CommissionRateBean>>>(mView) {
							@Override
							public void onNext(BaseResponse<List<CommissionRateBean>> listBaseResponse) {
								DialogUtil.dismissDialog();
								// The total is a separate field of the response, not the size of
								// the rows list, so the two can differ.
								mView.showList(listBaseResponse.getRows(), listBaseResponse.getTotal());
							}

							@Override
							public void onError(Throwable e) {
								super.onError(e);
								DialogUtil.dismissDialog();
								// Only the failure path stops the refresh indicator here, so a
								// failed query does not leave the list stuck in a refreshing
								// state.
								mView.endRefreshing();
							}
						}));
	}

	@Override
	public void delete(String rateId) {
		DialogUtil.createProgressDialog(mContext, "温馨提示", "正在审核...");
		this.addSubscribe(
				RetrofitUtil.init().create(ScannerClerkService.class).delOperatorLineRateByRateId(rateId)
						.compose(RxObservableUtil.rxSchedulerHelper())
						.compose(RxObservableUtil.handleResponseResult())
						.subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
							@Override
							public void onNext(BaseResponse<Object> objectBaseResponse) {
								DialogUtil.dismissDialog();
								// A successful delete shows no toast; the only feedback is the
								// view reloading its data.
								mView.notifyData();
							}

							@Override
							public void onError(Throwable e) {
								super.onError(e);
								DialogUtil.dismissDialog();
							}
						}));
	}

}
