/*
 * Runs the WeChat sign-in chain: the authorization code goes to getWechatOauth, its access token
 * and openid are used to request the user's profile, and the profile is wrapped with that token
 * into a WechatUser. The token passes between the steps through the accessToken field of this
 * singleton rather than along the chain, chained through n first with fetchUserInfo and then with
 * toWechatProfile.
 */
package com.elmedex.auth;

import com.elmedex.data.DeviceRepository;
import com.elmedex.login.model.WechatUser;
import com.elmedex.social.model.WechatOauth;
import com.elmedex.social.model.WechatUserInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.g_2;

import timber.log.Timber;

/**
 * Handle wechat remote api calls
 *
 */
@Singleton
public class WechatLoginRepository {
    private DeviceRepository apiService;

    private String accessToken;

    @Inject
    WechatLoginRepository(DeviceRepository apiService) {
        this.apiService = apiService;
    }

    public g_2<WechatUser> loginWithWechat(String authorizationCode) {
        Timber.e("start wechat login");
        // Cleared so a token from an earlier login is not paired with this profile.
        accessToken = "";
        return apiService.getWechatOauth(authorizationCode)
                .n(response -> fetchUserInfo(response))
                .n(response -> toWechatProfile((WechatUserInfo) response))
                .d(rx.h.c_2.e());
    }

    private g_2 fetchUserInfo(WechatOauth response) {
        accessToken = response.access_token;
        return apiService.getWechatUserInfo(response.access_token, response.openid);
    }

    private g_2 toWechatProfile(WechatUserInfo response) {
        return g_2.b(new WechatUser(response, accessToken));
    }
}
