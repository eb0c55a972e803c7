/*
 * Exposes a back image, a title and five LinearLayout question rows of the activity_qa layout,
 * plus static helpers to inflate that layout or bind an existing view of it. Fields are final and
 * set once through the protected constructor, which QaBindingImpl calls with views it has looked
 * up by id. The component-less overloads pass DataBindingUtil's default component to the
 * deprecated ones, where the layout id is used.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class QaBinding extends ViewDataBinding {
    public final ImageView back;
    public final LinearLayout question1;
    public final LinearLayout question2;
    public final LinearLayout question3;
    public final LinearLayout question4;
    public final LinearLayout question5;
    public final TextView title;
    /**
     * Arguments are taken in field order, not in the slot order of the ids in the layout.
     */
    protected QaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back
        , LinearLayout question1
        , LinearLayout question2
        , LinearLayout question3
        , LinearLayout question4
        , LinearLayout question5
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.question1 = question1;
        this.question2 = question2;
        this.question3 = question3;
        this.question4 = question4;
        this.question5 = question5;
        this.title = title;
    }
    /**
     * root may be null; if given, it only supplies layout params unless attachToRoot is true.
     */
    public static QaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The library picks the binding class for activity_qa, so the returned object can be cast
        // to QaBinding.
        return (QaBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.elmedex.R.layout.activity_qa, root, attachToRoot, bindingComponent);
    }
    public static QaBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QaBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // No parent and no attaching, so the returned root is detached.
        return (QaBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.elmedex.R.layout.activity_qa, null, false, bindingComponent);
    }
    public static QaBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QaBinding bind(android.view.View view, Object bindingComponent) {
        // The inherited bind returns a ViewDataBinding, so the result is cast here.
        return (QaBinding)bind(bindingComponent, view, com.elmedex.R.layout.activity_qa);
    }
}
