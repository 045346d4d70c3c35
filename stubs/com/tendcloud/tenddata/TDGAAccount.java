// Stand-in for TalkingData's account (its servers can't be had): logs what it is given.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
    public static void setAccount(String accountId) {
        Log.d("TDGAAccount", "setAccount: " + accountId);
    }
}
