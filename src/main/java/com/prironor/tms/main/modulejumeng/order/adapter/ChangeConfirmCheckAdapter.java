/*
 * Binds rows of a change comparison, each showing what was modified with its old and new value,
 * every field routed through CommonUtil.judgmentTxtValue. No child views are registered for
 * clicks.
 */
package com.prironor.tms.main.modulejumeng.order.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.order.bean.UpdDetailsListBean;

public class ChangeConfirmCheckAdapter extends BGARecyclerViewAdapter<UpdDetailsListBean> {
    public ChangeConfirmCheckAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_bee_order_confirm_check_rv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UpdDetailsListBean model) {
        // Modified item, old value and new value are each passed through judgmentTxtValue rather
        // than set directly.
        helper.setText(R.id.item_bee_order_confirm_check_modify_content_tv, CommonUtil.judgmentTxtValue(model.getContent()));
        helper.setText(R.id.item_bee_order_confirm_check_old_content_tv, CommonUtil.judgmentTxtValue(model.getOldValue()));
        helper.setText(R.id.item_bee_order_confirm_check_new_content_tv, CommonUtil.judgmentTxtValue(model.getNewValue()));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Only the base registration runs here; no child ids are added, so these rows report no
        // child clicks of their own.
        super.setItemChildListener(helper, viewType);
    }
}
