/*
 * Supplies a two-page ViewPager whose pages are plain LinearLayouts coloured from swipeColors: the
 * first with the swipe shadow, the second transparent. Each page forwards its clicks to the
 * PageClickListener given at construction.
 */
package com.elmedex.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elmedex.R;

public class ShowcasePagerAdapter extends PagerAdapter {

    public interface PageClickListener {
        void onClick();
    }

    /**
     * Page count and order come from this array, so adding a colour adds a page.
     */
    private static int[] swipeColors = new int[]{
            R.color.swipe_shadow,
            R.color.transparent
    };


    private Context context;
    private PageClickListener listener;
    public ShowcasePagerAdapter(Context context, PageClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return swipeColors.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout view = new LinearLayout(context);
        view.setBackgroundResource(swipeColors[position]);
        view.setClickable(false);
        // The page is added to the container before being returned, as PagerAdapter expects, and
        // destroyItem removes it again.
        container.addView(view);
        view.setOnClickListener((v)-> {
            onPageClicked(v);
        });
        return view;
    }

    private void onPageClicked(View v) {
        listener.onClick();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view is itself the key object that instantiateItem returns, so identity
        // comparison is enough.
        return view == object;
    }
}
