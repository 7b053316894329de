/*
 * Backs a Spinner with two parallel lists: mLabels supplies the text and the row count, while
 * mItems supplies the object returned for a position. The closed spinner draws its label in white,
 * while dropdown rows keep the platform's default colour. Both views go through label, which
 * reuses a recycled TextView when one is offered.
 */
package com.prironor.main.core.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 白色文字下拉框适配器: shows the labels in white (for a spinner on a coloured bar); item i is
 * the object i of the list given with the labels.
 */
public class WhiteSpinnerAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final List<String> mLabels;
    /**
     * Must hold at least as many entries as mLabels, since getItem indexes it with positions up to
     * mLabels.size() - 1.
     */
    private final List<T> mItems;

    public WhiteSpinnerAdapter(Context context, List<String> labels, List<T> items) {
        mContext = context;
        mLabels = labels;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mLabels.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) label(android.R.layout.simple_spinner_item, position, convertView, parent);
        view.setTextColor(Color.WHITE);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent);
    }

    private View label(int layout, int position, View convertView, ViewGroup parent) {
        // A convertView that is not a TextView is ignored and a fresh row is inflated, since
        // setText needs a TextView.
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(mContext).inflate(layout, parent, false);
        view.setText(mLabels.get(position));
        return view;
    }
}
