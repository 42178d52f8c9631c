// Stand-in for React Native's ReactInstanceManager: no JavaScript runs here, so creating the context
// only creates the native modules of every package and registers them with it.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public class ReactInstanceManager {

  private final Context mApplicationContext;
  private final List<ReactPackage> mPackages;
  private ReactApplicationContext mCurrentReactContext;

  ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
    mApplicationContext = applicationContext;
    mPackages = packages;
  }

  /**
   * Runs at once on the calling thread; React Native's creates the context on a background thread.
   */
  public void createReactContextInBackground() {
    ReactApplicationContext reactContext = new ReactApplicationContext(mApplicationContext);
    for (ReactPackage reactPackage : mPackages) {
      for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
        reactContext.addNativeModule(module);
      }
    }
    mCurrentReactContext = reactContext;
  }

  public ReactApplicationContext getCurrentReactContext() {
    return mCurrentReactContext;
  }

  public void onHostResume(Activity activity) {
    mCurrentReactContext.onHostResume(activity);
  }
}
