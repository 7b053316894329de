package com.prironor.main.core.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.List;

/**
 * 联想输入适配器: suggestions for an AutoCompleteTextView; the list given is already the
 * filtered result, so every item is offered for any typed text.
 */
public class FilterAdapter extends ArrayAdapter<String> {

    public FilterAdapter(Context context, int resource, List<String> items) {
        super(context, resource, items);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.count = getCount();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
