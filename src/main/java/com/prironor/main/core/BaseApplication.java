package com.prironor.main.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.util.X;
import com.squareup.leakcanary.RefWatcher;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Application: sets up X.app(), the server address, the router, and keeps the open activities
 * so that the app can be left from any screen.
 */
public class BaseApplication extends Application {

    private final List<Activity> mActivities = new LinkedList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        X.init(this);
        // 服务器地址 (the server-address setting; ConfigIpActivity changes it at run time)
        RetrofitUtil.changeApiBaseUrl(getString(R.string.server_url));
        // 网单、预约单、云打印页面和上传文件的地址 (on the same server; a change of server address moves them)
        Config.WEB_ORDER_URL = getString(R.string.web_order_url);
        Config.WEB_ORDER_EXPRESS_URL = getString(R.string.web_order_express_url);
        Config.WEB_PREORDER_URL = getString(R.string.web_preorder_url);
        Config.CLOUD_PRINT_URL = getString(R.string.cloud_print_url);
        Config.baseIp = getString(R.string.base_ip);
        initRouter();
    }

    /**
     * ARouter finds the generated route classes by scanning the dex files. Where there are none
     * (the app run on a JVM host), its own group and the app's groups are added here, and its
     * interceptor service, which init looks up, is looked up again.
     */
    private void initRouter() {
        ARouter.init(this);
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        try {
            ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
            // By the group names of the root, as on a device: a group named in camel case
            // ("/juMeng/...") holds routes whose meta group arouter-compiler writes in lower case,
            // which addRouteGroup refuses as inconsistent.
            for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
            }
            java.lang.reflect.Method afterInit =
                    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("router groups", e);
        }
    }

    /**
     * Called by RetrofitUtil.changeApiBaseUrl: the web page and file addresses that live on the
     * old server (same scheme, host and port) move to the new one; others stay as they are.
     */
    public static void moveServerAddresses(String oldUrl, String newUrl) {
        HttpUrl from = HttpUrl.parse(oldUrl);
        HttpUrl to = HttpUrl.parse(newUrl);
        if (from == null || to == null) {
            return;
        }
        String oldRoot = from.resolve("/").toString();
        String newRoot = to.resolve("/").toString();
        Config.WEB_ORDER_URL = moved(Config.WEB_ORDER_URL, oldRoot, newRoot);
        Config.WEB_ORDER_EXPRESS_URL = moved(Config.WEB_ORDER_EXPRESS_URL, oldRoot, newRoot);
        Config.WEB_PREORDER_URL = moved(Config.WEB_PREORDER_URL, oldRoot, newRoot);
        Config.CLOUD_PRINT_URL = moved(Config.CLOUD_PRINT_URL, oldRoot, newRoot);
        Config.baseIp = moved(Config.baseIp, oldRoot, newRoot);
    }

    private static String moved(String address, String oldRoot, String newRoot) {
        return address.startsWith(oldRoot) ? newRoot + address.substring(oldRoot.length()) : address;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 退出应用: finishes every open activity.
     */
    public void appExit() {
        for (Activity activity : new LinkedList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }

    /**
     * LeakCanary监控: no watcher runs in this build, so watched objects are not tracked.
     */
    public static RefWatcher getRefWatcher(Context context) {
        return RefWatcher.DISABLED;
    }
}
