/*
 * Lists the receive rows fetched for the cached user and lets each row be confirmed as received or
 * failed. At presenter set-up it asks RecvConfirmPresenter for data by the user's employee id, and
 * the rows come back through setReceiveHdrData, which reshapes them for the adapter. A finish tap
 * fills the shared mReceiveConfirmParam and calls the presenter at once. A fail tap opens
 * RecvGoodsFailActivity and calls the presenter only when that screen returns RESULT_OK with its
 * own copy of the param.
 */
package com.prironor.main.modulereceivegoods.recvconfirm;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulereceivegoods.R;
import com.prironor.main.modulereceivegoods.adapter.RecvTaskDetailAdapter;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskDetailBean;
import com.prironor.main.modulereceivegoods.entity.param.ReceiveConfirmParam;

import java.util.List;

@Route(path = ArouterUtil.RECV_GOODS_CONFIRM)
public class RecvConfirmListActivity extends BaseActivity<RecvConfirmPresenter> implements RecvConfirmContract.View {

    private RecyclerView mRecyclerView;
    private RecvTaskDetailAdapter mAdapter;
    /**
     * One param object serves every row; a child click overwrites its pre-order ids, and a finish
     * or fail click also overwrites its status and receive id, so it holds the latest tap's
     * values.
     */
    ReceiveConfirmParam          mReceiveConfirmParam;
    /**
     * Request code that routes the fail screen's result to onActivityResult.
     */
    public static final int      FAIL_RECEIVE = 404;

    @Override
    protected void initPresenter() {
        UserBean user = SharedPreferencesUser.getInstance().getUser(this);

        mReceiveConfirmParam = new ReceiveConfirmParam();
        mPresenter = new RecvConfirmPresenter(this);
        mPresenter.selectReceiveHdrByDeliveryId(user.getEmpId());

    }

    @Override
    protected int initLayout() {
        return R.layout.recvgoods_activity_recv_goods_confirm_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("接货确认");
        mRecyclerView = findViewById(R.id.recv_confirm_recycler);

        mAdapter = new RecvTaskDetailAdapter(mRecyclerView);
        mAdapter.setShowBottom(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Runs before the button check, so a click on any child view, not just the two
                // buttons, updates the pre-order ids.
                mReceiveConfirmParam.setPreOrderIds(mAdapter.getData().get(position).getPreOrderId());
                if (childView.getId() == R.id.item_recv_confirm_list_fail_btn) {
                    // receive failed
                    mReceiveConfirmParam.setCompletedStatus("29605");
                    mReceiveConfirmParam.setReceiveId(mAdapter.getData().get(position).getReceiveId());
                    Intent intent = new Intent();
                    intent.setClass(RecvConfirmListActivity.this, RecvGoodsFailActivity.class);
                    // The param travels as a Serializable extra under the class name key, the same
                    // key onActivityResult reads it back from.
                    intent.putExtra(ReceiveConfirmParam.class.getName(), mReceiveConfirmParam);
                    // Nothing is submitted here; submission waits for the fail screen's result.
                    startActivityForResult(intent, FAIL_RECEIVE);
                } else if (childView.getId() == R.id.item_recv_confirm_list_finish_btn) {
                    // receive completed
                    mReceiveConfirmParam.setCompletedStatus("29604");
                    mReceiveConfirmParam.setReceiveId(mAdapter.getData().get(position).getReceiveId());
                    mPresenter.receivrSuccess();
                }
            }
        });
    }

    @Override
    public void setReceiveHdrData(List<RecvTaskDetailBean.ReceiveDtlsBean> data) {
        // Gson round-trips the rows to copy same-named fields into RecvTaskDetailBean and keeps
        // list order, so index i in rows and data is the same record; the loop then copies the
        // differently named fields, e.g. data.get(0).getOrderId() becomes rows.get(0)'s
        // preOrderId, which the click handler reads.
        List<RecvTaskDetailBean> rows = GsonUtil.getObjectList(GsonUtil.GsonString(data), RecvTaskDetailBean.class);
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setShipperAddr(data.get(i).getShipperAddress());
            rows.get(i).setItemQty(data.get(i).getTotalQty());
            rows.get(i).setItemKgs(data.get(i).getTotalKgs());
            rows.get(i).setItemCbm(data.get(i).getTotalCbm());
            rows.get(i).setPreOrderNo(data.get(i).getOrderNo());
            rows.get(i).setPreOrderId(data.get(i).getOrderId());
        }
        mAdapter.setData(rows);
    }

    @Override
    public ReceiveConfirmParam getReceiveConfirmParam() {
        // Set on every call, so the module survives the param being replaced by the fail screen's
        // copy.
        mReceiveConfirmParam.setModule("receiveHdr");
        return mReceiveConfirmParam;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled result or null data leave the param as filled and
        // submit nothing.
        if (requestCode == FAIL_RECEIVE && resultCode == RESULT_OK) {
            if (data != null) {
                mReceiveConfirmParam = (ReceiveConfirmParam) data.getSerializableExtra(ReceiveConfirmParam.class.getName());
                mPresenter.receivrSuccess();
            }
        }
    }
}
