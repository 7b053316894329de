/*
 * Shows the pre-orders of one receive task and lets the user cancel one with a note or check it
 * before editing. The task id comes from an intent extra, and the presenter is asked to load that
 * task's detail list. The presenter pushes the list back through setReceiveDetailData. A cancel
 * sends the typed note to the presenter, which reloads the list after it succeeds. A check that
 * succeeds opens the pre-order edit web page for that pre-order.
 */
package com.prironor.main.modulereceivegoods.recvtask.detail;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.prironor.libdialog.DialogEtCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;
import com.prironor.main.modulepreorder.ui.PreOrderEditWebViewActivity;
import com.prironor.main.modulereceivegoods.R;
import com.prironor.main.modulereceivegoods.adapter.RecvTaskDetailAdapter;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskDetailBean;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskListBean;

import java.util.List;

public class RecvTaskDetailListActivity extends BaseActivity<RecvTaskDetailListPresenter> implements RecvTaskDetailListContract.View{

    private RecyclerView mRecyclerView;
    private RecvTaskDetailAdapter mAdapter;
    private Intent mIntent;
    private String mRecvId;

    @Override
    protected void initPresenter() {
        // If there is no intent, mRecvId stays null and null is what the detail request and every
        // later action on this screen receive.
        mIntent = getIntent();
        if (null != mIntent){
            // The key is the class name of RecvTaskListBean, the same key the task list screen
            // uses when it puts the task id into the intent.
            mRecvId = mIntent.getStringExtra(RecvTaskListBean.class.getName());
        }
        mPresenter = new RecvTaskDetailListPresenter(this);
        mPresenter.selectReceiveTaskDtl(mRecvId);
    }

    @Override
    protected int initLayout() {
        return R.layout.recvgoods_activity_recv_task_detail_list;
    }

    @Override
    protected void initView() {
        //设置标题
        setToolbarTitle("接货详情");
        //绑定控件
        mRecyclerView = findViewById(R.id.recv_task_detail_recycler);
        //设置适配器
        mAdapter = new RecvTaskDetailAdapter(mRecyclerView);
        mAdapter.setShowBottom(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        // Clicks on child views are routed by view id, and position indexes the adapter's current
        // data, so it has to match the list last passed to setReceiveDetailData.
        mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                //取消面单
                if (childView.getId() == R.id.item_recv_confirm_list_fail_btn){
                    // The editable flag is true, so the user can type a cancel note.
                    showCancelDialog(mRecvId,mAdapter.getData().get(position).getPreOrderId(),true);
                }else if (childView.getId() == R.id.item_recv_confirm_list_finish_btn){
                    /*确认接订单*/
                    mPresenter.checkReceiveTaskPreOrder(mRecvId,mAdapter.getData().get(position).getPreOrderId());
                }
            }
        });
    }

    @Override
    public void setReceiveDetailData(List<RecvTaskDetailBean> list) {
        // Each load, including the reload the presenter runs after a cancel, replaces the
        // adapter's whole data set rather than appending to it.
        mAdapter.setData(list);
    }

    @Override
    public void checkReceiveTaskPreOrderSuc(String preOrderId) {
        // The presenter only calls this after the server has accepted the check, so the edit page
        // opens only for a pre-order that passed.
        Intent intent = new Intent(this, PreOrderEditWebViewActivity.class);
        // The pre-order id is stored under the PreOrderBean class name key, so the edit page must
        // read that key.
        intent.putExtra(PreOrderBean.class.getName(),preOrderId);
        startActivity(intent);

    }

    /**
     * 取消弹窗
     * @param receiveTaskId 接货任务Id
     * @param preOrderId 预下单id
     * @param editable 是否可编辑
     */
    private void showCancelDialog(String receiveTaskId, String preOrderId, boolean editable) {
        // Both buttons dismiss the dialog and hide the keyboard, and only confirm sends a request.
        DialogUtil.createEtDialog(this, "取消备注", editable, "确定", "取消", new DialogEtCallback() {
            @Override
            public void confirmClick(Dialog dialog, String etContent) {
                dialog.dismiss();
                // The typed text goes to the server as the cancel note, and on success the
                // presenter toasts the server message and reloads this task's details.
                mPresenter.cancelTaskPreOrder(receiveTaskId,preOrderId,etContent);
                hideKeyboard(mRecyclerView);
            }

            @Override
            public void cancelClick(Dialog dialog) {
                dialog.dismiss();
                hideKeyboard(mRecyclerView);
            }
        });
    }
}
