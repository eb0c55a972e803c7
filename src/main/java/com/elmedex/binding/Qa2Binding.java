/*
 * Gives typed access to twelve views of the activity_qa2 layout, namely five ScrollView answer
 * panes, five guide images, a back image and a title, and exposes static helpers that inflate that
 * layout or attach to a view already built from it. The protected constructor sets each final
 * field once; Qa2BindingImpl locates the views by id and passes them in. Overloads without a
 * component parameter fill in DataBindingUtil's default component and forward to the deprecated
 * versions, which carry the layout id.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public abstract class Qa2Binding extends ViewDataBinding {
    public final ScrollView answer1;
    public final ScrollView answer2;
    public final ScrollView answer3;
    public final ScrollView answer4;
    public final ScrollView answer5;
    public final ImageView back;
    public final ImageView guide1;
    public final ImageView guide2;
    public final ImageView guide3;
    public final ImageView guide4;
    public final ImageView guide5;
    public final TextView title;
    /**
     * View parameters fill fields by position, so their order must match the argument order used
     * by Qa2BindingImpl.
     */
    protected Qa2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollView answer1
        , ScrollView answer2
        , ScrollView answer3
        , ScrollView answer4
        , ScrollView answer5
        , ImageView back
        , ImageView guide1
        , ImageView guide2
        , ImageView guide3
        , ImageView guide4
        , ImageView guide5
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
        this.answer4 = answer4;
        this.answer5 = answer5;
        this.back = back;
        this.guide1 = guide1;
        this.guide2 = guide2;
        this.guide3 = guide3;
        this.guide4 = guide4;
        this.guide5 = guide5;
        this.title = title;
    }
    /**
     * attachToRoot decides whether the new tree is added to root; a non-null root still provides
     * layout params when it is false.
     */
    public static Qa2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Qa2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal lets the library create the binding subclass registered for
        // activity_qa2, which is why the cast holds.
        return (Qa2Binding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.elmedex.R.layout.activity_qa2, root, attachToRoot, bindingComponent);
    }
    public static Qa2Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Qa2Binding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // With no parent the root view comes back detached and unparented.
        return (Qa2Binding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.elmedex.R.layout.activity_qa2, null, false, bindingComponent);
    }
    /**
     * Use this form for a view already inflated from activity_qa2 rather than inflating again.
     */
    public static Qa2Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Qa2Binding bind(android.view.View view, Object bindingComponent) {
        // The inherited helper returns a ViewDataBinding, hence the cast.
        return (Qa2Binding)bind(bindingComponent, view, com.elmedex.R.layout.activity_qa2);
    }
}
