/*
 * Assigns a SingleSelectDialogViewModel's two dialog TextViews from a source view by id. unbind
 * clears both fields and the target, so it works only once per binding.
 */
package com.elmedex.viewModel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elmedex.R;

public class SingleSelectDialogViewModel_ViewBinding <T extends SingleSelectDialogViewModel> implements Unbinder {
    /**
     * The target field.
     */
    protected T target;

    /**
     * Binds the dialog views of the target.
     *
     * @param target the target
     * @param source the source
     */
    public SingleSelectDialogViewModel_ViewBinding(T target, View source) {
        this.target = target;
        target.dialogTitle = butterknife.a.e_2.b(source, R.id.custom_dialog_alertTitle, "field 'dialogTitle'",
                TextView.class);
        target.dialogTitleDetail = butterknife.a.e_2.b(source, R.id.custom_dialog_message, "field 'dialogTitleDetail'",
                TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws IllegalStateException, because the
        // first call cleared it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.dialogTitle = null;
        target.dialogTitleDetail = null;
        this.target = null;
    }

}
