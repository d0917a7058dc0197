package com.tellerel.gamesdk.common.utils_base.c.a.a.d;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

/**
 * JSON writer: f writes null, a writes a number.
 */
public class f extends JsonWriter {

    public f(Writer out) {
        super(out);
    }

    public void f() throws IOException {
        nullValue();
    }

    public void a(Number value) throws IOException {
        value(value);
    }
}
