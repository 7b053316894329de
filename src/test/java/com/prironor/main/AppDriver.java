package com.prironor.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.LoginActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulemain.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user does: the main looper runs while requests go to the server stand-in
 * on their own threads.
 */
public final class AppDriver {

    private AppDriver() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The permissions the splash screen asks for, granted as a user would at the prompt. */
    public static void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper (with its clock) until the condition holds, for at most 20 s. */
    public static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Types into the field and picks the first suggestion, as a user does. */
    public static void pick(Activity screen, int id, String typed) {
        AutoCompleteTextView field = screen.findViewById(id);
        field.setText(typed);
        runUntil(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        ListView list = new ListView(screen);
        list.setAdapter(field.getAdapter());
        field.setText(String.valueOf(list.getItemAtPosition(0)));
        field.getOnItemClickListener().onItemClick(list, null, 0, 0);
    }

    /** A user's tap, a while after the last one (the app ignores taps closer than half a second). */
    public static void click(View view) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** Waits for the next screen the app starts and opens it. */
    public static <T extends Activity> T nextScreen(Class<T> type) {
        Intent[] started = new Intent[1];
        runUntil(() -> {
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null
                    && type.getName().equals(intent.getComponent().getClassName())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The launcher activity, which goes on to the login screen. */
    public static LoginActivity openLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return nextScreen(LoginActivity.class);
    }

    public static void login(LoginActivity login, String account, String password) {
        ((android.widget.EditText) login.findViewById(R.id.login_account_edit)).setText(account);
        ((android.widget.EditText) login.findViewById(R.id.login_pwd_edit)).setText(password);
        click(login.findViewById(R.id.login_btn));
    }

    /** From the launcher through the login screen to the main menu, as the given seeded user. */
    public static MainMenuActivity loginAs(String account, String password) {
        login(openLogin(), account, password);
        return nextScreen(MainMenuActivity.class);
    }

    /** Taps the home menu entry with the given name and opens the screen it leads to. */
    public static <T extends Activity> T openFromMenu(MainMenuActivity menu, String entry, Class<T> type) {
        androidx.recyclerview.widget.RecyclerView home = menu.findViewById(R.id.main_home_recycle);
        View item = find(home, entry);
        // Groups further down are laid out only once the list is scrolled to them.
        for (int i = 0; item == null && i < home.getAdapter().getItemCount(); i++) {
            home.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            item = find(home, entry);
        }
        if (item == null) {
            throw new AssertionError("no menu entry " + entry + " in " + texts(menu.findViewById(R.id.main_home_recycle)));
        }
        while (item.getId() != R.id.home_menu_child_layout) {
            item = (View) item.getParent();
        }
        click(item);
        return nextScreen(type);
    }

    /** Waits until the latest toast shows exactly this text. */
    public static void toast(String text) {
        runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The row (item view) of the list that shows the text, or null. */
    public static View row(Activity screen, int listId, String text) {
        RecyclerView list = screen.findViewById(listId);
        View hit = find(list, text);
        while (hit != null && hit.getParent() != list) {
            hit = (View) hit.getParent();
        }
        return hit;
    }

    /** The showing dialog with this text. */
    public static Dialog dialogWith(String text) {
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The showing dialog that holds the view with this id. */
    public static Dialog dialogWith(int viewId) {
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The visible text view under root showing exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
