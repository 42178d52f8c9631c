// Stand-in for the Klaviyo SDK (not served): keeps the registered push token and records each
// opened Klaviyo push. No network.
package com.klaviyo.analytics;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class Klaviyo {

  public static final Klaviyo INSTANCE = new Klaviyo();

  /** The data key that marks a Klaviyo push, in the message and in the intent that opens it. */
  public static final String PUSH_KEY = "klaviyo";

  private final List<String> openedPushes = new ArrayList<>();
  private String pushToken;

  private Klaviyo() {}

  public Klaviyo setPushToken(String pushToken) {
    this.pushToken = pushToken;
    return this;
  }

  public String getPushToken() {
    return pushToken;
  }

  /** Records an opened-push event when the intent carries a Klaviyo push; does nothing otherwise. */
  public Klaviyo handlePush(Intent intent) {
    if (intent != null && intent.hasExtra(PUSH_KEY)) {
      openedPushes.add(intent.getStringExtra(PUSH_KEY));
    }
    return this;
  }

  public List<String> getOpenedPushes() {
    return openedPushes;
  }
}
