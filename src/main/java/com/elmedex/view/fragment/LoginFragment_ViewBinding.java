/*
 * Connects LoginFragment's two text fields, seven click targets and two strings to the inflated
 * login layout, and removes the listeners on unbind. The email, back, custom-login and get-code
 * buttons are required, so a layout that lacks any of them fails when binding. The Facebook,
 * WeChat and Kakao buttons are looked up with findViewById and wired only when present, so a
 * layout may leave them out. Every click goes through DebouncingOnClickListener, which ignores
 * further clicks until the first one has been handled on the main thread.
 */
package com.elmedex.view.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmedex.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove each listener; the three optional buttons stay null when their
   * views are absent.
   */
  private View emailClickButton;
  private View emailBackButton;
  private View facebookButton;
  private View wechatButton;
  private View kakaoButton;
  private View customLoginButton;
  private View verifyCodeButton;

  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.user_email_edit_text, "field 'usernameEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_email_click, "method 'onEmailClick'");
    emailClickButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_email_back_click, "method 'onEmailBackClick'");
    emailBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailBackClick();
      }
    });
    view = source.findViewById(R.id.login_fb_button);
    if (view != null) {
      facebookButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // castParam checks that the clicked view is an ImageView before calling doFacebookLogin;
          // if it is not, its error names the method and parameter.
          target.doFacebookLogin((ImageView) Utils.castParam(p0, "doClick", 0, "doFacebookLogin", 0, ImageView.class));
        }
      });
    }
    view = source.findViewById(R.id.login_wechat_button);
    if (view != null) {
      wechatButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.doWechatLogin();
        }
      });
    }
    view = source.findViewById(R.id.login_kakao_button);
    if (view != null) {
      kakaoButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.doKakaoLogin();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.custom_login_button, "method 'doCustomLogin'");
    customLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCustomLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_verify_code, "method 'getVerifyCode'");
    verifyCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });

    // Both strings are resolved once at bind time from the source view's resources.
    Resources res = source.getResources();
    target.loggingHolder = res.getString(R.string.logging_holder);
    target.gettingData = res.getString(R.string.getting_data);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.usernameEditText = null;
    target.passwordEditText = null;

    emailClickButton.setOnClickListener(null);
    emailClickButton = null;
    emailBackButton.setOnClickListener(null);
    emailBackButton = null;
    // Optional buttons are cleared only if they were found during binding.
    if (facebookButton != null) {
      facebookButton.setOnClickListener(null);
      facebookButton = null;
    }
    if (wechatButton != null) {
      wechatButton.setOnClickListener(null);
      wechatButton = null;
    }
    if (kakaoButton != null) {
      kakaoButton.setOnClickListener(null);
      kakaoButton = null;
    }
    customLoginButton.setOnClickListener(null);
    customLoginButton = null;
    verifyCodeButton.setOnClickListener(null);
    verifyCodeButton = null;

    // A null target marks the bindings as cleared; any later unbind throws.
    this.target = null;
  }
}
