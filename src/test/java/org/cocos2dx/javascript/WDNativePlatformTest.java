package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.xmgame.sdk.platform.XMGameInitListener;
import com.xmgame.sdk.platform.XMGamePlatform;
import com.xmgame.sdk.verify.UToken;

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
    private static final String ORDER = "{\"productId\":\"gem60\",\"productName\":\"60 gems\",\"price\":6,"
            + "\"serverID\":\"s1\",\"serverName\":\"One\",\"roleID\":\"r9\",\"gameOrderId\":\"o42\","
            + "\"payNotifyUrl\":\"http://localhost/notify\",\"extension\":\"ext\",\"roleLevel\":\"12\"}";
    private static final String ROLE = "{\"dataType\":\"%s\",\"gold\":300,\"userId\":\"u7\",\"username\":\"Ann\","
            + "\"level\":\"5\",\"serverId\":3,\"servername\":\"Three\"}";

    private ActivityController<AppActivity> controller;

    @Before
    public void start() {
        WDNativePlatform.getInstance().accountId = "";
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3");
        controller = Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** Messages logged under tag once the GL thread has run what was posted. */
    private static List<String> logs(String tag) {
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

    private static XMGameInitListener miListener() throws Exception {
        Field field = XMGamePlatform.class.getDeclaredField("listener");
        field.setAccessible(true);
        return (XMGameInitListener) field.get(XMGamePlatform.getInstance());
    }

    @Test
    public void startInitialisesTheSdks() {
        assertEquals("[init: appId=YOUR_TALKINGDATA_APP_ID channel=xiaomi]", logs("TalkingDataGA").toString());
        assertTrue(logs(WDKey.TAG).contains("initSDK: AppsFlyerWrapper"));
        assertTrue(logs(WDKey.TAG).contains("onInitResult: 0init success"));
    }
}
