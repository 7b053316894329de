/*
 * A three-level administrative-area picker whose lists come from GovernorAreaAccess. Tapping a
 * level's text view loads the children of the level above into one shared adapter, starting from a
 * fixed parent code for level one, and shows them in a single drop-down popup. selectIndex
 * remembers which level is open, so a row tap is stored at that level. Choosing a different area
 * at a level clears every level below it. Callers can preset the chain by objects or codes and
 * read the selections back.
 */
package com.prironor.main.modulebase.view.governorAreaSpinner;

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

import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.cache.GovernorAreaAccess;
import com.prironor.main.modulebase.entity.bean.GovernorArea;
import com.prironor.main.modulebase.view.governorAreaSpinner.adapter.GovernorAreaAdapter;

/**
 * 行政区域，三级行政区域
 */

public class GovernorAreaSpinner extends RelativeLayout {

    private PopupWindow mPopupView;
    private TextView mGovernorAreaLevelOneEt;
    private TextView mGovernorAreaLevelTwoEt;
    private TextView mGovernorAreaLevelThreeEt;
    private Context mContext;
    private View mView;
    private GovernorAreaAdapter mAdapter;
    private GovernorAreaAccess mAccess;

    /**
     * Parent code queried to list the level-one areas.
     */
    private final String  levelOneParentCode = "China";
    /**
     * Level whose children the popup shows; row taps are ignored while it is still -1.
     */
    private int selectIndex = -1;
    /**
     * Current selections, null until picked, preset or cleared by a change above.
     */
    private GovernorArea mGovernorAreaOne;
    private GovernorArea mGovernorAreaTwo;
    private GovernorArea mGovernorAreaThree;
    /**
     * Checked only by the three level views' click listeners, not by popup row taps.
     */
    private boolean canSelect = true;

    public GovernorAreaSpinner(Context context) {
        this(context, null);
    }

