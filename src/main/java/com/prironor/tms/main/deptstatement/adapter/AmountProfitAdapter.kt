/*
 * Binds each profit line of a department statement to item_amount_profit. The item name goes into
 * one text view and the amount, converted to text, goes into the other.
 */
package com.prironor.tms.main.deptstatement.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.tms.main.deptstatement.R
import com.prironor.tms.main.deptstatement.entity.bean.DeptStatementBean

class AmountProfitAdapter(recyclerView: RecyclerView) : BGARecyclerViewAdapter<DeptStatementBean.DeptStatementProfitsBean>(recyclerView, R.layout.item_amount_profit) {

    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: DeptStatementBean.DeptStatementProfitsBean) {
        helper.setText(R.id.item_amount_profit_itemName_tv, model.profitItemName)
        // The amount is shown in its default toString form, with no further formatting.
        helper.setText(R.id.item_amount_profit_result_tv, model.profitItemAmount.toString())
    }

}
