/*
 * Connects the PayPal Magnes SDK to JavaScript. setup chooses the sandbox or live environment and
 * configures the SDK singleton. collect and submit then gather device data through that singleton
 * and resolve with the PayPal client metadata id. The application context sits in a static field
 * that the constructor overwrites, so all three calls use the context of the most recently
 * constructed module.
 */
package com.telbero.android.app18046.Modules.PayPalRiskCheckModule;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;

import lib.android.paypal.com.magnessdk.Environment;
import lib.android.paypal.com.magnessdk.MagnesResult;
import lib.android.paypal.com.magnessdk.MagnesSDK;
import lib.android.paypal.com.magnessdk.MagnesSettings;

public class PayPalRiskCheckModule extends ReactContextBaseJavaModule {

    private static ReactApplicationContext reactContext;

    public PayPalRiskCheckModule(ReactApplicationContext context) {
        super(context);
        reactContext = context;
    }

    @ReactMethod
    public void setup(Boolean sandboxMode, Promise promise) {
        // A true argument selects SANDBOX and false selects LIVE; the promise always resolves with
        // true once setUp returns.
        Environment environment = sandboxMode ? Environment.SANDBOX : Environment.LIVE;
        MagnesSettings magnesSettings = new MagnesSettings.Builder(reactContext).setMagnesEnvironment(environment).build();

        MagnesSDK.getInstance().setUp(magnesSettings);

        promise.resolve(true);
    }

    @ReactMethod
    public void collect(String merchantAppGuid, Promise promise) {
        // A null GUID uses the overload that takes only the context; otherwise the GUID is passed
        // along with a new empty map of extra parameters.
        if(merchantAppGuid == null) {
            MagnesResult magnesResult = MagnesSDK.getInstance().collect(reactContext);
            promise.resolve(magnesResult.getPaypalClientMetaDataId());
        } else {
            MagnesResult magnesResult = MagnesSDK.getInstance().collect(reactContext, merchantAppGuid, new HashMap<String,String>());
            promise.resolve(magnesResult.getPaypalClientMetaDataId());
        }
    }

    @ReactMethod
    public void submit(String merchantAppGuid, Promise promise) {
        // This uses the same null-GUID branching as collect, but calls collectAndSubmit, and
        // resolves with the metadata id from the returned result.
        if(merchantAppGuid == null) {
            MagnesResult magnesResult = MagnesSDK.getInstance().collectAndSubmit(reactContext);
            promise.resolve(magnesResult.getPaypalClientMetaDataId());
        } else {
            MagnesResult magnesResult = MagnesSDK.getInstance().collectAndSubmit(reactContext, merchantAppGuid, new HashMap<String,String>());
            promise.resolve(magnesResult.getPaypalClientMetaDataId());
        }
    }

    @Override
    public String getName() {
        return "PayPalRiskCheckModule";
    }
}
