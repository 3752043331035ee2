/* Stand-in for a OneSignal push SDK class (not served here): one body of an outcome source, as JSON. */
package com.onesignal.outcomes.model;

import org.json.JSONException;
import org.json.JSONObject;

public class OSOutcomeSourceBody {
    private final JSONObject body;

    public OSOutcomeSourceBody(JSONObject body) {
        this.body = body;
    }

    public JSONObject toJSONObject() throws JSONException {
        return new JSONObject(body.toString());
    }
}
