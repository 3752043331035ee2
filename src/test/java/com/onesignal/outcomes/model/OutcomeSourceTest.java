/*
 * Starts with an outcome source that has no bodies, adds bodies one at a time and then removes
 * one, comparing the JSON string after each step. It also checks that each setter returns the same
 * instance.
 */
package com.onesignal.outcomes.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The outcome source as JSON. */
@RunWith(RobolectricTestRunner.class)
public class OutcomeSourceTest {

    @Test
    public void jsonHoldsTheSetBodiesAsDirectAndIndirectAndLeavesUnsetOnesOut() throws Exception {
        OSOutcomeSourceBody direct = new OSOutcomeSourceBody(new JSONObject().put("id", 1));
        OSOutcomeSourceBody indirect = new OSOutcomeSourceBody(new JSONObject().put("id", 2));
        OSOutcomeSource source = new OSOutcomeSource(null, null);
        assertEquals("{}", source.toJSONObject().toString());

        assertSame(source, source.setDirectBody(direct));
        assertEquals("{\"direct\":{\"id\":1}}", source.toJSONObject().toString());

        assertSame(source, source.setIndirectBody(indirect));
        // The exact string comparison relies on JSONObject keeping keys in insertion order, direct
        // before indirect.
        assertEquals("{\"direct\":{\"id\":1},\"indirect\":{\"id\":2}}", source.toJSONObject().toString());

        assertEquals("{\"indirect\":{\"id\":2}}", source.setDirectBody(null).toJSONObject().toString());
    }
}
