/*
 * Gson adapter that reads JSON numbers as Float by narrowing the parsed double, and writes any
 * Number after the owning k checks its float value. JSON null maps to Java null both ways.
 */
package com.tellerel.gamesdk.common.utils_base.c.a.a;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

class FloatAdapter extends TypeAdapter<Number> {

    final k outer;

    FloatAdapter(k outer) {
        this.outer = outer;
    }

    public Float read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // A double beyond float range narrows to infinity.
        return (float) in.nextDouble();
    }

    public void write(JsonWriter out, Number value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // let the owning k instance validate the value before it is written
            outer.checkValidFloatingPoint(value.floatValue());
            // Writes the original Number, not its float form, so a Double keeps full precision in
            // the output.
            out.value(value);
        }
    }

}
