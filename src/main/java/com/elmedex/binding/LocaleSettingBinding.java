/*
 * Declares the typed handles for the locale-setting layout, a back button and eight language
 * entries, together with a bindable SettingsViewModel reference and the static inflate and bind
 * factories. Each factory resolves to the activity_locale_setting resource and casts the result to
 * this type. The overloads without a component use DataBindingUtil's default one. The concrete
 * subclass decides how a new view model is stored; getViewModel returns whatever was last stored.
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

public abstract class LocaleSettingBinding extends ViewDataBinding {
    public final ImageView backView;
    public final TextView localeCn;
    public final TextView localeDe;
    public final TextView localeEn;
    public final TextView localeEs;
    public final TextView localeFr;
    public final TextView localeJp;
    public final TextView localeKo;
    public final TextView localeTw;

    @Bindable
    protected SettingsViewModel viewModel;

    /**
     * Abstract so that the concrete subclass decides how storing a model affects its dirty state.
     */
    public abstract void setViewModel(SettingsViewModel viewModel2);

    /**
     * The locale parameters arrive in alphabetical order of their suffix, not in view-tree order;
     * the subclass reorders the slots to match.
     */
    protected LocaleSettingBinding(Object bindingComponent, View view, int localFieldId, ImageView backView2, TextView localeCn2, TextView localeDe2, TextView localeEn2, TextView localeEs2, TextView localeFr2, TextView localeJp2, TextView localeKo2, TextView localeTw2) {
        super(bindingComponent, view, localFieldId);
        this.backView = backView2;
        this.localeCn = localeCn2;
        this.localeDe = localeDe2;
        this.localeEn = localeEn2;
        this.localeEs = localeEs2;
        this.localeFr = localeFr2;
        this.localeJp = localeJp2;
        this.localeKo = localeKo2;
        this.localeTw = localeTw2;
    }

    public SettingsViewModel getViewModel() {
        return this.viewModel;
    }

    public static LocaleSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LocaleSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout resource is fixed, so the cast assumes the binding produced for
        // activity_locale_setting is of this type.
        return (LocaleSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_locale_setting, root, attachToRoot, bindingComponent);
    }

    public static LocaleSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LocaleSettingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view.
        return (LocaleSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_locale_setting, null, false, bindingComponent);
    }

    public static LocaleSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LocaleSettingBinding bind(View view, Object bindingComponent) {
        // Wraps an existing view instead of inflating a new one.
        return (LocaleSettingBinding) bind(bindingComponent, view, R.layout.activity_locale_setting);
    }
}
