/*
 * Connects six views of QAActivity's layout to its click handlers: the back view to onBackClick
 * and the five question views to onQuestion1Click through onQuestion5Click. Each listener is a
 * debouncing click listener, and each view is kept in a field so unbind can detach it.
 */
package com.elmedex.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class QAActivity_ViewBinding<T extends QAActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View question1View;

  private View question2View;

  private View question3View;

  private View question4View;

  private View question5View;

  public QAActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The local view is reused for every lookup; the field assigned right after each lookup is
    // what keeps the reference.
    View view;
    // Each required lookup fails with the quoted method description when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.question_1, "method 'onQuestion1Click'");
    question1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuestion1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.question_2, "method 'onQuestion2Click'");
    question2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuestion2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.question_3, "method 'onQuestion3Click'");
    question3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuestion3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.question_4, "method 'onQuestion4Click'");
    question4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuestion4Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.question_5, "method 'onQuestion5Click'");
    question5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuestion5Click();
      }
    });
  }

  @Override
  public void unbind() {
    // target is set to null last, so a repeated unbind throws here before it touches the view
    // fields it already cleared.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    question1View.setOnClickListener(null);
    question1View = null;
    question2View.setOnClickListener(null);
    question2View = null;
    question3View.setOnClickListener(null);
    question3View = null;
    question4View.setOnClickListener(null);
    question4View = null;
    question5View.setOnClickListener(null);
    question5View = null;

    this.target = null;
  }
}
