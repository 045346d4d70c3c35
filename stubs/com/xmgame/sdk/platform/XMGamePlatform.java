// Stand-in for the Xiaomi game SDK's platform (a sign-in and billing service, not rebuilt): sign-in
// answers with a freshly generated user id and token, role data and orders are logged, and every
// order is answered unpaid (code 11). Tourist login is reported available unless
// touristLoginAvailable is turned off.
package com.xmgame.sdk.platform;

import android.app.Activity;
import android.util.Log;

import com.xmgame.sdk.PayParams;
import com.xmgame.sdk.UserExtraData;
import com.xmgame.sdk.distributor.login.listener.CanTouristLoginListener;
import com.xmgame.sdk.verify.UToken;

import java.util.UUID;

public class XMGamePlatform {
    private static final String TAG = "XMGamePlatform";
    private static final XMGamePlatform instance = new XMGamePlatform();
    private XMGameInitListener listener;
    private boolean touristLoginAvailable = true;

    public static XMGamePlatform getInstance() {
        return instance;
    }

    public void init(Activity activity, XMGameInitListener listener) {
        this.listener = listener;
        listener.onInitResult(0, "init success");
    }

    public void login(Activity activity) {
        listener.onLoginResult(0, new UToken(true, UUID.randomUUID().toString(), UUID.randomUUID().toString()));
    }

    public void touristLogin(Activity activity) {
        login(activity);
    }

    public void canTouristLogin(Activity activity, CanTouristLoginListener listener) {
        listener.onTouristResult(touristLoginAvailable);
    }

    public void submitExtraData(UserExtraData data) {
        Log.d(TAG, "submitExtraData: " + data);
    }

    public void pay(Activity activity, PayParams params) {
        Log.d(TAG, "pay: " + params);
        listener.onPayResult(11, "unpaid");
    }
}
