package com.tellerel.gamesdk.common.utils_base.c.a.a.d;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

/**
 * JSON reader; read failures surface as JsonSyntaxException, as in Gson.fromJson.
 */
public class a extends JsonReader {

    public a(Reader in) {
        super(in);
    }

    /** Peeks at the next token. */
    public e f() {
        try {
            return e.valueOf(peek().name());
        } catch (IOException ex) {
            throw new JsonSyntaxException(ex);
        }
    }

    /** Consumes a null. */
    public void j() {
        try {
            nextNull();
        } catch (IOException ex) {
            throw new JsonSyntaxException(ex);
        }
    }

    /** Reads a number as a double. */
    public double k() {
        try {
            return nextDouble();
        } catch (IOException ex) {
            throw new JsonSyntaxException(ex);
        }
    }
}
