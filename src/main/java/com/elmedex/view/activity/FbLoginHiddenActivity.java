/*
 * Runs a Facebook login with no visible screen, reports the outcome to the injected AuthManager,
 * then closes itself. onCreate registers this activity as the SDK callback, ends any current
 * Facebook session and starts the login. It asks for email and public_profile only when the
 * AuthManager wants a Graph profile request. The SDK result comes back through onActivityResult to
 * onSuccess, onCancel or onError. On success the user is either saved at once from the token, or
 * the profile fields are fetched in the background and saved in onCompleted.
 */
package com.elmedex.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.elmedex.AntilossApplication;
import com.elmedex.auth.AuthManager;
import com.elmedex.login.model.SocialUser;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class FbLoginHiddenActivity extends BaseActivity implements FacebookCallback<LoginResult>, GraphRequest.GraphJSONObjectCallback {

    private static final List<String> permissions = Arrays.asList("email", "public_profile");
    /**
     * The single positional argument is the Facebook user id; both save paths build the photo URL
     * from it this way.
     */
    private static final String pictureUrlFormat = "https://graph.facebook.com/%1$s/picture?type=large";

    /**
     * Created in onCreate before registerCallback; onActivityResult forwards every result to it.
     */
    private CallbackManager callbackManager;

    @Inject
    AuthManager userRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Injection has to come before userRepository is read a few lines below.
        AntilossApplication.from(this).getComponent().inject(this);
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, this);
        // Ends any current Facebook session before the new login starts.
        LoginManager.getInstance().logOut();

        if (userRepository.needsGraphRequest()) {
            LoginManager.getInstance().logInWithReadPermissions(this, permissions);
        } else {
            // No extra read permissions are requested here; the cast picks the Collection overload
            // for the null argument.
            LoginManager.getInstance().logInWithReadPermissions(this, (Collection<String>) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Facebook SDK, which then calls back into one of the
        // FacebookCallback methods below.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // Without a Graph request only id and token are known, so the user is saved at once;
        // otherwise saving waits for the profile callback onCompleted(JSONObject, GraphResponse).
        if (!userRepository.needsGraphRequest()) {
            saveLoginResult(loginResult);
            finish();
        } else {
            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), this);
            Bundle parameters = new Bundle();
            // Restricts the me request to these fields; any field missing from the response
            // becomes an empty string in onCompleted.
            parameters.putString("fields", "id,name,email,link,birthday");
            request.setParameters(parameters);
            // Runs in the background; the activity stays open until onCompleted reports the result
            // and finishes it.
            request.executeAsync();
        }
    }

    /**
     * Builds a user from the access token alone: id, token and a photo URL derived from the id.
     * The profile fields are left unset.
     */
    private void saveLoginResult(LoginResult loginResult) {
        SocialUser user = new SocialUser();
        user.userId = loginResult.getAccessToken().getUserId();
        user.accessToken = loginResult.getAccessToken().getToken();
        user.photoUrl = String.format(pictureUrlFormat, user.userId);
        userRepository.onLoginSuccess(user);
    }

    @Override
    public void onCancel() {
        userRepository.onLoginCancel();
        finish();
    }

    @Override
    public void onError(FacebookException error) {
        // Passes the SDK message together with the underlying cause, or null when there is none.
        userRepository.onLoginError(error.getMessage(), error.getCause() != null ? error.getCause() : null);
        finish();
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        // A null object and a Graph error both count as failure. The error's exception is passed
        // only when the response has one, otherwise null.
        if (object == null || response.getError() != null) {
            userRepository.onLoginError(response.getError() != null ? response.getError().getException() : null);
            LoginManager.getInstance().logOut();
            finish();
            return;
        }

        try {
            SocialUser user = new SocialUser();
            user.userId = object.getString("id");
            // The token is taken from the SDK's current access token, set by the login that
            // started this request.
            user.accessToken = AccessToken.getCurrentAccessToken().getToken();
            user.photoUrl = String.format(pictureUrlFormat, user.userId);
            // Each optional field is read only if present and otherwise defaults to an empty
            // string.
            user.email = object.has("email") ? object.getString("email") : "";
            user.userName = object.has("name") ? object.getString("name") : "";
            user.gender = object.has("gender") ? object.getString("gender") : "";
            user.userBirthday = object.has("birthday") ? object.getString("birthday") : "";
            user.pageLink = object.has("link") ? object.getString("link") : "";
            Timber.i("userId: " + user.userId);
            Timber.i("photoUrl: " + user.photoUrl);
            Timber.i("userName: " + user.userName);
            Timber.i("email: " + user.email);
            Timber.i("gender: " + user.gender);
            Timber.i("birthday: " + user.userBirthday);
            Timber.i("pageLink: " + user.pageLink);

            userRepository.onLoginSuccess(user);

        } catch (JSONException e) {
            // The id read above is not guarded by has, so a missing id ends up here; the
            // exception's cause is reported, which may be null.
            userRepository.onLoginError(e.getCause());
        }

        // Logs out after success and after a JSON failure alike, so no Facebook session is kept
        // once the profile has been read.
        LoginManager.getInstance().logOut();
        finish();
    }
}
