/*
 * Fills each child menu cell with its icon and name. Taps on the cell layout are reported through
 * the base adapter's item-child click listener, which both category adapters subscribe to and
 * forward with the category position.
 */
package com.prironor.main.modulemain.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.entity.bean.HomeMenuChildBean;

import java.util.List;

/**
 * 菜单子列表适配器
 */
public class MainHomeChildAdapter extends BGARecyclerViewAdapter<HomeMenuChildBean> {

    private List<HomeMenuPerissionBean> mMenuPerissionBeanList;

    public MainHomeChildAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.main_item_home_category_child);
    }

    /**
     * Keeps the given permission list reference as it is; MainHomeNewAdapter calls this
     * constructor with null.
     */
    public MainHomeChildAdapter(RecyclerView recyclerView, List<HomeMenuPerissionBean> listData) {
        super(recyclerView, R.layout.main_item_home_category_child);
        this.mMenuPerissionBeanList = listData;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeMenuChildBean model) {
        // getMenuChildIcon has to give a drawable resource id, because its value goes straight to
        // setImageResource.
        helper.setImageResource(R.id.home_menu_child_icon_iv, model.getMenuChildIcon())
                .setText(R.id.home_menu_child_name_tv, model.getName());
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.home_menu_child_layout);
    }
}
