/*
 * Shows a paged report in a SmartTable, loaded through a VolumeReportPresenter that is built with
 * a RequestManager keyed by the report type from the launching intent. getBaseQueryParam, part of
 * the view contract, stamps the current page and a page size of 100 onto the received query.
 * Results arrive through showReportTableDates, and endRefreshing is called when a load ends
 * without rows. Rows from every loaded page collect in mJsonArray, and the table, with an optional
 * totals row, is rebuilt from all of them each time. mPageNum, mTotal and mTotalLocal together
 * decide whether load-more is enabled.
 */
package com.prironor.main.modulereport.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.contract.VolumeReportContract;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DiscItemSumReportQueryParam;
import com.prironor.main.modulereport.presenter.VolumeReportPresenter;
import com.prironor.main.modulereport.request.RequestManager;
import com.prironor.main.modulereport.tableFormat.SystemReportFormat;
import com.prironor.view.form.core.SmartTable;
import com.prironor.view.form.data.CellInfo;
import com.prironor.view.form.data.column.Column;
import com.prironor.view.form.data.column.ColumnInfo;
import com.prironor.view.form.data.format.bg.BaseBackgroundFormat;
import com.prironor.view.form.data.format.bg.BaseCellBackgroundFormat;
import com.prironor.view.form.data.format.sequence.BaseSequenceFormat;
import com.prironor.view.form.data.json.JsonHelper;
import com.prironor.view.form.data.style.FontStyle;
import com.prironor.view.form.data.table.MapTableData;
import com.prironor.view.form.listener.OnColumnClickListener;
import com.prironor.view.form.utils.DensityUtils;

