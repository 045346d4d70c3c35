// Stand-in for the Xiaomi game SDK's callback interface (a sign-in and billing service, not rebuilt):
// the callbacks that MiWrapper implements.
package com.xmgame.sdk.platform;

import com.xmgame.sdk.ProductQueryResult;
import com.xmgame.sdk.XMGameOrder;
import com.xmgame.sdk.XMGameProduct;
import com.xmgame.sdk.verify.UToken;

import java.util.List;
import java.util.Map;

public interface XMGameInitListener {
    void onInitResult(int code, String msg);
    void onLoginResult(int type, UToken uToken);
    void onSwitchAccount(UToken uToken);
    void onPayResult(int code, String msg);
    void onSubscribeResult(int code, String msg);
    void onUnsubscribeResult(int code, String msg);
    void onRechargeResult(int code, XMGameOrder order);
    void onFetchProductsResult(int code, Map<String, XMGameProduct> products);
    void onPrivacyResult(int code, String msg);
    void onSinglePayResult(int code, XMGameOrder order);
    void onProductQueryResult(List<ProductQueryResult> list);
    void onDestroy();
    void onResult(int code, String msg);
    void onCustomInitResult(String msg);
    void onFirstTouristLogin();
    void onLogout(int code, String msg);
    void onTouristBindResult(int code, UToken uToken);
}
