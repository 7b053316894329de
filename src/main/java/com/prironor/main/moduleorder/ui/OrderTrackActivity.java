/*
 * Shows the tracking history of one order. The order number arrives as the "orderNo" extra, and
 * initView asks OrderRoutePresenter for the route. showOrderRoute then puts the events and the
 * labels into one OrderAllRouteAdapter. Tapping a label row sends its bar number to
 * OrderDtlRoutePresenter, and its answer opens a dialog listing that label's events. The add
 * button sends the typed event text through OrderAddRoutePresenter; on success the field is
 * cleared and the whole route is fetched again, which replaces the adapter.
 */
package com.prironor.main.moduleorder.ui;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.adapter.OrderAllRouteAdapter;
import com.prironor.main.moduleorder.adapter.OrderSubunitRouteItemAdapter;
import com.prironor.main.moduleorder.contract.OrderAddRouteContract;
import com.prironor.main.moduleorder.contract.OrderDtlRouteContract;
import com.prironor.main.moduleorder.contract.OrderRouteContract;
import com.prironor.main.moduleorder.entity.bean.OrderMainRouteBean;
import com.prironor.main.moduleorder.entity.param.OrderAddRouteParam;
import com.prironor.main.moduleorder.presenter.OrderAddRoutePresenter;
import com.prironor.main.moduleorder.presenter.OrderDtlRoutePresenter;
import com.prironor.main.moduleorder.presenter.OrderRoutePresenter;

import java.util.List;

/**
 * 运单跟踪: the route of the order whose "orderNo" is handed in, newest event first, then its
 * labels; a tapped label shows its own route, and an event can be added to the order.
 */
@Route(path = ArouterUtil.TMS_ORDER_DEATILS)
public class OrderTrackActivity extends BaseActivity<OrderRoutePresenter>
        implements OrderRouteContract.View, OrderDtlRouteContract.View, OrderAddRouteContract.View {

    private String mOrderNo;
    private RecyclerView mRecyclerView;
    private EditText mEventLogEt;
    private OrderAllRouteAdapter mAdapter;
    private OrderDtlRoutePresenter mDtlRoutePresenter;
    private OrderAddRoutePresenter mAddRoutePresenter;

    @Override
    protected void initPresenter() {
        // Read here because initView shows mOrderNo and starts the first route request, so this
        // must run before initView.
        mOrderNo = getIntent().getStringExtra("orderNo");
        mPresenter = new OrderRoutePresenter(this);
        mDtlRoutePresenter = new OrderDtlRoutePresenter(this);
        mAddRoutePresenter = new OrderAddRoutePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_track;
    }

    @Override
    protected void initView() {
        setToolbarTitle("运单跟踪");
        ((TextView) findViewById(R.id.order_track_orderNo_tv)).setText(mOrderNo);
        mEventLogEt = findViewById(R.id.order_track_eventLog_et);
        mRecyclerView = findViewById(R.id.order_track_rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This is the first load; the list has no adapter until showOrderRoute answers.
        mPresenter.getOrderRoute();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.order_track_add_btn).setOnClickListener(v -> {
            // A tap that isFastClick flags is dropped, so a burst of taps sends one add request
            // rather than several.
            if (ViewUtil.isFastClick()) {
                return;
            }
            mAddRoutePresenter.addOrderRoure();
        });
    }

    @Override
    public String getOrderNo() {
        return mOrderNo;
    }

    @Override
    public void showOrderRoute(OrderMainRouteBean orderMainRouteBean) {
        mAdapter = new OrderAllRouteAdapter(this, orderMainRouteBean);
        // The listener reads the mAdapter field at tap time; each reload swaps in a new adapter
        // with its own listener.
        mAdapter.setOnItemClickListener((view, position, itemType) -> {
            if (itemType == OrderAllRouteAdapter.TYPE_CHILD) {
                List<OrderMainRouteBean.OrderDtlListBean> labels = mAdapter.getData();
                // Labels fill the last labels.size() rows, so the row position minus the rows
                // before them gives the label index. With 7 rows and 3 labels, position 5 maps to
                // 5 - (7 - 3) = 1, the second label.
                mDtlRoutePresenter.getOrderDtlRoute(labels.get(position - (mAdapter.getItemCount() - labels.size())).getOrderBarNo());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showOrderDtlRouteList(List<OrderMainRouteBean.EventRouteListBean> list) {
        // Null and empty are treated alike: a toast is shown and no dialog opens.
        if (list == null || list.isEmpty()) {
            ToastUtil.showToast("暂无子单路由");
            return;
        }
        RecyclerView routeRv = new RecyclerView(this);
        routeRv.setLayoutManager(new LinearLayoutManager(this));
        routeRv.setAdapter(new OrderSubunitRouteItemAdapter(this, list));
        new AlertDialog.Builder(this).setTitle("子单路由").setView(routeRv).setPositiveButton("确定", null).show();
    }

    @Override
    public OrderAddRouteParam getOrderAddRouteParam() {
        OrderAddRouteParam param = new OrderAddRouteParam();
        param.setOrderNo(mOrderNo);
        // The text is trimmed, so input of only spaces is sent as an empty string.
        param.setEventLog(mEventLogEt.getText().toString().trim());
        return param;
    }

    @Override
    public void showOrderAddRoute() {
        ToastUtil.showToast("添加成功");
        mEventLogEt.setText("");
        // Refetches the full route so the new event appears; showOrderRoute then builds a fresh
        // adapter.
        mPresenter.getOrderRoute();
    }

    @Override
    protected void onDestroy() {
        // The two presenters made in initPresenter besides mPresenter are detached before
        // super.onDestroy runs.
        mDtlRoutePresenter.detachView();
        mAddRoutePresenter.detachView();
        super.onDestroy();
    }
}
