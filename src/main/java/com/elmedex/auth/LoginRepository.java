/*
 * Turns a login call on the device repository into a User2 for email login and records server push
 * and beta flags in preferences on the way. login passes the repository's result through t with
 * toLoginUser, so the preference writes happen only when a response is mapped.
 */
package com.elmedex.auth;

import com.elmedex.data.DeviceRepository;
import com.elmedex.data.remote.LoginResponseData;
import com.elmedex.data.remote.RemoteResponse;
import com.elmedex.login.model.User2;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.g_2;

import timber.log.Timber;

@Singleton
public class LoginRepository {
    private DeviceRepository apiService;

    @Inject
    LoginRepository(DeviceRepository apiService) {
        this.apiService = apiService;
    }

    @Deprecated
    public g_2<Boolean> validateLogin(User2 user) {
        // Always wraps true, whatever user is passed.
        return g_2.b(true);
    }

    public g_2<User2> login(User2 user, String password) {
        Timber.d("Email: %s", user.extra);
        return apiService.loginUser(user, password).t( response -> toLoginUser(response));
    }

    /**
     * Each access casts response.data to LoginResponseData, so a response carrying another data
     * type throws ClassCastException here; type is fixed to email whatever was sent.
     */
    private User2 toLoginUser(RemoteResponse response) {
        User2 user = new User2();
        user.type = User2.LoginType.email;
        user.userName = ((LoginResponseData)response.data).name;
        user.userId = ((LoginResponseData)response.data).id;
        user.session = ((LoginResponseData)response.data).session;
        apiService.getPreferences().setPushEnable(((LoginResponseData)response.data).enablePush);
        apiService.getPreferences().setBetaUser(((LoginResponseData)response.data).betaUser);
        return user;
    }
}
