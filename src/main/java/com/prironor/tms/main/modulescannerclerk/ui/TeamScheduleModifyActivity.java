/*
 * Edits one team schedule: the ids arriving in the intent drive a presenter load, and showTeamInfo
 * fills the form with the team name, leader, scanner and three editable row lists for operators,
 * lines and temporary users. Each row list is backed by a field list handed to its adapter. A pick
 * dialog opened for a row writes the chosen name and id back into the bean at that position and
 * re-sets the adapter. Save calls the presenter, which is handed the data assembled by getParam.
 * finishActivity returns RESULT_OK so the calling screen can reload.
 */
package com.prironor.tms.main.modulescannerclerk.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.UserAccess;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.adapter.TeamScheduleAddLineAdapter;
import com.prironor.tms.main.modulescannerclerk.adapter.TeamScheduleAddOperateAdapter;
import com.prironor.tms.main.modulescannerclerk.contract.TeamScheduleModifyContract;
import com.prironor.tms.main.modulescannerclerk.dialog.SelectDeptDialog;
import com.prironor.tms.main.modulescannerclerk.dialog.SelectOperatorDialog;
import com.prironor.tms.main.modulescannerclerk.dialog.SelectScannerDialog;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamManageListBean;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamScheduleListBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.TeamScheduleModifyParam;
import com.prironor.tms.main.modulescannerclerk.presenter.TeamScheduleModifyPresenter;

import java.util.ArrayList;
import java.util.List;

public class TeamScheduleModifyActivity extends BaseActivity<TeamScheduleModifyPresenter> implements TeamScheduleModifyContract.View {

    private LinearLayout mScannerLl;
    private ImageView mRemoveScannerIv;
    private Button mSaveBtn;

    private TextView mScannerTv, mAddScannerTv, mAddOperatorTv, mAddLineTv, mAddUserTv;
    private AutoCompleteTextView mTeamNameAt, mLeaderAt, mRemarkAt;
    private RecyclerView mAddOperatorRv, mAddLineRv, mAddUserRv;

    private TeamScheduleAddOperateAdapter mOperatorAdapter, mUserAdapter;//货物操作者,临时扫描员
    private TeamScheduleAddLineAdapter mLineAdapter;//管辖件路

    /**
     * Temporary users; showTeamInfo rebuilds these rows from names only.
     */
    private List<TeamManageListBean.OperatorListBean> userList = new ArrayList<>();
    private List<TeamManageListBean.OperatorListBean> operatorList = new ArrayList<>();//货物操作者（扫描员）
    private List<TeamManageListBean.OperatorLineListBean> deptList = new ArrayList<>();//管辖件路


    private SelectOperatorDialog operatorDialog, userDialog;
    private SelectDeptDialog deptDialog;
    private SelectScannerDialog scannerDialog;

    /**
     * Both come from the intent unchanged and are sent back as-is in getParam; they are null if
     * the caller left the extras out.
     */
    private String schedulingId, groupId;//排班ID，班组ID

    /**
     * Both ids start empty and are replaced by showTeamInfo, the leader text watcher, the scanner
     * dialog or the remove button.
     */
    private String groupUserId = "";//组长id
    private String scannerId = "";//扫描员id


    private UserAccess userAccess;

