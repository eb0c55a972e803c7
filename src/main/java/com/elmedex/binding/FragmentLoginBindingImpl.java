/*
 * Keeps the email field of fragment_login and the User2 field extra in step in both directions.
 * setViewModel sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the
 * flags under the lock and writes viewModel.extra into userEmailEditText. On a full invalidation
 * (bit 0x4) it also attaches userEmailWatcher, which copies each edit back into extra. The two
 * directions share mViewModel and the dirty-flag word. The handler variable is stored, but the
 * binding logic never reads it.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 and 1 are not listed here;
     * those are the root and the email field, the two views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elmedex.R.id.layout_select_method, 2);
        sViewsWithIds.put(com.elmedex.R.id.logo, 3);
        sViewsWithIds.put(com.elmedex.R.id.ll_method, 4);
        sViewsWithIds.put(com.elmedex.R.id.login_fb_button, 5);
        sViewsWithIds.put(com.elmedex.R.id.login_wechat_button, 6);
        sViewsWithIds.put(com.elmedex.R.id.login_kakao_button, 7);
        sViewsWithIds.put(com.elmedex.R.id.btn_email_click, 8);
        sViewsWithIds.put(com.elmedex.R.id.layout_email, 9);
        sViewsWithIds.put(com.elmedex.R.id.user_email_wrapper, 10);
        sViewsWithIds.put(com.elmedex.R.id.get_verify_code, 11);
        sViewsWithIds.put(com.elmedex.R.id.layout_email_2, 12);
        sViewsWithIds.put(com.elmedex.R.id.password_wrapper, 13);
        sViewsWithIds.put(com.elmedex.R.id.password_edit_text, 14);
        sViewsWithIds.put(com.elmedex.R.id.custom_login_button, 15);
        sViewsWithIds.put(com.elmedex.R.id.btn_email_back_click, 16);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public FragmentLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 17-element array (slots 0 to 16) that
        // the private constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means User2 is not observed, so a later change to its fields
        // reaches the view only through setViewModel or invalidateAll. btnEmailBack comes from
        // slot 16, which the table fills from btn_email_back_click.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.support.design.widget.TextInputEditText) bindings[14]
            , (android.support.design.widget.TextInputLayout) bindings[13]
            , (android.support.design.widget.TextInputEditText) bindings[1]
            , (android.support.design.widget.TextInputLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userEmailEditText.setTag(null);
        // setRootTag stores this binding on the root view, and a later bind(view) looks it up
        // there.
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with 0x4. In the first executeBindings,
        // 0x4 & 0x5 and 0x4 & 0x4 are both nonzero, so the text is set and the watcher is
        // attached.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 58 is the id that setViewModel passes to notifyPropertyChanged, and 57 routes to
        // setHandler. Any other id returns false, telling the caller this layout has no such
        // variable. A value of the wrong type fails at the cast.
        if (58 == variableId) {
            setViewModel((com.elmedex.login.model.User2) variable);
        }
        else if (57 == variableId) {
            setHandler((com.elmedex.login.LoginConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.elmedex.login.model.User2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setHandler(com.elmedex.login.LoginConfig Handler) {
        // Stores the field only: no dirty bit, no notification and no rebind follow, and
        // executeBindings never reads mHandler.
        this.mHandler = Handler;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered with updateRegistration.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset in one synchronized block. A setter that runs during this
            // pass sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elmedex.login.model.User2 viewModel = mViewModel;
        java.lang.String viewModelExtra = null;
        // Mask 0x5 matches a new view model (0x1) or a full refresh (0x4). A null view model
        // writes null text into the field.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.extra
                    viewModelExtra = viewModel.extra;
                }
                android.databinding.adapters.TextViewBindingAdapter.setText(this.userEmailEditText, viewModelExtra);
        }
        // Only a full invalidation sets 0x4, and here that happens in the constructor, so the
        // watcher is attached once rather than on every view model change.
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userEmailEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userEmailWatcher);
        }
    }
    /**
     * Created in a field initializer, which runs before the constructor body, so the listener
     * exists by the first executeBindings.
     */
    private android.databinding.InverseBindingListener userEmailWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.extra
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(userEmailEditText);
            com.elmedex.login.model.User2 viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model the typed text is dropped. Assigning extra is a plain field
            // write: it sets no dirty bit and requests no rebind, so the text is not pushed back
            // into the view.
            if (viewModelJavaLangObjectNull) {
                viewModel.extra = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
