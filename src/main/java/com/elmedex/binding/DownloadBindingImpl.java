/*
 * Implements the download-screen binding. mapBindings fills 6 slots: the root LinearLayout at 0
 * and the five id-mapped views at 1 to 5, which the constructor passes to DownloadBinding.
 * dirtyFlags records pending work under the instance lock. invalidateAll sets 0x2, a whole-object
 * change of the view model sets 0x1, and executeBindings clears both.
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
import com.elmedex.viewModel.SettingsViewModel;

public class DownloadBindingImpl extends DownloadBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 1 to 5 must stay unique and below the array size of 6, because index 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.app_store, 3);
        sViewsWithIds.put(R.id.google_play, 4);
        sViewsWithIds.put(R.id.yingyongbao, 5);
    }
    // views
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public DownloadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 = the root plus the five views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so bindings[3] (app_store) comes first
        // and bindings[1] (back) second. A widget of the wrong type throws ClassCastException.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[2], (ImageView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once its views are mapped, and setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any left over data.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with only bit 0x2, which is distinct from the view model bit
            // 0x1.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit left over from invalidateAll or a view model change means a binding
            // pass is still due.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // the id is the generated BR value of the layout variable
        boolean variableSet = true;
        // Only id 28 is accepted, and its value is cast to SettingsViewModel. Any other id stores
        // nothing and returns false.
        if (28 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }

        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SettingsViewModel ViewModel) {
        // Only assigns the field. No dirty bit is set and no rebind is requested here.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SettingsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SettingsViewModel DownloadWiht1, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized (this) {
                // A whole-object change ORs in 0x1, so a pending 0x2 becomes 0x3. Other field ids
                // return false.
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the bits into a local and resets the field to 0 under one lock, so a change
        // during the run sets fresh bits.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
