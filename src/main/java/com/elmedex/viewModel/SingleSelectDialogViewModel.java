/*
 * A View whose constructor inflates dialog_title, binds its two TextViews with ButterKnife, and
 * sets them from the title and content string resource ids.
 */
package com.elmedex.viewModel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedex.R;

public class SingleSelectDialogViewModel extends View {

    /**
     * These fields are package-private so that SingleSelectDialogViewModel_ViewBinding, in the
     * same package, can assign them.
     */
    TextView dialogTitle;
    TextView dialogTitleDetail;

    public SingleSelectDialogViewModel(Context context, int title, int content) {
        super(context);
        final View dialogView = inflate(getContext(), R.layout.dialog_title, (ViewGroup) getParent());
        ButterKnife.bind(this, dialogView);
        dialogTitle.setText(title);
        dialogTitleDetail.setText(content);
    }
}
