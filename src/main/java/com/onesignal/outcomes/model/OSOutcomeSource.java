/*
 * Holds an optional direct and an optional indirect outcome source body and turns them into one
 * JSON object. The setters return the same instance so calls can be chained, and toJSONObject
 * writes a key only for a body that is non-null.
 */
package com.onesignal.outcomes.model;

import org.json.JSONException;
import org.json.JSONObject;

public class OSOutcomeSource {
    private OSOutcomeSourceBody directBody;
    private OSOutcomeSourceBody indirectBody;

    public OSOutcomeSource(OSOutcomeSourceBody directBody, OSOutcomeSourceBody indirectBody) {
        this.directBody = directBody;
        this.indirectBody = indirectBody;
    }

    public OSOutcomeSourceBody getDirectBody() {
        return directBody;
    }

    public OSOutcomeSourceBody getIndirectBody() {
        return indirectBody;
    }

    public OSOutcomeSource setDirectBody(OSOutcomeSourceBody directBody) {
        this.directBody = directBody;
        return this;
    }

    public OSOutcomeSource setIndirectBody(OSOutcomeSourceBody indirectBody) {
        this.indirectBody = indirectBody;
        return this;
    }

    /**
     * With both bodies null the result is the empty object "{}". A null body's key is left out
     * entirely rather than written as JSON null, so readers must treat a missing key as "no body".
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();

        if (directBody != null) {
            json.put("direct", directBody.toJSONObject());
        }

        if (indirectBody != null) {
            json.put("indirect", indirectBody.toJSONObject());
        }

        return json;
    }

    @Override
    public String toString() {
        return "OSOutcomeSource{" +
                "directBody=" + directBody +
                ", indirectBody=" + indirectBody +
                '}';
    }
}
