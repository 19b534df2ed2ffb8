// Stand-in for the Melderel payment SDK (com.melderel), which no package registry serves.
// A plain stand-in: no payment is ever made unless a test says so (MelderelCheckOut.completeNextPaymentForTest).
// Only the members the app uses.
package com.melderel.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** Turns the payment API's error answers into messages for the user. */
public final class ErrorUtil {
    private ErrorUtil() {
    }

    /**
     * The message of an error answer: its "detail" or "message", else its field errors
     * ("field: message", one a line), else a message for the HTTP {@code code}.
     */
    public static String parseError(String body, String code) {
        if (body != null && !body.trim().isEmpty()) {
            try {
                JSONObject json = new JSONObject(body);
                for (String key : new String[]{"detail", "message", "error"}) {
                    String value = json.optString(key, "");
                    if (!value.isEmpty()) {
                        return value;
                    }
                }
                StringBuilder fields = new StringBuilder();
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = json.get(key);
                    String text = value instanceof JSONArray && ((JSONArray) value).length() > 0
                            ? ((JSONArray) value).optString(0) : String.valueOf(value);
                    if (fields.length() > 0) {
                        fields.append('\n');
                    }
                    fields.append(key).append(": ").append(text);
                }
                if (fields.length() > 0) {
                    return fields.toString();
                }
            } catch (JSONException notJson) {
                return body.trim();
            }
        }
        return messageFor(code);
    }

    /** The message of a failed call: the throwable's own message, else one for {@code code}. */
    public static String parseThrowableError(String message, String code) {
        if (message != null && !message.trim().isEmpty()) {
            return message.trim();
        }
        return messageFor(code);
    }

    private static String messageFor(String code) {
        if ("600".equals(code)) {
            return "Could not connect. Check your internet connection and try again.";
        }
        if (code != null && code.startsWith("5")) {
            return "The payment service is not available (" + code + "). Try again later.";
        }
        return "Something went wrong" + (code == null || code.isEmpty() ? "" : " (" + code + ")");
    }
}
