/*
 * Shows a bottom sheet that offers three navigation apps and a cancel option for one destination.
 * show stores the address and coordinates in fields before opening the dialog. Each app button
 * later passes those stored values to its matching NavigationUtil method and closes the dialog.
 * The handlers read the fields at tap time, so show must be called with the current destination
 * first; until then they hold null and 0.0.
 */
package com.prironor.main.moduledispatch.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.NavigationUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.moduledispatch.R;

/**
 * 弹框
 */
public class DispatchNavigationDialog {

    private Activity activity;
    private View view;
    private BaseDialog dialog;

    private TextView mBaiduTv;
    private TextView mTencentTv;
    private TextView mGaodeTv;
    private TextView mCancelTv;

    private String address;
    /**
     * Every NavigationUtil call below passes longitude before latitude, so the two must not be
     * swapped.
     */
    private double xLong;//经度
    private double yLati;//纬度

    /**
     * Constructor
     * @param activity
     */
    public DispatchNavigationDialog(Activity activity) {
        this.activity = activity;
        initView();
    }

    /**
     * 初始化Dialog视图
     */
    private void initView() {
        if (view == null)
            view = View.inflate(activity, R.layout.dispatch_dialog_dispatch_navigation, null);
        if (dialog == null) {
            dialog = new BaseDialog.Builder(activity)
                    .setMargin(0, 60, 0, 0)
                    .setGravity(Gravity.BOTTOM)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();
            mBaiduTv = (TextView) view.findViewById(R.id.dialog_dispatchNavigation_baidu_tv);
            mTencentTv = (TextView) view.findViewById(R.id.dialog_dispatchNavigation_tencent_tv);
            mGaodeTv = (TextView) view.findViewById(R.id.dialog_dispatchNavigation_gaode_tv);
            mCancelTv = (TextView) view.findViewById(R.id.dialog_dispatchNavigation_cancel_tv);
        }
        initEvent();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // Each button checks ViewUtil.isFastClick first, so a rapid repeat tap is ignored instead
        // of starting a second navigation or dismiss.
        mCancelTv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            dismiss();
        });

        mBaiduTv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Navigation starts before dismiss and uses the values saved by the latest show.
            NavigationUtil.BaiDuNavigation(activity, address, xLong, yLati);
            dismiss();
        });

        mTencentTv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            NavigationUtil.TencentNavigation(activity, address, xLong, yLati);
            dismiss();
        });

        mGaodeTv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            NavigationUtil.GaoDeNavigation(activity, address, xLong, yLati);
            dismiss();
        });
    }

    /**
     * 弹出Dialog
     * @param loadSite
     * @param xLong
     * @param yLati
     */
    public void show(String loadSite, double xLong, double yLati) {
        // The destination is saved only when a dialog exists to show; the handlers read these
        // fields when tapped, not here.
        if (dialog != null) {
            this.address = loadSite;
            this.xLong = xLong;
            this.yLati = yLati;
            dialog.show();
        }
    }

    /**
     * 关闭Dialog
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
