// Stand-in for XPopup 2.x (com.lxj.xpopup.core.BottomPopupView), which no registry serves:
// a popup across the bottom of the screen, the full screen width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }
}
