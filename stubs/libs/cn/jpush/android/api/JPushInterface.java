// Stand-in for the JPush push SDK (cn.jpush.android.api), which no registry serves. There is no
// push service here: setting the alias only logs it.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    public static void setAlias(Context context, int sequence, String alias) {
        Log.i(TAG, "setAlias " + sequence + ": " + alias + " (no push service in this build)");
    }
}
