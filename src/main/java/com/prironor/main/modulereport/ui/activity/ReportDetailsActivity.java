/*
 * Shows one report's detail rows in a paged table. initPresenter reads the report type and query
 * from the intent, saves the shared header currently held by TitleKeyNameAndCompareUtils, and
 * builds the presenter. initView styles the table and asks for the detail header; once that header
 * parses, data is fetched, and each page is appended to the rows before the whole table is
 * rebuilt. Pull-down goes back to page 1, and load-more asks for the next page while fewer rows
 * are loaded than the total. onDestroy reads the saved parent header back in, so the report
 * underneath formats by its own columns again.
 */
package com.prironor.main.modulereport.ui.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.contract.ReportContract;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.presenter.ReportPresenter;
import com.prironor.main.modulereport.request.RequestManager;
import com.prironor.main.modulereport.tableFormat.SystemReportFormat;
import com.prironor.main.modulereport.utills.TitleKeyNameAndCompareUtils;
import com.prironor.view.form.core.SmartTable;
import com.prironor.view.form.data.CellInfo;
import com.prironor.view.form.data.format.bg.BaseBackgroundFormat;
import com.prironor.view.form.data.format.bg.BaseCellBackgroundFormat;
import com.prironor.view.form.data.json.JsonHelper;
import com.prironor.view.form.data.style.FontStyle;
import com.prironor.view.form.data.table.MapTableData;
import com.prironor.view.form.utils.DensityUtils;

/**
 * 报表明细: the detail report of one row of a report (its detail header and URL from the report's
 * request config, its query from the row). Pages of 20 rows.
 */
