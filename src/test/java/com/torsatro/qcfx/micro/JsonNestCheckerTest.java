/*
 * Checks JsonNestChecker.hasNestedJsonString. The result is true when a string value inside a JSON
 * array or object itself holds JSON, and false for plain strings, empty or null input, and input
 * that is not complete JSON.
 */
package com.torsatro.qcfx.micro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonNestCheckerTest {

    @Test
    public void findsJsonInStringValuesAtAnyDepth() {
        // The inner string starts with a space and sits two containers deep. Neither stops it from
        // being found.
        assertTrue(JsonNestChecker.hasNestedJsonString("{\"a\":[1,{\"b\":\" {\\\"c\\\":1}\"}]}"));
        assertTrue(JsonNestChecker.hasNestedJsonString("[[\"[1,2]\"]]"));
    }

    @Test
    public void plainStringsAndNonJsonInputAreFalse() {
        // The strings "[abc" and "{x" start with a bracket but do not parse, so they do not count.
        assertFalse(JsonNestChecker.hasNestedJsonString("{\"a\":\"plain\",\"b\":[\"[abc\",{\"c\":\"{x\"}],\"d\":2}"));
        assertFalse(JsonNestChecker.hasNestedJsonString(""));
        assertFalse(JsonNestChecker.hasNestedJsonString(null));
        // A top-level string holding JSON is false: only strings inside an array or object count.
        assertFalse(JsonNestChecker.hasNestedJsonString("\"{}\""));
        assertFalse(JsonNestChecker.hasNestedJsonString("{\"a\":"));
    }
}
