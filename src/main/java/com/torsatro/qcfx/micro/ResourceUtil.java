package com.torsatro.qcfx.micro;

import android.content.Context;

/**
 * Looks up the app's own resources by name, so code can find them without the generated R class.
 */
public class ResourceUtil {

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    /**
     * Searches only this app's package; Android returns 0 when no resource has that name and type.
     */
    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