    @Override
    protected void initPresenter() {
        mPresenter = new TeamScheduleModifyPresenter(this);
        // The keys must match the extras put by the list screen when it opens this one.
        schedulingId = getIntent().getStringExtra("schedulingId");
        groupId = getIntent().getStringExtra("groupId");
        userAccess = new UserAccess(this);
        // Operators and temporary users use separate instances of the same dialog, so each
        // selection reaches its own listener and list.
        operatorDialog = new SelectOperatorDialog(this);
        deptDialog = new SelectDeptDialog(this);
        scannerDialog = new SelectScannerDialog(this);
        userDialog = new SelectOperatorDialog(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.scanner_activity_team_schedule_modify;
    }

    @Override
    protected void initView() {
        setToolbarTitle("排班修改");
        mTeamNameAt = (AutoCompleteTextView) findViewById(R.id.teamScheduleModify_teamName_at);
        mLeaderAt = (AutoCompleteTextView) findViewById(R.id.teamScheduleModify_leader_at);
        mRemarkAt = (AutoCompleteTextView) findViewById(R.id.teamScheduleModify_remark_at);
        mAddScannerTv = findViewById(R.id.teamScheduleModify_addScanner_tv);
        mScannerLl = findViewById(R.id.teamScheduleModify_scanner_ll);
        mScannerTv = findViewById(R.id.teamScheduleModify_scanner_tv);
        mRemoveScannerIv = findViewById(R.id.teamScheduleModify_removeScanner_iv);
        mAddOperatorTv = findViewById(R.id.teamScheduleModify_addOperator_tv);
        mAddOperatorRv = findViewById(R.id.teamScheduleModify_addOperator_rv);
        mAddLineTv = findViewById(R.id.teamScheduleModify_addLine_tv);
        mAddLineRv = findViewById(R.id.teamScheduleModify_addLine_rv);
        mSaveBtn = findViewById(R.id.teamScheduleModify_save_btn);
        mAddUserTv = findViewById(R.id.teamScheduleModify_addUser_tv);
        mAddUserRv = findViewById(R.id.teamScheduleModify_addUser_rv);


        mAddOperatorRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mOperatorAdapter = new TeamScheduleAddOperateAdapter(mAddOperatorRv);
        mAddOperatorRv.setAdapter(mOperatorAdapter);

        mAddLineRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mLineAdapter = new TeamScheduleAddLineAdapter(mAddLineRv);
        mAddLineRv.setAdapter(mLineAdapter);

        mAddUserRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mUserAdapter = new TeamScheduleAddOperateAdapter(mAddUserRv);
        mAddUserRv.setAdapter(mUserAdapter);
        // Issued only after all three adapters exist, because showTeamInfo calls setData on each
        // of them.
        mPresenter.getTeamInfo(schedulingId);

    }

    @Override
    protected void initEvent() {

        // A typed or picked leader takes the id of the user of that name in the local cache, or
        // an empty id when there is none; showTeamInfo sets the loaded id after the loaded name.
        mLeaderAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.selectUserByQry(TeamScheduleModifyActivity.this, mLeaderAt);
                // The lookup uses the full current text, so a partly typed name usually leaves
                // groupUserId empty until it matches a cached employee name.
                UserBean leader = userAccess.queryByEmpName(s.toString());
                groupUserId = leader != null ? leader.getEmpId() : "";
            }
        });

        mAddScannerTv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The scanner row is shown here. Removing it clears scannerId and the displayed name,
            // so getParam sends neither.
            if (mScannerLl.getVisibility() == View.GONE) {
                mScannerLl.setVisibility(View.VISIBLE);
            }
        });
        mRemoveScannerIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (mScannerLl.getVisibility() == View.VISIBLE) {
                mScannerLl.setVisibility(View.GONE);
            }
            mScannerTv.setText("");
            scannerId = "";
        });
        mAddOperatorTv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // A new row has no name or id until the operator dialog fills it; getOperator skips
            // it, but the whole operatorList, blank rows included, is serialised in getParam.
            operatorList.add(new TeamManageListBean.OperatorListBean());
            mOperatorAdapter.setData(operatorList);
        });
        mAddLineTv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            deptList.add(new TeamManageListBean.OperatorLineListBean());
            mLineAdapter.setData(deptList);
        });
        mScannerTv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            scannerDialog.show();
        });
        mAddUserTv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            userList.add(new TeamManageListBean.OperatorListBean());
            mUserAdapter.setData(userList);
        });
        // The row position goes to the dialog and comes back in queryClick, which tells the
        // listener which bean to update.
        mOperatorAdapter.setOnItemChildClickListener((group, v, position) -> {
            if (v.getId() == R.id.item_teamAddOperator_operator_tv) {
                operatorDialog.show(position);
            } else if (v.getId() == R.id.item_teamAddOperator_remove_iv) {
                mOperatorAdapter.removeItem(position);
            }
        });
        mLineAdapter.setOnItemChildClickListener((group, v, position) -> {
            if (v.getId() == R.id.item_teamAddLine_dept_tv) {
                deptDialog.show(position);
            } else if (v.getId() == R.id.item_teamAddLine_remove_iv) {
                mLineAdapter.removeItem(position);
            }
        });
        mUserAdapter.setOnItemChildClickListener((group, v, position) -> {
            if (v.getId() == R.id.item_teamAddOperator_operator_tv) {
                userDialog.show(position);
            } else if (v.getId() == R.id.item_teamAddOperator_remove_iv) {
                mUserAdapter.removeItem(position);
            }
        });
        scannerDialog.setOnDialogClickListener(new SelectScannerDialog.onDialogClickListener() {
            @Override
            public void queryClick(String name, String id) {
                mScannerTv.setText(name);
                scannerId = id;
            }
        });
        operatorDialog.setOnDialogClickListener(new SelectOperatorDialog.onDialogClickListener() {
            @Override
            public void queryClick(int position, String name, String id) {
                // Guards a position that is no longer in range: with 3 rows, a pick for position 3
                // is ignored.
                if (operatorList.size() > position) {
                    TeamManageListBean.OperatorListBean bean = operatorList.get(position);
                    bean.setOperatorUserName(name);
                    bean.setOperatorId(id);
                    mOperatorAdapter.setData(operatorList);
                }
            }
        });
        deptDialog.setOnDialogClickListener(new SelectDeptDialog.onDialogClickListener() {
            @Override
            public void queryClick(int position, String name, String id) {
                // Same range guard as the operator dialog, applied to the line list.
                if (deptList.size() > position) {
                    TeamManageListBean.OperatorLineListBean bean = deptList.get(position);
                    bean.setOperatorDeptName(name);
                    bean.setOperatorDeptId(id);
                    mLineAdapter.setData(deptList);
                }
            }
        });
        userDialog.setOnDialogClickListener(new SelectOperatorDialog.onDialogClickListener() {
            @Override
            public void queryClick(int position, String name, String id) {
                if (userList.size() > position) {
                    TeamManageListBean.OperatorListBean bean = userList.get(position);
                    bean.setOperatorUserName(name);
                    bean.setOperatorId(id);
                    mUserAdapter.setData(userList);
                }
            }
        });
        // Presses made in quick succession are dropped by isFastClick, which keeps one tap from
        // issuing several modify requests.
        mSaveBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            mPresenter.modifyTeam();
        });


    }

    @Override
    public void showTeamInfo(TeamScheduleListBean bean) {
        if (bean != null) {
            mTeamNameAt.setText(bean.getGroupName());
            // setText fires the leader watcher, which overwrites groupUserId from the cache
            // lookup; assigning the loaded id on the next line keeps the server value, and
            // swapping the two lines would lose it.
            mLeaderAt.setText(bean.getGroupUser());
            groupUserId = bean.getGroupUserId();
            mScannerTv.setText(bean.getScanUser());
            scannerId = bean.getScanUserId();
            // A missing or empty JSON list leaves operatorList empty instead of null, so getParam
            // and the adapter always have a list.
            List<TeamManageListBean.OperatorListBean> operators = GsonUtil.getObjectList(bean.getSacnUserJson(), TeamManageListBean.OperatorListBean.class);
            operatorList.clear();
            if (operators != null && operators.size() > 0) {
                operatorList.addAll(operators);
            }
            mOperatorAdapter.setData(operatorList);

            List<TeamManageListBean.OperatorLineListBean> depts = GsonUtil.getObjectList(bean.getLineIdJson(), TeamManageListBean.OperatorLineListBean.class);
            deptList.clear();
            if (depts != null && depts.size() > 0) {
                deptList.addAll(depts);
            }
            mLineAdapter.setData(deptList);

            // Temporary users are stored as a JSON array of names; if that field is empty,
            // userList and its adapter are left as they were.
            if (!TextUtils.isEmpty(bean.getTemSacnUserJson())) {
                List<String> users = GsonUtil.getObjectList(bean.getTemSacnUserJson(), String.class);
                userList.clear();
                if (users != null && users.size() > 0) {
                    for (String name : users) {
                        // Rebuilt rows carry only a name, so their operator ids stay unset.
                        userList.add(new TeamManageListBean.OperatorListBean(name));
                    }
                }
                mUserAdapter.setData(userList);
            }
        }
    }

    @Override
    public TeamScheduleModifyParam getParam() {
        TeamScheduleModifyParam param = new TeamScheduleModifyParam();
        // The leader name is read from the text field while its id comes from groupUserId, so the
        // two can differ if the typed name matches no cached user.
        param.setGroupUser(mLeaderAt.getText().toString());
        param.setGroupUserId(groupUserId);
        param.setSchedulingId(schedulingId);
        param.setGroupId(groupId);
        param.setGroupName(mTeamNameAt.getText().toString());
        param.setScanUser(mScannerTv.getText().toString());
        param.setScanUserId(scannerId);
        // Operators go out twice, as full beans in SacnUserJson and as names only in SacnNameJson;
        // lines likewise as beans and as names.
        param.setSacnNameJson(GsonUtil.GsonString(getOperator()));
        param.setSacnUserJson(GsonUtil.GsonString(operatorList));
        param.setLineIdJson(GsonUtil.GsonString(deptList));
        param.setLineNameJson(GsonUtil.GsonString(getDept()));
        // Only names are sent for temporary users, so ids picked through userDialog are not sent,
        // matching how showTeamInfo reads them back.
        param.setTemSacnUserJson(GsonUtil.GsonString(getUser_2()));
        return param;
    }

    /**
     * Keeps list order and skips rows with an empty name: rows [A, blank, B] give ["A", "B"].
     */
    private List<String> getOperator() {
        List<String> operator = new ArrayList<>();
        for (TeamManageListBean.OperatorListBean bean : operatorList) {
            if (!TextUtils.isEmpty(bean.getOperatorUserName())) {
                operator.add(bean.getOperatorUserName());
            }
        }
        return operator;
    }

    /**
     * Same filtering as getOperator, applied to the temporary user rows.
     */
    private List<String> getUser_2() {
        List<String> user = new ArrayList<>();
        for (TeamManageListBean.OperatorListBean bean : userList) {
            if (!TextUtils.isEmpty(bean.getOperatorUserName())) {
                user.add(bean.getOperatorUserName());
            }
        }
        return user;
    }

    /**
     * Collects the non-empty department names of the line rows in order, for LineNameJson.
     */
    private List<String> getDept() {
        List<String> dept = new ArrayList<>();
        for (TeamManageListBean.OperatorLineListBean bean : deptList) {
            if (!TextUtils.isEmpty(bean.getOperatorDeptName())) {
                dept.add(bean.getOperatorDeptName());
            }
        }
        return dept;
    }

    @Override
    public void finishActivity() {
        // RESULT_OK is what the calling screen checks, together with request code 2011, before
        // reloading its list.
        setResult(RESULT_OK);
        finish();
    }
}
