/*
 * Abstract base for an element placed on a label canvas. It holds the element's size in pixels (W,
 * H), a content rectangle, a selection rectangle grown by lineW, a rotation angle and a pivot
 * point, plus two stretch handles on the right and bottom edges. Touch input flows through
 * judgeOnClickCurrentControl (select), judgeOnClickType (record which handle was hit) and
 * handleSmallLabel (turn drag into notifySelectChange, which resizes). Moves go through
 * changLeftAndTop, which limits them at the view edges and shifts every rectangle and the pivot
 * together. Millimetre setters convert through the view proportion, and printf renders drawContent
 * to a bitmap and sends it to the printer chosen in preferences.
 */
package com.teldelor.labelrange.edit.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.rt.printerlibrary.exception.SdkException;
import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.LabelView;
import com.teldelor.labelrange.edit.fm.BaseFragment;
import com.teldelor.labelrange.edit.fm.RtLabelBaseFm;
import com.teldelor.labelrange.edit.manager.ImageManager;
import com.teldelor.labelrange.edit.manager.PrintManager;
import com.teldelor.labelrange.edit.manager.SharedPreferencesManager;
import com.teldelor.labelrange.edit.utils.BitmapUtils;
import com.teldelor.labelrange.edit.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply drawContent, which paints the element, and changContent, which replaces its
 * content; this class owns geometry, selection, handles, saving and printing.
 */
public abstract class BaseControl implements Cloneable {
    /**
     * Values stored in clickSmallLabelType: no handle, right handle, or bottom handle.
     */
    public static int NO_ONCLICK = 0;//没有点击到右下角的label
    public static int ONCLICK_RIGHT_SMALL_LABEL = 1;//点击到右下角的right_label
    public static int ONCLICK_BOTTOM_SMALL_LABEL = 2;//点击到右下角的bottom_label
    /**
     * Pivot for canvas rotation in draw; setW/setH move it by half of each size change, and
     * changLeftAndTop moves it by the same delta as the rectangles.
     */
    protected PointF midPoint = new PointF();
    protected double rotate = 0;//内容的旋转量
    protected Context context;
    protected JSONObject jsonObject = null;
    protected String name;
    protected String text = "";//文字或二维码或条形码的内容
    /**
     * Half of the last height change, written by setH; with DIFFERENCE_W it lets initChangeCenter
     * keep the centre fixed.
     */
    protected float DIFFERENCE_H;//控件高度差
    protected float DIFFERENCE_W;//控件宽度差
    /**
     * Minimum selection size, checked in notifySelectChange only when a component of the change is
     * negative; initMaxMinWH sets both to 1.
     */
    protected float MIN_W;
    protected float MIN_H;
    protected Paint paint;
    protected PrintManager printManager;
    protected LabelView labelView;
    private PositionChangLister positionChangLister;
    private WHChangLister whChangLister;
    private Rect rightRect = new Rect();
    private Rect bottomRect = new Rect();
    public RectF selectRect = new RectF();//选中线围绕的矩形
    protected RectF contentRect = new RectF();//内容的矩形
    private Paint selectPaint = null;
    protected boolean isHasChangWHPermissions = true;//是否有修改宽高的权限
    protected boolean isHasMoveLabelPermissions = true;//是否有移动的权限
    protected boolean isHasChangContentPermissions = true;//是否有修改内容的权限
    /**
     * When true, notifySelectChange scales W and H together using their current ratio instead of
     * following the selection rectangle freely.
     */
    protected boolean isGeometric = true;//是否等比例缩放
    boolean isHasTensilePermissions = true;//是否有拉伸的权限
    boolean isHasTensileButtonPermissions = true;//是否有拉伸的权限

    /**
     * Starts as 25 dp and is converted once to pixels in the two-argument constructor; used as the
     * side length of both handle squares.
     */
    public float SMALL_LABEL_SIZE = 25;//获取label的角标的宽高
    /**
     * Element size in pixels; contentRect right and bottom are always rederived as left + W and
     * top + H.
     */
    private float W;
    private float H;
    /**
     * Padding added on each side of contentRect to form selectRect; notifySelectChange subtracts
     * it twice to get the inner size.
     */
    private float lineW = 0;//画矩形线的宽度
    protected RtLabelBaseFm fragment;


    public PointF getMidPoint() {
        return midPoint;
    }

    /**
     * Writes the pivot directly; setRotate, init and initSize later overwrite it with the
     * contentRect centre.
     */
    public BaseControl setRotateX(float x) {
        midPoint.x = x;
        return this;
    }

