/*
 * Declares the same Retrofit endpoints as RGuardianService, with identical paths, headers and body
 * types, for a Retrofit instance whose base URL is the China host. It adds firmware/new and lacks
 * the Facebook and Kakao logins; the other calls match one for one. Calls that act for a user take
 * the session as their first parameter, sent in the header named by SESSION.
 */
package com.elmedex.data.remote;

import http.DownloadBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.g_2;

/**
 * The app's HTTP API, China host: the same calls as the global one, with the firmware check
 * and without the Facebook and Kakao logins.
 */
public interface RGuardianServiceInChina {
    /**
     * Reuses the global constant so both interfaces send the session under the same header name;
     * it remains a compile-time constant, which Retrofit's annotations require.
     */
    String SESSION = RGuardianService.SESSION;

    /**
     * Like the global testAPI, this answer is a DownloadBody rather than a RemoteResponse.
     */
    @GET("test")
    g_2<DownloadBody> testAPI();

    /**
     * Sends the franchise header in place of a session, since registration comes before any login.
     */
    @POST("user/register")
    g_2<RemoteResponse<String>> register(@Header("RGUARDIAN-Franchise") String franchise, @Body RegisterRequest request);

    /**
     * Takes no session, like wechatLogin below; no other login exists on this interface.
     */
    @POST("user/login")
    g_2<RemoteResponse<LoginResponseData>> login(@Body LoginRequest request);

    @POST("user/renew")
    g_2<RemoteResponse<String>> renew(@Header(SESSION) String session);

    @POST("user/update")
    g_2<RemoteResponse<Boolean>> userUpdate(@Header(SESSION) String session, @Body UserUpdateRequest request);

    @POST("user/logout")
    g_2<RemoteResponse<String>> logout(@Header(SESSION) String session, @Body LogoutRequest request);

    @POST("user/login/wechat")
    g_2<RemoteResponse<LoginResponseData>> wechatLogin(@Body WechatLoginRequest request);

    @POST("product/verify")
    g_2<RemoteResponse<ProductRegisterResponseData>> productVerify(@Header(SESSION) String session, @Body ProductVerifyRequest request);

    @POST("product/register")
    g_2<RemoteResponse<ProductRegisterResponseData>> registerProduct(@Header(SESSION) String session, @Body Product product);

    @POST("product/register/legacy")
    g_2<RemoteResponse<ProductRegisterResponseData>> registerLegacyProduct(@Header(SESSION) String session, @Body Product product);

    /**
     * Removes one product by its token in the query; deregisterProductList below takes several in
     * a body.
     */
    @DELETE("product")
    g_2<RemoteResponse<String>> deregisterProduct(@Header(SESSION) String session, @Query("token") String token);

    @POST("product/deregister")
    g_2<RemoteResponse<String>> deregisterProductList(@Header(SESSION) String session, @Body DeregistrationListRequest request);

    /**
     * Both lost-report calls take the same ProductReportRequest and differ only in path.
     */
    @POST("product/lost")
    g_2<RemoteResponse<String>> reportProductLost(@Header(SESSION) String session, @Body ProductReportRequest request);

    @POST("product/lost/phone")
    g_2<RemoteResponse<String>> reportProductLostPhone(@Header(SESSION) String session, @Body ProductReportRequest request);

    /**
     * locate and locateWeek share request and answer types and differ only in path.
     */
    @POST("product/locate")
    g_2<RemoteResponse<LocateResponse>> locate(@Header(SESSION) String session, @Body LocateRequest request);

    @POST("product/locate/week")
    g_2<RemoteResponse<LocateResponse>> locateWeek(@Header(SESSION) String session, @Body LocateRequest request);

    /**
     * The remote command's answer returns the tag's locate mode after the change.
     */
    @POST("product/remote")
    g_2<RemoteResponse<ProductRemoteResponse>> productRemote(@Header(SESSION) String session, @Body ProductRemoteRequest request);

    @POST("safetyZone")
    g_2<RemoteResponse<String>> uploadSafetyZone(@Header(SESSION) String session, @Body SafetyZoneRequest request);

    /**
     * SOSRequest names the users to alert by ID and carries the phone's position as a
     * UsageLocation.
     */
    @POST("sos")
    g_2<RemoteResponse<String>> sos(@Header(SESSION) String session, @Body SOSRequest request);

    /**
     * The phone number travels in the query string, so it appears in the URL.
     */
    @GET("dataPlan")
    g_2<RemoteResponse<DataInfoResponseData>> dataInfo(@Header(SESSION) String session, @Query("phone") String phone);

    /**
     * The Alipay order is created here; checkAlipay takes its order number as a query parameter.
     */
    @POST("payment/alipay")
    g_2<RemoteResponse<AlipayResponse>> creatPaymentAlipay(@Header(SESSION) String session, @Body AlipayRequest request);

    @GET("payment/alipay/check")
    g_2<RemoteResponse<String>> checkAlipay(@Header(SESSION) String session, @Query("order") String orderNumber);

    @GET("advertisement")
    g_2<RemoteResponse<AdvertisementResponseData>> getListOfAdvertisement(@Header(SESSION) String session);

    @GET("advertisement/portrait")
    g_2<RemoteResponse<AdvertisementResponseData>> getListOfAdvertisementPortrait(@Header(SESSION) String session);

    @POST("dataUsage")
    g_2<RemoteResponse<String>> dataUsage(@Header(SESSION) String session, @Body DataUsagesRequest request);

    @POST("airport/location")
    g_2<RemoteResponse<String>> uploadAirportLocation(@Header(SESSION) String session, @Body UploadAirportLocationRequest request);

    /**
     * Only on this interface: the current version is sent as a query string, unlike
     * ProductVerifyRequest, which carries firmware as an Integer.
     */
    @GET("firmware/new")
    g_2<RemoteResponse<NewFirmwareResponseData>> getNewFirmwareInfo(@Header(SESSION) String session, @Query("version") String version);
}
