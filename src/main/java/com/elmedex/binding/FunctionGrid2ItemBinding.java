/*
 * Binds a FunctionViewModel to a grid item made of a clickable LinearLayout root, an icon image
 * and a label. The model's iconUrl and subtitle ObservableFields are watched in slots 0 and 1, and
 * a change in either sets bit 0x1 or 0x2. setFunction sets 0x4 and invalidateAll sets 0x8.
 * executeBindings takes and clears these bits under the lock, re-reads only the fields whose masks
 * match and writes them to the views. It reuses one click handler, which it points at the current
 * model.
 */
package com.elmedex.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.view.utils.ImageLoadUtils;
import com.elmedex.viewModel.function.FunctionViewModel;

public class FunctionGrid2ItemBinding extends FunctionGrid2Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mRootLayout;
    /**
     * Built on the first pass with a non-null model and reused afterwards, re-pointed whenever the
     * model or everything is dirty.
     */
    private FunctionGrid2ItemClickHandler mListener;

    /**
     * All bits are set at first; the constructor's invalidateAll narrows them to 0x8.
     */
    private long mDirtyFlags = -1L;
    private final ImageView mIcon;
    private final TextView mLabel;

    public FunctionGrid2ItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three tagged views, at indexes 0 to 2; none are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FunctionGrid2ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two slots: 0 for iconUrl, 1 for subtitle.
        super(bindingComponent, root, 2);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIcon = (ImageView) bindings[1];
        this.mIcon.setTag(null);
        this.mLabel = (TextView) bindings[2];
        this.mLabel.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings apply the listener, the image and the label.
        invalidateAll();
    }
    /**
     * Sets 0x8 outright; it falls inside 0xc, 0xd and 0xe, so every view is redone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 28 is the bound function
        if (28 == variableId) {
            setFunction((FunctionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFunction(FunctionViewModel function) {
        // The model itself is not observed; only this setter marks it replaced, with 0x4.
        this.function = function;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration calls; an unknown slot returns false and asks for
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFunctionImage((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeFunctionLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFunctionImage(ObservableField<String> FunctionImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFunctionLabel(ObservableField<String> FunctionLabel, int fieldId) {
        // Only field id 0 counts as a label change; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing inside the lock means a change arriving mid-pass sets bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        String vmFunctionImageGet = null;
        ObservableField<String> vmFunctionLabel = null;
        String vmFunctionLabelGet = null;
        FunctionViewModel viewModel = this.function;
        ObservableField<String> vmFunctionImage = null;

        // listeners
        FunctionGrid2ItemClickHandler androidViewViewOnClickAndroi = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
            // 0xc covers a new model or a full invalidate; with a null model the listener stays
            // null and the root loses its click listener.
            if ((dirtyFlags & 0xcL) != 0) {

                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    if (mListener == null) {
                        mListener = new FunctionGrid2ItemClickHandler();
                    }
                    androidViewViewOnClickAndroi = mListener.withViewModel(viewModel);
                }
            }
            // Example: a new iconUrl value gives 0x1. 0x1 & 0xd is nonzero, so the url is re-read,
            // while 0x1 & 0xe and 0x1 & 0xc are zero, so the label and the listener stay as they
            // are.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.iconUrl
                    vmFunctionImage = viewModel.iconUrl;
                }
                // Re-registering moves slot 0 to the current model's field, so the old model's
                // field stops triggering rebinds; a null field or model gives a null url.
                updateRegistration(0, vmFunctionImage);
                if (vmFunctionImage != null) {
                    // read viewModel.image.get()
                    vmFunctionImageGet = vmFunctionImage.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    vmFunctionLabel = viewModel.subtitle;
                }
                // Slot 1 follows the current subtitle field in the same way; a null field or model
                // gives null label text.
                updateRegistration(1, vmFunctionLabel);
                if (vmFunctionLabel != null) {
                    // read viewModel.label.get()
                    vmFunctionLabelGet = vmFunctionLabel.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mRootLayout.setOnClickListener(androidViewViewOnClickAndroi);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ImageLoadUtils.loadUrl(this.mIcon, vmFunctionImageGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mLabel, vmFunctionLabelGet);
        }
    }
    // Listener Stub Implementations
    public static class FunctionGrid2ItemClickHandler implements android.view.View.OnClickListener {
        private FunctionViewModel viewModel;
        /**
         * Returns null for a null model so the result can be passed straight to
         * setOnClickListener.
         */
        public FunctionGrid2ItemClickHandler withViewModel(FunctionViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Sends a root tap to the model's onClick, passing the tapped view.
            this.viewModel.onClick(arg0);
        }
    }
}
