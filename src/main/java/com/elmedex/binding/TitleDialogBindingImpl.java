package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for dialog_title: the title (binding_1) and the message (binding_2) show the string
 * resources set as the title and message variables.
 */
public class TitleDialogBindingImpl extends TitleDialogBinding {

    /**
     * Both tables are null because the layout has no includes and no views picked out by id. The
     * two text views are found by their binding tags instead.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView mboundView1;
    private final TextView mboundView2;

    public TitleDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two tagged text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // The binding tags are only needed by mapBindings. setRootTag then tags the root itself,
        // so bind() on the same view can find this binding.
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0x4 is the initial bind and meets both masks below.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 55 and 27 stand for title and message.
        if (55 == variableId) {
            // A value that is not an Integer throws ClassCastException, and a null one throws
            // NullPointerException on unboxing.
            setTitle((Integer) variable);
        }
        else if (27 == variableId) {
            setMessage((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(int Title) {
        this.mTitle = Title;
        // The flag is set under the same lock executeBindings uses to read and clear the flags. A
        // change made while bindings run is therefore kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This is the same id that setVariable maps to the title, so listeners hear of the change
        // before the rebind is scheduled.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setMessage(int Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one step. A setter that runs after this sets a fresh
        // bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int title = mTitle;
        int message = mMessage;

        // 0x5 means title (0x1) or initial bind (0x4). For example, after only setMessage the
        // flags are 0x2 and the title text is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setText(title);
        }
        // 0x6 means message (0x2) or initial bind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setText(message);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): message
        flag 2 (0x4L): null
    flag mapping end*/
}
