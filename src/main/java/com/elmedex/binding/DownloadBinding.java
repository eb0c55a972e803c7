/*
 * Declares the binding for the activity_download layout, made of five public view references fixed
 * at construction, one bindable SettingsViewModel and static factories. The factories either
 * inflate that layout or wrap a view already inflated from it. Each factory without a component
 * forwards to its deprecated overload with DataBindingUtil.getDefaultComponent(), and that
 * overload casts the base-class result to DownloadBinding.
 */
package com.elmedex.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.viewModel.SettingsViewModel;

public abstract class DownloadBinding extends ViewDataBinding {
    public final ImageView appStoreImage;
    public final ImageView backImage;
    public final ImageView googlePlayImage;
    public final TextView titleText;
    public final ImageView yingyongbaoImage;
    /**
     * Written by the subclass's setViewModel and read back unchanged by getViewModel.
     */
    @Bindable
    protected SettingsViewModel viewModel;
    /**
     * index is the number of observable slots the base class reserves. The five views are stored
     * as given, and a null one stays null.
     */
    protected DownloadBinding(Object _bindingComponent, View _root, int index, ImageView appStoreImage, ImageView backImage, ImageView googlePlayImage, TextView titleText, ImageView yingyongbaoImage) {
        super(_bindingComponent, _root, index);
        this.appStoreImage = appStoreImage;
        this.backImage = backImage;
        this.googlePlayImage = googlePlayImage;
        this.titleText = titleText;
        this.yingyongbaoImage = yingyongbaoImage;
    }

    public abstract void setViewModel(SettingsViewModel viewModel);
    public SettingsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    public static DownloadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DownloadBinding) inflateInternal(inflater, R.layout.activity_download, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and no attachment, so the caller must add the root view itself.
     */
    public static DownloadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (DownloadBinding) inflateInternal(inflater, R.layout.activity_download, null, false, bindingComponent);
    }

    /**
     * The passed view must come from activity_download, because the result is cast to
     * DownloadBinding.
     */
    public static DownloadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DownloadBinding bind(View view, Object bindingComponent) {
        return (DownloadBinding) bind(bindingComponent, view, R.layout.activity_download);
    }
}
