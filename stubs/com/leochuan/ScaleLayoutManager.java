/*
 * Small working replacement for ScaleLayoutManager (com.leochuan, not served): the page row of
 * com.leochuan.ViewPagerLayoutManager, where items shrink and fade as they move away from the
 * middle, down to the minimum scale and alpha one item-interval out.
 */
package com.leochuan;

import android.content.Context;
import android.view.View;

public class ScaleLayoutManager extends ViewPagerLayoutManager {

    private float minScale = 0.8f;
    private float maxAlpha = 1f;
    private float minAlpha = 1f;

    public ScaleLayoutManager(Context context, int itemSpace) {
        super(itemSpace);
    }

    /** setMinScale(scale). */
    public void a(float scale) {
        minScale = scale;
        requestLayout();
    }

    /** setMaxAlpha(alpha). */
    public void b(float alpha) {
        maxAlpha = alpha;
        requestLayout();
    }

    /** setMinAlpha(alpha). */
    public void c(float alpha) {
        minAlpha = alpha;
        requestLayout();
    }

    @Override
    protected void setItemViewProperty(View itemView, float distance, int interval) {
        float away = interval == 0 ? 0 : Math.min(1f, Math.abs(distance) / interval);
        float scale = 1f - (1f - minScale) * away;
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
        itemView.setAlpha(maxAlpha - (maxAlpha - minAlpha) * away);
    }
}
