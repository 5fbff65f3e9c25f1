/*
 * Forwards a named event to AppLog with properties parsed from JSON text; unparsable text is
 * logged and dropped.
 */
package com.obnenor.helper;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OhayooEventHelper {

    public static void event(String name, String jsonStr) {
        try {
            AppLog.onEventV3(name, new JSONObject(jsonStr));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
