/*
 * Main screen variant that swaps tab fragments into a single FrameLayout instead of a pager,
 * taking the fragments from FragmentFactory. initEvent commits the index 0 fragment first, and
 * each bottom-navigation item then replaces the container contents with the fragment for index 0,
 * 1 or 2. As in the pager version, the presenter hook sets the push alias from the stored user,
 * and back must be pressed twice within two seconds to exit. onDestroy releases the factory's
 * fragments after the base teardown.
 */
package com.prironor.main.modulemain.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.utils.FragmentFactory;

/**
 * Registered with the router under ArouterUtil.MAIN_MAIN_NEW, separate from the pager-based
 * screen.
 */
@Route(path = ArouterUtil.MAIN_MAIN_NEW)
public class MainMenuNewActivity extends BaseActivity {

    private FrameLayout mFrameLayout;

    private BottomNavigationView mNavigation;

    /**
     * Created in initView and read in initEvent, so initView must run first; released and nulled
     * in onDestroy.
     */
    private FragmentFactory fragmentFactory;

    @Override
    protected void initPresenter() {
        // Requires a stored user, since the login code is read from getUser without a check.
        JPushInterface.setAlias(getApplicationContext(), 1001, SharedPreferencesUser.getInstance().getUser(getContext()).getLoginCode());
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_main_menu_new;
    }

    @Override
    protected void initView() {

        if (mImmersionBar != null) {
            mImmersionBar.reset().init();
        }

        mNavigation = (BottomNavigationView) findViewById(R.id.menu_new_bn);
        mFrameLayout = (FrameLayout) findViewById(R.id.menu_new_fl);
        fragmentFactory = new FragmentFactory();
    }

    @Override
    protected void initEvent() {

        // Shows index 0 before any item is tapped, so the container is not empty at start.
        getSupportFragmentManager().beginTransaction().replace(R.id.menu_new_fl,fragmentFactory.getFragment(0)).commit();

        mNavigation.setOnNavigationItemSelectedListener(item -> {
            if (item.getItemId() == R.id.main_navigation_home) {
                // replace removes whatever fragment the container holds; whether the same instance
                // comes back on later taps depends on FragmentFactory.
                getSupportFragmentManager().beginTransaction().replace(R.id.menu_new_fl,fragmentFactory.getFragment(0)).commit();
                return true;
            } else if (item.getItemId() == R.id.main_navigation_anaysis) {
                getSupportFragmentManager().beginTransaction().replace(R.id.menu_new_fl,fragmentFactory.getFragment(1)).commit();
                return true;
            } else if (item.getItemId() == R.id.main_navigation_personal) {
                getSupportFragmentManager().beginTransaction().replace(R.id.menu_new_fl,fragmentFactory.getFragment(2)).commit();
                return true;
            }
            // Unknown ids return false, so the navigation bar keeps its current selection.
            return false;
        });
    }

    /**
     * Android 4.X 全屏显示
     */
    @SuppressLint("ObsoleteSdkInt")
    private void fullScreen(Activity activity) {
        // On API 21 and above the layout extends under a transparent status bar; on 19 and 20 the
        // translucent-status flag is set; below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //设置页面全屏显示
                View decorView = activity.getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                //设置页面全屏显示
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(lp);
            }
        }
    }

    /**
     * Last back-press time for the double-press exit; 0 means none yet.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            long secondTime = System.currentTimeMillis();
            // Presses more than 2000 ms apart only show the hint; a press within 2000 ms of the
            // last one exits.
            if (secondTime - firstTime > 2000) {
                ToastUtil.showToast("再按一次退出程序");
                firstTime = secondTime;
                return true;
            } else {
                exitApp();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers teardown when initView never created the factory or it was already
        // released.
        if (fragmentFactory != null) {
            fragmentFactory.clearFragment();
            fragmentFactory =null;
        }
    }
}