    public BaseControl setRotateY(float y) {
        midPoint.y = y;
        return this;
    }

    /**
     * 设置旋转角度
     */
    public BaseControl setRotate(double rotate) {
        this.rotate = rotate;
        // Resets the pivot to the current contentRect centre so the new angle turns the element
        // about its middle.
        initMidPoint();
        return this;
    }

    /**
     * 获取旋转量度
     */
    public double getRotate() {
        return rotate;
    }

    /**
     * 顺时针旋转1°
     */
    public void addRotate() {
        // Adds one degree without wrapping, so the value can pass 360; draw and handleSmallLabel
        // reduce it modulo 360 themselves.
        setRotate(getRotate() + 1d);
    }

    /**
     * 逆时针旋转1°
     */
    public void lessRotate() {
        setRotate(getRotate() - 1d);
    }

    /**
     * 设置控件的名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取控件的名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取控件的文字或二维码或条形码的字符串
     */
    public String getText() {
        return text;
    }

    /**
     * 修改控件的文字或二维码或条形码的内容
     */
    public abstract void changContent(String content);

    /**
     * Stores the string only; subclasses apply new content through changContent.
     */
    public void setText(String text) {
        this.text = text;
    }


    /**
     * 修改能否更改WH
     */
    public void setHasChangWHPermissions(boolean hasChangWHPermissions) {
        isHasChangWHPermissions = hasChangWHPermissions;
    }

    /**
     * 能否移动
     */
    public boolean isHasMoveLabelPermissions() {
        return isHasMoveLabelPermissions;
    }

    /**
     * 修改能否移动
     */
    public void setHasMoveLabelPermissions(boolean hasMoveLabelPermissions) {
        isHasMoveLabelPermissions = hasMoveLabelPermissions;
    }

    public void setHasTensileButtonPermissions(boolean hasTensileButtonPermissions) {
        isHasTensileButtonPermissions = hasTensileButtonPermissions;
    }

    /**
     * 能否修改内容
     */
    public boolean isHasChangContentPermissions() {
        return isHasChangContentPermissions;
    }

    /**
     * 修改能否修改内容
     */
    public void setHasChangContentPermissions(boolean hasChangContentPermissions) {
        isHasChangContentPermissions = hasChangContentPermissions;
    }

    public void setGeometric(boolean geometric) {
        isGeometric = geometric;
    }

    /**
     * 获取关联的fragment
     */
    public BaseFragment getFragment() {
        return fragment;
    }

    /**
     * Set by judgeOnClickType, read by handleSmallLabel on every drag step, and reset by
     * cancelMove.
     */
    protected int clickSmallLabelType = NO_ONCLICK;

    /**
     * 获取点击到角标的类型
     */
    public int getClickSmallLabelType() {
        return clickSmallLabelType;
    }

    /**
     * 修改点击类型
     */
    public void setClickSmallLabelType(int clickSmallLabelType) {
        this.clickSmallLabelType = clickSmallLabelType;
    }

    public void setHasTensilePermissions(boolean hasTensilePermissions) {
        isHasTensilePermissions = hasTensilePermissions;
    }

    protected boolean isSelect = false;

    /**
     * W and H start at 0, so setH then setW move the pivot to (W/2, H/2) relative to its start;
     * the passed rectangles are kept by reference, so the caller's objects are the ones later
     * mutated.
     */
    public BaseControl(LabelView labelView, Context context, float H, float W, RectF contentRect, RectF selectRect) {
        this(labelView, context);
        setH(H);
        setW(W);
        this.contentRect = contentRect;
        this.selectRect = selectRect;
        initSmallLabel();
    }

    protected ImageManager imageManager = null;

