/*
 * Loads the scan details for one team and shift and hands them to the view, showing a progress
 * dialog while the single request runs. The request is registered with addSubscribe, and its
 * observer is bound to the view.
 */
package com.prironor.tms.main.modulescannerclerk.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.tms.main.modulescannerclerk.apis.ScannerClerkService;
import com.prironor.tms.main.modulescannerclerk.contract.TeamScanDetailContract;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamScanDetailBean;

/**
 * @Description: 扫描详情 Presenter
 */
public class TeamScanDetailPresenter extends BasePresenter<TeamScanDetailContract.View> implements TeamScanDetailContract.Presenter {

	/**
	 * Both fields are set once in the constructor; the context is used only for the progress
	 * dialog.
	 */
	private TeamScanDetailContract.View mView;
	private Context mContext;

	public TeamScanDetailPresenter(TeamScanDetailContract.View view) {
		this.mView = view;
		this.mContext = mView.getContext();
	}

	@Override
	public void getTeamScanDetail(String groupId, String shiftId) {
		DialogUtil.createProgressDialog(mContext, "温馨提示", "正在加载...");
		this.addSubscribe(
				RetrofitUtil.init().create(ScannerClerkService.class).selectOperatorSchedulingByGroupId(groupId, shiftId)
						.compose(RxObservableUtil.rxSchedulerHelper())
						.compose(RxObservableUtil.handleResponseResult())
						.subscribeWith(new BaseObserver<BaseResponse<TeamScanDetailBean>>(mView) {
							@Override
							public void onNext(BaseResponse<TeamScanDetailBean> teamScanDetailBeanBaseResponse) {
								// Both callbacks dismiss the dialog and end refreshing, so the
								// screen leaves its loading state whatever the outcome. On
								// success, the detail arrives as one TeamScanDetailBean in
								// getRows.
								DialogUtil.dismissDialog();
								mView.showList(teamScanDetailBeanBaseResponse.getRows());
								mView.endRefreshing();
							}

							@Override
							public void onError(Throwable e) {
								super.onError(e);
								DialogUtil.dismissDialog();
								mView.endRefreshing();
							}
						}));
	}

}
