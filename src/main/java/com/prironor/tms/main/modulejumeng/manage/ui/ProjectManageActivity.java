/*
 * Shows a paged list of projects with pull-to-refresh and load-more, and opens AddProjectActivity
 * to create or edit one. onResume and a pull-down both reset the page to 1 and the loaded-row
 * count to 0, then ask the presenter for data. Load-more raises the page only while fewer rows
 * have arrived than the server total. The presenter answers through showProjectManageList, which
 * replaces the list on page 1 and appends on later pages, and through endRefreshing. Both use
 * mPageNum to decide which indicator to close, so it must still hold the requested page when the
 * answer arrives.
 */
package com.prironor.tms.main.modulejumeng.manage.ui;

import android.content.Intent;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.manage.adapter.ProjectManageAdapter;
import com.prironor.tms.main.modulejumeng.manage.bean.ProjectManageBean;
import com.prironor.tms.main.modulejumeng.manage.contract.ProjectManageContract;
import com.prironor.tms.main.modulejumeng.manage.presenter.ProjectManagePresenter;

import java.util.List;

@Route(path = ArouterUtil.PROJECT_MANAGE)
public class ProjectManageActivity extends BaseActivity<ProjectManageContract.Presenter>
        implements ProjectManageContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private Button                      mAddProjectBtn;
    private BGARefreshLayout            mRefreshLayout;
    private RecyclerView                mRv;
    private ProjectManageAdapter        mAdapter;

    /**
     * Page currently requested, starting at 1. It decides whether results replace or extend the
     * adapter data and whether the pull-down or the load-more indicator is closed.
     */
    private int mPageNum        = 1;
    /**
     * Server-reported total row count, taken from every response.
     */
    private int mTotal          = 0;
    /**
     * Rows received since the last reset, compared with mTotal to gate load-more; e.g. with a
     * total of 25 and pages of 10, three responses give 10, 20, 25 and the fourth load-more is
     * refused.
     */
    private int mTotalLocal     = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new ProjectManagePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_project_manage;
    }

    @Override
    protected void initView() {
        setToolbarTitle("项目管理");

        mAddProjectBtn  = findViewById(R.id.project_manage_save_btn);
        mRefreshLayout  = findViewById(R.id.project_manage_refreshLayout);
        mRv             = findViewById(R.id.project_manage_recyclerView);

        // Vertical, non-reversed layout, so rows stack top to bottom and load-more triggers at the
        // bottom.
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRv.addItemDecoration(new MyDividerDecoration(getContext(), 2, ContextCompat.getColor(this, R.color.base_bg_color_gray)));

        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder      = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The load-more text is set on the holder after it is attached to the layout.
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter        = new ProjectManageAdapter(mRv, this);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {

        mAddProjectBtn.setOnClickListener(view -> {
            // Rapid repeat taps are dropped, so a double tap cannot start the add screen twice.
            if(ViewUtil.isFastClick()){
                return;
            }
            startActivity(new Intent(this, AddProjectActivity.class));
        });

        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            // Only taps on the row's root layout open the editor; other child ids reaching this
            // listener are ignored.
            if(view.getId() == R.id.project_root_ll){
                ProjectManageBean item      = mAdapter.getItem(position);
                Intent intent               = new Intent(this, AddProjectActivity.class);
                // The tapped row's id is sent under the key "itemId"; the add button starts the
                // same activity without this extra.
                intent.putExtra("itemId", item.getItemId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume means the list is fetched again whenever this
        // screen returns to the front, for example after AddProjectActivity closes.
        mTotalLocal = 0;
        mPageNum    = 1;
        requestData();
    }

    private void requestData(){
        // No page number is passed in this call.
        mPresenter.itemQueryItem();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Only pull-down checks connectivity; load-more requests without this check.
        if(NetworkUtil.isNetworkAvailable(this)){
            //下拉刷新
            mTotalLocal = 0;
            mPageNum    = 1;
            requestData();
        } else {
            ToastUtil.showToast("网络不可用");
            // Without this call the pull-down indicator would stay visible, because no request is
            // made that would close it.
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // mTotal starts at 0, so load-more is refused until a first response has reported a total.
        // Returning true keeps the load-more indicator shown until a response or endRefreshing
        // closes it. Returning false tells the layout that nothing is loading.
        if(mTotalLocal < mTotal ){
            mPageNum++;
            requestData();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        // Page 1 covers both onResume and pull-down, which share the same indicator path.
        if(mPageNum == 1){
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void showProjectManageList(List<ProjectManageBean> datas, int total) {
        // A zero total leaves the loaded count unchanged.
        this.mTotal     = total;
        if(total != 0){
            mTotalLocal     += datas.size();
        }
        // Page 1 replaces the adapter contents, so a refresh drops earlier pages. Later pages are
        // appended after the rows already shown.
        if(mPageNum == 1){
            mAdapter.setData(datas);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(datas);
            mRefreshLayout.endLoadingMore();
        }
    }
}
