/*
 * Strategy through which a label background paints itself onto a label view's canvas.
 */
package com.teldelor.labelrange.edit.background;

import android.graphics.Canvas;

import com.teldelor.labelrange.edit.LabelView;

public interface LabelViewBackgroundInterface {

    void drawBackground(Canvas mCanvas, LabelView mLabelView);

}
