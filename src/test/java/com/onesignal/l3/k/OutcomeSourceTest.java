package com.onesignal.l3.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14: the outcome source as JSON. */
@RunWith(RobolectricTestRunner.class)
public class OutcomeSourceTest {

    @Test
    public void jsonHoldsTheSetBodiesAsDirectAndIndirectAndLeavesUnsetOnesOut() throws Exception {
        d direct = new d(new JSONObject().put("id", 1));
        d indirect = new d(new JSONObject().put("id", 2));
        c_2 source = new c_2(null, null);
        assertEquals("{}", source.e().toString());

        assertSame(source, source.c(direct));
        assertEquals("{\"direct\":{\"id\":1}}", source.e().toString());

        assertSame(source, source.d(indirect));
        assertEquals("{\"direct\":{\"id\":1},\"indirect\":{\"id\":2}}", source.e().toString());

        assertEquals("{\"indirect\":{\"id\":2}}", source.c(null).e().toString());
    }
}
