/*
 * Gives the check-goods screen typed access to the nine views of the activity_check_goods layout.
 * It also offers static factories that either inflate that layout or attach to a view tree already
 * inflated from it. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its sibling, which passes the layout id to
 * the ViewDataBinding base and casts the result to this type. No bindable variable is declared, so
 * callers set text, images and listeners on the public view fields themselves.
 */
package com.elmedex.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedex.R;

public abstract class CheckGoodsBinding extends ViewDataBinding {

    public final Button btnCancel;
    public final Button btnSubmit;
    public final ImageView ivImage;
    public final LinearLayout llContainer;
    public final RecyclerView rvGoods;
    public final TextView tvCount;
    public final TextView tvLabel;
    public final TextView tvPrice;
    public final TextView tvTitle;

    /**
     * The parameter order (tvTitle, ivImage, btnSubmit, ...) differs from the field order. A
     * subclass must pass its views positionally in exactly this sequence, or the fields end up
     * holding the wrong widgets.
     */
    protected CheckGoodsBinding(Object bindingComponent, View root, int localFieldCount
                                , TextView tvTitle
                                , ImageView ivImage
                                , Button btnSubmit
                                , Button btnCancel
                                , TextView tvPrice
                                , LinearLayout llContainer
                                , RecyclerView rvGoods
                                , TextView tvCount
                                , TextView tvLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.ivImage = ivImage;
        this.llContainer = llContainer;
        this.rvGoods = rvGoods;
        this.tvCount = tvCount;
        this.tvLabel = tvLabel;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    /**
     * Uses the component returned by DataBindingUtil.getDefaultComponent() as the default binding component.
     */
    public static CheckGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters. The cast throws ClassCastException if the layout resolves to
        // a different binding class.
        return (CheckGoodsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_check_goods, root, attachToRoot, bindingComponent);
    }

    public static CheckGoodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckGoodsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent, so the root view carries no container layout parameters until
        // the caller adds it somewhere.
        return (CheckGoodsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_check_goods, null, false, bindingComponent);
    }

    public static CheckGoodsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckGoodsBinding bind(View view, Object bindingComponent) {
        // The view must be the root of an activity_check_goods hierarchy; the layout id tells the
        // base which binding class to create for it.
        return (CheckGoodsBinding) bind(bindingComponent, view, R.layout.activity_check_goods);
    }
}
