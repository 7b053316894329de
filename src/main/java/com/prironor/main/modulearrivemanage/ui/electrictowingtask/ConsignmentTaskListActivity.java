/*
 * Shows consignment tasks with their summary counts, filtered by a status and a start-time range.
 * Every change to the status spinner or to either date field rebuilds a ConsignmentTaskQueryParam
 * in getList and hands it to ConsignmentTaskListPresenter, which calls back showListBean with the
 * task rows and the counts. The parameters last sent are kept in mParam. Pull-to-refresh resends
 * them, and the toolbar query dialog can replace them. The scan receiver and ScanManager are
 * created together with the presenter, because its constructor takes both.
 */
package com.prironor.main.modulearrivemanage.ui.electrictowingtask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.codbking.widget.bean.DateType;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.view.DatePicketDialog;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.adapter.ConsignmentTaskListAdapter;
import com.prironor.main.modulearrivemanage.entity.bean.ConsignmentTaskListInfoBean;
import com.prironor.main.modulearrivemanage.entity.param.ConsignmentTaskQueryParam;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 *  托运任务列表
 */
public class ConsignmentTaskListActivity extends BaseActivity<ConsignmentTaskListPresenter>
    implements ConsignmentTaskListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate{

    private Button mAddTask;
    private TextView mTotalNo; //总托运单
    private TextView mCompleteNo;//完成托运单号
    private TextView mCancleNo;//取消托运单号
    private TextView mTimeoutNo;//超时托运单
    private Spinner mStatusSp;//托运任务进行状态
    private TextView mDateBgnTv;//托运任务开始日期
    private ImageView mDateBgnSelectIv;
    private TextView mDateEndTv;//托运任务结束日期
    private ImageView mDateEndSelectIv;

    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRv;
    /**
     * Receives each loaded task list through setData in showListBean.
     */
    private ConsignmentTaskListAdapter mAdapter;

    private ConsignmentTaskQueryDialog mDialog;
    private UserBean user;
    /**
     * Set to 1 by the scan receiver just before it asks mScanManager for the result.
     */
    private int isScan;

    private ScanManager mScanManager;

    /**
     * Handed to the presenter in initPresenter. A broadcast that ViewUtil.isFastClick rejects as
     * too soon is dropped, so a burst of broadcasts triggers one result fetch.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 防止重复多次收到点击事件
            if(ViewUtil.isFastClick()){
                return;
            }
            isScan = 1;
            mScanManager.getScanResult();
        }
    };

    private Sound mSound;

    private int mPageNum = 1;
    private int mTotal = 0;
    private int mTotalLocal = 0;

    /**
     * Parameters of the latest query, reused by pull-to-refresh. It is null until getList or the
     * query dialog sets it.
     */
    private ConsignmentTaskQueryParam mParam;
    /**
     * Spinner labels. Their positions are turned into status codes in getList, so their order
     * matters.
     */
    List<String> statusList = new ArrayList<>();


    /**
     * 初始化Presenter
     */
    @Override
    protected void initPresenter() {
        // Both must exist before the presenter is built, because its constructor takes the scan
        // manager and the receiver.
        mScanManager = new ScanManager();
        mPresenter = new ConsignmentTaskListPresenter(this, mScanManager, mScanFinishReceiver);
        mSound = new Sound(X.app());
    }

    /**
     * 初始化布局
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_consignment_task_list;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        setToolbarTitle("拖运任务列表");

        //获取页面组件
        mAddTask = findViewById(R.id.consignmentTask_addTask);
        mTotalNo = findViewById(R.id.task_totalNo);
        mCompleteNo = findViewById(R.id.task_completeNo);
        mCancleNo = findViewById(R.id.task_cancleNo);
        mTimeoutNo = findViewById(R.id.task_timeoutNo);
        mStatusSp = findViewById(R.id.task_status_spn);
        mDateBgnTv = findViewById(R.id.task_dateBgn_tv);
        mDateBgnSelectIv = findViewById(R.id.task_dateBgnSelect_iv);
        mDateEndTv = findViewById(R.id.task_dateEnd_tv);
        mDateEndSelectIv = findViewById(R.id.task_dateEndSelect_iv);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRv = findViewById(R.id.recyclerView);

        //设置加载数据RecycleView
        mRv.addItemDecoration(new MyDividerDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.base_divider_color_gray));
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //设置刷新数据组件
        mRefreshLayout.setDelegate(this);
        // The holder enables the load-more footer, but onBGARefreshLayoutBeginLoadingMore returns
        // false, so only a pull-down refresh sends a request.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        //自定义适配器
        mAdapter = new ConsignmentTaskListAdapter(mRv);
        mRv.setAdapter(mAdapter);

        //加载默认参数
        user = SharedPreferencesUser.getInstance().getUser(X.app());
        // Shows the toolbar icon that opens the query dialog wired up in initEvent.
        mToolbarOptionIv.setVisibility(View.VISIBLE);

        // Default range start: today's 07:00 when DateUtil.isMoreForNow holds for it, otherwise
        // 07:00 on the date from DateUtil.getPastDate(1). The end defaults to the current date and
        // minute.
        if (DateUtil.isMoreForNow(DateUtil.getCurrentDateStr() + " 07:00", "yyyy-MM-dd HH:mm")) {
            mDateBgnTv.setText(DateUtil.getCurrentDateStr() + " 07:00");
        } else {
            mDateBgnTv.setText(DateUtil.getPastDate(1) + " 07:00");
        }
        mDateEndTv.setText(DateUtil.getCurrentDateAndMinuteStr());
        //禁用键盘输入
        mDateBgnTv.setInputType(InputType.TYPE_NULL);
        mDateEndTv.setInputType(InputType.TYPE_NULL);

        initSp();

        // Initial load using the defaults set above.
        getList();
    }
    /**
     * Fills the status spinner. Positions 0 to 3 read all, in progress, complete and cancelled;
     * getList turns positions 1 to 3 into the codes "0" to "2".
     */
    private void initSp() {
        statusList.add("全部");
        statusList.add("进行中");
        statusList.add("完成");
        statusList.add("取消");
        // spinner_item styles the collapsed spinner, and the system dropdown layout styles the
        // open list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, statusList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);// 设置样式
        mStatusSp.setAdapter(adapter);// 加载适配器
    }

    /**
     * 初始化事件
     */
    @Override
    protected void initEvent() {
        // The add-task button only closes this activity.
        mAddTask.setOnClickListener(v -> finish());
        // 查询条件对话框: its query replaces the filters that refreshes repeat.
        mToolbarOptionIv.setOnClickListener(v -> {
            // Built on the first tap and reused afterwards, so the dismiss listener is registered
            // only once.
            if (mDialog == null) {
                mDialog = new ConsignmentTaskQueryDialog(this);
                mDialog.setOnQueryDialogDismissListener(queryParam -> {
                    // A later spinner or date change calls getList, which builds a fresh mParam
                    // and discards these dialog filters.
                    mParam = queryParam;
                    mPresenter.selectForkliftTaskApp(queryParam);
                });
            }
            mDialog.show();
        });

        // 增加时间点击监听
        mDateBgnSelectIv.setOnClickListener(view -> {
            // 弹出时间选择框
            DatePicketDialog.showChooseDialog(this, DateType.TYPE_YMDHM, mDateBgnTv);
        });
        // The icon and the text field open the same picker. Any text change on the field fires its
        // TextWatcher below and reloads the list.
        mDateBgnTv.setOnClickListener(view -> {
            // 弹出时间选择框
            DatePicketDialog.showChooseDialog(this, DateType.TYPE_YMDHM, mDateBgnTv);
        });
        mDateEndSelectIv.setOnClickListener(view -> {
            // 弹出时间选择框
            DatePicketDialog.showChooseDialog(this, DateType.TYPE_YMDHM, mDateEndTv);
        });
        mDateEndTv.setOnClickListener(view -> {
            // 弹出时间选择框
            DatePicketDialog.showChooseDialog(this, DateType.TYPE_YMDHM, mDateEndTv);
        });

        // Each new selection re-runs getList with the chosen status.
        mStatusSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getList();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                /*不做处理*/
            }
        });
        // afterTextChanged also fires for setText calls, so every change to either date field,
        // typed or set, triggers a full reload.
        mDateBgnTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                /*不做处理*/
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /*不做处理*/
            }

            @Override
            public void afterTextChanged(Editable s) {
                getList();
            }
        });
        mDateEndTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                /*不做处理*/
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /*不做处理*/
            }

            @Override
            public void afterTextChanged(Editable s) {
                getList();
            }
        });
    }

    /**
     * Rebuilds the query from scratch each time, from the spinner, the cached user and both date
     * fields. It overwrites mParam so that refresh repeats this query, then asks the presenter to
     * load. Example: with 完成 selected at position 2 the status becomes "1"; with 全部 it is the
     * empty string.
     */
    private void getList() {
        mParam = new ConsignmentTaskQueryParam();
        if ("全部".equals(mStatusSp.getSelectedItem())) {
            mParam.setTaskStatus("");
        } else {
            mParam.setTaskStatus(String.valueOf(mStatusSp.getSelectedItemPosition() - 1));
        }

        if (user == null) {
            user = SharedPreferencesUser.getInstance().getUser(X.app());
        }
        mParam.setOpertorName(user.getEmpName());
        mParam.setOpertorCode(user.getEmpCode());
        // The employee code fills both the operator code and the operator number.
        mParam.setOpertorNo(user.getEmpCode());
        // 补全秒和毫秒，使查询范围覆盖所选分钟的起止
        mParam.setTaskStartTimeBegin(DateUtil.formatDateUnixFromString(mDateBgnTv.getText().toString() + ":00:000"));
        // Example: an end field showing 17:30 becomes 17:30:59:999, so tasks started during that
        // minute are included.
        mParam.setTaskStartTimeEnd(DateUtil.formatDateUnixFromString(mDateEndTv.getText().toString() + ":59:999"));

        mPresenter.selectForkliftTaskApp(mParam);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 显示列表视图
     *
     * @param forkliftTaskList
     */
    @Override
    public void showListBean(List<ConsignmentTaskListInfoBean.ForkliftTaskListBean> forkliftTaskList, List<ConsignmentTaskListInfoBean.CountForkliftTaskMapBean> countList) {

        // Refreshing ends only when a task list arrives. A null list leaves the adapter and any
        // running refresh animation as they were.
        if (forkliftTaskList != null) {
            mRefreshLayout.endRefreshing();
            mAdapter.setData(forkliftTaskList);
        }

        // Only the first count entry is read. A null or empty list leaves the previous totals on
        // screen.
        if (countList != null && countList.size() > 0) {
            ConsignmentTaskListInfoBean.CountForkliftTaskMapBean countBean = countList.get(0);
            mTotalNo.setText(CommonUtil.judgmentCostValue(countBean.getTaskCount()));
            mCompleteNo.setText(CommonUtil.judgmentCostValue(countBean.getCompleteTaskCount()));
            mCancleNo.setText(CommonUtil.judgmentCostValue(countBean.getCancelTaskCount()));
            mTimeoutNo.setText(CommonUtil.judgmentCostValue(countBean.getExpiredTaskCount()));
        }
    }

    /**
     * These two feedback callbacks from the contract do nothing on this screen.
     */
    @Override
    public void playErrorSound() {
        /*不做处理*/
    }

    @Override
    public void playSuccess(String data) {
        /*不做处理*/
    }

    /**
     * 开始刷新数据
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Offline, it shows a toast and stops the refresh at once. Online with no query yet, it
        // only stops. Otherwise it resends mParam, and the refresh ends when showListBean gets a
        // non-null list.
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (mParam == null) {
                mRefreshLayout.endRefreshing();
                return;
            }
            mPresenter.selectForkliftTaskApp(mParam);
        } else {
            Toast.makeText(this, "网络不可用",Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }
    }

    /**
     * 开始加载下一页数据
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means no next page is loaded; the list holds only what one query
        // returns.
        return false;
    }
}
