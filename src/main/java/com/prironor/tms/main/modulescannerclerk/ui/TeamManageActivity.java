/*
 * Shows a paged, filterable list of groups with delete, edit, add, check-box selection and
 * scheduling actions. onResume, pull-down and query-dialog submissions all go through notifyData,
 * which resets paging and asks the presenter for page one. Pull-up asks for the next page only
 * while the rows held are fewer than the reported total. showList and endRefreshing close the
 * header or the footer depending on whether mPageNum is 1. getParam stamps the current page and a
 * page size of 20 onto the shared query object, and getSelescTeam reads the checked rows back from
 * the adapter.
 */
package com.prironor.tms.main.modulescannerclerk.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.adapter.TeamManageListAdapter;
import com.prironor.tms.main.modulescannerclerk.contract.TeamManageContract;
import com.prironor.tms.main.modulescannerclerk.dialog.TeamManageQueryDialog;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamManageListBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.TeamManageQueryParam;
import com.prironor.tms.main.modulescannerclerk.presenter.TeamManagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of groups. mPageNum is 1-based, mTotal holds the last nonzero total since the last refresh,
 * and mTotalLocal counts rows received since the last refresh. Loading more is allowed only while
 * mTotalLocal < mTotal.
 */
@Route(path = ArouterUtil.TEAM_MANAGE)
public class TeamManageActivity extends BaseActivity<TeamManagePresenter> implements TeamManageContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate{

    private Button mAddBtn,mScheduleBtn;
    private RecyclerView mRv;
    private BGARefreshLayout mRefreshLayout;
    private TeamManageQueryDialog dialog;
    /**
     * Replaced wholesale by the object the query dialog returns; getParam then mutates whichever
     * instance is current.
     */
    private TeamManageQueryParam mParam;

