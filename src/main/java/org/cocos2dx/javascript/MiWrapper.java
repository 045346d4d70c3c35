/*
 * Connects the XMGame SDK to the game's JS layer through WDNativePlatform. initSDK registers one
 * listener with the SDK, and its login and pay callbacks turn SDK results into string maps. Those
 * maps go to WDNativePlatform.loginFinish and payFinish, which deliver them to JS. login,
 * loginGuest and pay only start SDK flows, and their outcomes come back through that listener, so
 * initSDK has to run first. Every SDK call uses WDNativePlatform's app activity, which initApp
 * sets before calling initSDK. submitExtraData and pay parse JSON strings into SDK parameter
 * objects, and a parse failure is only logged.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.bytedance.applog.GameReportHelper;
import com.xmgame.sdk.PayParams;
import com.xmgame.sdk.ProductQueryResult;
import com.xmgame.sdk.UserExtraData;
import com.xmgame.sdk.XMGameOrder;
import com.xmgame.sdk.XMGameProduct;
import com.xmgame.sdk.distributor.login.listener.CanTouristLoginListener;
import com.xmgame.sdk.platform.XMGameInitListener;
import com.xmgame.sdk.platform.XMGamePlatform;
import com.xmgame.sdk.verify.UToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiWrapper {

    private static MiWrapper instance = null;

    private String TAG = WDKey.TAG;
    private MiWrapper(){}


    /**
     * Creates the instance on the first call and hands back that same object on every later call.
     */
    public static MiWrapper getInstance()
    {
        if(instance == null)
        {
            instance = new MiWrapper();
        }
        return  instance;
    }

    /**
     * The SDK is initialised with WDNativePlatform's app activity, so app must be set before this
     * runs; initApp assigns it first and only then calls here.
     */
    public void initSDK(Context context)
    {
        //初始化
        XMGamePlatform.getInstance().init(WDNativePlatform.getInstance().app, new XMGameInitListener() {
            // The init outcome is only logged, so JS is told nothing about a failed
            // initialisation, and nothing here blocks later login or pay calls.
            @Override
            public void onInitResult(int code, String msg) {
                //初始化结果通知
                Log.d(TAG, "onInitResult: "+code+msg);
            }

            //登录结果回调
            @Override
            public void onLoginResult(int type, UToken uToken) {
                Log.d(TAG, "onLoginResult: "+type+uToken);
                // A null token and a token whose isSuc() is false are both reported as
                // {"result":"fail"}. Only a successful token adds uid and token, so JS sees either
                // one key or three. The type argument is only logged.
                Map<String,String> data = new HashMap<String,String>();
                if (uToken==null||!uToken.isSuc()) {
                    data.put("result", "fail");
                }
                else
                {
                    //返回登录成功信息到H5 包含uid和token
                    data.put("result","success");
                    data.put("uid",uToken.getUserID());
                    data.put("token",uToken.getToken());
                }
                // loginFinish builds the JS call from this map and posts it to the GL thread.
                WDNativePlatform.getInstance().loginFinish(data);
            }

            //账号切换回调
            @Override
            public void onSwitchAccount(UToken uToken) {
                // An account switch is only logged, and no new login result is sent to JS.
                Log.d(TAG, "onSwitchAccount: "+uToken);
            }

            // 支付结果回调
            @Override
            public void onPayResult(int code, String s) {
                Log.d(TAG, "onPayResult: "+code+s);
                //返回支付结果到H5
                Map<String,String> data = new HashMap<String,String>();
                // Any code other than 10, 11 and 33, for example 34 or 99, is reported as
                // "unknown", so JS always gets exactly one result key.
                switch (code)
                {
                    case 10:
                        //成功
                        data.put("result","success");
                        break;
                    case 11:
                        //支付失败
                        data.put("result","fail");
                        break;
                    case 33:
                        //支付取消
                        data.put("result","cancel");
                        break;
                    case 34:
                        data.put("result","unknown");
                        break;
                    default:
                        data.put("result","unknown");
                        break;
                }
                // A pay() call whose JSON failed to parse never reaches the SDK, so no result
                // arrives here for it.
                WDNativePlatform.getInstance().payFinish(data);
            }

            // The remaining callbacks only log or have empty bodies. None of them calls
            // WDNativePlatform, so subscription, recharge, product, privacy, logout and
            // tourist-bind outcomes are not passed to JS.
            @Override
            public void onSubscribeResult(int code, String s) {
                Log.d(TAG, "onSubscribeResult: "+code+s);
            }

            @Override
            public void onUnsubscribeResult(int code, String s) {
                Log.d(TAG, "onUnsubscribeResult: "+code+s);
            }

            @Override
            public void onRechargeResult(int code, XMGameOrder order) {


            }

            @Override
            public void onFetchProductsResult(int code, Map<String, XMGameProduct> products) {
                Log.d(TAG, "onFetchProductsResult: "+code);
            }

            @Override
            public void onPrivacyResult(int code, String s) {
                Log.d(TAG, "onPrivacyResult: "+code+s);
            }

            @Override
            public void onSinglePayResult(int code, XMGameOrder order) {
                Log.d(TAG, "onSinglePayResult: "+code);
            }

            @Override
            public void onProductQueryResult(List<ProductQueryResult> list) {
                Log.d(TAG, "onProductQueryResult: ");
            }




            @Override
            public void onDestroy() {
                Log.d(TAG, "onDestroy: ");
            }

            @Override
            public void onResult(int code, String s) {
                Log.d(TAG, "onResult: "+code+s);
            }

            @Override
            public void onCustomInitResult(String s) {
                Log.d(TAG, "onCustomInitResult: "+s);
            }



            @Override
            public void onFirstTouristLogin() {
                Log.d(TAG, "onFirstTouristLogin: ");
            }

            @Override
            public void onLogout(int code, String s) {

            }

            @Override
            public void onTouristBindResult(int code, UToken uToken) {

            }
        });
    }

    public void login(){
        Log.d(TAG, "login: mi");
        // The SDK login is posted to the UI thread, so this method returns at once. The "login
        // finish" log marks only that the request was queued; the result arrives later in
        // onLoginResult.
        WDNativePlatform.getInstance().app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                XMGamePlatform.getInstance().login(WDNativePlatform.getInstance().app);
            }
        });
        Log.d(TAG, "login finish: mi");

    }

    public void loginGuest(){
        Log.d(TAG, "loginGuest: mi");
        CanTouristLoginListener listener = new CanTouristLoginListener() {
            @Override
            public void onTouristResult(boolean b) {
                Log.d(TAG, "onTouristResult: "+b);

                // Tourist login starts only when the SDK reports it available. When b is false,
                // JS gets a failed login result.
                if(b){
                    //返回游客登录可用
                    //调用接口进行游客登录
                    Log.d(TAG, "onTouristResult: mi");
                    // This branch reports nothing to JS itself, so any result of the tourist login
                    // depends on the SDK callbacks.
                    XMGamePlatform.getInstance().touristLogin(WDNativePlatform.getInstance().app);
                }
                else
                {
                    Map<String,String> data = new HashMap<String,String>();
                    data.put("result", "fail");
                    WDNativePlatform.getInstance().loginFinish(data);
                }

            }
        };
        // The availability answer comes back through the listener above, and this method itself
        // sends nothing to JS.
        XMGamePlatform.getInstance().canTouristLogin(WDNativePlatform.getInstance().app,listener);
    }

    public void submitExtraData(String str){
        Log.d(TAG, "submitExtraData: mi"+str);
        try {
            // dataType, gold and serverId are required. Each is read with toString() and parsed as
            // an int, so a missing or non-numeric value throws before the SDK call, and the whole
            // submission is dropped with only a log. Example: "dataType":"2", "gold":"100",
            // "serverId":"1" gives type 2, money 100 and server 1.
            Map<String,Object> dic = WDKey.jsonToMap(str);
            int type = Integer.valueOf(dic.get("dataType").toString());
            UserExtraData userExtraData = new UserExtraData();
            userExtraData.setDataType(type); // 数据类型
            userExtraData.setMoneyNum(Integer.valueOf(dic.get("gold").toString())); // 用户当前余额
            userExtraData.setRoleID((String) dic.get("userId")); // 角色id
            userExtraData.setRoleName((String) dic.get("username")); // 角色名称
            userExtraData.setRoleLevel((String) dic.get("level")); // 角色等级
            userExtraData.setServerID(Integer.valueOf(dic.get("serverId").toString())); // 游戏服务器ID
            userExtraData.setServerName((String) dic.get("servername")); // 游戏服务器名称
            // createTime and levelUpTime are optional: a missing key leaves the field unset
            // instead of throwing.
            if(dic.get("createTime") != null) {
                userExtraData.setRoleCreateTime(Integer.valueOf(dic.get("createTime").toString())); // 角色创建时间
            }
            if(dic.get("levelUpTime") != null) {
                userExtraData.setRoleLevelUpTime(Integer.valueOf(dic.get("levelUpTime").toString())); // 角色升级时间
            }
            //调用SDK接口，向SDK层传递用户信息
            XMGamePlatform.getInstance().submitExtraData(userExtraData);
            // Type 2 also records a register event through GameReportHelper, after the data has
            // been handed to the SDK. If parsing failed earlier, this event is skipped too.
            if(type == 2){
                Log.d(TAG, "submitExtraData: update load register event");
                GameReportHelper.onEventRegister("wechat", true);
            }
        } catch (Exception e) {
            Log.d(TAG, "submitExtraData: exception"+e.toString());
        }
    }

    public void pay(String str)
    {
        Log.d(TAG, "pay: mi: "+str);
        try {
            // The keys differ from submitExtraData's (serverID and roleID here, serverId and
            // userId there), so the JS side must build a separate object for payment.
            Map<String,Object> dic = WDKey.jsonToMap(str);
            PayParams payParams = new PayParams(); // 构建支付参数对象
            payParams.setProductId((String) dic.get("productId")); // 设置商品 ID
            payParams.setRoleName((String) dic.get("roleName"));
            // price and roleLevel are read through toString() and parsed, so "6" becomes 6.0 and
            // "12" becomes 12. A missing price or roleLevel throws and aborts the payment.
            payParams.setPrice(Double.valueOf( dic.get("price").toString())); // 订单金额
            // Quantity is always 1 and currency always CNY, whatever the JSON holds, and
            // productName fills both the description and the name.
            payParams.setBuyNum(1); // 购买数量
            payParams.setServerId((String) dic.get("serverID")); // 服务器ID
            payParams.setServerName((String) dic.get("serverName")); // 服务器名称
            payParams.setRoleId((String) dic.get("roleID")); // 角色ID
            payParams.setGameOrderId((String) dic.get("gameOrderId")); // 游戏订单ID
            payParams.setPayNotifyUrl((String) dic.get("payNotifyUrl")); // 支付回调 URL
            payParams.setExtension((String) dic.get("extension")); // 设置扩展字段
            payParams.setRoleLevel(Integer.valueOf(dic.get("roleLevel").toString())); // 设置角色等级
            payParams.setCurrencyType("CNY"); // 设置货币类型
            payParams.setProductDesc((String) dic.get("productName")); // 设置商品描述
            payParams.setProductName((String) dic.get("productName")); // 设置商品名称
            XMGamePlatform.getInstance().pay(WDNativePlatform.getInstance().app, payParams); // 发起支付
        }catch (Exception e)
        {
            // On any exception the SDK pay call is never made and payFinish is never called, so JS
            // gets no pay result for this request.
            Log.d(TAG, "pay: exception"+e.toString());
        }

    }



}
