/*
 * Receives Firebase Cloud Messaging callbacks and forwards them to each push provider whose
 * configuration string resource is non-empty. A new token goes to Emarsys and Klaviyo when each is
 * enabled. An incoming message is passed down the chain Emarsys, Braze, Klaviyo until one provider
 * claims it.
 */
package com.telbero.android.app18046;

import com.braze.push.BrazeFirebaseMessagingService;
import com.emarsys.Emarsys;
import com.emarsys.service.EmarsysFirebaseMessagingServiceUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.klaviyo.analytics.Klaviyo;
import com.klaviyo.pushFcm.KlaviyoNotification;
import com.klaviyo.pushFcm.KlaviyoRemoteMessage;

public class SGFirebaseMessagingService extends FirebaseMessagingService {

  @Override
  public void onNewToken(String token) {
    super.onNewToken(token);

    // Emarsys - Push Notifications
    if (!this.getResources().getString(R.string.emarsys_application_code).equals("")) {
      Emarsys.getPush().setPushToken(token);
    }

    // Klaviyo - Push Notifications
    if (!this.getResources().getString(R.string.klaviyo_public_api_key).equals("")) {
      Klaviyo.INSTANCE.setPushToken(token);
    }
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
      super.onMessageReceived(remoteMessage);

      // Records whether an earlier provider consumed the message, so later ones skip it; it stays
      // false when that provider is disabled.
      boolean isHandled = false;

      // Emarsys - Push Notifications
      if (!this.getResources().getString(R.string.emarsys_application_code).equals("")) {
        isHandled = EmarsysFirebaseMessagingServiceUtils.handleMessage(this, remoteMessage);
      }

      // Braze - Push Notifications
      if (!this.getResources().getString(R.string.com_braze_api_key).equals("") && !isHandled) {
        isHandled = BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage);
      }

      // Klaviyo - Push Notifications
      if (!this.getResources().getString(R.string.klaviyo_public_api_key).equals("") && !isHandled) {
        // Klaviyo comes last and displays only messages it recognizes as its own; any other
        // message ends here without a notification.
        if (KlaviyoRemoteMessage.INSTANCE.isKlaviyoMessage(remoteMessage)) {
          KlaviyoNotification notification = new KlaviyoNotification(remoteMessage);
          notification.displayNotification(this);
        }
      }

  }

}
