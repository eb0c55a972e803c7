/*
 * Stands in for Kakao's sign-in (its SDK and the Kakao app, a sign-in service that can't be had
 * here; the sources name none of its classes): the user it holds approves at once, and the access
 * token that Kakao would hand the app comes back to the caller on the main thread. The app sends
 * that token to its server (DeviceRepository.loginWithKakao), whose replacement takes any token.
 */
package com.elmedex.kakao;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;
import java.util.function.Consumer;

public final class KakaoSignIn {

    private KakaoSignIn() {
    }

    /** Signs the held user in; the listener gets the access token. */
    public static void login(Consumer<String> tokenListener) {
        String token = "kakao-" + UUID.randomUUID();
        new Handler(Looper.getMainLooper()).post(() -> tokenListener.accept(token));
    }
}
