package com.tellerel.gamesdk.common.utils_base.c.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.tellerel.gamesdk.common.utils_base.c.a.a.d.a;
import com.tellerel.gamesdk.common.utils_base.c.a.a.d.f;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

public class FloatAdapterTest {

    private final am adapter = new FloatAdapter(new k());

    @Test
    public void writesAndReadsNumbersAndNull() throws IOException {
        StringWriter json = new StringWriter();
        f out = new f(json);
        out.beginArray();
        adapter.a(out, 1.5f);
        adapter.a(out, null);
        out.endArray();
        out.flush();
        assertEquals("[1.5,null]", json.toString());

        a in = new a(new StringReader("[2.5,null]"));
        in.beginArray();
        assertEquals(2.5f, adapter.b(in));
        assertNull(adapter.b(in));
    }

    @Test
    public void refusesNanAndInfinity() {
        f out = new f(new StringWriter());
        assertThrows(IllegalArgumentException.class, () -> adapter.a(out, Float.NaN));
        assertThrows(IllegalArgumentException.class, () -> adapter.a(out, Double.POSITIVE_INFINITY));
    }
}
