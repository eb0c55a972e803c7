/*
 * Turns a pushed JSON string into a system notification: handleMessage parses it with
 * PushMessage.parse and routes it by type. Sos messages post under id 88, and locate, arrival and
 * flight all post under id 89; each of these opens SosGoogleMapActivity with the message attached.
 * multiRegister posts a plain notification under id 15. Each post is skipped when
 * DeviceNotifier.isNotificationEnabled() returns false.
 */
package com.elmedex.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.RemoteViews;

import com.elmedex.R;
import com.elmedex.alert.DeviceNotifier;
import com.elmedex.alert.NotificationHelper;
import com.elmedex.data.AppConstants;
import com.elmedex.view.activity.SosGoogleMapActivity;

public class PushHandler {

    /**
     * Extra key under which notifyPosition attaches the PushMessage to the activity intent.
     */
    public static final String SOS_MESSAGE_KEY = "SosMessage";

    /**
     * A fixed id means a newer notification of the same kind replaces the one shown. Locate,
     * arrival and flight share 89, so only the latest of them stays.
     */
    private static final int SOS_NOTIFICATION_ID = 88;
    private static final int LOCATE_NOTIFICATION_ID = 89;

    public static void handleMessage(Context context, String content) {
        try {
            // A null result, from an unknown type or bad JSON, matches no branch and posts
            // nothing. Any exception along the way is printed and swallowed.
            PushMessage message = PushMessage.parse(context,content);
            if(message != null){
                if(message.getType() == PushMessage.MessageType.sos){
                    notifySos(context, message, AppConstants.isSessionValid(context));
                } else if(message.getType() == PushMessage.MessageType.locate){
                    notifyLocate(context, message, AppConstants.isSessionValid(context));
                }else if(message.getType() == PushMessage.MessageType.arrival){
                    notifyLocate(context, message, AppConstants.isSessionValid(context));
                }else if(message.getType() == PushMessage.MessageType.flight){
                    notifyLocate(context, message, AppConstants.isSessionValid(context));
                }else if(message.getType() == PushMessage.MessageType.multiRegister){
                    showNotification(context,message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the multiRegister notification, titled with the app name. Vibration, the default
     * notification sound and a custom content view are set on the built Notification rather than
     * on the builder.
     */
    private static void showNotification(Context context, PushMessage message) {
        String title = context.getResources().getString(R.string.app_name);
        NotificationCompat.Builder builder = NotificationHelper.createChannel(context,NotificationHelper.ChannelLevel.NORMAL);
        builder.setContentTitle(title)
                .setContentText(message.getMessage())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, 0, new Intent(), 0))
                .setWhen(System.currentTimeMillis());

        Notification notification = builder.build();
        notification.vibrate = AppConstants.VIBRATION_PATTERN;
        notification.sound = RingtoneManager.getActualDefaultRingtoneUri(
                context.getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION);

        RemoteViews bigContentView = new RemoteViews(context.getPackageName(), R.layout.custom_notification);
        bigContentView.setTextViewText(R.id.custom_notification_title, title);
        bigContentView.setTextViewText(R.id.custom_notification_content, message.getMessage());
        bigContentView.setImageViewResource(R.id.custom_notification_icon, R.mipmap.ic_launcher);
        // The custom_notification layout is filled with the same title, message and icon given to
        // the builder, then installed as the content view.
        notification.contentView = bigContentView;

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Id 15 is fixed, so a later multiRegister message replaces the earlier one.
        if(DeviceNotifier.isNotificationEnabled())notificationManager.notify(15, notification);
    }

    /**
     * Differs from notifyLocate only in the id and title resource it passes on.
     */
    private static void notifySos(Context context, PushMessage message, boolean sessionValid) {
        notifyPosition(context, message, SOS_NOTIFICATION_ID, R.string.device_function_sos);
    }

    private static void notifyLocate(Context context, PushMessage message,boolean sessionValid) {
        notifyPosition(context, message, LOCATE_NOTIFICATION_ID, R.string.lost_time_text);
    }

    /** Posts the message under the id; its tap shows the position on SosGoogleMapActivity. */
    private static void notifyPosition(Context context, PushMessage message, int id, int title) {
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from the notification outside an existing
        // task; the message goes in as a Serializable extra.
        Intent intent = SosGoogleMapActivity.createIntent(context).putExtra(SOS_MESSAGE_KEY, message)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code equals the notification id, so sos and locate keep separate
        // PendingIntents. FLAG_UPDATE_CURRENT replaces the stored extra with the newest message
        // when the same id fires again.
        Notification notification = NotificationHelper.createChannel(context, NotificationHelper.ChannelLevel.NORMAL)
                .setContentTitle(context.getString(title))
                .setContentText(message.getMessage())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setWhen(System.currentTimeMillis())
                .build();
        if(DeviceNotifier.isNotificationEnabled())NotificationManagerCompat.from(context).notify(id, notification);
    }
}