public class ReportDetailsActivity extends BaseActivity<ReportPresenter>
        implements ReportContract.View, OnRefreshListener, OnLoadMoreListener {

    private String mCurrentReportType;
    private BaseQueryParam mQueryParam;
    private RefreshLayout mRefreshLayout;
    private SmartTable mReportTable;
    /**
     * All rows loaded so far; it is recreated on page 1, so a refresh replaces the rows rather
     * than appending to them.
     */
    private JsonArray mJsonArray;
    /**
     * The header of the report this was opened from, put back when this closes.
     */
    private String mParentTitleJson;
    /**
     * The page the next request asks for; reset to 1 by a refresh.
     */
    private int mPageNum = 1;
    /**
     * The row count the server reports for the whole query, taken from the latest reply.
     */
    private int mTotal = 0;
    /**
     * Rows received across pages since the last page 1; it is compared with mTotal to decide
     * whether load-more stays on.
     */
    private int mTotalLocal = 0;

    @Override
    protected void initPresenter() {
        mCurrentReportType = getIntent().getStringExtra("REPORT_TYPE");
        mQueryParam = (BaseQueryParam) getIntent().getSerializableExtra(BaseQueryParam.class.getName());
        // This must be read before getReportTitleSuccess swaps in the detail header, or onDestroy
        // would restore the detail header instead of the parent's.
        mParentTitleJson = TitleKeyNameAndCompareUtils.getTitleJson();
        mPresenter = new ReportPresenter(this, new RequestManager(this, mCurrentReportType), true);
    }

    @Override
    protected int initLayout() {
        return R.layout.report_activity_main_report;
    }

    @Override
    protected void initView() {
        mRefreshLayout = findViewById(R.id.report_activity_report_refreshLayout);
        mReportTable = findViewById(R.id.report_activity_report_table);
        setToolbarTitle(mCurrentReportType + "明细");
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more stays off until a page shows that more rows remain.
        mRefreshLayout.setEnableLoadMore(false);
        mReportTable.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Odd rows (1, 3, …) get the content background; even rows return 0 and get no
                // colour.
                return cellInfo.row % 2 == 1 ? ContextCompat.getColor(getContext(), R.color.report_content_bg) : 0;
            }
        });
        FontStyle fontStyle = new FontStyle(DensityUtils.sp2px(getContext(), 16), ContextCompat.getColor(getContext(), R.color.report_text_color));
        mReportTable.getConfig().setShowTableTitle(true)
                .setTableTitleStyle(fontStyle)
                .setFixedXSequence(true)
                .setYSequenceBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.report_xy_bg)))
                .setCountBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.report_xy_bg)))
                .setContentStyle(fontStyle)
                .setYSequenceStyle(fontStyle)
                .setCountStyle(fontStyle)
                .setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.color_navigation)))
                .setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(getContext(), 16), ContextCompat.getColor(getContext(), R.color.white)));
        // Rows can only be formatted once the header is in place, so data is requested only from
        // getReportTitleSuccess.
        mPresenter.getReportTitle();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void showDialog() {
        mPresenter.getReportData();
    }

    @Override
    public void getReportTitleSuccess(String jsonTitle) {
        // initTitleDetalis returns false when the header can't be parsed or has no column; in that
        // case no data is requested.
        if (TitleKeyNameAndCompareUtils.initTitleDetalis(jsonTitle)) {
            showDialog();
        } else {
            ToastUtil.showToast("表头初始化失败！");
        }
    }

    @Override
    public void setHaveTitle(boolean haveTitle) {
    }

    @Override
    public BaseQueryParam getBaseQueryParam() {
        // Each call stamps the current page and a page size of 20 onto the same object, so every
        // request sends the page that onRefresh or onLoadMore set last.
        mQueryParam.setPageNum(mPageNum);
        mQueryParam.setPageSize(20);
        return mQueryParam;
    }

    @Override
    public void showReportTableDates(JsonArray jsonArray, Object jsonTotalObject, int total) {
        endRefreshing();
        mTotal = total;
        // For an empty page, the table is hidden only on page 1; on later pages the rows already
        // shown stay, and the load-more setting is left as it was.
        if (jsonArray == null || jsonArray.size() == 0) {
            if (mPageNum == 1) {
                mReportTable.setVisibility(View.INVISIBLE);
            }
            ToastUtil.showToast("暂无数据！");
            return;
        }
        mReportTable.setVisibility(View.VISIBLE);
        if (mPageNum == 1) {
            // Page 1 starts a fresh row set and count, so a refresh does not add onto the old
            // rows.
            mJsonArray = new JsonArray();
            mTotalLocal = 0;
        }
        mJsonArray.addAll(jsonArray);
        // The format reads the shared header for titles and column order, so it must be set before
        // the maps are built.
        JsonHelper.setJsonFormat(new SystemReportFormat(mCurrentReportType));
        // The table is rebuilt from all accumulated rows, not only this page; after page 3 it
        // holds up to 60 rows.
        MapTableData tableData = MapTableData.create(mCurrentReportType + "明细", JsonHelper.jsonReportDateToMapList(mJsonArray.toString()));
        // A totals row is shown only when the reply carries one as a JSON object.
        if (jsonTotalObject != null) {
            mReportTable.setTableData(tableData, MapTableData.create("", JsonHelper.jsonReportTotalToMapList(jsonTotalObject.toString())));
        } else {
            mReportTable.setTableData(tableData);
        }
        // Example with total 45: pages of 20, 20 and 5 bring mTotalLocal to 20, 40 and 45, so
        // load-more is on, on, then off. With total 0 nothing is counted and 0 < 0 turns load-more
        // off.
        if (total != 0) {
            mTotalLocal += jsonArray.size();
        }
        mRefreshLayout.setEnableLoadMore(mTotalLocal < mTotal);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getReportData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // This stops paging past the reported total and ends the loading spinner right away.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getReportData();
        } else {
            mRefreshLayout.finishLoadMore();
            ToastUtil.showToast("没有更多了");
        }
    }

    @Override
    public void endRefreshing() {
        // Only the state that is actually running gets finished, so one call serves both pull-down
        // and load-more replies.
        if (mRefreshLayout.getState() == RefreshState.Refreshing)
            mRefreshLayout.finishRefresh();
        if (mRefreshLayout.getState() == RefreshState.Loading)
            mRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Puts the parent's header back into the shared holder; the value is null when no header
        // had been read before this screen opened.
        if (mParentTitleJson != null) {
            TitleKeyNameAndCompareUtils.initTitleDetalis(mParentTitleJson);
        }
    }
}
