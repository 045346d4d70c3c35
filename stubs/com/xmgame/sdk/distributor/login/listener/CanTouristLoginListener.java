// Stand-in for the Xiaomi game SDK's tourist-login check listener (a sign-in service, not rebuilt).
package com.xmgame.sdk.distributor.login.listener;

public interface CanTouristLoginListener {
    void onTouristResult(boolean canTouristLogin);
}
