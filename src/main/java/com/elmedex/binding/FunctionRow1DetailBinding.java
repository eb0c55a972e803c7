/*
 * Binds a FunctionViewModel to a detail row: a clickable LinearLayout root, two text views and an
 * image view, plus three inherited views found by id. The model's iconUrl, subtitle and title
 * ObservableFields are watched in slots 0, 1 and 2, and a change sets bit 0x1, 0x2 or 0x4.
 * setFunction sets 0x8 and invalidateAll sets 0x10. executeBindings takes and clears the bits
 * under the lock and reads only the fields whose masks match. It then sets the click listener, the
 * subtitle text, the image url and the title text.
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

public class FunctionRow1DetailBinding extends FunctionRow1Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These three views have no binding tag, so they are found by id at indexes 4 to 6; they
        // fill the inherited mRootLayout, icon and divider.
        sViewsWithIds.put(R.id.comment_item, 4);
        sViewsWithIds.put(R.id.ic_arrow_right, 5);
        sViewsWithIds.put(R.id.line, 6);
    }
    // views
    private final LinearLayout mRootLayout2;
    private final TextView mTitle;
    private final TextView mSubtitle;
    private final ImageView mArrow;
    /**
     * Built on the first pass with a non-null model and then reused.
     */
    private FunctionRow1DetailClickHandler mListener;

    /**
     * All bits are set at first; the constructor's invalidateAll narrows them to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FunctionRow1DetailBinding(DataBindingComponent bindingComponent, View root) {
        // Seven entries: indexes 0 to 3 come from tagged views and indexes 4 to 6 from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FunctionRow1DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three slots, for iconUrl, subtitle and title.
        super(bindingComponent, root, 3, (LinearLayout) bindings[4],  (ImageView) bindings[5],  (View) bindings[6]);
        this.mRootLayout2 = (LinearLayout) bindings[0];
        this.mRootLayout2.setTag(null);
        // The image view at index 1 is the one that receives the iconUrl image.
        this.mArrow = (ImageView) bindings[1];
        this.mArrow.setTag(null);
        this.mTitle = (TextView) bindings[2];
        this.mTitle.setTag(null);
        this.mSubtitle = (TextView) bindings[3];
        this.mSubtitle.setTag(null);
        setRootTag(root);
        // Makes the first pass apply all four bindings.
        invalidateAll();
    }
    /**
     * 0x10 falls inside 0x18, 0x19, 0x1a and 0x1c, so every view is redone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only this setter marks the model replaced; the model object itself is not observed.
        this.function = function;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Slot numbers match updateRegistration in executeBindings: 0 iconUrl, 1 subtitle, 2 title; an
     * unknown slot returns false.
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
        // Only field id 0 counts; other ids return false and cause no rebind.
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
            // Clearing inside the lock means a change that arrives during the pass sets bits for
            // the next one.
            mDirtyFlags = 0;
        }
        // field variables
        String vmFunctionTitleGet = null;
        ObservableField<String> vmFunctionLabel = null;
        String vmFunctionImageGet = null;
        FunctionViewModel viewModel = this.function;
        ObservableField<String> vmFunctionImage = null;
        ObservableField<String> vmFunctionTitle = null;
        String vmFunctionLabelGet = null;

        // objects
        FunctionRow1DetailClickHandler androidViewViewOnClickAndroi = null;


        if ((dirtyFlags & 0x1fL) != 0) {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
            // 0x18 means a new model or a full invalidate; a null model keeps the listener null,
            // which clears the root's click listener.
            if ((dirtyFlags & 0x18L) != 0) {

                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    if (mListener == null) {
                        mListener = new FunctionRow1DetailClickHandler();
                    }
                    androidViewViewOnClickAndroi = mListener.withViewModel(viewModel);
                }
            }
            // Example: a title change gives 0x4. 0x4 & 0x1c is nonzero, while 0x4 & 0x1a and 0x4 &
            // 0x19 are zero, so only the title is re-read and rewritten.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    vmFunctionTitle = viewModel.title;
                }
                // Re-registering moves slot 2 to the current model's title, so an old model's
                // field stops triggering rebinds; a null model or field gives null text.
                updateRegistration(2, vmFunctionTitle);
                if (vmFunctionTitle != null) {
                    // read viewModel.title.get()
                    vmFunctionTitleGet = vmFunctionTitle.get();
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
            // Example: setFunction leaves 0x8, and 0x8 & 0x19 is nonzero, so the new model's
            // iconUrl is read and observed.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.iconUrl
                    vmFunctionImage = viewModel.iconUrl;
                }
                updateRegistration(0, vmFunctionImage);
                if (vmFunctionImage != null) {
                    // read viewModel.image.get()
                    vmFunctionImageGet = vmFunctionImage.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mRootLayout2.setOnClickListener(androidViewViewOnClickAndroi);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitle, vmFunctionLabelGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ImageLoadUtils.loadUrl(this.mArrow, vmFunctionImageGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mTitle, vmFunctionTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class FunctionRow1DetailClickHandler implements android.view.View.OnClickListener {
        private FunctionViewModel viewModel;
        public FunctionRow1DetailClickHandler withViewModel(FunctionViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so the result can go straight to setOnClickListener.
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes a root tap to the model's onClick, along with the tapped view.
            this.viewModel.onClick(arg0);
        }
    }
}
