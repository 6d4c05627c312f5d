// Stand-in for androidx.core's NotificationCompat (served only as an AAR): the Builder fields and
// setters NotificationHelper uses; build() puts them on the platform Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationCompat {
    public static class Builder {
        public Context mContext;
        public Notification mNotification = new Notification();
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public PendingIntent mContentIntent;
        public Bitmap mLargeIcon;
        public int mColor;

        /**
         * channelId is ignored here, unlike androidx, which sets the channel on API 26 and above.
         */
        public Builder(Context context, String channelId) {
            mContext = context;
        }

        public Builder setContentTitle(CharSequence title) {
            mContentTitle = title;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            mContentText = text;
            return this;
        }

        /**
         * Fills and returns the same Notification on every call, unlike androidx, which builds a
         * new one each time.
         */
        public Notification build() {
            Notification n = mNotification;
            n.extras.putCharSequence(Notification.EXTRA_TITLE, mContentTitle);
            n.extras.putCharSequence(Notification.EXTRA_TEXT, mContentText);
            n.contentIntent = mContentIntent;
            n.largeIcon = mLargeIcon;
            n.color = mColor;
            return n;
        }
    }
}
