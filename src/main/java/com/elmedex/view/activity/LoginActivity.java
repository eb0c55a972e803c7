/*
 * Sign-in flows for e-mail codes, Facebook, WeChat and Kakao all end in onUserLoggedIn, which
 * saves the user and replaces this screen with the device list. Each flow is an Rx chain whose
 * result is moved to the main thread before it touches the activity, and errors only reach the
 * log. Dependencies are injected in onCreate before anything uses them. The Facebook manager's
 * listener is set there and cleared in onDestroy. The e-mail code result goes back to the fragment
 * through authCodeListener, which the fragment registers.
 */
package com.elmedex.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.auth.AuthManager;
import com.elmedex.auth.LoginRepository;
import com.elmedex.auth.UserSessionStore;
import com.elmedex.auth.WechatLoginRepository;
import com.elmedex.binding.LoginBinding;
import com.elmedex.data.DeviceRepository;
import com.elmedex.kakao.KakaoSignIn;
import com.elmedex.login.AuthListener;
import com.elmedex.login.LoginConfig;
import com.elmedex.login.model.SocialUser;
import com.elmedex.login.model.User2;
import com.elmedex.view.fragment.LoginFragment;
import com.elmedex.wxapi.WeChatApi;

import java.util.function.Consumer;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * The login screen: hosts LoginFragment and carries out what it asks for. LoginFragment calls
 * AuthListener's verbs under other names: onLoginFailed(email) asks for an e-mail code,
 * onLoginSuccess(user, code) logs in with it, onLoginCancel() is Facebook, onLogout() is WeChat
 * and onComplete() is Kakao. A logged-in user is saved and goes on to the home screen.
 */
public class LoginActivity extends BaseActivity implements AuthListener, AuthManager.Listener {

    @Inject
    AuthManager facebookLogin;
    @Inject
    LoginRepository emailLogin;
    @Inject
    WechatLoginRepository wechatLogin;
    @Inject
    UserSessionStore accountManager;
    @Inject
    DeviceRepository authRepository;
    @Inject
    WeChatApi wechatApi;

    private LoginBinding binding;
    private Consumer<Boolean> authCodeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: facebookLogin and the other injected fields are null until
        // this line, and setListener below uses one of them.
        AntilossApplication.from(this).getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        LoginConfig loginConfig = new LoginConfig();
        binding.setViewModel(loginConfig);
        facebookLogin.setListener(this);
        // After a recreation the fragment manager restores LoginFragment itself, so replacing it
        // again would build a second fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.login_container, LoginFragment.newInstance(loginConfig))
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before destruction so that the auth manager no longer calls back into this
        // finished activity.
        facebookLogin.setListener(null);
        super.onDestroy();
    }

    /**
     * The listener learns whether the e-mail code was sent (LoginFragment then starts its
     * countdown).
     */
    public void setAuthCodeListener(Consumer<Boolean> authCodeListener) {
        this.authCodeListener = authCodeListener;
    }

    @Override
    public void onLoginFailed(String email) {
        // The e-mail is registered with an empty second argument. Success or any error is turned
        // into true or false for the fragment, on the main thread.
        authRepository.registerUser(email, "", User2.LoginType.email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onAuthCodeSent(true), error -> onAuthCodeSent(false));
    }

    /**
     * Null until LoginFragment registers a listener; a result that arrives before then is dropped.
     */
    private void onAuthCodeSent(boolean sent) {
        if (authCodeListener != null) {
            authCodeListener.accept(sent);
        }
    }

    @Override
    public void onLoginSuccess(User2 user, String code) {
        emailLogin.login(user, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserLoggedIn, this::onLoginError);
    }

    @Override
    public void onLoginCancel() {
        startActivity(new Intent(this, FbLoginHiddenActivity.class));
    }

    @Override
    public void onLogout() {
        wechatApi.sendAuthRequest(this::onWechatCode);
    }

    private void onWechatCode(String code) {
        // There are two steps: the WeChat code is exchanged for a WeChat user, then flatMap logs
        // that user in with the server, passing the Android release string.
        wechatLogin.loginWithWechat(code)
                .flatMap(wechatUser -> authRepository.loginWithWechat(wechatUser, Build.VERSION.RELEASE, User2.LoginType.wechat))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserLoggedIn, this::onLoginError);
    }

    /**
     * Kakao sign-in: the access token that Kakao hands back is sent to the server.
     */
    @Override
    public void onComplete() {
        KakaoSignIn.login(token -> authRepository.loginWithKakao(token, Build.VERSION.RELEASE, User2.LoginType.kakao)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserLoggedIn, this::onLoginError));
    }

    /**
     * Required by one of the listener interfaces; no work is needed when a login begins.
     */
    @Override
    public void onLoginStart() {
    }

    @Override
    public void onSocialLoginSuccess(SocialUser user) {
        authRepository.loginWithFacebook(user, Build.VERSION.RELEASE, User2.LoginType.facebook)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserLoggedIn, this::onLoginError);
    }

    @Override
    public void onSocialLoginError(String message) {
        Timber.e("Social login failed: %s", message);
    }

    @Override
    public void onSocialLoginCancel() {
        Timber.d("Social login cancelled");
    }

    /**
     * The user is saved before the device list starts so that the next screen finds the session.
     * finish removes the login screen from the back stack.
     */
    private void onUserLoggedIn(User2 user) {
        accountManager.saveUser(user);
        startActivity(DeviceListActivity.createIntent(this));
        finish();
    }

    /**
     * Failures are only logged: the screen stays as it was and the user can try again.
     */
    private void onLoginError(Throwable error) {
        Timber.e(error, "Login failed");
    }
}
