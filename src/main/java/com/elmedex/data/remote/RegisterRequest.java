package com.elmedex.data.remote;

import com.elmedex.login.model.User2;

/**
 * Request object for registering an account; for e-mail, it asks the server for a login code.
 */
public class RegisterRequest extends AuthRequest {
    String userName;
    String password;
    User2.LoginType type;

    /**
     * Nothing is checked here; a null userName, password or type is passed on as is.
     */
    public RegisterRequest(String userName, String password, User2.LoginType type) {
        this.userName = userName;
        this.password = password;
        this.type = type;
    }
}
