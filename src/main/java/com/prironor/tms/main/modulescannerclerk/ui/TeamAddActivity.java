/*
 * Form for creating or editing a team: its name, leader, note, an optional scanner, a list of
 * operators and a list of lines. The "groupId" extra picks the mode: an empty id means a new team.
 * Any other id makes the presenter fetch the team, and showTeamInfo fills the form. userList and
 * deptList hold one bean per operator row and per line row and are passed to the two adapters with
 * setData. The add buttons append blank beans, and the selection dialogs fill the bean at a row
 * position. On Save the presenter is sent addTeam or modifyTeam and reads the form through
 * getParam, which joins the non-empty ids with commas.
 */
package com.prironor.tms.main.modulescannerclerk.ui;

import android.content.Intent;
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
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.UserAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.adapter.TeamAddLineAdapter;
import com.prironor.tms.main.modulescannerclerk.adapter.TeamAddOperateAdapter;
import com.prironor.tms.main.modulescannerclerk.contract.TeamAddContract;
import com.prironor.tms.main.modulescannerclerk.dialog.SelectDeptDialog;
import com.prironor.tms.main.modulescannerclerk.dialog.SelectOperatorDialog;
import com.prironor.tms.main.modulescannerclerk.dialog.SelectScannerDialog;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamManageListBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.TeamAddParam;
import com.prironor.tms.main.modulescannerclerk.presenter.TeamAddPresenter;

import java.util.ArrayList;
import java.util.List;

public class TeamAddActivity extends BaseActivity<TeamAddPresenter> implements TeamAddContract.View {


    private AutoCompleteTextView mTeamNameAt;           //班组名称
    private AutoCompleteTextView mLeaderAt;             //班组组长
    private AutoCompleteTextView mRemarkAt;             //班组简介
    private TextView mAddScannerTv;                     //添加扫描员
    private LinearLayout mScannerLl;                    //扫描员Ll
    private TextView mScannerTv;                        //扫描员
    private ImageView mRemoveScannerIv;                 //移除扫描员
    private TextView mAddOperatorTv;                    //添加代班操作员
    private RecyclerView mAddOperatorRv;                //代班操作员
    private TextView mAddLineTv;                        //添加代班线路
    private RecyclerView mAddLineRv;                    //代班线路
    private Button mSaveBtn;                            //保存

    private SelectOperatorDialog operatorDialog;        //选择操作员
    private SelectDeptDialog deptDialog;                //选择部门
    private SelectScannerDialog scannerDialog;          //选择扫描员

    //操作员和线路列表
    private List<UserBean> userList = new ArrayList<>();
    /**
     * In both lists a blank bean stands for a row where nothing has been chosen yet. getUserIds
     * and getDeptId skip such rows, so they never reach the request.
     */
    private List<DepartmentBean> deptList = new ArrayList<>();

    //代班操作员增加、删除适配器
    private TeamAddOperateAdapter mOperatorAdapter;
    //代班线路增加、删除适配器
    private TeamAddLineAdapter mLineAdapter;

    //扫描员Id
    private String scannerId = "";
    //获得班组id
    private String groupId;

    private UserAccess userAccess;

