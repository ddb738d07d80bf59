/*
 * Feeds a ViewPager with one ImageView for each entry of the static ImageAdapter.statusItems list,
 * which it reads directly and shares with that adapter. Pages are built on demand in
 * instantiateItem, loaded by Glide from the item's path, and removed again in destroyItem. The
 * page key is the view itself.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.statusSaver;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import app.status.ImageAdapter;

/**
 * One full-size page per item of ImageAdapter.statusItems.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final Activity activity;

    public ImagePagerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null shared list counts as zero pages.
        return ImageAdapter.statusItems == null ? 0 : ImageAdapter.statusItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        // Reads the shared list at build time, so it must still hold at least position+1 entries,
        // and changes to it need notifyDataSetChanged to reach the pager.
        Glide.with(activity).load(ImageAdapter.statusItems.get(position).getPath()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the key, so comparing identity is
        // enough.
        return view == object;
    }
}
