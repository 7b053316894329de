/*
 * Builds and shows a filter dialog pinned to the top of the screen, and turns its inputs into a
 * VoyageSignQueryParam. show() inflates the layout and builds the dialog on first use, binds the
 * views and attaches listeners through initEvent(); later calls only reshow that same dialog, so
 * entered values persist between openings. Pressing search closes the dialog and then notifies the
 * registered OnDismissListener. The views stay bound after dismissal, so getQueryParam() can still
 * read them, but it needs show() to have run at least once, since the fields are bound only there.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.VoyageSignQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogCCQD implements IQueryDialog {

    private Button mSearchBtn;
    private AutoCompleteTextView mArriveDeptNameEt;
    /**
     * Begin and end sign-in dates; both start at the current date and are then changed through the
     * date picker opened by their select icons.
     */
    private EditText mSignTImeBgnEt;
    private ImageView mSignTImeBgnSelectIv;
    private EditText mSignTImeEndEt;
    private ImageView mSignTImeEndSelectIv;
    private AutoCompleteTextView mTruckCodeEt;
    private NiceSpinner mSignStatusSpn;

    /**
     * Null until the first show(); that null check also decides whether views get bound and
     * listeners attached.
     */
    private BaseDialog dialog;
    private View queryView;
    private Context mContext;

    /**
     * Only stores the context; nothing is inflated until show().
     */
    public ReportQueryDialogCCQD(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void show() {
        // Inflated once, so a later show() keeps the same view tree and the user's earlier input.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_ccqd, null);
        }
        if (dialog == null) {
            // 45 dp converted to pixels is passed to setWy; the dialog sits at the top, fills the
            // width and has margins of 60 above and below.
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45 ))
                    .setMargin(0,60,0,60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            // Binding and initEvent() sit inside the dialog-creation branch, so listeners are
            // attached only once however often show() is called.
            mArriveDeptNameEt = queryView.findViewById(R.id.reportDialogCCQD_arriveDeptName_et);
            mSignTImeBgnEt = queryView.findViewById(R.id.reportDialogCCQD_signBgn_et);
            mSignTImeBgnSelectIv = queryView.findViewById(R.id.reportDialogCCQD_signBgnSelect_iv);
            mSignTImeEndEt = queryView.findViewById(R.id.reportDialogCCQD_signEnd_et);
            mSignTImeEndSelectIv = queryView.findViewById(R.id.reportDialogCCQD_signEndSelect_iv);
            mTruckCodeEt = queryView.findViewById(R.id.reportDialogCCQD_truckCode_et);
            mSignStatusSpn = queryView.findViewById(R.id.reportDialogCCQD_sign_status_spn);
            mSearchBtn = queryView.findViewById(R.id.reportDialogCCQD_search_btn);

            mSignTImeBgnEt.setText(DateUtil.getCurrentDateStr());
            // TYPE_NULL keeps the soft keyboard from editing the text, leaving the date picker as
            // the way to change it.
            mSignTImeBgnEt.setInputType(InputType.TYPE_NULL);
            mSignTImeEndEt.setText(DateUtil.getCurrentDateStr());
            mSignTImeEndEt.setInputType(InputType.TYPE_NULL);
            initEvent();
        }
        dialog.show();
    }

    private void initEvent() {
        mArriveDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change, including programmatic ones, and hands the field
                // itself to AccessUtil.
                AccessUtil.getDeptNameByQry(mContext, mArriveDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        // Each icon opens a date picker tied to its own EditText.
        mSignTImeBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mSignTImeBgnEt));

        mSignTImeEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mSignTImeEndEt));

        mTruckCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getTruckCodeByQry(mContext, mTruckCodeEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSearchBtn.setOnClickListener(v -> {
            // Taps that isFastClick reports as too quick are ignored, so one search does not close
            // and notify twice.
            if (ViewUtil.isFastClick()) {
                return ;
            }
            // With no listener set, the button does nothing, not even close the dialog; the dialog
            // is closed before the listener is called.
            if (onDismissListener != null) {
                ReportQueryDialogCCQD.this.dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        // A new parameter object is built on each call from the current contents of the views.
        VoyageSignQueryParam queryParam = new VoyageSignQueryParam();
        queryParam.setDiscPlaceId(AccessUtil.getDeptIdByName(mArriveDeptNameEt));
        // The suffixes widen the picked days to whole days: begin and end both set to day D give D
        // 00:00:00:000 through D 23:59:59:999 before DateUtil converts them.
        queryParam.setSigninTimeBegin(DateUtil.formatDateUnixFromString(mSignTImeBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setSigninTimeEnd(DateUtil.formatDateUnixFromString(mSignTImeEndEt.getText().toString() + " 23:59:59:999"));
        queryParam.setTruckCode(mTruckCodeEt.getText().toString());
        // The spinner's position, not its label, is sent: index 2 becomes "2".
        String status = String.valueOf(mSignStatusSpn.getSelectedIndex());
        // index 0 means "all", sent as an empty state
        queryParam.setSigninState(status.equals("0") ? "" : status);
        // Fixed module name sent with every query from this dialog.
        queryParam.setModule("voyageSignInNotes");
        return queryParam;
    }

    /**
     * Set by the host; null until setOnDismissListener is called.
     */
    private OnDismissListener onDismissListener;

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Skips the call when the dialog was never built or is already hidden.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
