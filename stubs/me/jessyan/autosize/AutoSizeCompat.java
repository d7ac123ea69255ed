// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeCompat), which no registry serves:
// the same density rescaling as AutoSize, on a Resources object.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /**
     * Sets density so that the screen width (isBaseOnWidth) or height is designSize dp; scaledDensity
     * keeps the system's font scale; densityDpi follows density (160 dpi per 1.0).
     */
    public static void autoConvertDensity(Resources res, float designSize, boolean isBaseOnWidth) {
        if (res == null || designSize <= 0) return;
        DisplayMetrics sys = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics dm = res.getDisplayMetrics();
        float screenPx = isBaseOnWidth ? dm.widthPixels : dm.heightPixels;
        if (screenPx <= 0) return;
        float density = screenPx / designSize;
        float fontScale = sys.density > 0 ? sys.scaledDensity / sys.density : 1f;
        dm.density = density;
        dm.scaledDensity = density * fontScale;
        dm.densityDpi = Math.round(density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
