/*
 * Declares the binding for the activity_good_list layout, made of a back image, a RecyclerView, a
 * refresh text, one bindable SettingsViewModel and static factories. The factories inflate the
 * layout or wrap an existing view from it. Each factory without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated overload, which casts the base result to
 * GoodListBinding.
 */
package com.elmedex.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.viewModel.SettingsViewModel;

public abstract class GoodListBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final RecyclerView recyclerView;
    public final TextView refreshText;
    /**
     * Filled by the subclass's setViewModel, and returned as stored by getViewModel.
     */
    @Bindable
    protected SettingsViewModel viewModel;
    /**
     * index is the number of observable slots reserved by the base class. The views are kept
     * exactly as given.
     */
    protected GoodListBinding(Object _bindingComponent, View _root, int index, ImageView backImage, RecyclerView recyclerView, TextView refreshText) {
        super(_bindingComponent, _root, index);
        this.backImage = backImage;
        this.recyclerView = recyclerView;
        this.refreshText = refreshText;
    }

    public abstract void setViewModel(SettingsViewModel viewModel);
    public SettingsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated root.
     */
    public static GoodListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (GoodListBinding) inflateInternal(inflater, R.layout.activity_good_list, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses no parent and no attachment, so the caller must place the root view itself.
     */
    public static GoodListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (GoodListBinding) inflateInternal(inflater, R.layout.activity_good_list, null, false, bindingComponent);
    }

    /**
     * The view must come from activity_good_list for the cast to GoodListBinding to succeed.
     */
    public static GoodListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodListBinding bind(View view, Object bindingComponent) {
        return (GoodListBinding) bind(bindingComponent, view, R.layout.activity_good_list);
    }
}