    TeamManageListAdapter mAdapter;
    private int mPageNum = 1;
    private int mTotal = 0;
    private int mTotalLocal = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new TeamManagePresenter(this);
        dialog = new TeamManageQueryDialog(this);
        mParam = new TeamManageQueryParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.scanner_activity_team_manage;
    }

    @Override
    protected void initEvent() {

        // Taps for which ViewUtil.isFastClick() returns true are dropped, so a burst of taps opens
        // the filter dialog once.
        mToolbarOptionIv.setOnClickListener(view -> {
            if(ViewUtil.isFastClick()){
                return;
            }
            dialog.show();
        });
        dialog.setOnDialogClickListener(new TeamManageQueryDialog.onDialogClickListener(){

            @Override
            public void queryClick(TeamManageQueryParam param) {
                // The dialog's object becomes the query, and notifyData restarts from page 1 so
                // filtered results are not appended to old pages.
                mParam = param;
                notifyData();
            }
        });


        // mAdapter is assigned in initView, so initView must already have run before initEvent or
        // this line throws NullPointerException.
        mAdapter.setOnItemChildClickListener((group, view, i) -> {

            //双击判断
            int viewId = view.getId();
            if (viewId == R.id.item_teamManage_delete_tv) {//删除

                if(ViewUtil.isFastClick()){
                    return;
                }
                // Deletion is only requested from the confirm button; both buttons close the
                // dialog through DialogUtil.dismissDialog.
                DialogUtil.createMessageDialog(TeamManageActivity.this, "是否删除此班组？", "确认", "取消", new CallbackMsg() {
                    @Override
                    public void confirmClick() {
                        DialogUtil.dismissDialog();
                        mPresenter.delete(mAdapter.getItem(i).getGroupId());
                    }

                    @Override
                    public void cancelClick() {
                        DialogUtil.dismissDialog();
                    }
                });

            } else if (viewId == R.id.item_teamManage_modify_tv) {//修改

                if(ViewUtil.isFastClick()){
                    return;
                }
                // Edit opens the same screen as the add button, but with the row's group id under
                // "groupId" instead of an empty string.
                Intent intent = new Intent(this,TeamAddActivity.class);
                intent.putExtra("groupId",mAdapter.getItem(i).getGroupId());
                startActivity(intent);
            }

        });

        // The check box state lives on the bean, not the view: the flag is flipped and the whole
        // adapter is redrawn from it, and getSelescTeam later reads these flags.
        mAdapter.setOnItemChildCheckedChangeListener((group, button, i, b) -> {
            if(button.getId() == R.id.item_teamManage_cb){
                if(mAdapter.getItem(i).isSelect()){
                    mAdapter.getItem(i).setSelect(false);
                }else{
                    mAdapter.getItem(i).setSelect(true);
                }

                mAdapter.notifyDataSetChanged();
            }
        });


        mAddBtn.setOnClickListener(view -> {
            if(ViewUtil.isFastClick()){
                return;
            }
            Intent intent = new Intent(this,TeamAddActivity.class);
            intent.putExtra("groupId","");
            startActivity(intent);
        });

        mScheduleBtn.setOnClickListener(view -> {

            //双击判断
            if(ViewUtil.isFastClick()){
                return;
            }
            // Scheduling is sent through the presenter; the ids of checked groups are available
            // from getSelescTeam.
            mPresenter.addManualOperatorScheduling();
        });
    }

    @Override
    protected void initView() {

        setToolbarTitle("班组维护");
        mToolbarOptionIv.setVisibility(View.VISIBLE);

        mRefreshLayout = findViewById(R.id.teamManage_refreshLayout);
        mRv = findViewById(R.id.teamManage_rv);
        mScheduleBtn = findViewById(R.id.teamManage_schedule_btn);
        mAddBtn = findViewById(R.id.teamManage_add_btn);


        mRefreshLayout.setDelegate(this);
        // The true argument turns on the pull-up loading-more footer, which drives
        // onBGARefreshLayoutBeginLoadingMore.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this,true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");


        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mAdapter = new TeamManageListAdapter(mRv);
        mRv.setAdapter(mAdapter);

        PermissionAccess permissionAccess = new PermissionAccess(this);
        // Each button is hidden with GONE, so it takes no layout space, unless the permission
        // cache grants its code.
        mAddBtn.setVisibility(permissionAccess.hasPermissionByCode("Z.04.05.01") ? View.VISIBLE:View.GONE);
        mScheduleBtn.setVisibility(permissionAccess.hasPermissionByCode("Z.04.06.02") ? View.VISIBLE:View.GONE);
    }

    /**
     * 展示数据
     */
    @Override
    public void showList(List<TeamManageListBean> list, int total) {
        // A zero total leaves both counters untouched. Example with total 45 and page size 20:
        // pages add 20, 40, then 45 rows held, and at 45 the load-more check fails.
        if (total != 0) {
            mTotal = total;
            mTotalLocal += list.size();
        }
        // Page 1 replaces the adapter contents and closes the header; later pages append and close
        // the footer.
        if (mPageNum == 1) {
            //刷新
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        } else {
            //加载更多
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        // On a failed load-more the page number is stepped back, so the next pull-up increments to
        // the same page and retries it. For example, a failed page 3 returns mPageNum to 2, and
        // the next attempt requests 3 again.
        if (mPageNum == 1) {
            //刷新
            mRefreshLayout.endRefreshing();
        } else {
            //加载更多
            mPageNum--;
            mRefreshLayout.endLoadingMore();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void notifyData() {
        // Counters are cleared before the request so the first page's rows are counted from zero
        // in showList.
        mTotalLocal = 0;
        mTotal = 0;
        mPageNum = 1;
        mPresenter.getTeamManageList();
    }

    @Override
    public List<String> getSelescTeam() {
        // Returns ids in adapter order, or an empty list when nothing is checked.
        List<String> strings = new ArrayList<>();
        for (TeamManageListBean bean:mAdapter.getData() ) {
            if(bean.isSelect()){
                strings.add(bean.getGroupId());
            }
        }
        return strings;
    }

    @Override
    public TeamManageQueryParam getParam() {
        // The page number is the one current at call time, and the page size is fixed at 20 to
        // match the load-more arithmetic.
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(20);
        return mParam;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also shows changes made in TeamAddActivity once the user
        // returns.
        notifyData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        this.notifyData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true lets the layout show its loading footer until showList or endRefreshing
        // closes it; false leaves the footer idle.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getTeamManageList();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }
}
