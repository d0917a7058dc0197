package com.tellerel.gamesdk.common.utils_base.c.a.a;

import com.tellerel.gamesdk.common.utils_base.c.a.a.d.a;
import com.tellerel.gamesdk.common.utils_base.c.a.a.d.f;

import java.io.IOException;

/**
 * Type adapter base: a writes a value, b reads one.
 */
public abstract class am {

    public abstract void a(f out, Object value) throws IOException;

    public abstract Object b(a in);
}
