/*
 * Binds each write-off account record to a row of item_write_off_account_list. The date is
 * formatted, the count and amount are turned into text, and the two flags become status labels.
 * The row's root layout is registered for item-child clicks so the host screen can react to taps.
 */
package com.prironor.tms.modulereceivepay.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.tms.modulereceivepay.R;
import com.prironor.tms.modulereceivepay.entity.WriteOffAccountBean;

/**
 * @描述 代付款核销/单据信息 列表适配器
 */
public class WriteOffAccountListAdapter extends BGARecyclerViewAdapter<WriteOffAccountBean> {


    public WriteOffAccountListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_write_off_account_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int pos, WriteOffAccountBean item) {
        helper.setText(R.id.item_write_off_account_list_bankName_tv, item.getDffBankNameValue());
        helper.setText(R.id.item_write_off_account_list_bankNo_tv, item.getDffBankAccount());
        // transferDate is treated as a Unix time and formatted by DateUtil.
        helper.setText(R.id.item_write_off_account_list_grantDate_tv, DateUtil.formatUnixToString(item.getTransferDate()));
        helper.setText(R.id.item_write_off_account_list_bankPic_tv, CommonUtil.judgmentTxtValue(item.getDffBankPic()));
        // This field is always set to an empty string, which also clears any text left over from a
        // recycled row.
        helper.setText(R.id.item_write_off_account_list_bankPicMobile_tv, "");
        helper.setText(R.id.item_write_off_account_list_orderCount_tv, String.valueOf(item.getOrderCount()));
        helper.setText(R.id.item_write_off_account_list_dffAmount_tv, String.valueOf(item.getTotalAmountDff()));
        // Only the exact string "1" shows 已导出; null or any other value shows 未导出. The verify flag
        // below follows the same rule.
        helper.setText(R.id.item_write_off_account_list_dcStatus_tv, "1".equals(item.getIsBankExport()) ? "已导出" : "未导出");
        helper.setText(R.id.item_write_off_account_list_hxStatus_tv, "1".equals(item.getIsVerify()) ? "已核销" : "未核销");

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // The whole row root is the click target, so a tap anywhere on the row reaches the
        // adapter's item-child click listener.
        helper.setItemChildClickListener(R.id.item_write_off_account_list_root_ll);
    }


}
