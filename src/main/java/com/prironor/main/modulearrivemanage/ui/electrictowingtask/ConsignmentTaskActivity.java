/*
 * Drives the towing (consignment) task screen. It shows the operator, the current task and its
 * status, and turns each barcode scan into a presenter call that either creates a task or
 * completes the one on screen. Scans come from two places: the camera ScanActivity, through
 * onActivityResult, and the hardware scanner broadcast, read via ScanManager. Both follow the same
 * rule: with an empty mTaskId a scan creates a task, otherwise it completes it. The presenter
 * answers through the View callbacks: start and showListBean load a task into the fields, showTime
 * runs the lock countdown, and clearOrderBarNoEt resets the screen to waiting. The callbacks share
 * isFinish, mTaskId and empCode, and while isFinish is false scans are refused.
 */
package com.prironor.main.modulearrivemanage.ui.electrictowingtask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.media.VibratorUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.bean.ConsignmentTaskBean;
import com.prironor.main.modulearrivemanage.entity.bean.ConsignmentTaskListBean;
import com.prironor.main.modulearrivemanage.entity.bean.ExpiredTimeBean;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;

import java.util.List;

@Route(path = ArouterUtil.CONSIGNMENT_TASK)
public class ConsignmentTaskActivity extends BaseActivity<ConsignmentTaskPresenter> implements ConsignmentTaskContract.View {

    private int isScan;

    private ImageView mScanIv;
    private TextView mNameTv;
    private TextView mDeptTv;
    private Button mSearchBtn;
    private TextView mTaskNoTv;
    private TextView mCreatTimeTv;
    private TextView mAreaTv;
    private TextView mDesDeptTv;
    private TextView mOrderNoTv;
    private TextView mStatusTv;

    /**
     * Shows the remaining lock seconds while the countdown runs, and is hidden when there is no
     * lock.
     */
    private TextView mTimeTv;

    private Button mCancleTaskBtn;

    private Button mDelTaskBtn;

    /**
     * Id of the task on screen. An empty value means no current task, so an order or package scan
     * creates one, and the cancel and delete confirmations do nothing.
     */
    String mTaskId = "";
    /**
     * When false, scans are refused with a "task locked" toast. It is set from the task status,
     * from showTime and its countdown, and by clearOrderBarNoEt.
     */
    private boolean isFinish = true;
    /**
     * Operator code sent with task completions and with the list query in refreshData. It starts
     * as the logged-in user's code and is replaced by the operator code of any task loaded from
     * the intent or the list.
     */
    private String empCode = "";

    private ScanManager mScanManager;

    private Sound mSound;

    /**
     * Lock countdown built by showTime. It is cancelled in onPause and onDestroy, so it never
     * ticks while the screen is paused or gone.
     */
    private CountDownTimer timer;
    private CountDownTimer timer1;

    private UserBean userBean;

    @Override
    protected void initPresenter() {
        // The presenter is given this scan manager and the broadcast receiver, so the manager has
        // to exist before the presenter is built.
        mScanManager = new ScanManager();
        mPresenter = new ConsignmentTaskPresenter(this, mScanManager, mScanFinishReceiver);
        mSound = new Sound(X.app());
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_consignment_task;
    }

    @Override
    protected void initView() {
        setToolbarTitle("托运任务");
        mNameTv = findViewById(R.id.consignmentTask_name);
        mDeptTv = findViewById(R.id.consignmentTask_dept);
        mSearchBtn = findViewById(R.id.consignmentTask_search);
        mTaskNoTv = findViewById(R.id.consignmentTask_taskNo);
        mCreatTimeTv = findViewById(R.id.consignmentTask_creatTime);
        mAreaTv = findViewById(R.id.consignmentTask_area);
        mDesDeptTv = findViewById(R.id.consignmentTask_desDept);
        mScanIv = findViewById(R.id.consignmentTask_scanIv);
        mOrderNoTv = findViewById(R.id.consignmentTask_orderNo);
        mStatusTv = findViewById(R.id.consignmentTask_status);

        mTimeTv = findViewById(R.id.consignmentTask_time);

        mCancleTaskBtn = findViewById(R.id.consignmentTask_cancleTask);

        mDelTaskBtn = findViewById(R.id.consignmentTask_delTask);

        // The logged-in user fills the name and code first. A task passed in the intent overrides
        // these values and empCode below.
        userBean = SharedPreferencesUser.getInstance().getUser(this);
        if (userBean != null) {
            empCode = userBean.getEmpCode();
            mNameTv.setText(userBean.getEmpName() + "");
            mDeptTv.setText(empCode + "");
        }

        // When the screen is opened with a ConsignmentTaskListBean extra, that task is shown.
        // Status "0" means in progress and shows the cancel and delete buttons, "1" means
        // completed and "2" cancelled, and both of those hide the buttons. Any other value only
        // sets isFinish to false and leaves the status text unchanged.
        if (getIntent().getExtras() != null) {
            ConsignmentTaskListBean bean = (ConsignmentTaskListBean) getIntent().getExtras().getSerializable(
                    ConsignmentTaskListBean.class.getName());
                if (bean != null){
                    if ("0".equals(bean.getTaskStatus())){
                        isFinish = true;
                        mStatusTv.setText("任务中");
                        mCancleTaskBtn.setVisibility(View.VISIBLE);
                        mDelTaskBtn.setVisibility(View.VISIBLE);
                    }else {
                        isFinish = false;
                        if ("1".equals(bean.getTaskStatus())){
                            mStatusTv.setText("任务完成");
                            mCancleTaskBtn.setVisibility(View.GONE);
                            mDelTaskBtn.setVisibility(View.GONE);
                        }else if ("2".equals(bean.getTaskStatus())){
                            mStatusTv.setText("任务取消");
                            mCancleTaskBtn.setVisibility(View.GONE);
                            mDelTaskBtn.setVisibility(View.GONE);
                        }
                    }
                    mTaskId = bean.getTaskId();
                    empCode = bean.getOpertorCode();
                    mNameTv.setText(bean.getOpertorName() + "");
                    mDeptTv.setText(bean.getOpertorCode() + "");
                    mTaskNoTv.setText(bean.getTaskNo() + "");
                    mCreatTimeTv.setText(DateUtil.formatMillsOfDate(bean.getTaskStartTime()) + "");
                    mAreaTv.setText(bean.getDepotNo() + "");
                    mDesDeptTv.setText(bean.getDiscDeptName() + "");
                }

        }

        // Runs after empCode is settled, so the list query uses the passed task's operator when
        // there is one and the logged-in user otherwise.
        refreshData();

    }


