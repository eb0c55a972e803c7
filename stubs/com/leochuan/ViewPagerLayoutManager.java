/*
 * Small working replacement for ViewPagerLayoutManager (com.leochuan, rouchuan's
 * viewpagerlayoutmanager, not served): lays a RecyclerView's items out in one horizontal row
 * with the current item in the middle, scrolls them like pages (optionally endless), and tells
 * its page-change listener of scroll-state changes and, when scrolling stops on another item, of
 * the newly selected page. Subclasses style each item by its distance from the middle.
 */
package com.leochuan;

import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one scroll offset in pixels, where each item step (interval) is the width of item 0 plus
 * itemSpace, and every item is laid out at the size measured from item 0. Each layout and scroll
 * rebuilds the row in fill(), placing a window of up to maxVisibleItemCount positions around the
 * rounded centre index; in endless mode, positions wrap modulo the item count, and otherwise the
 * offset is clamped to the first and last item. When a scroll comes to rest, r() is compared with
 * the last reported page, and the listener hears of a change only then.
 */
public abstract class ViewPagerLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    /** OnPageChangeListener: a(position) is onPageSelected, b(state) onPageScrollStateChanged. */
    public interface a_2 {
        void a(int position);

        void b(int state);
    }

    /** The same listener under its real name. */
    public interface OnPageChangeListener extends a_2 {
    }

    protected final int itemSpace;
    private int offset;
    private int itemWidth;
    private int itemHeight;
    private boolean infinite;
    private int maxVisibleItemCount = 5;
    private int distanceToBottom = -1;
    private a_2 listener;
    private int selectedPosition;
    /** A position scrolled to before the items' width is known, applied at the next layout. */
    private int pendingPosition = RecyclerView.NO_POSITION;

    protected ViewPagerLayoutManager(int itemSpace) {
        this.itemSpace = itemSpace;
    }

    /** Styles an item that sits `distance` px right (or left, when negative) of the middle. */
    protected abstract void setItemViewProperty(View itemView, float distance, int interval);

    /** setInfinite(infinite). */
    public void c(boolean infinite) {
        this.infinite = infinite;
        requestLayout();
    }

    /** setMaxVisibleItemCount(count). */
    public void g(int count) {
        maxVisibleItemCount = count;
        requestLayout();
    }

    /** setDistanceToBottom(px): items sit this far above the bottom instead of in the middle. */
    public void a(int distance) {
        distanceToBottom = distance;
        requestLayout();
    }

    /** setOnPageChangeListener(listener). */
    public void a(a_2 listener) {
        this.listener = listener;
        selectedPosition = r();
    }

    /** getCurrentPosition(): the item in the middle. */
    public int r() {
        if (pendingPosition != RecyclerView.NO_POSITION) {
            return pendingPosition;
        }
        int count = getItemCount();
        if (count == 0 || interval() == 0) {
            return 0;
        }
        int index = Math.round(offset / (float) interval());
        return infinite ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
    }

    private int interval() {
        return itemWidth + itemSpace;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(first);
        itemHeight = getDecoratedMeasuredHeight(first);
        recycler.recycleView(first);
        if (pendingPosition != RecyclerView.NO_POSITION) {
            offset = pendingPosition * interval();
            pendingPosition = RecyclerView.NO_POSITION;
        }
        if (!infinite) {
            offset = Math.max(0, Math.min(offset, (getItemCount() - 1) * interval()));
        }
        fill(recycler);
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        int window = infinite ? Math.min(maxVisibleItemCount, count) : maxVisibleItemCount;
        int center = Math.round(offset / (float) interval());
        int first = center - (window - 1) / 2;
        for (int index = first; index < first + window; index++) {
            if (!infinite && (index < 0 || index >= count)) {
                continue;
            }
            View view = recycler.getViewForPosition(Math.floorMod(index, count));
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int distance = index * interval() - offset;
            int left = (getWidth() - itemWidth) / 2 + distance;
            int top = distanceToBottom >= 0 ? getHeight() - distanceToBottom - itemHeight
                    : (getHeight() - itemHeight) / 2;
            layoutDecoratedWithMargins(view, left, top, left + itemWidth, top + itemHeight);
            setItemViewProperty(view, distance, interval());
        }
        List<RecyclerView.ViewHolder> unused = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : unused) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0 || interval() == 0) {
            return 0;
        }
        int target = offset + dx;
        if (!infinite) {
            target = Math.max(0, Math.min(target, (getItemCount() - 1) * interval()));
        }
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        if (itemWidth == 0) {
            pendingPosition = position;
        } else {
            offset = position * interval();
        }
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        int steps = position - r();
        if (infinite && Math.abs(steps) > count / 2) {
            steps -= Integer.signum(steps) * count;
        }
        int index = Math.round(offset / (float) interval()) + steps;
        recyclerView.smoothScrollBy(index * interval() - offset, 0);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return new PointF(Integer.signum(targetPosition - r()), 0);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (listener == null) {
            return;
        }
        listener.b(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && r() != selectedPosition) {
            selectedPosition = r();
            listener.a(selectedPosition);
        }
    }
}
