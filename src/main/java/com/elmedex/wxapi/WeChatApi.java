package com.elmedex.wxapi;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;
import java.util.function.Consumer;

/**
 * The app's handle on WeChat sign-in. WeChat's SDK and app are a sign-in service that can't be had
 * here, so this is a plain stand-in for them: an auth request is approved at once, and the answer
 * comes back the way WeChat sends it, through WXEntryActivity with an authorization code. The code
 * is then exchanged by WechatLoginRepository against the OAuth endpoints (the API replacement
 * answers them).
 */
public class WeChatApi {
    /**
     * The key the authorization code travels under to WXEntryActivity.
     */
    static final String EXTRA_CODE = "_wxapi_sendauth_resp_token";

    private final Context context;
    private Consumer<String> codeListener;

    public WeChatApi(Context context) {
        this.context = context;
    }

    /**
     * Asks WeChat for an authorization code; the listener gets it when WeChat answers.
     */
    public void sendAuthRequest(Consumer<String> listener) {
        // Only one listener is kept; a second request replaces the first.
        this.codeListener = listener;
        Intent intent = new Intent(context, WXEntryActivity.class);
        // The code is 32 hex characters: a UUID without its four dashes.
        intent.putExtra(EXTRA_CODE, UUID.randomUUID().toString().replace("-", ""));
        // Needed because the context may be the application context rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Reads WeChat's answer from the intent WXEntryActivity was started with and hands the code to
     * the waiting listener, once.
     */
    public void handleIntent(Intent intent) {
        String code = intent.getStringExtra(EXTRA_CODE);
        Consumer<String> listener = codeListener;
        // Cleared before the call, so a repeated intent reaches the listener at most once. An
        // intent without a code still clears it.
        codeListener = null;
        if (code != null && listener != null) {
            listener.accept(code);
        }
    }
}
