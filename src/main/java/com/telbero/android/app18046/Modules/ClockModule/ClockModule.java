/*
 * Gives React Native JavaScript one promise-based call that reports the device clock in whole
 * seconds since the Unix epoch.
 */
package com.telbero.android.app18046.Modules.ClockModule;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ClockModule extends ReactContextBaseJavaModule {

    public ClockModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void getTime(Promise promise) {
        // Integer division drops the milliseconds, so 1234567890999 ms resolves to the string
        // "1234567890", not a number.
        promise.resolve(String.valueOf(System.currentTimeMillis()/1000));
    }

    @Override
    public String getName() {
        return "ClockModule";
    }
}
