/*
 * Base activity that wires the presenter, the layout, a toolbar, the status bar and the
 * application's activity list, and undoes each of them on destroy. onCreate runs the subclass
 * hooks in a fixed order: presenter, then layout, then toolbar lookup, then initView and
 * initEvent. The toolbar helpers work only when the layout has an R.id.toolbar view, and otherwise
 * do nothing. onDestroy detaches the presenter, clears subscriptions, unregisters the activity and
 * runs leak cleanups.
 */
package com.prironor.main.core.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.barlibrary.ImmersionBar;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.BaseApplication;
import com.prironor.main.core.R;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.util.ActivityLeakSolution;
import com.prironor.main.core.util.CleanLeakUtil;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Activity基类
 * 实现最基本的代理基类Activity
 */
public abstract class BaseActivity<T extends IBasePresenter> extends AppCompatActivity implements IBaseView {

    /**
     * Assigned at the end of onCreate and used by onDestroy and exitApp to reach the activity
     * list.
     */
    private BaseApplication mBaseApplication;

    protected abstract int initLayout();

    protected abstract void initView();

    protected abstract void initEvent();

    /**
     * Must assign mPresenter; it runs before the layout is set, so it must not touch views, and
     * leaving mPresenter null skips both attach and detach.
     */
    protected abstract void initPresenter();

    protected Toolbar mToolbar;
    protected TextView mToolbarTitle;
    protected TextView mToolbarOptionTv;
    protected ImageView mToolbarOptionIv;

    /**
     * Cleared in onDestroy; clear disposes every held subscription but leaves the container
     * usable.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected ImmersionBar mImmersionBar;

    public T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        getWindow().setBackgroundDrawable(null);
        //默认隐藏软键盘
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        // Must come before getToolbar and initView, which find views by id in this layout.
        setContentView(initLayout());
        initStatusBar(R.color.color_navigation);
        getToolbar();
        initView();
        initEvent();

        mBaseApplication = (BaseApplication) getApplication();
        mBaseApplication.addActivity(this);
    }

    /**
     * 初始化沉浸式状态栏
     */
    private void initStatusBar(int colorId) {
        // Only API 19 and 20 (KitKat up to Lollipop) use ImmersionBar, so on all other versions
        // mImmersionBar stays null and onDestroy skips it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mImmersionBar = ImmersionBar.with(this);
                mImmersionBar.fitsSystemWindows(true).statusBarColor(colorId).init();
            }
        }
    }

    public void getToolbar() {
        // The lookup runs only until a toolbar is found; without one, every toolbar field stays
        // null and each setter below is a no-op.
        if (mToolbar == null) {
            mToolbar = findViewById(R.id.toolbar);
            if (mToolbar != null) {
                //导航图标着白色
                Drawable upArrowDrawable = mToolbar.getNavigationIcon();
                if (upArrowDrawable != null) {
                    // SRC_IN keeps the icon's shape and paints it solid white.
                    upArrowDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                }

                mToolbarTitle = findViewById(R.id.toolbar_titleTv);
                mToolbarOptionTv = findViewById(R.id.toolbar_optionTv);
                mToolbarOptionIv = findViewById(R.id.toolbar_optionIv);

                // Must run before initActionBar, because getSupportActionBar returns the
                // toolbar-backed bar only after it is set.
                setSupportActionBar(mToolbar); //mToolbar即之前在布局文件里面添加的toolbar控件实例（id也就是toolbar）
                initActionBar();
                navigationListener();
            }
        }
    }

    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setTitle("");//去除默认Title显示
        }
    }

    protected void setToolbarTitle(String toolbarTitle) {
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(toolbarTitle);
        }
    }

    protected void setToolbarOptionTv(String optionTv) {
        if (mToolbarOptionTv != null) {
            mToolbarOptionTv.setText(optionTv);
        }
    }

    protected void navigationListener() {
        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener(view -> finish());
        }
    }

    /**
     * Passing false installs an empty listener, so taps on the navigation icon do nothing rather
     * than finish the activity.
     */
    protected void navigationListener(boolean visible) {
        if (mToolbar != null) {
            if (visible) {
                navigationListener();
            } else {
                mToolbar.setNavigationOnClickListener(view -> {
                });
            }
        }
    }

    /**
     * 返回键隐藏、显示
     *
     * @param isShowBack
     */
    protected void setBackIconVisible(boolean isShowBack) {
        // Both branches tint the icon black, replacing the white tint from getToolbar; alpha 0
        // makes the icon invisible while it keeps its space, and 255 makes it fully opaque.
        if (mToolbar != null) {
            Drawable upArrowDrawable = mToolbar.getNavigationIcon();
            if (upArrowDrawable != null) {
                if (isShowBack) {
                    upArrowDrawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                    upArrowDrawable.setAlpha(255);
                } else {
                    upArrowDrawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                    upArrowDrawable.setAlpha(0);
                }
            }
        }

        // Also keeps taps in step with visibility, so a hidden icon does not close the page.
        navigationListener(isShowBack);
    }

    @Override
    public void finishThis() {
        this.finish();
    }

    protected void hideKeyboard(View view) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 means no extra hide conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before subscriptions are cleared and before super.onDestroy,
        // so it no longer refers to this activity.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        compositeDisposable.clear();

        if (mImmersionBar != null) {
            mImmersionBar.destroy();
            mImmersionBar = null;
        }

        super.onDestroy();
        // Unregisters the activity from the list it joined in onCreate.
        mBaseApplication.removeActivity(this);

        DialogUtil.dismissDialog();

        //LeakCanary监控内存泄露
        BaseApplication.getRefWatcher(getContext()).watch(this);

        /**
         * TextLine清除资源
         */
        ActivityLeakSolution.fixTextLineCacheLeak();
        CleanLeakUtil.fixInputMethodManagerLeak(this);
    }

    protected void exitApp() {
        mBaseApplication.appExit();
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context for IBaseView callers.
        return BaseActivity.this;
    }

}
