/* Stand-in for a OneSignal push SDK class (not served here): one body of an outcome source, as JSON. */
package com.onesignal.l3.k;

import org.json.JSONException;
import org.json.JSONObject;

public class d {
    private final JSONObject body;

    public d(JSONObject body) {
        this.body = body;
    }

    public JSONObject e() throws JSONException {
        return new JSONObject(body.toString());
    }
}
