/*
 * Collects the filters for an incoming-goods search (order number, pre-order number, pickup type
 * and a date range), packs them into a serializable parameter object and opens
 * BeeGoodsListActivity with it. initView finds the widgets and fills both date fields with the
 * current date. initEvent wires date pickers to those fields and a search button that reads every
 * widget only at click time through getBeeGoodsQueryParam. Each chosen date is widened so the
 * range covers the start day from its first millisecond to the end day's last.
 */
package com.prironor.tms.main.modulejumeng.goods.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.bean.PickupTypeUtils;
import com.prironor.tms.main.modulejumeng.goods.bean.param.BeeGoodsQueryParam;

@Route(path = ArouterUtil.BEE_GOODS_QUERY)
public class BeeGoodsQueryActivity extends BaseActivity {
    /**
     * Created lazily on the first search and then overwritten field by field on every later click,
     * so repeated searches put the same instance into each new Intent.
     */
    private BeeGoodsQueryParam beeGoodsQueryParam;

    private EditText mOrderNoEt, mPreOrderNoEt, mOrderDateBgnEt, mOrderDateEndEt;
    private Spinner mPickupTypeSpn;
    private Button mSearchBtn;

    @Override
    protected int initLayout() {
        return R.layout.activity_bee_goods_query;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("蜂羽来货查询");
        mOrderNoEt = findViewById(R.id.bee_goods_query_orderNo_et);
        mPreOrderNoEt = findViewById(R.id.bee_goods_query_preOrderNo_et);
        mOrderDateBgnEt = findViewById(R.id.bee_goods_query_orderDateBgn_et);
        mOrderDateEndEt = findViewById(R.id.bee_goods_query_orderDateEnd_et);
        mPickupTypeSpn = findViewById(R.id.bee_goods_query_pickup_type_spn);
        mSearchBtn = findViewById(R.id.bee_goods_query_search_btn);
        mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
        mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);//设置不允许键盘弹出
        mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
        mOrderDateEndEt.setInputType(InputType.TYPE_NULL);//设置不允许键盘弹出
    }

    @Override
    protected void initEvent() {
        // The fields take no keyboard input, so these date dialogs are the only way the user can
        // change the range.
        mOrderDateBgnEt.setOnClickListener(v -> DialogUtil.showDateDialog(this, mOrderDateBgnEt));
        mOrderDateEndEt.setOnClickListener(v -> DialogUtil.showDateDialog(this, mOrderDateEndEt));
        mSearchBtn.setOnClickListener(v -> {
            // Drops rapid repeat taps so one press opens one list screen rather than several
            // stacked copies.
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, BeeGoodsListActivity.class);
            Bundle bundle = new Bundle();
            // The key is the parameter class's full name, so the list screen must read the extra
            // with that same key.
            bundle.putSerializable(BeeGoodsQueryParam.class.getName(), getBeeGoodsQueryParam());
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    /**
     * Reads every widget at call time, trimming the two typed numbers, and returns the shared
     * param object updated in place.
     */
    private BeeGoodsQueryParam getBeeGoodsQueryParam(){
        if (beeGoodsQueryParam == null) {
            beeGoodsQueryParam = new BeeGoodsQueryParam();
        }
        beeGoodsQueryParam.setOrderNo(mOrderNoEt.getText().toString().trim());
        beeGoodsQueryParam.setOrderNumber(mPreOrderNoEt.getText().toString().trim());
        // String.valueOf turns the selected spinner item into its display text, or into "null"
        // when nothing is selected, before it is mapped to a pickup type code.
        beeGoodsQueryParam.setPickupType(PickupTypeUtils.getPickupTypeCode(String.valueOf(mPickupTypeSpn.getSelectedItem())));
        // Appends a start-of-day time to the field's date text, so the field must hold only a date
        // part for the combined string to parse.
        beeGoodsQueryParam.setInsTimeBegin(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        // The end bound gets the last millisecond of its day, so orders made any time on the end
        // date fall inside the range.
        beeGoodsQueryParam.setInsTimeEnd(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));

        return beeGoodsQueryParam;
    }

    @Override
    protected void initPresenter() {

    }

}
