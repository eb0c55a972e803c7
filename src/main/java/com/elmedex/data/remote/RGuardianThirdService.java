/*
 * Declares Retrofit calls whose targets are not the app's API. Two take a full URL at call time,
 * and two name WeChat's OAuth host outright, so none depends on the Retrofit base URL. None sends
 * a session header or expects a RemoteResponse envelope.
 */
package com.elmedex.data.remote;

import com.elmedex.social.model.WechatOauth;
import com.elmedex.social.model.WechatUserInfo;

import http.DownloadBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.g_2;

/**
 * Calls outside the app's API: files by full URL, WeChat's OAuth and the test log.
 */
public interface RGuardianThirdService {
    @Streaming
    @GET
    g_2<DownloadBody> downloadFirmware(@Url String url);

    /**
     * Exchanges a WeChat login code for an access token; the app id and secret travel as query
     * parameters.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    g_2<WechatOauth> doWechatOauth(@Query("appid") String appId,
                                   @Query("secret") String secret,
                                   @Query("code") String code,
                                   @Query("grant_type") String grantType);

    @GET("https://api.weixin.qq.com/sns/userinfo")
    g_2<WechatUserInfo> getWechatUserInfo(@Query("access_token") String accessToken,
                                          @Query("openid") String openId);

    /**
     * Posts the content string as the body to a URL chosen by the caller.
     */
    @POST
    g_2<DownloadBody> testLog(@Url String url, @Body String content);
}
