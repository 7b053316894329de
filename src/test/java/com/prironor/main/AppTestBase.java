package com.prironor.main;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.stub.server.ServerFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test starts the server stand-in afresh (on a free port, which the app's server-address
 * setting then points at), grants the permissions a user grants at the
 * prompt, and afterwards lets the router go, since every test runs in a new application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startServer() throws Exception {
        // The app's server-address setting, as the IP settings screen sets it.
        RetrofitUtil.changeApiBaseUrl(ServerFixture.restart());
        AppDriver.grantPermissions();
    }

    @After
    public void releaseRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }
}
