/*
 * Declares the binding for the activity_goods layout, made of a title text, a back image, left and
 * right buttons, a SmartTabLayout and a ViewPager. It also holds one bindable SettingsViewModel
 * and static factories. Callers inflate the layout or wrap an existing view, then assign the view
 * model through the abstract setter that a subclass implements. The factories without a component
 * forward DataBindingUtil.getDefaultComponent() to their deprecated overloads, which cast the base
 * result to GoodsBinding.
 */
package com.elmedex.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.viewModel.SettingsViewModel;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class GoodsBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView backImage;
    public final Button buttonLeft;
    public final Button buttonRight;
    /**
     * The tab strip and the pager are exposed as separate fields, and nothing here links them to
     * each other.
     */
    public final SmartTabLayout tabLayout;
    public final ViewPager viewPager;
    @Bindable
    protected SettingsViewModel viewModel;
    /**
     * index sets the number of observable slots reserved by the base class. The six views are
     * stored as given, and a null stays null.
     */
    protected GoodsBinding(Object _bindingComponent, View _root, int index, TextView titleText, ImageView backImage, Button buttonLeft, Button buttonRight, SmartTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, index);
        this.titleText = titleText;
        this.backImage = backImage;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * getViewModel returns whatever the subclass setter stored, or null before it runs.
     */
    public abstract void setViewModel(SettingsViewModel viewModel);
    public SettingsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    public static GoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (GoodsBinding) inflateInternal(inflater, R.layout.activity_goods, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must attach the root view.
     */
    public static GoodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (GoodsBinding) inflateInternal(inflater, R.layout.activity_goods, null, false, bindingComponent);
    }

    /**
     * The passed view must come from activity_goods, or the cast to GoodsBinding fails.
     */
    public static GoodsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodsBinding bind(View view, Object bindingComponent) {
        return (GoodsBinding) bind(bindingComponent, view, R.layout.activity_goods);
    }
}
