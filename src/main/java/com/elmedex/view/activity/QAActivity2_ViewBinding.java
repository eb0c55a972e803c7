/*
 * Fills QAActivity2's five answer views and five guide image views from the inflated layout, and
 * binds the back view to onBackClick; unbind reverses both.
 */
package com.elmedex.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class QAActivity2_ViewBinding<T extends QAActivity2> implements Unbinder {
  protected T target;

  private View backView;

  public QAActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is absent from the
    // layout, so every one of these ids must exist.
    target.answer1 = Utils.findRequiredView(source, R.id.answer_1, "field 'answer1'");
    target.answer2 = Utils.findRequiredView(source, R.id.answer_2, "field 'answer2'");
    target.answer3 = Utils.findRequiredView(source, R.id.answer_3, "field 'answer3'");
    target.answer4 = Utils.findRequiredView(source, R.id.answer_4, "field 'answer4'");
    target.answer5 = Utils.findRequiredView(source, R.id.answer_5, "field 'answer5'");
    // The typed lookup also checks that each guide view is an ImageView before it is assigned.
    target.miui10Guide1 = Utils.findRequiredViewAsType(source, R.id.miui10_guide1, "field 'miui10Guide1'", ImageView.class);
    target.miui10Guide2 = Utils.findRequiredViewAsType(source, R.id.miui10_guide2, "field 'miui10Guide2'", ImageView.class);
    target.miui10Guide3 = Utils.findRequiredViewAsType(source, R.id.miui10_guide3, "field 'miui10Guide3'", ImageView.class);
    target.miui10Guide4 = Utils.findRequiredViewAsType(source, R.id.miui10_guide4, "field 'miui10Guide4'", ImageView.class);
    target.miui10Guide5 = Utils.findRequiredViewAsType(source, R.id.miui10_guide5, "field 'miui10Guide5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    // The back view is kept so unbind can remove its listener later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws here.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's view references once it is unbound.
    target.answer1 = null;
    target.answer2 = null;
    target.answer3 = null;
    target.answer4 = null;
    target.answer5 = null;
    target.miui10Guide1 = null;
    target.miui10Guide2 = null;
    target.miui10Guide3 = null;
    target.miui10Guide4 = null;
    target.miui10Guide5 = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
