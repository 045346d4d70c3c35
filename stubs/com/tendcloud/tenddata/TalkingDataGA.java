// Stand-in for TalkingData's game analytics (its servers can't be had): logs what it is given.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TalkingDataGA {
    public static void init(Context context, String appId, String channel) {
        Log.d("TalkingDataGA", "init: appId=" + appId + " channel=" + channel);
    }

    public static void onEvent(String eventId) {
        Log.d("TalkingDataGA", "onEvent: " + eventId);
    }
}
