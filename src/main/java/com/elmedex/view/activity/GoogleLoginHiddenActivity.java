/*
 * Runs a Google sign-in with no screen of its own and reports the outcome to the injected
 * AuthManager before closing. onCreate builds sign-in options asking for id, profile, email and an
 * ID token for the client id in the intent. It then creates an API client and launches the sign-in
 * intent for a result. The reply comes back in onActivityResult under the request code below and
 * is turned into a SocialUser or an error. A client connection failure is reported as an error
 * too.
 */
package com.elmedex.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.elmedex.AntilossApplication;
import com.elmedex.auth.AuthManager;
import com.elmedex.login.model.SocialUser;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import javax.inject.Inject;

public class GoogleLoginHiddenActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    public static final String extraClientId = "EXTRA_CLIENT_ID";
    /**
     * Used in onActivityResult to tell the sign-in reply apart from any other activity result.
     */
    private static final int signInRequestCode = 1000;

    @Inject
    AuthManager userRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before any AuthManager callback can run.
        AntilossApplication.from(this).getComponent().inject(this);
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestProfile()
                .requestIdToken(getIntent().getStringExtra(extraClientId))
                .requestEmail()
                .build();
        GoogleApiClient apiClient = new GoogleApiClient.Builder(this)
                .addOnConnectionFailedListener(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                .build();
        Intent intent = Auth.GoogleSignInApi.getSignInIntent(apiClient);
        startActivityForResult(intent, signInRequestCode);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Throwable throwable = new Throwable(connectionResult.getErrorMessage());
        userRepository.onLoginError(throwable);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == signInRequestCode) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A reply from which no result can be read is reported as a cancel, not an error.
            if (result == null) {
                userRepository.onLoginCancel();
                finish();
                return;
            }
            handleSignInResult(result);
        }
    }

    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            SocialUser user = new SocialUser();
            // If the account is null, an empty SocialUser is still reported as a success.
            if (account != null) {
                user.userId = account.getId();
                user.accessToken = account.getIdToken();
                // The photo URL is optional and becomes an empty string when absent.
                user.photoUrl = account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "";
                user.email = account.getEmail();
                user.userName = account.getDisplayName();
            }
            userRepository.onLoginSuccess(user);
        } else {
            // A failed result is reported with its status message wrapped in a Throwable.
            Throwable throwable = new Throwable(result.getStatus().getStatusMessage());
            userRepository.onLoginError(throwable);
        }
        // Finishes after both success and failure, so the activity never waits for more input.
        finish();
    }
}
