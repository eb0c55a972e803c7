package com.elmedex.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.elmedex.AntilossApplication;

import javax.inject.Inject;

/**
 * The screen WeChat answers a sign-in request to: it hands the answer to WeChatApi and closes.
 */
public class WXEntryActivity extends Activity {

    @Inject
    WeChatApi wechatApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first; wechatApi is null until then.
        AntilossApplication.from(this).getComponent().inject(this);
        wechatApi.handleIntent(getIntent());
        // The screen closes at once and shows nothing.
        finish();
    }
}
