// Stand-in for ByteDance's game event reporting (its servers can't be had): logs what it is given.
package com.bytedance.applog;

import android.util.Log;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        Log.d("GameReportHelper", "onEventRegister: " + method + " " + isSuccess);
    }
}
