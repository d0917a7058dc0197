package com.tellerel.gamesdk.common.utils_base.c.a.a.d;

/**
 * Kinds of JSON token, named as Gson's JsonToken names them.
 */
public enum e {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}
