// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSize), which no registry serves:
// rescales an Activity's (and the Application's) DisplayMetrics so that the screen is exactly
// the design size in dp, and puts the system values back on cancelAdapt.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSize {
    private AutoSize() {
    }

    /**
     * @param designSize     the design width in dp (or the design height when isBaseOnWidth is false)
     * @param isBaseOnWidth  true: screen width == designSize dp; false: screen height == designSize dp
     */
    public static void autoConvertDensity(Activity activity, float designSize, boolean isBaseOnWidth) {
        AutoSizeCompat.autoConvertDensity(activity.getResources(), designSize, isBaseOnWidth);
        Resources app = activity.getApplication() == null ? null : activity.getApplication().getResources();
        if (app != null && app != activity.getResources()) AutoSizeCompat.autoConvertDensity(app, designSize, isBaseOnWidth);
    }

    /** Gives the Activity (and the Application) the system's density values back. */
    public static void cancelAdapt(Activity activity) {
        restore(activity.getResources());
        if (activity.getApplication() != null) restore(activity.getApplication().getResources());
    }

    static void restore(Resources res) {
        DisplayMetrics sys = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics dm = res.getDisplayMetrics();
        dm.density = sys.density;
        dm.scaledDensity = sys.scaledDensity;
        dm.densityDpi = sys.densityDpi;
    }
}
