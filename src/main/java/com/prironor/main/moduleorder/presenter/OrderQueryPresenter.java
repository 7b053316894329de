package com.prironor.main.moduleorder.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.moduleorder.contract.OrderQueryContract;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.param.OrderListParam;
import com.prironor.main.moduleorder.ui.OrderListActivity;

/**
 * Checks the query form and opens the order list with it; suggests billing departments.
 */
public class OrderQueryPresenter extends BasePresenter<OrderQueryContract.View> implements OrderQueryContract.Presenter {

    private OrderQueryContract.View mView;

    public OrderQueryPresenter(OrderQueryContract.View view) {
        mView = view;
    }

    @Override
    public void checkOrderListParam() {
        OrderListParam param = mView.getOrderListParam();
        // Dates are epoch milliseconds as text; a query by number sends none.
        if (!TextUtils.isEmpty(param.getOrderDateBgn()) && !TextUtils.isEmpty(param.getOrderDateEnd())
                && Long.parseLong(param.getOrderDateBgn()) > Long.parseLong(param.getOrderDateEnd())) {
            ToastUtil.showToast("开始日期不能大于结束日期");
            return;
        }
        Intent intent = new Intent(mView.getContext(), OrderListActivity.class);
        // OrderListActivity reads the param under the OrderBean class name.
        intent.putExtra(OrderBean.class.getName(), param);
        mView.getContext().startActivity(intent);
    }

    @Override
    public void getDeptNameByQry(String qry) {
        mView.setViewBillDeptName(new DepartmentAccess(mView.getContext()).queryDeptNameByQry(qry));
    }
}
