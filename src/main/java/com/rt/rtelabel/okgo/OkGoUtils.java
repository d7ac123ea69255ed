/*
 * Offers a static getLanguage lookup whose return branch depends on ExKt.isChinese(), with no
 * state beyond one constant.
 */
package com.rt.rtelabel.okgo;

import com.rt.rtelabel.ex.ExKt;

public class OkGoUtils {
    private static final int REQUEST_PERMISSION_STORAGE = 0x01;

    public static String getLanguage() {
        if (ExKt.isChinese()) {
            return "";
        } else {
            return "";
        }
    }

}
