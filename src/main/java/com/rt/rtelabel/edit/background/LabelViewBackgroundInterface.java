package com.rt.rtelabel.edit.background;

import android.graphics.Canvas;

import com.rt.rtelabel.edit.LabelView;

/**
 * Contract for drawing a label view's background onto a given canvas.
 */
public interface LabelViewBackgroundInterface {

    void drawBackground(Canvas canvas, LabelView labelView);
}
