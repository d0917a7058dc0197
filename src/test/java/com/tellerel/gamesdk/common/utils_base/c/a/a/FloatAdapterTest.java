/*
 * Tests the FloatAdapter built around k in two ways. A float and a null make a round trip through
 * Gson's streaming writer and reader. NaN and infinity are refused even when the writer itself
 * would accept them.
 */
package com.tellerel.gamesdk.common.utils_base.c.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.Strictness;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

public class FloatAdapterTest {

    /**
     * The k passed in supplies the NaN and infinity check that the second test depends on.
     */
    private final TypeAdapter<Number> adapter = new FloatAdapter(new k());

    @Test
    public void writesAndReadsNumbersAndNull() throws IOException {
        StringWriter json = new StringWriter();
        JsonWriter out = new JsonWriter(json);
        out.beginArray();
        adapter.write(out, 1.5f);
        // A null value is written as a JSON null inside the array, not skipped, so the output has
        // two elements.
        adapter.write(out, null);
        out.endArray();
        out.flush();
        assertEquals("[1.5,null]", json.toString());

        JsonReader in = new JsonReader(new StringReader("[2.5,null]"));
        in.beginArray();
        // The expected value is a boxed Float, so this passes only if read returns a Float equal
        // to 2.5. A Double 2.5 would not be equal.
        assertEquals(2.5f, adapter.read(in));
        assertNull(adapter.read(in));
    }

    @Test
    public void refusesNanAndInfinity() {
        // A lenient writer would write them, so the refusal comes from the adapter's own check.
        JsonWriter out = new JsonWriter(new StringWriter());
        out.setStrictness(Strictness.LENIENT);
        assertThrows(IllegalArgumentException.class, () -> adapter.write(out, Float.NaN));
        // The value is a Double rather than a Float, and the same refusal is still expected, so
        // the check must cover any Number handed to write.
        assertThrows(IllegalArgumentException.class, () -> adapter.write(out, Double.POSITIVE_INFINITY));
    }
}
