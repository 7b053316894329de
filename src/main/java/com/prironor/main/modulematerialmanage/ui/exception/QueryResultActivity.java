/*
 * Shows the exception reports that match the QueryExceptionParam passed in by the query screen.
 * initView reads that param from the intent, sets up a vertical RecyclerView with
 * ExceptionReportedAdapter and starts the search through the presenter. getQueryParam returns the
 * received param, and showErrorList puts the results into the adapter. Tapping a row opens
 * ReportReviewActivity or ReportProcessingActivity, depending on the report's status.
 */
package com.prironor.main.modulematerialmanage.ui.exception;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.adapter.ExceptionReportedAdapter;
import com.prironor.main.modulematerialmanage.contract.QueryResultContract;
import com.prironor.main.modulematerialmanage.entity.MaterialErrorBean;
import com.prironor.main.modulematerialmanage.param.QueryExceptionParam;
import com.prironor.main.modulematerialmanage.presenter.QueryResultPresenter;

import java.util.List;

/**
 * Describe 查询结果界面
 */
public class QueryResultActivity extends BaseActivity<QueryResultPresenter>
        implements QueryResultContract.View {

    private RecyclerView mRecyclerView;
    private ExceptionReportedAdapter mAdapter;
    private QueryExceptionParam queryExceptionParam;

    @Override
    protected void initPresenter() {
        mPresenter = new QueryResultPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.material_activity_query_result;
    }

    @Override
    protected void initView() {
        setToolbarTitle("查询结果");

        // Null when the activity is started without the "queryExceptionParam" extra.
        queryExceptionParam = (QueryExceptionParam) getIntent().getSerializableExtra("queryExceptionParam");

        mRecyclerView = findViewById(R.id.material_recycle_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        mAdapter = new ExceptionReportedAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        // The search starts only after the adapter is attached, so showErrorList always has an
        // adapter to fill.
        mPresenter.selectItemsObjError();
    }

    @Override
    protected void initEvent() {
        // Only taps on the row's root layout react. Statuses "44001", "44002" and "44003" open
        // ReportReviewActivity, and any other status, for example "44005", opens
        // ReportProcessingActivity. Both screens receive the status string and the whole bean
        // under the same extra keys.
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            if (view.getId() == R.id.item_exception_reported_root_ll) {
                MaterialErrorBean errorBean = mAdapter.getItem(position);
                String errorStatus = errorBean.getErrorStatus();
                if (errorStatus.equals("44001")
                        || errorStatus.equals("44002")
                        || errorStatus.equals("44003")) {
                    Intent intent = new Intent(this, ReportReviewActivity.class);
                    intent.putExtra("errorStatus", errorStatus);
                    intent.putExtra("materialErrorBean", errorBean);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, ReportProcessingActivity.class);
                    intent.putExtra("errorStatus", errorStatus);
                    intent.putExtra("materialErrorBean", errorBean);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showErrorList(List<MaterialErrorBean> materialErrorBeans, int totalCount) {
        // Replaces the list contents with the new results each time.
        mAdapter.setData(materialErrorBeans);
    }

    @Override
    public QueryExceptionParam getQueryParam() {
        return queryExceptionParam;
    }
}
