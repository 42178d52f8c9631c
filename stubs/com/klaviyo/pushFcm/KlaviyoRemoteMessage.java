// Stand-in for the Klaviyo SDK (not served): a Klaviyo message carries its data key.
package com.klaviyo.pushFcm;

import com.google.firebase.messaging.RemoteMessage;
import com.klaviyo.analytics.Klaviyo;

public final class KlaviyoRemoteMessage {

  public static final KlaviyoRemoteMessage INSTANCE = new KlaviyoRemoteMessage();

  private KlaviyoRemoteMessage() {}

  public boolean isKlaviyoMessage(RemoteMessage remoteMessage) {
    return remoteMessage.getData().containsKey(Klaviyo.PUSH_KEY);
  }
}
