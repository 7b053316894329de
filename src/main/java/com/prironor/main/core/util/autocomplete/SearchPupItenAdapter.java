package com.prironor.main.core.util.autocomplete;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 联想下拉列表适配器: shows the suggestions (each by its toString) under an AutoCompleteTextView.
 */
public class SearchPupItenAdapter<T> extends ArrayAdapter<T> {

    public SearchPupItenAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }
}
