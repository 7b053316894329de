/*
 * Paged list of line commission rates with filtering, pull-down refresh, load-more, edit and
 * delete. notifyData resets paging to page 1 and asks the presenter for a page. The presenter
 * reads page number, a fixed page size of 20 and the dialog's filters through getParam, then
 * answers with showList or endRefreshing. The fields mPageNum, mTotal and mTotalLocal carry the
 * paging state between these calls: showList replaces the rows on page 1 and appends them
 * otherwise, and load-more only advances while the loaded count is below the server total. Resume,
 * pull-down and the query dialog all lead to notifyData, so coming back from the add or edit
 * screen reloads from the first page.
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
import com.prironor.tms.main.modulescannerclerk.adapter.CommissionRateListAdapter;
import com.prironor.tms.main.modulescannerclerk.contract.CommissionRateListContract;
import com.prironor.tms.main.modulescannerclerk.dialog.CommissionRateQueryDialog;
import com.prironor.tms.main.modulescannerclerk.entity.bean.CommissionRateBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.CommissionRateQueryParam;
import com.prironor.tms.main.modulescannerclerk.presenter.CommissionRateListPresenter;

import java.util.List;

@SuppressWarnings("ConstantConditions")
@Route(path = ArouterUtil.COMMISSION_RATE)
public class CommissionRateListActivity extends BaseActivity<CommissionRateListPresenter>
        implements CommissionRateListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private Button mAddBtn;
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRv;

    CommissionRateListAdapter mAdapter;
    private CommissionRateQueryDialog dialog;

    /**
     * This is the page the next request asks for. It starts at 1, load-more raises it, notifyData
     * resets it, and a failed load-more lowers it again.
     */
    private int mPageNum = 1;
    /**
     * Total record count reported by the most recent response.
     */
    private int mTotal = 0;
    /**
     * Rows loaded so far for the current query, compared with mTotal before each load-more.
     * Example with a total of 45: after pages 1 and 2 it is 40, and 40 < 45, so page 3 is fetched.
     * After page 3 it is 45, and further pulls only show the toast.
     */
    private int mTotalLocal = 0;
    /**
     * Filters from the query dialog. The whole object is replaced on each query, and getParam
     * writes the paging fields onto it.
     */
    private CommissionRateQueryParam mParam;

    @Override
    protected void initPresenter() {
        mPresenter = new CommissionRateListPresenter(this);
        dialog = new CommissionRateQueryDialog(this);
        mParam = new CommissionRateQueryParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.scanner_activity_commission_rate_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("线路提成比例");
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mAddBtn = findViewById(R.id.commissionRate_add_btn);
        mRefreshLayout = findViewById(R.id.commissionRate_refreshLayout);
        mRv = findViewById(R.id.commissionRate_rv);

        mRefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer, whose text is set just below.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CommissionRateListAdapter(mRv);
        mRv.setAdapter(mAdapter);
        // The add button is shown only when PermissionAccess grants this code. The edit and delete
        // buttons in each row are not gated here.
        boolean hasAddRate = new PermissionAccess(this).hasPermissionByCode("Z.04.09.01");
        mAddBtn.setVisibility(hasAddRate ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            dialog.show();
        });

        dialog.setOnDialogClickListener(new CommissionRateQueryDialog.onDialogClickListener() {
            @Override
            public void queryClick(CommissionRateQueryParam param) {
                // The dialog's filter replaces the current one, and the reload starts again from
                // page 1.
                CommissionRateListActivity.this.mParam = param;
                CommissionRateListActivity.this.notifyData();
            }
        });

        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (view.getId() == R.id.item_commissionRate_modify_btn) {
                Intent intent = new Intent(CommissionRateListActivity.this, CommissionRateAddActivity.class);
                // Passing the row's rate id opens the add screen in edit mode. When the user comes
                // back, onResume reloads the list.
                intent.putExtra("rateId", mAdapter.getItem(position).getRateId());
                startActivity(intent);
            } else if (view.getId() == R.id.item_commissionRate_delete_btn) {
                DialogUtil.createMessageDialog(CommissionRateListActivity.this,
                        "确认删除此线路提成比例吗？", "确认", "取消", new CallbackMsg() {
                            @Override
                            public void confirmClick() {
                                DialogUtil.dismissDialog();
                                // The row is read by the position captured at tap time. notifyData
                                // belongs to the View contract, so the presenter can call it to
                                // reload after the delete.
                                mPresenter.delete(mAdapter.getItem(position).getRateId());
                            }

                            @Override
                            public void cancelClick() {
                                DialogUtil.dismissDialog();
                            }
                        } );
            }
        });
        mAddBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(CommissionRateListActivity.this, CommissionRateAddActivity.class);
            // An empty id makes CommissionRateAddActivity start in add mode.
            intent.putExtra("rateId", "");
            startActivity(intent);
        });
    }

    @Override
    public void showList(List<CommissionRateBean> list, int total) {
        // The total is always taken. A response with a total of 0 leaves the loaded count
        // unchanged; any other response adds this page's size to it.
        mTotal = total;
        if (total != 0) {
            mTotalLocal += list.size();
        }
        // Page 1 means a fresh query, so its rows replace the list; later pages are appended to
        // it.
        if (mPageNum == 1) {
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public CommissionRateQueryParam getParam() {
        // The same mParam instance is returned every time, so the page number and size are
        // overwritten before each request.
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(20);
        return mParam;
    }

    @Override
    public void endRefreshing() {
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            // A failed load-more undoes the increment made in onBGARefreshLayoutBeginLoadingMore,
            // so the next pull asks for the same page again. Example: page 3 fails, mPageNum drops
            // back to 2, and the next pull requests page 3 again.
            mPageNum--;
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void notifyData() {
        // The count is cleared before the request, so the page-1 response in showList starts
        // counting from zero.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getCommissionRateList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first show and each return from the add or edit
        // screen.
        notifyData();
    }

    //下拉刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        notifyData();
    }

    //上拉加载
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true reports that a load is under way; showList or endRefreshing later ends
        // it. Returning false reports that nothing more can load.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getCommissionRateList();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }
}
