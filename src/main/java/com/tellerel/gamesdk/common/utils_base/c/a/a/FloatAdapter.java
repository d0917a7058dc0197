package com.tellerel.gamesdk.common.utils_base.c.a.a;

import com.tellerel.gamesdk.common.utils_base.c.a.a.d.a;
import com.tellerel.gamesdk.common.utils_base.c.a.a.d.e;
import com.tellerel.gamesdk.common.utils_base.c.a.a.d.f;

import java.io.IOException;

/**
 * Type adapter for Float values; read gives null for a JSON null token, write emits null for a
 * null value.
 */
class FloatAdapter extends am {

    final k outer;

    FloatAdapter(k outer) {
        this.outer = outer;
    }

    public Float read(a in) {
        if (in.f() == e.NULL) {
            in.j();
            return null;
        }
        return (float) in.k();
    }

    public void write(f out, Number value) throws IOException {
        if (value == null) {
            out.f();
        } else {
            float floatValue = value.floatValue();
            // let the owning k instance validate the value before it is written
            k.access$1100(outer, floatValue);
            out.a(value);
        }
    }

    @Override
    public void a(f out, Object value) throws IOException {
        write(out, (Number) value);
    }

    @Override
    public Object b(a in) {
        return read(in);
    }

}
