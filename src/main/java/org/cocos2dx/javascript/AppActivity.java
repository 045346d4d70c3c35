/*
 * Android entry activity for the Cocos2d-x game: each lifecycle step runs the engine activity's
 * own step first, then the matching WDNativePlatform call.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.provider.Settings;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The start: hands the activity to WDNativePlatform and keeps the device's ANDROID_ID for loginGuest.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WDNativePlatform.getInstance().initApp(this);
        // Settings.Secure.getString gives null when no ANDROID_ID is stored, and that value is
        // passed on unchanged.
        WDNativePlatform.getInstance().setUserId(
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    @Override
    protected void onResume() {
        super.onResume();
        WDNativePlatform.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        WDNativePlatform.getInstance().onPause();
    }
}
