/*
 * Renders an editable label as a custom View that sizes itself through ConstraintLayout ratio
 * params to the label's millimetre aspect ratio, then draws a white rounded base, an optional
 * background and dashed circle, and every control in list order. Touch events pass through a
 * gesture detector and then, by MODE, to hit tests that pick a control or one of its two resize
 * handles; move deltas then reposition or resize the chosen controls. The controls list and
 * currentControl are shared by drawing, touch, copy, delete and lock. JSON and template-bean loads
 * call initSize with a one-shot listener that builds the controls once sizing completes.
 */
package com.rt.rtelabel.edit;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.background.BitmapPaperBackground;
import com.rt.rtelabel.edit.background.DefaultBackground;
import com.rt.rtelabel.edit.background.LabelViewBackgroundInterface;
import com.rt.rtelabel.edit.control.BaseControl;
import com.rt.rtelabel.edit.control.BitmapControl;
import com.rt.rtelabel.edit.control.DataControl;
import com.rt.rtelabel.edit.control.LineControl;
import com.rt.rtelabel.edit.control.QcControl;
import com.rt.rtelabel.edit.control.QrControl;
import com.rt.rtelabel.edit.control.RectangleControl;
import com.rt.rtelabel.edit.control.TextControl;
import com.rt.rtelabel.edit.factory.ControlSerialize;
import com.rt.rtelabel.edit.fm.RtAttributeFm;
import com.rt.rtelabel.edit.manager.ImageManager;
import com.rt.rtelabel.edit.model.TextTemp;
import com.rt.rtelabel.edit.utils.JsonTemplateUtil;
import com.rt.rtelabel.edit.utils.LogUtils;
import com.rt.rtelabel.edit.utils.Util;
import com.rt.rtelabel.ex.BitmapExKt;
import com.rt.rtelabel.ex.ExKt;
import com.rt.rtelabel.models.CloudTemplateBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class LabelView extends View {

    /**
     * Has no initializer, so it starts at the int default 0, which keeps it apart from 101 and
     * 102; the mode checks in this view compare MODE against these three values.
     */
    public static int MANY_MODE; //多选模式
    public static int ALL_SELECT_MODE = 101;//全选模式
    public static int SINGLE_MODE = 102;//单选模式
    String oldDimensionRatio = null;
    private boolean BY_W;//等比缩放方向
    private boolean isShowControlAttrColor = false;
    private int H1, W1;//当前标签排版的宽度
    private Context context = null;

    /**
     * Set by addControl(BaseControl) and by every permitted touch event, and cleared by the save
     * and saveAs callbacks when they report a non-null name; volatile so reads from other threads
     * see the latest write.
     */
    private volatile boolean isNeedSave = false;

    public boolean isNeedSave() {
        return isNeedSave;
    }

    public void setNeedSave(boolean needSave) {
        isNeedSave = needSave;
    }

    private boolean drawRotate = false;
    /**
     * Gates the background delegate in onDraw; both loaders turn it on when they install a bitmap
     * background.
     */
    private boolean isDrawBorder = false;
    private float label_interval = (float) 2.0;
    private float left_margin = (float) 3.0;

    /**
     * Only forwards to the registered listener; nothing happens when none is set.
     */
    public void closeInput() {
        if (closeInputLister != null) {
            closeInputLister.close();
        }
    }

    private CloseInputLister closeInputLister;

    public void setCloseInputLister(CloseInputLister closeInputLister) {
        this.closeInputLister = closeInputLister;
    }

    public interface CloseInputLister {
        public void close();
    }

    private volatile boolean isNameChang = false;
    private volatile String name = "";

    /**
     * Stores the name and marks it changed at once, but the listener runs later on the UI thread
     * and reads this.name at run time, so two quick calls both notify the latest name.
     */
    public void setName(final String name) {
        isNameChang = true;
        this.name = name;
        post(new Runnable() {
            @Override
            public void run() {
                if (labelNameChangeLister != null)
                    labelNameChangeLister.changName(LabelView.this.name);
            }
        });

    }

    public String getName() {
        return name;
    }

    /**
     * When false, onTouchEvent skips all selection, moving and dirty marking and falls back to the
     * default View handling; clear() turns it back on.
     */
    private boolean isOperationPermission = true;

    public void setOperationPermission(boolean operationPermission) {
        isOperationPermission = operationPermission;
    }

    /**
     * Listeners are only added, never removed, and a null argument is ignored; setCurrentControl
     * notifies them in insertion order.
     */
    private List<FocusChangLister> focusChangListers = new ArrayList<>();

    public void setFocusChangLister(FocusChangLister focusChangLister) {
        if (focusChangLister != null)
            focusChangListers.add(focusChangLister);
    }

    private float lastProportion = (float) 0.0;
    /**
     * Screen pixels per printer dot for the fitted label, computed by initProportion and read by
     * getTruePx and the JSON loaders.
     */
    private float proportion = (float) 0.0;//记录标签的缩放比[打印像素]
    public float PRINTER_PIXELS = (float) 8.0;//8点每mm

    /**
     * The Float argument is unboxed on assignment, so null throws a NullPointerException;
     * proportion is only recomputed at the next initProportion call.
     */
    public void setPRINTER_PIXELS(Float PRINTER_PIXELS) {
        this.PRINTER_PIXELS = PRINTER_PIXELS;
    }

    public float getPRINTER_PIXELS() {
        return PRINTER_PIXELS;
    }

    private String TAG = "LabelView";
    private float width = (float) 48.0; //标签的毫米宽度
    private float height = (float) 30.0; //标签的毫米高度
    private float aspect_ratio = (float) 48 / 30;//标签宽高的比例
    private int W = 0;    //标签的实际像素宽度(未减边距)
    private int H = 0; //标签的实际像素高度（未减边距）
    private float fillet = (float) 0.0;//标签的矩形圆角弧度
    /**
     * Drives every branch in onTouchEvent, deleteCurrent and the focus callbacks; change it
     * through setMode so initMode adjusts the selection to the new mode.
     */
    private int MODE = SINGLE_MODE;//当前标签的操作模式
    /**
     * The control that double taps, deleteCurrent, lock and the move handlers act on; assign it
     * through setCurrentControl so focus listeners hear about the change.
     */
    private BaseControl currentControl = null;//获取当前对应控件

    /**
     * Cascade offsets used by the three-argument addControl: each call adds 5 dp to the left and
     * 10 dp to the top, and clear() leaves them as they are, so successive controls step down and
     * to the right.
     */
    private float currentTop;

    private float currentLeft; //记录当前添加控件的左边距和上边距

    /**
     * Position of the previous touch event; ACTION_MOVE turns the difference into incremental dx
     * and dy, and ACTION_UP resets both to 0.
     */
    private float lastX, lastY;//记录上一个触摸事件坐标
    /**
     * Touch-down position, kept so ACTION_MOVE can measure total travel against the 10 px move
     * threshold.
     */
    private float downX, downY; //记录按下坐标
    private boolean isMove;//是否移动了控件
    private Paint paint = null;
    private Paint myPaint = null;
    /**
     * List order is drawing order: onDraw paints index 0 first, so later entries appear on top,
     * and SingleModeDown scans from the end so the topmost control wins a tap. setControls swaps
     * in the caller's list and getControls hands out this live list.
     */
    private List<BaseControl> controls = new ArrayList<>(); // 获取控件集合
    private RectF rectF = new RectF();
    private GestureDetector gestureDetector = new GestureDetector(this.context, new GestureDetector.SimpleOnGestureListener() {

        //双击控件编辑
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap only opens editing in SINGLE_MODE, when a control is current and allows
            // content changes; the default result is returned either way.
            if (MODE == SINGLE_MODE) {
                if (currentControl != null && currentControl.isHasChangContentPermissions()) {
                    if (onDoubleClickView != null) {
                        onDoubleClickView.onClick(LabelView.this);
                    }
                }
            }
            return super.onDoubleTap(e);
        }
    });

    private OnDoubleClickView onDoubleClickView;

    public void setOnDoubleClickView(OnDoubleClickView onDoubleClickView) {
        this.onDoubleClickView = onDoubleClickView;
    }

    public interface OnDoubleClickView {
        public void onClick(LabelView labelView);
    }

    /**
     * File name of the loaded or last saved label; set by the save callbacks and getStorageLabel,
     * and reset to null by clear().
     */
    private volatile String currentLabelNameFile = null;

    public String getCurrentLabelNameFile() {
        return currentLabelNameFile;
    }

    public void setCurrentLabelNameFile(String currentLabelNameFile) {
        isNameChang = true;
        this.currentLabelNameFile = currentLabelNameFile;
    }

    //清空控件
    public void clear() {
        // Resets content and naming but not the current control, mode, size or background; the
        // name falls back to the new-label string resource.
        controls.clear();
        isOperationPermission = true;
        name = context.getString(R.string.new_label);
        isNameChang = false;
        currentLabelNameFile = null;
        invalidate();
    }

    /**
     * Writing is left to JsonTemplateUtil; only a non-null name in the callback records the file
     * name and clears the unsaved flag, so a null keeps the label marked as needing a save.
     */
    public void save(String path) {
        JsonTemplateUtil.save(context, this, path, new JsonTemplateUtil.SaveCallName() {
            @Override
            public void callName(String name) {
                if (name != null) {
                    setCurrentLabelNameFile(name);
                    setNeedSave(false);
                }
            }
        });
    }

    /**
     * Same callback handling as save, but through JsonTemplateUtil.saveAs.
     */
    public void saveAs(String path) {
        JsonTemplateUtil.saveAs(context, this, path, new JsonTemplateUtil.SaveCallName() {
            @Override
            public void callName(String name) {
                if (name != null) {
                    setCurrentLabelNameFile(name);
                    setNeedSave(false);
                }
            }
        });
    }

    //历史文件
    public void getHistoryTempFile(JsonTemplateUtil.SaveCallName saveCallName) {
        // Builds the JSON string and hands it to the callback synchronously on the calling thread;
        // nothing is written and the unsaved flag is left alone.
        saveCallName.callName(JsonTemplateUtil.labelToFileJsonString(true, context, this));
    }

    // 下一次序列化操作数
    public void nextSerialize() {
        for (int i = 0; i < controls.size(); i++) {
            BaseControl baseControl = controls.get(i);
            // Only controls implementing ControlSerialize advance; other controls are skipped.
            if (baseControl instanceof ControlSerialize) {
                ((ControlSerialize) baseControl).nextSerialize();
            }
        }
    }

    /**
     * Does nothing when the same control is passed again, so listeners hear only real changes. The
     * posted runnable reads currentControl and MODE when it runs, not when posted: if the control
     * changes twice before the UI thread runs them, both runs report the latest control. Each
     * listener gets chang first, then the one mode callback matching MODE.
     */
    public void setCurrentControl(BaseControl currentControl) {
        if (currentControl != this.currentControl) {
            this.currentControl = currentControl;
            //通知改变了
            post(new Runnable() {
                @Override
                public void run() {
                    for (FocusChangLister lister : focusChangListers) {
                        if (lister != null) {
                            lister.chang(LabelView.this.currentControl);
                            if (MODE == LabelView.SINGLE_MODE) {
                                lister.changOfSingle();
                            } else if (MODE == LabelView.MANY_MODE) {
                                lister.changOfMore();
                            } else if (MODE == LabelView.ALL_SELECT_MODE) {
                                lister.changOfAll();
                            }
                        }
                    }

                }
            });
        }
    }

    /**
     * Keeps the caller's list itself, so later addControl and delete calls change that list; the
     * current control is not updated here.
     */
    public void setControls(List<BaseControl> controls) {
        this.controls = controls;
        invalidate();
    }

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: context is stored before initPaint, which converts the stroke width with it,
     * and the DisplayMetrics read here later give getBaseControls its density. The fragment
     * created here is the RtAttributeFm that getStorageLabel and loadFromLocal cast and fill.
     */
    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        fillet = Util.dip2px(context, fillet);
        labelViewBackgroundInterface = new DefaultBackground(this.context);
        initPaint();
        setClickable(true);// 设置可以点击 或者监听事件无效
        metrics = this.context.getResources().getDisplayMetrics();
        fragment = new RtAttributeFm();
        this.name = context.getString(R.string.new_label);
    }

    // 删除当前控件，并选中剩余的最后一个
    public void deleteCurrent() {
        // Returns without change when nothing is current, even in MANY_MODE with selected
        // controls.
        if (currentControl == null) return;
        if (MODE == SINGLE_MODE) {
            controls.remove(currentControl);
        } else if (MODE == ALL_SELECT_MODE) {

        } else if (MODE == MANY_MODE) {
            // Removing through the iterator lets the list shrink during the walk without a
            // ConcurrentModificationException.
            Iterator<BaseControl> iterator = controls.iterator();
            while (iterator.hasNext()) {
                BaseControl next = iterator.next();
                if (next.isSelect()) {
                    iterator.remove();
                }
            }
        }
        // The last control in the list, the one drawn topmost, becomes current and is selected; an
        // empty list clears the current control.
        if (!controls.isEmpty()) {
            setCurrentControl(controls.get(controls.size() - 1));
            currentControl.setSelect(true);
        } else {
            setCurrentControl(null);
        }

        invalidate();
    }


    // 复制所有选中项
    public void copyControl() {
        // The loop walks a snapshot, so clones added during the loop are not visited and not copied
        // again.
        List<BaseControl> originals = new ArrayList<>(controls);
        int size = originals.size();
        for (int i = 0; i < size; i++) {
            BaseControl baseControl = originals.get(i);
            // Each selected control is serialized with save() and rebuilt by the JsonTemplateUtil
            // builder for its type at scale 1f; an exception from any step is printed and that
            // control is skipped while the loop goes on.
            if (baseControl.isSelect()) {
                try {
                    BaseControl control = null;
                    if (baseControl instanceof QrControl) {
                        control = JsonTemplateUtil.getQrControlSingle(this, context, 1f, baseControl.save());
                    } else if (baseControl instanceof QcControl) {
                        control = JsonTemplateUtil.getQcControlSingle(this, context, 1f, baseControl.save());
                    } else if (baseControl instanceof DataControl || baseControl instanceof TextControl) {
                        control = JsonTemplateUtil.getTextControlSingle(this, context, 1f, baseControl.save());
                    } else if (baseControl instanceof LineControl) {
                        control = JsonTemplateUtil.getLineControlSingle(this, context, 1f, baseControl.save());
                    } else if (baseControl instanceof RectangleControl) {
                        control = JsonTemplateUtil.getRectangleControlSingle(this, context, 1f, baseControl.save());
                    } else if (baseControl instanceof BitmapControl) {
                        control = JsonTemplateUtil.getBitmapControlSingle(this, context, 1f, baseControl.save());
                    }
                    // The copy is offset 7 dp right and down from its source so both stay visible,
                    // and is added with handle-size selection on and without a redraw; a single
                    // invalidate follows the loop.
                    RectF contentRect = control.getContentRect();
                    float left = contentRect.left + Util.dip2px(context, 7);
                    float top = contentRect.top + Util.dip2px(context, 7);
                    addControl(control, left, top, true, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        invalidate();
    }

    /**
     * paint is the black antialiased stroke paint handed to every added control, 10 dp wide after
     * Util.dip2px; myPaint is the white fill for the label's rounded base in onDraw.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        myPaint = new Paint();
        myPaint.setAntiAlias(true);
        myPaint.setColor(Color.WHITE);

        paint.setStrokeWidth(Util.dip2px(context, 10));
    }

    /**
     * Entering SINGLE_MODE clears every selection and the current control; entering
     * ALL_SELECT_MODE selects every control; any other mode keeps the selection unchanged.
     */
    private void initMode() {
        if (MODE == SINGLE_MODE) {
            cancelSelect();
        } else if (MODE == ALL_SELECT_MODE) {
            simpleCancelSelect(true);
            invalidate();
        }
    }

    //添加控件
    public void addControl(BaseControl baseControl) {
        // Only this public entry marks the label as needing a save; the other overloads leave the
        // flag alone.
        isNeedSave = true;
        addControl(baseControl, true);
    }

    public void addControl(BaseControl baseControl, boolean smallLabelBySelect) {
        addControl(baseControl, smallLabelBySelect, true);
    }

    /**
     * Each call advances the shared cascade by 5 dp right and 10 dp down before placing the
     * control there, so with both offsets at 0 the first control lands at (5 dp, 10 dp).
     */
    public void addControl(BaseControl baseControl, boolean smallLabelBySelect, boolean isRefresh) {
        currentLeft += Util.dip2px(context, 5);
        currentTop += Util.dip2px(context, 10);
        addControl(baseControl, currentLeft, currentTop, smallLabelBySelect, isRefresh);
    }


    /**
     * 添加控件
     *
     * @param baseControl
     * @param left        控件的左边x位置(相对标签)
     * @param top         控件的上边y位置(相对标签)
     */
    public void addControl(BaseControl baseControl, float left, float top, boolean smallLabelBySelect, boolean isRefresh) {
        // The view's attribute-colour flag and its shared stroke paint are copied into the control
        // before positioning, so every control draws with the same Paint object.
        baseControl.setShowAttrColor(isShowControlAttrColor);
        baseControl.setPaint(paint);
        baseControl.addLeftAndTop(left, top, smallLabelBySelect);
        // Non-text controls go just before the first TextControl, keeping all text after, and so
        // drawn above, shapes and images. Example: [Line, Text, Text] plus a Rectangle becomes
        // [Line, Rectangle, Text, Text]; with no text present the control is appended.
        if (!(baseControl instanceof TextControl)) {
            int insert = -1;
            for (int i = 0; i < controls.size(); i++) {
                if (controls.get(i) instanceof TextControl) {
                    insert = i;
                    break;
                }
            }
            if (insert == -1) {
                controls.add(baseControl);
            } else {
                controls.add(insert, baseControl);
            }
        } else {
            controls.add(baseControl);
        }
        // Batch callers such as copyControl pass false and invalidate once themselves.
        if (isRefresh)
            invalidate();
    }

    public void initSize(final float width, final float height, final float widthInch, final float heightInch, OnSizeChangeListener sizeChangeListener) {
        // The listener is one-shot: onSizeChanged or setSizeLabelView calls it once after the new
        // layout params are applied, then clears it.
        this.sizeListener = sizeChangeListener;
        setLabelWidth(width, widthInch);
        setLabelHeight(height, heightInch);
        // Fits the label's aspect ratio into the larger of the current and recorded view sizes.
        // Example: a 1000×500 view and a 48×30 mm label (ratio 1.6): 2.0 > 1.6, so H = (int)(500 +
        // 0.7) = 500 and W = (int)(1.6 × 500 + 0.7) = 800. A 1000×800 view (1.25) fills the width
        // instead: W = 1000, H = (int)(0.625 × 1000 + 0.7) = 625.
        float viewWidth = getWidth() > primordial_W ? getWidth() : primordial_W;
        float viewHeight = getHeight() > primordial_H ? getHeight() : primordial_H;
        float ratio = width / height;
        if (viewWidth / viewHeight > ratio) {
            // Adding 0.7 before the int cast rounds up larger fractions: 624.4 becomes 625.1 and
            // truncates to 625, while 624.2 becomes 624.9 and truncates to 624.
            H = (int) (viewHeight + 0.7);
            W = (int) (ratio * H + 0.7);
            BY_W = true;
        } else {
            W = (int) (viewWidth + 0.7);
            H = (int) (height / width * W + 0.7);
            BY_W = false;
        }
        initProportion();
        // The recorded sizes grow only when both current dimensions exceed them, so later fits
        // never use a view smaller than the largest one recorded.
        if (getWidth() > primordial_W && getHeight() > primordial_H) {
            primordial_W = getWidth();
            primordial_H = getHeight();
        }
        setSizeLabelView();
    }

    /**
     * Posted so getWidth and getHeight reflect a finished layout; it reuses the stored millimetre
     * and inch sizes and passes no size listener.
     */
    public void initSize() {
        post(new Runnable() {
            @Override
            public void run() {
                initSize(width, height, widthInch, heightInch, null);
            }
        });
    }

    private void initProportion() {
        float viewWidth = getWidth() > primordial_W ? getWidth() : primordial_W;
        float viewHeight = getHeight() > primordial_H ? getHeight() : primordial_H;
        float ratio = width / height;
        if (viewWidth / viewHeight > ratio) {
            H = (int) (viewHeight + 0.7);
            W = (int) (ratio * H + 0.7);
            BY_W = true;
        } else {
            W = (int) (viewWidth + 0.7);
            H = (int) (height / width * W + 0.7);
            BY_W = false;
        }
        // Repeats the fit from initSize, then derives proportion from the fitted W: for W = 800
        // px, a 48 mm label and 8 dots per mm it is 800 / 48 / 8 ≈ 2.083.
        proportion = (((float) W) / width) / PRINTER_PIXELS;
    }

    /**
     * Largest view width and height recorded by initSize; both start at 0, so the first fit uses
     * the live view size.
     */
    private float primordial_W, primordial_H;//记录控件原来的长度

    public interface OnSizeChangeListener {
        void sizeChange() throws JSONException;
    }

    OnSizeChangeListener sizeListener;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Parent sizes are refreshed first because setSizeLabelView compares them with the label's
        // aspect ratio.
        if (parentSizeListener != null) {
            parentWidth = parentSizeListener.parentWidth();
            parentHeight = parentSizeListener.parentHeight();
        }
        // A pending load listener runs once on the first size change after initSize and is then
        // dropped; a JSONException from it is logged, not rethrown.
        if (sizeListener != null) {
            try {
                sizeListener.sizeChange();
                LogUtils.e("------------onSizeChanged-------------");
            } catch (JSONException e) {
                LogUtils.e(e.getLocalizedMessage());
            }
            sizeListener = null;
        }
        // proportion is recomputed only after the listener, so code run by the listener sees the
        // value initSize computed from the view size before this resize.
        initProportion();
    }

    /**
     * Layout params are replaced on each call, and the dimension ratio before and after is
     * compared so the size listener still runs when the ratio string does not change.
     */
    private void setSizeLabelView() {
        if (getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            oldDimensionRatio = ((ConstraintLayout.LayoutParams) getLayoutParams()).dimensionRatio;
        }
        // Chooses which side ConstraintLayout derives from the ratio. With a 1000×500 parent and a
        // 48×30 label, 2.0 > 1.6, so height matches the parent (-1 is MATCH_PARENT), width is 0
        // (match constraint) and the ratio string is "w,48.0:30.0". If both parent sizes are still
        // 0 the quotient is NaN, the test is false and the other branch is taken.
        if ((double) parentWidth / (double) parentHeight > (double) getLabelWidth() / (double) getLabelHeight()) {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, -1);
            params.dimensionRatio = "w," + getLabelWidth() + ":" + getLabelHeight();
            // Value 0 is ConstraintLayout's parent id, so the view is pinned to all four parent
            // edges and centred.
            params.startToStart = 0;
            params.endToEnd = 0;
            params.topToTop = 0;
            params.bottomToBottom = 0;
            setLayoutParams(params);
        } else {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(-1, 0);
            params.dimensionRatio = "h," + getLabelWidth() + ":" + getLabelHeight();
            params.startToStart = 0;
            params.endToEnd = 0;
            params.topToTop = 0;
            params.bottomToBottom = 0;
            setLayoutParams(params);
        }
        String newDimensionRatio = null;
        if (getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            newDimensionRatio = ((ConstraintLayout.LayoutParams) getLayoutParams()).dimensionRatio;
        }
        // When the ratio is unchanged, layout may not resize the view, so onSizeChanged might not
        // fire; the listener is called directly here instead and then cleared, so a later
        // onSizeChanged does not run it again.
        if (oldDimensionRatio != null && oldDimensionRatio.equals(newDimensionRatio)) {
            if (sizeListener != null) {
                try {
                    sizeListener.sizeChange();
                } catch (JSONException e) {
                    LogUtils.e("setSizeLabelView------e:" + e.getLocalizedMessage());
                }
                sizeListener = null;
            }
        }

    }

    /**
     * Stores the size at once; a listener set at call time is posted and receives the values
     * captured by this call.
     */
    public void setLabelWidth(final float width, final float widthInch) {
        this.width = width;
        this.widthInch = widthInch;
        if (wHChangLister != null)
            post(new Runnable() {
                @Override
                public void run() {
                    wHChangLister.changW(width, widthInch);
                }
            });
    }

    /**
     * Mirrors setLabelWidth for the height and its inch value.
     */
    public void setLabelHeight(final float height, final float heightInch) {
        this.height = height;
        this.heightInch = heightInch;
        if (wHChangLister != null)
            post(new Runnable() {
                @Override
                public void run() {
                    wHChangLister.changH(height, heightInch);
                }
            });

    }

    /**********************************打印部分*******************************************/
    public float getLabelWidth() {
        return width;
    }

    public float getLabelHeight() {
        return height;
    }

    public float getFillet() {
        return fillet;
    }

    public void setFillet(float fillet) {
        this.fillet = fillet;
    }

    //获取当前标签显示像素量对应的机器像素量
    public float getTruePx(float px) {
        // proportion times PRINTER_PIXELS cancels to W / width, so with proportion 2.083 and 8
        // dots per mm an input of 10 becomes about 166.7.
        return getProportion() * PRINTER_PIXELS * px;
    }


    /**********************************获取主数据部分*******************************************/

    public float getProportion() {
        return proportion;
    }

    public float getLastProportion() {
        return lastProportion;
    }

    public interface OnParentSizeChangeListener {
        public int parentWidth();

        public int parentHeight();
    }

    private OnParentSizeChangeListener parentSizeListener;
    int parentWidth, parentHeight;

    /**
     * Consulted only in onSizeChanged; without it that method leaves parentWidth and parentHeight
     * unchanged.
     */
    public void setParentSizeListener(OnParentSizeChangeListener parentSizeListener) {
        this.parentSizeListener = parentSizeListener;
    }

    public OnParentSizeChangeListener getParentSizeListener() {
        return parentSizeListener;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Rotating the canvas first turns everything drawn after it, background and controls
        // included, by 180° about the view centre.
        if (drawRotate) {
            canvas.rotate(180, getWidth() / 2, getHeight() / 2);
        }
        // Only right and bottom are refreshed each frame, so the white rounded base follows the
        // current view size.
        rectF.bottom = (getHeight());
        rectF.right = (getWidth());
        canvas.drawRoundRect(rectF, fillet, fillet, myPaint);
        if (isDrawBorder && labelViewBackgroundInterface != null) {
            labelViewBackgroundInterface.drawBackground(canvas, this);
        }

        if (isDrawCircle) {
            drawCircle(canvas);
        }
        // Controls paint in list order, so later entries cover earlier ones; null entries are
        // skipped.
        for (BaseControl baseControl : controls) {
            if (baseControl != null)
                baseControl.draw(canvas);
        }
    }

    /**
     * Centre and radius all come from the width, so the dashed circle spans the full width and
     * touches the top edge; the dash pattern is 20 px on and 20 px off with phase 1, and a new
     * Paint is made on each draw.
     */
    private void drawCircle(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new DashPathEffect(new float[]{20, 20, 20, 20}, 1));
        canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without permission nothing is selected or moved and the label is not marked as needing a
        // save.
        if (!isOperationPermission) {
            return super.onTouchEvent(event);
        }
        // Any permitted event, even a plain tap, marks the label as needing a save.
        setNeedSave(true);
        // The gesture detector sees each event before the mode handlers, so double taps are
        // detected whatever the handlers do.
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isMove = false;//是否移动了控件

                float downY = event.getY();
                float downX = event.getX();
                lastY = downY;
                lastX = downX;
                this.downX = lastX;
                this.downY = downY;
                // MANY_MODE has no down handling here; its selection changes on ACTION_UP through
                // ManyModeUp.
                if (MODE == SINGLE_MODE) {
                    if (SingleModeDown(downY, downX)) {
                        break;
                    }
                } else if (MODE == ALL_SELECT_MODE) {
                    if (AllSlectModeDown(downY, downX)) {
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY();
                float moveX = event.getX();
                // Movement past 10 px in any direction counts as a move.
                if (Math.abs(moveY - this.downY) > 10 || Math.abs(moveX - this.downX) > 10)
                    isMove = true;

                // dx and dy are deltas from the previous event, not from the down point, so
                // handlers apply small increments; SingleModeMove takes dy before dx while the
                // other handlers take dx before dy.
                float dx = moveX - lastX;
                float dy = moveY - lastY;
                lastX = moveX;
                lastY = moveY;
                if (MODE == SINGLE_MODE) {
                    if (SingleModeMove(moveY, moveX, dy, dx)) {
                        break;
                    }
                } else if (MODE == ALL_SELECT_MODE) {
                    if (AllSelectModeMove(moveY, moveX, dx, dy))
                        break;
                } else if (MODE == MANY_MODE) {
                    if (ManyModeMove(moveY, moveX, dx, dy))
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (MODE == SINGLE_MODE) {
                    SingleModeUp();
                } else if (MODE == ALL_SELECT_MODE) {
                    AllSelectModeUp();
                } else if (MODE == MANY_MODE) {
                    // Multi-select first calls cancelMove on every control, then toggles the
                    // control under the finger only when travel stayed within the move threshold,
                    // so a drag leaves the selection as it was.
                    AllSelectModeUp();
                    if (!isMove)
                        ManyModeUp(event.getY(), event.getX());
                }

                lastY = 0;//记录上一次触摸的坐标
                lastX = 0;
                break;
        }
        // The view is clickable, so the default handler consumes the stream and later MOVE and UP
        // events keep arriving.
        return super.onTouchEvent(event);
    }

    /**
     * Stops when nothing is current; otherwise every selected control, not just the current one,
     * shifts by dx and dy.
     */
    private boolean ManyModeMove(float moveY, float moveX, float dx, float dy) {
        if (getCurrentControl() == null) {
            return true;
        }
        currentControl.getClickSmallLabelType();
        changControlTopAndLeft(dx, dy);
        return false;
    }

    private boolean ManyModeDown(float downY, float downX) {
        for (BaseControl baseControl : controls) {
            double rotate = baseControl.getRotate();
            float x;
            float y;
            if (rotate % 360 != 0) {
                PointF point = new PointF();
                point.x = downX;
                point.y = downY;
                PointF rotatePointF = Util.getRotatePointF(baseControl.getMidPoint(), point, rotate);
                x = rotatePointF.x;
                y = rotatePointF.y;
            } else {
                y = downY;
                x = downX;
            }
            if (baseControl.isSelect()) {
                if (isInTheInside(y, x, baseControl.getRightRect())) {//点击右边小方块
                    setCurrentControl(baseControl);
                    currentControl.setClickSmallLabelType(BaseControl.ONCLICK_RIGHT_SMALL_LABEL);
                    return true;
                } else if (isInTheInside(y, x, baseControl.getBottomRect())) {
                    setCurrentControl(baseControl);
                    currentControl.setClickSmallLabelType(BaseControl.ONCLICK_BOTTOM_SMALL_LABEL);
                    return true;
                }
            }
            if (isInTheInside(y, x, baseControl.getSelectRect())) {//单击组件
                setCurrentControl(baseControl);
                baseControl.setSelect(true);
                postInvalidate();
                return true;
            }
        }
        cancelSelect();
        return false;
    }

    /**
     * Scans from index 0, so where controls overlap the one drawn lowest is hit first. Handles are
     * tested only on selected controls and make that control current with the handle type; a body
     * hit flips its selection and makes it current. A release over empty space clears every
     * selection through cancelSelect.
     */
    private boolean ManyModeUp(float moveY, float moveX) {
        for (BaseControl baseControl : controls) {
            double rotate = baseControl.getRotate();
            float x;
            float y;
            // A rotated control gets the touch point passed through Util.getRotatePointF with its
            // midpoint and angle before the rectangle tests; multiples of 360° skip this step.
            if (rotate % 360 != 0) {
                PointF point = new PointF();
                point.x = moveX;
                point.y = moveY;
                PointF rotatePointF = Util.getRotatePointF(baseControl.getMidPoint(), point, rotate);
                x = rotatePointF.x;
                y = rotatePointF.y;
            } else {
                y = moveY;
                x = moveX;
            }
            if (baseControl.isSelect()) {
                if (isInTheInside(y, x, baseControl.getRightRect())) {//点击右边小方块
                    setCurrentControl(baseControl);
                    currentControl.setClickSmallLabelType(BaseControl.ONCLICK_RIGHT_SMALL_LABEL);
                    return true;
                } else if (isInTheInside(y, x, baseControl.getBottomRect())) {
                    setCurrentControl(baseControl);
                    currentControl.setClickSmallLabelType(BaseControl.ONCLICK_BOTTOM_SMALL_LABEL);
                    return true;
                }
            }
            if (isInTheInside(y, x, baseControl.getSelectRect())) {//单击组件
                baseControl.setSelect(!baseControl.isSelect());//取反
                setCurrentControl(baseControl);
                postInvalidate();
                return true;
            }
        }
        cancelSelect();
        return false;
    }

    /**
     * Tests the handles of every control, selected or not, before its body; a hit only sets the
     * current control and handle type, and a miss returns false and leaves the selection as it is.
     */
    private boolean AllSlectModeDown(float downY, float downX) {

        for (BaseControl baseControl : controls) {
            double rotate = baseControl.getRotate();
            if (rotate % 360 != 0) {
                PointF point = new PointF();
                point.x = downX;
                point.y = downY;
                PointF rotatePointF = Util.getRotatePointF(baseControl.getMidPoint(), point, rotate);
                downX = rotatePointF.x;
                downY = rotatePointF.y;
            }
            if (isInTheInside(downY, downX, baseControl.getRightRect())) {//点击右边小方块
                setCurrentControl(baseControl);
                currentControl.setClickSmallLabelType(BaseControl.ONCLICK_RIGHT_SMALL_LABEL);
                return true;
            } else if (isInTheInside(downY, downX, baseControl.getBottomRect())) {
                setCurrentControl(baseControl);
                currentControl.setClickSmallLabelType(BaseControl.ONCLICK_BOTTOM_SMALL_LABEL);
                return true;
            }
            if (isInTheInside(downY, downX, baseControl.getSelectRect())) {//单击组件
                setCurrentControl(baseControl);
                return true;
            }
        }
        return false;
    }

    /**
     * With a handle grabbed, every control resizes along one axis only: the bottom handle passes
     * dy alone, the right handle dx alone. Otherwise the whole layout moves by dx and dy.
     */
    private boolean AllSelectModeMove(float moveY, float moveX, float dx, float dy) {
        if (getCurrentControl() == null) {
            return true;
        }

        int clickSmallLabelType = currentControl.getClickSmallLabelType();//点中的小标签类型
        if (clickSmallLabelType != BaseControl.NO_ONCLICK) {
            if (clickSmallLabelType == BaseControl.ONCLICK_BOTTOM_SMALL_LABEL) {
                changAllControlSelect(0, dy);
                return true;
            } else if (clickSmallLabelType == BaseControl.ONCLICK_RIGHT_SMALL_LABEL) {
                changAllControlSelect(dx, 0);
                return true;
            }
        }
        changAllControlTopAndLeft(moveY, moveX, dx, dy);
        return false;
    }


    private void changControlTopAndLeft(float dx, float dy) {
        for (BaseControl baseControl : controls) {
            if (baseControl.isSelect()) {
                baseControl.changLeftAndTop(dx, dy, true);
            }
        }
        invalidate();
    }

    /**
     * moveY and moveX are ignored; every control shifts by the same delta, selected or not.
     */
    private void changAllControlTopAndLeft(float moveY, float moveX, float dx, float dy) {
        for (BaseControl baseControl : controls) {
            baseControl.changLeftAndTop(dx, dy, true);
        }
        invalidate();
    }

    /**
     * 改变选中块尺寸
     *
     * @param dx
     * @param dy
     */
    private void changControlSelect(float dx, float dy) {
        for (BaseControl baseControl : controls) {
            if (baseControl.isSelect()) {
                baseControl.notifySelectChange(dx, dy, false);
            }
        }
        invalidate();
    }

    /**
     * Every control gets the same delta, so all resize together.
     */
    private void changAllControlSelect(float dx, float dy) {
        for (BaseControl baseControl : controls) {
            baseControl.notifySelectChange(dx, dy, false);
        }
        invalidate();
    }

    /**
     * Calls cancelMove on the current control alone at release.
     */
    private void SingleModeUp() {
        if (currentControl != null)
            currentControl.cancelMove();
    }

    /**
     * Calls cancelMove on every control at release; both ALL_SELECT_MODE and MANY_MODE use it.
     */
    private void AllSelectModeUp() {
        for (BaseControl baseControl : controls) {
            baseControl.cancelMove();
        }
    }

    /**
     * Acts only when the current control is selected. handleSmallLabel gets the delta first; when
     * it returns false, the same delta moves the control instead. The method always returns false,
     * so onTouchEvent's break is reached either way.
     */
    private boolean SingleModeMove(float moveY, float moveX, float dy, float dx) {
        if (currentControl != null && currentControl.isSelect()) {
            if (!currentControl.handleSmallLabel(dy, dx)) {
                currentControl.changLeftAndTop(dx, dy, true);
            }
            invalidate();
        }
        return false;
    }

    /**
     * 上锁
     *
     * @param lock
     */
    public void locking(boolean lock) {
        // Applies to every selected control: each is deselected and its move permission set to
        // !lock, and the listener hears the new permission only for the current control.
        for (BaseControl baseControl : controls) {
            if (baseControl.isSelect()) {
                baseControl.setSelect(false);
                baseControl.setHasMoveLabelPermissions(!lock);
                if (baseControl == currentControl && hasMoveLabelPermissionsLister != null)
                    hasMoveLabelPermissionsLister.chang(!lock);
            }
        }
        invalidate();
    }

    /**
     * Toggles through locking: a current control that may move (true) locks the selected controls,
     * one that may not unlocks them; nothing happens without a current control.
     */
    public void lock() {
        BaseControl currentControl = getCurrentControl();
        if (currentControl != null)
            locking(currentControl.isHasMoveLabelPermissions());
    }


    private BaseControl.HasMoveLabelPermissionsLister hasMoveLabelPermissionsLister;

    public void setHasMoveLabelPermissionsLister(BaseControl.HasMoveLabelPermissionsLister hasMoveLabelPermissionsLister) {
        this.hasMoveLabelPermissionsLister = hasMoveLabelPermissionsLister;
    }

    /**
     * Scans from the end, so the topmost drawn control takes the tap. For the selected current
     * control the two resize handles are checked before its body and only set the handle type. A
     * body hit deselects the old current control, makes this one current and selects it; a miss
     * clears all selections and returns false.
     */
    private boolean SingleModeDown(float downY, float downX) {
        for (int i = controls.size() - 1; i >= 0; i--) {
            BaseControl baseControl = controls.get(i);
            double rotate = baseControl.getRotate();
            float x;
            float y;
            if (rotate % 360 != 0) {
                PointF point = new PointF();
                point.x = downX;
                point.y = downY;
                // Rotated controls get the touch point passed through Util.getRotatePointF with
                // the negated angle about their midpoint before it is compared with their
                // rectangles.
                PointF rotatePointF = Util.getRotatePointF(baseControl.getMidPoint(), point, -rotate);
                x = rotatePointF.x;
                y = rotatePointF.y;
            } else {
                y = downY;
                x = downX;
            }
            RectF rectF = baseControl.getSelectRect();
            if (currentControl != null) {
                if (currentControl.equals(controls.get(i))) {
                    if (currentControl.isSelect()) {
                        if (isInTheInside(y, x, currentControl.getRightRect())) {//点击右边小方块
                            currentControl.setClickSmallLabelType(BaseControl.ONCLICK_RIGHT_SMALL_LABEL);
                            return true;
                        } else if (isInTheInside(y, x, currentControl.getBottomRect())) {
                            currentControl.setClickSmallLabelType(BaseControl.ONCLICK_BOTTOM_SMALL_LABEL);
                            return true;
                        }
                    }
                }
            }

            if (isInTheInside(y, x, rectF)) {//单击组件
                if (currentControl != null) {
                    currentControl.setSelect(false);
                }
                setCurrentControl(baseControl);
                currentControl.select();
                return true;
            }
        }
        cancelSelect();
        return false;
    }

    /**
     * Grows the rectangle by 10 dp on every side to ease tapping, with exclusive edges. If 10 dp
     * converts to 30 px, a rect from left 100 to right 200 accepts x strictly between 70 and 230.
     */
    private boolean isInTheInside(float moveY, float moveX, RectF rectF) {

        float f = Util.dip2px(context, 10);//增加点击范围
        if (moveY > rectF.top - f && moveY < rectF.bottom + f && moveX > rectF.left - f && moveX < rectF.right + f) {
            return true;
        }
        return false;
    }

    /**
     * Integer Rect overload with the same expanded, exclusive test.
     */
    private boolean isInTheInside(float moveY, float moveX, Rect rectF) {

        float f = Util.dip2px(context, 10);//增加点击范围
        if (moveY > rectF.top - f && moveY < rectF.bottom + f && moveX > rectF.left - f && moveX < rectF.right + f) {
            return true;
        }
        return false;
    }

    public void cancelSelect() {
        cancelSelect(true);
    }

    /**
     * Deselects every control and clears the current control, which posts focus notifications if
     * one was current; pass false to leave the redraw to the caller.
     */
    public void cancelSelect(boolean isRefresh) {
        simpleCancelSelect(false);
        setCurrentControl(null);
        if (isRefresh)
            invalidate();
    }

    /**
     * Sets every control's selection to the given flag: false clears all, true selects all for
     * ALL_SELECT_MODE.
     */
    private void simpleCancelSelect(boolean select) {
        for (BaseControl baseControl : controls) {
            baseControl.setSelect(select);
        }
    }


    public interface FocusChangLister {
        public void chang(BaseControl baseControl);

        public void changOfAll();

        public void changOfSingle();

        public void changOfMore();
    }

    public List<BaseControl> getControls() {
        return controls;
    }

    public BaseControl getCurrentControl() {
        return currentControl;
    }

    public Paint getPaint() {
        return paint;
    }

    /**
     * Mirrors deleteCurrent's guard: true only while a control is current.
     */
    public boolean isCanDelete() {
        return currentControl != null;
    }

    private Fragment fragment;

    public Fragment getFragment() {
        return fragment;
    }

    private DisplayMetrics metrics;

    /**
     * Background delegate onDraw calls while isDrawBorder is on; the constructor starts it as a
     * DefaultBackground.
     */
    private LabelViewBackgroundInterface labelViewBackgroundInterface;
    private Bitmap labelViewBack;

    public void getStorageLabel(final String json) {
        try {
            // fileName and the four size keys are read with getString and parsed with
            // Float.valueOf, so a missing key or a non-number throws into the catch, which refits
            // the view to the stored size and shows a data-error toast.
            final JSONObject jsonObject = new JSONObject(json);
            final String fileName = jsonObject.getString("fileName");
            final float width = Float.valueOf(jsonObject.getString("labelWidth_MM"));
            final float widthInch = Float.valueOf(jsonObject.getString("labelWidth_INCH"));
            final float height = Float.valueOf(jsonObject.getString("labelHeight_MM"));
            final float heightInch = Float.valueOf(jsonObject.getString("labelHeight_INCH"));
            final String strName = jsonObject.optString("labelName");
            // The fragment is the RtAttributeFm made in the constructor; it receives the name and
            // the sizes as strings such as "48.0".
            final RtAttributeFm rtFm = (RtAttributeFm) fragment;

            rtFm.setAttrs(strName, width + "", height + "", widthInch + "", heightInch + "");

            // optInt yields 0 when the key is absent, so only an explicit 1 draws the dashed
            // circle.
            final int labelShape = jsonObject.optInt("labelShape");//形状
            setName(strName);
            setDrawCircle(labelShape == 1);
            currentLabelNameFile = fileName;
            // Posted so the fit uses a laid-out view; the lambda then runs from onSizeChanged or
            // setSizeLabelView, so a JSONException inside it is logged there rather than caught
            // below.
            post(new Runnable() {
                @Override
                public void run() {
                    initSize(width, height, widthInch, heightInch, () -> {
                        // A bgbm string becomes a bitmap background and switches on background
                        // drawing; without it a default background is installed.
                        if (jsonObject.has("bgbm")) {
                            isDrawBorder = true;
                            String bgbm = jsonObject.getString("bgbm");

                            Bitmap bitmap = ImageManager.getInstance().string2Bitmap(bgbm);
                            BitmapPaperBackground bitmapPaperBackground = new BitmapPaperBackground(context, bitmap);
                            setLabelViewBackgroundInterface(bitmapPaperBackground);
                        } else {
                            labelViewBackgroundInterface = new DefaultBackground(LabelView.this.context);
                            setLabelViewBackgroundInterface(labelViewBackgroundInterface);
                        }
                        if (jsonObject.has("labelViewBack")) {
                            String labelViewBackStr = jsonObject.getString("labelViewBack");
                            labelViewBack = ImageManager.getInstance().string2Bitmap(labelViewBackStr);
                        } else {
                            labelViewBackgroundInterface = new DefaultBackground(LabelView.this.context);
                            setLabelViewBackgroundInterface(labelViewBackgroundInterface);
                        }

                        // Controls are parsed last, after the size fit, and replace the whole list
                        // using the proportion current at this point.
                        List<BaseControl> baseControls = JsonTemplateUtil.analysisControlJson(LabelView.this, jsonObject,
                                LabelView.this.context,
                                getProportion());
                        setControls(baseControls);
                    });
                }
            });
        } catch (Exception e) {
            initSize();
            ExKt.toast(context, R.string.data_error);
        }
    }

    public void loadFromLocal(final CloudTemplateBean jsonObject) {
        try {
            float width = jsonObject.width;
            // The template bean holds millimetres; the inch values are derived with ExKt.mmToInch.
            float widthInch = (float) ExKt.mmToInch(jsonObject.width);
            float height = jsonObject.height;
            float heightInch = (float) ExKt.mmToInch(jsonObject.height);
            // The current name is kept and only re-sent to the attribute fragment and the name
            // listener.
            String strName = getName();
            final RtAttributeFm rtFm = (RtAttributeFm) fragment;

            rtFm.setAttrs(strName, width + "", height + "", widthInch + "", heightInch + "");
            setName(strName);
            // Unlike getStorageLabel, initSize runs directly rather than posted, so it uses the
            // view's size as it stands at call time.
            initSize(width, height, widthInch, heightInch, () -> {
                // Controls are set before any background work, so they show even when the
                // background download fails.
                setControls(getBaseControls(jsonObject));
                com.blankj.utilcode.util.LogUtils.e("---loadFromLocal----setControls----");
                // A null or blank URL, whitespace-only included, keeps the default background and
                // skips the download.
                if (jsonObject.backgroundUrl == null || jsonObject.backgroundUrl.isBlank()) {
                    setLabelViewBackgroundInterface(new DefaultBackground(context));
                    invalidate();
                    return;
                }
                // The Glide request is submitted and waited on with get() inside a cached worker
                // thread, so the blocking wait stays off the calling thread; success installs the
                // bitmap as background and switches on background drawing, failure falls back to
                // the default background.
                ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Bitmap>() {
                    @Override
                    public Bitmap doInBackground() throws ExecutionException, InterruptedException {
                        return Glide.with(context).asBitmap().load(jsonObject.backgroundUrl)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .submit()
                                .get();
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        isDrawBorder = true;
                        BitmapPaperBackground bitmapPaperBackground = new BitmapPaperBackground(context, bitmap);
                        setLabelViewBackgroundInterface(bitmapPaperBackground);
                        com.blankj.utilcode.util.LogUtils.e("---loadFromLocal----bitmapPaperBackground----");
                        invalidate();
                    }

                    @Override
                    public void onFail(Throwable t) {
                        super.onFail(t);
                        setLabelViewBackgroundInterface(new DefaultBackground(context));
                        invalidate();
                    }
                });
            });

        } catch (Exception e) {
            initSize();
            ExKt.toast(context, R.string.data_error);
        }
    }

    /**
     * Positions are fractions of the measured view size and sizes are dp values scaled by density.
     * Example: x = 0.25 in an 800 px wide view gives left 200, and a width of 20 at density 3 adds
     * 60, so right is 260. List order, and so draw order, is texts, lines, images, QR codes, then
     * barcodes.
     */
    private List<BaseControl> getBaseControls(CloudTemplateBean jsonObject) {
        int left = 0;
        int top = 0;
        List<BaseControl> baseControls = new ArrayList<>();
        float density = metrics.density;
        if (jsonObject.labelTexts != null) {
            for (TextTemp textTemp : jsonObject.labelTexts) {
                // Font size is scaled by density and truncated: 12 at density 2.75 gives 33.
                int fontSize = (int) (textTemp.getFontSize() * density);
                RectF contentRect = new RectF();
                RectF selectRect = new RectF();
                contentRect.left = (float) (textTemp.getX() * getMeasuredWidth());
                contentRect.top = (float) (textTemp.getY() * getMeasuredHeight());
                contentRect.right = 0;
                contentRect.bottom = 0;
                selectRect.set(contentRect);
                TextControl textControl = new TextControl(this, context, contentRect.height(), contentRect.width(), contentRect, selectRect, fontSize, 0, 0f, textTemp.getContent(),
                        textTemp.isBold(),
                        0, left, top, top, 0, textTemp.getPrintColor(),
                        textTemp.getTextAndBgReverse());
                baseControls.add(textControl);
            }
        }
        if (jsonObject.labelLines != null) {
            for (TextTemp textTemp : jsonObject.labelLines) {
                RectF contentRect = new RectF();//内容的矩形
                RectF selectRect = new RectF();//选中的矩形
                contentRect.left = (float) (textTemp.getX() * getMeasuredWidth());
                contentRect.top = (float) (textTemp.getY() * getMeasuredHeight());
                contentRect.right = (float) (contentRect.left + textTemp.getWidth() * density);
                contentRect.bottom = (float) (contentRect.top + textTemp.getHeight() * density);

                selectRect.set(contentRect);
                LineControl lineControl = new LineControl(this, context, contentRect.height(), contentRect.width(), contentRect, selectRect, 0, textTemp.getPrintColor());
                baseControls.add(lineControl);
            }
        }
        if (jsonObject.labelImages != null) {
            for (TextTemp textTemp : jsonObject.labelImages) {
                RectF contentRect = new RectF();//内容的矩形
                RectF selectRect = new RectF();//选中的矩形
                contentRect.left = (float) (textTemp.getX() * getMeasuredWidth());
                contentRect.top = (float) (textTemp.getY() * getMeasuredHeight());
                contentRect.right = (float) (contentRect.left + textTemp.getWidth() * density);
                contentRect.bottom = (float) (contentRect.top + textTemp.getHeight() * density);

                selectRect.set(contentRect);
                // Images load from the app's assets by the template's path; an IOException is
                // logged and skips that image, while a null path throws NullPointerException from
                // requireNonNull.
                AssetManager assets = context.getAssets();
                try {
                    InputStream open = assets.open(Objects.requireNonNull(textTemp.getImgUrl()));
                    // The decoded bitmap is converted with toJpgBitmap and then toPrintBitmap with
                    // argument 0 before it is wrapped in a BitmapControl.
                    Bitmap bitmap = BitmapFactory.decodeStream(open);
                    Bitmap jpgBitmap = BitmapExKt.toJpgBitmap(bitmap);
                    Bitmap printBitmap = BitmapExKt.toPrintBitmap(jpgBitmap, 0);
                    open.close();
                    BitmapControl bitmapControl = new BitmapControl(this, context, contentRect.height(), contentRect.width(), contentRect, selectRect, printBitmap, textTemp.getPrintColor());
                    baseControls.add(bitmapControl);
                } catch (IOException e) {
                    LogUtils.e(e.getLocalizedMessage());
                }

            }
        }
        if (jsonObject.labelQRCodes != null) {
            for (TextTemp textTemp : jsonObject.labelQRCodes) {
                RectF contentRect = new RectF();//内容的矩形
                RectF selectRect = new RectF();//选中的矩形
                contentRect.left = (float) (textTemp.getX() * getMeasuredWidth());
                contentRect.top = (float) (textTemp.getY() * getMeasuredHeight());
                contentRect.right = (float) (contentRect.left + textTemp.getWidth() * density);
                contentRect.bottom = (float) (contentRect.top + textTemp.getHeight() * density);

                selectRect.set(contentRect);// 设置选择框大小
                // Each QR control gets the fixed value 3 and the format string QR_CODE; only
                // content, rectangle and print colour come from the template.
                QrControl qrControl = new QrControl(this, context, contentRect.height(), contentRect.width(), contentRect,
                        selectRect, 3, textTemp.getContent(), "QR_CODE"
                        , textTemp.getPrintColor());
                baseControls.add(qrControl);

            }
        }
        if (jsonObject.labelQCCodes != null) {
            for (TextTemp textTemp : jsonObject.labelQCCodes) {
                RectF contentRect = new RectF();//内容的矩形
                RectF selectRect = new RectF();//选中的矩形
                contentRect.left = (float) (textTemp.getX() * getMeasuredWidth());
                contentRect.top = (float) (textTemp.getY() * getMeasuredHeight());
                contentRect.right = (float) (contentRect.left + textTemp.getWidth() * density);
                contentRect.bottom = (float) (contentRect.top + textTemp.getHeight() * density);

                selectRect.set(contentRect);// 设置选择框大小
                // These barcode settings are the same for every template barcode; only content,
                // rectangle, colour and font size vary, and the font size is passed without the
                // density scaling used for text.
                int humanReadableNumber = 1;
                int wideBar = 3;
                int leftRightBlank = 5;
                float barcodeHeight = (float) 0.01;
                QcControl qcControl = new QcControl(this, context, contentRect.height(), contentRect.width(), contentRect, selectRect,
                        humanReadableNumber, wideBar, leftRightBlank, textTemp.getFontSize(), barcodeHeight, textTemp.getContent(), "CODE_128", textTemp.getPrintColor());
                baseControls.add(qcControl);
            }
        }
        return baseControls;
    }

    public Bitmap getLabelViewBack() {
        return labelViewBack;
    }

    public void setLabelViewBack(Bitmap labelViewBack) {
        this.labelViewBack = labelViewBack;
    }

    /**
     * 设置背景代理
     */
    public void setLabelViewBackgroundInterface(LabelViewBackgroundInterface labelViewBackground) {
        // Takes effect on the next onDraw, and only while isDrawBorder is on.
        this.labelViewBackgroundInterface = labelViewBackground;
    }

    public LabelViewBackgroundInterface getLabelViewBackgroundInterface() {
        return labelViewBackgroundInterface;
    }

    /**
     * Takes effect on the next onDraw, which then turns the whole label 180°; no redraw is
     * requested here.
     */
    public void setDrawRotate(boolean drawRotate) {
        this.drawRotate = drawRotate;
    }

    public boolean isDrawBorder() {
        return isDrawBorder;
    }

    public void setDrawBorder(boolean drawBorder) {
        isDrawBorder = drawBorder;
    }

    public void setLabel_interval(float label_interval) {
        this.label_interval = label_interval;
    }

    public void setLeft_margin(float left_margin) {
        this.left_margin = left_margin;
    }

    private float widthInch;
    private float heightInch;

    public float getLabelWidthInch() {
        return widthInch;
    }

    public float getLabelHeightInch() {
        return heightInch;
    }

    public boolean isDrawCircle() {
        return isDrawCircle;
    }

    private boolean isDrawCircle;

    /**
     * No redraw is requested here; the new value shows on the next onDraw.
     */
    public void setDrawCircle(boolean drawCircle) {
        isDrawCircle = drawCircle;
    }

    private LabelNameChangeLister labelNameChangeLister;

    public void setLabelNameChangeLister(LabelNameChangeLister labelNameChangeLister) {
        this.labelNameChangeLister = labelNameChangeLister;
    }

    /**
     * Returns the same RectF that onDraw resizes each frame, not a copy.
     */
    public RectF getRectF() {
        return rectF;
    }


    public interface LabelNameChangeLister {

        public void changName(String name);

    }

    public interface WHChangLister {
        void changW(float width, float widthInch);

        void changH(float height, float heightInch);
    }

    private WHChangLister wHChangLister;

    public void setWHChangLister(WHChangLister wHChangLister) {
        this.wHChangLister = wHChangLister;
    }

    public int getMODE() {
        return MODE;
    }

    /**
     * Runs initMode, which clears the selection for SINGLE_MODE and selects all for
     * ALL_SELECT_MODE; focus listeners hear of it only if the current control changes.
     */
    public void setMode(int MODE) {
        this.MODE = MODE;
        initMode();
    }

    /**
     * Affects only controls added afterwards, since addControl copies the flag into each new
     * control.
     */
    public void setShowControlAttrColor(boolean showControlAttrColor) {
        isShowControlAttrColor = showControlAttrColor;
    }
}
