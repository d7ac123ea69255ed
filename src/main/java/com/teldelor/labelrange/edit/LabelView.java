/*
 * Hosts a printable label editor: the view keeps an ordered list of BaseControl elements, fits a
 * label sized in millimetres into its own pixel area, draws a white rounded label with an optional
 * background and dashed circle, and then draws every control on top. The proportion value links
 * the two scales: initSize and initProportion derive it from the view size and the label size, and
 * controls and getTruePx use it to turn label units into screen pixels. onTouchEvent feeds a
 * double-tap detector, then hands down, move and up events to helpers chosen by MODE; these
 * hit-test the select rect and the right and bottom handles of each control, mapping the touch
 * point into the frame of any rotated control. Templates are written through JsonTemplateUtil, and
 * getStorageLabel parses one on a worker thread, setting size, concentration, name and backgrounds
 * before it builds the controls. Most listener callbacks are posted to the view's message queue,
 * so they run after the setter has returned.
 */
package com.teldelor.labelrange.edit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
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

import com.blankj.utilcode.util.ToastUtils;
import com.teldelor.labelrange.R;
import com.teldelor.labelrange.app.RTApp;
import com.teldelor.labelrange.edit.background.BitmapPaperBackground;
import com.teldelor.labelrange.edit.background.DefaultBackground;
import com.teldelor.labelrange.edit.background.LabelViewBackgroundInterface;
import com.teldelor.labelrange.edit.configs.Configs;
import com.teldelor.labelrange.edit.control.BaseControl;
import com.teldelor.labelrange.edit.control.BitmapControl;
import com.teldelor.labelrange.edit.control.DataControl;
import com.teldelor.labelrange.edit.control.LineControl;
import com.teldelor.labelrange.edit.control.QcControl;
import com.teldelor.labelrange.edit.control.QrControl;
import com.teldelor.labelrange.edit.control.RectangleControl;
import com.teldelor.labelrange.edit.control.TextControl;
import com.teldelor.labelrange.edit.factory.ControlSerialize;
import com.teldelor.labelrange.edit.fm.RtAttributeFm;
import com.teldelor.labelrange.edit.manager.ImageManager;
import com.teldelor.labelrange.edit.manager.PopupWindowManager;
import com.teldelor.labelrange.edit.manager.PrintManager;
import com.teldelor.labelrange.edit.manager.SharedPreferencesManager;
import com.teldelor.labelrange.edit.manager.TemplateManager;
import com.teldelor.labelrange.edit.utils.CrashHandler;
import com.teldelor.labelrange.edit.utils.JsonTemplateUtil;
import com.teldelor.labelrange.edit.utils.Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;

/**
 * The view has no state until a constructor runs; the size, proportion and layout methods need it
 * to be attached and measured, which is why initSize() and setSizeLabelView post their work.
 */
public class LabelView extends View {
    private Context context = null;
    /**
     * Starts at 128, is replaced in the constructor by the value kept in SharedPreferencesManager,
     * and is then replaced again by any loaded template; printf and serializePrintf pass it to
     * PrintManager.
     */
    private int printfConcentration = 128;//浓度

    public int getPrintfConcentration() {
        return printfConcentration;
    }

    /**
     * Volatile because getStorageLabel's worker thread and the UI thread both touch view state.
     * Any permitted touch and the one-argument addControl set it; a save callback that returns a
     * non-null file name clears it.
     */
    private volatile boolean isNeedSave = false;//是否需要保存
    /**
     * MODE is compared against these three values with ==. They are public static and not final,
     * so one assignment would change the dispatch of every LabelView.
     */
    public static int MANY_MODE = 0;//框选模式
    public static int SINGLE_MODE = 102;//点击当前组件
    public static int ALL_SELECT_MODE = 101;//移动全部组件
    private boolean drawRotate = false;//是否旋转绘制
    private boolean isDrawBorder = false;//是否绘制背景
    private float label_interval = 2;//纸张间隙
    private float left_margin = 3;//偏置值 距离左边偏移距离

    public boolean isDrawCircle() {
        return isDrawCircle;
    }

    public void setDrawCircle(boolean drawCircle) {
        isDrawCircle = drawCircle;
    }

    /**
     * When true, onDraw adds a dashed circle. A loaded template sets it when its labelShape is 1.
     */
    private boolean isDrawCircle;

    public void setCloseInputLister(CloseInputLister closeInputLister) {
        this.closeInputLister = closeInputLister;
    }

    private CloseInputLister closeInputLister;

    /**
     * Does nothing when no CloseInputLister has been registered.
     */
    public void closeInput() {
        if (closeInputLister != null) {
            closeInputLister.close();
        }
    }

