/*
 * Posts and removes the app's single status-bar notification, which shows the app name and a
 * caller-supplied text and opens MainActivity when tapped. On Android O and later, show builds a
 * quiet channel and uses Notification.Builder; on older releases it fills a NotificationCompat
 * builder field by field, including a large icon scaled down to fit. Both show and cancel use
 * notification id 1, so a repeated show replaces the current notification and cancel removes it.
 */
package org.gardetec.view;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.os.Build;

import org.redguest.R;
import org.gardetec.activity.MainActivity;

import androidx.core.app.NotificationCompat;

public class NotificationHelper {
    public static final String CHANNEL_NAME = "chanel_name";
    /**
     * The channel id must match the one given to Notification.Builder below and the one on the
     * channel that gets registered.
     */
    private static final String CHANNEL_ID = "channel_id";

    @TargetApi(Build.VERSION_CODES.O)
    public static void show(Context context, String connectedIp) {
        // channel stays null below Android O; it is only created and registered there.
        NotificationChannel channel = null;
        // 不默认播放声音，不震动，只在状态栏显示通知图标
        boolean showBadge = false;
        boolean enableLight = false;
        int lightColor = Color.GREEN;
        // A pattern holding only a zero delay has no on-period, so nothing vibrates.
        long[] vibrationPattern = {0};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(enableLight);
            channel.setLightColor(lightColor);
            channel.setShowBadge(showBadge);
            channel.setSound(null, null);
            channel.setVibrationPattern(vibrationPattern);
        }
        Intent intent = new Intent(context, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // updates it rather than creating another.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(context, CHANNEL_ID)
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText(connectedIp)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setColor(Color.parseColor("#FEDA26"))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, null);
            builder.setContentTitle(context.getResources().getString(R.string.app_name));
            builder.setContentText(connectedIp);
            // Below O these fields are written directly on the compat builder, matching the
            // setWhen, setSmallIcon and setColor calls in the O branch.
            builder.mNotification.when = System.currentTimeMillis();
            builder.mNotification.icon = R.mipmap.ic_launcher;
            builder.mColor = Color.parseColor("#FEDA26");

            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            // decodeResource returns null when decoding fails; that case skips scaling and keeps
            // the null.
            if (icon != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                Resources res = builder.mContext.getResources();
                int width = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                int height = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                if (icon.getWidth() > width || icon.getHeight() > height) {
                    // Scales by the tighter of the two limits and keeps the aspect ratio; e.g. a
                    // 128x96 icon with 64x64 limits gives ratio min(0.5, 0.667) = 0.5 and becomes
                    // 64x48. Math.max(1, ...) avoids dividing by zero.
                    double ratio = Math.min((double) width / Math.max(1, icon.getWidth()),
                            (double) height / Math.max(1, icon.getHeight()));
                    icon = Bitmap.createScaledBitmap(icon,
                            (int) Math.ceil(icon.getWidth() * ratio),
                            (int) Math.ceil(icon.getHeight() * ratio), true);
                }
            }
            // A null icon leaves the notification without a large icon.
            builder.mLargeIcon = icon;

            builder.mNotification.vibrate = vibrationPattern;
            builder.mNotification.sound = null;
            builder.mNotification.audioStreamType = Notification.STREAM_DEFAULT;
            builder.mNotification.audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            builder.mNotification.defaults = 8;
            builder.mContentIntent = pendingIntent;
            notification = builder.build();
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later the channel must exist before notify posts on it.
            nm.createNotificationChannel(channel);
        }
        nm.notify(1, notification);
    }

    public static void cancel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(1);
    }
}
