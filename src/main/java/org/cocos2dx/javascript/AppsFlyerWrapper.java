/*
 * Lazily created singleton that starts AppsFlyer tracking: initSDK initialises the library with
 * the dev key and no conversion listener, then starts it with the same context.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;

/**
 * Thin wrapper over AppsFlyer: init and start.
 */
public class AppsFlyerWrapper {
    private static AppsFlyerWrapper instance = null;

    private String DevKey = "YOUR_APPSFLYER_DEV_KEY";


    private AppsFlyerWrapper(){}


    public static AppsFlyerWrapper getInstance() {
        if(instance == null) {
            instance = new AppsFlyerWrapper();
        }
        return instance;
    }

    public void initSDK(Context context) {
        // startInitialisesTheSdks checks for this exact message.
        Log.d(WDKey.TAG, "initSDK: AppsFlyerWrapper");
        AppsFlyerLib.getInstance().init(DevKey, null, context);
        AppsFlyerLib.getInstance().start(context);
    }
}
