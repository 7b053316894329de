/*
 * Builds a top-anchored, full-width query dialog with one auto-complete line field and a search
 * button, and gives the caller a CommissionRateQueryParam when search is pressed. The constructor
 * inflates the layout, creates the dialog, looks up the two views and wires their listeners, so an
 * instance is ready to show as soon as it exists. On search the typed text becomes the line name,
 * a department id is looked up from that same text, the listener (if set) receives the param, and
 * the dialog closes.
 */
package com.prironor.tms.main.modulescannerclerk.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.entity.param.CommissionRateQueryParam;

/**
 * Description: <提成单价维护请求对话框><br>
 */

public class CommissionRateQueryDialog {

    private BaseDialog dialog;

    private View view;

    private Context context;

    private AutoCompleteTextView mLineNameAt;

    private Button mSearchBtn;

    /**
     * Optional; if it is never set, search still closes the dialog but reports nothing.
     */
    private onDialogClickListener listener;

    public interface onDialogClickListener {
        void queryClick(CommissionRateQueryParam param);
    }

    public void setOnDialogClickListener(onDialogClickListener onDialogClickListener) {
        this.listener = onDialogClickListener;
    }

    public CommissionRateQueryDialog(Context cx) {
        this.context = cx;
        initView();
    }

    /**
     * Called only from the constructor, so both null guards pass on that single call; the views
     * must be found before initEvent, which dereferences them.
     */
    private void initView() {
        if (view == null) {
            view = View.inflate(context, R.layout.dialog_commission_rate_query, null);
        }

        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();

            mLineNameAt = view.findViewById(R.id.dialog_commissionRate_lineName_at);
            mSearchBtn = view.findViewById(R.id.dialog_commissionRate_search_btn);
        }
        initEvent();
    }

    private void initEvent() {
        mLineNameAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change, passing the field itself to
                // AccessUtil.getDeptNameByQry.
                AccessUtil.getDeptNameByQry(context, mLineNameAt);
            }
        });

        mSearchBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.queryClick(getParam());
            }
            dismiss();
        });
    }

    /**
     * The name and the id are both taken from the field's current text at search time, so they
     * always describe the same input.
     */
    private CommissionRateQueryParam getParam() {
        CommissionRateQueryParam queryParam = new CommissionRateQueryParam();
        queryParam.setLineName(mLineNameAt.getText().toString());
        queryParam.setLineId(AccessUtil.getDeptIdByDeptName(context, mLineNameAt.getText().toString()));
        return queryParam;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
