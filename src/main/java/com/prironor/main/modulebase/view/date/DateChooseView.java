/*
 * A compound view showing a label beside begin and end date fields, where tapping a field's icon
 * opens a date dialog to fill it. Layout attributes supply the required label and its optional
 * color. They also decide whether both fields start with DateUtil.getCurrentDateStr() and whether
 * the fields are enabled. getBgnTime and getEndTime turn the field text into values that cover
 * whole days.
 */
package com.prironor.main.modulebase.view.date;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.view.exception.ViewInitAttrException;

public class DateChooseView extends RelativeLayout {

    private EditText bgnTime;
    private EditText endTime;

    public DateChooseView(Context context) {
        this(context, null);
    }

    public DateChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        // All attributes are read and the TypedArray is recycled before inflation. A missing
        // date_desc throws, so every use of this view in XML must set it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.date_choose);

        // 时间段描述
        String dateDesc = typedArray.getString(R.styleable.date_choose_date_desc);
        if (TextUtils.isEmpty(dateDesc)) {
            throw new ViewInitAttrException("默认日期名称不能为空");
        }

        // An absent color leaves the layout's own color.
        boolean hasDescColor = typedArray.hasValue(R.styleable.date_choose_date_desc_color);
        int textDescColor = typedArray.getColor(R.styleable.date_choose_date_desc_color, -1);
        // 是否给时间默认当前时间
        boolean isHasDefaultDate = typedArray.getBoolean(R.styleable.date_choose_default_date, true);
        // 是否可编辑
        boolean isCanEdit = typedArray.getBoolean(R.styleable.date_choose_clean, true);
        // 选择日期的间隔
        int dateBetween = typedArray.getInt(R.styleable.date_choose_between, -1);

        typedArray.recycle();

        View dateChooseView = View.inflate(context, R.layout.base_date_choose_view, this);

        TextView baseDescTv = dateChooseView.findViewById(R.id.base_date_desc);
        bgnTime = dateChooseView.findViewById(R.id.base_date_bgn_et);
        ImageView bgnSelect = dateChooseView.findViewById(R.id.base_date_bgn_select_iv);
        endTime = dateChooseView.findViewById(R.id.base_date_end_et);
        ImageView endSelect = dateChooseView.findViewById(R.id.base_date_end_select_iv);

        // TYPE_NULL keeps the soft keyboard from opening, so text only arrives through the date
        // dialog or setText.
        bgnTime.setInputType(InputType.TYPE_NULL);
        endTime.setInputType(InputType.TYPE_NULL);

        baseDescTv.setText(dateDesc);
        if (hasDescColor) {
            baseDescTv.setTextColor(textDescColor);
        }
        if (isHasDefaultDate) {
            bgnTime.setText(DateUtil.getCurrentDateStr());
            endTime.setText(DateUtil.getCurrentDateStr());
        }

        bgnTime.setEnabled(isCanEdit);
        endTime.setEnabled(isCanEdit);

        bgnSelect.setOnClickListener(v -> DialogUtil.showDateDialog(context, bgnTime));
        endSelect.setOnClickListener(v -> DialogUtil.showDateDialog(context, endTime));

    }

    public String getBgnTime() {
        // The day's first millisecond is appended to the field text before conversion, and
        // getEndTime appends the last one. A begin/end pair therefore spans both days in full, and
        // with the same day in both fields the range covers that whole day.
        return DateUtil.formatDateUnixFromString(CommonUtil.getText(bgnTime) + " 00:00:00:000");
    }

    public String getEndTime() {
        return DateUtil.formatDateUnixFromString(CommonUtil.getText(endTime) + " 23:59:59:999");
    }
}
