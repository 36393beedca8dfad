package com.weldazo.astroveda.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.weldazo.astroveda.R;
import com.weldazo.astroveda.user.view.chatModule.twilio.TwilioChatActivity;

/**
 * Bound service for a chat session. It drops foreground state while a client is bound and becomes
 * a foreground service with an ongoing notification once the last client unbinds.
 */
public class MessageBackgroundService extends Service {
    private static final String PACKAGE_NAME =
            "com.weldazo.astroveda";

    public static final String ACTION_BROADCAST = PACKAGE_NAME + ".broadcast";


    private static final String TAG = "MessageBackgroundService";

    /**
     * The name of the channel for notifications.
     */
    private static final String CHANNEL_ID = "channel_01";

    /**
     * Start-intent extra. When true, onStartCommand broadcasts an end-chat request and stops the
     * service.
     */
    private static final String EXTRA_STARTED_FROM_NOTIFICATION = PACKAGE_NAME +
            ".started_from_notification";

    /**
     * The same binder instance is returned to every client that binds.
     */
    private final IBinder mBinder = new LocalBinder();

    /**
     * The identifier for the notification displayed for the foreground service.
     */
    private static final int NOTIFICATION_ID = 1234567;


    private NotificationManager mNotificationManager;


    private Handler mServiceHandler;

    public MessageBackgroundService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();


