/*
 * Full-screen image viewer. initPresenter reads the address list and start index from the
 * launching intent. initView builds a pager with one image view per address, jumps to the start
 * page and shows the "n/total" counter, and a page listener keeps that counter in step. The
 * adapter and the counter both read the list set in initPresenter, so it has to be filled before
 * initView runs.
 */
package com.prironor.main.modulebase.previewpic;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.img.ImgLoader;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：左右滑动浏览 "urls" 中的图片，从 "currentPosition" 指定的那张开始
 */
@Route(path = ArouterUtil.BASE_PREVIEW_PHOTO)
public class PreviewPhotoActivity extends BaseActivity {

    private List<String> mUrls;
    private int mCurrentPosition;
    private TextView mIndexTv;

    @Override
    protected void initPresenter() {
        mUrls = getIntent().getStringArrayListExtra("urls");
        // A missing extra becomes an empty list so that getCount and the counter still work; with
        // no images the counter then reads "1/0".
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        // The start index arrives as a string extra, not an int. An empty or missing value means
        // the first page, and a non-numeric string makes parseInt throw NumberFormatException.
        String position = getIntent().getStringExtra("currentPosition");
        mCurrentPosition = TextUtils.isEmpty(position) ? 0 : Integer.parseInt(position);
    }

    @Override
    protected int initLayout() {
        return R.layout.base_activity_preview_photo;
    }

    @Override
    protected void initView() {
        setToolbarTitle("查看图片");
        mIndexTv = findViewById(R.id.base_preview_photo_index_tv);
        ViewPager viewPager = findViewById(R.id.base_preview_photo_vp);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own image view, because instantiateItem returns
                // the view itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new view is built for every page and removed again in destroyItem, so views
                // are not recycled between pages.
                ImageView imageView = new ImageView(PreviewPhotoActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImgLoader.bindImg(PreviewPhotoActivity.this, mUrls.get(position), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // When the start index is 0 there is no page change, so onPageSelected does not fire; the
        // explicit showIndex call covers that case.
        viewPager.setCurrentItem(mCurrentPosition);
        showIndex(mCurrentPosition);
    }

    private void showIndex(int position) {
        // The counter is 1-based: position 2 in a list of 5 images shows "3/5".
        mIndexTv.setText((position + 1) + "/" + mUrls.size());
    }

    @Override
    protected void initEvent() {
    }
}
