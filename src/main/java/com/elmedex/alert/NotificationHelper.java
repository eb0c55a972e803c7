/*
 * Returns a NotificationCompat builder bound to one of two channels, first creating or updating
 * that channel on Android O and later. NONE has no sound or vibration, while NORMAL uses the
 * default notification ringtone and AppConstants.VIBRATION_PATTERN. Both channels use default
 * importance and request a Do Not Disturb bypass. Below O the channel ID is only passed to the
 * builder.
 */
package com.elmedex.alert;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import com.elmedex.data.AppConstants;

public class NotificationHelper {

    private static final String NONE_CHANNEL_ID = "CHANNEL_ID_NONE";
    private static final String CHANNEL_NAME_NONE = "TAGWATCH";
    private static final String NORMAL_CHANNEL_ID = "CHANNEL_ID_NORMAL";
    private static final String NORMAL_CHANNEL_NAME = "TAGWATCH_NORMAL";

    /**
     * NONE has no sound and no vibration; DeviceNotifier plays its own sounds through AlertPlayer.
     */
    public enum ChannelLevel {
        NONE,
        /**
         * Channel with the default notification sound and vibration.
         */
        NORMAL
    }

    public static NotificationCompat.Builder createChannel(Context context, ChannelLevel level) {
        NotificationCompat.Builder builder;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (level == ChannelLevel.NONE) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Create or update.
                NotificationChannel channel = new NotificationChannel(NONE_CHANNEL_ID, CHANNEL_NAME_NONE, NotificationManager.IMPORTANCE_DEFAULT);
                channel.setBypassDnd(true);
                channel.setVibrationPattern(null);
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
            }
            builder = new NotificationCompat.Builder(context, NONE_CHANNEL_ID);
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Create or update.
                NotificationChannel channel = new NotificationChannel(NORMAL_CHANNEL_ID, NORMAL_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                channel.setBypassDnd(true);
                channel.enableVibration(true);
                channel.setVibrationPattern(AppConstants.VIBRATION_PATTERN);
                // When no default notification sound is set, this returns null and the channel
                // stays silent.
                channel.setSound(RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            builder = new NotificationCompat.Builder(context, NORMAL_CHANNEL_ID);
        }

        return builder;
    }
}
