/*
 * Builds the concrete notification control binding. The static table maps ten view ids to slots 1
 * to 10, mapBindings fills an 11-element array with the root at slot 0, and the private
 * constructor hands those slots to the parent's view fields. The layout binds no variables, so
 * setVariable, onFieldChange and executeBindings do no view work. The only state is dirtyFlags:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;

public class NotificationControlBindingImpl extends NotificationControlBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final LinearLayout rootLayout;

    /**
     * -1 sets every bit, so the binding counts as pending from the start. The constructor's
     * invalidateAll then narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.notification_control_brand, 1);
        sViewsWithIds.put(R.id.notification_control_ll_tv, 2);
        sViewsWithIds.put(R.id.notification_control_ll_tv_lost, 3);
        sViewsWithIds.put(R.id.notification_control_ll_btn, 4);
        sViewsWithIds.put(R.id.notification_control_anti_loss_ll, 5);
        sViewsWithIds.put(R.id.notification_control_anti_loss_iv, 6);
        sViewsWithIds.put(R.id.notification_control_anti_theft_ll, 7);
        sViewsWithIds.put(R.id.notification_control_anti_theft_iv, 8);
        sViewsWithIds.put(R.id.notification_control_lock_ll, 9);
        sViewsWithIds.put(R.id.notification_control_lock_iv, 10);
    }

    public NotificationControlBindingImpl(DataBindingComponent bindingComponent, View root_view) {
        // 11 is the slot count: the root plus the ten ids in sViewsWithIds. An id that is not
        // found in the inflated view tree leaves its slot null.
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 11, sIncludes, sViewsWithIds));
    }

    private NotificationControlBindingImpl(DataBindingComponent bindingComponent, View root_view, Object[] binds) {
        // Each cast picks the slot given in the static table. For example, slot 6 is
        // notification_control_anti_loss_iv and becomes the antiLossIcon argument, so changing the
        // table means changing these indices too.
        super(bindingComponent, root_view, 0
                , (ImageView) binds[6]
                , (LinearLayout) binds[5]
                , (ImageView) binds[8]
                , (LinearLayout) binds[7]
                , (ImageView) binds[1]
                , (LinearLayout) binds[4]
                , (LinearLayout) binds[2]
                , (TextView) binds[3]
                , (ImageView) binds[10]
                , (LinearLayout) binds[9]
                );
        this.rootLayout = (LinearLayout) binds[0];
        // Clears the root's tag, then setRootTag stores this binding on root_view so a later bind
        // call can find it.
        this.rootLayout.setTag(null);
        setRootTag(root_view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock guards dirtyFlags against a concurrent executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, so this is true from construction until
            // executeBindings has run once.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variableId and ignores the value, since this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Only copies and resets the dirty bits under the lock. With no bound expressions, there
        // is no view to update.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
