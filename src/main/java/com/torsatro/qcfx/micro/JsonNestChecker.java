/*
 * Reports whether a JSON text holds, at any depth, a string value that itself parses as a JSON
 * object or array. The public entry parses the text, then the private overload walks objects and
 * arrays recursively, testing each string with isJson, which trims and reparses it. Empty input or
 * a parse failure yields false.
 */
package com.torsatro.qcfx.micro;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonNestChecker {

    /**
     * Returns at the first match; numbers, booleans and JSON null are skipped. Recursion depth
     * follows the nesting depth of the input.
     */
    private static boolean hasNestedJsonString(Object json) {
        if (json instanceof JSONObject) {
            JSONObject obj = (JSONObject) json;
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = obj.opt(key);
                // Example: a value of "{\"a\":1}" parses as an object and returns true, while
                // "hello" fails the prefix check and is skipped.
                if (value instanceof String && isJson((String) value)) {
                    return true;
                }
                if (value instanceof JSONObject || value instanceof JSONArray) {
                    if (hasNestedJsonString(value)) {
                        return true;
                    }
                }
            }
        } else if (json instanceof JSONArray) {
            JSONArray arr = (JSONArray) json;
            for (int i = 0; i < arr.length(); i++) {
                Object value = arr.opt(i);
                if (value instanceof String && isJson((String) value)) {
                    return true;
                }
                if (value instanceof JSONObject || value instanceof JSONArray) {
                    if (hasNestedJsonString(value)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean hasNestedJsonString(String jsonStr) {
        try {
            if (TextUtils.isEmpty(jsonStr)) {
                return false;
            }
            return hasNestedJsonString(parseJson(jsonStr));
        } catch (JSONException e) {
            return false;
        }
    }

    private static boolean isJson(String str) {
        if (str == null)
            return false;
        str = str.trim();
        // The prefix check avoids a parse for ordinary strings; " [1,2] " still counts after
        // trimming.
        if (!(str.startsWith("{") || str.startsWith("[")))
            return false;
        try {
            parseJson(str);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    private static Object parseJson(String str) throws JSONException {
        str = str.trim();
        if (str.startsWith("{")) {
            return new JSONObject(str);
        } else if (str.startsWith("[")) {
            return new JSONArray(str);
        } else {
            // The public caller turns this into false, so a top-level scalar such as 42 never
            // reports nested JSON.
            throw new JSONException("Not JSON");
        }
    }

}
