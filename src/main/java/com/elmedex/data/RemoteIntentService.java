package com.elmedex.data;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.elmedex.AntilossApplication;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.error.Settings;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Background service that the home screen starts on each launch (startLocationService). The work
 * it did with the repository is not in the sources: it takes its members from the component and
 * handles the start request without doing more.
 */
public class RemoteIntentService extends IntentService {

    @Inject
    DeviceRepository repository;
    @Inject
    AppPreferences preferences;
    @Inject
    Settings settings;

    public RemoteIntentService() {
        super("RemoteIntentService");
    }

    /**
     * IntentService handles each start on its own worker thread, and repeated starts queue up and
     * run one at a time.
     */
    public static void startLocationService(Context context) {
        context.startService(new Intent(context, RemoteIntentService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection comes after super.onCreate() and before any onHandleIntent, so the fields are
        // set before a request can use them.
        AntilossApplication.from(this).getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Timber.d("RemoteIntentService started");
    }
}