    @Override
    protected void initPresenter() {
        mPresenter = new TeamAddPresenter(this);

        Intent intent = getIntent();
        // A null or empty value means a new team; initView and the save button both test it with
        // TextUtils.isEmpty.
        groupId = intent.getStringExtra("groupId");

        userAccess = new UserAccess(TeamAddActivity.this);

        operatorDialog = new SelectOperatorDialog(this);
        deptDialog = new SelectDeptDialog(this);
        scannerDialog = new SelectScannerDialog(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.scanner_activity_team_add;
    }

    @Override
    protected void initView() {
        setToolbarTitle("新增班组");

        mTeamNameAt = findViewById(R.id.teamAdd_teamName_at);
        mLeaderAt = findViewById(R.id.teamAdd_leader_at);
        mRemarkAt = findViewById(R.id.teamAdd_remark_at);
        mAddScannerTv = findViewById(R.id.teamAdd_addScanner_tv);
        mScannerLl = findViewById(R.id.teamAdd_scanner_ll);
        mScannerTv = findViewById(R.id.teamAdd_scanner_tv);
        mRemoveScannerIv = findViewById(R.id.teamAdd_removeScanner_iv);
        mAddOperatorTv = findViewById(R.id.teamAdd_addOperator_tv);
        mAddOperatorRv = findViewById(R.id.teamAdd_addOperator_rv);
        mAddLineTv = findViewById(R.id.teamAdd_addLine_tv);
        mAddLineRv = findViewById(R.id.teamAdd_addLine_rv);
        mSaveBtn = findViewById(R.id.teamAdd_save_btn);

        mAddOperatorRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mOperatorAdapter = new TeamAddOperateAdapter(mAddOperatorRv);
        mAddOperatorRv.setAdapter(mOperatorAdapter);

        mAddLineRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mLineAdapter = new TeamAddLineAdapter(mAddLineRv);
        mAddLineRv.setAdapter(mLineAdapter);

        // In edit mode the lists stay empty until showTeamInfo fills them. If the fetched team has
        // no operators or lines, that list stays empty, and the add buttons are the only way to
        // get a row. A new team starts with one blank row in each list, so there is a first slot
        // to pick into.
        if (!TextUtils.isEmpty(groupId)) {
            mPresenter.getTeamInfo(groupId);
        } else {
            userList.add(new UserBean());
            deptList.add(new DepartmentBean());
            mOperatorAdapter.setData(userList);
            mLineAdapter.setData(deptList);
        }
    }

    @Override
    protected void initEvent() {
        mLeaderAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change of the leader text calls AccessUtil.selectUserByQry with this field,
                // including the setText done in showTeamInfo.
                AccessUtil.selectUserByQry(TeamAddActivity.this, mLeaderAt);
            }
        });
        mAddScannerTv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // This only reveals the scanner row; the scanner itself is chosen through the dialog
            // opened by tapping mScannerTv.
            if (mScannerLl.getVisibility() == View.GONE) {
                mScannerLl.setVisibility(View.VISIBLE);
            }
        });
        mRemoveScannerIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Hiding the scanner row also clears mScannerTv and scannerId, so getParam sends no
            // scanner.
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
            // A blank bean is appended and the whole list is handed to the adapter again to redraw
            // it.
            userList.add(new UserBean());
            mOperatorAdapter.setData(userList);
        });

        mAddLineTv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            deptList.add(new DepartmentBean());
            mLineAdapter.setData(deptList);
        });

        mScannerTv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            scannerDialog.show();
        });

        mOperatorAdapter.setOnItemChildClickListener((parent, view, position) -> {
            if (view.getId() == R.id.item_teamAddOperator_operator_tv) {
                // The dialog is given the row position and hands it back in queryClick, which is
                // how the chosen operator lands on the right bean.
                operatorDialog.show(position);
            } else if (view.getId() == R.id.item_teamAddOperator_remove_iv) {
                mOperatorAdapter.removeItem(position);
            }
        });

        mLineAdapter.setOnItemChildClickListener((parent, view, position) -> {
            if (view.getId() == R.id.item_teamAddLine_dept_tv) {
                // The row position is passed to the dialog and handed back in queryClick, as for
                // operators.
                deptDialog.show(position);
            } else if (view.getId() == R.id.item_teamAddLine_remove_iv) {
                mLineAdapter.removeItem(position);
            }
        });

        scannerDialog.setOnDialogClickListener(new SelectScannerDialog.onDialogClickListener() {
            @Override
            public void queryClick(String empName, String empId) {
                mScannerTv.setText(empName);
                // The name and id are set together: getParam sends the shown name as the scanner
                // and this id as its id.
                scannerId = empId;
            }
        });

        operatorDialog.setOnDialogClickListener(new SelectOperatorDialog.onDialogClickListener() {
            @Override
            public void queryClick(int position, String empName, String empId) {
                // A position past the end of userList is ignored instead of throwing. For example,
                // with 2 rows a callback for position 2 does nothing.
                if (userList.size() > position) {
                    UserBean bean = userList.get(position);
                    bean.setEmpName(empName);
                    bean.setEmpId(empId);
                    // The bean is changed in place, then setData redraws the rows with the new
                    // name.
                    mOperatorAdapter.setData(userList);
                }
            }
        });

        deptDialog.setOnDialogClickListener(new SelectDeptDialog.onDialogClickListener() {
            @Override
            public void queryClick(int position, String deptName, String deptId) {
                // The same bounds guard as for operators, applied to deptList.
                if (deptList.size() > position) {
                    DepartmentBean bean = deptList.get(position);
                    bean.setDeptName(deptName);
                    bean.setDeptId(deptId);
                    mLineAdapter.setData(deptList);
                }
            }
        });

        mSaveBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Both calls read the form through getParam; only the presence of groupId decides
            // which one runs.
            if (TextUtils.isEmpty(groupId)) {
                mPresenter.addTeam();
            } else {
                mPresenter.modifyTeam();
            }
        });
    }

    @Override
    public void showTeamInfo(TeamManageListBean bean) {
        if (bean != null) {
            mTeamNameAt.setText(bean.getGroupName());
            mLeaderAt.setText(bean.getGroupUser());
            mScannerTv.setText(bean.getScanUser());
            // The scanner id is taken from the fetched record, so saving without choosing again
            // keeps the same scanner.
            scannerId = bean.getScanUserId();

            List<TeamManageListBean.OperatorListBean> operateList = bean.getOperatorList();
            // Only a non-empty list from the server replaces the local rows; null or empty leaves
            // them as they are.
            if (operateList != null && operateList.size() > 0) {
                userList.clear();
                // Each fetched operator becomes a UserBean, so the adapter and getUserIds handle
                // loaded rows the same way as rows picked in the dialog.
                for (TeamManageListBean.OperatorListBean operateBean : operateList) {
                    UserBean userBean = new UserBean();
                    userBean.setEmpName(operateBean.getOperatorUserName());
                    userBean.setEmpId(operateBean.getOperatorUserId());
                    userList.add(userBean);
                }
                mOperatorAdapter.setData(userList);
            }

            List<TeamManageListBean.OperatorLineListBean> lineList = bean.getOperatorLineList();
            if (lineList != null && lineList.size() > 0) {
                deptList.clear();
                // Each fetched line becomes a DepartmentBean, so getDeptId and the line adapter
                // treat it like a row picked in the dialog.
                for (TeamManageListBean.OperatorLineListBean lineBean : lineList) {
                    DepartmentBean deptBean = new DepartmentBean();
                    deptBean.setDeptName(lineBean.getOperatorDeptName());
                    deptBean.setDeptId(lineBean.getOperatorDeptId());
                    deptList.add(deptBean);
                }
                mLineAdapter.setData(deptList);
            }
        }
    }

    @Override
    public TeamAddParam getParam() {
        TeamAddParam param = new TeamAddParam();
        // For a new team this is null or empty and is passed on unchanged.
        param.setGroupId(groupId);
        param.setGroupName(mTeamNameAt.getText().toString());
        param.setGroupUser(mLeaderAt.getText().toString());
        // The leader's id is not stored when a name is picked; it is looked up here from whatever
        // text is in the field, so editing the text changes which id is sent.
        final UserBean userBean = new UserAccess(this).queryByEmpName(mLeaderAt.getText().toString());
        if (userBean != null) {
            param.setGroupUserId(userBean.getEmpId());
        } else {
            //工号不存在
            param.setGroupUserId("");
        }
        param.setScanUser(mScannerTv.getText().toString());
        // This is "" when no scanner was chosen or after the scanner row was removed.
        param.setScanUserId(scannerId);
        param.setOperatorUserId(getUserIds());
        param.setOperatorDeptId(getDeptId());
        return param;
    }

    /**
     * 获取代班操作员工号Id的字符串（“，”号隔开）
     */
    private String getUserIds() {
        // Non-empty ids are joined in row order with commas, and blank rows are skipped. For
        // example, rows with ids "A", "" and "B" give "A,B"; if every row is blank the result is
        // "".
        String uesrIds = "";
        for (UserBean bean : userList) {
            if (!TextUtils.isEmpty(bean.getEmpId())) {
                if (TextUtils.isEmpty(uesrIds)) {
                    uesrIds = bean.getEmpId();
                } else {
                    uesrIds = uesrIds + "," + bean.getEmpId();
                }
            }
        }
        return uesrIds;
    }

    /**
     * 获取部门Id的字符串
     */
    private String getDeptId() {
        // Built the same way as getUserIds. For example, line rows with ids "10", "" and "20" give
        // "10,20"; no chosen lines give "".
        String deptIds = "";
        for (DepartmentBean bean : deptList) {
            if (!TextUtils.isEmpty(bean.getDeptId())) {
                if (TextUtils.isEmpty(deptIds)) {
                    deptIds = bean.getDeptId();
                } else {
                    deptIds = deptIds + "," + bean.getDeptId();
                }
            }
        }
        return deptIds;
    }
}
