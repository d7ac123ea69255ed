/*
 * Attribute panel that edits a QcControl. It inflates fragment_attribute_qc and finds its views in
 * initView. In initBaseData it casts baseControl to QcControl and shows the control's text
 * position, alignment, text size, word space and type. setLister wires clicks, long presses, a
 * numeric popup and a bottom list dialog so that each edit calls the control first and then
 * refreshes the matching label from the control's getters. Two fields track which position and
 * alignment option views carry the tv_backgroup highlight. setLister dereferences control
 * directly, so initBaseData must assign it before setLister runs.
 */
package com.rt.rtelabel.edit.fm;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.rt.rtelabel.R;
import com.rt.rtelabel.dialog.BaseBottomListDialog;
import com.rt.rtelabel.dialog.BottomListDialogBaseItem;
import com.rt.rtelabel.edit.ImageUtil;
import com.rt.rtelabel.edit.control.QcControl;
import com.rt.rtelabel.edit.manager.PopupWindowManager;
import com.rt.rtelabel.edit.view.LongPressTimeTextView;

import java.util.ArrayList;

public class RtQcFm extends RtSerializeFm {
    private TextView tv_qc_f_no_text, tv_qc_f_above, tv_qc_f_below, tv_qc_f_left, tv_qc_f_center, tv_qc_f_right, tv_qc_f_typeface_size, tv_qc_f_size, tv_qc_f_type;
    private RelativeLayout rl_qc_f_typeface_space, rl_qc_f_typeface_size, rl_f_qc_type;
    private LongPressTimeTextView tv_qc_f_add, tv_qc_f_less, tv_qc_f_add_size, tv_qc_f_less_size;
    /**
     * The position option that is highlighted now. The click handler resets it to tv_border before
     * moving the highlight, so it must be non-null before any position click; initTextPosition
     * sets it.
     */
    private TextView currentTextPositionView;
    private TextView currentTextAlignView;
    /**
     * The same object as baseControl, cast once in initBaseData. It stays null until then.
     */
    private QcControl control;

    @Override
    protected void onCreateView() {
        view = LayoutInflater.from(context).inflate(R.layout.fragment_attribute_qc, null, false);
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        control = (QcControl) baseControl;
        // Highlight setup needs control, assigned just above, and the option views found in
        // initView.
        initTextPosition();
        initTextAlign();
        // The labels are filled from the control so the panel shows the element's stored values
        // when it opens.
        tv_qc_f_typeface_size.setText(String.valueOf(control.getTEXT_SIZE()));
        tv_qc_f_size.setText(String.valueOf(control.getWORD_SPACE()));
        tv_qc_f_type.setText(String.valueOf(control.getCurrentType()));
    }

