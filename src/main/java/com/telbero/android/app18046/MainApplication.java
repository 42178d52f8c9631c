/*
 * Hands the React Native runtime the app's native modules through the host that ReactActivity
 * looks up via getReactNativeHost. The host is built once, with the application, and asks
 * getPackages for one package whose lambda creates a clock, a PayPal risk-check and a
 * splash-screen module for each React context. Every caller therefore shares the same host and the
 * instance manager it keeps.
 */
package com.telbero.android.app18046;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.telbero.android.app18046.Modules.ClockModule.ClockModule;
import com.telbero.android.app18046.Modules.PayPalRiskCheckModule.PayPalRiskCheckModule;
import com.telbero.android.app18046.Modules.SplashScreenModule.SplashScreenModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  /**
   * Created once per Application and never replaced, so every activity reaches the same host and
   * instance manager.
   */
  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    protected List<ReactPackage> getPackages() {
      // The app's own native modules, created for every React context.
      return Collections.singletonList(reactContext -> Arrays.<NativeModule>asList(
          new ClockModule(reactContext),
          new PayPalRiskCheckModule(reactContext),
          new SplashScreenModule(reactContext)));
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }
}
