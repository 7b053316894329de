// Stand-in for the BGA base adapter library (cn.bingoogolapple.baseadapter), which no registry
// serves. Written from this project's callers.
package cn.bingoogolapple.baseadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of BGARecyclerViewAdapter: carries the row's BGAViewHolderHelper. */
public class BGARecyclerViewHolder extends RecyclerView.ViewHolder {
    final BGAViewHolderHelper mViewHolderHelper;

    BGARecyclerViewHolder(BGARecyclerViewAdapter<?> adapter, View itemView) {
        super(itemView);
        mViewHolderHelper = new BGAViewHolderHelper(adapter, this);
        itemView.setOnClickListener(v -> {
            int position = mViewHolderHelper.getPosition();
            if (adapter.mOnRVItemClickListener != null && position >= 0) {
                adapter.mOnRVItemClickListener.onRVItemClick(adapter.mRecyclerView, v, position);
            }
        });
    }
}
