/*
 * Shared property panel for one element on a label: it reads position, size, name and rotation
 * from baseControl, shows them as text, and wires the controls that change them. Position and size
 * are shown as a number followed by " mm". Each tap-to-edit row reads that number back into a
 * numeric popup from PopupWindowManager; on confirm, the input is parsed as a float, passed to
 * baseControl, and the text is redrawn. Long-press steppers call baseControl directly and rely on
 * its size and position change listeners for redrawing. The four rotation buttons share one
 * listener that highlights the chosen angle, and subclasses supply the layout through onCreateView
 * and may add controls of their own.
 */
package com.teldelor.labelrange.edit.fm;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.LabelEditActivity;
import com.teldelor.labelrange.edit.LabelView;
import com.teldelor.labelrange.edit.control.BaseControl;
import com.teldelor.labelrange.edit.eventbus.ToHome;
import com.teldelor.labelrange.edit.manager.PopupWindowManager;
import com.teldelor.labelrange.edit.view.LongPressTimeTextView;

import org.greenrobot.eventbus.EventBus;

public abstract class RtLabelBaseFm extends BaseFragment {


    protected TextView tv_qr_horizontal;
    protected TextView tv_qr_vertical;
    protected RelativeLayout rl_qr_chang_left;
    protected RelativeLayout rl_qr_chang_top;
    protected RelativeLayout rl_qr_chang_w;
    protected RelativeLayout rl_qr_chang_h;
    protected TextView tv_f_base_top_show;
    protected TextView tv_f_base_left_show;
    protected LongPressTimeTextView tv_f_base_add_h;
    protected LongPressTimeTextView tv_f_base_less_h;
    protected LongPressTimeTextView tv_f_base_add_w;
    protected LongPressTimeTextView tv_f_base_less_w;
    protected LongPressTimeTextView tv_f_base_add_top;
    protected LongPressTimeTextView tv_f_base_less_top;
    protected LongPressTimeTextView tv_f_base_add_left;
    protected LongPressTimeTextView tv_f_base_less_left;
    protected PopupWindowManager popupWindowManager;
    protected TextView tv_qr_level_low;
    protected TextView tv_qr_level_in;
    protected TextView tv_qr_level_height;
    protected TextView tv_qr_level_strong;
    protected TextView tv_f_base_name;
    protected LabelView labelView;
    protected LabelEditActivity context;
    protected TextView tv_f_base_h_show;
    protected TextView tv_f_base_w_show;
    protected TextView tv_f_base_zero;
    protected TextView tv_f_base_ninety;
    protected TextView tv_f_base_hundred_eighty;
    protected TextView tv_f_base_tow_hundred_seventy;
    protected RelativeLayout rl_f_label_chang_w;
    protected RelativeLayout rl_f_label_chang_h;
    /**
     * When false, the width and height edit rows are hidden during initBaseData. Nothing shows
     * them again later, so the flag has to be set before that hook runs.
     */
    public boolean isChangHW = true;


    /**
     * Only stores the flag and hides or shows nothing by itself, so a call made after initBaseData
     * has no visible effect.
     */
    public void setChangHW(boolean changHW) {
        isChangHW = changHW;
    }

    /**
     * Hides only the rl_qr_chang_w and rl_qr_chang_h rows, leaving rl_f_label_chang_w and
     * rl_f_label_chang_h as they are. It dereferences fields filled in initView, so those must
     * already be set or this throws a NullPointerException.
     */
    private void noChangHW() {
        rl_qr_chang_h.setVisibility(View.GONE);
        rl_qr_chang_w.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be LabelEditActivity; any other host throws
        // ClassCastException here. The popup manager is built from this context, and
        // context.getRoot() is used as the popup anchor.
        context = (LabelEditActivity) getActivity();

    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        popupWindowManager = PopupWindowManager.getInstance(context);

        // The rows are hidden before the label view check, so they stay hidden even when the
        // method returns early below.
        if (!isChangHW) {
            noChangHW();
        }
        // With no label view there is nothing to edit, so a ToHome event is posted and the method
        // returns early, leaving labelView null.
        if (baseControl.getLabelView() == null) {
            EventBus.getDefault().post(new ToHome());
            return;
        }
        labelView = baseControl.getLabelView();

    }

