/*
 * Compound view for picking a four-level area: province, city, district/county and street, each
 * shown as a text field that opens one shared dropdown popup. Levels one to three are read from
 * the local GovernorAreaJmAccess store by parent code. Level four is fetched over the network
 * after a level-three pick and kept in mFourList. Clicking a field fills the shared adapter, shows
 * the popup under that field and records selectIndex; the item click handler uses selectIndex to
 * store the pick, reset lower levels if the pick changed, and notify the listener. Callers can
 * also preset the selection from objects or codes and read each level back.
 */
package com.prironor.main.modulebase.view.governorAreaJm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.cache.GovernorAreaJmAccess;
import com.prironor.main.modulebase.view.governorAreaJm.adapter.GovernorAreaJm;
import com.prironor.main.modulebase.view.governorAreaJm.adapter.GovernorAreaJmAdapter;

import java.util.List;

public class GovernorAreaJmSpinner extends RelativeLayout {
    private Context mContext;

    /**
     * Parent code passed to the store to list top-level entries; levels two and three instead use
     * the id of the entry chosen one level up.
     */
    private final String levelOneParentCode = "100000000000";
    /**
     * Level (1 to 4) of the list the popup last showed, or -1 before any popup has opened. It is
     * not reset when the popup closes, so it always names the most recently opened level.
     */
    private int selectIndex = -1;
    /**
     * 是否可以选中
     */
    private boolean canSelect = true;

    private TextView mGovernorAreaLevelOneEt;
    private TextView mGovernorAreaLevelTwoEt;
    private LinearLayout mThreeAndFourLa;
    private TextView mGovernorAreaLevelThreeEt;
    private TextView mGovernorAreaLevelFourEt;

    private RecyclerView recyclerView;
    private GovernorAreaJmAdapter mAdapter;
    private PopupWindow mPopupView;
    private View mView;

    private GovernorAreaJmAccess mAccess;

    /**
     * Current pick per level, null while unchosen; each lower field's click handler refuses to
     * open while the level above it is null.
     */
    private GovernorAreaJm mGovernorAreaOne;
    private GovernorAreaJm mGovernorAreaTwo;
    private GovernorAreaJm mGovernorAreaThree;
    private GovernorAreaJm mGovernorAreaFour;
    /**
     * Street list for the current level-three pick; null before any such pick and while the
     * request is pending, which blocks the level-four popup.
     */
    private List<GovernorAreaJm> mFourList;

    private GovernorAreaJmSelectListener listener;

    public GovernorAreaJmSpinner(Context context) {
        this(context,null);
    }
    public GovernorAreaJmSpinner(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GovernorAreaJmSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        mAccess = new GovernorAreaJmAccess(mContext);
        initView(attrs);
        initEvent();
    }

    private void initView(AttributeSet attrs) {
        mView = View.inflate(mContext, R.layout.governor_area_jm_spinner, this);

        TextView mGovernorAreaHeadNameTv = mView.findViewById(R.id.governor_area_name);
        @SuppressLint("Recycle") TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.style_dictionary);
        String headName = ta.getString(R.styleable.style_dictionary_head_name);
        boolean hasHeadNameColor = ta.hasValue(R.styleable.style_dictionary_head_name_color);
        @ColorInt
        int headNameColor = ta.getColor(R.styleable.style_dictionary_head_name_color,-1);
        ta.recycle();
        if (!TextUtils.isEmpty(headName)) {
            mGovernorAreaHeadNameTv.setText(headName);
        }
        // An absent color leaves the layout's color in place.
        if (hasHeadNameColor) {
            mGovernorAreaHeadNameTv.setTextColor(headNameColor);
        }

        mGovernorAreaLevelOneEt = mView.findViewById(R.id.governor_area_jm_level_one);
        mGovernorAreaLevelTwoEt = mView.findViewById(R.id.governor_area_jm_level_two);
        mThreeAndFourLa = mView.findViewById(R.id.governor_area_jm_three_four_la);
        mGovernorAreaLevelThreeEt = mView.findViewById(R.id.governor_area_jm_level_three);
        mGovernorAreaLevelFourEt = mView.findViewById(R.id.governor_area_jm_level_four);

