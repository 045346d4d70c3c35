/*
 * Robolectric tests that build AppActivity, call WDNativePlatform's static entry points or fire
 * the SDK listener directly, and check what reaches the logging stubs and the JS bridge, read back
 * from ShadowLog by tag. logs() idles the main looper first, because the Cocos2dxActivity stub
 * posts runOnGLThread work there. start() resets state and seeds ANDROID_ID before each test.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.xmgame.sdk.platform.XMGameInitListener;
import com.xmgame.sdk.platform.XMGamePlatform;
import com.xmgame.sdk.verify.UToken;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The jobs the game's JS calls, run from AppActivity as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
public class WDNativePlatformTest {
    /**
     * price is a JSON number and roleLevel a string; the pay test expects price 6.0 because
     * PayParams holds a double, and roleLevel 12 in an int field.
     */
    private static final String ORDER = "{\"productId\":\"gem60\",\"productName\":\"60 gems\",\"price\":6,"
            + "\"serverID\":\"s1\",\"serverName\":\"One\",\"roleID\":\"r9\",\"roleName\":\"Ann\",\"gameOrderId\":\"o42\","
            + "\"payNotifyUrl\":\"http://localhost/notify\",\"extension\":\"ext\",\"roleLevel\":\"12\"}";
    /**
     * dataType is left as %s for String.format. userId u7 is expected both as roleID and at
     * TDGAAccount.setAccount, and gold as moneyNum.
     */
    private static final String ROLE = "{\"dataType\":\"%s\",\"gold\":300,\"userId\":\"u7\",\"username\":\"Ann\","
            + "\"level\":\"5\",\"serverId\":3,\"servername\":\"Three\"}";

    private ActivityController<AppActivity> controller;

    @Before
    public void start() {
        // resumeAndPauseReapplyTheAccount shows resume re-applying a stored account, so a value
        // left by an earlier test would add a setAccount line during setup().
        WDNativePlatform.getInstance().accountId = "";
        // Seeded before the activity is built, since onCreate reads ANDROID_ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3");
        controller = Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** Messages logged under tag once the GL thread has run what was posted. */
    private static List<String> logs(String tag) {
        // Without this, scripts posted during the call would not yet be logged.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> js() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    /**
     * Reads the listener that XMGamePlatform.init stored, so tests can fire SDK results without
     * going through login or pay.
     */
    private static XMGameInitListener miListener() throws Exception {
        Field field = XMGamePlatform.class.getDeclaredField("listener");
        field.setAccessible(true);
        return (XMGameInitListener) field.get(XMGamePlatform.getInstance());
    }

    @Test
    public void startInitialisesTheSdks() {
        assertEquals("[init: appId=YOUR_TALKINGDATA_APP_ID channel=xiaomi]", logs("TalkingDataGA").toString());
        assertTrue(logs(WDKey.TAG).contains("initSDK: AppsFlyerWrapper"));
        // Code and message are expected joined with no separator: 0 and "init success" give "0init
        // success".
        assertTrue(logs(WDKey.TAG).contains("onInitResult: 0init success"));
    }

    @Test
    public void loginSendsUidAndTokenToJs() throws Exception {
        WDNativePlatform.login();
        List<String> scripts = js();
        assertEquals(1, scripts.size());
        // The regex keeps only the call's argument, a JS string literal, and wraps it in [ ].
        // JSONArray undoes the escaping, and getString(0) gives the JSON text that is parsed as
        // result.
        JSONObject result = new JSONObject(new JSONArray(scripts.get(0).replaceFirst(
                "^evalString: window\\.wdNativeLoginResult\\((.*)\\)$", "[$1]")).getString(0));
        assertEquals("success", result.getString("result"));
        // The stub makes uid and token random UUIDs, so only non-emptiness is checked.
        assertFalse(result.getString("uid").isEmpty());
        assertFalse(result.getString("token").isEmpty());
    }

    @Test
    public void miGuestLoginSignsInAsTourist() throws Exception {
        WDNativePlatform.miGuestLogin();
        assertTrue(logs(WDKey.TAG).contains("onTouristResult: true"));
        assertEquals(1, js().size());
        assertTrue(js().get(0).contains("window.wdNativeLoginResult(\"{\\\"result\\\":\\\"success\\\""));

        // finally restores the flag because XMGamePlatform is a static singleton shared by later
        // tests.
        Field available = XMGamePlatform.class.getDeclaredField("touristLoginAvailable");
        available.setAccessible(true);
        available.setBoolean(XMGamePlatform.getInstance(), false);
        try {
            WDNativePlatform.miGuestLogin();
        } finally {
            available.setBoolean(XMGamePlatform.getInstance(), true);
        }
        assertEquals("evalString: window.wdNativeLoginResult(\"{\\\"result\\\":\\\"fail\\\"}\")", js().get(1));
    }

    @Test
    public void loginGuestReturnsTheAndroidId() {
        assertEquals("a1b2c3", WDNativePlatform.loginGuest());
    }

    @Test
    public void payHandsTheOrderToTheSdkAndTheResultToJs() {
        WDNativePlatform.pay(ORDER);
        // productDesc is expected to repeat productName, with buyNum 1 and currencyType CNY, none
        // of which ORDER carries.
        assertEquals("[pay: productId=gem60 productName=60 gems productDesc=60 gems roleName=Ann roleId=r9"
                + " roleLevel=12 serverId=s1 serverName=One gameOrderId=o42 payNotifyUrl=http://localhost/notify"
                + " extension=ext price=6.0 buyNum=1 currencyType=CNY]", logs("XMGamePlatform").toString());
        // The stub answers every order with code 11, which is expected to reach JS as fail.
        assertEquals("[evalString: window.wdNativePayResult(\"{\\\"result\\\":\\\"fail\\\"}\")]", js().toString());
    }

    @Test
    public void submitExtraDataReachesTheSdkAndTalkingData() {
        WDNativePlatform.submitExtraData(String.format(ROLE, 1));
        assertEquals("[submitExtraData: dataType=1 moneyNum=300 roleID=u7 roleName=Ann roleLevel=5 serverID=3"
                + " serverName=Three roleCreateTime=0 roleLevelUpTime=0]", logs("XMGamePlatform").toString());
        assertEquals("[setAccount: u7]", logs("TDGAAccount").toString());
        assertTrue(logs("GameReportHelper").isEmpty());
    }

    @Test
    public void customEventReachesTalkingData() {
        WDNativePlatform.customEvent("level_up");
        assertTrue(logs("TalkingDataGA").contains("onEvent: level_up"));
    }

    @Test
    public void videoAdAndFlags() {
        WDNativePlatform.loadVideoAd();
        WDNativePlatform.loadBannerAd();
        WDNativePlatform.showBannerAd();
        WDNativePlatform.hideBannerAd();
        WDNativePlatform.onlineDuration("60");
        WDNativePlatform.showVideoAd();
        // Exact list: showVideoAd is the only call here that is expected to send a script.
        assertEquals("[evalString: window.wdNativeVideoResult(\"{\\\"result\\\":\\\"success\\\"}\")]", js().toString());
        assertTrue(WDNativePlatform.videoIsReady());
        assertFalse(WDNativePlatform.isMiPay());
        assertTrue(WDNativePlatform.isOverseas());
    }

    @Test
    public void resumeAndPauseReapplyTheAccount() {
        WDNativePlatform.submitExtraData(String.format(ROLE, 1));
        // Drops submitExtraData's setAccount line, so only pause and resume are counted.
        ShadowLog.clear();
        controller.pause().resume();
        assertEquals("[setAccount: u7, setAccount: u7]", logs("TDGAAccount").toString());
    }

    @Test
    public void payCodesMapToResults() throws Exception {
        XMGameInitListener listener = miListener();
        // 10 maps to success, 33 to cancel, and 34 and -1 to unknown.
        listener.onPayResult(10, "");
        listener.onPayResult(33, "");
        listener.onPayResult(34, "");
        listener.onPayResult(-1, "");
        assertEquals("[success, cancel, unknown, unknown]", js().toString().replaceAll(
                "evalString: window.wdNativePayResult\\(\"\\{\\\\\"result\\\\\":\\\\\"(\\w+)\\\\\"\\}\"\\)", "$1"));
    }

    @Test
    public void nullOrFailedTokenReportsFail() throws Exception {
        // A null token and a token whose isSuc is false must both give fail.
        miListener().onLoginResult(0, null);
        miListener().onLoginResult(0, new UToken(false, "u", "t"));
        String fail = "evalString: window.wdNativeLoginResult(\"{\\\"result\\\":\\\"fail\\\"}\")";
        assertEquals("[" + fail + ", " + fail + "]", js().toString());
    }

    @Test
    public void inputThatDoesNotParseReachesNeitherSdkNorJs() {
        WDNativePlatform.pay(ORDER.replace("\"price\":6,", ""));
        WDNativePlatform.submitExtraData(ROLE.replace("\"dataType\":\"%s\",", ""));
        assertTrue(js().isEmpty());
        assertTrue(logs("XMGamePlatform").isEmpty());
        assertTrue(logs("GameReportHelper").isEmpty());
        // setAccount u7 is still expected for the role that lacks dataType.
        assertEquals("[setAccount: u7]", logs("TDGAAccount").toString());
        assertEquals(2, logs(WDKey.TAG).stream().filter(m -> m.contains(": exception")).count());
    }

    @Test
    public void dataType2ReportsARegisterEvent() {
        WDNativePlatform.submitExtraData(String.format(ROLE, 2));
        assertEquals("[onEventRegister: wechat true]", logs("GameReportHelper").toString());
    }

    @Test
    public void twoResultsPostedBeforeTheGlThreadRunsBothReachJs() {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("result", "success");
        // Both results are handed over before the looper runs, and both scripts must arrive in
        // call order.
        WDNativePlatform.getInstance().loginFinish(data);
        WDNativePlatform.getInstance().payFinish(data);
        assertEquals(2, js().size());
        assertTrue(js().get(0).startsWith("evalString: window.wdNativeLoginResult("));
        assertTrue(js().get(1).startsWith("evalString: window.wdNativePayResult("));
    }
}
