// Stand-in for React Native's ReactApplicationContext: the application context that holds the
// native modules, found by class as JavaScript's calls find them, and the current activity.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ReactApplicationContext extends ContextWrapper {

  private final Map<Class<?>, NativeModule> mNativeModules = new HashMap<>();
  private WeakReference<Activity> mCurrentActivity;

  public ReactApplicationContext(Context context) {
    super(context);
  }

  public void addNativeModule(NativeModule module) {
    mNativeModules.put(module.getClass(), module);
  }

  public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
    return nativeModuleInterface.cast(mNativeModules.get(nativeModuleInterface));
  }

  /**
   * Only records the activity; React Native's also sets the resumed state and notifies lifecycle
   * listeners.
   */
  public void onHostResume(Activity activity) {
    mCurrentActivity = new WeakReference<>(activity);
  }

  public Activity getCurrentActivity() {
    return mCurrentActivity == null ? null : mCurrentActivity.get();
  }
}
