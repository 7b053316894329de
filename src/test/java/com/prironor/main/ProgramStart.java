/*
 * Runs the app's start-up path under Robolectric with native graphics as one test. It first
 * restarts the ServerFixture server and points the HTTP layer at the address it returns. It then
 * grants permissions, builds the launcher activity, logs in and reaches the main menu. Each
 * screen's class name and texts are printed to standard output, and the last screen is drawn at a
 * fixed size into a PNG under target. Order matters: the base URL is changed before any screen is
 * built, and each later screen is taken from AppDriver.nextScreen only after the step that leads
 * to it.
 */
package com.prironor.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.LoginActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulemain.ui.SplashActivity;
import com.prironor.stub.server.ServerFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start (README): the server stand-in, then the launcher activity, the login as a
 * seeded user and the main menu, each screen printed with its texts; a PNG of the last one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        // The base URL is swapped before the splash screen is built, so its requests and every
        // later one go to the restarted server rather than the previously configured address.
        RetrofitUtil.changeApiBaseUrl(ServerFixture.restart());
        AppDriver.grantPermissions();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        LoginActivity login = AppDriver.nextScreen(LoginActivity.class);
        show(login);
        // The -Dstart.user and -Dstart.password system properties override the login; without them
        // the seeded admin / 123456 pair is used.
        AppDriver.login(login, System.getProperty("start.user", "admin"), System.getProperty("start.password", "123456"));
        MainMenuActivity menu = AppDriver.nextScreen(MainMenuActivity.class);
        show(menu);
        save(menu, new File("target/start-screen.png"));
    }

    /**
     * Prints a header line with the activity's simple class name, then one indented line for each
     * text AppDriver.texts collects from the whole decor view.
     */
    private static void show(Activity activity) {
        System.out.println("== screen: " + activity.getClass().getSimpleName());
        for (String text : AppDriver.texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = 720;
        int height = 1280;
        // EXACTLY specs force the decor view to 720×1280 whatever its layout params say, so its
        // size matches the bitmap it is drawn into; layout then places it at the origin.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        // ARGB_8888 stores 4 bytes per pixel, so this bitmap holds 720 × 1280 × 4 = 3,686,400
        // bytes before compression.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target/ is created if it is absent.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + file.getAbsolutePath());
    }
}
