package com.prironor.main.orderpay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.AppDriver;
import com.prironor.main.modulemain.ui.MainMenuActivity;

import java.time.Duration;

/**
 * What the order and pay tests share: the menu, tapping, list rows and screen results.
 */
public final class MenuAndRows {

    private MenuAndRows() {
    }

    /** Logs in as admin, scrolls the home menu to the entry and taps it. */
    static <T extends Activity> T open(String entry, Class<T> type) {
        return open(AppDriver.loginAs("admin", "123456"), entry, type);
    }

    static <T extends Activity> T open(MainMenuActivity menu, String entry, Class<T> type) {
        RecyclerView home = menu.findViewById(com.prironor.main.modulemain.R.id.main_home_recycle);
        for (int i = 0; entry(home, entry) == null && i < home.getAdapter().getItemCount(); i++) {
            home.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // an entry can share its title with its group ("运单管理"): tap the entry
        View item = entry(home, entry);
        AppDriver.click(item);
        return AppDriver.nextScreen(type);
    }

    private static View entry(View root, String text) {
        if (root.getId() == com.prironor.main.modulemain.R.id.home_menu_child_layout) {
            return AppDriver.find(root, text) != null ? root : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = entry(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(Activity screen, int id) {
        AppDriver.click(screen.findViewById(id));
    }

    /** The row of the list under root that shows the text, once it is there. */
    public static View row(View list, String text) {
        AppDriver.runUntil(() -> AppDriver.find(list, text) != null);
        View hit = AppDriver.find(list, text);
        while (!(hit.getParent() instanceof RecyclerView)) {
            hit = (View) hit.getParent();
        }
        return hit;
    }

    public static View row(Activity screen, int listId, String text) {
        // a fragment's list appears once the fragment is added
        AppDriver.runUntil(() -> screen.findViewById(listId) != null);
        return row(screen.findViewById(listId), text);
    }

    /** Taps the view with this id in the list row showing the text. */
    static void tapIn(Activity screen, int listId, String text, int id) {
        AppDriver.click(row(screen, listId, text).findViewById(id));
    }

    static void gone(Activity screen, int listId, String text) {
        AppDriver.runUntil(() -> AppDriver.find(screen.findViewById(listId), text) == null);
    }

    /**
     * Leaves a screen with tabs: its fragments go (the pre-order tabs are shared instances that
     * reset when destroyed).
     */
    static void leave(FragmentActivity screen) {
        FragmentTransaction tx = screen.getSupportFragmentManager().beginTransaction();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            tx.remove(f);
        }
        tx.commitNowAllowingStateLoss();
    }

    /** Hands what the child screen set as its result back to the screen that started it. */
    static void result(Activity parent, Activity child) {
        AppDriver.runUntil(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
