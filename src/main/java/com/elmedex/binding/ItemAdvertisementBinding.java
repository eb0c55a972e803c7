/*
 * Declares the abstract binding for the item_advertisement layout. It holds the root
 * RelativeLayout, its ad ImageView and a bindable Advertisement variable. The static inflate and
 * bind overloads fill in DataBindingUtil's default component and pass the layout id to
 * ViewDataBinding, which creates the concrete subclass. The getter returns the stored field, and
 * the subclass's setAdvertisement decides when the image is reloaded.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;

import com.elmedex.model.Advertisement;

public abstract class ItemAdvertisementBinding extends android.databinding.ViewDataBinding {
    @android.databinding.Bindable
    protected Advertisement mAdvertisement;
    public final android.widget.ImageView adImage;
    /**
     * This field shares its name with the inflate parameter root below; in those methods root is
     * the parent ViewGroup, not this layout.
     */
    public final android.widget.RelativeLayout root;
    public com.elmedex.model.Advertisement getAdvertisement() {
        return mAdvertisement;
    }
    public abstract void setAdvertisement(com.elmedex.model.Advertisement Advertisement);
    /**
     * The subclass must pass the views in this order: the root layout first, then adImage.
     */
    protected ItemAdvertisementBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout root
        , android.widget.ImageView adImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.adImage = adImage;
    }
    public static ItemAdvertisementBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAdvertisementBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemAdvertisementBinding)ViewDataBinding.inflateInternal(inflater, com.elmedex.R.layout.item_advertisement, root, attachToRoot, bindingComponent);
    }
    public static ItemAdvertisementBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAdvertisementBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Uses a null parent without attaching, so the caller must place the returned root view
        // itself.
        return (ItemAdvertisementBinding)ViewDataBinding.inflateInternal(inflater, com.elmedex.R.layout.item_advertisement, null, false, bindingComponent);
    }
    public static ItemAdvertisementBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAdvertisementBinding bind(android.view.View view, Object bindingComponent) {
        return (ItemAdvertisementBinding)bind(bindingComponent, view, com.elmedex.R.layout.item_advertisement);
    }
}
