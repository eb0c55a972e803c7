/*
 * Callbacks for the stages of a login flow: start, success with user and token, failure, cancel,
 * completion and logout.
 */
package com.elmedex.login;

import com.elmedex.login.model.User2;

public interface AuthListener {
    void onLoginSuccess(User2 user, String token);
    void onLoginFailed(String errorMessage);
    void onLoginStart();
    void onComplete();
    void onLoginCancel();
    void onLogout();
}
