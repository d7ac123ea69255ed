/*
 * Abstract base fragment that edits the shared attributes of one label element: position, visible
 * size, rotation, name and print colour. The subclass supplies the layout; initView finds the
 * views, initData copies values from baseControl into them, and setLister wires clicks and long
 * presses that write back through baseControl. Size and position text is redrawn by initWH and
 * initPosition, either straight after a popup edit or when baseControl calls the change listeners
 * registered in setLister. The widgets found in initView must exist before initData, setLister or
 * noChangHW touch them, or those calls fail with a null reference.
 */
package com.rt.rtelabel.edit.fm;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.LabelEditActivity;
import com.rt.rtelabel.edit.LabelView;
import com.rt.rtelabel.edit.control.BaseControl;
import com.rt.rtelabel.edit.eventbus.ToHome;
import com.rt.rtelabel.edit.manager.PopupWindowManager;
import com.rt.rtelabel.edit.view.LongPressTimeTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置标签基本属性页面
 */
public abstract class RtLabelBaseFm extends BaseFragment {

    /**
     * Rows that open the numeric input popup when clicked; the width and height rows are hidden by
     * noChangHW.
     */
    protected RelativeLayout rl_qr_chang_left, rl_qr_chang_top, rl_qr_chang_w, rl_qr_chang_h;
    protected RelativeLayout rl_f_label_chang_h, rl_f_label_chang_w;
    /**
     * Host activity, cast in onCreate, so hosting this fragment in any other activity throws
     * ClassCastException; its getRoot() view anchors every popup.
     */
    protected LabelEditActivity context;

    //角度
    protected TextView tv_f_base_zero, tv_f_base_ninety, tv_f_base_hundred_eighty, tv_f_base_tow_hundred_seventy;
    //位置
    protected TextView tv_qr_horizontal, tv_qr_vertical;
    /**
     * These texts always hold "<value> mm"; the row click handlers split on the space and take the
     * first token to prefill the popup, so the format must keep that shape.
     */
    protected TextView tv_f_base_top_show, tv_f_base_left_show;    //位置文字显示
    //可视化尺寸
    protected TextView tv_f_base_h_show, tv_f_base_w_show;    //可视尺寸文字显示
    //质量
    protected TextView tv_qr_level_low, tv_qr_level_strong, tv_qr_level_in, tv_qr_level_height;
    //名称
    protected TextView tv_f_base_name;
    /**
     * Shared instance from PopupWindowManager.getInstance; each row click replaces its callback,
     * so only the most recently opened row receives the entered value.
     */
    protected PopupWindowManager popupWindowManager;

    /**
     * Set in initBaseData only after the null check passes; nothing else in this class reads it.
     */
    protected LabelView labelView;

    //为false时隐藏宽高的设置项
    public boolean isChangHW = true;

    /**
     * Long-press steppers; their handlers only call baseControl and never redraw text themselves,
     * so the shown values update only through the change listeners set in setLister.
     */
    protected LongPressTimeTextView tv_f_base_add_h, tv_f_base_less_h, tv_f_base_add_w, tv_f_base_less_w, tv_f_base_add_top, tv_f_base_less_top, tv_f_base_add_left, tv_f_base_less_left;

    private void noChangHW() {
        rl_qr_chang_h.setVisibility(View.GONE);
        rl_qr_chang_w.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = (LabelEditActivity) getActivity();
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        // Looked up here rather than in onCreate because it needs a context from requireContext().
        popupWindowManager = PopupWindowManager.getInstance(requireContext());
        if (!isChangHW) {
            noChangHW();
        }
        // With no label view a ToHome event is posted and the method returns, so labelView stays
        // unset and initPrintColor is skipped.
        if (baseControl.getLabelView() == null) {
            EventBus.getDefault().post(new ToHome());
            return;
        }
        labelView = baseControl.getLabelView();

        initPrintColor();
    }

    private View layoutColor;
    private RadioGroup colorGroup;
    private View viewLineColor;

    /**
     * Maps the stored print colour code to a radio button: 1 to 4 select color1 to color4, and any
     * other code selects color0. If the listener from initView is attached, check() fires it when
     * the selection changes, so a stored code of 7 is written back as 0, while codes 1 to 4 are
     * written back unchanged.
     */
    protected void initPrintColor() {
        if (layoutColor != null && baseControl != null) {
            // The colour row and its divider line are shown or hidden together, following
            // isShowAttrColor.
            layoutColor.setVisibility(baseControl.isShowAttrColor() ? View.VISIBLE : View.GONE);
            viewLineColor.setVisibility(baseControl.isShowAttrColor() ? View.VISIBLE : View.GONE);
        }

        if (colorGroup != null && baseControl != null) {
            if (baseControl.getPrintColor() == 1) {
                colorGroup.check(R.id.color1);
            } else if (baseControl.getPrintColor() == 2) {
                colorGroup.check(R.id.color2);
            } else if (baseControl.getPrintColor() == 3) {
                colorGroup.check(R.id.color3);
            } else if (baseControl.getPrintColor() == 4) {
                colorGroup.check(R.id.color4);
            } else {
                colorGroup.check(R.id.color0);
            }
        }
    }

