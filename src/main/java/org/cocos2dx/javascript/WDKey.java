package org.cocos2dx.javascript;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keys and values shared by the wrappers and the JSON that JS sends and receives.
 */
public class WDKey {
    public static final String TAG = "WDNative";

    public static final String wdKeyVideoAdResult = "result";
    public static final String wdVideoAdSuccess = "success";

    /**
     * The JSON object's values as they are: strings stay String, numbers stay numbers.
     */
    public static Map<String, Object> jsonToMap(String str) throws JSONException {
        JSONObject jsonObject = new JSONObject(str);
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, jsonObject.get(key));
        }
        return map;
    }
}
