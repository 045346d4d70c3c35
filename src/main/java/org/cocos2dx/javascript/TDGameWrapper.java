/*
 * Thin singleton over the TalkingData game analytics SDK: initSDK initialises it with the stored
 * app id, after which setAccountId ties later events to an account and customEvent records a named
 * event.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

public class TDGameWrapper {
    private static TDGameWrapper instance = null;

    private String AppId = "YOUR_TALKINGDATA_APP_ID";


    private TDGameWrapper(){}


    public static TDGameWrapper getInstance() {
        if(instance == null) {
            instance = new TDGameWrapper();
        }
        return instance;
    }

    public void initSDK(Context context) {
        Log.d(WDKey.TAG, "initSDK: TDWrapper");
        // The third argument is a fixed channel string, so every build reports the same channel.
        TalkingDataGA.init(context, AppId,"xiaomi");
    }

    public void setAccountId(String account) {
        Log.d(WDKey.TAG, "TDWrapper setAccountId: "+account);
        TDGAAccount.setAccount(account);
    }

    public void customEvent(String eventID) {
        Log.d(WDKey.TAG, "TDWrapper customEvent: "+eventID);
        TalkingDataGA.onEvent(eventID);
    }


}
