package com.elmedex.login.model;

import com.elmedex.social.model.WechatUserInfo;

/**
 * A WeChat account after the OAuth exchange: its user info and the access token it came with.
 */
public class WechatUser {
    public String accessToken;
    public String openId;
    public String nickname;
    public String gender;

    /**
     * Throws NullPointerException when info is null. The token is kept as given, and gender is the
     * digit as text, e.g. "1".
     */
    public WechatUser(WechatUserInfo info, String accessToken) {
        this.accessToken = accessToken;
        this.openId = info.openid;
        this.nickname = info.nickname;
        // WeChat gives 1 for male and 2 for female, 0 when unknown.
        this.gender = String.valueOf(info.sex);
    }
}
