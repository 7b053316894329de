/*
 * Binds each home menu category row, keeping only the children whose code passes the permission
 * check and hiding the title and grid when none pass. The permitted children are shown in a
 * four-column grid, backed by a MainHomeChildAdapter built on every bind through its two-argument
 * constructor. A tap on a child reaches the registered ChildItemClickListener together with both
 * the category and child positions. Clicks on the "more" view are registered separately as
 * item-child clicks on the row.
 */
package com.prironor.main.modulemain.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.entity.bean.HomeMenuBean;
import com.prironor.main.modulemain.entity.bean.HomeMenuChildBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单列表适配器
 */
public class MainHomeNewAdapter extends BGARecyclerViewAdapter<HomeMenuBean> {

    /**
     * One permission lookup per adapter, built from the application context and used for every
     * child code each time a row is bound.
     */
    PermissionAccess access = new PermissionAccess(X.app());

    private ChildItemClickListener mChildItemClickListener;

    public MainHomeNewAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.main_item_home_category);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeMenuBean model) {

        // Builds a new list each time instead of removing entries in place, so the loop over the
        // model's list is never changed while it runs.
        List<HomeMenuChildBean> newMenus = new ArrayList<>();
        for (int i = 0; i < model.getMenuChildBeanList().size(); i++) {
            if (access.hasPermissionByCode(model.getMenuChildBeanList().get(i).getCode())) {
                newMenus.add(model.getMenuChildBeanList().get(i));
            }
        }

        // When every child is denied, both views are set to GONE, so the category takes up no
        // space.
        if (newMenus.size() == 0) {
            helper.setVisibility(R.id.home_menu_category_title_tv, View.GONE);
            helper.setVisibility(R.id.home_menu_child_recycle, View.GONE);
        } else {
            helper.setVisibility(R.id.home_menu_category_title_tv, View.VISIBLE);
            helper.setVisibility(R.id.home_menu_child_recycle, View.VISIBLE);
            MainHomeChildAdapter mainHomeChildAdapter = new MainHomeChildAdapter(mRecyclerView, null);
            helper.setText(R.id.home_menu_category_title_tv, model.getMenuTitle());
            // After this the model holds only the permitted children, so a later bind of this row
            // filters the list that was already filtered.
            model.setMenuChildBeanList(newMenus);
            mainHomeChildAdapter.setData(newMenus);
            RecyclerView recyclerView = helper.getConvertView().findViewById(R.id.home_menu_child_recycle);
            // Four columns: nine permitted children make three rows of four, four and one.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(mainHomeChildAdapter);
            // Captures this bind's position as the category index; a tap on child 2 of category 0
            // gives onChildItemClick(parent, view, 0, 2).
            mainHomeChildAdapter.setOnItemChildClickListener((parent, childView, childPosition)
                    -> mChildItemClickListener.onChildItemClick(parent, childView, position,
                    childPosition));
        }

    }

    public interface ChildItemClickListener {
        void onChildItemClick(ViewGroup parent, View childView, int categoryPosition,
                              int childPosition);
    }

    /**
     * Only the "more" view on the category row is registered for item-child clicks.
     */
    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildClickListener(R.id.home_menu_category_more_tv);
    }

    public void setOnChildItemClickListener(ChildItemClickListener listener) {
        mChildItemClickListener = listener;
    }

}
