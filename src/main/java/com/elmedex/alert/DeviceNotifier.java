/*
 * Builds and posts per-device notifications, with the device's MAC address as tag and the
 * notification type as ID, and starts the matching sound or vibration through AlertPlayer. Callers
 * use showNotification: a non-zero type posts a notification, and zero cancels the last one posted
 * for that device. A concurrent map remembers the last type posted per MAC so cancellation can
 * target it. Sound and vibration are skipped while the sync manager reports location polling.
 */
package com.elmedex.alert;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.beacon.CommandBuilder.AntilostMode;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.util.BitmapUtils;
import com.elmedex.view.activity.DeviceListActivity;
import com.elmedex.view.activity.OADActivity;
import com.google.common.base.Preconditions;

import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import timber.log.Timber;

public class DeviceNotifier {
	
	private final Context context;

	/**
	 * notificationManager and alertPlayer are set by the component's inject(this) call at the
	 * start of the constructor.
	 */
	@Inject
	NotificationManager notificationManager;
	@Inject
	AlertPlayer alertPlayer;

	/**
	 * Maps each MAC to the last notification type posted for it; an entry is added only when
	 * posting is enabled and is removed on cancel.
	 */
	private ConcurrentHashMap<String, Integer> notificationIds;

    private DeviceSyncManager beaconManager;
	private final Uri defaultRingtoneUri;

	public DeviceNotifier(Context context, DeviceSyncManager beaconManager) {
		Preconditions.checkNotNull(context);
		AntilossApplication.from(context).getComponent().inject(this);
		this.context = context;
        this.beaconManager = beaconManager;
        // Read once at construction. If no alarm ringtone is set, shouldUseRingtone is false for
        // every type, so types 1, 2 and 4 get neither the custom layout nor the alarm sound.
        defaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(this.context.getApplicationContext(), RingtoneManager.TYPE_ALARM);
        notificationIds = new ConcurrentHashMap<>();
	}
	
	/**
	 * Static, so it needs no instance: it loads all stored devices and cancels IDs 1 to 15, except
	 * 7, under each device's MAC, without touching any notificationIds map.
	 */
	public static void clearAllCallNotifications(Context context) {
		Timber.i("Something terrible happened. Clear all InCall notifications");
		final NotificationManager notificationManager = (NotificationManager) context.getSystemService( Context.NOTIFICATION_SERVICE );
		AntilossApplication.from(context)
				.getComponent()
				.getRepository().loadDevices()
				.b(d -> cancelAllNotifications(notificationManager, d), DeviceNotifier::logClearError);
	}

	private static void cancelAllNotifications(NotificationManager notificationManager, DeviceEntity d) {
		notificationManager.cancel(d.getAddress(), 1);
		notificationManager.cancel(d.getAddress(), 2);
		notificationManager.cancel(d.getAddress(), 3);
		notificationManager.cancel(d.getAddress(), 4);
		notificationManager.cancel(d.getAddress(), 5);
		notificationManager.cancel(d.getAddress(), 6);
		notificationManager.cancel(d.getAddress(), 8);
		notificationManager.cancel(d.getAddress(), 9);
		notificationManager.cancel(d.getAddress(), 10);
		notificationManager.cancel(d.getAddress(), 11);
		notificationManager.cancel(d.getAddress(), 12);
		notificationManager.cancel(d.getAddress(), 13);
		notificationManager.cancel(d.getAddress(), 14);
		notificationManager.cancel(d.getAddress(), 15);
	}

	private static void logClearError(Throwable e) {
		Timber.e("Failed to cancel clearAllCallNotifications!");
	}

	/**
	 * A stored ID of 0 is removed from the map without calling cancel.
	 */
	private void cancelCallNotification(DeviceEntity d) {
		final String mac = d.getAddress();
		Integer previousNotificationId = notificationIds.get(mac);
		if (previousNotificationId != null) {
			if (previousNotificationId != 0) {
				Timber.d( "cancelInCall()...");
				notificationManager.cancel(mac, previousNotificationId);
			}
			notificationIds.remove(mac);
		}
	}

	/**
	 * A null device is ignored. Example: showNotification(d, 3) posts under tag d's MAC with ID 3,
	 * and a later showNotification(d, 0) cancels that ID 3.
	 */
	public void showNotification(DeviceEntity d, int notificationId) {
		if (d != null) {
			if (notificationId != 0) {
				buildAndShowNotification(d, notificationId);
			} else {
				cancelCallNotification(d);
			}
		}
	}

