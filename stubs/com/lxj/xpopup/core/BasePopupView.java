// Stand-in for XPopup 2.x (com.lxj.xpopup.core.BasePopupView), which no registry serves:
// a full-screen FrameLayout shown in its own android.app.Dialog. The popup's content (the
// "impl view", inflated from getImplLayoutId() on first show) sits in a container placed by
// getPopupGravity(); onCreate() runs once, onShow() on every show, onDismiss() after every
// dismissal (also by back key or outside tap, as PopupInfo allows).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final FrameLayout container;
    private View implView;
    private Dialog dialog;
    private boolean created;
    private boolean downOutside;

    public BasePopupView(Context context) {
        super(context);
        container = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int maxH = popupInfo != null && popupInfo.maxHeight > 0 ? popupInfo.maxHeight : 0;
                super.onMeasure(limit(widthSpec, getMaxWidth()), limit(heightSpec, maxH));
            }
        };
        container.setClickable(false);
    }

    private static int limit(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec), size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }

    /** The layout of the popup's content; subclasses override it. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the popup's content; by default inflates getImplLayoutId() into the container. */
    protected View createImplView(ViewGroup parent) {
        int id = getImplLayoutId();
        if (id == 0) throw new IllegalStateException(getClass().getName() + " gives no getImplLayoutId()");
        return LayoutInflater.from(getContext()).inflate(id, parent, false);
    }

    /** Where the content sits on the screen. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Whether the content spans the screen width. */
    protected boolean isFullWidth() {
        return false;
    }

    /** Largest content width in px; 0 means no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public boolean isDismiss() {
        return !isShow();
    }

    /** Shows the popup (posted to the main thread when called elsewhere); does nothing while shown. */
    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(this::show);
            return this;
        }
        if (isShow()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (!created) {
            implView = createImplView(container);
            container.addView(implView);
            addView(container, new LayoutParams(isFullWidth() ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, getPopupGravity()));
            created = true;
            onCreate();
        }
        if (dialog == null) dialog = buildDialog();
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        dialog.show();
        // Only ScaleAlphaFromCenter animates in this stub; XPopup plays each PopupAnimation it
        // names.
        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            container.setScaleX(0.85f);
            container.setScaleY(0.85f);
            container.setAlpha(0f);
            container.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start();
        }
        onShow();
        if (popupInfo.autoFocusEditText) {
            EditText edit = firstEditText(implView);
            if (edit != null) edit.requestFocus();
        }
        return this;
    }

    private Dialog buildDialog() {
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        d.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window w = d.getWindow();
        if (w != null) {
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        d.setCanceledOnTouchOutside(false); // the window fills the screen: outside taps are handled in onTouchEvent
        d.setOnDismissListener(dlg -> afterDismiss(d));
        return d;
    }

    private void afterDismiss(Dialog d) {
        if (popupInfo != null && popupInfo.isDestroyOnDismiss && dialog == d) {
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            dialog = null;
        }
        onDismiss();
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(this::dismiss);
            return;
        }
        // Closes at once with no exit animation, unlike XPopup, which animates the popup out
        // first.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /** Hides the soft keyboard if it is up, then dismisses. */
    public void smartDismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(this::smartDismiss);
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getWindowToken() != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        dismiss();
    }

    /** Taps that reach this view outside the content dismiss the popup when PopupInfo allows it. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean outside = e.getX() < container.getLeft() || e.getX() > container.getRight()
                || e.getY() < container.getTop() || e.getY() > container.getBottom();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downOutside = outside;
                break;
            case MotionEvent.ACTION_UP:
                if (downOutside && outside && popupInfo != null && popupInfo.dismissOnTouchOutside) dismiss();
                downOutside = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                downOutside = false;
                break;
            default:
                break;
        }
        return true;
    }

    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = firstEditText(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    protected int dp(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