    @Override
    protected void initView() {
        tv_f_base_zero = (TextView) view.findViewById(R.id.tv_f_base_zero);
        tv_f_base_ninety = (TextView) view.findViewById(R.id.tv_f_base_ninety);
        tv_f_base_hundred_eighty = (TextView) view.findViewById(R.id.tv_f_base_hundred_eighty);
        tv_f_base_tow_hundred_seventy = (TextView) view.findViewById(R.id.tv_f_base_tow_hundred_seventy);

        tv_qr_horizontal = (TextView) view.findViewById(R.id.tv_qr_horizontal);
        tv_qr_vertical = (TextView) view.findViewById(R.id.tv_qr_vertical);
        rl_qr_chang_left = (RelativeLayout) view.findViewById(R.id.rl_qr_chang_left);
        rl_qr_chang_top = (RelativeLayout) view.findViewById(R.id.rl_qr_chang_top);
        rl_qr_chang_w = (RelativeLayout) view.findViewById(R.id.rl_qr_chang_w);
        rl_qr_chang_h = (RelativeLayout) view.findViewById(R.id.rl_qr_chang_h);
        tv_f_base_top_show = (TextView) view.findViewById(R.id.tv_f_base_top_show);
        tv_f_base_left_show = (TextView) view.findViewById(R.id.tv_f_base_left_show);


        tv_qr_level_low = (TextView) view.findViewById(R.id.tv_qr_level_low);
        tv_qr_level_in = (TextView) view.findViewById(R.id.tv_qr_level_in);
        tv_qr_level_height = (TextView) view.findViewById(R.id.tv_qr_level_height);
        tv_qr_level_strong = (TextView) view.findViewById(R.id.tv_qr_level_strong);

        tv_f_base_name = (TextView) view.findViewById(R.id.tv_f_base_name);
        tv_f_base_h_show = (TextView) view.findViewById(R.id.tv_f_base_h_show);
        tv_f_base_w_show = (TextView) view.findViewById(R.id.tv_f_base_w_show);

        tv_f_base_add_h = (LongPressTimeTextView) view.findViewById(R.id.tv_f_base_add_h);
        tv_f_base_less_h = (LongPressTimeTextView) view.findViewById(R.id.tv_f_base_less_h);
        tv_f_base_add_w = (LongPressTimeTextView) view.findViewById(R.id.tv_f_base_add_w);
        tv_f_base_less_w = (LongPressTimeTextView) view.findViewById(R.id.tv_f_base_less_w);

        tv_f_base_add_top = (LongPressTimeTextView) view.findViewById(R.id.tv_f_base_add_top);
        tv_f_base_less_top = (LongPressTimeTextView) view.findViewById(R.id.tv_f_base_less_top);
        tv_f_base_add_left = (LongPressTimeTextView) view.findViewById(R.id.tv_f_base_add_left);
        tv_f_base_less_left = (LongPressTimeTextView) view.findViewById(R.id.tv_f_base_less_left);


        layoutColor = view.findViewById(R.id.layoutColor);
        colorGroup = view.findViewById(R.id.colorGroup);
        // The colour group is optional in the layout; without it no print colour can be chosen on
        // this page.
        if (colorGroup != null) {
            colorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Reverse of the mapping in initPrintColor: color1 to color4 store 1 to 4, and
                    // any other id stores 0.
                    if (baseControl != null) {
                        if (checkedId == R.id.color1) {
                            baseControl.setPrintColor(1);
                        } else if (checkedId == R.id.color2) {
                            baseControl.setPrintColor(2);
                        } else if (checkedId == R.id.color3) {
                            baseControl.setPrintColor(3);
                        } else if (checkedId == R.id.color4) {
                            baseControl.setPrintColor(4);
                        } else {
                            baseControl.setPrintColor(0);
                        }
                    }
                }
            });
        }

        viewLineColor = view.findViewById(R.id.viewLineColor);
    }

    @Override
    protected void initData() {
        initPosition();
        initWH();
        //名称
        tv_f_base_name.setText(baseControl.getName());
        initRotate();
    }

    /**
     * Highlights the quarter bucket that holds the rotation; for example, 135 falls in 90 to 180
     * and highlights the ninety button. A negative value or one of 360 or more highlights none,
     * and no other button is reset here.
     */
    private void initRotate() {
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

    /**
     * The values are concatenated with " mm"; the row click handlers rely on that suffix when they
     * split the text.
     */
    private void initWH() {
        //可见宽高的赋值
        tv_f_base_h_show.setText(baseControl.getTrueH() + " mm");
        tv_f_base_w_show.setText(baseControl.getTrueW() + " mm");

    }

    private void initPosition() {
        //位置的赋值
        tv_f_base_left_show.setText(baseControl.getTrueLeft() + " mm");
        tv_f_base_top_show.setText(baseControl.getTrueTop() + " mm");
    }

    @Override
    protected void setLister() {


        //宽高的变化要刷新UI
        baseControl.setWhChangLister(new BaseControl.WHChangLister() {

            @Override
            public void chang() {
                initWH();
            }
        });

        //位置的变化刷新UI
        baseControl.setPositionChangLister(new BaseControl.PositionChangLister() {

            @Override
            public void chang() {
                initPosition();
            }
        });

        // Each of the four row handlers follows the same order: restrict input to decimal numbers,
        // prefill from the displayed value, show the popup over the activity root, then set the
        // callback that applies the value and redraws the text.
        rl_qr_chang_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保证是数字
                popupWindowManager.changOrdinaryInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                popupWindowManager.setEt_pop(tv_f_base_left_show.getText().toString().split(" ")[0]);
                popupWindowManager.showPopupWindow(getString(R.string.position_left), getString(R.string.company_mm), getString(R.string.position_left), context.getRoot());
                // The callback is attached after the popup is shown and replaces any earlier one
                // on the shared manager.
                popupWindowManager.setPopCallback(new PopupWindowManager.PopCallback() {
                    @Override
                    public void callBack(String data) {
                        // Float.valueOf throws NumberFormatException if the entered text does not
                        // parse, for example a lone decimal point.
                        baseControl.changLeft(Float.valueOf(data));
                        initPosition();
                    }
                });
            }
        });
        rl_qr_chang_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保证是数字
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

        rl_qr_chang_w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保证是数字
                popupWindowManager.changOrdinaryInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                popupWindowManager.setEt_pop((tv_f_base_w_show.getText().toString().split(" ")[0]));
                popupWindowManager.showPopupWindow(getString(R.string.position_w), getString(R.string.company_mm), getString(R.string.position_w), context.getRoot());
                popupWindowManager.setPopCallback(new PopupWindowManager.PopCallback() {
                    @Override
                    public void callBack(String data) {
                        // Width and height edits redraw the size text, while left and top edits
                        // redraw the position text.
                        baseControl.changW(Float.valueOf(data));
                        initWH();
                    }
                });
            }
        });

        rl_qr_chang_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保证是数字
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
                // Centring moves the element, so initPosition redraws the left and top text right
                // after.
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


        // Each stepper calls one baseControl step method per long-press tick; the step size is
        // decided by baseControl.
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

        // One listener instance is shared by the four rotation buttons and tells them apart by
        // view id.
        RotateOnClickLister rotateOnClickLister = new RotateOnClickLister();

        tv_f_base_zero.setOnClickListener(rotateOnClickLister);
        tv_f_base_ninety.setOnClickListener(rotateOnClickLister);
        tv_f_base_hundred_eighty.setOnClickListener(rotateOnClickLister);
        tv_f_base_tow_hundred_seventy.setOnClickListener(rotateOnClickLister);

    }

    /**
     * 取消选中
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
            // Stays 0 if the clicked id matches no button, so changRotate still runs with 0 even
            // though no button was highlighted.
            int r = 0;
            if (v.getId() == R.id.tv_f_base_zero) {
                tv_f_base_zero.setBackgroundResource(R.drawable.tv_backgroup);
                r = 0;
            } else if (v.getId() == R.id.tv_f_base_ninety) {
                tv_f_base_ninety.setBackgroundResource(R.drawable.tv_backgroup);
                r = 90;
            } else if (v.getId() == R.id.tv_f_base_hundred_eighty) {
                tv_f_base_hundred_eighty.setBackgroundResource(R.drawable.tv_backgroup);
                r = 180;
            } else if (v.getId() == R.id.tv_f_base_tow_hundred_seventy) {
                tv_f_base_tow_hundred_seventy.setBackgroundResource(R.drawable.tv_backgroup);
                r = 270;
            }
            // The rotation is set to exactly 0, 90, 180 or 270; initRotate later buckets any
            // stored value back onto these buttons.
            baseControl.changRotate(r);

        }
    }

    public void setChangHW(boolean changHW) {
        isChangHW = changHW;
    }
}
