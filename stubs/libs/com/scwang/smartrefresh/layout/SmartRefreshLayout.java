// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served), written from the report
// screens' calls: a FrameLayout around one scrolling child. Pulling down when the child is at its
// top starts a refresh, pulling up at its bottom (load-more enabled) starts loading more; the
// listener is told and the state holds until finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableLoadMore = true;
    private RefreshState state = RefreshState.None;
    private float downY;
    private final float threshold;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The state returns to None at once, with no header to close. The library first plays its
        // finish animation before settling.
        if (state == RefreshState.Refreshing) state = RefreshState.None;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) state = RefreshState.None;
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None) {
            float dy = ev.getY() - downY;
            View content = content();
            if (dy > threshold && (content == null || !content.canScrollVertically(-1))) return true;
            if (dy < -threshold && enableLoadMore && (content == null || !content.canScrollVertically(1))) return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return true;
        }
        // Nothing follows the finger here. A refresh or load starts only when the pointer is
        // released more than 60 dp from where it went down. The library instead drags its header
        // or footer along with the gesture.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && state == RefreshState.None) {
            float dy = ev.getY() - downY;
            if (dy > threshold && onRefreshListener != null) {
                state = RefreshState.Refreshing;
                onRefreshListener.onRefresh(this);
            } else if (dy < -threshold && enableLoadMore && onLoadMoreListener != null) {
                state = RefreshState.Loading;
                onLoadMoreListener.onLoadMore(this);
            }
        }
        return true;
    }
}
