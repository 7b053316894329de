/*
 * Drives the team list screen. It queries teams using the view's filter parameters, deletes a team
 * by group id, and generates the current day's schedule for the teams the user selected. Each
 * action shows a progress dialog, registers its request with addSubscribe, and dismisses the
 * dialog in both callbacks. Delete and scheduling both end by calling notifyData on the view,
 * while the list query passes the rows and the total straight to showList.
 */
package com.prironor.tms.main.modulescannerclerk.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.modulescannerclerk.apis.ScannerClerkService;
import com.prironor.tms.main.modulescannerclerk.contract.TeamManageContract;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamManageListBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.TeamManageQueryParam;

import java.util.List;
import java.util.Map;

/**
 * @Description: 班组管理 Presenter
 */
public class TeamManagePresenter extends BasePresenter<TeamManageContract.View> implements TeamManageContract.Presenter {

	/**
	 * Both fields are set once from the constructor argument; the context anchors every progress
	 * dialog.
	 */
	private TeamManageContract.View mView;
	private Context mContext;

	public TeamManagePresenter(TeamManageContract.View view) {
		this.mView = view;
		this.mContext = mView.getContext();
	}

	@Override
	public void getTeamManageList() {
		TeamManageQueryParam teamManageQueryParam = mView.getParam();
		Map<String, String> queryMap;
		try {
			queryMap = ConvertMapUtils.objectToMap(teamManageQueryParam);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.showToast("参数异常");
			return;
		}
		// The dialog opens only after the filter map is built, so the conversion-failure return
		// above has nothing to dismiss.
		DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
		this.addSubscribe(
				RetrofitUtil.init().create(ScannerClerkService.class).selectOperatorGroupList(queryMap)
						.compose(RxObservableUtil.rxSchedulerHelper())
						.compose(RxObservableUtil.handleResponseResult())
						.subscribeWith(new BaseObserver<BaseResponse<List<TeamManageListBean>>>(mView) {
							@Override
							public void onNext(BaseResponse<List<TeamManageListBean>> teamManageBeanBaseResponse) {
								DialogUtil.dismissDialog();
								mView.showList(teamManageBeanBaseResponse.getRows(), teamManageBeanBaseResponse.getTotal());
							}

							@Override
							public void onError(Throwable e) {
								super.onError(e);
								DialogUtil.dismissDialog();
								// Only the failure path stops the refresh indicator here, so a
								// failed query does not leave the list spinning.
								mView.endRefreshing();
							}
						}));
	}

	@Override
	public void delete(String groupId) {
		DialogUtil.createProgressDialog(mContext, "温馨提示", "正在删除...");
		this.addSubscribe(
				RetrofitUtil.init().create(ScannerClerkService.class).deleteOperatorGroup(groupId)
						.compose(RxObservableUtil.rxSchedulerHelper())
						.compose(RxObservableUtil.handleResponseResult())
						.subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
							@Override
							public void onNext(BaseResponse<Object> objectBaseResponse) {
								DialogUtil.dismissDialog();
								// The delete success path toasts the server's message before
								// reloading, unlike the scheduling action below.
								ToastUtil.showToast(objectBaseResponse.getMsg());
								mView.notifyData();
							}

							@Override
							public void onError(Throwable e) {
								super.onError(e);
								DialogUtil.dismissDialog();
							}
						}));
	}

	@Override
	public void addManualOperatorScheduling() {
		List selectTeamList = mView.getSelescTeam();
		// A null or empty selection is rejected before any dialog opens or request is sent; the
		// null test comes first, so size() is never called on null.
		if (selectTeamList == null || selectTeamList.size() < 1) {
			ToastUtil.showToast("请选择要生成当日排班的班组");
			return;
		}
		DialogUtil.createProgressDialog(mContext, "温馨提示", "正在生成当日排班...");
		// All selected teams are joined into one string by CommonUtil.list2String and sent in a
		// single request.
		this.addSubscribe(
				RetrofitUtil.init().create(ScannerClerkService.class).addManualOperatorScheduling(CommonUtil.list2String(selectTeamList))
						.compose(RxObservableUtil.rxSchedulerHelper())
						.compose(RxObservableUtil.handleResponseResult())
						.subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
							@Override
							public void onNext(BaseResponse<Object> objectBaseResponse) {
								DialogUtil.dismissDialog();
								// No toast is shown on success; reloading the view is the only
								// feedback.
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
