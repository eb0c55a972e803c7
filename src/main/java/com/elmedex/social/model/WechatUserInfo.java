/*
 * Carries the fields of a WeChat user-info response: openid, nickname, a sex code, language, city,
 * province, country, avatar URL and unionid. toString prints all of them.
 */
package com.elmedex.social.model;

/**
 * 微信获取用户信息接口返回的实体类
 */
public class WechatUserInfo {

    // 普通用户的标识，对当前公众号唯一
    public String openid;
    // 普通用户昵称
    public String nickname;
    // 普通用户性别，1为男性，2为女性
    public int sex;
    // 普通用户个人资料填写的语言
    public String language;
    // 普通用户个人资料填写的城市
    public String city;
    // 普通用户个人资料填写的省份
    public String province;
    // 国家，如中国为CN
    public String country;
    // 用户头像
    public String headimgurl;
    // 用户统一标识。针对一个微信开放平台帐号下的应用，同一用户的unionid是唯一的。
    public String unionid;

    @Override
    public String toString() {
        // sex is an int, so it prints unquoted and shows 0 when it was never assigned; a null
        // string prints as 'null' inside its quotes.
        return "WechatUserInfo{" +
                "openid='" + openid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", language='" + language + '\'' +
                ", city='" + city + '\'' +
                ", province='" + province + '\'' +
                ", country='" + country + '\'' +
                ", headimgurl='" + headimgurl + '\'' +
                ", unionid='" + unionid + '\'' +
                '}';
    }
}
