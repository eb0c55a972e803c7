/*
 * Declares the typed view handles for the IMSI input layout and the static factories that inflate
 * or bind that layout. Every factory ends in a ViewDataBinding call with the fixed
 * activity_input_imsi resource and casts the result to this type. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one explicitly.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.elmedex.R;

public abstract class ImsiInputBinding extends ViewDataBinding {

    public final ImageView backView;
    public final Button confirmButton;
    public final EditText imsiField;

    /**
     * Subclasses pass the three views already located in the inflated tree. localFieldId is the
     * number of observable slots the base class reserves.
     */
    protected ImsiInputBinding(Object bindingComponent, View view, int localFieldId, ImageView backView2, Button confirmButton2, EditText imsiField2) {
        super(bindingComponent, view, localFieldId);
        this.backView = backView2;
        this.confirmButton = confirmButton2;
        this.imsiField = imsiField2;
    }

    public static ImsiInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImsiInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // root and attachToRoot are forwarded together with the layout resource, as with a plain
        // LayoutInflater call.
        return (ImsiInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_input_imsi, root, attachToRoot, bindingComponent);
    }

    public static ImsiInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImsiInputBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ImsiInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_input_imsi, null, false, bindingComponent);
    }

    public static ImsiInputBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImsiInputBinding bind(View view, Object bindingComponent) {
        // Wraps a view already inflated from activity_input_imsi instead of inflating a new one.
        return (ImsiInputBinding) bind(bindingComponent, view, R.layout.activity_input_imsi);
    }
}
