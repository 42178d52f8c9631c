// Stand-in for React Native's ReactApplication (its runtime can't load on the JVM): the app hands out its host.
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}
