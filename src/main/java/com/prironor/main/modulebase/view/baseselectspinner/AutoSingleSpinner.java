package com.prironor.main.modulebase.view.baseselectspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选输入框: offers the names of the given users or departments while typing; the chosen (or
 * typed) name is the selection.
 */
public class AutoSingleSpinner extends AppCompatAutoCompleteTextView {

    public AutoSingleSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(1);
    }

    /**
     * The beans to choose from: users show their employee name, departments their name.
     */
    public void setDateBeans(List<?> beans) {
        List<String> names = new ArrayList<>();
        if (beans != null) {
            for (Object bean : beans) {
                if (bean instanceof UserBean) {
                    names.add(((UserBean) bean).getEmpName());
                } else if (bean instanceof DepartmentBean) {
                    names.add(((DepartmentBean) bean).getDeptName());
                } else {
                    names.add(String.valueOf(bean));
                }
            }
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, names));
    }

    public String getSelectName() {
        return getText().toString();
    }
}
