/*
 * Stands in for Kakao's sign-in (its SDK and the Kakao app, a sign-in service that can't be had
 * here; the sources name none of its classes): the one user it holds approves at once, and that
 * user's access token comes back to the caller on the main thread, the same at each sign-in. The
 * app sends that token to its server (DeviceRepository.loginWithKakao), whose replacement takes it
 * as the user's Kakao id, so the user keeps one account.
 */
package com.elmedex.kakao;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class KakaoSignIn {

    private KakaoSignIn() {
    }

    /** The access token of the user it holds. */
    private static final String TOKEN = "kakao-held-user";

    /** Signs the held user in; the listener gets the access token. */
    public static void login(Consumer<String> tokenListener) {
        new Handler(Looper.getMainLooper()).post(() -> tokenListener.accept(TOKEN));
    }
}
