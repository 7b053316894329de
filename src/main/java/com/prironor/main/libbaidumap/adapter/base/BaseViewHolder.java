/*
 * Holder for one list row: it stores itself in the row view's tag so a recycled row brings its
 * holder back, and it caches child views by id.
 */
package com.prironor.main.libbaidumap.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ListView 通用 ViewHolder：保存行视图及其子视图，记录当前行位置
 */
public class BaseViewHolder {

    /**
     * Caches lookups by id so findViewById runs once per id per row.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    private BaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflated with no parent.
        mConvertView = View.inflate(context, layoutId, null);
        // The tag is how get finds this holder again when the view is recycled.
        mConvertView.setTag(this);
    }

    /**
     * Reuses the holder of a recycled row, or inflates a new row.
     */
    public static BaseViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A recycled view must have come from this class, or the cast fails.
        BaseViewHolder holder = convertView == null ? new BaseViewHolder(context, parent, layoutId)
                : (BaseViewHolder) convertView.getTag();
        // Updated on each bind, because a reused holder may now show a different row.
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id is looked up again on each call, since null is what the cache gives back
        // for it.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public BaseViewHolder setTextView(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        // Returns this so text setters can be chained.
        return this;
    }
}
