// Stand-in for React Native's ReactActivity: on create it starts the React context of the
// application's host in a plain root view; the resumed activity becomes the context's current one.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class ReactActivity extends Activity {

  protected String getMainComponentName() {
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ReactRootView rootView = new ReactRootView(this);
    rootView.startReactApplication(getReactInstanceManager(), getMainComponentName());
    setContentView(rootView);
  }

  /**
   * Only resume is forwarded; React Native's ReactActivity also passes pause and destroy to the
   * instance manager.
   */
  @Override
  protected void onResume() {
    super.onResume();
    getReactInstanceManager().onHostResume(this);
  }

  protected ReactNativeHost getReactNativeHost() {
    return ((ReactApplication) getApplication()).getReactNativeHost();
  }

  protected final ReactInstanceManager getReactInstanceManager() {
    return getReactNativeHost().getReactInstanceManager();
  }
}