    @Override
    protected void initEvent() {
        mScanIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;

            // The camera scan starts only while not locked, and its result returns to
            // onActivityResult with request code 1001.
            if (isFinish) {
                startActivityForResult(new Intent(getBaseContext(), ScanActivity.class), 1001);
            } else {
                ToastUtil.showToast("任务锁定中");
            }
        });

        mCancleTaskBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;
            DialogUtil.createMessageDialog(getContext(), "请确认是否取消本次托运任务?", "确认", "取消", new CallbackMsg() {
                @Override
                public void confirmClick() {
                    DialogUtil.dismissDialog();
                    // Without a task id, confirming only closes the dialog.
                    if (!TextUtils.isEmpty(mTaskId)){
                        mPresenter.cancelForkliftTask(mTaskId);
                    }
                }

                @Override
                public void cancelClick() {
                    DialogUtil.dismissDialog();
                }
            });
        });

        mDelTaskBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;
            DialogUtil.createMessageDialog(getContext(), "请确认是否删除本次托运任务?", "确认", "取消", new CallbackMsg() {
                @Override
                public void confirmClick() {
                    DialogUtil.dismissDialog();
                    if (!TextUtils.isEmpty(mTaskId)){
                        mPresenter.delForkliftTask(mTaskId);
                    }
                }

                @Override
                public void cancelClick() {
                    DialogUtil.dismissDialog();
                }
            });
        });

        mSearchBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;
            startActivity(new Intent(this, ConsignmentTaskListActivity.class));
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.startScan();
        // The lock time is fetched again only while the status reads "in progress", because
        // onPause cancelled the countdown. A completed or cancelled task therefore never restarts
        // it.
        if (!TextUtils.isEmpty(mTaskId) && "任务中".equals(mStatusTv.getText().toString())){
            mPresenter.getExpiredTime(mTaskId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
        if (timer != null){
            timer.cancel();
        }
        if (timer1 != null){
            timer1.cancel();
        }
    }

    @Override
    public void playErrorSound() {
        mSound.playSoundError();
        //震动
        VibratorUtil.Vibrate(this, 1000L);

    }

    @Override
    public void playSuccess() {
        mSound.playSoundSuccess();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used by the camera scan button.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String result = bundle.getString("SCAN_RESULT_DATA");
                    // The first scanned code fills the order number field only while it is empty,
                    // so later scans leave it as it is.
                    if (TextUtils.isEmpty(mOrderNoTv.getText().toString())){
                        mOrderNoTv.setText(CommonUtil.judgmentTxtValue(result));
                    }

                    // Only order or package barcodes go on. With a task id the scan completes the
                    // task under empCode, and without one it creates a task. Any other code just
                    // shows an unrecognized-barcode toast.
                    int barcodeType = BarcodeType.barcodeType(result);
                    if (barcodeType == BarcodeType.ORDER ||
                            barcodeType == BarcodeType.PACKAGE) {
                        if (!TextUtils.isEmpty(mTaskId)){
                            mPresenter.completeForkliftTask(result, empCode);
                        }else {
                            mPresenter.addForkliftTask(result);
                        }
                    } else {
                        ToastUtil.showToast("系统无法识别条码号");
                    }
                }
            }
        }
    }

    /**
     * 接收扫描结果广播
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Hardware scans are not gated by a button, so the lock check happens here, after
            // repeated fast broadcasts are dropped.
            if (ViewUtil.isFastClick()) return;
            String result = mScanManager.getScanResult();
            if (isFinish){
                if (TextUtils.isEmpty(mOrderNoTv.getText().toString())){
                    mOrderNoTv.setText(CommonUtil.judgmentTxtValue(result));
                }

                int barcodeType = BarcodeType.barcodeType(result);
                if (barcodeType == BarcodeType.ORDER ||
                        barcodeType == BarcodeType.PACKAGE) {
                    if (!TextUtils.isEmpty(mTaskId)){
                        mPresenter.completeForkliftTask(result, empCode);
                    }else {
                        mPresenter.addForkliftTask(result);
                    }
                } else {
                    ToastUtil.showToast("系统无法识别条码号");
                }
            }else {
                ToastUtil.showToast("任务锁定中");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mScanManager != null) {
            mScanManager = null;
        }

        if (mScanFinishReceiver != null) {
            mScanFinishReceiver = null;
        }

        if (mSound != null) {
            mSound = null;
        }

        // Cancelling the timers here keeps a pending tick from touching views after the activity
        // is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
    }

    @Override
    public void start(ConsignmentTaskBean bean) {
        if (bean != null){
            isFinish = false;
            mStatusTv.setText("任务中");
            mCancleTaskBtn.setVisibility(View.VISIBLE);
            mDelTaskBtn.setVisibility(View.VISIBLE);
            mTaskId = bean.getTaskId();

            mTaskNoTv.setText(CommonUtil.judgmentTxtValue(bean.getTaskNo()));
            mCreatTimeTv.setText(DateUtil.formatMillsOfDate(bean.getTaskStartTime()));
            mAreaTv.setText(CommonUtil.judgmentTxtValue(bean.getDepotNo()));
            mDesDeptTv.setText(CommonUtil.judgmentTxtValue(bean.getDiscDeptName()));
            mOrderNoTv.setText(CommonUtil.judgmentTxtValue(bean.getOrderBarNo()));
            mPresenter.getExpiredTime(mTaskId);
        }
    }

    @Override
    public void showListBean(List<ConsignmentTaskListBean> list) {
        if (list != null && list.size() > 0){
            for (int i = list.size()-1; i >=0 ; i--) {
                if ("0".equals(list.get(i).getTaskStatus())){
                    ConsignmentTaskListBean bean = list.get(i);
                    isFinish = true;
                    mStatusTv.setText("任务中");
                    mCancleTaskBtn.setVisibility(View.VISIBLE);
                    mDelTaskBtn.setVisibility(View.VISIBLE);
                    mTaskId = bean.getTaskId();
                    empCode = bean.getOpertorCode();
                    mNameTv.setText(bean.getOpertorName() + "");
                    mDeptTv.setText(bean.getOpertorCode() + "");
                    mTaskNoTv.setText(bean.getTaskNo() + "");
                    mCreatTimeTv.setText(DateUtil.formatMillsOfDate(bean.getTaskStartTime()) + "");
                    mAreaTv.setText(bean.getDepotNo() + "");
                    mDesDeptTv.setText(bean.getDiscDeptName() + "");
                    mOrderNoTv.setText(CommonUtil.judgmentTxtValue(bean.getOrderBarNo()));
                    mPresenter.getExpiredTime(mTaskId);
                }
            }
        }else {
            clearOrderBarNoEt();
        }
    }

    @Override
    public void showTime(ExpiredTimeBean bean) {
        if (bean != null && bean.getLockTime() != -2){
            isFinish = false;
            mTimeTv.setVisibility(View.VISIBLE);
            if (timer != null) timer.cancel();
            // The lock time is in seconds. For example, 30 gives 30000 ms ticking every second,
            // and integer division shows 29 at 29500 ms left.
            timer = new CountDownTimer(bean.getLockTime()*1000, 1000L) {

                @Override
                public void onTick(long millisUntilFinished) {
                    mTimeTv.setText(millisUntilFinished / 1000 + "");
                }
                @Override
                public void onFinish() {
                    isFinish = true;
                    mTimeTv.setVisibility(View.GONE);
                }
            };
            timer.start();
        }else {
            isFinish = true;
            mTimeTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshData() {
        // The query covers the day given by getCurrentTimeUnixBefore(1) from 00:00:00:000 through
        // today at 23:59:59:999, for the operator in empCode.
        mPresenter.selectForkliftTaskApp(DateUtil.formatDateUnixFromString(DateUtil.getCurrentTimeUnixBefore(1)+" 00:00:00:000"),
                DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr()+ " 23:59:59:999"), empCode);
    }


    @Override
    public void clearOrderBarNoEt() {
        isFinish = true;
        mTaskId = "";
        mOrderNoTv.setText("");
        mTaskNoTv.setText("");
        mCreatTimeTv.setText("");
        mAreaTv.setText("");
        mDesDeptTv.setText("");
        mTimeTv.setText("0");
        mTimeTv.setVisibility(View.GONE);
        mStatusTv.setText("等待任务");
        mCancleTaskBtn.setVisibility(View.GONE);
        mDelTaskBtn.setVisibility(View.GONE);
    }
}
