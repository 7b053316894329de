/*
 * Lets the user cancel a delivery by picking a reason type from a dictionary-backed spinner and
 * typing a remark. The order and delivery ids come from the launching intent, the presenter loads
 * the reason list, and the spinner listener keeps the chosen dictionary code in mRefuseType.
 * Submitting passes the ids, the code and the remark to the presenter with empty photo fields. On
 * success afterRefuseOption sets result code 2 and closes the screen.
 */
package com.prironor.main.moduledispatch.dispatchrefuse;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.HorizontalListView;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.moduledispatch.R;

import java.util.List;

public class DispatchRefuseActivity extends BaseActivity<DispatchRefusePresenter>
        implements DispatchRefuseContract.View {


    private Spinner mRefuseTypeSpn;
    private EditText mRefuseReasonEt;
    private Button mRefuseBtn;
    private HorizontalListView mHorizontalListView;

    /**
     * Stays empty until the spinner reports a selection, so a submit before that sends an empty
     * type.
     */
    private String mRefuseType = "";
    private String mOrderId = "";
    private String mDeliveryId = "";

    @Override
    protected void initPresenter() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null for a missing key, so these ids can become null despite
            // their empty-string defaults.
            mOrderId = intent.getStringExtra("orderId");
            mDeliveryId = intent.getStringExtra("deliveryId");
        }
        mPresenter = new DispatchRefusePresenter(this);
        // The reason list is requested as soon as the presenter exists.
        mPresenter.getRefuseDictionary();
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_refuse;
    }

    @Override
    protected void initView() {
        setToolbarTitle("撤销原因");
        mRefuseTypeSpn = findViewById(R.id.dispatch_refuse_type_spn);
        mRefuseReasonEt = findViewById(R.id.dispatch_refuse_remark_edit);
        mRefuseBtn = findViewById(R.id.dispatch_refuse_btn);
        mHorizontalListView = findViewById(R.id.photo_listView);
    }

    @Override
    protected void initEvent() {
        mRefuseTypeSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the selected item rather than indexing by position; this list has no blank
                // first row, so the chosen item is always a dictionary entry.
                DictionaryBean dictionaryBean = (DictionaryBean) parent.getSelectedItem();
                mRefuseType = dictionaryBean.getDictionaryCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mRefuseBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;
            // The last two arguments, photo text and picture path, are sent as empty strings from
            // this screen.
            mPresenter.refuseDispatch(mOrderId, mDeliveryId, mRefuseType,
                    mRefuseReasonEt.getText().toString(), "", "");
        });
    }

    @Override
    public void showRefuseTypeData(List<DictionaryBean> dictionaryBeans) {
        SpinnerUtil.initObjectSpinnerAdapter(mRefuseTypeSpn, dictionaryBeans, this);
    }

    @Override
    public void afterRefuseOption() {
        // Result code 2 is set only here, after a successful request, just before the screen
        // closes.
        setResult(2);
        finish();
    }
}
