/*
 * Process-wide holder of the application Context, set by initSDK and read through the static
 * getters.
 */
package ly.img.android;

import android.content.Context;
import android.content.res.Resources;

/**
 * Gives the models the app's Context and Resources. The library's caller hands its Context in once with
 * {@link #initSDK(Context)} before it creates the settings holder.
 */
public class IMGLY {

    private static Context appContext;

    public static void initSDK(Context context) {
        // The application Context is kept rather than the caller's, so the static field never
        // holds an Activity alive.
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Resources getAppResource() {
        // Before initSDK has run, getAppContext returns null and this call throws
        // NullPointerException.
        return getAppContext().getResources();
    }
}
