/*
 * Base for the app's activities. It keeps a dependency-graph builder alive across configuration
 * changes, shows a network-loss dialog while the activity is in the foreground, and wraps the base
 * context with the chosen language. Each activity gets an id that is saved in its state, and that
 * id keys a static map of SubcomponentBuilderFactory entries. A recreated activity therefore finds
 * the factory its earlier instance built, while a new ActivityInjector is made from it on every
 * onCreate. An entry is dropped only when the activity is destroyed for good.
 */
package com.elmedex.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.data.AppConstants;
import com.elmedex.di.component.ActivityInjector;
import com.elmedex.di.component.DaggerAppComponent2;
import com.elmedex.di.component.SubcomponentBuilderFactory;
import com.elmedex.di.module.ActivityModule;
import com.elmedex.error.NetworkReceiver;
import com.elmedex.util.DialogHelper;
import com.elmedex.util.LocaleHelper;

import java.util.concurrent.atomic.AtomicLong;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity {
    private static final String ACTIVITY_ID_KEY = "KEY_ACTIVITY_ID";
    /**
     * Shared by all activities: getAndIncrement gives the first launched activity id 0, the next
     * one 1, and so on.
     */
    private static final AtomicLong activityIdCounter = new AtomicLong(0);
    private static final LongSparseArray<SubcomponentBuilderFactory> configComponents = new LongSparseArray<>();

    private NetworkReceiver resumeCallbacks;
    private ActivityInjector activityComponent;
    private long activityId;

    private AlertDialog noNetworkDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a rotation the saved id comes back, for example 0, and the lookup below finds the
        // factory stored under 0. After a process restart the static map is empty, so the null
        // branch builds a new one.
        activityId = savedInstanceState != null ?
                savedInstanceState.getLong(ACTIVITY_ID_KEY) : activityIdCounter.getAndIncrement();
        SubcomponentBuilderFactory componentBuilder = configComponents.get(activityId);
        if (componentBuilder == null) {
            Timber.i("Creating new ConfigPersistentComponent id=%d", activityId);
            componentBuilder = DaggerAppComponent2.builder()
                    .appComponent(AntilossApplication.from(this).getComponent())
                    .build();
            configComponents.put(activityId, componentBuilder);
        } else {
            Timber.i("Reusing ConfigPersistentComponent id=%d", activityId);
        }

        this.resumeCallbacks = AntilossApplication.from(this).getComponent().networkReceiver();
        activityComponent = componentBuilder
                .newActivityInjector(new ActivityModule(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(ACTIVITY_ID_KEY, activityId);
    }

    @Override
    protected void onDestroy() {
        // During a configuration change the entry stays so the recreated instance can reuse it; a
        // real finish removes it so the map does not keep growing.
        if (!isChangingConfigurations()) {
            Timber.i("Clearing ConfigPersistentComponent id=%d", activityId);
            configComponents.remove(activityId);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        if (!(this instanceof DeviceFunctionActivity) && !(this instanceof DeviceFunctionSlider2Activity)) {
            AppConstants.inChina = true;
        }
        // The listener is set here and cleared in onPause, so only the activity in the foreground
        // reacts to network loss.
        this.resumeCallbacks.setListener(this::onNetworkLost);
        super.onResume();
    }

    private void onNetworkLost() {
        if (this instanceof AddDeviceActivity) {
            return;
        }
        // Posted through runOnUiThread because the dialog has to be shown on the main thread.
        runOnUiThread(this::showNoNetworkDialog);
    }

    private void showNoNetworkDialog() {
        // A second loss while the dialog is still on screen does not stack another dialog on top
        // of it.
        if (noNetworkDialog == null || !noNetworkDialog.isShowing()) {
            noNetworkDialog = DialogHelper.showPositiveDialog(this, getResources().getString(R.string.dialog_no_network),
                    getResources().getString(R.string.dialog_no_network_confirm), true,
                    BaseActivity::onDialogDismissed);
        }
    }

    private static void onDialogDismissed(boolean result) {
    }

    @Override
    protected void onPause() {
        if (!(this instanceof DeviceFunctionActivity) && !(this instanceof DeviceFunctionSlider2Activity)) {
            AppConstants.inChina = false;
        }
        this.resumeCallbacks.setListener(null);
        super.onPause();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrapWithLanguage(newBase));
    }
}
