/*
 * Hosts a generic report screen whose query dialog, request config and table format are all chosen
 * from the REPORT_TYPE string in the launching intent. Startup first asks the presenter for column
 * titles. getReportTitleSuccess records whether they parsed and then opens the query dialog, and
 * queries and refreshes are refused until titles are in place. When search fires, paging is reset
 * and data is requested through the presenter. For the volume report type, the query moves to
 * VolumeReportActivity and this screen finishes instead. Incoming pages accumulate in mJsonArray
 * and the whole table is rebuilt from it each time, with mPageNum, mTotal and mTotalLocal choosing
 * refresh or load-more and whether more pages exist.
 */
package com.prironor.main.modulereport.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prironor.guide.GuideUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.contract.ReportContract;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DiscItemSumReportQueryParam;
import com.prironor.main.modulereport.presenter.ReportKPXXTJPresenter;
import com.prironor.main.modulereport.presenter.ReportPresenter;
import com.prironor.main.modulereport.request.RequestManager;
import com.prironor.main.modulereport.request.view.IQueryDialog;
import com.prironor.main.modulereport.tableFormat.SystemReportFormat;
import com.prironor.main.modulereport.utills.TitleKeyNameAndCompareUtils;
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

/**
 * <pre>
 *     @desc   : 报表页面
 * </pre>
 */

