/*
 * Runs the login screen. The host's LoginConfig arrives as a fragment argument, and the social
 * buttons and the email form report to an AuthListener taken from the host context. Email login
 * takes two steps. First, getVerifyCode validates the address and passes it to the listener. Then,
 * once LoginActivity reports success through the auth-code listener set in onAttach, the code
 * field appears and a 60-second countdown blocks the get-code link. doCustomLogin checks the email
 * and a six-character code before handing the User2 state and the code to the listener.
 */
package com.elmedex.view.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.binding.FragmentLoginBinding;
import com.elmedex.login.AuthListener;
import com.elmedex.login.LoginConfig;
import com.elmedex.login.model.User2;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.DialogHelper;
import com.elmedex.view.activity.LoginActivity;
import com.elmedex.view.utils.ClickThrottle;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LoginFragment extends BaseFragment {

    public static final String ARG_ITEM = "item";

    private FragmentLoginBinding binding;
    private User2 loginState;

    EditText usernameEditText;
    EditText passwordEditText;

    LoginConfig loginConfig;

    private AuthListener loginCallback;

    private Subscription countdownSubscription;

    String loggingHolder;
    String gettingData;

    public static LoginFragment newInstance(LoginConfig loginConfig) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        // The config is stored as a Parcelable under ARG_ITEM, and onCreate reads it back through
        // LoginConfig.fromBundle.
        args.putParcelable(ARG_ITEM, loginConfig.toParcelable());
        fragment.setArguments(args);

        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loginState = new User2();

        // Get the arguments passed into the fragment
        Bundle arguments = getArguments();
        if (arguments != null) {
            loginConfig = LoginConfig.fromBundle((Bundle) arguments.getParcelable(ARG_ITEM));
        }

        // A fragment without arguments, or whose bundle yields no config, fails here at creation
        // rather than later in data binding.
        if (loginConfig == null) {
            throw new IllegalArgumentException("LoginFragment requires a LoginConfig object!");
        }

        Timber.d(loginConfig.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        // The config serves as the layout's click handler and loginState as its view model; both
        // must exist before the binding is returned.
        binding.setHandler(loginConfig);
        binding.setViewModel(loginState);

        ButterKnife.bind(this, binding.getRoot());

        // Underlines the get-code text and smooths its edges so it is drawn as a link.
        binding.getVerifyCodeText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.getVerifyCodeText.getPaint().setAntiAlias(true);

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        // Set AuthenticationListener
        loginCallback = AuthListener.class.isAssignableFrom(context.getClass())
                ? (AuthListener) context
                : null;
        // Registers startCountdown with LoginActivity so the activity can report the result of a
        // code request.
        isFragmentAttached();

        super.onAttach(context);
    }

    @Override public void onDetach() {
        loginCallback = null;
        // Stops a running countdown so that its ticks and its completion no longer touch the views
        // after detach.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }

        super.onDetach();
    }

    public void onEmailClick() {
        binding.layoutSelectMethod.setVisibility(View.GONE);
        binding.layoutEmail.setVisibility(View.VISIBLE);
        // The code-entry section stays hidden until a countdown has started once; after that,
        // reopening the email form leaves it visible.
        if (countdownSubscription == null) {
            binding.layoutEmail2.setVisibility(View.GONE);
        }
    }

    public void onEmailBackClick() {
        binding.layoutSelectMethod.setVisibility(View.VISIBLE);
        binding.layoutEmail.setVisibility(View.GONE);
        binding.userEmailEditText.clearFocus();
        binding.passwordEditText.clearFocus();
    }

    private void isFragmentAttached() {
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).setAuthCodeListener(this::startCountdown);
        }
    }

    private void startCountdown(boolean success) {
        // Only a successful code request starts the countdown; a failure leaves the layout
        // unchanged.
        if (success) {
            binding.layoutEmail2.setVisibility(View.VISIBLE);
            binding.passwordEditText.requestFocus();

            // Show keyboard
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            binding.getVerifyCodeText.setClickable(false);

            // interval emits 0, 1, 2 and so on, one per second starting after the first second.
            // take(61) keeps 0 through 60, and toRemainingSeconds maps them to 60 down to 0. The
            // text therefore reads "60s" after one second and "0s" after 61 seconds, and then
            // completion calls resetVerifyButton.
            countdownSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                    .take(61)
                    .flatMap(LoginFragment::toRemainingSeconds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showCountdown,
                            Timber::e,
                            LoginFragment.this::resetVerifyButton);
        }
    }

    private static Observable<Integer> toRemainingSeconds(Long number) {
        return Observable.just(60 - number.intValue());
    }

    private void showCountdown(Integer countdown) {
        // Stays unclickable on every tick, so a tap cannot request another code mid-countdown.
        binding.getVerifyCodeText.setClickable(false);
        binding.getVerifyCodeText.setText(String.format("%ss", countdown));
    }

    private void resetVerifyButton() {
        binding.getVerifyCodeText.setClickable(true);
        // Runs only on completion, restoring both the label and clickability.
        binding.getVerifyCodeText.setText(getResources().getString(R.string.get_auth_code_button));
    }

    void doFacebookLogin(ImageView view) {
        // Every handler first asks ClickThrottle, so taps that come too fast are ignored. Without
        // a network the handlers also return without calling the listener.
        if (!ClickThrottle.isAllowed()) {
            return;
        }

        if (!CommonUtils.checkNetworkAvailable(getContext())) {
            return;
        }

        // Reads a flag from the app's local store. When it is true, a dialog is shown first and
        // onLoginCancel runs from its callback; otherwise onLoginCancel runs at once.
        boolean isMainChina = AntilossApplication.from(getContext())
                .getComponent()
                .getLocalStore()
                .getInChina();

        if (isMainChina) {
            DialogHelper.showPositiveDialog(getContext(),
                    getResources().getString(R.string.donot_use_facebook_in_main_china),
                    getResources().getString(R.string.normal_ok),
                    true,
                    LoginFragment.this::onFacebookConfirmed);
        } else {
            loginCallback.onLoginCancel();
        }
    }

    private void onFacebookConfirmed(boolean response) {
        // The dialog result is ignored, so the callback fires however the dialog answers.
        loginCallback.onLoginCancel();
    }

    void doWechatLogin() {
        if (!ClickThrottle.isAllowed()) {
            return;
        }

        if (!CommonUtils.checkNetworkAvailable(getContext())) {
            return;
        }

        loginCallback.onLogout();
    }

    void doKakaoLogin() {
        if (!ClickThrottle.isAllowed()) {
            return;
        }

        if (!CommonUtils.checkNetworkAvailable(getContext())) {
            return;
        }

        loginCallback.onComplete();
    }

    void doCustomLogin() {
        if (!ClickThrottle.isAllowed()) {
            return;
        }

        String userEmail = binding.userEmailEditText.getText().toString();
        // The email comes from the data-bound field and the code from the ButterKnife-bound
        // passwordEditText.
        String authCode = passwordEditText.getText().toString();

        // Checks run in a fixed order: empty email, then malformed email, then the code. The first
        // failure sets an error on its field, focuses that field and stops.
        if (TextUtils.isEmpty(userEmail)) {
            usernameEditText.setError(getResources().getText(R.string.email_error));
            usernameEditText.requestFocus();
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {
            usernameEditText.setError(getResources().getText(R.string.invalid_email_error));
            usernameEditText.requestFocus();
            return;
        }

        // The code must be exactly six characters, so "12345" and "1234567" are both rejected;
        // whether they are digits is not checked.
        if (TextUtils.isEmpty(authCode) || authCode.length() != 6) {
            passwordEditText.setError(getResources().getText(R.string.auth_code_error));
            passwordEditText.requestFocus();
            return;
        }

        loginCallback.onLoginSuccess(loginState, authCode);
    }

    void getVerifyCode() {
        if (!ClickThrottle.isAllowed()) {
            return;
        }

        final String userEmail = binding.userEmailEditText.getText().toString();

        if (TextUtils.isEmpty(userEmail)) {
            usernameEditText.setError(getResources().getText(R.string.email_error));
            usernameEditText.requestFocus();
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {
            usernameEditText.setError(getResources().getText(R.string.invalid_email_error));
            usernameEditText.requestFocus();
            return;
        }

        if (userEmail.toLowerCase().endsWith("@qq.com")) {
            usernameEditText.setError(getResources().getString(R.string.qq_email_not_supported));
            usernameEditText.requestFocus();
            return;
        }

        // Passes the validated address on; the countdown only starts once the activity reports
        // back through startCountdown.
        loginCallback.onLoginFailed(userEmail);
    }
}