    public GovernorAreaSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: mAccess must exist before any lookup, and initView builds mAdapter before
     * initEvent registers listeners on it.
     */
    public GovernorAreaSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mAccess = new GovernorAreaAccess(mContext);
        initView(attrs);
        initEvent();
    }

    private void initView(AttributeSet attrs) {
        mView = View.inflate(mContext, R.layout.governor_area_spinner, this);
        TextView headName = mView.findViewById(R.id.governor_area_name);
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs,
                R.styleable.style_dictionary);
        String headNameStr = typedArray.getString(
                R.styleable.style_dictionary_head_name);
        // The colour is applied only when the attribute is present, so getColor's -1 fallback is
        // never used.
        boolean hasHeadNameColor = typedArray.hasValue(
                R.styleable.style_dictionary_head_name_color);
        int headNameColor = typedArray.getColor(
                R.styleable.style_dictionary_head_name_color, -1);
        typedArray.recycle();
        if (!TextUtils.isEmpty(headNameStr)) {
            headName.setText(headNameStr);
        }
        if (hasHeadNameColor) {
            headName.setTextColor(headNameColor);
        }
        mGovernorAreaLevelOneEt = mView.findViewById(R.id.governor_area_level_one);
        mGovernorAreaLevelTwoEt = mView.findViewById(R.id.governor_area_level_two);
        mGovernorAreaLevelThreeEt = mView.findViewById(R.id.governor_area_level_three);
        initSelectPopupWindow();
    }

    private void initSelectPopupWindow() {
        View popupView = LayoutInflater.from(mContext).inflate(
                R.layout.governor_area_popup_window, null, false);
        initPopupRv(popupView);
        mPopupView = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupView.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(
                R.color.base_bg_color_white)));
        // With a background set and outside touch enabled, a tap outside the popup dismisses it.
        mPopupView.setOutsideTouchable(true);
    }

    private void initPopupRv(View popupView) {
        RecyclerView popupRv = popupView.findViewById(R.id.governor_area_popup_rv);
        popupRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false));
        popupRv.addItemDecoration(new MyDividerDecoration(getContext(),
                LinearLayoutManager.VERTICAL, R.color.base_divider_color_gray));
        mAdapter = new GovernorAreaAdapter(popupRv);
        popupRv.setAdapter(mAdapter);
    }

    private void initEvent() {
        // The position indexes whatever list the last opened level loaded, so selectIndex decides
        // where it is stored.
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            if (selectIndex == -1) {
                return;
            }
            onSelectGovernorAreaSpinner(mAdapter.getData().get(position));
            //关闭PopupWindow
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
            }
        });
        mGovernorAreaLevelOneEt.setOnClickListener(v -> {
            if (!canSelect){return;}
            showGovernorAreaByClickIndex(1);
        });
        mGovernorAreaLevelTwoEt.setOnClickListener(v -> {
            if (!canSelect) {return;}
            // Level two needs a level-one choice to query its children; otherwise a toast asks for
            // it.
            if (mGovernorAreaOne == null) {
                ToastUtil.showToast("请选择省级信息");
                return;
            }
            showGovernorAreaByClickIndex(2);
        });
        mGovernorAreaLevelThreeEt.setOnClickListener(v -> {
            if (!canSelect) {return;}
            if (mGovernorAreaTwo == null) {
                ToastUtil.showToast("请选择市级信息");
                return;
            }
            showGovernorAreaByClickIndex(3);
        });
    }

    private void onSelectGovernorAreaSpinner(GovernorArea selectGovernorArea) {
        // A level is cleared below only when the stored area code differs: if level one held A and
        // B is picked, levels two and three go back to placeholder text and null before B is
        // stored. Picking A again, or picking with nothing stored, clears nothing.
        switch (selectIndex) {
            case 1:
                //如果重新选择省级，则清空市级和区县级信息
                if (mGovernorAreaOne != null &&
                        !mGovernorAreaOne.getAreaCode().equals(selectGovernorArea.getAreaCode())) {
                    clearGovernorAreaByClickIndex(1);
                }
                mGovernorAreaOne = selectGovernorArea;
                mGovernorAreaLevelOneEt.setText(selectGovernorArea.getAreaName());
                break;
            case 2:
                //如果重新选择市级，则清空区县级信息
                if (mGovernorAreaTwo != null &&
                        !mGovernorAreaTwo.getAreaCode().equals(selectGovernorArea.getAreaCode())) {
                    clearGovernorAreaByClickIndex(2);
                }
                mGovernorAreaTwo = selectGovernorArea;
                mGovernorAreaLevelTwoEt.setText(selectGovernorArea.getAreaName());
                break;
            case 3:
                mGovernorAreaThree = selectGovernorArea;
                mGovernorAreaLevelThreeEt.setText(selectGovernorArea.getAreaName());
                break;
        }
    }

    private void showGovernorAreaByClickIndex(int index) {
        // Rapid repeat taps, as judged by ViewUtil.isFastClick(), are dropped.
        if (ViewUtil.isFastClick()) {
            return;
        }
        // A tap while the popup is open only closes it, even on another level, and leaves
        // selectIndex unchanged, so a second tap opens the new level.
        if (mPopupView.isShowing()) {
            mPopupView.dismiss();
            return;
        }
        switch (index) {
            case 1:
                // Cases 2 and 3 read mGovernorAreaOne or mGovernorAreaTwo, which the click guards
                // have checked for null.
                mAdapter.setData(mAccess.queryNextLevelGovernorAreaByAreaCode(levelOneParentCode));
                mAdapter.notifyDataSetChanged();
                //弹起
                mPopupView.showAsDropDown(mGovernorAreaLevelOneEt);
                break;
            case 2:
                mAdapter.setData(mAccess
                        .queryNextLevelGovernorAreaByAreaCode(mGovernorAreaOne.getAreaCode()));
                mAdapter.notifyDataSetChanged();
                //弹起
                mPopupView.showAsDropDown(mGovernorAreaLevelTwoEt);
                break;
            case 3:
                mAdapter.setData(mAccess
                        .queryNextLevelGovernorAreaByAreaCode(mGovernorAreaTwo.getAreaCode()));
                mAdapter.notifyDataSetChanged();
                //弹起
                mPopupView.showAsDropDown(mGovernorAreaLevelThreeEt);
                break;
        }
        //重新记录索引值
        selectIndex = index;
    }

    /**
     * Any index other than 1 or 2 changes nothing.
     */
    private void clearGovernorAreaByClickIndex(int index) {
        switch (index) {
            case 1:
                mGovernorAreaLevelTwoEt.setText("市");
                mGovernorAreaTwo = null;
                mGovernorAreaLevelThreeEt.setText("区");
                mGovernorAreaThree = null;
                break;
            case 2:
                mGovernorAreaLevelThreeEt.setText("区");
                mGovernorAreaThree = null;
                break;
        }
    }

    /**
     * Level three is hidden only inside the level-two null check; initView sets both views, so
     * both get hidden.
     */
    public void setAreaTwoThreeGone(){
        if (mGovernorAreaLevelTwoEt != null) {
            mGovernorAreaLevelTwoEt.setVisibility(GONE);
            if (mGovernorAreaLevelThreeEt != null)
                mGovernorAreaLevelThreeEt.setVisibility(GONE);
        }
    }

    /**
     * Returns the displayed text, which stays the layout's initial text until a level-one area is
     * picked or preset.
     */
    public String getGovernorAreaLevelOneEt() {
        return mGovernorAreaLevelOneEt.getText().toString();
    }

    /**
     * Applies areas top-down, using a lower one only when every one above is non-null, so (a,
     * null, c) sets only a. A null argument leaves that level and the levels below it unchanged.
     */
    public void setGovernorAreaDate(GovernorArea areaOne, GovernorArea areaTwo,
                                    GovernorArea areaThree){
        if (areaOne != null) {
            mGovernorAreaOne = areaOne;
            mGovernorAreaLevelOneEt.setText(mGovernorAreaOne.getAreaName());
            if (areaTwo != null) {
                mGovernorAreaTwo = areaTwo;
                mGovernorAreaLevelTwoEt.setText(mGovernorAreaTwo.getAreaName());
                if (areaThree != null) {
                    mGovernorAreaThree = areaThree;
                    mGovernorAreaLevelThreeEt.setText(mGovernorAreaThree.getAreaName());
                }
            }
        }
    }

    /**
     * Same nesting as setGovernorAreaDate but driven by non-empty codes, each resolved through
     * mAccess before its name is shown.
     */
    public void setGovernorAreaDateByCode(String areaCodeOne,String areaCodeTwo,String areaCodeThree){
        if (!TextUtils.isEmpty(areaCodeOne)) {
            mGovernorAreaOne = mAccess.queryGovernorAreaByAreaCode(areaCodeOne);
            mGovernorAreaLevelOneEt.setText(mGovernorAreaOne.getAreaName());
            if (!TextUtils.isEmpty(areaCodeTwo)) {
                mGovernorAreaTwo = mAccess.queryGovernorAreaByAreaCode(areaCodeTwo);
                mGovernorAreaLevelTwoEt.setText(mGovernorAreaTwo.getAreaName());
                if (!TextUtils.isEmpty(areaCodeThree)) {
                    mGovernorAreaThree = mAccess.queryGovernorAreaByAreaCode(areaCodeThree);
                    mGovernorAreaLevelThreeEt.setText(mGovernorAreaThree.getAreaName());
                }
            }
        }
    }

    /**
     * Returns null when a level has not been picked or was cleared by a change above it.
     */
    public GovernorArea getGovernorAreaOne() {
        return mGovernorAreaOne;
    }

    public GovernorArea getGovernorAreaTwo() {
        return mGovernorAreaTwo;
    }

    public GovernorArea getGovernorAreaThree() {
        return mGovernorAreaThree;
    }

    /**
     * Takes effect on the next tap; an already open popup stays usable.
     */
    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }
}
