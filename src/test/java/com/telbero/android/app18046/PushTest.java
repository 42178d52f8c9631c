/*
 * Robolectric tests of push handling. A FirebaseMessagingService subclass is created directly and
 * fed tokens and messages. The Emarsys, Braze and Klaviyo classes show notifications through
 * Robolectric's NotificationManager, so the tests read them back by message id. The last test
 * launches MainActivity with intents carrying the Klaviyo extra and checks each opened push is
 * reported. The Klaviyo instance is a static singleton, so that test counts only entries added
 * after it starts.
 */
package com.telbero.android.app18046;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.emarsys.Emarsys;
import com.google.firebase.messaging.RemoteMessage;
import com.klaviyo.analytics.Klaviyo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

  private final SGFirebaseMessagingService service =
      Robolectric.buildService(SGFirebaseMessagingService.class).create().get();

  @Test
  public void aNewTokenIsRegisteredWithEmarsysAndKlaviyo() {
    // One token must reach both SDKs; the assertions read it back from each.
    service.onNewToken("token-7");

    assertEquals("token-7", Emarsys.getPush().getPushToken());
    assertEquals("token-7", Klaviyo.INSTANCE.getPushToken());
  }

  private final ShadowNotificationManager notifications =
      shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));

  /** Delivers a message with the given data keys and returns its notification, if one is shown. */
  private Notification receive(String id, String... keys) {
    // Every message carries a title and body so the notification has text. Each extra key is added
    // with the id as its value, because providers only test whether their key is present.
    RemoteMessage.Builder message = new RemoteMessage.Builder("app").setMessageId(id).addData("title", id).addData("body", "sale");
    for (String key : keys) {
      message.addData(key, id);
    }
    service.onMessageReceived(message.build());
    // The providers notify with the message id as tag and 0 as id, so null here means no provider
    // showed the message.
    return notifications.getNotification(id, 0);
  }

  @Test
  public void aMessageIsShownOnceByTheFirstProviderThatOwnsIt() {
    // "other" is no provider's key, so nothing is shown.
    assertNull(receive("plain", "other"));
    // A later provider showing it too would replace the notification with its own channel.
    Notification shown = receive("to-all", "klaviyo", "braze", "emarsys");
    // Channels are named after the provider key, so emarsys is tried before braze and klaviyo.
    assertEquals("emarsys", shown.getChannelId());
    assertEquals("to-all", shown.extras.getString(Notification.EXTRA_TITLE));
    // Without the emarsys key, braze takes the message ahead of klaviyo.
    assertEquals("braze", receive("to-braze", "klaviyo", "braze").getChannelId());
    assertEquals("klaviyo", receive("to-klaviyo", "klaviyo").getChannelId());
    // One notification per message that some provider claimed; "plain" added none.
    assertEquals(3, notifications.size());
  }

  @Test
  public void anOpenedKlaviyoPushIsRecordedOnLaunchAndOnEveryNewIntent() {
    // This is the live list, so entries added later appear in it.
    List<String> opened = Klaviyo.INSTANCE.getOpenedPushes();
    int before = opened.size();
    // A launch whose intent has no Klaviyo extra records nothing.
    Robolectric.buildActivity(MainActivity.class).setup();
    assertEquals(before, opened.size());

    Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("klaviyo", "first");
    // The first intent is seen at creation and the second through newIntent. Both values must
    // appear, in order, so both paths hand the intent to Klaviyo.
    Robolectric.buildActivity(MainActivity.class, push).setup().newIntent(new Intent(push).putExtra("klaviyo", "second"));
    assertEquals(List.of("first", "second"), opened.subList(before, opened.size()));
  }
}
