package com.onesignal.l3.k;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {
    private d a;
    private d b;

    public c_2(d a, d b) {
        this.a = a;
        this.b = b;
    }

    public d a() {
        return a;
    }

    public d b() {
        return b;
    }

    public c_2 c(d a) {
        this.a = a;
        return this;
    }

    public c_2 d(d b) {
        this.b = b;
        return this;
    }

    /**
     * Null sources are left out rather than written as JSON null, so the result is an empty object
     * when both are unset.
     */
    public JSONObject e() throws JSONException {
        JSONObject json = new JSONObject();

        if (a != null) {
            json.put("direct", a.e());
        }

        if (b != null) {
            json.put("indirect", b.e());
        }

        return json;
    }

    @Override
    public String toString() {
        return "OSOutcomeSource{" +
                "directBody=" + a +
                ", indirectBody=" + b +
                '}';
    }
}
