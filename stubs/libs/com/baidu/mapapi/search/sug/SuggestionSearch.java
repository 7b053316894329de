// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves. Written from this
// project's callers, called members only. There is no map engine here: the map draws nothing and
// only keeps what it is given; searches report that nothing was found.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

/**
 * Suggests addresses for a typed keyword. There is no search service here, so every request
 * reports that nothing was found.
 */
public class SuggestionSearch {

    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final OnGetSuggestionResultListener target = listener;
        // Answered on the main thread after the call returns, as the SDK does.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null && !destroyed) {
                target.onGetSuggestionResult(new SuggestionResult());
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
