/*
 * Declares the abstract binding for the fragment_login layout. It keeps final references to
 * sixteen views of that layout and two bindable variables, a LoginConfig handler and a User2 view
 * model. The static inflate and bind methods pass the layout id to ViewDataBinding, which creates
 * the concrete subclass. The shorter overloads fill in DataBindingUtil's default component and
 * delegate to the deprecated forms that take one explicitly. Subclasses implement setHandler and
 * setViewModel, and so decide whether setting a variable leads to a rebind; the getters only
 * return the stored fields.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;

import com.elmedex.login.LoginConfig;
import com.elmedex.login.model.User2;

public abstract class FragmentLoginBinding extends android.databinding.ViewDataBinding {
    /**
     * Protected so the implementing subclass can assign it in setHandler; getHandler returns it
     * unchanged.
     */
    @android.databinding.Bindable
    protected LoginConfig mHandler;
    @android.databinding.Bindable
    protected User2 mViewModel;
    /**
     * Every view field is final and assigned once in the constructor from the array the subclass
     * builds, so these references never change after construction.
     */
    public final android.widget.ImageView btnEmailBack;
    public final android.widget.ImageView btnEmailClick;
    public final android.widget.Button customLoginButton;
    public final android.widget.TextView getVerifyCodeText;
    public final android.widget.LinearLayout layoutEmail;
    public final android.widget.LinearLayout layoutEmail2;
    public final android.widget.LinearLayout layoutSelectMethod;
    public final android.widget.LinearLayout llMethod;
    public final android.widget.ImageView loginFbButton;
    public final android.widget.ImageView loginKakaoButton;
    public final android.widget.ImageView loginWechatButton;
    public final android.widget.ImageView logo;
    public final android.support.design.widget.TextInputEditText passwordEditText;
    public final android.support.design.widget.TextInputLayout passwordWrapper;
    public final android.support.design.widget.TextInputEditText userEmailEditText;
    public final android.support.design.widget.TextInputLayout userEmailWrapper;
    public com.elmedex.login.LoginConfig getHandler() {
        return mHandler;
    }
    public abstract void setHandler(com.elmedex.login.LoginConfig Handler);
    public com.elmedex.login.model.User2 getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(com.elmedex.login.model.User2 ViewModel);
    /**
     * _localFieldCount is the number of observables the subclass tracks and goes straight to
     * ViewDataBinding. The view arguments are assigned, in the same order, to the fields above.
     */
    protected FragmentLoginBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView btnEmailBack
        , android.widget.ImageView btnEmailClick
        , android.widget.Button customLoginButton
        , android.widget.TextView getVerifyCode
        , android.widget.LinearLayout layoutEmail
        , android.widget.LinearLayout layoutEmail2
        , android.widget.LinearLayout layoutSelectMethod
        , android.widget.LinearLayout llMethod
        , android.widget.ImageView loginFbButton
        , android.widget.ImageView loginKakaoButton
        , android.widget.ImageView loginWechatButton
        , android.widget.ImageView logo
        , android.support.design.widget.TextInputEditText passwordEditText
        , android.support.design.widget.TextInputLayout passwordWrapper
        , android.support.design.widget.TextInputEditText userEmailEditText
        , android.support.design.widget.TextInputLayout userEmailWrapper
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEmailBack = btnEmailBack;
        this.btnEmailClick = btnEmailClick;
        this.customLoginButton = customLoginButton;
        // The getVerifyCode parameter is stored under the field name getVerifyCodeText, so callers
        // reach that view through getVerifyCodeText.
        this.getVerifyCodeText = getVerifyCode;
        this.layoutEmail = layoutEmail;
        this.layoutEmail2 = layoutEmail2;
        this.layoutSelectMethod = layoutSelectMethod;
        this.llMethod = llMethod;
        this.loginFbButton = loginFbButton;
        this.loginKakaoButton = loginKakaoButton;
        this.loginWechatButton = loginWechatButton;
        this.logo = logo;
        this.passwordEditText = passwordEditText;
        this.passwordWrapper = passwordWrapper;
        this.userEmailEditText = userEmailEditText;
        this.userEmailWrapper = userEmailWrapper;
    }
    public static FragmentLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates fragment_login through ViewDataBinding.inflateInternal; root and attachToRoot
        // keep their usual LayoutInflater meaning.
        return (FragmentLoginBinding)ViewDataBinding.inflateInternal(inflater, com.elmedex.R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    public static FragmentLoginBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoginBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the returned binding's root view is
        // attached to no hierarchy until the caller adds it.
        return (FragmentLoginBinding)ViewDataBinding.inflateInternal(inflater, com.elmedex.R.layout.fragment_login, null, false, bindingComponent);
    }
    public static FragmentLoginBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoginBinding bind(android.view.View view, Object bindingComponent) {
        // Binds an already inflated view by checking it against the fragment_login layout id. The
        // cast holds only if that id resolves to a FragmentLoginBinding.
        return (FragmentLoginBinding)bind(bindingComponent, view, com.elmedex.R.layout.fragment_login);
    }
}
