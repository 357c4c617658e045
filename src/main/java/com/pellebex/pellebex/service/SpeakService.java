/*
 * Keeps an ongoing notification for book listening, built from a custom layout. Clients bind, get
 * the service instance through SpeakBinder, then call showNotification to post it and
 * hideNotification to cancel it; onDestroy also calls hideNotification. getNotification picks its
 * builder calls by API level and posts under notification id 1, the id that hideNotification
 * cancels.
 */
package com.pellebex.pellebex.service;

import android.activity.ActivityStack;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.pellebex.qmlibrary.utils.QMLog;
import com.pellebex.pellebex.R;
import com.pellebex.pellebex.app.PelleBexApplication;

public class SpeakService extends Service {

    private NotifyConnection mNotifyConnection;

    public class SpeakBinder extends Binder {

        /**
         * Returns the running service itself, so a client bound in the same process can call
         * showNotification and hideNotification directly.
         */
        public SpeakService getName() {
            return SpeakService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new SpeakBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    public void showNotification() {
        getNotification();
    }

    public void hideNotification() {
        QMLog.e("TAG", "SpeakServiceonDestroy");
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            // This id must match the id passed to notify in getNotification, or the posted
            // notification would stay visible.
            mNotificationManager.cancel(1);
        }
        stopForeground(true);
    }

    private Notification getNotification() {
        Notification notification = null;
        RemoteViews mRemoteViews = new RemoteViews(getPackageName(), R.layout.layout_notification);
        // Tapping the notification reopens the class of whichever activity is on top of
        // ActivityStack when the notification is built, not a fixed screen.
        Activity mActivity = ActivityStack.getTopActivity();
        Intent mIntent = new Intent(PelleBexApplication.getInstance(), mActivity.getClass());
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        // FLAG_UPDATE_CURRENT with the fixed request code 1 makes a rebuild update the existing
        // intent instead of adding another.
        PendingIntent mPendingIntent = PendingIntent.getActivity(PelleBexApplication.getInstance(), 1, mIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // setCustomContentView exists only from API 24, so older devices fall back to setContent
        // in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Appending the current time makes the id differ on every call, so a new channel
                // is created each time the notification is built. For example, package p at
                // millisecond 1000 gives p_speak1000.
                String channelId = getPackageName() + "_speak" + System.currentTimeMillis();
                createNotificationChannel(channelId, "听书", NotificationManager.IMPORTANCE_MAX);
                notification = new Notification.Builder(this, channelId)
                        .setCustomContentView(mRemoteViews)
                        .setContentIntent(mPendingIntent)
                        .setContentTitle("听书")
                        .setContentText("听书")
                        .setAutoCancel(false)
                        .setSmallIcon(R.drawable.logo)
                        .setOngoing(true)
                        .build();
            } else {
                notification = new Notification.Builder(this)
                        .setCustomContentView(mRemoteViews)
                        .setContentTitle("听书")
                        .setContentText("听书")
                        .setAutoCancel(false)
                        .setContentIntent(mPendingIntent)
                        .setSmallIcon(R.drawable.logo)
                        .setOngoing(true)
                        .build();
            }
        } else {
            notification = new Notification.Builder(this)
                    .setContent(mRemoteViews)
                    .setContentTitle("听书")
                    .setContentText("听书")
                    .setContentIntent(mPendingIntent)
                    .setSmallIcon(R.drawable.logo)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .build();
        }
        NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mManager.notify(1, notification);
        return notification;
    }

    /**
     * @param id    通道的id，唯一
     * @param name  通道的名称，显示给用户
     * @param level 该通道的优先级
     */
    public void createNotificationChannel(String id, String name, int level) {
        NotificationChannel notificationChannel = new NotificationChannel(id, name, level);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Clearing the sound keeps the channel silent even at IMPORTANCE_MAX. This method needs
        // API 26, which its only caller checks first.
        notificationChannel.setSound(null, null);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideNotification();
    }

    private class NotifyConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY has the system recreate the service after it is killed and call this method
        // again, possibly with a null intent, which is ignored here.
        return START_STICKY;
    }
}
