/*
 * Turns incoming Firebase data messages into a custom notification. Messages that the Welvivik SDK
 * handles are dropped first. For the rest, the payload fields fill either a PushNotificationData
 * or a mobile approve user name, and that choice decides whether a tap opens
 * TransmitSecondAuthenticationActivity or the app's launch activity. A rotating id kept in the
 * fibiPref preferences serves as both the pending-intent request code and the notification id. Two
 * RemoteViews layouts show the message text and the current time.
 */
package com.evnenix.ui.push_notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.push_notification.PushNotificationData;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import fr.welvivik.sdk.firebase.WelvivikFirebaseMessagingUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.Map;

/**
 * This service is responsible for creating notifications for receiving push messages.
 */
public class FibiFirebaseMessagingService extends FirebaseMessagingService
{
    /**
     * The four fields are written and read only inside onMessageReceived, for the message
     * currently being handled.
     */
    public Context context;
    public NotificationManager notificationManager;
    public boolean isMobileApprove;
    public String userName;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        // Messages that the Welvivik SDK reports as handled get no notification here.
        if(WelvivikFirebaseMessagingUtil.onMessageReceived(getBaseContext(), remoteMessage)) {
            return;
        }
        // Notification-only messages with an empty data map fall through without showing anything.
        if (remoteMessage.getData().size() > 0)
        {
            new StringBuilder("onMessageReceived: ").append(remoteMessage.getData()).toString();

            context = getApplicationContext();
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Map<String, String> pushData = remoteMessage.getData();
            // Reset for each message so that values from an earlier message handled by this
            // service instance do not carry over.
            isMobileApprove = false;
            userName = null;
            String message = "";
            PushNotificationData detailedServerNotification = new PushNotificationData();
            if (pushData != null && !pushData.isEmpty())
            {
                message = pushData.get("message");
                detailedServerNotification.setMessageId(pushData.get("messageid"));
                detailedServerNotification.setPushActionType(pushData.get("mLandType"));
                detailedServerNotification.setMessageId(pushData.get("messageid"));
                String custP = pushData.get("mCustP");
                if ((custP != null) && (!custP.isEmpty()))
                {
                    // For example, "12-345" has a digits-only second part, so branch is 12 and
                    // account is 345. "12-jdoe" makes jdoe the user name and flags a mobile
                    // approve. A value with any other number of parts, such as "1-2-3", is
                    // ignored.
                    String[] custPs = custP.split("-");
                    if (custPs.length == 2)
                    {
                        // A non-numeric second part carries the user name of a mobile approve request
                        if (!TextUtils.isDigitsOnly(custPs[1]))
                        {
                            userName = custPs[1];
                            isMobileApprove = true;
                        }
                        else
                        {
                            detailedServerNotification.setBranch(custPs[0]);
                            detailedServerNotification.setAccount(custPs[1]);
                        }
                    }
                }

                // Unlike mCustP, an empty mParams still produces a list, holding one empty string.
                String oParams = pushData.get("mParams");
                if (oParams != null)
                {
                    // Arrays.asList returns a fixed-size list backed by the split array, so the
                    // action params cannot be added to or removed from later.
                    detailedServerNotification.setActionParams(Arrays.asList(oParams.split("-")));
                }

            }

            PackageManager packageManager = context.getPackageManager();
            Intent intent;
            if (isMobileApprove)
            {
                // Clears the MOBILE_APPROVE_DONE flag before the approval screen is offered, so a
                // new request starts as not yet done.
                FibiApplication.instance.getAuthManager()
                        .setFlag("MOBILE_APPROVE_DONE", false);
                intent= new Intent(context, TransmitSecondAuthenticationActivity.class);
                intent.putExtra("JORNEY_ID", "MobileApprove");
                intent.putExtra("USER_NAME", userName);
            }
            else
            {
                intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
                // The parsed data rides on the launch intent as an extra. When the approval path
                // is taken, it is not attached at all.
                intent.putExtra("EXTRA_PUSH_DATA", detailedServerNotification);
            }
            // The intent is wrapped in a TaskStackBuilder so the pending intent starts it in a new
            // task stack.
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            taskStackBuilder.addNextIntent(intent);


            SharedPreferences prefs = context.getSharedPreferences("fibiPref", Context.MODE_PRIVATE);
            // Cycles the stored value through 1 to 5, so the id used ranges over 2 to 6. For
            // example, a stored 5 gives id 6, and 1 is saved for the next message. A sixth message
            // therefore replaces the oldest of five visible notifications.
            int id = prefs.getInt("notifId", 1);
            SharedPreferences.Editor editor = prefs.edit();
            id++;
            editor.putInt("notifId", id > 5 ? 1 : id);
            editor.apply();

            // Reuses the same id as the request code. With FLAG_UPDATE_CURRENT, a recycled id
            // overwrites the extras of the earlier pending intent instead of creating a second
            // one.
            PendingIntent resultPendingIntent = taskStackBuilder.getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT);

            // The customnotification layout becomes the big content view, while
            // customnotificationsmall is the normal content.
            RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.customnotification);
            RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.customnotificationsmall);

            NotificationCompat.Builder notificationBuilder;
            notificationBuilder = new NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id));


            notificationBuilder.setSmallIcon(R.drawable.android_notification_icon);
            notificationBuilder.setContentTitle(context.getResources().getString(R.string.app_name));
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentIntent(resultPendingIntent);
            // A value of -1 sets every bit, which equals DEFAULT_ALL: default sound, vibration and
            // lights.
            notificationBuilder.setDefaults(-1);
            notificationBuilder.setContent(expandedView);

            // Channels exist only from Android O onward. Recreating a channel with an existing id
            // leaves its importance unchanged, so this can safely run on every message.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            {
                String channelId = context.getString(R.string.default_notification_channel_id);
                NotificationChannel channel = new NotificationChannel(channelId,
                        context.getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
            Notification notification = notificationBuilder.build();

            // bigContentView is assigned on the built Notification because the builder is never
            // given an expanded view.
            notification.bigContentView = collapsedView;

            java.text.DateFormat dateFormat = DateFormat.getTimeFormat(context);
            String finalTime = dateFormat.format(new Date());

            // The views are filled after build(). This still works because the notification holds
            // these same RemoteViews objects until notify sends them.
            expandedView.setImageViewResource(R.id.imagenotileft, R.drawable.ic_launcher);
            expandedView.setTextViewText(R.id.msgtxt, message);
            expandedView.setTextViewText(R.id.msghour, finalTime);
            collapsedView.setImageViewResource(R.id.imagenotileft, R.drawable.ic_launcher);
            collapsedView.setTextViewText(R.id.msgtxt, message);
            collapsedView.setTextViewText(R.id.msghour, finalTime);
            // Posting with an id already in use replaces that notification.
            notificationManager.notify(id, notification);
        }
    }
}
