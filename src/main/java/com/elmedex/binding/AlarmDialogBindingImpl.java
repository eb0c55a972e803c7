/*
 * Concrete binding for the alarm dialog. It locates the root LinearLayout, an image view that has
 * no id, and the close view, then shows mImageUrl in that image view. setImageUrl or setVariable
 * stores the URL and sets one dirty bit, and invalidateAll sets the full-rebind bit; both then
 * request a rebind. The later executeBindings call takes and clears the bits under the object's
 * lock, and when either bit is set it loads the URL with a fixed placeholder drawable. No fields
 * are observed, so only these calls trigger an update.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elmedex.R;
import com.elmedex.view.utils.ImageLoadUtils;

public class AlarmDialogBindingImpl extends AlarmDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the close view is found by id, and it fills slot 2 of the bindings array. Slots 0
        // and 1 hold the root and the bound image.
        sViewsWithIds.put(R.id.close, 2);
    }

    // views
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;

    // flag 0x1: imageUrl changed, flag 0x2: rebind everything
    private long mDirtyFlags = -1L;

    public AlarmDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 3-slot array, which the private constructor then
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AlarmDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, and bindings[2] becomes closeButton.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on root, so a later bind(root) returns this instance instead of
        // creating a new one.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings loads the image even if
        // setImageUrl is never called; in that case the URL is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so a pending 0x1 bit is replaced. The 0x3 mask in
            // executeBindings covers both bits, so the image still loads.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. A new binding reports pending work until executeBindings first
            // runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 33 is the binding id of the imageUrl variable
        if (33 == variableId) {
            // Any other id leaves the binding unchanged and returns false, so the caller can tell
            // the variable was not accepted.
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding using the same id that setVariable checks.
        notifyPropertyChanged(33);
        // Schedules executeBindings instead of running it now, so several calls made before the
        // next frame lead to one image load.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because this binding observes none.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setImageUrl that arrives while bindings
            // run sets its bit again and is handled on the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        // Example: right after construction the flags are 0x2 and 0x2 & 0x3 = 2, so the image
        // loads. After setImageUrl alone they are 0x1, so it loads again. With no change they are
        // 0 and the view is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder ic_findit_alarm is resolved through the image view's own context.
            ImageLoadUtils.loadUrlWithPlaceholder(this.mboundView1, imageUrl, getDrawableFromResource(this.mboundView1, R.drawable.ic_findit_alarm));
        }
    }

}
