/*
 * A labelled dropdown that shows the current choice in a text view and lists dictionary entries in
 * a PopupWindow below it. Entries come from DictionaryAccess when a dictionary_type attribute is
 * set, or from the setter methods. Several paths put a placeholder entry at index 0, with an empty
 * code and the default_select_name text. Tapping an entry stores it as the selection and shows its
 * name, and the code and name getters read that stored entry. After data changes through the
 * setters, the popup is re-measured, its height is capped and the text view may be widened to the
 * popup's width.
 */
package com.prironor.main.modulebase.view.dictionarySpinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.view.adapter.PopupSingleSelectAdapter;
import com.prironor.main.modulebase.view.exception.ViewInitAttrException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DictionarySpinner extends RelativeLayout {

    private String mHeadName;
    private String mSelectText;
    private String mDictionaryType;

    private View mView;
    private Context mContext;
    private PopupWindow mPopupView;
    private TextView mDictionarySelectTv;

    private DictionaryAccess mAccess;
    private DictionarySpinnerDismissListener dismissListener;
    private PopupSingleSelectAdapter<DictionaryBean> mAdapter;
    private List<DictionaryBean> mDictionaryBeans;
    /**
     * The current selection. Null means nothing is chosen, and the code and name getters then
     * return empty strings.
     */
    private DictionaryBean mSeDictionaryBean;

    /**
     * Set by setCanEdit. When false, taps on the text view do not open the popup.
     */
    private boolean canSelect = true;

    /**
     * Popup size in pixels, written by measuredRecycleView and read by recycleSelectTextWith.
     */
    private int popupMeasuredHeight, popupMeasuredWidth;
    /**
     * Field initialisers run after the RelativeLayout constructor, so getContext already returns
     * the context here. This value is the height cap for the popup.
     */
    final int max = DensityUtils.sp2px(getContext(), 300);

    public DictionarySpinner(Context context) {
        this(context, null);
    }

    public DictionarySpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public DictionarySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // initView must run first, because it builds the popup and the adapter that initEvent
        // attaches its item listener to.
        initView(context, attrs);
        initEvent();
    }


    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.style_dictionary);
        mHeadName = typedArray.getString(R.styleable.style_dictionary_head_name);
        mSelectText = typedArray.getString(R.styleable.style_dictionary_default_select_name);
        // default_select_name is required because it is both the initial text and the placeholder
        // entry's name.
        if (TextUtils.isEmpty(mSelectText)) {
            throw new ViewInitAttrException("默认选择名称不能为空");
        }
        mDictionaryType = typedArray.getString(R.styleable.style_dictionary_dictionary_type);
        boolean hasHeadNameColor = typedArray.hasValue(R.styleable.style_dictionary_head_name_color);
        int headNameColor = typedArray.getColor(R.styleable.style_dictionary_head_name_color, -1);
        typedArray.recycle();

        mView = View.inflate(mContext, R.layout.dictionary_spinner, this);
        TextView mHeadNameTv = mView.findViewById(R.id.dictionary_spinner_head_text);
        mDictionarySelectTv = mView.findViewById(R.id.dictionary_spinner_select_text);

        if (!TextUtils.isEmpty(mHeadName)) {
            mHeadNameTv.setText(mHeadName);
        }

        if (!TextUtils.isEmpty(mSelectText)) {
            mDictionarySelectTv.setText(mSelectText);
        }

        if (hasHeadNameColor) {
            mHeadNameTv.setTextColor(headNameColor);
        }

        initSelectPopupWindow();
    }


    private void initEvent() {
        // Taps are ignored when selection is disabled or when ViewUtil.isFastClick reports a
        // repeat. Otherwise the popup toggles open or closed below the text view.
        mDictionarySelectTv.setOnClickListener(v -> {
            if (!canSelect) {
                return;
            }
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
            } else {
                mPopupView.showAsDropDown(mDictionarySelectTv);
            }
        });

        mAdapter.setOnRVItemClickListener((adapter, view, position) -> {
            // The selection is updated on every item click, but the dismiss listener runs only
            // when the popup was still showing and is closed here.
            mSeDictionaryBean = mAdapter.getData().get(position);
            mDictionarySelectTv.setText(mSeDictionaryBean.getDictionaryName());
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
                if (dismissListener != null) {
                    dismissListener.dismiss(mSeDictionaryBean);
                }
            }
        });
    }


    /**
     * 创建一个PopupWindow
     */
    private void initSelectPopupWindow() {
        View popupWindowView = LayoutInflater.from(mContext).inflate(R.layout.base_single_select_popup_window
                , null);
        mPopupView = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // The background drawable together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        mPopupView.setBackgroundDrawable(new ColorDrawable(
                mContext.getResources().getColor(R.color.base_bg_color_white)));
        // 设置允许在外点击消失
        mPopupView.setOutsideTouchable(true);

        initPopupRv(popupWindowView);
    }


    private void initPopupRv(View popupWindowView) {
        RecyclerView mRecyclerView = popupWindowView.findViewById(R.id.base_single_select_popup_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new MyDividerDecoration(getContext(), LinearLayoutManager.VERTICAL
                , R.color.base_divider_color_gray));
        mAdapter = new PopupSingleSelectAdapter<>(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        // Without a dictionary type, the adapter stays empty and mDictionaryBeans stays null until
        // a setter supplies data, and no size is measured yet.
        if (TextUtils.isEmpty(mDictionaryType)) {
            return;
        }

        mAccess = new DictionaryAccess(mContext);
        mDictionaryBeans = mAccess.queryDictionaryByTypeCode(mDictionaryType);
        DictionaryBean bean = new DictionaryBean("", mSelectText);
        // The queried list is modified in place, so queryDictionaryByTypeCode must return a
        // modifiable list.
        mDictionaryBeans.add(0, bean);
        mAdapter.setData(mDictionaryBeans);

        recycleSelectTextWith();
    }

    public void setDictionaryDate(List<DictionaryBean> dictionaryBeans) {
        setDictionaryDate(dictionaryBeans, false);
    }

    public void setDictionaryDate(List<DictionaryBean> dictionaryBeans, boolean isAddDefault) {
        // The placeholder is inserted into the caller's list itself. That same list is kept as
        // mDictionaryBeans, so later changes to it show through here.
        if (isAddDefault) {
            DictionaryBean bean = new DictionaryBean("", mSelectText);
            dictionaryBeans.add(0, bean);
        }

        mDictionaryBeans = dictionaryBeans;
        mAdapter.setData(mDictionaryBeans);
        mAdapter.notifyDataSetChanged();

        recycleSelectTextWith();
    }

    public void setDictionaryJMDate(DictionaryBean... dictionaryBeans) {
        setDictionaryJMDate(false, dictionaryBeans);
    }

    public void setDictionaryJMDate(boolean isHasDefaultDate, DictionaryBean... dictionaryBeans) {
        // An existing backing list is cleared and refilled in place, so a list object handed in
        // earlier through setDictionaryDate is the one that changes.
        if (mDictionaryBeans == null) {
            mDictionaryBeans = new ArrayList<>();
        } else {
            mDictionaryBeans.clear();
        }
        mDictionaryBeans.addAll(Arrays.asList(dictionaryBeans));

        if (isHasDefaultDate) {
            DictionaryBean bean = new DictionaryBean("", mSelectText);
            mDictionaryBeans.add(0, bean);
        }

        mAdapter.setData(mDictionaryBeans);
        mAdapter.notifyDataSetChanged();

        recycleSelectTextWith();
    }

    /**
     * 清空数据
     */
    public void cleanDate() {
        // Only the stored list, the selection and the shown text are cleared. The adapter keeps
        // its current data, and name or code lookups return null until new data is set.
        mDictionaryBeans = null;
        mSeDictionaryBean = null;
        mDictionarySelectTv.setText("");
    }

    public void setDictionaryJMDate(List<DictionaryBean> dictionaryBeans) {
        // Copying first matters when the argument is mDictionaryBeans itself, because clearing it
        // below would otherwise empty the source before addAll.
        List<DictionaryBean> beans = new ArrayList<>(dictionaryBeans);
        if (mDictionaryBeans == null) {
            mDictionaryBeans = new ArrayList<>();
        } else {
            mDictionaryBeans.clear();
        }
        mDictionaryBeans.addAll(beans);

        mAdapter.setData(mDictionaryBeans);
        mAdapter.notifyDataSetChanged();

        recycleSelectTextWith();
    }

    /**
     * 获取选中的名称Code
     *
     * @return The selected code of the spinner
     */
    public String getSelectDictionaryCode() {
        return mSeDictionaryBean == null ? "" : mSeDictionaryBean.getDictionaryCode();
    }


    public String getSelectDictionaryName() {
        return mSeDictionaryBean == null ? "" : mSeDictionaryBean.getDictionaryName();
    }

    public DictionaryBean getSelectDictionaryBean() {
        return mSeDictionaryBean;
    }


    /**
     * A null bean is ignored and leaves the current selection. The bean does not have to be in the
     * list.
     */
    public void setDictionaryBean(DictionaryBean dictionaryBean) {
        if (dictionaryBean != null) {
            mSeDictionaryBean = dictionaryBean;
            mDictionarySelectTv.setText(dictionaryBean.getDictionaryName());
        }
    }

    public void setDictionaryName(String dictionaryName) {
        DictionaryBean dictionaryBean = getDictionaryBeanByName(dictionaryName);
        if (dictionaryBean != null) {
            mSeDictionaryBean = dictionaryBean;
            mDictionarySelectTv.setText(dictionaryBean.getDictionaryName());
        }
    }

    public void setDictionaryCode(String dictionaryCode) {
        // Unlike setDictionaryName, an unknown or empty code clears the selection and shows the
        // default text.
        DictionaryBean dictionaryBean = getDictionaryBeanByCode(dictionaryCode);
        if (dictionaryBean != null) {
            mSeDictionaryBean = dictionaryBean;
            mDictionarySelectTv.setText(dictionaryBean.getDictionaryName());
        } else {
            mSeDictionaryBean = null;
            mDictionarySelectTv.setText(mSelectText);
        }

    }

    private DictionaryBean getDictionaryBeanByName(String dictionaryName) {
        // Null or empty data, or an empty name, returns null, which leaves the selection unchanged
        // in setDictionaryName.
        if (mDictionaryBeans == null || mDictionaryBeans.size() == 0 || TextUtils.isEmpty(dictionaryName)) {
            return null;
        }
        for (int i = 0; i < mDictionaryBeans.size(); i++) {
            DictionaryBean bean = mDictionaryBeans.get(i);
            if (dictionaryName.equals(bean.getDictionaryName())) {
                return bean;
            }
        }
        // A name that is not found falls back to the first entry, which is the placeholder when
        // one was inserted, so an unknown name selects that entry.
        return mDictionaryBeans.get(0);
    }

    private DictionaryBean getDictionaryBeanByCode(String dictionaryCode) {
        if (mDictionaryBeans == null || mDictionaryBeans.size() == 0 || TextUtils.isEmpty(dictionaryCode)) {
            return null;
        }

        for (int i = 0; i < mDictionaryBeans.size(); i++) {
            DictionaryBean bean = mDictionaryBeans.get(i);
            if (dictionaryCode.equals(bean.getDictionaryCode())) {
                return bean;
            }
        }
        return null;
    }

    public void setCanEdit(boolean canEdit) {
        this.canSelect = canEdit;
    }

    public void setDictionarySpinnerDismissListener(DictionarySpinnerDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DictionarySpinnerDismissListener {
        void dismiss(DictionaryBean dictionaryBean);
    }

    /**
     * 使选中的文字长度足够长，不超过弹窗长度
     */
    private void recycleSelectTextWith() {
        // Refreshes popupMeasuredWidth and popupMeasuredHeight, which the rest of this method
        // reads.
        measuredRecycleView();

        int selectWidth = mDictionarySelectTv.getMeasuredWidth();
        if (selectWidth == 0) {
            // 无法取出宽和高时，手动测量
            mDictionarySelectTv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            selectWidth = mDictionarySelectTv.getMeasuredWidth();
        }

        // A 5 sp allowance is added to the text width. The text view is widened to the popup width
        // only when the popup is still wider than that sum.
        int flexiblePadding = DensityUtils.sp2px(getContext(), 5);
        selectWidth = selectWidth + flexiblePadding;

        if (popupMeasuredWidth > selectWidth) {
            mDictionarySelectTv.getLayoutParams().width = popupMeasuredWidth;
        }

        // Worked example: if sp2px(45) returns 90 and sp2px(300) returns 600, five entries give 90
        // × 5 + 34 = 484, so the popup is 484 tall. Eight entries give 754, which is capped at
        // 600.
        int height = Math.min(popupMeasuredHeight, max);
        mPopupView.setHeight(height);

        // With clipping off, the popup may extend past the screen edges instead of being moved or
        // squeezed to fit.
        mPopupView.setClippingEnabled(false);
    }


    /**
     * 获取弹窗宽和高
     */
    private void measuredRecycleView() {
        String maxName = "";
        // Equal lengths do not skip, so the last of several equally long names is the one
        // measured. Item names must be non-null here.
        for (DictionaryBean item : mAdapter.getData()) {
            if (maxName.length() > item.getDictionaryName().length()) {
                continue;
            }
            maxName = item.getDictionaryName();
        }
        int popDictionaryNum = mAdapter.getData().size();

        // 使用一个子项对象来帮助测量
        View child = LayoutInflater.from(mContext).
                inflate(R.layout.item_base_single_select_spiner_layout, null);
        TextView nameTv = child.findViewById(R.id.item_base_single_select_name_tv);
        nameTv.setText(maxName);
        // A freshly inflated view has not been measured, so width is normally 0 and the
        // UNSPECIFIED measure below gives the text's natural width.
        int width = nameTv.getMeasuredWidth();
        if (width == 0) {
            // 无法取出宽和高时，手动测量
            nameTv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            width = nameTv.getMeasuredWidth();
        }

        // 25 sp is added to the longest name's width, and the final width is at least 115 sp, so a
        // short longest name still yields a 115 sp popup.
        width = width + DensityUtils.sp2px(getContext(), 25);
        int singleWidth = DensityUtils.sp2px(getContext(), 115);

        // 每项高度乘以数量，再额外加上34像素
        int height = DensityUtils.sp2px(getContext(), 45) * popDictionaryNum + 34;

        popupMeasuredHeight = height;
        popupMeasuredWidth = Math.max(width, singleWidth);
    }
}