    @Override
    protected void setLister() {
        super.setLister();
        TextPositionOnClickLister textPositionOnClickLister = new TextPositionOnClickLister();
        tv_qc_f_below.setOnClickListener(textPositionOnClickLister);
        tv_qc_f_no_text.setOnClickListener(textPositionOnClickLister);
        tv_qc_f_above.setOnClickListener(textPositionOnClickLister);
        TextAlignOnClickLister textAlignOnClickLister = new TextAlignOnClickLister();
        tv_qc_f_center.setOnClickListener(textAlignOnClickLister);
        tv_qc_f_left.setOnClickListener(textAlignOnClickLister);
        tv_qc_f_right.setOnClickListener(textAlignOnClickLister);
        // Each Operation call lets the control change its own text size and then reads the size
        // back. The label therefore shows the value the control ended with, not one computed here.
        tv_qc_f_add_size.setLongPressOperation(new LongPressTimeTextView.LongPressOperation() {
            @Override
            public void Operation() {
                control.addWordSize();
                tv_qc_f_typeface_size.setText(String.valueOf(control.getTEXT_SIZE()));
            }
        });
        tv_qc_f_less_size.setLongPressOperation(new LongPressTimeTextView.LongPressOperation() {
            @Override
            public void Operation() {
                control.lessWordSize();
                tv_qc_f_typeface_size.setText(String.valueOf(control.getTEXT_SIZE()));
            }
        });
        // Same pattern for word space: the control steps the value and the label is refreshed from
        // getWORD_SPACE.
        tv_qc_f_add.setLongPressOperation(new LongPressTimeTextView.LongPressOperation() {
            @Override
            public void Operation() {
                control.addWordSpace();
                tv_qc_f_size.setText(String.valueOf(control.getWORD_SPACE()));
            }
        });
        tv_qc_f_less.setLongPressOperation(new LongPressTimeTextView.LongPressOperation() {
            @Override
            public void Operation() {
                control.lessWordSpace();
                tv_qc_f_size.setText(String.valueOf(control.getWORD_SPACE()));
            }
        });
        rl_qc_f_typeface_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Limits the popup input to numbers with an optional decimal point and prefills it
                // with the current label text, so the callback below only has to parse a float.
                popupWindowManager.changOrdinaryInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                popupWindowManager.setEt_pop(tv_qc_f_typeface_size.getText().toString());
                popupWindowManager.showPopupWindow(getString(R.string.typeface_size), getString(R.string.typeface_size), getString(R.string.size), context.getRoot());
                popupWindowManager.setPopCallback(new PopupWindowManager.PopCallback() {
                    @Override
                    public void callBack(String str) {
                        // The text is parsed as a float and truncated toward zero for the control.
                        // Entering 12.7 passes 12 to changTypeFaceSize.
                        Float aFloat = Float.valueOf(str);
                        control.changTypeFaceSize(aFloat.intValue());
                        tv_qc_f_typeface_size.setText(String.valueOf(aFloat));
                    }
                });
            }
        });
        // The type label is refreshed only through this listener when the control reports a type
        // name. The bottom list's selection callback below calls setCurrentType and nothing else.
        control.setTypeChangLister(new QcControl.TypeChangLister() {
            @Override
            public void chang(String typeName) {
                tv_qc_f_type.setText(typeName);
            }
        });
        rl_f_qc_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt from ImageUtil.qcTypeName on every click, with one item per
                // name in array order. The chosen item's string, not its position, is what reaches
                // setCurrentType.
                ArrayList<BottomListDialogBaseItem> bottomListDialogBaseItems = new ArrayList<>();
                for (String s : ImageUtil.qcTypeName) {
                    bottomListDialogBaseItems.add(new BottomListDialogBaseItem(s));
                }
                new XPopup.Builder(getContext())
                        .hasShadowBg(true)
                        .enableDrag(false)
                        .autoFocusEditText(false)
                        .isDestroyOnDismiss(false)
                        .asCustom(new BaseBottomListDialog<>(bottomListDialogBaseItems, context, (position, item) -> control.setCurrentType(item.getItemStr())))
                        .show();
            }
        });
    }

    /**
     * Maps the control's TEXT_STATE to the alignment option to highlight: 3 is left, 4 is right
     * and 6 is center, the same codes TextAlignOnClickLister sends. Any other value falls back to
     * center for display only. A state of 0 shows center highlighted while the control still holds
     * 0.
     */
    private void initTextAlign() {
        int i = control.getTEXT_STATE();
        switch (i) {
            case 3:
                currentTextAlignView = tv_qc_f_left;
                break;
            case 4:
                currentTextAlignView = tv_qc_f_right;
                break;
            case 6:
                currentTextAlignView = tv_qc_f_center;
                break;
            default:
                currentTextAlignView = tv_qc_f_center;
                break;
        }
        currentTextAlignView.setBackgroundResource(R.drawable.tv_backgroup);
    }

    /**
     * Maps DRAW_TEXT_POSITION to its option view: 1 is below, 2 is above and 3 is no text,
     * matching the codes TextPositionOnClickLister sends. Any other value highlights below without
     * changing the control.
     */
    private void initTextPosition() {
        int i = control.getDRAW_TEXT_POSITION();
        switch (i) {
            case 3:
                currentTextPositionView = tv_qc_f_no_text;
                break;
            case 1:
                currentTextPositionView = tv_qc_f_below;
                break;
            case 2:
                currentTextPositionView = tv_qc_f_above;
                break;
            default:
                currentTextPositionView = tv_qc_f_below;
                break;
        }
        currentTextPositionView.setBackgroundResource(R.drawable.tv_backgroup);
    }

    @Override
    protected void initView() {
        super.initView();
        tv_qc_f_no_text = view.findViewById(R.id.tv_qc_f_no_text);
        tv_qc_f_above = view.findViewById(R.id.tv_qc_f_above);
        tv_qc_f_below = view.findViewById(R.id.tv_qc_f_below);
        tv_qc_f_left = view.findViewById(R.id.tv_qc_f_left);
        tv_qc_f_center = view.findViewById(R.id.tv_qc_f_center);
        tv_qc_f_right = view.findViewById(R.id.tv_qc_f_right);
        rl_qc_f_typeface_size = view.findViewById(R.id.rl_qc_f_typeface_size);
        rl_f_qc_type = view.findViewById(R.id.rl_f_qc_type);
        tv_qc_f_typeface_size = view.findViewById(R.id.tv_qc_f_typeface_size);
        rl_qc_f_typeface_space = view.findViewById(R.id.rl_qc_f_typeface_space);
        tv_qc_f_add = view.findViewById(R.id.tv_qc_f_add);
        tv_qc_f_less = view.findViewById(R.id.tv_qc_f_less);
        tv_qc_f_add_size = view.findViewById(R.id.tv_qc_f_add_size);
        tv_qc_f_less_size = view.findViewById(R.id.tv_qc_f_less_size);
        tv_qc_f_size = view.findViewById(R.id.tv_qc_f_size);
        tv_qc_f_type = view.findViewById(R.id.tv_f_qc_type);
    }

    /**
     * One shared listener for the three position options. It tells them apart by view id and sends
     * 3, 2 or 1 to changTextPosition.
     */
    class TextPositionOnClickLister implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_qc_f_no_text) {
                // A click on the option that is already highlighted skips the control call, so
                // changTextPosition only runs on a real change.
                if (currentTextPositionView != tv_qc_f_no_text) {
                    // The old highlight is cleared before the field is reassigned. Clearing it
                    // afterwards would strip the highlight from the newly chosen view.
                    currentTextPositionView.setBackgroundResource(R.drawable.tv_border);
                    currentTextPositionView = tv_qc_f_no_text;
                    control.changTextPosition(3);
                }
            } else if (v.getId() == R.id.tv_qc_f_above) {
                if (currentTextPositionView != tv_qc_f_above) {
                    currentTextPositionView.setBackgroundResource(R.drawable.tv_border);

                    currentTextPositionView = tv_qc_f_above;
                    control.changTextPosition(2);
                }
            } else if (v.getId() == R.id.tv_qc_f_below) {
                if (currentTextPositionView != tv_qc_f_below) {
                    currentTextPositionView.setBackgroundResource(R.drawable.tv_border);
                    currentTextPositionView = tv_qc_f_below;
                    control.changTextPosition(1);
                }
            }
            // This runs for every click, repeats included, so the current option ends up with
            // tv_backgroup either way.
            currentTextPositionView.setBackgroundResource(R.drawable.tv_backgroup);
        }
    }

    /**
     * One shared listener for the alignment options. It sends 3 for left, 6 for center and 4 for
     * right, and skips the control when the highlighted option is clicked again.
     */
    class TextAlignOnClickLister implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_qc_f_left) {
                if (currentTextAlignView != tv_qc_f_left) {
                    currentTextAlignView.setBackgroundResource(R.drawable.tv_border);
                    currentTextAlignView = tv_qc_f_left;
                    control.changTextAlign(3);
                }
            } else if (v.getId() == R.id.tv_qc_f_center) {
                if (currentTextAlignView != tv_qc_f_center) {
                    currentTextAlignView.setBackgroundResource(R.drawable.tv_border);
                    currentTextAlignView = tv_qc_f_center;
                    control.changTextAlign(6);
                }
            } else if (v.getId() == R.id.tv_qc_f_right) {
                if (currentTextAlignView != tv_qc_f_right) {
                    currentTextAlignView.setBackgroundResource(R.drawable.tv_border);
                    currentTextAlignView = tv_qc_f_right;
                    control.changTextAlign(4);
                }
            }
            // Re-applies the highlight to whichever option is current after any branch, including
            // a repeat click.
            currentTextAlignView.setBackgroundResource(R.drawable.tv_backgroup);
        }
    }
}