public class ReportActivity extends  BaseActivity<ReportPresenter>
        implements ReportContract.View,OnRefreshListener, OnLoadMoreListener {


    /**
     * Set from the title parse result or by the presenter; it gates showDialog and
     * pull-to-refresh.
     */
    private boolean isHaveTitle;
    private ReportContract.Presenter mPresenter;
    /**
     * Built from the report type; it supplies the query dialog, the request config for detail
     * navigation, and the presenter's requests.
     */
    private RequestManager mRequestManager;
    private RefreshLayout mRefreshLayout;
    //TableView
    private SmartTable mReportTable;

    private String mCurrentReportType;
    /**
     * Every row received since the last page-1 response; the table and the detail lookups are both
     * built from it.
     */
    private JsonArray mJsonArray;

    private int mPageNum = 1;
    private int mTotal = 0;
    private int mTotalLocal = 0;

    /**
     * Request code for the volume report launch, checked again in onActivityResult.
     */
    private static final int REPORT_TYPE_DHTJ_CODE = 1001;

    @Override
    protected void initPresenter() {
        //获取当前报表的类型
        mCurrentReportType = getIntent().getStringExtra("REPORT_TYPE");
        //初始化 请求管理器 (依据当前类型加载不同报文)
        mRequestManager = new RequestManager(this, mCurrentReportType);
        //设置Presenter
        if ("开票信息统计".equals(mCurrentReportType))
            mPresenter = new ReportKPXXTJPresenter(this, mRequestManager);
        else
            mPresenter = new ReportPresenter(this, mRequestManager);
    }

    @Override
    protected int initLayout() {
        return R.layout.report_activity_main_report;
    }

    @Override
    protected void initView() {
        mRefreshLayout = findViewById(R.id.report_activity_report_refreshLayout);
        mReportTable = findViewById(R.id.report_activity_report_table);
        setToolbarTitle(mCurrentReportType);
        // The toolbar option icon replaces the text option; initEvent binds it to reopen the query
        // dialog.
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mToolbarOptionTv.setVisibility(View.GONE);
        //设置表格样式，注册下拉事件
        initTableConfigAndRefresh();
        //获取报表的表头 ，初始化完成后 再显示 弹出窗
        mPresenter.getReportTitle();
        //引导
        GuideUtil.showGuideView(mToolbarOptionIv,ReportActivity.class.getName(),"点击查询筛选查询",this);
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(view -> showDialog());
    }

    /**
     * 展示 Dialog
     */
    @Override
    public void showDialog() {
        // Without parsed titles the table cannot be built, so no query is offered.
        if (!isHaveTitle) {
            ToastUtil.showToast("表头初始化失败！");
            return;
        }

        //获取当前报表类型 --> 获取查询条件弹窗，获得查询参数，发送
        IQueryDialog queryDialog = mRequestManager.getQueryDialog();
        // The dialog comes from the request manager, so getBaseQueryParam later reads this same
        // dialog's inputs for every page.
        queryDialog.show();
        // The listener is attached after show(), which works because the dialog reads it only when
        // its search button is tapped.
        queryDialog.setOnDismissListener(() -> {
            //获取查询参数
            BaseQueryParam queryParam = queryDialog.getQueryParam();
            //当前页归一、条数归零
            mTotalLocal = 0;
            mPageNum = 1;
            //发送请求
            if ("货量统计".equals(mCurrentReportType)) {

                // The query is handed to VolumeReportActivity instead of loading here; mParam
                // stays null if the dialog returned some other param type.
                DiscItemSumReportQueryParam mParam = null;
                if (queryParam instanceof DiscItemSumReportQueryParam) {
                    mParam = (DiscItemSumReportQueryParam) queryParam;
                }

                Intent intent = new Intent(ReportActivity.this, VolumeReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(DiscItemSumReportQueryParam.class.getSimpleName(), mParam);
                bundle.putString("REPORT_TYPE", mCurrentReportType);
                intent.putExtras(bundle);
                startActivityForResult(intent,REPORT_TYPE_DHTJ_CODE);
                // This screen closes right after launching the volume report.
                finish();
            } else {
                mPresenter.getReportData();
            }
        });
    }

    @Override
    public void showReportTableDates(JsonArray jsonArray, Object jsonTotalObject, int total) {
        // The total is stored before the empty check, so an empty response still overwrites it.
        mTotal = total;
        //数据为空时显示：  暂无数据
        if (jsonArray == null || jsonArray.size() == 0) {
            //不显示 表格
            if (mReportTable.getVisibility() == View.VISIBLE)
                mReportTable.setVisibility(View.INVISIBLE);

            ToastUtil.showToast("暂无数据！");
            // Besides stopping the indicator, this steps any later page back by one, so an empty
            // load-more is retried as the same page.
            endRefreshing();
        } else {
            //设置表展示
            if (mReportTable.getVisibility() != View.VISIBLE)
                mReportTable.setVisibility(View.VISIBLE);

            SystemReportFormat format = new SystemReportFormat(mCurrentReportType);
            // Page 1 starts a fresh accumulator and row count, while later pages append to the
            // existing array. In both cases the table is rebuilt from every accumulated row, so
            // with full pages of 20 the third page redraws 60 rows.
            if (mPageNum == 1) {
                mJsonArray = new JsonArray();
                mTotalLocal = 0;
                if (mRefreshLayout.getState() == RefreshState.Refreshing)
                    mRefreshLayout.finishRefresh();
                mJsonArray.addAll(jsonArray);
                JsonHelper.setJsonFormat(format);
                MapTableData tableData = MapTableData.create(mCurrentReportType, JsonHelper.jsonReportDateToMapList(mJsonArray.toString()));
                //合计内容
                if (jsonTotalObject != null) {
                    // The totals row is attached only when the response carried a totals object;
                    // otherwise the table is set without one.
                    JsonHelper.setJsonFormat(format);
                    MapTableData mapTableDataTotal = MapTableData.create("", JsonHelper.jsonReportTotalToMapList(jsonTotalObject.toString()));
                    mReportTable.setTableData(tableData,mapTableDataTotal);
                } else {
                    mReportTable.setTableData(tableData);
                }
            } else {
                mJsonArray.addAll(jsonArray);
                mRefreshLayout.finishLoadMore();

                JsonHelper.setJsonFormat(format);
                MapTableData tableData = MapTableData.create(mCurrentReportType, JsonHelper.jsonReportDateToMapList(mJsonArray.toString()));
                //合计内容
                if (jsonTotalObject != null) {
                    JsonHelper.setJsonFormat(format);
                    MapTableData mapTableDataTotal = MapTableData.create("", JsonHelper.jsonReportTotalToMapList(jsonTotalObject.toString()));
                    mReportTable.setTableData(tableData,mapTableDataTotal);
                } else {
                    mReportTable.setTableData(tableData);
                }
            }

            // The first column stays pinned while scrolling sideways and serves as the entry point
            // to row details.
            Column firstColumn = mReportTable.getTableData().getColumns().get(0);
            firstColumn.setFixed(true);
            firstColumn.setOnColumnItemClickListener((column, value, rowObject, position) -> {
                // Detail navigation needs both a detail module list id and a detail URL; without
                // either, taps on the first column do nothing.
                if (!TextUtils.isEmpty(mRequestManager.getRequestConfig().getDetailModuleListId()) &&
                        !TextUtils.isEmpty(mRequestManager.getRequestConfig().getReportDetailUrl())) {
                    Intent intent = new Intent(ReportActivity.this, ReportDetailsActivity.class);
                    intent.putExtra("REPORT_TYPE", mCurrentReportType);
                    // 获取请求参数

                    Bundle bundle = new Bundle();
                    // The detail query combines the current query params with the JSON of the
                    // tapped row, looked up by the row's position in mJsonArray.
                    bundle.putSerializable(BaseQueryParam.class.getName(),
                            mRequestManager.getRequestConfig().getReportDetailQueryParam(getBaseQueryParam(), mJsonArray.get(position).toString()));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            // A zero total keeps the old row count. For example, with 45 rows and pages of 20,
            // mTotalLocal reaches 45 after page 3 and load-more is switched off.
            if (total != 0) {
                mTotalLocal = mTotalLocal + jsonArray.size();
            }

            mRefreshLayout.setEnableLoadMore(mTotalLocal < mTotal);
        }

    }

    @Override
    public void getReportTitleSuccess(String jsonTitle) {
        //初始化表头成功
        isHaveTitle = TitleKeyNameAndCompareUtils.initTitleDetalis(jsonTitle);
        // Runs even when parsing failed, in which case showDialog only shows the title-failure
        // toast.
        showDialog();
    }

    @Override
    public BaseQueryParam getBaseQueryParam() {
        // Filters are re-read from the dialog on every request, then the current page and a fixed
        // page size of 20 are added.
        BaseQueryParam queryParam = mRequestManager.getQueryDialog().getQueryParam();
        queryParam.setPageNum(mPageNum);
        queryParam.setPageSize(20);
        return queryParam;
    }

    @Override
    public void setHaveTitle(boolean haveTitle) {
        isHaveTitle = haveTitle;
    }

    /**
     * 设置表格样式 、下拉上提事件
     */
    private void initTableConfigAndRefresh() {
        // 设置下拉刷新和上提加载监听
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more starts disabled and is turned on only after a response shows fewer rows loaded
        // than the reported total.
        mRefreshLayout.setEnableLoadMore(false);

        //设置 表格内容格式化器
        mReportTable.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Odd rows get the report stripe colour, and even rows return 0 and so get no
                // stripe colour.
                return cellInfo.row % 2 == 1 ? ContextCompat.getColor(getContext(), R.color.report_content_bg) : 0;
            }

            @Override
            public int getTextColor(CellInfo cellInfo) {
                boolean isEmpty = TextUtils.isEmpty(mRequestManager.getRequestConfig().getDetailModuleListId())
                        || TextUtils.isEmpty(mRequestManager.getRequestConfig().getReportDetailUrl());
                // The first column is shown in blue when a detail module list id and a detail URL
                // are configured, to mark it as tappable.
                if (cellInfo.col == 0 && !isEmpty)
                    return ContextCompat.getColor(getContext(),R.color.base_color_blue);
                return super.getTextColor(cellInfo);
            }
        });
        //设置 表格字符样式
        FontStyle fontStyle = new FontStyle(DensityUtils.sp2px(getContext(), 16), ContextCompat.getColor(getContext(), R.color.report_text_color));
        mReportTable.getConfig().setShowTableTitle(true)
                .setTableTitleStyle(fontStyle)
                .setFixedYSequence(true)
                .setShowXSequence(true)
                .setFixedXSequence(true)
                .setXSequenceBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.report_xy_bg)))
                .setYSequenceBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.report_xy_bg)))
                .setLeftAndTopBackgroundColor(ContextCompat.getColor(getContext(), R.color.report_xy_bg))
                .setXSequenceStyle(fontStyle)
                .setYSequenceStyle(fontStyle)
                .setYSequenceCellBgFormat(new BaseCellBackgroundFormat<Integer>() {
                    @Override
                    public int getBackGroundColor(Integer integer) {
                        return ContextCompat.getColor(getContext(), R.color.report_xy_bg);
                    }
                })
                .setXSequenceCellBgFormat(new BaseCellBackgroundFormat<Integer>() {
                    @Override
                    public int getBackGroundColor(Integer integer) {
                        return ContextCompat.getColor(getContext(), R.color.report_xy_bg);
                    }
                })
                .setCountBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.report_xy_bg)))
                .setContentStyle(fontStyle)
                .setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.color_navigation)))
                .setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(getContext(), 16), ContextCompat.getColor(getContext(), R.color.white)))
                .setCountStyle(fontStyle)
                .setYSequenceFormat(new BaseSequenceFormat() {
                    @Override
                    public String format(Integer position) {
                        // The label at position 1 is blank and later positions shift down by one,
                        // so position 2 shows "1" and position 5 shows "4".
                        return position == 1 ? "" : String.valueOf(position - 1);

                    }
                });

        mReportTable.setOnColumnClickListener(new OnColumnClickListener() {
            @Override
            public void onClick(ColumnInfo columnInfo) {
                // Only leaf columns sort; each click flips the column between normal and reverse
                // order.
                if (!columnInfo.column.isParent()) {
                    //注意：这里必须设成正序和反序交替的效果如果column的正序和反序是强制设置的，并不会起作用，
                    // 效果是无序点击都是强制的正序和反序
                    mReportTable.setSortColumn(columnInfo.column, !columnInfo.column.isReverseSort());
                }
            }
        });
    }

    /**
     * 下拉刷新回调
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh reloads from page 1 only when titles exist; otherwise the spinner is stopped
        // so it does not keep running.
        if (isHaveTitle) {
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.getReportData();
        } else {
            ToastUtil.showToast("表头初始化失败！");
            if (mRefreshLayout.getState() == RefreshState.Refreshing)
                mRefreshLayout.finishRefresh();
        }
    }

    /**
     * 上拉加载更多回调
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; if the request fails or returns nothing,
        // endRefreshing steps it back.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getReportData();
        } else {
            mRefreshLayout.finishLoadMore();
            ToastUtil.showToast("没有更多了");
        }
    }

    /**
     * 取消刷新
     */
    @Override
    public void endRefreshing() {
        // Stops whichever indicator is running, pull-down or load-more. A load-more that failed or
        // brought no rows steps the page back, so the next pull asks for that page again.
        if (mPageNum > 1)
            mPageNum--;
        if (mRefreshLayout.getState() == RefreshState.Refreshing)
            mRefreshLayout.finishRefresh();
        if (mRefreshLayout.getState() == RefreshState.Loading)
            mRefreshLayout.finishLoadMore();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the volume report restarts paging and reloads page 1 with the dialog's
        // current filters.
        super.onActivityResult(requestCode, resultCode, data);
        //受理数据返回 --> 刷新列表
        if(requestCode == REPORT_TYPE_DHTJ_CODE){
            //当前页归一、条数归零
            mTotalLocal = 0;
            mPageNum = 1;
            mPresenter.getReportData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The accumulated rows are released when the screen is destroyed.
        mJsonArray = null;
    }
}
