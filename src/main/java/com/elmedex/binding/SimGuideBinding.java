/*
 * Declares typed handles for the three views of the activity_sim_guide layout and the static
 * factories that create or attach a binding for it. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. The data binding library then
 * picks the concrete binding from that id, and callers read back, btnConfirm and etImsi from the
 * returned object.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmedex.R;

public abstract class SimGuideBinding extends ViewDataBinding {

    public final ImageView back;

    public final Button btnConfirm;

    public final TextView etImsi;

    protected SimGuideBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView back
            , Button btnConfirm
            , TextView etImsi
    ) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.btnConfirm = btnConfirm;
        this.etImsi = etImsi;
    }


    /**
     * Uses the default component. When attachToRoot is false, root still supplies layout params
     * but the new tree is not added to it.
     */
    public static SimGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static SimGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sim_guide, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root view gets no parent layout params and is not attached
     * anywhere.
     */
    public static SimGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimGuideBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sim_guide, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an activity_sim_guide layout, since the result is cast to this
     * type.
     */
    public static SimGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimGuideBinding bind(View view, Object bindingComponent) {
        return (SimGuideBinding) bind(bindingComponent, view, R.layout.activity_sim_guide);
    }
}
