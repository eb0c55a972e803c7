/*
 * Carries a WeChat authorization result: the access and refresh tokens, the access token's
 * lifetime in seconds, the user's openid, the granted scopes and an optional unionid. toString
 * prints every field.
 */
package com.elmedex.social.model;

/**
 * 微信授权返回的accessToken和openid等信息
 */
public class WechatOauth {

    // 接口调用凭证
    public String access_token;
    // access_token接口调用凭证超时时间，单位（秒）
    public int expires_in;
    // 用户刷新access_token
    public String refresh_token;
    // 授权用户唯一标识
    public String openid;
    // 用户授权的作用域，使用逗号（,）分隔
    public String scope;
    // 只有在用户将公众号绑定到微信开放平台帐号后，才会出现该字段。对于同一个用户，
    // 同一个开发者账号下的公众号和网站应用，unionid值都是相同的。
    public String unionid;

    @Override
    public String toString() {
        // expires_in prints as a bare number, and a null string field prints as 'null' inside its
        // quotes.
        return "WechatOauth{" +
                "access_token='" + access_token + '\'' +
                ", expires_in=" + expires_in +
                ", refresh_token='" + refresh_token + '\'' +
                ", openid='" + openid + '\'' +
                ", scope='" + scope + '\'' +
                ", unionid='" + unionid + '\'' +
                '}';
    }
}