public class VolumeReportActivity extends BaseActivity<VolumeReportPresenter> implements
        VolumeReportContract.View, OnRefreshListener, OnLoadMoreListener {

    private RefreshLayout mRefreshLayout;
    private SmartTable mReportTable;
    // 当前报表类型
    private String mCurrentReportType;
    /**
     * Query received from the launching screen; getBaseQueryParam changes this same object in
     * place on every call.
     */
    private DiscItemSumReportQueryParam mParam;
    /**
     * One-based page to request next. endRefreshing steps it back when a load-more brings nothing.
     */
    private int mPageNum = 1;
    /**
     * Row total from the latest response, set even when that page is empty.
     */
    private int mTotal = 0;
    /**
     * Rows counted as loaded so far. Load-more stays enabled only while this is below mTotal.
     */
    private int mTotalLocal = 0;
    // 报表数据
    private JsonArray mJsonArray;
    /**
     * Built per report type; its request config decides whether the first column leads to a detail
     * report.
     */
    private RequestManager mRequestManager;


    /**
     * When the intent has no extras, the report type, mRequestManager and mParam stay null. The
     * presenter still receives whatever mRequestManager holds, so the manager must be created
     * first.
     */
    @Override
    protected void initPresenter() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCurrentReportType = bundle.getString("REPORT_TYPE");
            mRequestManager = new RequestManager(this, mCurrentReportType);
            mParam = (DiscItemSumReportQueryParam) bundle.getSerializable("DiscItemSumReportQueryParam");
        }
        mPresenter = new VolumeReportPresenter(this, mRequestManager);
    }

    @Override
    protected int initLayout() {
        return R.layout.report_activity_volume_report;
    }

    @Override
    protected void initView() {
        // The toolbar title is the raw report type string passed in the intent.
        setToolbarTitle(mCurrentReportType);
        mRefreshLayout = findViewById(R.id.report_activity_report_refreshLayout);
        mReportTable = findViewById(R.id.report_activity_report_table);
        // Styling and listeners are installed before the first request, so the first response
        // renders with them.
        initTableConfigAndRefresh();
        getReportData();
    }

    @Override
    protected void initEvent() {
    }

    private void getReportData() {
        mPresenter.getReportData();
    }

    /**
     * @describe：配置表格样式及刷新方式
     */
    private void initTableConfigAndRefresh() {
        // 刷新
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more starts off and is turned on by showReportTableDates only when rows remain on
        // the server.
        mRefreshLayout.setEnableLoadMore(false);

        // 设置表格样式
        mReportTable.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                //偶数行 背景色
                if (cellInfo.row % 2 == 1) {
                    // Rows with an odd index (1, 3, 5…) get the tint. Other rows return 0, which
                    // as an ARGB colour is fully transparent.
                    return ContextCompat.getColor(getContext(), R.color.report_content_bg);
                }
                return 0;
            }

            @Override
            public int getTextColor(CellInfo cellInfo) {
                // Blue marks the first column as clickable only when a detail module list id and
                // a detail URL are configured.
                boolean isSkipDetailModule = TextUtils.isEmpty(mRequestManager.getRequestConfig().getDetailModuleListId())
                        || TextUtils.isEmpty(mRequestManager.getRequestConfig().getReportDetailUrl());
                if (cellInfo.col == 0 && !isSkipDetailModule) {
                    return ContextCompat.getColor(getContext(), R.color.base_color_blue);
                }
                return super.getTextColor(cellInfo);
            }
        });

        // 字体样式
        FontStyle fontStyle = new FontStyle(DensityUtils.sp2px(getContext(), 16), ContextCompat.getColor(getContext(), R.color.report_text_color));
        // One FontStyle, 16sp in the report text colour, is shared by the title, both sequences,
        // the content and the count row.
        mReportTable.getConfig()
                .setShowTableTitle(true)
                //设置表格标题样式
                .setTableTitleStyle(fontStyle)
                // 设置y轴（坐标轴）固定
                .setFixedYSequence(true)
                //设置显示xy轴坐标
                .setShowXSequence(true)
                //设置x轴（坐标轴）固定
                .setFixedXSequence(true)
                //colum title（第一行） 的背景
                .setXSequenceBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.report_xy_bg)))
                //colum 的背景
                .setYSequenceBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.report_xy_bg)))
                //设置表格左上角的背景颜色
                .setLeftAndTopBackgroundColor(ContextCompat.getColor(getContext(), R.color.report_xy_bg))
                //设置列标题的字体大小
                .setXSequenceStyle(fontStyle)
                //设置行标题的字体大小
                .setYSequenceStyle(fontStyle)
                //y轴序号单元格背景
                .setYSequenceCellBgFormat(new BaseCellBackgroundFormat<Integer>() {
                    @Override
                    public int getBackGroundColor(Integer integer) {
                        return ContextCompat.getColor(getContext(), R.color.report_xy_bg);
                    }
                })
                //x轴序号单元格背景
                .setXSequenceCellBgFormat(new BaseCellBackgroundFormat<Integer>() {
                    @Override
                    public int getBackGroundColor(Integer integer) {
                        return ContextCompat.getColor(getContext(), R.color.report_xy_bg);
                    }
                })
                //统计行的背景
                .setCountBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.report_xy_bg)))
                //content 的字体大小
                .setContentStyle(fontStyle)
                .setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.color_navigation)))
                .setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(getContext(), 16), ContextCompat.getColor(getContext(), R.color.white)))
                .setCountStyle(fontStyle)
                .setYSequenceFormat(new BaseSequenceFormat() {
                    @Override
                    public String format(Integer integer) {
                        // Shifts the row numbering down by one: sequence 1 shows blank, 2 shows
                        // "1", and 3 shows "2".
                        return integer == 1 ? "" : String.valueOf(integer - 1);
                    }
                });

        // 列标题点击事件：非父列时切换排序
        mReportTable.setOnColumnClickListener(new OnColumnClickListener() {
            @Override
            public void onClick(ColumnInfo columnInfo) {
                // A parent column only groups child columns and is not sorted. Each click on a
                // leaf column flips its reverse flag, so repeated clicks alternate the order.
                if (!columnInfo.column.isParent()) {
                    mReportTable.setSortColumn(columnInfo.column, !columnInfo.column.isReverseSort());
                }
            }
        });
    }

    /**
     * Resetting both counters makes showReportTableDates treat the reply as page 1, which replaces
     * mJsonArray instead of appending to it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        /**
         * 下拉刷新
         */
        mTotalLocal = 0;
        mPageNum = 1;
        getReportData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        /*
         * 上拉加载
         */
        if (mTotalLocal < mTotal) {
            // Rows remain, so the page is advanced before the request. endRefreshing undoes this
            // step if the page comes back empty.
            mPageNum++;
            getReportData();
        } else {
            // finishLoadMore must still be called, or the footer stays in its loading state.
            mRefreshLayout.finishLoadMore();
            ToastUtil.showToast("没有更多了");
        }
    }

    @Override
    public DiscItemSumReportQueryParam getBaseQueryParam() {
        // The page size is fixed at 100. With a total of 250, pages 1 to 3 are requested.
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(100);
        return mParam;
    }

    @Override
    public void endRefreshing() {
        // Only the state that is currently active is finished. A load-more that failed or brought
        // no rows steps the page back, so the next pull asks for that page again.
        if (mPageNum > 1) {
            mPageNum--;
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showReportTableDates(JsonArray dates, Object totalObj, int total) {
        mTotal = total;
        // 无数据时提示并结束刷新
        if (dates == null || dates.size() == 0) {
            ToastUtil.showToast("暂无数据！");
            // For a load-more, endRefreshing also moves mPageNum back, so an empty page does not
            // advance the counter.
            endRefreshing();
            return;
        }
        // The format depends on the report type. It is set on JsonHelper through a static call
        // before every conversion below.
        SystemReportFormat currentFormat = new SystemReportFormat(mCurrentReportType);

        if (mPageNum == 1) {
            // 初始化集合
            mJsonArray = new JsonArray();
            mTotalLocal = 0;
            if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                mRefreshLayout.finishRefresh();
            }
            mJsonArray.addAll(dates);
            JsonHelper.setJsonFormat(currentFormat);
            // The whole accumulated array is serialized and parsed again, so the table always
            // holds every row loaded so far.
            MapTableData mapTableData = MapTableData.create(mCurrentReportType, JsonHelper.jsonReportDateToMapList(mJsonArray.toString()));
            if (totalObj != null) {
                JsonHelper.setJsonFormat(currentFormat);
                // The totals row gets an empty title and goes to setTableData as a second data
                // set, next to the rows.
                MapTableData mapTotalTableData = MapTableData.create("", JsonHelper.jsonReportTotalToMapList(totalObj.toString()));
                mReportTable.setTableData(mapTableData, mapTotalTableData);

            } else {
                mReportTable.setTableData(mapTableData);
            }
        } else {
            // The new page is appended, and the table below is rebuilt from all pages rather than
            // only the new rows.
            mJsonArray.addAll(dates);
            mRefreshLayout.finishLoadMore();
            JsonHelper.setJsonFormat(currentFormat);
            MapTableData mapTableData = MapTableData.create(mCurrentReportType, JsonHelper.jsonReportDateToMapList(mJsonArray.toString()));
            if (totalObj != null) {
                JsonHelper.setJsonFormat(currentFormat);
                MapTableData mapTotalTableData = MapTableData.create("", JsonHelper.jsonReportTotalToMapList(totalObj.toString()));
                mReportTable.setTableData(mapTableData, mapTotalTableData);

            } else {
                mReportTable.setTableData(mapTableData);
            }
        }

        // setTableData installs new table data, so fixing the first column and attaching its click
        // handler are repeated after each load.
        Column column = mReportTable.getTableData().getColumns().get(0);
        column.setFixed(true);
        column.setOnColumnItemClickListener((column1, value, o, position) -> {
            // 配置了明细模块时跳转到明细报表
            boolean isSkipDetailModule = TextUtils.isEmpty(mRequestManager.getRequestConfig().getDetailModuleListId())
                    || TextUtils.isEmpty(mRequestManager.getRequestConfig().getReportDetailUrl());
            if (!isSkipDetailModule) {
                Intent intent = new Intent(this, ReportDetailsActivity.class);
                intent.putExtra("REPORT_TYPE", mCurrentReportType);
                Bundle bundle = new Bundle();
                // position indexes the accumulated mJsonArray. getBaseQueryParam writes the
                // current page onto mParam again before the config derives the detail query.
                bundle.putSerializable(BaseQueryParam.class.getName(), mRequestManager.getRequestConfig().getReportDetailQueryParam(getBaseQueryParam(), mJsonArray.get(position).toString()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The row count advances only when the server reports a non-zero total. With total 0,
        // load-more remains disabled while both are 0.
        if (total != 0) {
            mTotalLocal += dates.size();
        }
        // With a total of 250, the counts go 100, 200 and 250 across pages, and load-more turns
        // off after the third page.
        mRefreshLayout.setEnableLoadMore(mTotalLocal < mTotal);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the accumulated rows when the screen is destroyed.
        mJsonArray = null;
    }
}