	/**
	 * Builds the notification for the given type, plays the matching sound or vibration
	 * and posts it.
	 *
	 * @param d The device to display in the notification.
	 * @param notificationType the notification id.
	 */
	private void buildAndShowNotification(DeviceEntity d, final int notificationType) {
		// A null alert mode is treated as STATIC; its value() is passed on to the public version's
		// time setup.
		Device.AlertMode mode = d.getAlertMode() != null ? d.getAlertMode() : Device.AlertMode.STATIC;
		int iconResourceId = getSmallIconRes(d);
		Bitmap largeIcon = loadLargeIcon(d);
		String stopButton = getDeviceName(d);
		String contentTitle = getNotificationTitle(notificationType);
		if (largeIcon != null) {
			largeIcon = resizeLargeIcon(largeIcon);
		}
		// Starts from the NONE channel, which has no sound or vibration, so any sound here comes
		// from AlertPlayer.
		NotificationCompat.Builder builder = NotificationHelper.createChannel(context, NotificationHelper.ChannelLevel.NONE);

		if (!beaconManager.isLocationPolling() ) {
			if (notificationType == 8 ||
                    shouldUseRingtone(notificationType, defaultRingtoneUri)) {
                    builder = NotificationHelper.createChannel(context, NotificationHelper.ChannelLevel.NONE);
            } else if (isReconnectType(notificationType) && beaconManager.getAntilostMode((Device)d)==AntilostMode.ENABLE) {
                    builder = NotificationHelper.createChannel(context, NotificationHelper.ChannelLevel.NONE);
			} else if (notificationType == 8 ||
                    (isAlertType(notificationType) && beaconManager.getAntilostMode((Device)d)!=AntilostMode.DISABLE)) {
				builder = NotificationHelper.createChannel(context, NotificationHelper.ChannelLevel.NONE);
			}
		}

		builder.setOngoing(false);
		builder.setPriority(NotificationCompat.PRIORITY_HIGH);
		// On Lollipop and later a public version titled with only the device name is attached;
		// Android shows it where full content is hidden, such as on a secure lock screen.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			Notification.Builder publicBuilder = new Notification.Builder(context);
			publicBuilder.setSmallIcon(iconResourceId)
					.setContentTitle(getDeviceName(d));
			publicBuilder.setColor(context.getResources().getColor(R.color.theme_primary_accent));
			setNotificationTime(d, mode.value(), publicBuilder);
            builder.setPublicVersion(publicBuilder.build());
		}
        builder.setContentIntent(createContentIntent());
		// Types 1, 2, 4, 5 and 8 are categorised as alarms.
		if ((notificationType == 1 ||
				notificationType == 2 ||
				notificationType == 4 ||
				notificationType == 5 ||
				notificationType == 8 ) &&
				android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            builder.setCategory(Notification.CATEGORY_ALARM);
        }
        builder.setContentText(stopButton);
		builder.setSmallIcon(iconResourceId);
        builder.setContentTitle(contentTitle);
		builder.setLargeIcon(largeIcon);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            builder.setColor(context.getResources().getColor(R.color.theme_primary_accent));
        }
		// FLAG_AUTO_CANCEL is set on the built Notification, so tapping it dismisses it.
		Notification btns = builder.build();
		btns.flags |= Notification.FLAG_AUTO_CANCEL;

		// While location polling is active, the notification is posted with no custom layout,
		// sound or vibration.
		if (!beaconManager.isLocationPolling()) {
			// Example: type 2 with an alarm ringtone set gets the custom layout with the theft
			// icon and a seven-play alarm, while type 8 gets the layout with the launcher icon and
			// no sound from this switch.
			if (notificationType == 8 || shouldUseRingtone(notificationType, defaultRingtoneUri)) {
				// Custom layout with the type specific icon; alarm types also start the alarm sound.
				RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.custom_notification);
				remoteViews.setTextViewText(R.id.custom_notification_title, contentTitle);
				remoteViews.setTextViewText(R.id.custom_notification_content, stopButton);
				remoteViews.setViewVisibility(R.id.custom_notification_btn, View.VISIBLE);
				int iconResource = R.mipmap.ic_launcher;
				switch (notificationType) {
					case 1:
						iconResource = R.drawable.ic_noti_lost;
						alertPlayer.playAlarmForDevice(d);
						break;
					case 2:
						iconResource = R.drawable.ic_noti_theft;
						alertPlayer.playAlarmForDevice(d);
						break;
					case 4:
						iconResource = R.drawable.ic_noti_manual_alert;
						alertPlayer.playLostAlarm();
						break;
					default:
						break;
				}
				remoteViews.setImageViewResource(R.id.custom_notification_icon, iconResource);
				btns.contentView = remoteViews;
			}

			// Vibration needs type 8, or an alert type while anti-lost mode is not DISABLE. Types
			// 3, 4 and 6 get the single-pulse pattern and the rest get seven pulses, both after a
			// one-second delay.
			if (notificationType == 8 ||
					(isAlertType(notificationType) && beaconManager.getAntilostMode((Device)d) != AntilostMode.DISABLE)) {
				if (notificationType == 3 ||
						notificationType == 4 ||
						notificationType == 6) {
					alertPlayer.startLostVibration(true);
				} else {
					alertPlayer.startVibration(d, true);
				}
			}
			// Reconnect types 3 and 6 also play the notify sound, but only when anti-lost mode is
			// ENABLE.
			if (isReconnectType(notificationType) && beaconManager.getAntilostMode((Device)d)==AntilostMode.ENABLE) {
				alertPlayer.playNotifySound();
			}
		}

		Timber.i("Displaying notification for " + notificationType);
		String mac = d.getAddress();
		// Both posting and recording the type depend on this check; the sound and vibration
		// started above do not.
		if (isNotificationEnabled()) {
			notificationManager.notify(mac, notificationType, btns);
			// Overwrites any earlier type for this MAC, so a later type-0 call cancels only the
			// latest one; earlier IDs stay posted.
			notificationIds.put(mac, notificationType);
		}
	}

	private void setNotificationTime(DeviceEntity d, int alertMode, Notification.Builder publicBuilder) {
		if (alertMode == 0) {
			publicBuilder.setUsesChronometer(false);
			publicBuilder.setWhen(System.currentTimeMillis());
		} else {
			publicBuilder.setUsesChronometer(false);
			publicBuilder.setWhen(System.currentTimeMillis());
		}
	}

	/**
	 * Types with no case of their own, such as 1 and 5, get the device_lost title.
	 */
	private String getNotificationTitle(int notificationType) {
		switch (notificationType){
			case 2:
				return context.getString(R.string.device_alert);
			case 3:
				return context.getString(R.string.device_reconnect);
			case 4:
				return context.getString(R.string.device_find_it);
			case 6:
				return context.getString(R.string.device_connect);
			case 8:
				return context.getString(R.string.device_arrival);
			default:
				return context.getString(R.string.device_lost);
		}
	}

	private Bitmap loadLargeIcon(DeviceEntity d) {
		return null;
	}


	/**
	 * Scales the bitmap to the platform's large-icon dimensions; a null input returns null.
	 */
	private Bitmap resizeLargeIcon(Bitmap scaledBitmap) {
		if (scaledBitmap == null) {
			return null;
		}
		int maxHeight = (int) context.getResources().getDimension(android.R.dimen.notification_large_icon_height);
		int maxWidth = (int) context.getResources().getDimension(android.R.dimen.notification_large_icon_width);
		return BitmapUtils.scaleBitmap(scaledBitmap, maxWidth, maxHeight);
	}

	private int getSmallIconRes(DeviceEntity d) {
		int iconResourceId;
		if (d.getAlertMode() != null && d.getAlertMode() == Device.AlertMode.TRANSIT) {
			iconResourceId = R.drawable.ic_notifications_active_white_24dp;
		} else {
			iconResourceId = R.drawable.ic_notifications_active_white_24dp;
		}
		return iconResourceId;
	}


	private String getDeviceName(DeviceEntity d) {
		String stopButton;
        stopButton = d.getName();

		return stopButton;
	}

	private Notification.Builder createNotificationBuilder() {
		Notification.Builder builder = new Notification.Builder(context);
		builder.setOngoing(false);
		builder.setPriority(Notification.PRIORITY_HIGH);
		return builder;
	}


	/**
	 * Tapping the notification launches the intent returned by DeviceListActivity.createIntent.
	 */
	private PendingIntent createContentIntent() {
		//The intent to launch when the user clicks the expanded notification
		Intent resultIntent = DeviceListActivity.createIntent(context);
		return PendingIntent.getActivity(context, 0, resultIntent, 0);
	}


	/**
	 * Returns false while OADActivity.onLoginStart() is true, and that suppresses posting in
	 * buildAndShowNotification.
	 */
	public static boolean isNotificationEnabled() {
		return !OADActivity.onLoginStart();
	}

	private boolean shouldUseRingtone(int notificationId, Uri defaultRingtoneUri) {
		return (notificationId == 1 ||
				notificationId == 2 ||
				notificationId == 4) && defaultRingtoneUri != null;
	}

	private boolean isReconnectType(int i) {
		return i == 3 ||
				i == 6 ;
	}
	/**
	 * Covers types 1 to 6 and excludes 7 and 8, which is why callers test type 8 on its own.
	 */
	private boolean isAlertType(int i) {
		return i == 1 ||
				i == 2 ||
				i == 3 ||
				i == 6 ||
				i == 4 ||
				i == 5;
	}

	private boolean isSoundType(int i) {
		return i == 1 ||
				i == 2 ||
				i == 5 ||
				i == 4;
	}

}
