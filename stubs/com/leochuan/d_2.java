/*
 * Small working replacement for viewpagerlayoutmanager's CenterSnapHelper (com.leochuan, not
 * served) under its obfuscated name `com.leochuan.d_2`: when a scroll or fling ends it settles
 * the item nearest the middle into the middle (the support library's LinearSnapHelper does it).
 */
package com.leochuan;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;

public class d_2 extends LinearSnapHelper {

    /** attachToRecyclerView(recyclerView). */
    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
