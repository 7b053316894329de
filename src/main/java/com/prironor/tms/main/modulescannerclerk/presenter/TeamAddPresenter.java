/*
 * Backs the team create and edit screen. It loads one team by group id for display. To save, it
 * validates the view's TeamAddParam, flattens it into a string map, and posts it to either the add
 * or the edit endpoint. Add and edit share the same checkParam rules, unlike the commission-rate
 * screen, where an edit skips the line checks. Every request is registered with addSubscribe and
 * observed by a BaseObserver bound to the view. A successful save toasts the server's message and
 * closes the view.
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
import com.prironor.tms.main.modulescannerclerk.contract.TeamAddContract;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamManageListBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.TeamAddParam;

import java.util.Map;

/**
 * @Description: 班组添加/修改 Presenter
 */
public class TeamAddPresenter extends BasePresenter<TeamAddContract.View> implements TeamAddContract.Presenter {

	/**
	 * Both fields are set once in the constructor; the context is used only for the progress
	 * dialog in getTeamInfo.
	 */
	private TeamAddContract.View mView;
	private Context mContext;

	public TeamAddPresenter(TeamAddContract.View view) {
		this.mView = view;
		this.mContext = mView.getContext();
	}

	@Override
	public void getTeamInfo(String groupId) {
		// The dialog is dismissed in both callbacks, so a failed lookup does not leave it open.
		DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
		this.addSubscribe(
				RetrofitUtil.init().create(ScannerClerkService.class).selectOperatorGroupByGroupId(groupId)
						.compose(RxObservableUtil.rxSchedulerHelper())
						.compose(RxObservableUtil.handleResponseResult())
						.subscribeWith(new BaseObserver<BaseResponse<TeamManageListBean>>(mView) {
							@Override
							public void onNext(BaseResponse<TeamManageListBean> teamManageBeanBaseResponse) {
								DialogUtil.dismissDialog();
								// Here getRows carries a single TeamManageListBean describing the
								// requested group.
								mView.showTeamInfo(teamManageBeanBaseResponse.getRows());
							}

							@Override
							public void onError(Throwable e) {
								super.onError(e);
								DialogUtil.dismissDialog();
							}
						}));
	}

	@Override
	public void addTeam() {
		TeamAddParam param = mView.getParam();
		// checkParam returns true when a required field is empty and has already toasted which
		// one, so true means abort.
		if (checkParam(param)) {
			return;
		}
		Map<String, String> queryMap;
		// If the conversion throws, the save is abandoned with a generic parameter-error toast and
		// nothing is sent.
		try {
			queryMap = ConvertMapUtils.objectToMap(param);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.showToast("参数异常");
			return;
		}
		// Saves show no progress dialog, so neither callback needs to dismiss one.
		this.addSubscribe(
				RetrofitUtil.init().create(ScannerClerkService.class).addOperatorGroup(queryMap)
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
	public void modifyTeam() {
		TeamAddParam param = mView.getParam();
		// Edits use the same checks as adds, so an edit must still carry all five required fields.
		if (checkParam(param)) {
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
				RetrofitUtil.init().create(ScannerClerkService.class).editOperatorGroup(queryMap)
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
	 * Checks five required fields in a fixed order and stops at the first empty one, toasting its
	 * prompt and returning true; false means every field is non-empty. TextUtils.isEmpty treats
	 * null and "" the same way, so an unset field fails exactly like a cleared one. Only emptiness
	 * is tested; the contents of the user, operator and department strings are not inspected here.
	 */
	private boolean checkParam(TeamAddParam param) {
		if (TextUtils.isEmpty(param.getGroupName())) {
			ToastUtil.showToast("请输入班组名称");
			return true;
		}
		if (TextUtils.isEmpty(param.getGroupUser())) {
			ToastUtil.showToast("请输入班组组长");
			return true;
		}
		if (TextUtils.isEmpty(param.getScanUser())) {
			ToastUtil.showToast("请添加班组扫描员");
			return true;
		}
		if (TextUtils.isEmpty(param.getOperatorUserId())) {
			ToastUtil.showToast("请添加班组扫组员");
			return true;
		}
		if (TextUtils.isEmpty(param.getOperatorDeptId())) {
			ToastUtil.showToast("请添加班组线路");
			return true;
		}
		return false;
	}

}
