/*
 * Robolectric tests of the app's launch. Each test builds MainActivity through its lifecycle and
 * idles the main looper so work posted during launch runs. It then checks the React root view, the
 * registered native modules, the requested orientation and the splash dialog. Tests share the
 * controller field, which launch() sets and the @After method destroys, so every test must set it
 * or the teardown fails on null. Splash checks read ShadowDialog's latest dialog, so each test
 * relies on the previous one having destroyed its activity.
 */
package com.telbero.android.app18046;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.telbero.android.app18046.Modules.ClockModule.ClockModule;
import com.telbero.android.app18046.Modules.PayPalRiskCheckModule.PayPalRiskCheckModule;
import com.telbero.android.app18046.Modules.SplashScreenModule.SplashScreenModule;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

  /**
   * Robolectric resource qualifiers: at xhdpi (2 px per dp) the phone screen is 800x1600 px and
   * the tablet 2560x1600 px. The orientation test swaps between them to drive the activity's
   * choice.
   */
  static final String PHONE = "w400dp-h800dp-xhdpi";
  static final String TABLET = "w1280dp-h800dp-xhdpi";

  private ActivityController<MainActivity> controller;

  /** The app's React context, where JavaScript's calls find the native modules. */
  static ReactApplicationContext reactContext(MainActivity activity) {
    // Goes from the application's host to the instance manager's current context, which creating
    // the activity started. Tests use it to fetch modules exactly as the app registered them.
    return ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
  }

  /** A promise that records what it is resolved with, as JavaScript would receive it. */
  static class RecordingPromise extends ArrayList<Object> implements Promise {
    /**
     * Each resolve appends, so one promise can serve several calls and the answers are read back
     * by index in call order.
     */
    @Override
    public void resolve(Object value) {
      add(value);
    }
  }

  private MainActivity launch() {
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    // setup() takes the activity through create, start and resume. Idling the looper then runs
    // anything posted to the main thread during launch, so assertions see the settled state.
    shadowOf(Looper.getMainLooper()).idle();
    return controller.get();
  }

  @After
  public void destroy() {
    // The splash dialog is process-wide: a destroyed activity clears it for the next test.
    controller.destroy();
  }

  @Test
  public void launchStartsTheAppAndRegistersTheModulesWithTheActivity() {
    MainActivity activity = launch();

    assertTrue(activity.getApplication() instanceof MainApplication);
    ViewGroup content = activity.findViewById(android.R.id.content);
    // Child 0 of the content view is the root view set by ReactActivity. It carries the component
    // name that the activity's getMainComponentName gave.
    assertEquals("ReactNativeEngage", ((ReactRootView) content.getChildAt(0)).getJSModuleName());
    ReactApplicationContext reactContext = reactContext(activity);
    assertNotNull(reactContext.getNativeModule(ClockModule.class));
    assertNotNull(reactContext.getNativeModule(PayPalRiskCheckModule.class));
    assertNotNull(reactContext.getNativeModule(SplashScreenModule.class));
    // The resumed activity becomes React's current one, which is where the modules find it.
    assertSame(activity, reactContext.getCurrentActivity());
    // A window enforces this contrast by default, so false shows the launch or its theme turned it
    // off.
    assertFalse(activity.getWindow().isNavigationBarContrastEnforced());
  }

  @Test
  @Config(qualifiers = PHONE)
  public void aPhoneScreenGivesPortraitAndALargeOneLandscapeOnEveryChange() {
    MainActivity activity = launch();
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    assertFalse(SGApplicationInfosUtil.isIsTabletApp());

    // Swapping qualifiers and calling configurationChange delivers a new configuration.
    // Robolectric recreates the activity unless the manifest says it handles that change itself,
    // so assertSame shows the same instance took the change.
    RuntimeEnvironment.setQualifiers(TABLET);
    controller.configurationChange();
    assertSame(activity, controller.get());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    assertTrue(SGApplicationInfosUtil.isIsTabletApp());

    // Switching back to the phone screen shows the orientation and tablet flag are chosen again on
    // every change, not only at creation.
    RuntimeEnvironment.setQualifiers(PHONE);
    controller.configurationChange();
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    assertFalse(SGApplicationInfosUtil.isIsTabletApp());
  }

  /** Asserts that the latest dialog shows a solid bitmap of the given colour covering the layer's view. */
  private static void assertLayerShows(int layerId, int colour) {
    // Throws rather than fails cleanly if no dialog exists, the layer id is not in it, or its
    // drawable is not a BitmapDrawable.
    Dialog splash = ShadowDialog.getLatestDialog();
    assertTrue(splash.isShowing());
    ImageView layer = splash.findViewById(layerId);
    Bitmap bitmap = ((BitmapDrawable) layer.getDrawable()).getBitmap();
    // Samples only the centre pixel, so the colour check holds whatever the image draws near its
    // edges.
    assertEquals(colour, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    // The width above zero shows the view was laid out; without it a zero-size view would pass the
    // coverage checks trivially.
    assertTrue(layer.getWidth() > 0 && bitmap.getWidth() >= layer.getWidth() && bitmap.getHeight() >= layer.getHeight());
  }

  @Test
  public void aPhoneLaunchShowsThePhoneSplashUntilTheActivityIsDestroyed() {
    launch();
    assertLayerShows(R.id.UnifiedLaunchScreenLayer2, 0xFF1565C0);
    Dialog splash = ShadowDialog.getLatestDialog();

    // Android closes the windows of a destroyed activity; the app lets go of its splash, so the
    // next launch shows a splash of its own.
    controller.destroy();
    launch();
    // A different Dialog object shows the second launch built its own splash instead of reusing
    // the destroyed activity's.
    assertNotSame(splash, ShadowDialog.getLatestDialog());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  @Config(qualifiers = "w400dp-h800dp-xxxhdpi")
  public void aSplashImageSmallerThanTheScreenIsEnlargedToFillIt() {
    // The 1440x3200 phone image in a 1600x3200 view: the smaller ratio is 0.9.
    launch();
    // The view is 1600x3200 px here (400x800 dp at 4 px per dp). The image's 1440 px width alone
    // would fail the bitmap-covers-view check in assertLayerShows.
    assertLayerShows(R.id.UnifiedLaunchScreenLayer2, 0xFF1565C0);
  }

  @Test
  @Config(qualifiers = TABLET)
  public void aTabletLaunchShowsTheTabletSplash() {
    MainActivity activity = launch();
    // The phone layer is absent from the tablet dialog, so the two layouts are not both inflated.
    assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.UnifiedLaunchScreenLayer2));
    // getIdentifier resolves the id by name at run time and gives 0 when no such id is defined.
    assertLayerShows(activity.getResources().getIdentifier("UnifiedLaunchScreenTabletLayer2", "id", activity.getPackageName()), 0xFF2E7D32);
  }

  @Test
  public void javaScriptHidesAndShowsTheSplash() {
    SplashScreenModule splashScreen = reactContext(launch()).getNativeModule(SplashScreenModule.class);
    RecordingPromise promise = new RecordingPromise();

    // hide is checked without idling the looper, so it must close the dialog at once.
    splashScreen.hide(promise);
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    splashScreen.show(promise);
    // show's effect is only checked after the main looper runs, so whatever it posts has executed.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    // Each call resolves the shared promise once.
    assertEquals(2, promise.size());
  }

  @Test
  public void hideWithNoCurrentActivityFallsBackToTheLastOneShown() {
    // Created but not yet resumed, the activity is not React's current one.
    controller = Robolectric.buildActivity(MainActivity.class).create();
    shadowOf(Looper.getMainLooper()).idle();
    // onHostResume has not run, so React has no current activity to give the module.
    assertNull(reactContext(controller.get()).getCurrentActivity());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());

    // The dialog still closes, so the module reaches the splash without React's current activity.
    reactContext(controller.get()).getNativeModule(SplashScreenModule.class).hide(new RecordingPromise());
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }
}
