/*
 * Lets JavaScript show or hide the native splash dialog for the current activity. Each promise
 * resolves with null without waiting for the dialog work that SplashScreen runs on the UI thread.
 */
package com.telbero.android.app18046.Modules.SplashScreenModule;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class SplashScreenModule extends ReactContextBaseJavaModule {

    public SplashScreenModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void show(Promise promise) {
        SplashScreen.show(getCurrentActivity());
        promise.resolve(null);
    }

    @ReactMethod
    public void hide(Promise promise) {
        // If getCurrentActivity returns null, SplashScreen.hide falls back to the activity saved
        // by the last show call.
        SplashScreen.hide(getCurrentActivity());
        promise.resolve(null);
    }

    @Override
    public String getName() {
        return "SplashScreenModule";
    }
}