        initSelectPopupWindow();
    }

    private void initSelectPopupWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.governor_area_popup_window, null);
        initPopupRv(view);
        // The transparent background together with outside-touchable lets a touch outside the
        // popup dismiss it.
        mPopupView = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupView.setOutsideTouchable(true);
    }

    private void initPopupRv(View view) {
        recyclerView = view.findViewById(R.id.governor_area_popup_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.base_divider_color_gray));
        // One adapter serves all four levels; its data is replaced each time a field opens the
        // popup.
        mAdapter = new GovernorAreaJmAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        recyclerView.scrollToPosition(0);
    }

    private void initEvent() {
        mAdapter.setOnRVItemClickListener((group, view, position) -> {
            // Guards against item clicks before any level has been opened, when selectIndex would
            // match no case.
            if (selectIndex == -1) {
                return;
            }
            // The position indexes the list loaded by the last showGovernorAreaByClickIndex call,
            // so the item belongs to level selectIndex.
            GovernorAreaJm item = mAdapter.getData().get(position);
            onSelectGovernorAreaSpinner(item);
            if (mPopupView.isShowing()){
                mPopupView.dismiss();
            }
        });

        mGovernorAreaLevelOneEt.setOnClickListener(v -> {
            // With canSelect false, all four fields ignore clicks and the selection can change
            // only through the public setters.
            if (!canSelect) {
                return;
            }
            showGovernorAreaByClickIndex(1);
        });
        mGovernorAreaLevelTwoEt.setOnClickListener(v -> {
            if (!canSelect) {
                return;
            }
            if (mGovernorAreaOne == null) {
                ToastUtil.showToast("请选择省级信息");
                return;
            }
            showGovernorAreaByClickIndex(2);
        });
        mGovernorAreaLevelThreeEt.setOnClickListener(v -> {
            if (!canSelect) {
                return;
            }
            if (mGovernorAreaTwo == null) {
                ToastUtil.showToast("请选择市级信息");
                return;
            }
            showGovernorAreaByClickIndex(3);
        });
        mGovernorAreaLevelFourEt.setOnClickListener(v -> {
            if (!canSelect) {
                return;
            }
            if (mGovernorAreaThree == null) {
                ToastUtil.showToast("请选择区县级信息");
                return;
            }
            // Reached when a district is chosen but the street request has not yet delivered rows,
            // for example right after picking a district.
            if (mFourList == null) {
                ToastUtil.showToast("街道信息不存在！");
                return;
            }
            showGovernorAreaByClickIndex(4);
        });
    }

    /**
     * Stores the picked entry at the level named by selectIndex, updates that field's text and
     * cascades resets downward. Picking province A and then B clears city, district and street;
     * picking A again keeps them.
     */
    private void onSelectGovernorAreaSpinner(GovernorAreaJm bean) {
        switch (selectIndex) {
            case 1:
                // On the first pick the old value is null, so nothing below is cleared.
                if (mGovernorAreaOne != null && !mGovernorAreaOne.getId().equals(bean.getId())) {
                    // 如果选中的一级与之前不一致
                    // 清空之后的区域选择框里的值
                    clearGovernorAreaByClickIndex(1);
                }
                mGovernorAreaOne = bean;
                mGovernorAreaLevelOneEt.setText(bean.getName());
                break;
            case 2:
                if (mGovernorAreaTwo != null && !mGovernorAreaTwo.getId().equals(bean.getId())) {
                    // 如果选中的二级与之前不一致
                    // 清空之后的区域选择框里的值
                    clearGovernorAreaByClickIndex(2);
                }
                mGovernorAreaTwo = bean;
                mGovernorAreaLevelTwoEt.setText(bean.getName());
                break;
            case 3:
                if (mGovernorAreaThree != null && !mGovernorAreaThree.getId().equals(bean.getId())) {
                    // 如果选中的三级与之前不一致
                    // 清空之后的区域选择框里的值
                    clearGovernorAreaByClickIndex(3);
                }
                mGovernorAreaThree = bean;
                mGovernorAreaLevelThreeEt.setText(bean.getName());

                // 设置好了三级的值之后，应该查询一下对应的四级街道的值
                mFourList = null;
                setGovernorAreaLevelFourList(mGovernorAreaThree.getId());
                break;
            case 4:
                mGovernorAreaFour = bean;
                mGovernorAreaLevelFourEt.setText(bean.getName());
                break;
        }
        // Called for every pick, including re-picking the same entry, with the level number and
        // the entry.
        if (listener != null) {
            listener.onSelect(selectIndex, bean);
        }
    }

    /**
     * Loads the child list for the clicked level into the adapter, shows the popup under that
     * field, then records the level. If ViewUtil.isFastClick() returns true, the click is ignored.
     */
    private void showGovernorAreaByClickIndex(int index) {
        if (ViewUtil.isFastClick()) {
            return;
        }
        // A click while the popup is open only closes it, so the same field toggles the popup and
        // a second field needs two clicks.
        if (mPopupView.isShowing()) {
            mPopupView.dismiss();
            return;
        }
        switch (index) {
            // 菜单点击的是第一个
            case 1:
                mAdapter.setData(mAccess.queryNextLevelGovernorAreaByAreaCode(levelOneParentCode));
                mAdapter.notifyDataSetChanged();
                mPopupView.showAsDropDown(mGovernorAreaLevelOneEt);
                break;
            // 菜单点击的是第二个
            case 2:
                // mGovernorAreaOne is non-null here because the level-two click handler returns
                // early otherwise.
                mAdapter.setData(mAccess.queryNextLevelGovernorAreaByAreaCode(mGovernorAreaOne.getId()));
                mAdapter.notifyDataSetChanged();
                mPopupView.showAsDropDown(mGovernorAreaLevelTwoEt);
                break;
            // 菜单点击的是第三个
            case 3:
                mAdapter.setData(mAccess.queryNextLevelGovernorAreaByAreaCode(mGovernorAreaTwo.getId()));
                mAdapter.notifyDataSetChanged();
                mPopupView.showAsDropDown(mGovernorAreaLevelThreeEt);
                break;
            // 菜单点击的是第四个
            case 4:
                // Unlike the other levels, streets come from the network result cached in
                // mFourList, not from the local store.
                mAdapter.setData(mFourList);
                mAdapter.notifyDataSetChanged();
                mPopupView.showAsDropDown(mGovernorAreaLevelFourEt);
                break;
        }
        // Returns to the top because the list contents were just replaced.
        recyclerView.scrollToPosition(0);
        // Set after the popup is shown so the item handler stores the pick at this level.
        selectIndex = index;
    }

    /**
     * Resets every level below index to null and restores the placeholder texts (city, district,
     * street). Index 3 clears only the street; other values do nothing.
     */
    private void clearGovernorAreaByClickIndex(int index){
        switch (index) {
            case 1:
                mGovernorAreaLevelTwoEt.setText("市");
                mGovernorAreaTwo = null;
                mGovernorAreaLevelThreeEt.setText("区");
                mGovernorAreaThree = null;
                mGovernorAreaLevelFourEt.setText("街道");
                mGovernorAreaFour = null;
                break;
            case 2:
                mGovernorAreaLevelThreeEt.setText("区");
                mGovernorAreaThree = null;
                mGovernorAreaLevelFourEt.setText("街道");
                mGovernorAreaFour = null;
                break;
            case 3:
                mGovernorAreaLevelFourEt.setText("街道");
                mGovernorAreaFour = null;
                break;
        }
    }

    /**
     * Asynchronous request; the subscription is not kept, so it cannot be cancelled from this
     * class.
     */
    @SuppressLint("CheckResult")
    private void setGovernorAreaLevelFourList(String parentId){
        RetrofitUtil.init()
                .create(CommonService.class)
                .selectListByParIdAndLevel(parentId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<GovernorAreaJm>>>(null) {
                    @Override
                    public void onNext(BaseResponse<List<GovernorAreaJm>> value) {
                        // mFourList is assigned only here, so if onNext never runs it stays null
                        // and the level-four field keeps showing the toast.
                        mFourList = value.getRows();
                    }
                });
    }

    /**
     * Hides the level-two and level-three fields, leaving levels one and four visible. Level three
     * is hidden only when the level-two field exists.
     */
    public void setAreaTwoThreeGone(){
        if (mGovernorAreaLevelTwoEt != null) {
            mGovernorAreaLevelTwoEt.setVisibility(GONE);
            if (mGovernorAreaLevelThreeEt != null) {
                mGovernorAreaLevelThreeEt.setVisibility(GONE);
            }
        }
    }

    public void setThreeAndFourGone() {
        mThreeAndFourLa.setVisibility(GONE);
    }

    /**
     * Returns the displayed level-one text, which is the picked name or the layout's default text
     * if nothing has been picked.
     */
    public String getGovernorAreaLevelOneEt() {
        return mGovernorAreaLevelOneEt.getText().toString();
    }

    /**
     * Presets levels from entries without calling the listener or loading streets. It stops at the
     * first null among one and two. Three is skipped when null, and four is still applied even if
     * three is null.
     */
    public void setGovernorAreaDate(GovernorAreaJm one, GovernorAreaJm two, GovernorAreaJm three, GovernorAreaJm four) {
        if (one == null) {
            return;
        }
        mGovernorAreaOne = one;
        mGovernorAreaLevelOneEt.setText(mGovernorAreaOne.getName());
        if (two == null) {
            return;
        }
        mGovernorAreaTwo = two;
        mGovernorAreaLevelTwoEt.setText(mGovernorAreaTwo.getName());
        if (three != null) {
            mGovernorAreaThree = three;
            mGovernorAreaLevelThreeEt.setText(mGovernorAreaThree.getName());
        }
        if (four == null) {
            return;
        }
        mGovernorAreaFour = four;
        mGovernorAreaLevelFourEt.setText(mGovernorAreaFour.getName());
    }

    /**
     * Looks each code up in the local store and stops at the first empty code; the street level
     * cannot be set this way.
     */
    public void setGovernorAreaDateByCode(String one, String two, String three){
        if (TextUtils.isEmpty(one)) {
            return;
        }
        mGovernorAreaOne = mAccess.queryGovernorAreaByAreaCode(one);
        // Uses the store result directly, so the code must exist there for getName to succeed.
        mGovernorAreaLevelOneEt.setText(mGovernorAreaOne.getName());
        if (TextUtils.isEmpty(two)) {
            return;
        }
        mGovernorAreaTwo = mAccess.queryGovernorAreaByAreaCode(two);
        mGovernorAreaLevelTwoEt.setText(mGovernorAreaTwo.getName());
        if (TextUtils.isEmpty(three)) {
            return;
        }
        mGovernorAreaThree = mAccess.queryGovernorAreaByAreaCode(three);
        mGovernorAreaLevelThreeEt.setText(mGovernorAreaThree.getName());
    }

    public GovernorAreaJm getGovernorAreaOne() {
        return mGovernorAreaOne;
    }

    public GovernorAreaJm getGovernorAreaTwo() {
        return mGovernorAreaTwo;
    }

    public GovernorAreaJm getGovernorAreaThree() {
        return mGovernorAreaThree;
    }

    public GovernorAreaJm getGovernorAreaFour() {
        return mGovernorAreaFour;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public void setGovernorAreaJmSelectListener(GovernorAreaJmSelectListener listener){
        this.listener = listener;
    }

    /**
     * Receives each popup pick; index is 1 to 4 and matches the level whose field opened the
     * popup.
     */
    public interface GovernorAreaJmSelectListener{
        void onSelect(int index, GovernorAreaJm bean);
    }
}