    /**
     * Loads both handle bitmaps, converts the handle size to pixels, builds the outline paint and
     * sets the minimum size; must run before any geometry call because it sets labelView and
     * context.
     */
    public BaseControl(LabelView labelView, Context context) {
        this.labelView = labelView;
        imageManager = ImageManager.getInstance(context);
        SMALL_LABEL_SIZE = Util.dip2px(context, SMALL_LABEL_SIZE);
        this.context = context;
        rightBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.modifier_horizontal);
        bottomBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.modifier_vertical);
        initSelectPaint();
        lineW = Util.dip2px(context, 0);
        printManager = PrintManager.getInstance();
        initMaxMinWH();
    }

    /**
     * Package-visible so classes in this package can override the 1-pixel minimum.
     */
    void initMaxMinWH() {
        MIN_W = 1;
        MIN_H = 1;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Unlike setSelect, also invalidates the view so the outline and handles are redrawn at once.
     */
    public void select() {
        isSelect = true;
        labelView.invalidate();
    }

    public void cancelSelect() {
        isSelect = false;
        labelView.invalidate();
    }

    public float getH() {
        return H;
    }

    public float getW() {
        return W;
    }

    public Rect getRightRect() {
        return rightRect;
    }

    public Rect getBottomRect() {
        return bottomRect;
    }

    public RectF getSelectRect() {
        return selectRect;
    }

    public RectF getContentRect() {
        return contentRect;
    }

    protected Bitmap rightBitmap = null;
    protected Bitmap bottomBitmap = null;

    /**
     * 设置当前控件的高度
     */
    public void setH(float h) {
        // Example: H from 100 to 140 gives DIFFERENCE_H = 20 and the pivot moves down 20, staying
        // centred if the top edge is kept; contentRect is not touched here.
        DIFFERENCE_H = (h - H) / 2;
        midPoint.y += DIFFERENCE_H;
        H = h;
    }

    /**
     * 设置当前控件的宽度
     */
    public void setW(float w) {
        DIFFERENCE_W = (w - W) / 2;
        midPoint.x += DIFFERENCE_W;
        W = w;
    }

    /**
     * 获取当前控件的画笔
     */
    public Paint getPaint() {
        return paint;
    }

    /**
     * 设置当前控件的画笔
     */
    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    /**
     * Absolute placement: x and y become the new left and top, with only the right and bottom
     * edges held inside the view (view width 300, W 100, x 250 becomes 200), then init rebuilds
     * selection, handles and pivot.
     */
    public void addLeftAndTop(float x, float y, boolean smallLabelBySelect) {
        this.smallLabelBySelect = smallLabelBySelect;
        if (H + y > labelView.getHeight()) {
            y = labelView.getHeight() - H;
        }
        if (W + x > labelView.getWidth()) {
            x = labelView.getWidth() - W;
        }
        setLeft(x);
        setTop(y);
        init();
    }

    public void addLeftAndTop(float x, float y) {
        addLeftAndTop(x, y, true);
    }

    /**
     * 修改控件左上点坐标
     */
    public void changLeftAndTop(float x, float y, boolean smallLabelBySelect) {
        // Moves are ignored entirely when move permission is off.
        if (!isHasMoveLabelPermissions()) {
            return;
        }
        // Because && binds tighter than ||, the move proceeds when the pivot is at least 0.1 px
        // inside the view on either axis.
        if (midPoint.x >= 0.1 && labelView.getWidth() - midPoint.x >= 0.1
                || midPoint.y >= 0.1 && labelView.getHeight() - midPoint.y >= 0.1) {
            // For any angle that is not a multiple of 180 the on-screen box is treated as if width
            // and height were swapped, as at 90°; a step toward an edge the box already touches is
            // dropped completely.
            if (rotate % 180 != 0) {//旋转后的label移动到边界时
                if (y < 0 && midPoint.y - contentRect.width() / 2 <= 0) {
                    return;
                } else if (y > 0 && midPoint.y + contentRect.width() / 2 >= labelView.getHeight()) {
                    return;
                } else if (x < 0 && midPoint.x - contentRect.height() / 2 <= 0) {
                    return;
                } else if (x > 0 && midPoint.x + contentRect.height() / 2 >= labelView.getWidth()) {
                    return;
                }
            }
            // Fires before the per-axis limits below, so it runs even if both deltas end up zero.
            if (positionChangLister != null) {
                positionChangLister.chang();
            }
            this.smallLabelBySelect = smallLabelBySelect;
            if (rotate % 180 != 0) {//旋转后的label移动到边界时
                // Rotated box edges are taken from the pivot with swapped half-extents; an axis
                // whose step would cross the view edge is set to zero rather than shortened.
                float left = midPoint.x - contentRect.height() / 2 + x;
                float top = midPoint.y - contentRect.width() / 2 + y;
                if (contentRect.height() < labelView.getWidth() //判断宽度没有溢出
                        &&
                        selectRect.height() < labelView.getWidth() && ((left < 0 && x < 0) || (left + getH() > labelView.getWidth() && x > 0))) {
                    x = 0;
                }
                if (contentRect.height() < labelView.getWidth()//判断长度没有溢出
                        && selectRect.width() < labelView.getHeight() && ((top < 0 && y < 0) || (top + getW() > labelView.getHeight() && y > 0))) {
                    y = 0;
                }
            } else {
                // Example: contentRect.left 2 and x = -5 gives left -3 while moving left, so x
                // becomes 0; the limit applies only while the element is smaller than the view on
                // that axis.
                float left = contentRect.left + x;
                float top = contentRect.top + y;
                if (contentRect.width() < labelView.getWidth() //判断宽度没有溢出
                        &&
                        selectRect.width() < labelView.getWidth() && ((left < 0 && x < 0) || (left + getW() > labelView.getWidth() && x > 0))) {
                    x = 0;
                }
                if (contentRect.height() < labelView.getHeight()//判断长度没有溢出
                        && selectRect.height() < labelView.getHeight() && ((top < 0 && y < 0) || (top + getH() > labelView.getHeight() && y > 0))) {
                    y = 0;
                }
            }
            // All geometry moves by the same delta: setLeft/setTop rederive right and bottom from
            // W and H, then the pivot and selectRect follow, keeping their offsets from
            // contentRect.
            setLeft(contentRect.left + x);
            setTop(contentRect.top + y);
            midPoint.x += x;
            midPoint.y += y;
            selectRect.left += x;
            selectRect.right += x;
            selectRect.top += y;
            selectRect.bottom += y;
            // Handles are laid out around the rectangle chosen by the flag just stored.
            if (smallLabelBySelect) {
                initSmallLabel(selectRect);
            } else {
                initSmallLabel(contentRect);
            }
        }
    }

    //修改真实宽高时,中心会变更
    protected void initChangeCenter() {
        // Used with changContentRectByWH: after W grows from 100 to 120, left moves 10 to the left
        // and right = left + W extends 10 on the other side, keeping the centre.
        contentRect.left -= DIFFERENCE_W;
    }

    /**
     * 初始化中间点
     */
    private void initMidPoint() {
        midPoint.set((contentRect.right + contentRect.left) / 2, (contentRect.bottom + contentRect.top) / 2);
    }

    /**
     * Rederives right and bottom from the top-left corner and the current W and H.
     */
    protected void changContentRectByWH() {
        contentRect.bottom = contentRect.top + H;
        contentRect.right = contentRect.left + W;
    }

    //修改label左坐标
    private void setLeft(float left) {
        this.contentRect.left = left;
        contentRect.right = contentRect.left + W;
    }

    //修改label上坐标
    private void setTop(float top) {
        this.contentRect.top = top;
        contentRect.bottom = contentRect.top + H;
    }

    /**
     * 取消移动时
     */
    public void cancelMove() {
        // Ends a handle drag so later handleSmallLabel calls return false.
        clickSmallLabelType=NO_ONCLICK;
    }

    /**
     * Chooses whether handles follow selectRect or contentRect; in init it also decides whether
     * selectRect is rebuilt first.
     */
    private boolean smallLabelBySelect = true;


    /**
     * 判断是否点击到某个图形上,如果是,则选中
     */
    public boolean judgeOnClickCurrentControl(float x, float y) {
        // Hit test against selectRect; a hit sets isSelect without invalidating, and a miss leaves
        // the selection state unchanged.
        boolean onClickBaseControl = Util.isInTheInside(x, y, getSelectRect(), context);
        if (!onClickBaseControl) {
            return false;
        } else {
            setSelect(true);
            return true;
        }
    }

    /**
     * 判断点击事件是否点击到右侧角标label,如果是，则改变状态
     *
     * @return 是否点击到右侧角标label
     */
    public boolean judgeOnClickType(float x, float y) {
        // Only a selected element reacts; the right handle is tested first, so it wins where the
        // two squares overlap.
        boolean onClickType = false;
        if (!isSelect()) {
            return false;
        }
        if (Util.isInTheInside(x, y, getRightRect(), context)) {//是否有点击到控件
            setClickSmallLabelType(BaseControl.ONCLICK_RIGHT_SMALL_LABEL);
            onClickType = true;
        } else if (Util.isInTheInside(x, y, getBottomRect(), context)) {//是否有点击到控件
            setClickSmallLabelType(BaseControl.ONCLICK_BOTTOM_SMALL_LABEL);
            onClickType = true;
        }
        return onClickType;
    }

    /**
     * 处理选中的标签
     *
     * @return 处理后是否要刷新数据
     */
    public boolean handleSmallLabel(float x, float y) {
        int currentState = getClickSmallLabelType();
        if (currentState == NO_ONCLICK) {
            return false;
        }
        // Java % keeps the sign, so -30 becomes (-30 + 360) % 360 = 330.
        double angle = (rotate % 360 + 360) % 360;
        if (currentState == ONCLICK_BOTTOM_SMALL_LABEL) {//获取bottom的数据
            // At angle 90 the bottom handle value is negated (inside 45–225) while the right
            // handle value is kept (outside 135–315).
            float value = Util.maxAsAbs(y, x);
            // Between these angles the rotated bottom handle points against screen-down, so the
            // sign is flipped. The range for the right handle is offset by 90°. The angle is
            // first normalised into 0–360.
            if (angle > 45 && angle < 225) {//修改为负数
                notifySelectChange(0, -value);
            } else {
                notifySelectChange(0, value);
            }
            return true;
        } else if (currentState == ONCLICK_RIGHT_SMALL_LABEL) {//获取right的数据
            float value = Util.maxAsAbs(y, x);
            // Example: at 180° a right-handle drag is negated, so dragging right on screen shrinks
            // the width of the upside-down element.
            if (angle > 135 && angle < 315) {//修改为负数
                value = -value;
            }
            notifySelectChange(value, 0);
            return true;
        }
        return false;
    }

    /**
     * Convenience form that always redraws the view after the change.
     */
    public void notifySelectChange(float x, float y) {
        notifySelectChange(x, y, true);
    }

    //通知选中区域的宽高改变了
    public boolean notifySelectChange(float changW, float changH, boolean isInvalidate) {
        // Rejects a change that would make either side negative, and any change with a negative
        // component that would drop a side below MIN_W/MIN_H; width 10 with changW -10 gives 0,
        // below 1, so it is refused.
        if (selectRect.width() + changW < 0
                ||
                selectRect.height() + changH < 0
                ||
                (changW < 0 || changH < 0) &&
                        (
                                (selectRect.width() + changW < MIN_W) || (selectRect.height() + changH < MIN_H)
                        )
        ) {
            return false;

        }
        // A zero change returns false before any listener is called.
        if (changW == 0 && changH == 0) {
            return false;
        }
        // Resizing is gated by the move permission.
        if (!isHasMoveLabelPermissions()) {
            return false;
        }
        if (whChangLister != null) {
            whChangLister.chang();
        }
        // The selection grows from its right and bottom edges, so its top-left corner stays put;
        // the canvas values are its inner size without the padding.
        selectRect.right += changW;
        selectRect.bottom += changH;
        float canvasChangW = selectRect.right - selectRect.left - 2 * lineW;
        float canvasChangH = selectRect.bottom - selectRect.top - 2 * lineW;


        if (!isGeometric) {
            setW(canvasChangW);
            setH(canvasChangH);
        } else {
            // With proportional mode on but WH permission off, only selectRect and the handles
            // change; W, H and the content stay as they were.
            if (!isHasChangWHPermissions) {//不能修改W与h比例
                if (isInvalidate) {
                    labelView.invalidate();
                }
                initSmallLabel(selectRect);
                return true;
            }
            // Equal magnitudes take this height-driven branch.
            if (!(Math.abs(changW) > Math.abs(changH))) {//最后确定，选取系数比例大的数为所要计算的原数据
                // 按原宽高比例计算宽度变化量
                float changWByH = W * changH / H;
                // Growth is applied only when the selection's inner width already exceeds W plus
                // the proportional step; otherwise W and H stay while selectRect has still grown.
                if (changH > 0) {//增加H
                    if (canvasChangW > W + changWByH) {
                        setH(H + changH);
                        setW(W + changWByH);
                    }
                } else if (changH < 0) {//减少H
                    // Example: H 100, changH -10 gives H 90 and W 200 - 20 = 180, keeping the 2:1
                    // ratio.
                    if (canvasChangH < H) {
                        setH(H + changH);
                        setW(W + changWByH);
                    }
                }
            } else {                           //最后确定，选取系数比例大的数为所要计算的原数据
                if (changW > 0) {//增加W
                    // Width-driven growth: W 200, H 100, changW 20 raises H by 20 * 100 / 200 =
                    // 10, under the matching condition on inner height.
                    if (canvasChangH > H + changW * H / W) {
                        setH(H + changW * H / W);
                        setW(W + changW);
                    }

                } else if (changW < 0) {//减少W
                    // Shrinking by width applies when the inner width is now below W; H shrinks by
                    // the same ratio.
                    if (canvasChangW < W) {
                        setH(H + changW * H / W);
                        setW(W + changW);
                    }
                }
            }
        }
        // Returns true whenever it got this far, even if the proportional branch left W and H
        // unchanged; contentRect itself is not rebuilt here.
        initSmallLabel(selectRect);
        if (isInvalidate) {
            labelView.invalidate();
        }
        return true;
    }

    /**
     * Rebuilds selectRect only in selection mode, because the handles then depend on it; the pivot
     * is always recentred last.
     */
    private void init() {
        if (smallLabelBySelect) {
            initSelectRect();
            initSmallLabel(selectRect);
        } else {
            initSmallLabel(contentRect);
        }
        initMidPoint();
    }

    /**
     * selectRect is contentRect grown by lineW on every side.
     */
    protected void initSelectRect() {
        selectRect.left = contentRect.left - lineW;
        selectRect.top = contentRect.top - lineW;
        selectRect.bottom = contentRect.bottom + lineW;
        selectRect.right = contentRect.right + lineW;
    }

    /**
     * Partial rebuilds for content that changes only at the bottom, or the bottom and right,
     * keeping the other selection edges.
     */
    protected void changSelectRectBottom() {
        selectRect.bottom = contentRect.bottom + lineW;
    }

    protected void changSelectRectBottomAndRight() {
        selectRect.bottom = contentRect.bottom + lineW;
        selectRect.right = contentRect.right + lineW;
    }

    protected void initSmallLabel() {
        initSmallLabel(selectRect);
    }

    /**
     * Each handle is a square centred on the middle of its edge, truncated to int; with right 200,
     * top 0, bottom 100 and size 50, rightRect is (175, 25, 225, 75). The bottom handle is placed
     * only when both stretch permissions are on.
     */
    protected void initSmallLabel(RectF rect) {
        if (isHasTensilePermissions) {
            rightRect.left = (int) (rect.right - SMALL_LABEL_SIZE / 2);
            rightRect.top = (int) ((rect.top + rect.bottom) / 2 - SMALL_LABEL_SIZE / 2);
            rightRect.right = (int) (rightRect.left + SMALL_LABEL_SIZE);
            rightRect.bottom = (int) (rightRect.top + SMALL_LABEL_SIZE);
            if (isHasTensileButtonPermissions) {
                bottomRect.left = (int) ((rect.left + rect.right) / 2 - SMALL_LABEL_SIZE / 2);
                bottomRect.top = (int) (rect.bottom - SMALL_LABEL_SIZE / 2);
                bottomRect.right = (int) (bottomRect.left + SMALL_LABEL_SIZE);
                bottomRect.bottom = (int) (bottomRect.top + SMALL_LABEL_SIZE);
            }
        }
    }

    //修改画布的旋转量
    public void changRotate(int rotate) {
        // Unlike setRotate, leaves the pivot where it is, so the element turns about the existing
        // midPoint.
        this.rotate = rotate;
        labelView.invalidate();
    }

    /**
     * The canvas is turned only for drawing; the stored rectangles used for hit testing stay
     * unrotated.
     */
    public void draw(Canvas canvas) {
        if (rotate % 360 != 0) {
            canvas.save();
            canvas.rotate((float) rotate, midPoint.x, midPoint.y);// 使画布旋转rotate度
        }
        drawContent(canvas);//绘制实体内容
        if (isSelect) {
            canvas.drawRect(selectRect, selectPaint);
            if (isHasTensilePermissions) {
                // Handle bitmaps are drawn with the element's own paint, at the handle rectangles'
                // top-left corners.
                imageManager.drawBitmap(canvas, rightBitmap, SMALL_LABEL_SIZE, SMALL_LABEL_SIZE, rightRect.left, rightRect.top, paint);
                if (isHasTensileButtonPermissions) {
                    imageManager.drawBitmap(canvas, bottomBitmap, SMALL_LABEL_SIZE, SMALL_LABEL_SIZE, bottomRect.left, bottomRect.top, paint);
                }
            }

        }

        if (rotate % 360 != 0) {
            canvas.restore();
        }
    }

    /**
     * 初始化笔刷
     */
    private void initSelectPaint() {
        // Stroke-only outline half a dp wide, drawn around selectRect when selected.
        selectPaint = new Paint();
        selectPaint.setStrokeWidth(Util.dip2px(context, 0.5f));
        selectPaint.setAntiAlias(true);
        selectPaint.setStyle(Paint.Style.STROKE);
    }

    protected abstract void drawContent(Canvas canvas);//绘制实体内容

    /**
     * <br>主要功能：使当前控件居中
     */
    public void center() {
        // The view sizes are ints, so w / 2 uses integer division (301 gives 150); the move goes
        // through changLeftAndTop, so permission and edge limits may shorten or cancel it.
        int w = labelView.getWidth();
        int h = labelView.getHeight();

        float nowW = (contentRect.right + contentRect.left) / 2;
        float nowH = (contentRect.bottom + contentRect.top) / 2;
        float moveX;
        float moveY;
        moveX = w / 2 - nowW;
        moveY = h / 2 - nowH;
        changLeftAndTop(moveX, moveY, true);

        labelView.invalidate();
    }

    /**
     * <br>主要功能：使当前控件在Label水平居中
     */
    public void horizontalCenter() {
        int w = labelView.getWidth();

        float nowW = (contentRect.right + contentRect.left) / 2;
        float moveX = w / 2 - nowW;
        changLeftAndTop(moveX, 0, true);

        labelView.invalidate();
    }

    /**
     * <br>主要功能：使当前控件在Label垂直居中
     */
    public void verticalCenter() {
        int h = labelView.getHeight();
        float nowH = (contentRect.bottom + contentRect.top) / 2;
        float moveY = h / 2 - nowH;
        changLeftAndTop(0, moveY, true);
        labelView.invalidate();
    }

    /**
     * Steps of 0.1 mm, converted back to pixels in changLeft/changTop.
     */
    public void addLeft() {
        changLeft(getTrueLeft() + 0.1f);
    }

    public void lessLeft() {
        changLeft(getTrueLeft() - 0.1f);
    }

    public void addTop() {
        changTop(getTrueTop() + 0.1f);
    }

    public void lessTop() {
        changTop(getTrueTop() - 0.1f);
    }

    /**
     * <br>主要功能：修改当前控件距离Label左侧的位置（单位：mm）
     */
    public void changLeft(float position) {
        // Delta from the current left to the target converted to pixels, so changLeftAndTop's
        // limits still apply.
        float needCp = getTruePixel(position) - contentRect.left;
        changLeftAndTop(needCp, 0, true);
        labelView.invalidate();
    }

    /**
     * <br>主要功能：修改当前控件的TOP
     */
    public void changTop(float position) {
        float needCp = getTruePixel(position) - contentRect.top;
        changLeftAndTop(0, needCp, true);
        labelView.invalidate();
    }

    /**
     * Millimetres to pixels at proportion * 8 per mm, rounded to two decimals; proportion 2 and 10
     * mm give 160 px.
     */
    private float getTruePixel(float point) {
        return Util.twoDecimal((labelView.getProportion() * 8.0f * point));
    }

    /**
     * Inverse of getTruePixel: 160 px at proportion 2 gives 10 mm.
     */
    private float getTrueMM(float point) {
        return Util.twoDecimal((point / labelView.getProportion() / 8.0f));
    }

    /**
     * <br>主要功能：修改高
     */
    public void changH(float position) {
        // Sends the difference from the current H, so the same minimum, permission and ratio rules
        // as a handle drag apply.
        float fromByMmToPixel = getTruePixel(position);
        notifySelectChange(0, fromByMmToPixel - H);
    }

    /**
     * Size steps are 0.05 mm.
     */
    public void lessW() {
        changW(getTrueW() - 0.05f);
    }

    public void lessH() {
        changH(getTrueH() - 0.05f);
    }

    public void addW() {
        changW(getTrueW() + 0.05f);
    }

    public void addH() {
        changH(getTrueH() + 0.05f);
    }

    /**
     * <br>主要功能：修改宽（单位：mm）
     */
    public void changW(float position) {
        float fromByMmToPixel = getTruePixel(position);
        notifySelectChange(fromByMmToPixel - getW(), 0);
    }

    public float getTrueW() {
        return getTrueMM(getW());
    }

    public float getTrueH() {
        return getTrueMM(getH());
    }

    public float getTrueLeft() {
        return getTrueMM(contentRect.left);
    }

    public float getTrueTop() {
        return getTrueMM(contentRect.top);
    }

    /**
     * changRate = last / current, so dividing multiplies by current / last: last 2, current 3, W
     * 100 becomes 150; left and top scale the same way before initSize rebuilds the rest.
     */
    public void noticeProportionChange() {
        float originalW = getW();
        float originalH = getH();
        float changRate = labelView.getLastProportion() / labelView.getProportion();
        setW(originalW / changRate);
        setH(originalH / changRate);
        contentRect.top = contentRect.top / changRate;
        contentRect.left = contentRect.left / changRate;
        initSize();
    }

    /**
     * Order matters: contentRect first, selectRect from it, handles from selectRect, then the
     * pivot from contentRect.
     */
    public void initSize() {
        initContentRectByWH();
        initSelectRect();
        initSmallLabel(selectRect);
        initMidPoint();
    }

    public void initContentRectByWH() {
        contentRect.bottom = contentRect.top + H;
        contentRect.right = contentRect.left + W;
    }

    /**
     * The (int) casts truncate W and H; Bitmap.createBitmap throws IllegalArgumentException if
     * either is below 1.
     */
    public void printf() {
        //1,根据控件的真实宽度和控件中内容的宽度创建Bitmap
        Bitmap bitmap = Bitmap.createBitmap((int) (W), (int) (H), Bitmap.Config.ARGB_8888);


        //2，将控件绘制到创建的bitmap上
        this.drawContent(new Canvas(bitmap));

        int oldW = bitmap.getWidth();
        int oldH = bitmap.getHeight();
        //3，为得到的Bitmap赋值
        int newW = (int) (bitmap.getWidth() / labelView.getProportion());
        int newH = (int) (bitmap.getHeight() / labelView.getProportion());
        // 计算缩放比例
        float scaleWidth = ((float) newW) / oldW;
        float scaleHeight = ((float) newH) / oldH;
        Matrix matrix = new Matrix();
        // 设置缩放比例
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, oldW, oldH,matrix, true);

        // Read once so the position below uses the same proportion as the scaling.
        float proportion = labelView.getProportion();
        //4,打印到图片文件
        BitmapUtils.printBitmap2File(bitmap,"/storage/self/primary/123"+getName()+System.currentTimeMillis());

        //计算控件位置
        int startX = (int) (contentRect.left / proportion / 8.0f);
        float startY = contentRect.top;
        startY /= proportion;
        //5,根据不同的打印机,选择不同的打印方法
        BmChoosePrint(bitmap, startY, startX);
    }

    /**
     * 根据不同的打印机,选择不同的打印方法
     */
    private void BmChoosePrint(Bitmap bitmap, float startY, int startX) {
        //根据不同的打印机,选择不同的打印方法
        int choosePrint = SharedPreferencesManager.getFastPrintfType(context);
        // Preference 0, 1 and 2 select three different PrintManager methods; any other value
        // prints nothing, and an SdkException is only printed as a stack trace.
        try {
            if (choosePrint == 0) {
                printManager.tscPrint(startX, (int) (startY / 8.0f), bitmap, labelView.getPrintfConcentration());
            } else if (choosePrint == 1) {
                printManager.cpclPrint(startX, (int) (startY / 8.0f), bitmap, labelView.getPrintfConcentration());
            } else if (choosePrint == 2) {
                printManager.printfBitmap(startX, (int) (startY / 8.0f), bitmap, labelView.getPrintfConcentration());
            }
        } catch (SdkException e) {
            e.printStackTrace();
        }

    }

    /**
     * Also keeps the new object in the jsonObject field; the pivot is saved separately because
     * changRotate and setRotateX can move it away from the content centre.
     */
    public JSONObject save() throws JSONException {
        jsonObject = new JSONObject();
        jsonObject.put("W", W);
        jsonObject.put("H", H);
        jsonObject.put("contentRect", contentRect);
        jsonObject.put("selectRect", selectRect);
        jsonObject.put("rotate", rotate);
        jsonObject.put("rotate_x", midPoint.x);
        jsonObject.put("rotate_y", midPoint.y);
        return jsonObject;
    }

    /**
     * Called at the start of each accepted move in changLeftAndTop.
     */
    public interface PositionChangLister {
        void chang();
    }

    public void setPositionChangLister(PositionChangLister positionChangLister) {
        this.positionChangLister = positionChangLister;
    }

    /**
     * Called in notifySelectChange after the checks pass and before any size is changed.
     */
    public interface WHChangLister {
        void chang();
    }

    public void setWhChangLister(WHChangLister whChangLister) {
        this.whChangLister = whChangLister;
    }

    public interface HasMoveLabelPermissionsLister {
        void chang(boolean hasPermissions);
    }

    public LabelView getLabelView() {
        return labelView;
    }
}
