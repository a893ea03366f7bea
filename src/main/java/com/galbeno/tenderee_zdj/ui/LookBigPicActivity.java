/*
 * Full-screen picture viewer: the list of picture beans passed in the intent becomes the pages of
 * a ViewPager. Each page is an ImageView built on demand and filled by Glide from the bean's
 * imageUrl, and a tap on any page finishes the activity. No current item is set, so the viewer
 * opens on the first picture.
 */
package com.galbeno.tenderee_zdj.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseWithoutTitleBarActivity;
import com.galbeno.tenderee_zdj.entity.EaluationPicBean;

import java.util.List;

/**
 * 查看大图: extra_to_lookbigpic_list 中的图片,可左右滑动,点击关闭
 */
public class LookBigPicActivity extends BaseWithoutTitleBarActivity {

    private List<EaluationPicBean> mPics;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_big_pic;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        // The extra is a Serializable list. When it is absent, mPics stays null and getCount
        // reports zero pages, so instantiateItem never reads from a null list.
        mPics = (List<EaluationPicBean>) getIntent().getSerializableExtra("extra_to_lookbigpic_list");
        ViewPager pager = findView(R.id.mPicPager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPics == null ? 0 : mPics.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so object identity
                // is the match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(LookBigPicActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                Glide.with(LookBigPicActivity.this).load(mPics.get(position).imageUrl).into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // A page dropped by the pager is removed from the container; if that position
                // comes back, a fresh ImageView is built and loaded again.
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void initData() {

    }
}
