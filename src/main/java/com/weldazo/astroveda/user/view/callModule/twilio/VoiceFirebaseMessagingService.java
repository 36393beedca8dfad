/*
 * Routes incoming Firebase Cloud Messaging data messages to call handling, chat notifications or
 * in-app broadcasts. Each payload goes first to the Twilio Voice SDK, which reports call invites
 * and cancellations; these are forwarded as commands to IncomingCallNotificationService. A payload
 * the SDK rejects is read as a Twilio Chat notification: added-to-channel posts a request
 * notification, removed-from-channel stops ringing and clears it, and a new message posts a
 * notification whose target screen depends on login and chat state in Prefs. Any other payload is
 * dispatched by its "type" data key. Request notifications use notifManager and mChannel, message
 * notifications use notifManagerMessage and mChannelMessage, and creating the request channel also
 * resets the message channel.
 */
package com.weldazo.astroveda.user.view.callModule.twilio;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.weldazo.astroveda.R;
import com.weldazo.astroveda.astrologer.view.NavigationViewActivity;
import com.weldazo.astroveda.user.view.MainActivity;
import com.weldazo.astroveda.user.view.chatModule.twilio.TwilioChatActivity;
import com.weldazo.astroveda.user.view.profileModule.WalletViewActivity;
import com.weldazo.astroveda.util.MediaPlayerUtil;
import com.weldazo.astroveda.util.MessageBackgroundService;
import com.weldazo.astroveda.util.Prefs;
import com.weldazo.astroveda.util.Utility;
import com.twilio.chat.NotificationPayload;
import com.twilio.voice.CallException;
import com.twilio.voice.CallInvite;
import com.twilio.voice.CancelledCallInvite;
import com.twilio.voice.MessageListener;
import com.twilio.voice.Voice;

import java.util.List;
import java.util.Random;

