/*
 * Binds each menu category row of the home list, keeping only child entries whose code passes the
 * permission check and hiding the row when none pass. The permitted children go into a nested
 * four-column grid, backed by a new MainHomeChildAdapter on every bind. Taps on a child are passed
 * to the registered ChildItemClickListener together with the category position. Taps on the row's
 * "more" view go through the base adapter's item-child click mechanism instead.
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
public class MainHomeAdapter extends BGARecyclerViewAdapter<HomeMenuBean> {

    /**
     * Built once per adapter from the application context and asked about every child code on
     * every bind.
     */
    PermissionAccess access = new PermissionAccess(X.app());


    private ChildItemClickListener mChildItemClickListener;

    public MainHomeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.main_item_home_category);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeMenuBean model) {
        // Filters in the original order; for example, children with codes A, B and C, where only B
        // is denied, leave the list A, C.
        List<HomeMenuChildBean> newMenus=new ArrayList<>();
        for (int i = 0; i <model.getMenuChildBeanList().size() ; i++) {
            if (access.hasPermissionByCode(model.getMenuChildBeanList().get(i).getCode())){
                newMenus.add(model.getMenuChildBeanList().get(i));
            }
        }

        // A category with no permitted children hides both its title and its grid, so no empty
        // header is shown.
        if (newMenus.size()== 0){
            helper.setVisibility(R.id.home_menu_category_title_tv, View.GONE);
            helper.setVisibility(R.id.home_menu_child_recycle,View.GONE);
        }else {
            helper.setVisibility(R.id.home_menu_category_title_tv, View.VISIBLE);
            helper.setVisibility(R.id.home_menu_child_recycle,View.VISIBLE);
            MainHomeChildAdapter mainHomeChildAdapter = new MainHomeChildAdapter(mRecyclerView);
            helper.setText(R.id.home_menu_category_title_tv, model.getMenuTitle());
            // Replaces the model's child list with the filtered one, so later binds of this row
            // start from children that are already filtered.
            model.setMenuChildBeanList(newMenus);
            mainHomeChildAdapter.setData(newMenus);
            RecyclerView recyclerView = helper.getConvertView().findViewById(R.id.home_menu_child_recycle);
            // With four columns, six permitted children fill one full row of four and a second row
            // of two.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(mainHomeChildAdapter);
            // The lambda captures this bind's category position, so the listener gets both
            // indices, for example category 1 and child 3.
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
     * Registers only the "more" view for item-child clicks and does not call super.
     */
    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildClickListener(R.id.home_menu_category_more_tv);
    }

    public void setOnChildItemClickListener(ChildItemClickListener listener) {
        mChildItemClickListener = listener;
    }
}
