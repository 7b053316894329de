/*
 * Main screen hosting three tabs (home, report, user) in a NoScrollViewPager driven by a bottom
 * navigation bar. The presenter hook registers the stored user's login code as the push alias, so
 * a user must already be stored. initView makes the window draw under a transparent status bar,
 * and initEvent builds the pager and maps each menu id to a fixed page index. Back must be pressed
 * twice within two seconds to exit.
 */
package com.prironor.main.modulemain.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prironor.main.core.adapter.ViewPagerAdapterForFg;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.NoScrollViewPager;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.home.MainHomeFragment;
import com.prironor.main.modulemain.ui.home.UserFragment;
import com.prironor.main.modulereport.ui.fragment.ReportFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the router under ArouterUtil.MAIN_MAIN so it can be opened by path.
 */
@Route(path = ArouterUtil.MAIN_MAIN)
public class MainMenuActivity extends BaseActivity {

    private NoScrollViewPager mViewPager;

    private BottomNavigationView mNavigation;

    @Override
    protected void initPresenter() {
        // No presenter is created here. The alias is set with sequence 1001, and the login code is
        // read straight from getUser, so a stored user must exist.
        JPushInterface.setAlias(getApplicationContext(), 1001, SharedPreferencesUser.getInstance().getUser(getContext()).getLoginCode());
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_main_menu;
    }

    @Override
    protected void initView() {
        // Resets the immersion bar when the base class provides one, before fullScreen changes the
        // window flags.
        if (mImmersionBar != null) {
            mImmersionBar.reset().init();
        }
        fullScreen(this);

        mNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        mViewPager = (NoScrollViewPager) findViewById(R.id.main_tab_container);
    }

    @Override
    protected void initEvent() {

        // Insertion order fixes the page indices used by the navigation listener: 0 home, 1
        // report, 2 user.
        List<BaseFragment> baseFragments = new ArrayList<>();
        baseFragments.add(new MainHomeFragment());
        baseFragments.add(new ReportFragment());
        baseFragments.add(new UserFragment());
        ViewPagerAdapterForFg adapterForFg = new ViewPagerAdapterForFg(getSupportFragmentManager(), baseFragments);
        // With three pages a limit of 2 keeps every fragment alive, since from any page the others
        // are at most two steps away.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapterForFg);
        mNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            if (item.getItemId() == R.id.main_navigation_home) {
                mViewPager.setCurrentItem(0);
                return true;
            } else if (item.getItemId() == R.id.main_navigation_anaysis) {
                mViewPager.setCurrentItem(1);
                return true;
            } else if (item.getItemId() == R.id.main_navigation_personal) {
                mViewPager.setCurrentItem(2);
                return true;
            }
            // Returning false for an unknown id tells the navigation bar not to mark that item as
            // selected.
            return false;
        }
    };

    /**
     * Android 4.X 全屏显示
     */
    @SuppressLint("ObsoleteSdkInt")
    private void fullScreen(Activity activity) {
        // On API 21 and above the layout extends under a transparent status bar; on 19 and 20 the
        // translucent-status flag is used; below 19 nothing changes.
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
                // OR-ing keeps the window's existing flags while adding translucency.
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
            // A gap over 2000 ms only shows the hint and restarts the window; a gap within it
            // exits.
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

}
