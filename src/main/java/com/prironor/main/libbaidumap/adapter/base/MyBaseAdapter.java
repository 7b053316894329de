/*
 * ListView adapter over a list where every row uses one layout: getView gets or reuses a
 * BaseViewHolder, then setConvert fills it with that row's item.
 */
package com.prironor.main.libbaidumap.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 通用适配器：每行使用同一布局，子类在 setConvert 中填充数据
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * Kept by reference, so changes to the caller's list show once the adapter is told to refresh.
     */
    protected List<T> mDatas;
    private final int mLayoutId;

    public MyBaseAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // This assumes a non-null list and a position below getCount.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder's position is set to this row before setConvert runs.
        BaseViewHolder holder = BaseViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        setConvert(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void setConvert(BaseViewHolder holder, T t);
}
