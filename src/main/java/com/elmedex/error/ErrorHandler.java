package com.elmedex.error;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * Handles the error of a remote call, as a step of its chain: the server's error code goes to the
 * callback (when one is given) and the user sees the server's message, or the error's own.
 */
public class ErrorHandler implements Action1<Throwable> {

    /**
     * Receives the error code the server put in its answer, e.g. 40013.
     */
    public interface ErrorCallback {
        void onError(int code);
    }

    /** Body of an error answer of the app's API. */
    static class ErrorBody {
        int code;
        String message;
    }

    private final Context context;
    private final ErrorCallback callback;

    public ErrorHandler(Context context) {
        this(context, null);
    }

    public ErrorHandler(Context context, ErrorCallback callback) {
        // The application context, so a handler kept in a long chain holds on to no screen.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    public void call(Throwable throwable) {
        // Logged first, with the whole throwable, whatever message is shown after.
        Timber.e(throwable, "Remote call failed");
        String message = throwable.getMessage();
        if (throwable instanceof HttpException) {
            // An OkHttp body can be read only once; reading it here leaves nothing for a later
            // step.
            ErrorBody body = readErrorBody(((HttpException) throwable).response().errorBody());
            if (body != null) {
                // The callback hears only codes from a body that parsed. Other failures,
                // NoNetworkException among them, reach no callback.
                if (callback != null) {
                    callback.onError(body.code);
                }
                // With no message in the body, the throwable's own message is kept.
                if (body.message != null) {
                    message = body.message;
                }
            }
        }
        final String shown = message;
        // Remote calls end on a worker thread; the toast is shown from the main thread.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, shown, Toast.LENGTH_SHORT).show());
    }

    private static ErrorBody readErrorBody(ResponseBody errorBody) {
        if (errorBody == null) {
            return null;
        }
        try {
            // A body without code still parses, with code 0, and the callback then gets 0.
            return new Gson().fromJson(errorBody.string(), ErrorBody.class);
        } catch (Exception e) {
            // Not an answer of the app's API (a proxy page, an empty body).
            return null;
        }
    }
}