        Log.i(TAG, "Starting timer...");
        // Create and start a background HandlerThread since by default a Service runs in
        // the UI Thread, which we don't want to block.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        // The handler runs on the background thread's looper. onDestroy clears anything queued on
        // it.
        mServiceHandler = new Handler(handlerThread.getLooper());
        mNotificationManager = (NotificationManager) this.getSystemService(
                Context.NOTIFICATION_SERVICE);
        // Android O requires a Notification Channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            // Create the channel for the notification
            CharSequence name = getString(R.string.app_name);
            // The channel shares CHANNEL_ID with getNotification. Once a channel id exists,
            // creating it again does not change its importance.
            NotificationChannel mChannel =
                    new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);

            // Set the Notification Channel for the Notification Manager.
            mNotificationManager.createNotificationChannel(mChannel);
        }

    }

    /**
     * stopForeground(true) also removes the ongoing notification.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Called when a client comes to the foreground and binds with this service.
        // The service should cease to be a foreground service when that happens.
        stopForeground(true);
        Log.i(TAG, "in onBind()");
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        // Called when a client returns to the foreground and binds once again with this
        // service. The service should cease to be a foreground service when that happens.
        stopForeground(true);
        Log.i(TAG, "in onRebind()");
        super.onRebind(intent);
    }

    /**
     * This is reached only after the last client unbinds. Starting foreground here keeps the
     * session alive while no client is bound.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(TAG, "Last client unbound from service");

        // Called when the last client unbinds from this service; the service is then
        // made a foreground service.

        startForeground(NOTIFICATION_ID, getNotification());

        // Ensures onRebind() is called when a client re-binds.
        return true;
    }


    /**
     * The running-service list is matched by this class's name. It returns true only when that
     * entry is flagged foreground. Integer.MAX_VALUE puts no cap on how many services are scanned.
     */
    public boolean serviceIsRunningInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
                Integer.MAX_VALUE)) {
            if (getClass().getName().equals(service.service.getClassName())) {
                if (service.foreground) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.i(TAG, "Service started");
        boolean startedFromNotification = intent.getBooleanExtra(EXTRA_STARTED_FROM_NOTIFICATION,
                false);
        // The notification is refreshed only if the service is already foreground, so a start
        // command alone never posts it.
        if (serviceIsRunningInForeground(getApplicationContext())) {
            mNotificationManager.notify(NOTIFICATION_ID, getNotification());
        }

        if (startedFromNotification) {
            Log.i(TAG, "end chat--------from notif");
            // "end_chat_" is sent as the string "true", not a boolean, so receivers must read it
            // with getStringExtra.
            Intent i = new Intent(ACTION_BROADCAST);
            i.putExtra("end_chat_", "true");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(i);
            stopSelf();
        }
        // Tells the system to not try to recreate the service after it has been killed.
        return START_NOT_STICKY;
    }

    /**
     * Returns the {@link NotificationCompat} used as part of the foreground service.
     */
    private Notification getNotification() {

        // PendingIntent equality ignores extras. Request codes 1 and 0 keep the two actions
        // distinct, and FLAG_CANCEL_CURRENT replaces the previous intent on every rebuild.
        Intent removeIntent = new Intent(this, TwilioChatActivity.class);
        removeIntent.putExtra("resume_chat", "false");
        // SINGLE_TOP with CLEAR_TOP reuses an existing TwilioChatActivity on top of the stack and
        // hands it the new "resume_chat" value.
        removeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent removePendingIntent = PendingIntent.getActivity(this, 1, removeIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        Intent intent = new Intent(this, TwilioChatActivity.class);
        intent.putExtra("resume_chat", "true");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .addAction(R.mipmap.ic_launcher_round, getString(R.string.launch_activity),
                        pendingIntent)
                .addAction(R.mipmap.ic_launcher_round, getString(R.string.remove_location_updates),
                        removePendingIntent)
                .setContentText("You have a connected chat session!")
                .setContentTitle("Astroveda")
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_LOW)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setTicker("Astroveda")
                .setSound(null)
                .setDefaults(0)
                .setVibrate(new long[]{0L})
                .setWhen(System.currentTimeMillis());

        // Set the Channel ID for Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // mChannel is assigned only here, so the first call on O and later registers
            // CHANNEL_ID again.
            if (mChannel == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                mChannel = new NotificationChannel
                        (CHANNEL_ID, "Hi ", importance);
                mChannel.setDescription("Hi");
                mChannel.enableVibration(false);

                mNotificationManager.createNotificationChannel(mChannel);
            }
            builder.setChannelId(CHANNEL_ID); // Channel ID
        }

        return builder.build();
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "OnDestroy-------------Triggerred");
        super.onDestroy();
        mServiceHandler.removeCallbacksAndMessages(null);
        mServiceHandler.getLooper().quit();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    private NotificationChannel mChannel;

    /**
     * This stays null until the first startTimer call.
     */
    CountDownTimer countdownTimer = null;

    /**
     * Class used for the client Binder.  Since this service runs in the same process as its
     * clients, we don't need to deal with IPC.
     */
    public class LocalBinder extends Binder {
        public MessageBackgroundService getService() {
            // Return this instance so clients can call public methods.
            return MessageBackgroundService.this;
        }
    }


    /**
     * Starts a 2-minute countdown: 2 * 60 * 1000 = 120000 ms, ticking every 1000 ms, about 120
     * ticks. Calling it again cancels the running timer first, so only one countdown is active at
     * a time.
     */
    public void startTimer() {

        if (countdownTimer != null) {
            Log.i(TAG, "timer--------reinitiated");
            countdownTimer.cancel();
            countdownTimer = new CountDownTimer(2 * 60 * 1000, 1000) {

                public void onTick(long millisUntilFinished) {
                    Log.i(TAG, "Countdown seconds remaining: " + millisUntilFinished / 1000);
                    // The following checks if the service is running as a foreground
                    // service.
                    if (serviceIsRunningInForeground(getApplicationContext())) {
                        mNotificationManager.notify(NOTIFICATION_ID, getNotification());
                    }
                }

                public void onFinish() {
                    Log.i(TAG, "Timer finished");
                    // Unlike the notification path, this broadcast carries no "end_chat_" extra.
                    // Receivers can tell a timeout from a user ending the chat.
                    Intent i = new Intent(ACTION_BROADCAST);
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(i);
                    stopSelf();
                }
            }.start();
        } else {
            Log.i(TAG, "timer-------- new initialization");
            countdownTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.i(TAG, "Countdown seconds remaining: " + millisUntilFinished / 1000);
                    // The following checks if the service is running as a foreground
                    // service.
                    if (serviceIsRunningInForeground(getApplicationContext())) {
                        mNotificationManager.notify(NOTIFICATION_ID, getNotification());
                    }
                }

                public void onFinish() {
                    Log.i(TAG, "Timer finished");
                    Intent i = new Intent(ACTION_BROADCAST);
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(i);
                    stopSelf();
                }
            }.start();
        }


    }
}
