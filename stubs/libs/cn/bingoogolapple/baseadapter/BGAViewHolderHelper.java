// Stand-in for the BGA base adapter library (cn.bingoogolapple.baseadapter), which no registry
// serves. Written from this project's callers.
package cn.bingoogolapple.baseadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of one row: looks them up once by id, sets their content, and routes the clicks of
 * registered child views to the adapter's listeners with the row's data position.
 */
public class BGAViewHolderHelper {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final BGARecyclerViewAdapter<?> mAdapter;
    private final RecyclerView.ViewHolder mViewHolder;

    BGAViewHolderHelper(BGARecyclerViewAdapter<?> adapter, RecyclerView.ViewHolder viewHolder) {
        mAdapter = adapter;
        mViewHolder = viewHolder;
    }

    /** Data position of the row (header views not counted), -1 when the row is not bound. */
    int getPosition() {
        int adapterPosition = mViewHolder.getAdapterPosition();
        return adapterPosition == RecyclerView.NO_POSITION ? -1 : adapterPosition - mAdapter.getHeadersCount();
    }

    public View getConvertView() {
        return mViewHolder.itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mViewHolder.itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        this.<TextView>getView(viewId).setText(text);
        return this;
    }

    public BGAViewHolderHelper setTextColor(int viewId, int textColor) {
        this.<TextView>getView(viewId).setTextColor(textColor);
        return this;
    }

    public BGAViewHolderHelper setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BGAViewHolderHelper setChecked(int viewId, boolean checked) {
        this.<CompoundButton>getView(viewId).setChecked(checked);
        return this;
    }

    public BGAViewHolderHelper setImageResource(int viewId, int imageResId) {
        this.<ImageView>getView(viewId).setImageResource(imageResId);
        return this;
    }

    public BGAViewHolderHelper setBackgroundRes(int viewId, int backgroundResId) {
        getView(viewId).setBackgroundResource(backgroundResId);
        return this;
    }

    public BGAViewHolderHelper setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public void setItemChildClickListener(int viewId) {
        getView(viewId).setOnClickListener(v -> {
            int position = getPosition();
            if (mAdapter.mOnItemChildClickListener != null && position >= 0) {
                mAdapter.mOnItemChildClickListener.onItemChildClick(mAdapter.mRecyclerView, v, position);
            }
        });
    }

    public void setItemChildLongClickListener(int viewId) {
        getView(viewId).setOnLongClickListener(v -> {
            int position = getPosition();
            return mAdapter.mOnItemChildLongClickListener != null && position >= 0
                    && mAdapter.mOnItemChildLongClickListener.onItemChildLongClick(mAdapter.mRecyclerView, v, position);
        });
    }

    /** Changes made by fillData while the row is bound are not reported. */
    public void setItemChildCheckedChangeListener(int viewId) {
        this.<CompoundButton>getView(viewId).setOnCheckedChangeListener((buttonView, isChecked) -> {
            int position = getPosition();
            if (mAdapter.mOnItemChildCheckedChangeListener != null && !mAdapter.mIsBinding && position >= 0) {
                mAdapter.mOnItemChildCheckedChangeListener.onItemChildCheckedChanged(mAdapter.mRecyclerView, buttonView, position, isChecked);
            }
        });
    }
}
