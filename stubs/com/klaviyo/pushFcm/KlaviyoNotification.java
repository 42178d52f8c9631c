// Stand-in for the Klaviyo SDK (not served): shows a Klaviyo message as a notification.
package com.klaviyo.pushFcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.klaviyo.analytics.Klaviyo;

import standin.PushNotification;

public class KlaviyoNotification {

  private final RemoteMessage remoteMessage;

  public KlaviyoNotification(RemoteMessage remoteMessage) {
    this.remoteMessage = remoteMessage;
  }

  public boolean displayNotification(Context context) {
    return PushNotification.show(context, remoteMessage, Klaviyo.PUSH_KEY);
  }
}
