/*
 * Starts MainActivity with the launcher intent Android itself would use. It then prints which
 * activity started, the JavaScript component it hosts, the chosen orientation and layout, and
 * whether the launch splash shows. It asserts nothing, so it fails only if launch throws or no
 * launcher activity is declared, since getLaunchIntentForPackage then returns null and the print
 * dereferences it.
 */
package com.telbero.android.app18046;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app in its host as Android launches it and prints what a user gets (see README). */
@RunWith(RobolectricTestRunner.class)
public class Start {

  @Test
  public void start() {
    Application application = RuntimeEnvironment.getApplication();
    Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    // Idling runs work posted during launch, so the splash and orientation printed are the settled
    // ones.
    shadowOf(Looper.getMainLooper()).idle();

    ViewGroup content = activity.findViewById(android.R.id.content);
    System.out.println("Started " + launcher.getComponent().getShortClassName() + " hosting "
        + ((ReactRootView) content.getChildAt(0)).getJSModuleName());
    // Any orientation other than portrait prints as landscape.
    System.out.println("Orientation: " + (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? "portrait" : "landscape")
        + ", layout: " + (SGApplicationInfosUtil.isIsTabletApp() ? "tablet" : "phone"));
    System.out.println("Launch splash showing: " + ShadowDialog.getLatestDialog().isShowing());
  }
}
