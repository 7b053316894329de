/*
 * Shows a grid of images from a list of image models, optionally with a trailing add tile and
 * per-image delete buttons. getItemCount adds one extra position for the add tile only while
 * editing is allowed and fewer than selectMax images are held, and onBindViewHolder treats that
 * last position as the tile that opens the picker for the remaining count. Tapping an image opens
 * the preview screen with all URLs, and the owner reads back server-relative paths for upload.
 * Configure it with setSelectMax and setAllowEdit, then feed images through setNewData.
 */
package com.prironor.main.modulebase.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.Config;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.img.ImgLoader;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.entity.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder>{
    private List<ImageModel> data;
    private Activity mActivity;
    private int selectMax = 9;      // 最大数--默认9张
    private int mRequestCode = 0;       // 选择图片的请求码，默认0
    private boolean allowEdit = false;      // 是否允许编辑，默认不允许
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView photoIv;      //图片显示
        ImageView deleteIv;	    //删除
        ViewHolder(View view) {
            super(view);
            photoIv = (ImageView) view.findViewById(R.id.base_item_image_photo_iv);
            deleteIv = (ImageView) view.findViewById(R.id.base_item_image_delete_iv);
        }
    }
    public ImageAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        this.data = new ArrayList<>();
    }
    /**
     * Use this constructor when the picker result must come back with a request code other than
     * the default 0.
     */
    public ImageAdapter(Activity mActivity,int requestCode) {
        this.mActivity = mActivity;
        mRequestCode = requestCode;
        this.data = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.base_item_image,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,int position) {
        // This branch is reached only when getItemCount returned one more than the list size; for
        // example, with selectMax 9, allowEdit on and 3 images, the count is 4, position 3 becomes
        // the add tile, and its click asks for up to 6 more pictures.
        if (position == data.size()) { // 如果是最后一个图标：说明到了该添加图片的时候
            holder.photoIv.setImageResource(R.mipmap.base_add_img);
            holder.deleteIv.setVisibility(View.GONE);
            holder.photoIv.setOnClickListener(view -> {
                if (selectMax - data.size() > 0){
                    ImgChoice.choosePic(mActivity,selectMax-data.size(),mRequestCode);
                }
            });
        } else { // 不是最后一个图片位置
            if (allowEdit){
                holder.deleteIv.setVisibility(View.VISIBLE);
            }else {
                holder.deleteIv.setVisibility(View.GONE);
            }
            ImageModel model = data.get(position);
            // Types 1002 and 1003 both load the model URL; any other type loads nothing new into
            // the photo view.
            switch (model.getItemType()){
                case 1002:{
                    ImgLoader.bindImg(mActivity,model.getImgUrl(),holder.photoIv);
                }break;
                case 1003:{
                    ImgLoader.bindImg(mActivity,model.getImgUrl(),holder.photoIv);
                }break;
                default:
                    break;
            }

            // The preview receives every URL plus this row's index at click time, passed as a
            // string, since a delete above shifts the row without rebinding it.
            holder.photoIv.setOnClickListener(view -> {
                // 查看大图
                ARouter.getInstance().build("/base/PreviewPhotoActivity")
                        .withString("currentPosition", String.valueOf(holder.getAdapterPosition()))
                        .withStringArrayList("urls", getAbsoluteImageUrlList())
                        .navigation();
            });
        }
        holder.deleteIv.setOnClickListener(view -> {
            // The position is read at click time so that earlier removals, which shift rows
            // without rebinding them, still delete the right item.
            int pos = holder.getAdapterPosition();
            data.remove(pos);
            notifyItemRemoved(pos);
        });
    }

    @Override
    public int getItemCount() {
        // Without editing no add tile is shown at all, and once the list reaches selectMax the
        // tile disappears.
        if (data.size() < selectMax && allowEdit){
            return data.size() + 1;
        }else {
            return data.size();
        }
    }

    /**
     * 获取Adapter中全部图片的url集合
     * @return String
     */
    private ArrayList<String> getAbsoluteImageUrlList(){
        ArrayList<String> imgUrls = new ArrayList<>();
        for (ImageModel model : data) {
            imgUrls.add(model.getImgUrl());
        }
        return imgUrls;
    }
    /**
     * 获取要上传到服务器的图片路径集合，只取包含服务器地址的图片，并去掉服务器地址
     * @return 去掉服务器地址后的图片路径
     */
    public ArrayList<String> getUploadImageUrlList(){
        ArrayList<String> imgUrlList = new ArrayList<>();
        for (ImageModel model : data) {
            // Only URLs containing the server address are kept, and every occurrence of it is
            // stripped; for example, the server address followed by img/a.jpg yields img/a.jpg,
            // while a local file path is skipped.
            if(model.getImgUrl().contains(Config.baseIp)){
                imgUrlList.add(model.getImgUrl().replace(Config.baseIp,""));
            }
        }
        return imgUrlList;
    }
    /**
     * 获取要上传到服务器的图片路径集合，只取包含服务器地址的图片，并去掉服务器地址
     * @return 去掉服务器地址后的图片路径
     */
    public ArrayList<String> getUploadImageUrlList2(){
        ArrayList<String> imgUrlList = new ArrayList<>();
        for (ImageModel model : data) {
            if(model.getImgUrl().contains(Config.baseIp)){
                imgUrlList.add(model.getImgUrl().replace(Config.baseIp,""));
            }
        }
        return imgUrlList;
    }
    /**
     * 设置选择图片
     * @param images 返回图片集合
     */
    public void setNewData(List<ImageModel> images) {
        if (images == null) {
            return;
        }
        if (images.size() > selectMax) {
            ToastUtil.showToast("最多只能上传"+selectMax+"张图片！");
        } else {
            // The caller's list is kept as is, not copied, so deletions in the adapter change that
            // same list; a list longer than selectMax is rejected with a toast and leaves the
            // current images in place.
            this.data = images;
            notifyDataSetChanged();
        }
    }

    /**
     * 接口调用：设置最大图片数
     * @param selectMax int
     * @return this
     */
    public ImageAdapter setSelectMax(int selectMax) {
        // No refresh is triggered here, so a new limit shows up only on the next bind or data
        // change.
        this.selectMax = selectMax;
        return this;
    }

    /**
     * 接口调用：允许编辑
     * @param allowEdit boolean
     * @return this
     */
    public ImageAdapter setAllowEdit(boolean allowEdit) {
        this.allowEdit = allowEdit;
        return this;
    }
}
