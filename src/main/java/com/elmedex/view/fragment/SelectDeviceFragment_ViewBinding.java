/*
 * Fills the five view fields of a SelectDeviceFragment from a root view by resource id, and clears
 * them again on unbind. The constructor assigns all of them at once through e_2.b, passing each
 * field's description along with its id and type. unbind sets each field back to null and drops
 * the target, so SelectDeviceFragment code that reads these views finds null after unbinding.
 */
package com.elmedex.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.a.e_2;

import com.elmedex.R;

public class SelectDeviceFragment_ViewBinding<T extends SelectDeviceFragment> implements Unbinder
{
    protected T target;

    public SelectDeviceFragment_ViewBinding(T target, View source)
    {
        this.target = target;

        target.mSwipeRefreshLayout = e_2.b(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mListPosts = e_2.b(source, R.id.recycler_stories, "field 'mListPosts'", RecyclerView.class);
        target.mLayoutSelectDevice = e_2.b(source, R.id.layout_select_device, "field 'mLayoutSelectDevice'", RelativeLayout.class);
        target.mSearchLeft = e_2.b(source, R.id.img_search_left, "field 'mSearchLeft'", ImageView.class);
        target.mSearchRight = e_2.b(source, R.id.img_search_right, "field 'mSearchRight'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // The target is cleared at the end of the first unbind, so calling unbind a second time
        // throws IllegalStateException.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mSwipeRefreshLayout = null;
        target.mListPosts = null;
        target.mLayoutSelectDevice = null;
        target.mSearchLeft = null;
        target.mSearchRight = null;

        this.target = null;
    }
}
