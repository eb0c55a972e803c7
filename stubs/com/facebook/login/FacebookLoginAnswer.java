/*
 * Stands in for Facebook's login dialog (FacebookActivity and the sign-in pages behind it, which
 * need Facebook's servers): the result intent the dialog hands back when the user signs in, with
 * a token for the permissions asked for and the public profile. It sits in the SDK's package
 * because the SDK reads that result as its own package-private type. FacebookService uses it.
 */
package com.facebook.login;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/** The result intent of Facebook's login dialog for a user who signs in. */
public final class FacebookLoginAnswer {

    private FacebookLoginAnswer() {
    }

    /** The result for the login intent that LoginManager started, signed in as userId with token. */
    public static Intent signedIn(Intent loginIntent, String userId, String token) {
        Bundle extras = loginIntent.getBundleExtra(LoginFragment.REQUEST_KEY);
        LoginClient.Request request = extras.getParcelable(LoginFragment.EXTRA_REQUEST);
        // The service always grants the public profile, also when no permission was asked for.
        Set<String> granted = new HashSet<>(request.getPermissions());
        granted.add("public_profile");
        long now = System.currentTimeMillis();
        // Every permission asked for is granted and none is declined, where the real dialog lets
        // the user turn some down.
        AccessToken accessToken = new AccessToken(token, request.getApplicationId(), userId,
                granted, null, AccessTokenSource.WEB_VIEW,
                new Date(now + 3600_000L), new Date(now), new Date(now + 3600_000L));
        Bundle result = new Bundle();
        result.putParcelable(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken));
        return new Intent().putExtras(result);
    }
}
