// Stand-in for Android-Image-Cropper 2.x (com.theartofdev.edmodo.cropper.CropImageView), which
// no registry serves: an ImageView showing a bitmap (rotated by rotateImage) fitted to the view,
// with a crop rectangle drawn over it that the user moves by dragging inside it and resizes by
// dragging its edges or corners. getCropRect() and getWholeImageRect() are in the pixels of the
// bitmap as given (before rotation), so cropping those pixels and then rotating by
// getRotatedDegrees() gives getCroppedImage().
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;

    private Bitmap original;
    private Bitmap shown;
    private int degrees;
    /** The crop rectangle in the pixels of the shown (rotated) bitmap. */
    private final RectF crop = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dragMode;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        dimPaint.setColor(0x99000000);
        linePaint.setColor(0xFFFFFFFF);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /** Shows the bitmap unrotated, with the crop rectangle over all of it. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        original = bm;
        degrees = 0;
        shown = bm;
        super.setImageBitmap(bm);
        resetCrop();
    }

    /** Turns the image clockwise by the degrees (negative: anticlockwise); the crop rectangle turns with it. */
    public void rotateImage(int by) {
        if (original == null) return;
        RectF r = new RectF(crop);
        Matrix back = new Matrix();
        originalToShown(degrees).invert(back);
        back.mapRect(r);
        degrees = ((degrees + by) % 360 + 360) % 360;
        if (degrees == 0) {
            shown = original;
        } else {
            Matrix m = new Matrix();
            m.setRotate(degrees);
            shown = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), m, true);
        }
        super.setImageBitmap(shown);
        originalToShown(degrees).mapRect(r);
        crop.set(r);
        clampCrop();
        invalidate();
    }

    public int getRotatedDegrees() {
        return degrees;
    }

    /** Back to no rotation and the crop rectangle over the whole image. */
    public void resetCropRect() {
        if (original == null) return;
        if (degrees != 0) {
            degrees = 0;
            shown = original;
            super.setImageBitmap(original);
        }
        resetCrop();
    }

    /** The crop rectangle in the pixels of the bitmap as given (before rotation). */
    public Rect getCropRect() {
        if (original == null) return null;
        RectF r = new RectF(crop);
        Matrix back = new Matrix();
        originalToShown(degrees).invert(back);
        back.mapRect(r);
        Rect out = new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
        if (!out.intersect(0, 0, original.getWidth(), original.getHeight())) out.set(0, 0, 1, 1);
        return out;
    }

    /** The whole bitmap as given: (0, 0, width, height). */
    public Rect getWholeImageRect() {
        return original == null ? null : new Rect(0, 0, original.getWidth(), original.getHeight());
    }

    /** The pixels inside the crop rectangle of the rotated image, or null when there is no image. */
    public Bitmap getCroppedImage() {
        if (shown == null) return null;
        Rect r = new Rect(Math.round(crop.left), Math.round(crop.top), Math.round(crop.right), Math.round(crop.bottom));
        if (!r.intersect(0, 0, shown.getWidth(), shown.getHeight()) || r.isEmpty()) return null;
        return Bitmap.createBitmap(shown, r.left, r.top, r.width(), r.height());
    }

    private void resetCrop() {
        if (shown == null) crop.setEmpty();
        else crop.set(0, 0, shown.getWidth(), shown.getHeight());
        invalidate();
    }

    /** Maps original pixels to the pixels of the bitmap rotated by deg (as Bitmap.createBitmap lays it out). */
    private Matrix originalToShown(int deg) {
        Matrix m = new Matrix();
        m.setRotate(deg);
        RectF b = new RectF(0, 0, original.getWidth(), original.getHeight());
        m.mapRect(b);
        m.postTranslate(-b.left, -b.top);
        return m;
    }

    private float scale() {
        float vw = getWidth() - getPaddingLeft() - getPaddingRight();
        float vh = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(vw / shown.getWidth(), vh / shown.getHeight());
    }

    /** Shown-bitmap pixels to view coordinates, as FIT_CENTER draws the image. */
    private Matrix shownToView() {
        float s = scale();
        float vw = getWidth() - getPaddingLeft() - getPaddingRight();
        float vh = getHeight() - getPaddingTop() - getPaddingBottom();
        Matrix m = new Matrix();
        m.setScale(s, s);
        m.postTranslate(getPaddingLeft() + (vw - shown.getWidth() * s) / 2, getPaddingTop() + (vh - shown.getHeight() * s) / 2);
        return m;
    }

    private float minCropSize() {
        float s = scale();
        float min = s > 0 ? dp(40) / s : 1;
        return Math.max(1, Math.min(min, Math.min(shown.getWidth(), shown.getHeight())));
    }

    private void clampCrop() {
        float w = shown.getWidth(), h = shown.getHeight();
        crop.set(Math.max(0, crop.left), Math.max(0, crop.top), Math.min(w, crop.right), Math.min(h, crop.bottom));
        if (crop.width() < 1 || crop.height() < 1) crop.set(0, 0, w, h);
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shown == null || getWidth() == 0 || getHeight() == 0) return;
        Matrix m = shownToView();
        RectF img = new RectF(0, 0, shown.getWidth(), shown.getHeight());
        RectF c = new RectF(crop);
        m.mapRect(img);
        m.mapRect(c);
        canvas.drawRect(img.left, img.top, img.right, c.top, dimPaint);
        canvas.drawRect(img.left, c.bottom, img.right, img.bottom, dimPaint);
        canvas.drawRect(img.left, c.top, c.left, c.bottom, dimPaint);
        canvas.drawRect(c.right, c.top, img.right, c.bottom, dimPaint);
        linePaint.setStrokeWidth(dp(1.5f));
        canvas.drawRect(c, linePaint);
        float len = Math.min(dp(16), Math.min(c.width(), c.height()) / 2);
        linePaint.setStrokeWidth(dp(4));
        float[] corners = {c.left, c.top, 1, 1, c.right, c.top, -1, 1, c.left, c.bottom, 1, -1, c.right, c.bottom, -1, -1};
        for (int i = 0; i < corners.length; i += 4) {
            float x = corners[i], y = corners[i + 1];
            canvas.drawLine(x, y, x + corners[i + 2] * len, y, linePaint);
            canvas.drawLine(x, y, x, y + corners[i + 3] * len, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (shown == null || !isEnabled() || getWidth() == 0) return false;
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                RectF c = new RectF(crop);
                shownToView().mapRect(c);
                float slop = dp(24);
                boolean inY = y > c.top - slop && y < c.bottom + slop, inX = x > c.left - slop && x < c.right + slop;
                dragMode = 0;
                if (inY && Math.abs(x - c.left) < slop) dragMode |= LEFT;
                else if (inY && Math.abs(x - c.right) < slop) dragMode |= RIGHT;
                if (inX && Math.abs(y - c.top) < slop) dragMode |= TOP;
                else if (inX && Math.abs(y - c.bottom) < slop) dragMode |= BOTTOM;
                if (dragMode == 0 && c.contains(x, y)) dragMode = MOVE;
                if (dragMode == 0) return false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragMode == 0) return false;
                float s = scale(), dx = (x - lastX) / s, dy = (y - lastY) / s;
                float w = shown.getWidth(), h = shown.getHeight(), min = minCropSize();
                if (dragMode == MOVE) {
                    dx = Math.max(-crop.left, Math.min(w - crop.right, dx));
                    dy = Math.max(-crop.top, Math.min(h - crop.bottom, dy));
                    crop.offset(dx, dy);
                } else {
                    if ((dragMode & LEFT) != 0) crop.left = Math.max(0, Math.min(crop.right - min, crop.left + dx));
                    if ((dragMode & RIGHT) != 0) crop.right = Math.min(w, Math.max(crop.left + min, crop.right + dx));
                    if ((dragMode & TOP) != 0) crop.top = Math.max(0, Math.min(crop.bottom - min, crop.top + dy));
                    if ((dragMode & BOTTOM) != 0) crop.bottom = Math.min(h, Math.max(crop.top + min, crop.bottom + dy));
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragMode == 0) return false;
                dragMode = 0;
                if (e.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                return true;
            default:
                return dragMode != 0;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
