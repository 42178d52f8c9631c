// Stand-in for the Emarsys SDK (not served): its own messages carry the data key "emarsys".
package com.emarsys.service;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import standin.PushNotification;

public final class EmarsysFirebaseMessagingServiceUtils {

  private EmarsysFirebaseMessagingServiceUtils() {}

  public static boolean handleMessage(Context context, RemoteMessage remoteMessage) {
    return PushNotification.show(context, remoteMessage, "emarsys");
  }
}
