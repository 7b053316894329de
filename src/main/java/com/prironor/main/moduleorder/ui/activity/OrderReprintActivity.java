/*
 * Reprints labels for a single order. The order id and number come from the intent, and the number
 * is used to fetch the order's barcode list through the presenter, which hands it back via
 * showOrderBarNoList. The user selects barcodes in a list whose select-all box is kept in step and
 * can sort the list by typed text. The confirm button asks the presenter to print, and the
 * presenter reads the selection, label range and total back through this view's getters.
 */
package com.prironor.main.moduleorder.ui.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.adapter.OrderBarNoListAdapter;
import com.prironor.main.moduleorder.contract.OrderReprintContract;
import com.prironor.main.moduleorder.presenter.OrderReprintPresenter;

import java.util.List;

@Route(path = ArouterUtil.TMS_ORDER_REPRINT)
public class OrderReprintActivity extends BaseActivity<OrderReprintPresenter> implements OrderReprintContract.View {

    private ImageView mSearchIv;
    private CheckBox mSelectAllCbx;
    private OrderBarNoListAdapter mAdapter;
    private EditText mOrderNoEt, mLableStartEt, mLableEndEt;
    private Button mConfirmBtn;
    private String mOrderId, mOrderNo;
    /**
     * True while the select-all box is being unchecked from code, so that its listener does not
     * clear every row.
     */
    private boolean mSyncingSelectAll;


    @Override
    protected void initPresenter() {
        mPresenter = new OrderReprintPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_reprint;
    }

    @Override
    protected void initView() {
        setToolbarTitle("运单补打");

        mSearchIv = (ImageView) findViewById(R.id.order_reprint_search_iv);
        mOrderNoEt = (EditText) findViewById(R.id.order_reprint_orderNo_et);
        mLableStartEt = (EditText) findViewById(R.id.order_reprint_lable_start_et);
        mLableEndEt = (EditText) findViewById(R.id.order_reprint_lable_end_et);
        mSelectAllCbx = (CheckBox) findViewById(R.id.order_reprint_select_cbx);
        RecyclerView listView = (RecyclerView) findViewById(R.id.order_reprint_orderBarNo_rcv);
        mConfirmBtn = (Button) findViewById(R.id.order_reprint_confirm_btn);

        listView.addItemDecoration(new MyDividerDecoration
                (getContext(), 5, getResources().getColor(R.color.base_bg_color_gray)));
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new OrderBarNoListAdapter(listView);
        listView.setAdapter(mAdapter);

        // Without extras both ids stay null and no list is requested.
        if(getIntent().getExtras() != null) {
            mOrderId = getIntent().getStringExtra("orderId");
            mOrderNo = getIntent().getStringExtra("orderNo");
            mPresenter.getOrderDtlList(mOrderNo);
        }
    }

    @Override
    protected void initEvent() {
        mSelectAllCbx.setOnCheckedChangeListener((button, isChecked) -> {
            // Checking the box selects every row and unchecking it by hand clears them all; the
            // guard makes the code-driven uncheck below a no-op.
            if (mSyncingSelectAll) return;
            if (isChecked) {
                mAdapter.selectAllItems();
            } else {
                mAdapter.clearSelectedState();
            }
        });

        mConfirmBtn.setOnClickListener(view ->
            mPresenter.print(mOrderId)
        );

        // Each row toggle flips that row in the adapter. Unchecking a row also unchecks select-all
        // while the flag is set. For example, with five rows selected, unchecking row 2 leaves
        // four selected instead of clearing them all. Checking a row never re-checks select-all.
        mAdapter.setOnItemChildCheckedChangeListener((item, button, position, isChecked) -> {
            if (button.getId() == R.id.item_order_reprint_select_cbx) {
                mAdapter.switchSelectedState(position);
                if (!isChecked) {
                    mSyncingSelectAll = true;
                    mSelectAllCbx.setChecked(false);
                    mSyncingSelectAll = false;
                }
            }
        });

        // Both the search icon and every text change sort the current adapter data by the typed
        // order number.
        mSearchIv.setOnClickListener(view -> mPresenter.sortOrderBarNoList(mOrderNoEt.getText().toString(), mAdapter.getData()));
        mOrderNoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPresenter.sortOrderBarNoList(mOrderNoEt.getText().toString(), mAdapter.getData());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Fixed to false for this screen, as is isSelectStub.
     */
    @Override
    public boolean isSelectCustomer() {
        return false;
    }

    @Override
    public String getOrderNo() {
        return mOrderNo;
    }

    @Override
    public boolean isSelectStub() {
        return false;
    }

    @Override
    public void showOrderBarNoList(List<String> orderBarNoList) {
        mAdapter.setData(orderBarNoList);
    }

    @Override
    public List<String> getSelectOrderBarNoList() {
        return mAdapter.getSelectedItemList();
    }

    /**
     * The activity itself; initView also passes it to the divider and the layout manager.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int lableStartIndex() {
        // The trimmed text goes through CommonUtil.judgmentCostValue and is then parsed as a
        // decimal int; lableEndIndex works the same way.
        return Integer.valueOf(CommonUtil.judgmentCostValue(mLableStartEt.getText().toString().trim()));
    }

    @Override
    public int lableEndIndex() {
        return Integer.valueOf(CommonUtil.judgmentCostValue(mLableEndEt.getText().toString().trim()));
    }

    @Override
    public int getTotalQty() {
        // Counts every barcode in the list, not only the selected ones.
        return mAdapter.getData().size();
    }

}