public class VoiceFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "VoiceFCMService";
    /**
     * Handles the local "remove_notif" broadcast; it is created and registered in onCreate.
     */
    RemoveNotificationReceiver receiver;
    /**
     * Channel id for request notifications posted by the three-argument showNotification.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    /**
     * Channel id for chat-message notifications posted by the four-argument showNotification.
     */
    public static final String MESSAGE_NOTIFICATION_CHANNEL_ID = "10002";
    /**
     * Each manager is fetched the first time its showNotification overload runs. Until a request
     * notification has been shown, notifManager stays null, and the removed-from-channel branch
     * and the receiver then cancel nothing.
     */
    public NotificationManager notifManager, notifManagerMessage;
    /**
     * Cached request channel; once it is set, later request notifications reuse it instead of
     * deleting and recreating channels.
     */
    private NotificationChannel mChannel;
    /**
     * Cached message channel; the request-channel setup sets it back to null so it is created
     * again.
     */
    private NotificationChannel mChannelMessage;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers the receiver here so "remove_notif" broadcasts are heard for as long as this
        // service instance exists.
        registerEndChatReceiver();


    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "Received onMessageReceived()");
        Log.d(TAG, "Bundle data: " + remoteMessage.getData());
        Log.d(TAG, "From: " + remoteMessage);


        Log.e("onMessageReceived", remoteMessage + "");
        Prefs prefs = new Prefs(this);
        // Messages without a data payload are ignored.
        if (remoteMessage.getData().size() > 0) {
            // Voice.handleMessage returns true only when the data is a Twilio Voice payload, and
            // then calls back one of the two listener methods below.
            boolean valid = Voice.handleMessage(this, remoteMessage.getData(), new MessageListener() {
                @Override
                public void onCallInvite(@NonNull CallInvite callInvite) {
                    // The cast keeps only the low 32 bits of the millisecond clock, so the id can
                    // be negative. Two invites in the same millisecond get the same id.
                    int notificationId = (int) System.currentTimeMillis();
                    handleInvite(callInvite, notificationId);
                    new Utility();
                    // Mixpanel is initialized with the application context before the event is
                    // recorded.
                    Utility.Companion.initMixPanel(getApplicationContext());
                    Utility.Companion.updateMixPanel("Call received by expert", "Received", true);

                }

                @Override
                public void onCancelledCallInvite(@NonNull CancelledCallInvite cancelledCallInvite, @Nullable CallException callException) {
                    handleCanceledCallInvite(cancelledCallInvite);
                }
            });
            if (!valid) {
                Log.e(TAG, "The message was not a valid Twilio Voice SDK payload: " +
                        remoteMessage.getData());

                // A payload that is not for Voice is parsed as a Twilio Chat notification payload.
                // Its type selects one of the three branches below, and only when it matches none
                // of them does the "type" data key get checked.
                NotificationPayload notificationPayload = new NotificationPayload(remoteMessage.getData());
                if (notificationPayload.getType() == NotificationPayload.Type.ADDED_TO_CHANNEL) {
                    Prefs prefs1 = new Prefs(VoiceFirebaseMessagingService.this);
                    // The analytics event is recorded only for experts, but the notification below
                    // is shown to everyone.
                    if (prefs1.isExpertLoggedIn()) {
                        new Utility();
                        Utility.Companion.initMixPanel(getApplicationContext());
                        Utility.Companion.updateMixPanel("Chat received by expert", "Received", true);
                    }
                    Log.v("new_message", "message received-----------------ADDED_TO_CHANNEL");
                    String type = "";
                    // The empty type becomes the "intent_value" extra of the intent that opens
                    // NavigationViewActivity.
                    showNotification("Hi", "You have a new request", type);

                    // Tells in-process listeners for "update_active_request" to refresh; it
                    // carries no extras.
                    Intent intent1 = new Intent("update_active_request");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);

                } else if (notificationPayload.getType() == NotificationPayload.Type.REMOVED_FROM_CHANNEL) {
                    Log.v("new_message", "message received-----------------REMOVED_FROM_CHANNEL");
                    // Ringing is stopped before the end_chat broadcast, so the sound does not
                    // outlast the chat.
                    MediaPlayerUtil.getInstance(this).stopRinging(19);
                    Intent intent = new Intent("end_chat");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    Intent intent1 = new Intent("update_active_request");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
                    // cancelAll removes every notification this app has posted. The cancels of 0
                    // and 1251 cover the ids the request notification uses on Android O and later
                    // and on earlier versions.
                    if (notifManager != null) {
                        notifManager.cancelAll();
                        notifManager.cancel(0);
                        notifManager.cancel(1251);
                    }
                } else if (notificationPayload.getType() == NotificationPayload.Type.NEW_MESSAGE) {
                    Log.v("new_message", "message received-----------------New Message");
                    // Nothing is shown while Prefs marks either the chat activity or the
                    // navigation activity as running.
                    if (!prefs.isActRunning() && !prefs.isNavActRunning()) {
                        // Target screen: an expert goes to TwilioChatActivity if the request was
                        // accepted, otherwise to NavigationViewActivity. Any other user goes to
                        // MainActivity once the chat has ended, otherwise to TwilioChatActivity.
                        if (prefs.isExpertLoggedIn()) {
                            if (prefs.isRequestAccepted()) {
                                showNotification("Hi", "You have received a new message", TwilioChatActivity.class, "");
                            } else {
                                showNotification("Hi", "You have received a new message", NavigationViewActivity.class, "");
                            }

                        } else {
                            if (prefs.isChatEnded()) {
                                showNotification("Hi", "You have received a new message", MainActivity.class, "");

                            } else {
                                showNotification("Hi", "You have received a new message", TwilioChatActivity.class, "");

                            }
                        }
                    }
                } else if (remoteMessage.getData().get("type") != null) {
                    // Any "type" value other than the three handled here is ignored.
                    if (remoteMessage.getData().get("type").equals("update_transaction")) {
                        Intent intent1 = new Intent("update_transaction_list");
                        LocalBroadcastManager.getInstance(VoiceFirebaseMessagingService.this).sendBroadcast(intent1);
                    } else if (remoteMessage.getData().get("type").equals("daily_insights")) {
                        // The daily-insights flag is saved for every login, but only non-experts
                        // get the notification.
                        prefs.setDailyInsights(true);
                        if (!new Prefs(this).isExpertLoggedIn()) {
                            showNotificationDaily("Daily Insights", remoteMessage.getData().get("body"), MainActivity.class, "daily_insights");
                        }

                    } else if (remoteMessage.getData().get("type").equals("referral") && !new Prefs(this).isExpertLoggedIn()) {
                        // A referral opens WalletViewActivity for non-experts and passes
                        // "daily_insights" as its intent_value.
                        showNotificationDaily("Astroveda", remoteMessage.getData().get("body"), WalletViewActivity.class, "daily_insights");
                    }

                }
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The broadcast carries no token, so receivers must fetch the current token themselves.
        Intent intent = new Intent("ACTION_FCM_TOKEN");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /*
     * Create a notification to alert the user that there is an incoming call
     */
    private void handleInvite(CallInvite callInvite, int notificationId) {
        // The notification is built by IncomingCallNotificationService from the invite and this
        // id; here the invite is only handed over with the ACTION_INCOMING_CALL action.
        Intent intent = new Intent(this, IncomingCallNotificationService.class);
        intent.setAction("ACTION_INCOMING_CALL");
        intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId);
        intent.putExtra("INCOMING_CALL_INVITE", callInvite);
        startService(intent);
    }

    private void handleCanceledCallInvite(CancelledCallInvite cancelledCallInvite) {
        // No notification id is sent, so the service must match the cancellation to its incoming
        // call from the cancelled invite itself.
        Intent intent = new Intent(this, IncomingCallNotificationService.class);
        intent.setAction("ACTION_CANCEL_CALL");
        intent.putExtra("CANCELLED_CALL_INVITE", cancelledCallInvite);
        startService(intent);
    }

    /**
     * Static, so one connection object serves every bindService call made by startService().
     */
    public static final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MessageBackgroundService.LocalBinder binder;
            binder = (MessageBackgroundService.LocalBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Scans the running tasks and compares each top activity's component string, ignoring case,
     * with the TwilioChatActivity component. The loop keeps going after a match and returns true
     * if any task matches. On newer Android versions getRunningTasks reports only this app's own
     * tasks.
     */
    public boolean isActivityRunning() {
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
        boolean isActivityFound = false;

        for (int i = 0; i < tasks.size(); i++) {
            Log.e("Class", "Class Name---" + tasks.get(i).topActivity.toString());
            if (tasks.get(i).topActivity.toString().equalsIgnoreCase("ComponentInfo{com.weldazo.astroveda/com.weldazo.astroveda.user.view.chatModule.twilio.TwilioChatActivity}")) {
                isActivityFound = true;
            }
        }

        return isActivityFound;
    }

    /**
     * Posts a notification with a random id, so each daily-insight or referral notice stands on
     * its own. Tapping it opens cls with the given type as "intent_value".
     */
    private void showNotificationDaily(String title, String description,Class cls, String type) {
        Intent intent = new Intent(this, cls);
        Bundle bundle = new Bundle();
        bundle.putString("intent_value", type);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);
        // FLAG_ONE_SHOT lets the pending intent be sent only once.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), 1251, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setContentText(description)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setSound(sound)
                .setContentIntent(resultPendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On O and later, a channel with the resource-defined id is created on every call.
        // Creating a channel that already exists only updates its name and description, here set
        // to the title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = getApplicationContext().getString(R.string.default_notification_channel_id);
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "ASTROVEDA", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(title);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }
        // A random id means earlier notifications are not replaced.
        notificationManager.notify(new Random().nextInt(), notificationBuilder.build());
    }

    /**
     * Posts the chat-message notification. On O and later it uses channel 10002 with notification
     * id 2, and on earlier versions id 1252. Because the id is fixed, each new message replaces
     * the previous notice. The "intent_value" extra is added only on the O and later path.
     */
    private void showNotification(String title, String description,Class cls, String type) {

        if (notifManagerMessage == null) {
            notifManagerMessage = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(this, cls);
            // The string extra "true" is added only when the target is the chat screen.
            if (cls == TwilioChatActivity.class) intent.putExtra("resume_chat", "true");
            intent.putExtra("intent_value", type);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The channel is created once per service instance, and again after a request has deleted
            // it. Its user-visible name is the title of the call that created it.
            if (mChannelMessage == null) {
                // The channel's visible name and description come from the arguments of the call
                // that first creates it.
                mChannelMessage = new NotificationChannel(MESSAGE_NOTIFICATION_CHANNEL_ID, title, importance);
                mChannelMessage.setDescription(description);
                mChannelMessage.enableVibration(true);
                notifManagerMessage.createNotificationChannel(mChannelMessage);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, MESSAGE_NOTIFICATION_CHANNEL_ID);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 1252 keeps this pending intent apart from the request notification's
            // 1251.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 1252,
                    intent, PendingIntent.FLAG_ONE_SHOT);
            builder.setContentTitle(title)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText(description)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setTimeoutAfter(111000)
                    .setContentIntent(pendingIntent);
            Notification notification = builder.build();
            // Fixed id 2, so a newer message notification replaces the older one on this path.
            notifManagerMessage.notify(2 /* ID of notification */, notification);
        } else {
            Intent intent = new Intent(this, cls);
            if (cls == TwilioChatActivity.class) intent.putExtra("resume_chat", "true");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addNextIntentWithParentStack(intent);
            PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 1252, intent, PendingIntent.FLAG_ONE_SHOT);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(title)
                    .setContentText(description)
                    .setAutoCancel(true)
                    .setTimeoutAfter(111000)
                    .setColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(resultPendingIntent)
                    .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title)
                            .bigText(description));
            notifManagerMessage = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Before O the id is 1252 instead of 2, matching the pending-intent request code.
            notifManagerMessage.notify(1252, notificationBuilder.build());
        }
    }

    /**
     * Posts the new-request notification, which always opens NavigationViewActivity. On O and
     * later it uses channel 10001 and id 0, and on earlier versions id 1251. Both ids are cleared
     * by the removed-from-channel branch and the receiver.
     */
    private void showNotification(String title, String description, String type) {

        if (notifManager == null) {
            notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(this, NavigationViewActivity.class);
            intent.putExtra("intent_value", type);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (mChannel == null) {

                // These attributes make the ringtone set on the channel below play as a
                // notification sound.
                AudioAttributes attrs = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();

                Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, title, importance);
                mChannel.setLightColor(Color.GREEN);
                mChannel.setSound(defaultSound, attrs);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                mChannel.setDescription(description);
                mChannel.enableVibration(true);
                // Before the request channel is created, every channel this app has is deleted,
                // including the message channel and the daily-insights channel. mChannelMessage is
                // then reset so the message overload creates its channel again.
                if (notifManager != null) {
                    List<NotificationChannel> list = notifManager.getNotificationChannels();
                    if (list != null)
                        for (int i = 0; i < list.size(); i++) {
                            notifManager.deleteNotificationChannel(list.get(i).getId());
                        }
                }
                mChannelMessage = null;
                notifManager.createNotificationChannel(mChannel);
            }
            Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            // Grants System UI read access to the ringtone URI so it can play the sound set on the
            // channel.
            getApplicationContext().grantUriPermission("com.android.systemui", defaultSound, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 1251,
                    intent, PendingIntent.FLAG_ONE_SHOT);
            // On O and later the channel's settings govern the sound, so the sound set here does
            // not replace the channel's ringtone.
            builder.setContentTitle(title)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText(description)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setTimeoutAfter(111000)
                    .setContentIntent(pendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            Notification notification = builder.build();
            // Fixed id 0, so a new request replaces the shown one.
            notifManager.notify(0 /* ID of notification */, notification);
        } else {
            Intent intent = new Intent(this, NavigationViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addNextIntentWithParentStack(intent);
            PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 1251, intent, PendingIntent.FLAG_ONE_SHOT);

            Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            getApplicationContext().grantUriPermission("com.android.systemui", defaultSound, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(title)
                    .setContentText(description)
                    .setAutoCancel(true)
                    .setTimeoutAfter(111000)
                    .setColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary))
                    .setSound(defaultSound, AudioManager.STREAM_MUSIC)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(resultPendingIntent)
                    .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title)
                            .bigText(description));
            notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Id 1251 on this path, which the cancel(1251) calls target.
            notifManager.notify(1251, notificationBuilder.build());
        }
    }

    /**
     * Only for users who are not experts. If MessageBackgroundService is already running, it is
     * stopped and started again, then bound. Otherwise it is just started and bound.
     * BIND_AUTO_CREATE keeps the service alive while bound.
     */
    public void startService() {
        Prefs prefs = new Prefs(this);
        if (!prefs.isExpertLoggedIn()) {
            if (isMyServiceRunning(MessageBackgroundService.class)) {
                stopService(new Intent(this, MessageBackgroundService.class));
                startService(new Intent(this, MessageBackgroundService.class));
                this.bindService(new Intent(this, MessageBackgroundService.class),
                        mServiceConnection,
                        Context.BIND_AUTO_CREATE);
                Log.v("MessageBackground", "service_stop_started");
            } else {
                startService(new Intent(this, MessageBackgroundService.class));
                Log.v("MessageBackground", "service_started....");
                this.bindService(new Intent(this, MessageBackgroundService.class),
                        mServiceConnection,
                        Context.BIND_AUTO_CREATE);
            }

        }
    }

    /**
     * Compares the given class name with each running service's class name. On Android O and
     * later, getRunningServices lists only this app's own services, which still covers this check.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /*
     * Receivers
     * */


    private void registerEndChatReceiver() {
        // Listen for requests to clear the shown notifications
        IntentFilter intentFilter = new IntentFilter();
        // "remove_notif" is the only action this filter accepts.
        intentFilter.addAction("remove_notif");
        receiver = new RemoveNotificationReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                intentFilter);
    }

    /**
     * Inner class, so it can cancel through the outer service's notifManager.
     */
    public class RemoveNotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // The filter passes only "remove_notif", so this check matches every broadcast the
            // receiver gets.
            if (action.equals("remove_notif")) {
                // Does the same clearing as the removed-from-channel branch. It does nothing if
                // this instance never showed a request notification.
                if (notifManager != null) {
                    notifManager.cancelAll();
                    notifManager.cancel(0);
                    notifManager.cancel(1251);
                }
            }
        }
    }
}