    @Override
    protected void initView() {
        // setLister, initData and noChangHW use these fields without null checks, so every id
        // looked up here must exist in the subclass's layout.
        tv_f_base_zero = view.findViewById(R.id.tv_f_base_zero);
        tv_f_base_ninety = view.findViewById(R.id.tv_f_base_ninety);
        tv_f_base_hundred_eighty = view.findViewById(R.id.tv_f_base_hundred_eighty);
        tv_f_base_tow_hundred_seventy = view.findViewById(R.id.tv_f_base_tow_hundred_seventy);
        tv_qr_horizontal = view.findViewById(R.id.tv_qr_horizontal);
        tv_qr_vertical = view.findViewById(R.id.tv_qr_vertical);
        rl_qr_chang_left = view.findViewById(R.id.rl_qr_chang_left);
        rl_qr_chang_top = view.findViewById(R.id.rl_qr_chang_top);
        rl_qr_chang_w = view.findViewById(R.id.rl_qr_chang_w);
        rl_qr_chang_h = view.findViewById(R.id.rl_qr_chang_h);
        tv_f_base_top_show = view.findViewById(R.id.tv_f_base_top_show);
        tv_f_base_left_show = view.findViewById(R.id.tv_f_base_left_show);
        tv_qr_level_low = view.findViewById(R.id.tv_qr_level_low);
        tv_qr_level_in = view.findViewById(R.id.tv_qr_level_in);
        tv_qr_level_height = view.findViewById(R.id.tv_qr_level_height);
        tv_qr_level_strong = view.findViewById(R.id.tv_qr_level_strong);
        tv_f_base_name = view.findViewById(R.id.tv_f_base_name);
        tv_f_base_h_show = view.findViewById(R.id.tv_f_base_h_show);
        tv_f_base_w_show = view.findViewById(R.id.tv_f_base_w_show);
        tv_f_base_add_h = view.findViewById(R.id.tv_f_base_add_h);
        tv_f_base_less_h = view.findViewById(R.id.tv_f_base_less_h);
        tv_f_base_add_w = view.findViewById(R.id.tv_f_base_add_w);
        tv_f_base_less_w = view.findViewById(R.id.tv_f_base_less_w);
        tv_f_base_add_top = view.findViewById(R.id.tv_f_base_add_top);
        tv_f_base_less_top = view.findViewById(R.id.tv_f_base_less_top);
        tv_f_base_add_left = view.findViewById(R.id.tv_f_base_add_left);
        tv_f_base_less_left = view.findViewById(R.id.tv_f_base_less_left);

    }

    @Override
    protected void initData() {
        // Fills every display from baseControl's current values; the rotation highlight is only
        // added here, never cleared.
        initPosition();
        initWH();
        tv_f_base_name.setText(baseControl.getName());
        initRotate();
    }

    private void initRotate() {
        // Each highlight covers a 90 degree range: 135 selects the ninety button and 300 the
        // two-hundred-seventy button, while a value below 0 or at or above 360 highlights none.
        // Nothing is cleared first, so this relies on all four buttons starting with their layout
        // background.
        double rotate = baseControl.getRotate();
        if (rotate >= 0 && rotate < 90) {
            tv_f_base_zero.setBackgroundResource(R.drawable.tv_backgroup);
        } else if (rotate >= 90 && rotate < 180) {
            tv_f_base_ninety.setBackgroundResource(R.drawable.tv_backgroup);
        } else if (rotate >= 180 && rotate < 270) {
            tv_f_base_hundred_eighty.setBackgroundResource(R.drawable.tv_backgroup);
        } else if (rotate >= 270 && rotate < 360) {
            tv_f_base_tow_hundred_seventy.setBackgroundResource(R.drawable.tv_backgroup);
        }
    }


