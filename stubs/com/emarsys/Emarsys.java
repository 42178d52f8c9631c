// Stand-in for the Emarsys SDK (not served): keeps the push token registered with it. No network.
package com.emarsys;

public final class Emarsys {

  private static final Push push = new Push();

  private Emarsys() {}

  public static Push getPush() {
    return push;
  }

  public static final class Push {

    private String pushToken;

    public void setPushToken(String pushToken) {
      this.pushToken = pushToken;
    }

    public String getPushToken() {
      return pushToken;
    }
  }
}
