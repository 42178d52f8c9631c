// Stand-in for the Braze SDK (its AAR can't be linked here): its own messages carry the data key "braze".
package com.braze.push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import standin.PushNotification;

public class BrazeFirebaseMessagingService {

  public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
    return PushNotification.show(context, remoteMessage, "braze");
  }
}