    private void initWH() {
        // The " mm" suffix is what the edit popups strip with split(" ")[0], so any change to this
        // format has to be matched there.
        tv_f_base_h_show.setText(String.valueOf(baseControl.getTrueH()) + " mm");
        tv_f_base_w_show.setText(String.valueOf(baseControl.getTrueW()) + " mm");
    }

    private void initPosition() {
        tv_f_base_left_show.setText(String.valueOf(baseControl.getTrueLeft()) + " mm");
        tv_f_base_top_show.setText(String.valueOf(baseControl.getTrueTop()) + " mm");
    }

    @Override
    protected void setLister() {
        // These listeners let changes made inside baseControl, such as those from the long-press
        // steppers below, redraw the size and position text.
        baseControl.setWhChangLister(new BaseControl.WHChangLister() {
            @Override
            public void chang() {
                initWH();
            }
        });
        baseControl.setPositionChangLister(new BaseControl.PositionChangLister() {
            @Override
            public void chang() {
                initPosition();
            }
        });

        rl_qr_chang_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a decimal numeric keyboard, and the popup is prefilled with the number
                // taken from the display, so "12.5 mm" gives "12.5".
                popupWindowManager.changOrdinaryInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                popupWindowManager.setEt_pop(tv_f_base_left_show.getText().toString().split(" ")[0]);
                popupWindowManager.showPopupWindow(getString(R.string.position_left), getString(R.string.company_mm), getString(R.string.position_left), context.getRoot());
                // The callback is set on each click so that the shared popup writes to this field.
                // Float.valueOf throws NumberFormatException on empty or non-numeric input. The
                // redraw after it shows whatever value baseControl reports back, which may differ
                // from the input.
                popupWindowManager.setPopCallback(new PopupWindowManager.PopCallback() {
                    @Override
                    public void callBack(String data) {
                        baseControl.changLeft(Float.valueOf(data));
                        initPosition();
                    }
                });
            }
        });
        // Same flow as the left row, applied to the top position.
        rl_qr_chang_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowManager.changOrdinaryInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                popupWindowManager.setEt_pop(tv_f_base_top_show.getText().toString().split(" ")[0]);
                popupWindowManager.showPopupWindow(getString(R.string.position_top), getString(R.string.company_mm), getString(R.string.position_top), context.getRoot());
                popupWindowManager.setPopCallback(new PopupWindowManager.PopCallback() {
                    @Override
                    public void callBack(String data) {
                        baseControl.changTop(Float.valueOf(data));
                        initPosition();

                    }
                });
            }
        });
        // Same flow for width, and initWH redraws the size text rather than the position.
        rl_qr_chang_w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowManager.changOrdinaryInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                popupWindowManager.setEt_pop(tv_f_base_w_show.getText().toString().split(" ")[0]);
                popupWindowManager.showPopupWindow(getString(R.string.position_w), getString(R.string.company_mm), getString(R.string.position_w), context.getRoot());
                popupWindowManager.setPopCallback(new PopupWindowManager.PopCallback() {
                    @Override
                    public void callBack(String data) {
                        baseControl.changW(Float.valueOf(data));
                        initWH();
                    }
                });
            }
        });
        // Same flow for height, redrawn through initWH.
        rl_qr_chang_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowManager.changOrdinaryInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                popupWindowManager.setEt_pop(tv_f_base_h_show.getText().toString().split(" ")[0]);
                popupWindowManager.showPopupWindow(getString(R.string.position_h), getString(R.string.company_mm), getString(R.string.position_h), context.getRoot());
                popupWindowManager.setPopCallback(new PopupWindowManager.PopCallback() {
                    @Override
                    public void callBack(String data) {
                        baseControl.changH(Float.valueOf(data));
                        initWH();
                    }
                });
            }
        });
        tv_qr_horizontal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Centering moves the element without resizing it, so only the position text needs
                // redrawing.
                baseControl.horizontalCenter();
                initPosition();
            }
        });
        tv_qr_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseControl.verticalCenter();
                initPosition();
            }
        });

        // None of these steppers redraw text themselves. The displayed values change only when
        // baseControl fires the size or position listener registered above.
        tv_f_base_less_h.setLongPressOperation(new LongPressTimeTextView.LongPressOperation() {
            @Override
            public void Operation() {
                baseControl.lessH();
            }
        });
        tv_f_base_less_w.setLongPressOperation(new LongPressTimeTextView.LongPressOperation() {
            @Override
            public void Operation() {
                baseControl.lessW();
            }
        });
        tv_f_base_add_h.setLongPressOperation(new LongPressTimeTextView.LongPressOperation() {
            @Override
            public void Operation() {
                baseControl.addH();
            }
        });
        tv_f_base_add_w.setLongPressOperation(new LongPressTimeTextView.LongPressOperation() {
            @Override
            public void Operation() {
                baseControl.addW();
            }
        });
        tv_f_base_add_top.setLongPressOperation(new LongPressTimeTextView.LongPressOperation() {
            @Override
            public void Operation() {
                baseControl.addTop();
            }
        });
        tv_f_base_less_top.setLongPressOperation(new LongPressTimeTextView.LongPressOperation() {
            @Override
            public void Operation() {
                baseControl.lessTop();
            }
        });
        tv_f_base_add_left.setLongPressOperation(new LongPressTimeTextView.LongPressOperation() {
            @Override
            public void Operation() {
                baseControl.addLeft();
            }
        });
        tv_f_base_less_left.setLongPressOperation(new LongPressTimeTextView.LongPressOperation() {
            @Override
            public void Operation() {
                baseControl.lessLeft();
            }
        });
        // A single listener instance serves all four rotation buttons and tells them apart by view
        // id.
        RotateOnClickLister rotateOnClickLister = new RotateOnClickLister();
        tv_f_base_zero.setOnClickListener(rotateOnClickLister);
        tv_f_base_ninety.setOnClickListener(rotateOnClickLister);
        tv_f_base_hundred_eighty.setOnClickListener(rotateOnClickLister);
        tv_f_base_tow_hundred_seventy.setOnClickListener(rotateOnClickLister);

    }

    /**
     * Resets all four buttons to the unselected border, so at most one is highlighted after a
     * click.
     */
    private void cancelRotateBackground() {
        tv_f_base_zero.setBackgroundResource(R.drawable.tv_border);
        tv_f_base_ninety.setBackgroundResource(R.drawable.tv_border);
        tv_f_base_hundred_eighty.setBackgroundResource(R.drawable.tv_border);
        tv_f_base_tow_hundred_seventy.setBackgroundResource(R.drawable.tv_border);
    }

    class RotateOnClickLister implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            cancelRotateBackground();
            // Defaults to 0, so both the zero button and an unmatched id send 0 to changRotate,
            // and an unmatched id also leaves no button highlighted.
            int angle = 0;
            switch (v.getId()) {
                case R.id.tv_f_base_zero:
                    tv_f_base_zero.setBackgroundResource(R.drawable.tv_backgroup);
                    break;
                case R.id.tv_f_base_ninety:
                    tv_f_base_ninety.setBackgroundResource(R.drawable.tv_backgroup);
                    angle = 90;
                    break;
                case R.id.tv_f_base_hundred_eighty:
                    tv_f_base_hundred_eighty.setBackgroundResource(R.drawable.tv_backgroup);
                    angle = 180;

                    break;
                case R.id.tv_f_base_tow_hundred_seventy:
                    tv_f_base_tow_hundred_seventy.setBackgroundResource(R.drawable.tv_backgroup);
                    angle = 270;
                    break;
            }
            // Applied on every click, even when the chosen angle equals the current one.
            baseControl.changRotate(angle);
        }
    }
}
