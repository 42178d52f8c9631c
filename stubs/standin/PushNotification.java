// Shared by the Emarsys, Braze and Klaviyo stand-ins (those SDKs can't be had here): a push message
// whose data carries the SDK's own key is shown through the real NotificationManager, title and body
// from the data; tapping it opens the app with the message's data as extras. No network.
package standin;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class PushNotification {

  private PushNotification() {}

  /** Returns whether the message was the SDK's own, and so was shown. */
  public static boolean show(Context context, RemoteMessage message, String sdkKey) {
    Map<String, String> data = message.getData();
    if (!data.containsKey(sdkKey)) {
      return false;
    }
    NotificationManager manager = context.getSystemService(NotificationManager.class);
    manager.createNotificationChannel(new NotificationChannel(sdkKey, sdkKey, NotificationManager.IMPORTANCE_DEFAULT));
    Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    for (Map.Entry<String, String> entry : data.entrySet()) {
      open.putExtra(entry.getKey(), entry.getValue());
    }
    manager.notify(message.getMessageId(), 0, new Notification.Builder(context, sdkKey)
        .setSmallIcon(context.getApplicationInfo().icon)
        .setContentTitle(data.get("title"))
        .setContentText(data.get("body"))
        .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
        .setAutoCancel(true)
        .build());
    return true;
  }
}
