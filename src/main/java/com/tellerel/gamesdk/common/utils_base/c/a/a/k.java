package com.tellerel.gamesdk.common.utils_base.c.a.a;

/**
 * Owner of the type adapters; checks floating point values before they are written.
 */
public class k {

    /**
     * JSON has no literal for NaN or either infinity, so only finite values get through.
     */
    void checkValidFloatingPoint(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid float value as per JSON specification");
        }
    }
}
