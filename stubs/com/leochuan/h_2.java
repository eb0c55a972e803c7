/*
 * Small working replacement for viewpagerlayoutmanager's ScrollHelper (com.leochuan, not served)
 * under its obfuscated name `com.leochuan.h_2`.
 */
package com.leochuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class h_2 {

    private h_2() {
    }

    /** smoothScrollToTargetView(recyclerView, view): scrolls the view's item into the middle. */
    public static void a(RecyclerView recyclerView, View targetView) {
        recyclerView.smoothScrollToPosition(recyclerView.getLayoutManager().getPosition(targetView));
    }
}
