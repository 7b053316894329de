/*
 * Collects transport details for the receipt order ids passed from ReceiptSendActivity and submits
 * them. The spinner chooses the transport mode, which sets modeTransport and toggles the express
 * fields. The confirm button asks the presenter to create the transfer, and the presenter reads
 * the form through getReceiptSendParam. receiptSendSuccess then closes the screen.
 */
package com.prironor.tms.modulereceipt.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.warpinterface.OnItemSelected;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.contract.ReceiptSendNextContract;
import com.prironor.tms.modulereceipt.entity.param.ReceiptSendParam;
import com.prironor.tms.modulereceipt.presenter.ReceiptSendNextPresenter;

public class ReceiptSendNextActivity extends BaseActivity<ReceiptSendNextPresenter> implements ReceiptSendNextContract.View {

    private Spinner             mModeSpn;
    private EditText            mExpressNoEt;
    private EditText            mExpressNameEt;
    private AutoCompleteTextView                mDiscPlaceNameAt;
    private EditText            mReceiptTitlesEt;
    private Button              mConfirmBtn;
    /**
     * The comma-joined ids from the intent extra, passed unchanged into the parameter object.
     */
    private String            receiptOrderIds;
    /**
     * Starts as "1" to match the express name preset in initView; only the spinner listener
     * changes it.
     */
    private String             modeTransport = "1";
    private ReceiptSendParam    mParam;


    @Override
    protected void initPresenter() {
        mPresenter = new ReceiptSendNextPresenter(this);
        receiptOrderIds = getIntent().getStringExtra("receiptOrderIds");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_receipt_send_next;
    }

    @Override
    protected void initView() {
        setToolbarTitle("回单发出");
        mModeSpn = (Spinner) findViewById(R.id.receipt_create_transfer_mode_spn);
        mExpressNoEt = (EditText) findViewById(R.id.receipt_create_express_no_et);
        mExpressNameEt = (EditText) findViewById(R.id.receipt_create_express_name_et);
        mDiscPlaceNameAt = (AutoCompleteTextView) findViewById(R.id.receipt_create_disc_place_name_at);
        mReceiptTitlesEt = (EditText) findViewById(R.id.receipt_create_receipt_titles_et);
        mConfirmBtn = (Button) findViewById(R.id.receipt_create_confirm_btn);
        mExpressNameEt.setText("成都物流中心");

    }

    @Override
    protected void initEvent() {
        // Each text change hands the field to AccessUtil to look up matching department names; the
        // final text is turned into a department id in getReceiptSendParam.
        mDiscPlaceNameAt.addTextChangedListener(new OnTextWatcher(){
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                AccessUtil.getDeptNameByQry(getBaseContext(), mDiscPlaceNameAt);
            }
        });

        mModeSpn.setOnItemSelectedListener(new OnItemSelected() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // When the 否 item is selected, mode becomes "0", the express name is cleared and
                // the number field is enabled; any other item sets mode "1", restores the preset
                // name and disables the number field.
                if ("否".equals((String)adapterView.getSelectedItem())){
                    mExpressNameEt.setText("");
                    mExpressNoEt.setEnabled(true);
                    modeTransport = "0";
                }else {
                    mExpressNameEt.setText("成都物流中心");
                    mExpressNoEt.setEnabled(false);
                    modeTransport = "1";
                }
            }
        });

        mConfirmBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()){
                return;
            }
            mPresenter.createTransferReceipt4Pda();
        });
    }

    @Override
    public ReceiptSendParam getReceiptSendParam() {
        // One parameter object is reused across submissions, and every field is overwritten on
        // each call. The arrived department id is found by looking up the current text of the
        // department field through DepartmentAccess.
        if (mParam == null) mParam = new ReceiptSendParam();
        mParam.setExpressNo(mExpressNoEt.getText().toString().trim());
        mParam.setExpressName(mExpressNameEt.getText().toString().trim());
        DepartmentAccess departmentAccess = new DepartmentAccess(this);
        mParam.setArrivedDeptId(departmentAccess.queryByDeptName(mDiscPlaceNameAt.getText().toString()).getDeptId());
        mParam.setReceiptTitles(mReceiptTitlesEt.getText().toString().trim());
        mParam.setModeTransport(modeTransport);
        mParam.setReceiptOrderIds(receiptOrderIds);
        return mParam;
    }

    @Override
    public void receiptSendSuccess() {
        finish();
    }
}
