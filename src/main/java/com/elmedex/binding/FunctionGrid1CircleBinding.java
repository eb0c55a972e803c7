/*
 * Binds a FunctionViewModel to a circle-style grid cell made of a clickable LinearLayout root, a
 * label, an image and the inherited title view. The model's iconUrl, subtitle and title
 * ObservableFields are each watched in their own slot (0, 1, 2), and a change in one sets its bit
 * (0x1, 0x2, 0x4). setFunction sets 0x8 and invalidateAll sets 0x10. executeBindings takes and
 * clears the bits under the lock, re-reads only the fields whose masks match, and then pushes the
 * values into the views, so a title change does not reload the image.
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

import com.elmedex.R;
import com.elmedex.view.utils.ImageLoadUtils;
import com.elmedex.viewModel.function.FunctionViewModel;

public class FunctionGrid1CircleBinding extends FunctionGrid1Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id iv_circle has no binding tag, so it is found by id and stored at index
        // 4; it becomes the inherited icon field.
        sViewsWithIds.put(R.id.iv_circle, 4);
    }
    // views
    private final LinearLayout mRootLayout;
    private final TextView mLabel;
    private final ImageView mImage;
    private FunctionGrid1CircleClickHandler mListener;

    /**
     * All bits are set at first, until the constructor's invalidateAll narrows them to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FunctionGrid1CircleBinding(DataBindingComponent bindingComponent, View root) {
        // Five entries: indexes 0 to 3 come from tagged views and index 4 from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FunctionGrid1CircleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, for iconUrl, subtitle and title; bindings[1] becomes the
        // inherited title and bindings[4] the inherited icon.
        super(bindingComponent, root, 3 ,(ImageView) bindings[4],  (TextView) bindings[1]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLabel = (TextView) bindings[2];
        this.mLabel.setTag(null);
        this.mImage = (ImageView) bindings[3];
        this.mImage.setTag(null);
        // The inherited title is also written by executeBindings, so its tag is cleared like the
        // others.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every mask used in executeBindings, so the next pass redoes the
                // listener, image, label and title.
                mDirtyFlags = 0x10L;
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
        // The model object itself is not observed; only replacing it through this setter sets 0x8,
        // while its fields are watched one by one in executeBindings.
        this.function = function;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration calls in executeBindings: 0 iconUrl, 1 subtitle, 2
     * title; an unknown slot returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFunctionImage((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeFunctionLabel((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeFunctionTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFunctionImage(ObservableField<String> FunctionImage, int fieldId) {
        // Only field id 0 marks the image dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFunctionLabel(ObservableField<String> FunctionLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFunctionTitle(ObservableField<String> FunctionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change arriving mid-pass sets bits for the next
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        // field variables
        ObservableField<String> vmFunctionImage = null;
        ObservableField<String> vmFunctionLabel = null;
        String vmFunctionLabelGet = null;
        FunctionViewModel viewModel = this.function;
        String vmFunctionImageGet = null;
        String vmFunctionTitleGet = null;
        ObservableField<String> vmFunctionTitle = null;

        // objects
        FunctionGrid1CircleClickHandler androidViewViewOnClickAndroi = null;


        if ((dirtyFlags & 0x1fL) != 0) {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
            // 0x18 means a new model or a full invalidate; with a null model the listener stays
            // null and the root's click listener is cleared.
            if ((dirtyFlags & 0x18L) != 0) {

                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    if (mListener == null) {
                        mListener = new FunctionGrid1CircleClickHandler();
                    }
                    androidViewViewOnClickAndroi = mListener.withViewModel(viewModel);
                }
            }
            // Mask 0x19 is the image bit, the model bit or a full invalidate. Example: after
            // setFunction the flags hold 0x8, and 0x8 & 0x19 is nonzero, so iconUrl is read and
            // slot 0 is moved to the new model's field.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.iconUrl
                    vmFunctionImage = viewModel.iconUrl;
                }
                // Re-registering on every pass drops the old model's field when the model is
                // replaced; a null field leaves slot 0 observing nothing, and the url stays null.
                updateRegistration(0, vmFunctionImage);
                if (vmFunctionImage != null) {
                    // read viewModel.image.get()
                    vmFunctionImageGet = vmFunctionImage.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    vmFunctionLabel = viewModel.subtitle;
                }
                updateRegistration(1, vmFunctionLabel);
                if (vmFunctionLabel != null) {
                    // read viewModel.label.get()
                    vmFunctionLabelGet = vmFunctionLabel.get();
                }
            }
            // Example: a title change gives 0x4. 0x4 & 0x1c is nonzero, but 0x4 & 0x19 and 0x4 &
            // 0x1a are zero, so only the title is re-read.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    vmFunctionTitle = viewModel.title;
                }
                updateRegistration(2, vmFunctionTitle);
                if (vmFunctionTitle != null) {
                    // read viewModel.title.get()
                    vmFunctionTitleGet = vmFunctionTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mRootLayout.setOnClickListener(androidViewViewOnClickAndroi);
        }
        // A null value from a missing model or field is passed on as is to setText and loadUrl.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mLabel, vmFunctionLabelGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ImageLoadUtils.loadUrl(this.mImage, vmFunctionImageGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.title, vmFunctionTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class FunctionGrid1CircleClickHandler implements android.view.View.OnClickListener {
        private FunctionViewModel viewModel;
        /**
         * Returns null for a null model so the result can go straight to setOnClickListener;
         * executeBindings only calls it with a non-null one.
         */
        public FunctionGrid1CircleClickHandler withViewModel(FunctionViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the root layout tap to the model's onClick, passing the tapped view.
            this.viewModel.onClick(arg0);
        }
    }
}