    /**
     * The field changes at once. The listener call and the save to SharedPreferencesManager run
     * later on the UI queue, and only when a ConcentrationChangLister is set, so without one the
     * new value is not persisted.
     */
    public void setPrintfConcentration(final int printfConcentration) {
        this.printfConcentration = printfConcentration;
        if (concentrationChangLister != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    concentrationChangLister.changConcentration(printfConcentration);
                    SharedPreferencesManager.saveThreshold(context, printfConcentration);
                }
            });
        }
    }

    public void setDrawRotate(boolean drawRotate) {
        this.drawRotate = drawRotate;
    }

    public boolean isNeedSave() {
        return isNeedSave;
    }

    public void setNeedSave(boolean needSave) {
        isNeedSave = needSave;
    }

    public void setDrawBorder(boolean drawBorder) {
        isDrawBorder = drawBorder;
    }

    public void setLabelNameChangeLister(LabelNameChangeLister labelNameChangeLister) {
        this.labelNameChangeLister = labelNameChangeLister;
    }

    private LabelNameChangeLister labelNameChangeLister;

    public void setLabel_interval(float label_interval) {
        this.label_interval = label_interval;
    }

    public void setLeft_margin(float left_margin) {
        this.left_margin = left_margin;
    }

    private volatile boolean isNameChang = false;

    /**
     * Setting isNameChang makes later saves skip SharedPreferencesManager.updateNewName. The
     * posted runnable reads the field when it runs, so two quick calls both deliver the second
     * name.
     */
    public void setName(String name) {
        isNameChang = true;
        this.name = name;
        post(new Runnable() {
            @Override
            public void run() {
                if (labelNameChangeLister != null) {
                    labelNameChangeLister.changName(LabelView.this.name);
                }
            }
        });
    }

    public String getName() {
        return name;
    }

    /**
     * Volatile because the template loader calls setName from a worker thread; the constructor
     * replaces the empty start value with SharedPreferencesManager.getNewName.
     */
    private volatile String name = "";


    public Bitmap getLabelViewBack() {
        return labelViewBack;
    }

    public void setLabelViewBack(Bitmap labelViewBack) {
        this.labelViewBack = labelViewBack;
    }

    /**
     * Comes from the template's labelViewBack string when present and is reset to null otherwise.
     */
    private Bitmap labelViewBack;//背景图

    public void setOperationPermission(boolean operationPermission) {
        isOperationPermission = operationPermission;
    }

    /**
     * When false, onTouchEvent goes straight to View's own handling, so nothing is selected or
     * moved and isNeedSave stays unchanged. clear() sets it back to true.
     */
    private boolean isOperationPermission = true;

    /**
     * 占位UI
     */
    public Fragment getFragment() {
        return fragment;
    }

    /**
     * A single RtAttributeFm is made in the constructor, and getFragment returns that same
     * instance on every call.
     */
    private Fragment fragment;

    public void setOnDoubleClickView(OnDoubleClickView onDoubleClickView) {
        this.onDoubleClickView = onDoubleClickView;
    }

    private OnDoubleClickView onDoubleClickView;

    public void setWHChangLister(WHChangLister wHChangLister) {
        this.wHChangLister = wHChangLister;
    }

    private WHChangLister wHChangLister;

    public void setConcentrationChangLister(ConcentrationChangLister concentrationChangLister) {
        this.concentrationChangLister = concentrationChangLister;
    }

    private ConcentrationChangLister concentrationChangLister;

    /**
     * Adds to a list and does not replace. Null is ignored, but the same listener added twice is
     * kept twice and is notified twice on every focus change.
     */
    public void setFocusChangLister(FocusChangLister focusChangLister) {
        if (focusChangLister != null) {
            this.focusChangListers.add(focusChangLister);
        }
    }

    private List<FocusChangLister> focusChangListers = new ArrayList<>();

    public void setHasMoveLabelPermissionsLister(BaseControl.HasMoveLabelPermissionsLister hasMoveLabelPermissionsLister) {
        this.hasMoveLabelPermissionsLister = hasMoveLabelPermissionsLister;
    }

    private BaseControl.HasMoveLabelPermissionsLister hasMoveLabelPermissionsLister;

    public float getLastProportion() {
        return lastProportion;
    }

    private float lastProportion = 0;

    public float getProportion() {
        return proportion;
    }

    /**
     * Screen pixels per printer pixel. It is 0 until onSizeChanged or initSize runs
     * initProportion, and while it is 0 getTruePx returns 0 for any input.
     */
    private float proportion = 0;

    /**
     * Dividing a pixel count by this value gives millimetres, so W / width / PRINTER_PIXELS yields
     * screen pixels per printer pixel. Changing it through the setter does not recompute
     * proportion until initProportion runs again.
     */
    public float PRINTER_PIXELS = 8;//1mm约等于8px

    public float getPRINTER_PIXELS() {
        return PRINTER_PIXELS;
    }

    public void setPRINTER_PIXELS(Float printer_pixels) {
        this.PRINTER_PIXELS = printer_pixels;
    }

    /**
     * Stores the value and posts a notice to the width listener only; proportion and layout are
     * recomputed only when initSize runs.
     */
    public void setLabelWidth(final float width, final float widthInch) {
        this.width = width;
        this.widthInch = widthInch;
        if (wHChangLister != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    wHChangLister.changW(width, widthInch);
                }
            });
        }
    }

    /**
     * The same as setLabelWidth but for height, notifying changH.
     */
    public void setLabelHeight(final float height, final float heightInch) {
        this.height = height;
        this.heightInch = heightInch;
        if (wHChangLister != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    wHChangLister.changH(height, heightInch);
                }
            });
        }
    }

    public float getLabelHeight() {
        return height;
    }

    public float getLabelHeightInch() {
        return heightInch;
    }

    public float getLabelWidth() {
        return width;
    }

    public float getLabelWidthInch() {
        return widthInch;
    }

    //-------长宽参数,注意：这里是MM，毫米-------
    private String TAG = "LabelView";
    /**
     * Width and height are in millimetres, and every ratio in initSize, initProportion and
     * setSizeLabelView divides by them; a zero height or width would give an infinite or NaN
     * ratio.
     */
    private float width = 48;//长
    private float height = 30;//宽
    private float widthInch;
    private float heightInch;
    private float aspect_ratio = width / height;//宽高比
    //实际需要长宽
    private int W = 0, H = 0;//长宽
    //圆角半径
    private float fillet = 0;
    /**
     * True when the view is relatively wider than the label, so the height fills the area and W is
     * derived from it; false when the width fills and H is derived.
     */
    private boolean BY_W;//是否按宽度计算;


    //当前模式
    private int MODE = SINGLE_MODE;

    public int getMODE() {
        return MODE;
    }

    public float getFillet() {
        return fillet;
    }

    public void setFillet(float fillet) {
        this.fillet = fillet;
    }

    /**
     * Sets the mode first, because initMode reads MODE to decide whether to clear every selection
     * or select every control.
     */
    public void setMode(int mode) {
        MODE = mode;
        initMode();
    }

    //单机测量起点
    private float downX;
    /**
     * The touch-down point; ACTION_MOVE measures drift from it to set isMove.
     */
    private float downY;

    //移动测量上一个点
    private float lastX;
    /**
     * The previous event point, used to turn each move into an incremental delta; ACTION_UP resets
     * both to 0.
     */
    private float lastY;

    //自动排列当前放置的
    private float currentLeft;
    /**
     * The cascade position for controls added without coordinates. Nothing in this class resets
     * it, so the nth such control starts at n times 5dp to the right and n times 10dp down.
     */
    private float currentTop;

    //当前控制
    private BaseControl currentControl = null;

    public BaseControl getCurrentControl() {
        return currentControl;
    }

    // 画笔
    private Paint paint = null, myPaint = null;
    /**
     * List order is z-order: onDraw paints from first to last, so later controls appear on top,
     * and SingleModeDown searches from last to first so the topmost control wins a tap.
     */
    List<BaseControl> controls = new ArrayList<>();//数据控制器
    /**
     * onDraw sets only right and bottom to the view size on every frame, so the rect always starts
     * at 0,0 and covers the whole view.
     */
    private RectF rectF = new RectF();

    /**
     * Drops all controls and gives the label a fresh default name. With isNameChang false, the
     * next save calls updateNewName again.
     */
    public void clear() {
        controls.clear();
        isOperationPermission = true;
        name = SharedPreferencesManager.getNewName(context);
        isNameChang = false;
        currentLabelNameFile = null;
        invalidate();
    }

    /**
     * 保存到默认模板目录
     */
    public void save() {
        // The default folder is Configs.labelPath followed by the first entry of
        // TemplateManager.templates.
        String saveFile = Configs.labelPath + TemplateManager.templates[0] + "/";
        save(saveFile);
    }

    /**
     * 保存标签
     *
     * @param saveFile
     */
    public void save(String saveFile) {
        // updateNewName runs only when the name was never set by setName or by a save callback.
        if (!isNameChang) {//没有被改变名字
            SharedPreferencesManager.updateNewName(context);
        }
        // Success is shown by a non-null name in the callback; that name becomes the current file
        // and clears the unsaved flag.
        JsonTemplateUtil.save(context, this, saveFile, new JsonTemplateUtil.SaveCallName() {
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
     * 获得当前标签的json,通过回调返回
     */
    public void getHistoryTempFile(JsonTemplateUtil.SaveCallName saveCallName) {
        if (!isNameChang) {//没有被改变名字
            SharedPreferencesManager.updateNewName(context);
        }
        // Unlike save, the JSON string goes to the callback at once, before this method returns,
        // and no file name or save state is changed.
        saveCallName.callName(JsonTemplateUtil.labelToFileJsonString(true, context, this));
    }

    /**
     * 序列化到下一个
     */
    public void nextSerialize() {
        // Only controls that implement ControlSerialize move on; the rest are untouched. No redraw
        // happens here, unlike restoreSerialize.
        for (int i = 0; i < controls.size(); i++) {
            BaseControl control = controls.get(i);
            if (control instanceof ControlSerialize) {
                ControlSerialize controlSerialize = (ControlSerialize) control;
                controlSerialize.nextSerialize();
            }
        }
    }

    /**
     * 序列化功能
     *
     * @param time
     */
    public void serializePrintf(int time) {
        // Clears every selection without a redraw before the view goes to PrintManager.
        cancelSelect(false);
        // The cast requires the view's context to be an Activity; any other Context throws
        // ClassCastException here.
        PrintManager.getInstance().serializePrintfBitmapByLabelView((Activity) context, this, time, getPrintfConcentration());
    }

    /**
     * 直接打印
     *
     * @param number 打印张数
     */
    public void printf(int number) {
        cancelSelect(false);
        // Passes the current concentration along with the copy count.
        PrintManager.getInstance().printfBitmapByLabelView(this, number,getPrintfConcentration());
    }

    /**
     * 保存标签
     *
     * @param root 用于弹出
     */
    public void saveAs(View root, final String path) {
        // Asks for a name in a popup and does the rest in the popup callback: setName marks the
        // name as chosen, so save(path) skips updateNewName, and then a success toast is shown.
        PopupWindowManager popupWindowManager = PopupWindowManager.getInstance(context);
        popupWindowManager.changOrdinaryInputType(1);
        popupWindowManager.showPopupWindow(context.getString(R.string.prompt), context.getString(R.string.please_input_name), context.getString(R.string.name), root);
        popupWindowManager.setPopCallback(new PopupWindowManager.PopCallback() {
            @Override
            public void callBack(String data) {
                setName(data);
                save(path);
                ToastUtils.showShort(R.string.save_success);
            }
        });
    }

    /**
     * 另存为保存标签
     *
     * @param path
     */
    public void saveAs(String path) {
        // Same flow as save(String) but through JsonTemplateUtil.saveAs, with the same callback
        // handling.
        if (!isNameChang) {//没有被改变名字
            SharedPreferencesManager.updateNewName(context);
        }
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

    /**
     * 复制当前选中组件
     */
    public void copyControl() {
        // The size is read once before the loop because each copy is appended to the same list;
        // without it, a copy that comes back selected would be visited and copied again.
        int size = controls.size();
        for (int i = 0; i < size; i++) {
            BaseControl control = controls.get(i);
            if (control.isSelect()) {
                try {
                    // Each copy is made by serialising the control with save() and rebuilding it
                    // with the JsonTemplateUtil factory for its type. A type not in this chain
                    // leaves baseControl null, and the exception that follows is caught, so that
                    // control is skipped.
                    BaseControl baseControl = null;
                    if (control instanceof QrControl) {
                        baseControl = JsonTemplateUtil.getQrControlSingle(this, context, 1, control.save());
                    } else if (control instanceof QcControl) {
                        baseControl = JsonTemplateUtil.getQcControlSingle(this, context, 1, control.save());
                    } else if (control instanceof DataControl || control instanceof TextControl) {
                        // DataControl and TextControl share the text factory.
                        baseControl = JsonTemplateUtil.getTextControlSingle(this, context, 1, control.save());
                    } else if (control instanceof LineControl) {
                        baseControl = JsonTemplateUtil.getLineControlSingle(this, context, 1, control.save());
                    } else if (control instanceof RectangleControl) {
                        baseControl = JsonTemplateUtil.getRectangleControlSingle(this, context, 1, control.save());
                    } else if (control instanceof BitmapControl) {
                        baseControl = JsonTemplateUtil.getBitmapControlSingle(this, context, 1, control.save());
                    }
                    RectF contentRect = baseControl.getContentRect();
                    // The copy is placed 7dp right of and below the rebuilt control's content
                    // rect, with no redraw per copy; one invalidate follows the loop.
                    this.addControl(baseControl, contentRect.left + Util.dip2px(context, 7), contentRect.top + Util.dip2px(context, 7), true, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        invalidate();
    }

    /**
     * 设置当前控制器
     *
     * @param currentControl
     */
    public void setCurrentControl(BaseControl currentControl) {
        // Does nothing if the control is unchanged. Util.Post defers the notice, and the runnable
        // reads currentControl and MODE when it runs, so quick successive changes can deliver the
        // latest control more than once.
        if (currentControl != this.currentControl) {
            //主动通知,焦点改变
            this.currentControl = currentControl;
            Util.Post(new Runnable() {
                @Override
                public void run() {
                    for (FocusChangLister focusChangLister : focusChangListers) {
                        if (focusChangLister != null) {
                            focusChangLister.chang(LabelView.this.currentControl);
                            // MODE picks which one of the three mode calls follows chang.
                            if (MODE == SINGLE_MODE) {
                                focusChangLister.changOfSingle();
                            } else if (MODE == MANY_MODE) {
                                focusChangLister.changOfMore();
                            } else if (MODE == ALL_SELECT_MODE) {
                                focusChangLister.changOfAll();
                            }
                        }
                    }
                }
            });
        }
    }

    public List<BaseControl> getControls() {
        return controls;
    }

    /**
     * Keeps the caller's list object rather than a copy. postInvalidate is used because
     * getStorageLabel calls this from a worker thread.
     */
    public void setControls(List<BaseControl> controls) {
        this.controls = controls;
        postInvalidate();
    }

    public RectF getRectF() {
        return rectF;
    }

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * context is stored before initPaint because initPaint converts the 1dp stroke width with it.
     */
    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        fillet = Util.dip2px(context, fillet);
        labelViewBackgroundInterface = new DefaultBackground(this.context);
        initPaint();//初始化画笔
        // A clickable view's onTouchEvent returns true, so this keeps the view receiving MOVE and
        // UP events after DOWN.
        setClickable(true);
        metrics = context.getResources().getDisplayMetrics();
        fragment = new RtAttributeFm();
        name = SharedPreferencesManager.getNewName(context);
        // Restores the print concentration last saved by setPrintfConcentration.
        printfConcentration = SharedPreferencesManager.getThreshold(context);
    }

    public boolean isCanDelete() {
        return currentControl != null;
    }

    //删除当前选中的
    public void deleteCurrent() {
        // Single mode removes only the current control. All-select mode removes nothing. Many mode
        // removes every selected control, using the iterator so the list can change while it is
        // being walked.
        if (currentControl != null) {
            if (MODE == SINGLE_MODE) {
                controls.remove(currentControl);
            } else if (MODE == ALL_SELECT_MODE) {
                //全选模式不删除
            } else if (MODE == MANY_MODE) {
                Iterator<BaseControl> iterator = controls.iterator();
                while (iterator.hasNext()) {
                    BaseControl baseControl = iterator.next();
                    if (baseControl.isSelect()) {
                        iterator.remove();
                    }
                }
            }
            // After removal, the last control in the list, the topmost one, becomes current and
            // selected in every mode, including all-select where nothing was removed.
            if (!controls.isEmpty()) {//不为空
                setCurrentControl(controls.get(controls.size() - 1));
                currentControl.setSelect(true);
            } else {
                setCurrentControl(null);
            }
            invalidate();
        }
    }

    /*
     * 初始化画笔
     */
    private void initPaint() {
        // paint is a 1dp black anti-aliased stroke that addControl hands to every control; myPaint
        // is the white fill for the label body in onDraw.
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        myPaint = new Paint();
        myPaint.setAntiAlias(true);
        myPaint.setColor(Color.WHITE);
        paint.setStrokeWidth(Util.dip2px(context, 1f));
    }

    /**
     * 初始化模式
     */
    private void initMode() {
        // Single mode clears every selection and the current control. All-select mode sets every
        // control selected but keeps the current control. Many mode changes nothing.
        if (MODE == SINGLE_MODE) {
            cancelSelect();
        } else if (MODE == ALL_SELECT_MODE) {
            simpleCancelSelect(true);
            invalidate();
        }
    }

    /**
     * 添加控件
     *
     * @param baseControl 添加的控件
     */
    public void addControl(BaseControl baseControl) {
        // Only this overload marks the label as needing a save.
        isNeedSave = true;
        addControl(baseControl, true);
    }

    /**
     * 添加控件
     *
     * @param is_small_label 是否显示小标签
     */
    public void addControl(BaseControl baseControl, boolean is_small_label) {
        addControl(baseControl, is_small_label, true);
    }

    /**
     * 添加控件
     *
     * @param is_small_label 是否显示小标签
     * @param isRefresh      是否刷新
     */
    public void addControl(BaseControl baseControl, boolean is_small_label, boolean isRefresh) {
        // Each call moves the cascade 5dp right and 10dp down before placing the control there.
        currentLeft += Util.dip2px(context, 5);
        currentTop += Util.dip2px(context, 10);
        addControl(baseControl, currentLeft, currentTop, is_small_label, isRefresh);
    }

    /**
     * 添加控件
     *
     * @param left           开始画的x轴
     * @param top            开始画的y轴
     * @param is_small_label 是否显示小标签
     * @param isRefresh      是否刷新
     */
    public void addControl(BaseControl baseControl, float left, float top, boolean is_small_label, boolean isRefresh) {
        // All controls receive the same Paint instance, so a change made to it shows up in every
        // control.
        baseControl.setPaint(paint);//传递画笔
        baseControl.addLeftAndTop(left, top, is_small_label);
        controls.add(baseControl);
        if (isRefresh) {
            invalidate();
        }
    }

    private float primordial_W;
    private float primordial_H;

    private DisplayMetrics metrics = null;

    /**
     * The label size is stored and its listeners notified before fitting. The area used is the
     * larger of the current view size and the stored primordial size, so a view that shrank after
     * setSizeLabelView still fits the label to the larger area.
     */
    public void initSize(float width, float height, float widthInch, float heightInch) {
        setLabelWidth(width, widthInch);
        setLabelHeight(height, heightInch);
        float w = getWidth() > primordial_W ? getWidth() : primordial_W;
        float h = getHeight() > primordial_H ? getHeight() : primordial_H;
        float aspect_ratio = width / height;//宽高比
        //总空白面积宽大于标签宽，说明高是非空白
        if (w / h > aspect_ratio) {
            H = (int) (h + 0.7);
            W = (int) (H * aspect_ratio + 0.7);
            BY_W = true;
        } else {
            W = (int) (w + 0.7);
            H = (int) (height / width * W + 0.7);
            BY_W = false;
        }
        // initProportion repeats the fitting against the same area and then sets proportion from
        // W.
        initProportion();
        // The stored size is replaced only when both current dimensions are larger than it, so the
        // area used for fitting never shrinks.
        if (getWidth() > primordial_W && getHeight() > primordial_H) {
            primordial_W = getWidth();
            primordial_H = getHeight();
        }
        setSizeLabelView();
    }

    /**
     * 初始化长宽
     */
    public void initSize() {
        // Posted so that getWidth and getHeight hold measured values when the fitting runs.
        post(new Runnable() {
            @Override
            public void run() {
                initSize(width, height, widthInch, heightInch);
            }
        });
    }

    /**
     * 初始化当前比例
     */
    private void initProportion() {
        //剩余空白区域大小
        float w = getWidth() > primordial_W ? getWidth() : primordial_W;
        // Example: an area of 480x300 px with a 48x30 mm label has equal ratios, so the else
        // branch gives W = 480, H = (int)(300 + 0.7) = 300 and proportion = 480 / 48 / 8 = 1.25.
        float h = getHeight() > primordial_H ? getHeight() : primordial_H;
        float aspect_ratio = w / h;//宽高比
        if (aspect_ratio > width / height) {
            H = (int) (h + 0.7);
            W = (int) (H * (width / height) + 0.7);
            BY_W = true;
        } else {
            W = (int) (w + 0.7);
            H = (int) (height / width * W + 0.7);
            BY_W = false;
        }
        proportion = (((float) W) / width) / (PRINTER_PIXELS);
    }

    /**
     * Runs on every size change, including the one caused by setSizeLabelView; it updates
     * proportion but does not tell the controls.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        /**
         * 长宽相对于屏幕,计算其比例参数,最终参数为:
         * proportion 相对于内部标签的比例,每个组件都乘上这个参数,达到控件内容放大的效果
         */
        initProportion();
    }

    /**
     * 通过宽度计算比例
     *
     * @param width
     */
    private void operationProportionByWidth(float width) {
        BY_W = true;
        lastProportion = proportion;
        float pxH = (primordial_H / PRINTER_PIXELS) / height;
        float pxW = (primordial_W / PRINTER_PIXELS) / width;
        proportion = pxH < pxW ? pxH : pxW;
        noticeProportionChange();
    }

    /**
     * 通过高度计算比例
     *
     * @param height
     */
    private void operationProportionByHeight(float height) {
        BY_W = false;
        lastProportion = proportion;
        float pxH = (primordial_H / PRINTER_PIXELS) / height;
        float pxW = (primordial_W / PRINTER_PIXELS) / width;
        proportion = pxH < pxW ? pxH : pxW;
        noticeProportionChange();
    }

    /**
     * 通知比例更改
     */
    private void noticeProportionChange() {
        // Each control rescales itself from the view's new proportion.
        for (BaseControl baseControl : controls) {
            baseControl.noticeProportionChange();
        }
    }

    /**
     * 设置标签为约束布局相对位置的Relative ,用于标签视图拉伸
     */
    private void setSizeLabelView() {
        // Posted so that measured sizes are ready. The new params assume a ConstraintLayout parent
        // and pin the view to all four parent edges so that it stays centred.
        post(new Runnable() {
            @Override
            public void run() {
                // When the view is relatively wider than the label, the width is set to 0 and the
                // "w," ratio makes ConstraintLayout compute width from the full height; otherwise
                // the height is computed from the full width. A 48x30 mm label gives the ratio
                // string "w,48.0:30.0".
                if ((double) getMeasuredWidth() / getMeasuredHeight() > (double) getLabelWidth() / getLabelHeight()) {
                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.dimensionRatio = "w," + getLabelWidth() + ":" + getLabelHeight();
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    setLayoutParams(layoutParams);
                } else {
                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
                    layoutParams.dimensionRatio = "h," + getLabelWidth() + ":" + getLabelHeight();
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    setLayoutParams(layoutParams);
                }
            }
        });
    }

    //标签背景接口,用于描绘标签状态
    private LabelViewBackgroundInterface labelViewBackgroundInterface;

    public void setLabelViewBackgroundInterface(LabelViewBackgroundInterface mLabelViewBackgroundInterface) {
        this.labelViewBackgroundInterface = mLabelViewBackgroundInterface;
    }

    public LabelViewBackgroundInterface getLabelViewBackgroundInterface() {
        return labelViewBackgroundInterface;
    }

    /**
     * 绘制标签区域背景,长,宽的原始单位为:mm
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Rotating 180 degrees about the centre turns everything drawn after it upside down:
        // background, circle and controls.
        if (drawRotate) {
            canvas.rotate(180, getWidth() / 2, getHeight() / 2);
        }
        rectF.bottom = getHeight();
        rectF.right = getWidth();
        // The label body is a white rounded rectangle of radius fillet over the whole view,
        // painted before any background or control.
        canvas.drawRoundRect(rectF, fillet, fillet, myPaint);//画圆角
        // The background interface draws only when borders are enabled; it is DefaultBackground
        // from the constructor until a template replaces it.
        if (isDrawBorder) {
            //绘制一些标记
            if (labelViewBackgroundInterface != null) {
                labelViewBackgroundInterface.drawBackground(canvas, LabelView.this);
            }
        }
        if (isDrawCircle) {
            drawCircle(canvas);
        }
        for (BaseControl control : controls) {
            if (control != null) {
                control.draw(canvas);
            }
        }
    }

    /**
     * Makes a new Paint on each draw: a 2px dashed stroke of 20 on and 20 off. The circle has
     * radius half the width and is centred at half the width on both axes.
     */
    private void drawCircle(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        PathEffect effects = new DashPathEffect(new float[]{20, 20, 20, 20}, 1);
        paint.setPathEffect(effects);
        canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isOperationPermission) {
            return super.onTouchEvent(event);
        }
        // Any permitted touch marks the label as needing a save, even a tap that selects nothing.
        setNeedSave(true);
        //双击
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://down 时赋值
                isMove = false;
                // tx holds Y and lx holds X; the helpers take the Y value first.
                float tx = event.getY();
                float lx = event.getX();
                lastY = tx;
                lastX = lx;
                downX = lx;
                downY = tx;
                if (MODE == SINGLE_MODE) {
                    if (SingleModeDown(tx, lx)) {
                        return super.onTouchEvent(event);
                    }
                } else if (MODE == ALL_SELECT_MODE) {
                    if (AllSlectModeDown(tx, lx)) {
                        return super.onTouchEvent(event);
                    }
                } else if (MODE == MANY_MODE) {
                    // In many mode a down only records the points; selection is decided on
                    // ACTION_UP.
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                float x = event.getX();
                // Drift of more than 10 px in either direction on either axis marks the gesture as
                // a move. Many mode uses this flag to tell a tap, which toggles selection, from a
                // drag.
                if (Math.abs(y - downY) > 10 || Math.abs(x - downX) > 10) {
                    isMove = true;
                }
                // Deltas are measured from the previous event, not from the down point, so the
                // moves applied add up to the total drag.
                float dy = y - lastY;
                float dx = x - lastX;
                lastX = x;
                lastY = y;
                if (MODE == SINGLE_MODE) {
                    // This helper takes dy before dx, while the other two move helpers take dx
                    // first.
                    if (SingleModeMove(y, x, dy, dx)) {
                        return super.onTouchEvent(event);
                    }
                } else if (MODE == ALL_SELECT_MODE) {
                    if (AllSelectModeMove(y, x, dx, dy)) {
                        return super.onTouchEvent(event);
                    }
                } else if (MODE == MANY_MODE) {
                    if (ManyModeMove(y, x, dx, dy)) {
                        return super.onTouchEvent(event);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (MODE == SINGLE_MODE) {
                    SingleModeUp();
                } else if (MODE == ALL_SELECT_MODE) {
                    AllSelectModeUp();
                } else if (MODE == MANY_MODE) {
                    // Many mode first ends the move on every control; then, only for a tap, it
                    // toggles the selection under the finger.
                    AllSelectModeUp();
                    if (!isMove) {
                        if (ManyModeUp(event.getY(), event.getX())) {
                            return super.onTouchEvent(event);
                        }
                    }
                }
                // Resets the last point so a later gesture does not start from stale values.
                lastX = lastY = 0;
                break;
        }
        // Every path ends in View's own handling; since the view is clickable, it reports the
        // event as consumed.
        return super.onTouchEvent(event);
    }

    private boolean isMove = false;

    /**
     * 框选模式移动
     *
     * @param tx
     * @param lx
     * @param dx
     * @param dy
     * @return
     */
    private boolean ManyModeMove(float tx, float lx, float dx, float dy) {
        // Moves need a current control; without one, true sends onTouchEvent straight to super.
        if (getCurrentControl() == null) {
            return true;
        }
        //点击得比例小标签
        int clickType = currentControl.getClickSmallLabelType();
        // Moves every selected control by the incremental delta, whichever control is current.
        changControlTopAndLeft(dx, dy);
        return false;
    }

    /**
     * 选定模式按下
     *
     * @param tx
     * @param lx
     * @return
     */
    private boolean ManyModeDown(float tx, float lx) {
        for (BaseControl control : controls) {
            float x1 = lx, y1 = tx;
            double angle = control.getRotate();
            //如果有旋转
            if (angle % 360 != 0) {
                PointF mainPointF = new PointF();
                mainPointF.x = lx;
                mainPointF.y = tx;
                PointF pointF = control.getMidPoint();
                PointF DegreesPointF = Util.getRotatePointF(pointF, mainPointF, (angle));
                x1 = DegreesPointF.x;
                y1 = DegreesPointF.y;
            }
            if (control.isSelect()) {
                if (isInTheInside(y1, x1, control.getRightRect())) {
                    setCurrentControl(control);
                    currentControl.setClickSmallLabelType(BaseControl.ONCLICK_RIGHT_SMALL_LABEL);
                    return true;
                } else if (isInTheInside(y1, x1, control.getBottomRect())) {
                    setCurrentControl(control);
                    currentControl.setClickSmallLabelType(BaseControl.ONCLICK_BOTTOM_SMALL_LABEL);
                    return true;
                }
            }
            if (isInTheInside(y1, x1, control.getSelectRect())) {
                setCurrentControl(control);
                control.setSelect(true);
                postInvalidate();//刷新子线程使用
                return true;
            }
        }
        cancelSelect();//取消所有选择
        return false;
    }

    /**
     * 判断是否框选放开,框选时点击组件动作
     *
     * @param tx
     * @param lx
     */
    private boolean ManyModeUp(float tx, float lx) {
        // Searches in list order, so the first control hit wins. Handles count only on controls
        // that are already selected and set the click type; a hit on the body flips that control's
        // selection and makes it current, even when the flip deselects it.
        for (BaseControl control : controls) {
            float x1 = lx, y1 = tx;
            double angle = control.getRotate();
            //如果有旋转
            if (angle % 360 != 0) {
                PointF mainPointF = new PointF();
                mainPointF.x = lx;
                mainPointF.y = tx;
                PointF pointF = control.getMidPoint();
                PointF DegreesPointF = Util.getRotatePointF(pointF, mainPointF, (angle));
                x1 = DegreesPointF.x;
                y1 = DegreesPointF.y;
            }
            if (control.isSelect()) {
                if (isInTheInside(y1, x1, control.getRightRect())) {
                    setCurrentControl(control);
                    currentControl.setClickSmallLabelType(BaseControl.ONCLICK_RIGHT_SMALL_LABEL);
                    return true;
                } else if (isInTheInside(y1, x1, control.getBottomRect())) {
                    setCurrentControl(control);
                    currentControl.setClickSmallLabelType(BaseControl.ONCLICK_BOTTOM_SMALL_LABEL);
                    return true;
                }
            }
            if (isInTheInside(y1, x1, control.getSelectRect())) {
                boolean select = !control.isSelect();
                control.setSelect(select);
                setCurrentControl(control);
                postInvalidate();//刷新子线程使用
                return true;
            }
        }
        // A tap that hits nothing deselects every control and clears the current control.
        cancelSelect();
        return false;
    }

    /**
     * Handles are checked on every control whether or not it is selected, and a body hit only
     * makes the control current. A miss returns false and leaves the current control and all
     * selections unchanged.
     */
    private boolean AllSlectModeDown(float tx, float lx) {
        for (BaseControl control : controls) {
            float x1 = lx, y1 = tx;
            double angle = control.getRotate();
            //如果有旋转
            if (angle % 360 != 0) {
                PointF mainPointF = new PointF();
                mainPointF.x = lx;
                mainPointF.y = tx;
                PointF pointF = control.getMidPoint();
                PointF DegreesPointF = Util.getRotatePointF(pointF, mainPointF, (angle));
                x1 = DegreesPointF.x;
                y1 = DegreesPointF.y;
            }

            if (isInTheInside(y1, x1, control.getRightRect())) {
                setCurrentControl(control);
                currentControl.setClickSmallLabelType(BaseControl.ONCLICK_RIGHT_SMALL_LABEL);
                return true;
            } else if (isInTheInside(y1, x1, control.getBottomRect())) {
                setCurrentControl(control);
                currentControl.setClickSmallLabelType(BaseControl.ONCLICK_BOTTOM_SMALL_LABEL);
                return true;
            } else {
                if (isInTheInside(y1, x1, control.getSelectRect())) {
                    setCurrentControl(control);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 全选模式移动
     *
     * @param tx
     * @param lx
     * @param dx
     * @param dy
     */
    private boolean AllSelectModeMove(float tx, float lx, float dx, float dy) {
        // A drag on the bottom or right handle of the current control resizes every control along
        // that one axis. NO_ONCLICK, or any other type, falls through and moves every control by
        // the delta.
        if (getCurrentControl() == null) {
            return true;
        }
        int clickType = currentControl.getClickSmallLabelType();
        if (clickType == BaseControl.NO_ONCLICK) {

        } else if (clickType == BaseControl.ONCLICK_BOTTOM_SMALL_LABEL) {
            changAllControlSelect(0, dy);
            return true;
        } else if (clickType == BaseControl.ONCLICK_RIGHT_SMALL_LABEL) {
            changAllControlSelect(dx, 0);
            return true;
        }
        changAllControlTopAndLeft(tx, lx, dx, dy);
        return false;
    }

    /**
     * 改变控件边距
     *
     * @param dx
     * @param dy
     */
    private void changControlTopAndLeft(float dx, float dy) {
        // Moves only the selected controls, then redraws.
        for (BaseControl control : controls) {
            if (control.isSelect()) {
                control.changLeftAndTop(dx, dy, true);
            }
        }
        invalidate();
    }

    /**
     * 改变控件边距
     *
     * @param dx
     * @param dy
     */
    private void changAllControlTopAndLeft(float tx, float lx, float dx, float dy) {
        // Moves every control by the same delta whether or not it is selected; tx and lx are not
        // used.
        for (BaseControl control : controls) {
            control.changLeftAndTop(dx, dy, true);
        }
        invalidate();
    }

    /**
     * 控件改变尺寸 或者是旋转
     *
     * @param dx
     * @param dy
     */
    private void changControlSelect(float dx, float dy) {
        for (BaseControl control : controls) {
            if (control.isSelect()) {
                control.notifySelectChange(dx, dy, false);
            }
        }
        invalidate();
    }

    /**
     * 改变所有控件
     *
     * @param dx
     * @param dy
     */
    private void changAllControlSelect(float dx, float dy) {
        // Sends the same size delta to every control, selected or not, then redraws.
        for (BaseControl control : controls) {
            control.notifySelectChange(dx, dy, false);
        }
        invalidate();
    }

    /**
     * 单选模式抬起
     */
    private void SingleModeUp() {
        // Only the current control is told the move has ended.
        if (currentControl != null) {
            currentControl.cancelMove();
        }
    }

    /**
     * 全选模式抬起
     */
    private void AllSelectModeUp() {
        // Every control is told the move has ended, whether or not it moved.
        for (BaseControl control : controls) {
            control.cancelMove();
        }
    }

    /**
     * Works only while the current control is selected. handleSmallLabel gets the delta first, and
     * only when it returns false is the whole control dragged. Always returns false.
     */
    private boolean SingleModeMove(float tx, float lx, float dy, float dx) {
        if (currentControl != null && currentControl.isSelect()) {
            if (!currentControl.handleSmallLabel(dy, dx)) {
                currentControl.changLeftAndTop(dx, dy, true);
            }
            invalidate();
        }
        return false;
    }

    /**
     * 加锁取消锁
     *
     * @param isLock
     */
    public void locking(boolean isLock) {
        // Changes only selected controls: each one is deselected and gets move permission set to
        // the opposite of isLock. The permissions listener hears only about the current control,
        // and only if that control was selected.
        for (BaseControl control : controls) {
            if (control.isSelect()) {
                control.setSelect(false);
                control.setHasMoveLabelPermissions(!isLock);
                if (control == currentControl) {
                    if (hasMoveLabelPermissionsLister != null) {
                        hasMoveLabelPermissionsLister.chang(!isLock);
                    }
                }
            }
        }
        invalidate();
    }

    /**
     * Toggles: a current control that may move is passed as isLock true and loses move permission,
     * and one that may not move regains it.
     */
    public void lock() {
        BaseControl baseControl = getCurrentControl();
        if (baseControl != null) {
            locking(baseControl.isHasMoveLabelPermissions());
        }
    }

    /**
     * 获得所有组件,判断点击
     *
     * @param tx
     * @param lx
     * @return 是否点中
     */
    private boolean SingleModeDown(float tx, float lx) {
        // Walks from last to first so the topmost drawn control wins. The rotation here uses the
        // negative angle, unlike the many-mode and all-select helpers.
        for (int z = controls.size() - 1; z >= 0; z--) {
            BaseControl control = controls.get(z);
            float x = lx, y = tx;
            double angle = control.getRotate();//获得旋转的角度
            //如果有旋转
            if (angle % 360 != 0) {
                PointF mainPointF = new PointF();
                mainPointF.x = lx;
                mainPointF.y = tx;
                PointF pointF = control.getMidPoint();
                PointF DegreesPointF = Util.getRotatePointF(pointF, mainPointF, -(angle));
                x = DegreesPointF.x;
                y = DegreesPointF.y;
            }
            RectF R = control.getSelectRect();
            // The handles are tried only on the control that is already current and selected, so a
            // control must be selected by one tap before a later touch can grab its handles.
            if (currentControl != null && currentControl.equals(controls.get(z))) {
                if (currentControl.isSelect()) {
                    if (isInTheInside(y, x, currentControl.getRightRect())) {
                        currentControl.setClickSmallLabelType(BaseControl.ONCLICK_RIGHT_SMALL_LABEL);
                        return true;
                    } else if (isInTheInside(y, x, currentControl.getBottomRect())) {
                        currentControl.setClickSmallLabelType(BaseControl.ONCLICK_BOTTOM_SMALL_LABEL);
                        return true;
                    }
                }
            }
            // A body hit deselects the previous current control and makes this one current and
            // selected. If the loop ends without a hit, cancelSelect clears everything and
            // redraws.
            if (isInTheInside(y, x, R)) {
                if (currentControl != null) {
                    currentControl.setSelect(false);
                }
                setCurrentControl(control);
                currentControl.select();
                return true;
            }
        }
        cancelSelect();
        return false;
    }

    /**
     * 判断是否在区域内部，并且框选区要加宽
     *
     * @param _x
     * @param _y
     * @param r
     * @return
     */
    private boolean isInTheInside(float _x, float _y, RectF r) {
        // The first argument is compared with top and bottom, so it is the Y coordinate; callers
        // pass (y, x). The rect grows by 10dp on each side and the bounds are strict. At 3 px per
        // dp, a rect with left 100, right 200, top 50 and bottom 80 accepts x in (70, 230) and y
        // in (20, 110).
        float w = Util.dip2px(context, 10);
        return _x > r.top - w && _x < r.bottom + w && _y > r.left - w && _y < r.right + w;
    }

    /**
     * The same test for an integer Rect.
     */
    private boolean isInTheInside(float _x, float _y, Rect r) {
        float w = Util.dip2px(context, 10);
        return _x > r.top - w && _x < r.bottom + w && _y > r.left - w && _y < r.right + w;
    }

    /**
     * 取消所有文本的选择
     */
    public void cancelSelect() {
        cancelSelect(true);
    }

    /**
     * 取消选择
     *
     * @param isRefresh 是否刷新
     */
    public void cancelSelect(boolean isRefresh) {
        // Deselects every control and clears the current control, which notifies the focus
        // listeners only if a control was current.
        simpleCancelSelect(false);
        setCurrentControl(null);
        if (isRefresh) {
            invalidate();
        }
    }

    /**
     * Sets every control's selection flag to the given value without changing the current control
     * or redrawing.
     */
    private void simpleCancelSelect(boolean select) {
        for (BaseControl control : controls) {
            control.setSelect(select);
        }
    }

    /**
     * Loads the label whose file path was saved in preferences; if no path is stored, nothing
     * happens.
     */
    public void getStorageLabelDefault() {
        String labelNameFile = SharedPreferencesManager.getLabelNameFile(context);
        if (labelNameFile != null) {
            File labelFile = new File(labelNameFile);
            getStorageLabel(labelFile);
        }
    }

    /**
     * Volatile because the worker thread in getStorageLabel writes it.
     */
    private volatile String currentLabelNameFile = null;

    /**
     * Also marks the name as chosen, so after one save, later saves skip updateNewName.
     */
    public void setCurrentLabelNameFile(String currentLabelNameFile) {
        isNameChang = true;
        this.currentLabelNameFile = currentLabelNameFile;
    }

    public String getCurrentLabelNameFile() {
        return currentLabelNameFile;
    }

    public void getStorageLabel(String json) {
        getStorageLabel(json, false);
    }

    public void getStorageLabel(final String json, final boolean isToast) {

        // The outer post defers the load until the view's queue runs; the JSON parsing and bitmap
        // decoding then happen on the app's cached thread pool.
        post(new Runnable() {
            @Override
            public void run() {
                RTApp.getInstance().getCachedThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isToast) {
                                Util.ToastTextThread(context, context.getString(R.string.load_now));
                            }
                            JSONObject jsonObject = new JSONObject(json);
                            //获取固定宽高
                            String fileName = jsonObject.getString("fileName");
                            // These four sizes and fileName are required: a missing key or an
                            // unparsable number throws, and the catch block below handles it.
                            float labelWidth_mm = Float.valueOf(jsonObject.getString("labelWidth_MM"));
                            float labelWidth_inch = Float.valueOf(jsonObject.getString("labelWidth_INCH"));
                            float labelHeight_mm = Float.valueOf(jsonObject.getString("labelHeight_MM"));
                            float labelHeight_inch = Float.valueOf(jsonObject.getString("labelHeight_INCH"));
                            //获取名字
                            String labelName = jsonObject.optString("labelName");
                            //标签形状
                            int labelShape = jsonObject.optInt("labelShape");
                            // Templates without a concentration field load with 128.
                            int concentration = 128;
                            if (jsonObject.has("concentration")) {
                                concentration = jsonObject.getInt("concentration");
                            }
                            //导入用于显示的背景
                            if (jsonObject.has("backgroundBitmap")) {
                                String backgroundBitmap = jsonObject.getString("backgroundBitmap");
                                Bitmap bitmap = ImageManager.getInstance().string2Bitmap(backgroundBitmap);
                                BitmapPaperBackground bitmapPaperBackground = new BitmapPaperBackground(context, bitmap);
                                setLabelViewBackgroundInterface(bitmapPaperBackground);
                            } else {
                                DefaultBackground bitmapPaperBackground = new DefaultBackground(context);
                                setLabelViewBackgroundInterface(bitmapPaperBackground);
                            }
                            if (jsonObject.has("labelViewBack")) {
                                String backgroundBitmap = jsonObject.getString("labelViewBack");
                                labelViewBack = ImageManager.getInstance().string2Bitmap(backgroundBitmap);
                            } else {
                                labelViewBack = null;
                            }
                            //先初始化参数再解析，组件解析需要当前比例
                            setPrintfConcentration(concentration);
                            // initSize runs initProportion synchronously against the current view
                            // size, so getProportion below already reflects the new label size;
                            // the layout change it triggers is posted.
                            initSize(labelWidth_mm, labelHeight_mm, labelWidth_inch, labelHeight_inch);//需要刷新
                            setName(labelName);
                            setDrawCircle(labelShape == 1);
                            List<BaseControl> controls = JsonTemplateUtil.analysisControlJson(LabelView.this, jsonObject, context, getProportion());
                            // Written straight to the field, so isNameChang keeps the value
                            // setName gave it.
                            currentLabelNameFile = fileName;
                            setControls(controls);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CrashHandler.getInstance().saveCrashInfo2FileSaveJsonError(e);
                            initSize();
                            Util.ToastTextThread(context, context.getString(R.string.data_error));
                        }
                    }
                });
            }
        });
    }

    /**
     * Multiplies by proportion and PRINTER_PIXELS; with proportion 1.25 and 8, each input unit
     * becomes 10 screen pixels.
     */
    public float getTruePx(float dp) {
        return getProportion() * PRINTER_PIXELS * dp;
    }

    public Paint getPaint() {
        return paint;
    }

    /**
     * 直接读取json文件获取标签
     *
     * @param labelFile
     * @return
     */
    public boolean getStorageLabel(File labelFile) {
        // A read failure clears the stored label path in preferences and returns false. true means
        // only that the file was read, because parsing goes on asynchronously after this returns.
        String jsonString = null;
        try {
            jsonString = FileUtils.readFileToString(labelFile, "utf8");
        } catch (IOException e) {
            SharedPreferencesManager.saveLabelNameFile(context, null);
            e.printStackTrace();
        }
        if (jsonString == null) {
            return false;
        }
        getStorageLabel(jsonString);
        return true;
    }

    /**
     * 恢复序列化
     */
    public void restoreSerialize() {
        // The reverse of nextSerialize for ControlSerialize controls, followed by a redraw that
        // may be requested from any thread.
        for (int i = 0; i < controls.size(); i++) {
            BaseControl control = controls.get(i);
            if (control instanceof ControlSerialize) {
                ControlSerialize controlSerialize = (ControlSerialize) control;
                controlSerialize.restoreSerialize();
            }
        }
        postInvalidate();
    }


    /**
     * Called by closeInput.
     */
    public interface CloseInputLister {
        void close();
    }

    /**
     * Gets the new name on the UI queue after setName.
     */
    public interface LabelNameChangeLister {
        void changName(String name);
    }

    /**
     * Gets the new concentration on the UI queue; its presence also decides whether the value is
     * saved to preferences.
     */
    public interface ConcentrationChangLister {
        void changConcentration(int concentration);
    }

    /**
     * chang receives the new current control, which may be null, and then exactly one of the three
     * mode calls follows, matching MODE at delivery time.
     */
    public interface FocusChangLister {
        void chang(BaseControl baseControl);

        void changOfSingle();

        void changOfMore();

        void changOfAll();
    }

    /**
     * Each method gets the millimetre and inch values from the matching setter, posted to the UI
     * queue.
     */
    public interface WHChangLister {
        void changW(float width, float widthInch);

        void changH(float height, float heightInch);
    }

    /**
     * Called on a double tap only in single mode, with a current control that allows content
     * changes.
     */
    public interface OnDoubleClickView {
        void onClick(LabelView view);
    }

    //双击
    private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap is forwarded only in single mode with a current control whose content
            // may be changed; in any other case the tap is ignored here.
            if (MODE == SINGLE_MODE && currentControl != null && currentControl.isHasChangContentPermissions()) {
                if (onDoubleClickView != null) {
                    onDoubleClickView.onClick(LabelView.this);
                }
            }
            // The default handling result is returned whether or not the listener was called.
            return super.onDoubleTap(e);
        }
    });
}
