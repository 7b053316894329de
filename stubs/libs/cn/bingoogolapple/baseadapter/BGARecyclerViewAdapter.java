// Stand-in for the BGA base adapter library (cn.bingoogolapple.baseadapter), which no registry
// serves. Written from this project's callers.
package cn.bingoogolapple.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of models: inflates the item layout, lets the subclass
 * register child listeners once per row (setItemChildListener) and bind each model (fillData).
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewHolder> {
    protected Context mContext;
    protected RecyclerView mRecyclerView;
    protected int mDefaultItemLayoutId;
    protected List<M> mData = new ArrayList<>();

    BGAOnItemChildClickListener mOnItemChildClickListener;
    BGAOnItemChildLongClickListener mOnItemChildLongClickListener;
    BGAOnItemChildCheckedChangeListener mOnItemChildCheckedChangeListener;
    BGAOnRVItemClickListener mOnRVItemClickListener;
    /** True while fillData runs, so its setChecked calls are not reported as user changes. */
    boolean mIsBinding;
    private BGAHeaderAndFooterAdapter mHeaderAndFooterAdapter;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mDefaultItemLayoutId = defaultItemLayoutId;
    }

    /** Registers the row's child views for the item-child listeners; called once per new row. */
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    @Override
    public int getItemViewType(int position) {
        return mDefaultItemLayoutId;
    }

    @NonNull
    @Override
    public BGARecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BGARecyclerViewHolder holder = new BGARecyclerViewHolder(this,
                LayoutInflater.from(mContext).inflate(viewType, parent, false));
        setItemChildListener(holder.mViewHolderHelper, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BGARecyclerViewHolder holder, int position) {
        mIsBinding = true;
        try {
            fillData(holder.mViewHolderHelper, position, getItem(position));
        } finally {
            mIsBinding = false;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    public List<M> getData() {
        return mData;
    }

    /** Shows the given list itself (not a copy); null shows an empty list. */
    public void setData(List<M> data) {
        mData = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    /** Puts the models in front of the current ones. */
    public void addNewData(List<M> data) {
        if (data != null) {
            mData.addAll(0, data);
            notifyDataSetChanged();
        }
    }

    /** Appends the models after the current ones. */
    public void addMoreData(List<M> data) {
        if (data != null) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void addItem(int position, M model) {
        mData.add(position, model);
        notifyDataSetChanged();
    }

    public void addFirstItem(M model) {
        addItem(0, model);
    }

    public void addLastItem(M model) {
        addItem(mData.size(), model);
    }

    /** Takes the model at fromPosition out and puts it back at toPosition. */
    public void moveItem(int fromPosition, int toPosition) {
        mData.add(toPosition, mData.remove(fromPosition));
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void removeItem(M model) {
        if (mData.remove(model)) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnItemChildLongClickListener(BGAOnItemChildLongClickListener listener) {
        mOnItemChildLongClickListener = listener;
    }

    public void setOnItemChildCheckedChangeListener(BGAOnItemChildCheckedChangeListener listener) {
        mOnItemChildCheckedChangeListener = listener;
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        mOnRVItemClickListener = listener;
    }

    /** Adds a header above the rows; the RecyclerView must then show getHeaderAndFooterAdapter(). */
    public void addHeaderView(View headerView) {
        getHeaderAndFooterAdapter().addHeaderView(headerView);
    }

    public BGAHeaderAndFooterAdapter getHeaderAndFooterAdapter() {
        if (mHeaderAndFooterAdapter == null) {
            mHeaderAndFooterAdapter = new BGAHeaderAndFooterAdapter(this);
        }
        return mHeaderAndFooterAdapter;
    }

    int getHeadersCount() {
        return mHeaderAndFooterAdapter == null ? 0 : mHeaderAndFooterAdapter.getHeadersCount();
    }
}
