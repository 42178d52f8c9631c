/*
 * Robolectric tests that call the clock and PayPal risk-check modules directly, as JavaScript
 * would. A full MainActivity launch in the field initialiser registers the modules first. JUnit
 * builds a fresh instance per test, so each test gets its own context and one RecordingPromise
 * that collects results in call order.
 */
package com.telbero.android.app18046;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.ReactApplicationContext;
import com.telbero.android.app18046.LaunchTest.RecordingPromise;
import com.telbero.android.app18046.Modules.ClockModule.ClockModule;
import com.telbero.android.app18046.Modules.PayPalRiskCheckModule.PayPalRiskCheckModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {

  private final ReactApplicationContext reactContext =
      LaunchTest.reactContext(Robolectric.buildActivity(MainActivity.class).setup().get());
  private final RecordingPromise promise = new RecordingPromise();

  @Test
  public void getTimeResolvesTheUnixTimeInWholeSeconds() {
    // Reading the clock before and after the call brackets the answer. If the call straddles a
    // second boundary, the two reads differ by one and either value passes.
    long before = System.currentTimeMillis() / 1000;
    reactContext.getNativeModule(ClockModule.class).getTime(promise);
    long after = System.currentTimeMillis() / 1000;

    // The module answers with a decimal String, not a number, hence the cast and parse.
    long seconds = Long.parseLong((String) promise.get(0));
    assertTrue(before <= seconds && seconds <= after);
  }

  @Test
  public void payPalRiskCheckResolvesTheClientMetadataIds() {
    PayPalRiskCheckModule riskCheck = reactContext.getNativeModule(PayPalRiskCheckModule.class);

    // Six calls give six entries in order: setup(true), the ids for a null guid from collect and
    // submit, the same two for a given guid, then setup(false).
    riskCheck.setup(true, promise);
    riskCheck.collect(null, promise);
    riskCheck.submit(null, promise);
    riskCheck.collect("some-guid", promise);
    riskCheck.submit("some-guid", promise);
    riskCheck.setup(false, promise);

    assertEquals(true, promise.get(0));
    // For a null guid the module supplies a non-empty id of its own rather than passing null on.
    assertFalse(((String) promise.get(1)).isEmpty());
    assertFalse(((String) promise.get(2)).isEmpty());
    assertEquals("some-guid", promise.get(3));
    assertEquals("some-guid", promise.get(4));
    assertEquals(true, promise.get(5));
  }
}
