package com.rt.rtelabel.edit.utils;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import com.rt.rtelabel.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Unit conversions, number checks and the point geometry the label editor uses.
 */
public class Util {

    /**
     * dp to px, rounded up by half a pixel; 0 stays 0.
     */
    public static float dip2px(Context context, float dpValue) {
        // Returns 0 rather than the 0.5 the rounding term would add.
        if (dpValue == 0) {
            return 0;
        }
        // Example: 10 dp at density 2.75 is 27.5 + 0.5 = 28.0. The fraction stays, so only callers
        // casting to int get the rounded value.
        return dpValue * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    /**
     * sp to px, following the user's font scale.
     */
    public static float sp2px(Context context, float spValue) {
        // Has no zero check, so 0 sp gives 0.5.
        return spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f;
    }

    /**
     * Only digits; an empty string counts as numeric.
     */
    public static boolean isNumeric(String str) {
        // Only ASCII 0-9 pass: signs and decimal points fail, and null is false.
        return str != null && str.matches("[0-9]*");
    }

    public static boolean isZh(Context context) {
        // Reads the first locale of the resource configuration. getLocales() needs API 24.
        return "zh".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * Whichever of the two has the larger absolute value, with its sign.
     */
    public static float maxAsAbs(float x, float y) {
        // On equal absolute values y wins: maxAsAbs(3, -3) is -3.
        return Math.abs(x) > Math.abs(y) ? x : y;
    }

    /**
     * Rounded to two decimals.
     */
    public static float twoDecimal(float f) {
        // Example: 3.14159 becomes 314.159, rounds to 314, then 3.14. Halves round up.
        return Math.round(f * 100) / 100f;
    }

    /**
     * The point rotatePoint turned by rotate degrees (clockwise on screen) about midPoint.
     */
    public static PointF getRotatePointF(PointF midPoint, PointF rotatePoint, double rotate) {
        double radians = Math.toRadians(rotate);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        float dx = rotatePoint.x - midPoint.x;
        float dy = rotatePoint.y - midPoint.y;
        // Screen y grows downward, so turning (1, 0) about (0, 0) by 90 gives (0, 1), a clockwise
        // turn.
        return new PointF((float) (midPoint.x + dx * cos - dy * sin), (float) (midPoint.y + dx * sin + dy * cos));
    }

    /**
     * Whether (x, y) lies in rectF grown by 10 dp on every side, as LabelView tests its touches.
     */
    public static boolean isInTheInside(float x, float y, RectF rectF, Context context) {
        // The margin scales with density: at density 2 it is 20.5 px.
        float f = dip2px(context, 10);
        // The comparisons are strict, so a point exactly on the grown edge is outside.
        return y > rectF.top - f && y < rectF.bottom + f && x > rectF.left - f && x < rectF.right + f;
    }

    public static String stampToDate(long timeMillis) {
        Context context = com.rt.rtelabel.app.RTApp.instance;
        // Uses the application instance, so no caller context is needed. The pattern is a string
        // resource.
        return new SimpleDateFormat(context.getString(R.string.time_format), Locale.getDefault()).format(new Date(timeMillis));
    }
}
