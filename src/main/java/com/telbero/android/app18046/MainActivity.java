package com.telbero.android.app18046;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.facebook.react.ReactActivity;
import com.klaviyo.analytics.Klaviyo;
import com.telbero.android.app18046.Modules.SplashScreenModule.SplashScreen;

public class MainActivity extends ReactActivity {

  /**
   * Returns the name of the main component registered from JavaScript.
   * This is used to schedule rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "ReactNativeEngage";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      getWindow().setNavigationBarContrastEnforced(false);
    }

    // Orientation runs before the splash screen because the splash picks its tablet or phone
    // layout and images from the flag set here.
    this.setOrientation();
    SplashScreen.show(this);

    // Klaviyo - Push Notifications
    if (!getResources().getString(R.string.klaviyo_public_api_key).equals("")) {
      // Push handling runs only when a Klaviyo public key is configured. An empty string turns it
      // off.
      Klaviyo.INSTANCE.handlePush(getIntent());
    }
  }

  @Override
  protected void onDestroy(){
    super.onDestroy();
    SplashScreen.hide(this);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Re-evaluated on every configuration change, so the tablet flag and requested orientation
    // follow the current display metrics.
    this.setOrientation();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // Klaviyo - Push Notifications
    if (!getResources().getString(R.string.klaviyo_public_api_key).equals("")) {
      // Covers push intents delivered to an already running activity. onCreate covers the launch
      // intent.
      Klaviyo.INSTANCE.handlePush(intent);
    }
  }

  // Own methods

  private void setOrientation(){

    // calculate display size in inch for diagonal
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    // Physical size in inches is pixels divided by dots per inch on each axis. For example, 1260
    // px at 420 dpi gives 3.0 in.
    double wi = (double) metrics.widthPixels / metrics.xdpi;
    double hi = (double) metrics.heightPixels / metrics.ydpi;
    // A 3 x 4 inch screen gives a diagonal of 5.0, which is at or under the 6.9 limit, so it uses
    // phone portrait.
    double diagonal = Math.sqrt(Math.pow(wi, 2) + Math.pow(hi, 2));

    // check inch limit and isTabletApp from the resource file (true / false)
    boolean isTabletApp = getResources().getBoolean(R.bool.isTabletApp);

    // use the phone layout in portrait when the inch size is at the limit or less,
    // or isTabletApp is false; otherwise use the tablet layout in landscape
    if (diagonal <= 6.9 || isTabletApp == false) {
      SGApplicationInfosUtil.setIsTabletApp(false);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else if (diagonal > 6.9) {
      SGApplicationInfosUtil.setIsTabletApp(true);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
  }

}
