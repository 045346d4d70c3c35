/*
 * Native side of the bridge to JS. initApp stores the activity and initialises the TalkingData,
 * AppsFlyer and Mi wrappers in that order. That activity is used for SDK calls and by callJS, so
 * initApp must run before them. Static methods forward requests to the wrappers, and results
 * return through loginFinish, payFinish and videoFinish. Each of these writes a script into jsStr
 * and runs it on the GL thread through callJS. accountId is shared between submitExtraData and the
 * lifecycle hooks, which re-apply it to TalkingData.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class WDNativePlatform {
    private static WDNativePlatform instance = null;

    private String TAG = WDKey.TAG;

    public AppActivity app = null;

    public Context context = null;

    private String jsStr = "";



    private WDNativePlatform(){

    }

    public void initApp(AppActivity activity)
    {
        app = activity;
        Log.d(TAG, "initApp: tdgame"); 
        TDGameWrapper.getInstance().initSDK(activity);
        Log.d(TAG, "initApp: appsflyer");
        AppsFlyerWrapper.getInstance().initSDK(activity);
        Log.d(TAG, "initApp: miwrapper");
        MiWrapper.getInstance().initSDK(activity);


    }

    public static WDNativePlatform getInstance()
    {
        if(instance == null)
        {
            instance = new WDNativePlatform();
        }
        return instance;
    }


    /**
     * Holds whatever setUserId last stored. loginGuest returns it, and it stays "" until setUserId
     * is called.
     */
    private static String androidId = "";
    public void setUserId(String userId){
        androidId = userId;
    }

    public String accountId = "";

    public static void login()
    {
        Log.d(WDKey.TAG, "login: wdnativeplatform");

        MiWrapper.getInstance().login();
    }

    public static void miGuestLogin()
    {
        Log.d(WDKey.TAG, "miGuestLogin: ");
        MiWrapper.getInstance().loginGuest();
    }
    public static String loginGuest()
    {
        return androidId;
    }

    public static void loadVideoAd() {


    }

    /**
     * No ad is shown: a success result goes to JS at once, and since videoIsReady always returns
     * true, JS sees every video as available and finished.
     */
    public static void showVideoAd()
    {
        Map<String,String> data = new HashMap<String,String>();
        data.put(WDKey.wdKeyVideoAdResult,WDKey.wdVideoAdSuccess);
        WDNativePlatform.getInstance().videoFinish(data);
    }

    public static void loadBannerAd() {

    }

    public static void showBannerAd() {
    }

    public static void hideBannerAd(){

    }

    public static boolean videoIsReady() {
        return true;
    }




    public static void pay(String msg)
    {
        MiWrapper.getInstance().pay(msg);
    }

    public static void onlineDuration(String msg){

    }



    public static void customEvent(String msg)
    {
        TDGameWrapper.getInstance().customEvent(msg);
    }

    /**
     * The data is parsed here only to read userId, and the raw string is then passed to MiWrapper,
     * which parses it again. Any exception is swallowed, so JSON without userId still reaches
     * MiWrapper, leaves accountId null and skips TalkingData.
     */
    public static void submitExtraData(String data)
    {
        try {
            Map<String, Object> dic = WDKey.jsonToMap(data);
            getInstance().accountId = (String) dic.get("userId");
            MiWrapper.getInstance().submitExtraData(data);
            if (getInstance().accountId.length() > 0) {
                TDGameWrapper.getInstance().setAccountId(getInstance().accountId);
            }
        }catch (Exception e){}
    }


    public static boolean isMiPay() {
        return false;
    }

    public static boolean isOverseas() {
        return true;
    }

    /**
     * The null check covers an accountId left null by a submitExtraData call without userId.
     */
    public void onResume(){
        if (getInstance().accountId != null && getInstance().accountId.length() > 0) {
            TDGameWrapper.getInstance().setAccountId(getInstance().accountId);
        }
    }
    public void onPause(){
        if (getInstance().accountId != null && getInstance().accountId.length() > 0) {
            TDGameWrapper.getInstance().setAccountId(getInstance().accountId);
        }
    }

    public void loginFinish( Map<String,String> data)
    {
        Log.d(WDKey.TAG, "loginFinish: wdnativeplatform");
        // Example: {"result":"fail"} becomes window.wdNativeLoginResult("{\"result\":\"fail\"}"),
        // so the JS handler receives a string it must parse, not an object.
        String json = new JSONObject(data).toString();
        System.out.println("native login finish"+json);

        // JSON is passed as a properly quoted JS string literal
        jsStr = "window.wdNativeLoginResult("+JSONObject.quote(json)+")";

        callJS();
    }

    public void videoFinish(Map<String,String> data)
    {
        String json = new JSONObject(data).toString();
        System.out.println("video ad finish"+json);

        jsStr = "window.wdNativeVideoResult("+JSONObject.quote(json)+")";

        callJS();
    }

    public void payFinish(Map<String,String> data)
    {
        String json = new JSONObject(data).toString();
        System.out.println("native pay finish"+json);

        jsStr = "window.wdNativePayResult("+JSONObject.quote(json)+")";

        callJS();
    }


    /**
     * The script is captured when it is posted, so a later finish call made before the GL thread
     * runs does not replace it.
     */
    public void callJS()
    {
        // app must already be set by initApp, because the script is posted through its
        // runOnGLThread, and evalString then runs it on that thread.
        final String js = jsStr;
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });

    }


}
