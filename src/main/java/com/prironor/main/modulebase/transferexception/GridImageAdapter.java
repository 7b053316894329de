/*
 * Adapter over a list of image paths plus an optional trailing add cell. getItemCount and
 * onBindViewHolder both treat the position equal to the list size as that cell, so the two must
 * stay in agreement. Clicks on the add cell go to the listener given at construction, and clicks
 * on photos go to the optional item listener.
 */
package com.prironor.main.modulebase.transferexception;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.util.img.ImgLoader;
import com.prironor.main.modulebase.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片网格: the chosen photos (local paths) followed by an "add" cell while fewer than selectMax
 * are shown. Tapping the add cell asks the screen to pick more; tapping a photo reports its
 * position.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private final Context mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mOnItemClickListener;
    private List<String> mList = new ArrayList<>();
    /**
     * The cap defaults to nine photos. setSelectMax calls no notify method, so a new cap only
     * shows after the next refresh, for example the next setList.
     */
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mContext = context;
        mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list appear after the
     * next notify call.
     */
    public void setList(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Number of photos shown (the add cell not counted).
     */
    public int getSize() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three photos give 4 cells, the last one being the add cell; nine
        // photos give 9 cells and no add cell.
        return mList.size() < selectMax ? mList.size() + 1 : mList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.base_item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the position just after the last photo is the add cell, and it exists only while
        // the photo count is below selectMax, matching getItemCount.
        if (position == mList.size()) {
            holder.mImageIv.setImageResource(R.drawable.base_grid_image_add);
            // The add listener is called without a null check, so the one passed to the
            // constructor must not be null.
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
        } else {
            ImgLoader.bindImg(mContext, mList.get(position), holder.mImageIv);
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The position is read from the holder at click time, so it stays correct
                    // after items shift without a rebind. It is -1 if the holder is no longer in
                    // the adapter.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImageIv;

        ViewHolder(View view) {
            super(view);
            mImageIv = view.findViewById(R.id.base_item_grid_image_iv);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
