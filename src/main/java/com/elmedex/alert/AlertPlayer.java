/*
 * Plays the alarm and notify sounds through one shared SoundPool and runs vibration pulse patterns
 * for device alerts. Each play call stops the current stream, reloads the raw sound and plays it
 * when loading completes, storing the new stream ID for the next stop. Vibration starts at once or
 * one second later. As a singleton, all callers share one stream ID and one vibrator, so a new
 * sound or pattern cuts off the previous one.
 */
package com.elmedex.alert;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.elmedex.R;
import com.elmedex.injection.LocalQualifier;
import com.elmedex.model.Device;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AlertPlayer {

    private SoundPool soundPool;
    /**
     * Stream ID from the latest play; it is overwritten on each load completion and used by every
     * stop.
     */
    private int currentStreamId;

    private Context context;

    private Vibrator vibrator;

    @Inject
    public AlertPlayer(@LocalQualifier Context context) {
        this.context = context;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            // Allows up to 100 simultaneous streams, tagged as notification sonification.
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(100)
                    .setAudioAttributes(audioAttributes)
                    .build();
        } else {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
        }
    }

    public void playAlarmForDevice(Device device){
        playAlarmLevel(7);
    }


    public void playLostAlarm() {
        playAlarmLevel(1);
    }

    /**
     * level is the total play count: the loop argument is level - 1, so level 1 plays once and
     * level 7 plays seven times (one play plus six repeats). A level of zero or less only stops
     * the current stream and loads nothing.
     */
    public void playAlarmLevel(final int level) {
        final int index = level - 1;
        soundPool.stop(currentStreamId);
        if (index < 0) return;

        soundPool.load(context, R.raw.alarm, 1);

        // The listener replaces any earlier one on the shared pool and plays whichever sample
        // finishes loading, at full volume on both channels.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                currentStreamId = soundPool.play(sampleId, 1, 1, 0, index, 1);
            }
        });
    }

    public void stopSound() {
        soundPool.stop(currentStreamId);
    }

    public void playNotifySound() {
        playNotifyLevel(1);
    }

    /**
     * Uses the notify sound but shares currentStreamId, so it stops a running alarm, and an alarm
     * stops it.
     */
    private void playNotifyLevel(final int level) {
        final int index = level - 1;
        soundPool.stop(currentStreamId);
        if (index < 0) return;
        soundPool.load(context, R.raw.notify, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                currentStreamId = soundPool.play(sampleId, 1, 1, 0, index, 1);
            }
        });
    }

    public void startVibration(Device device, boolean useDelay) {
        if (useDelay) {
            rx.g_2.b(true)
                    .e(1000L, TimeUnit.MILLISECONDS)
                    .b(this::startVibrationDelayed, AlertPlayer::logVibrationError);
        } else {
            vibratePattern(7);
        }
    }

    private void startVibrationDelayed(Boolean ignored){
        vibratePattern(7);
    }

    public void startLostVibration(boolean useDelay) {
        if (useDelay) {
            rx.g_2.b(true)
                    .e(1000L, TimeUnit.MILLISECONDS)
                    .b(this::startLostVibrationDelayed, AlertPlayer::logAlarmError);
        } else {
            vibratePattern(1);
        }
    }

    private void startLostVibrationDelayed(Boolean ignored) {
        vibratePattern(1);
    }

    /**
     * Builds a 0 ms start delay followed by level pairs of 1000 ms on and 200 ms off; level 7
     * gives 15 entries and 8.4 s in total. Repeat index -1 plays the pattern once, after any
     * running vibration is cancelled.
     */
    private void vibratePattern(int level) {
        vibrator.cancel();
        long[] pattern = new long[level * 2 + 1];
        pattern[0] = 0;
        for (int i = 1; i < pattern.length; i = i + 2) {
            pattern[i] = 1000;
            pattern[i + 1] = 200;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect effect = VibrationEffect.createWaveform(pattern, -1);
            vibrator.vibrate(effect);
        } else {
            vibrator.vibrate(pattern, -1);
        }
    }

    public void stopVibration() {
        vibrator.cancel();
    }

    private static void logAlarmError(Throwable e) {
    }

    private static void logVibrationError(Throwable e) {
    }
}
