/*
 * Attribute panel for a QrControl. It shows the control's error level as one highlighted view
 * among four level options, plus its current type name, and lets the user change both. initData
 * casts baseControl into qrControl, highlights the stored level and fills the type label.
 * setLister wires the level clicks, a type change listener and a bottom list built from
 * ImageUtil.qrTypeName. currentLevel holds the highlighted level view and changCurrentLevel swaps
 * it. setLister dereferences qrControl, so initData must run before it.
 */
package com.rt.rtelabel.edit.fm;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.rt.rtelabel.R;
import com.rt.rtelabel.dialog.BaseBottomListDialog;
import com.rt.rtelabel.dialog.BottomListDialogBaseItem;
import com.rt.rtelabel.edit.ImageUtil;
import com.rt.rtelabel.edit.control.QrControl;

import java.util.ArrayList;

public class RtQrFm extends RtSerializeFm {
    private TextView tv_qr_f_type, tv_qr_manual_input;
    private RelativeLayout rl_f_qr_type;
    QrControl qrControl;
    /**
     * The highlighted level view. It stays null until initLevel runs, and changCurrentLevel
     * dereferences it.
     */
    private TextView currentLevel = null;

    @Override
    protected void onCreateView() {
        view = LayoutInflater.from(context).inflate(R.layout.fragment_attribute_qr, null, false);
    }

    @Override
    protected void initView() {
        super.initView();
        rl_f_qr_type = view.findViewById(R.id.rl_f_qr_type);
        tv_qr_f_type = view.findViewById(R.id.tv_f_qr_type);
    }

    @Override
    protected void setLister() {
        super.setLister();
        LeverOnClickLister leverOnClickLister = new LeverOnClickLister();
        tv_qr_level_low.setOnClickListener(leverOnClickLister);
        tv_qr_level_in.setOnClickListener(leverOnClickLister);
        tv_qr_level_height.setOnClickListener(leverOnClickLister);
        tv_qr_level_strong.setOnClickListener(leverOnClickLister);
        // The type label changes only when the control reports a new name through this listener.
        // The list selection below just calls setCurrentType.
        qrControl.setTypeChangLister(new QrControl.TypeChangLister() {
            @Override
            public void chang(String typeName) {
                tv_qr_f_type.setText(typeName);
            }
        });
        rl_f_qr_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items are rebuilt from ImageUtil.qrTypeName on each click in array order. The
                // selected item's string is passed to setCurrentType and its position is ignored.
                ArrayList<BottomListDialogBaseItem> bottomListDialogBaseItems = new ArrayList<>();
                for (String s : ImageUtil.qrTypeName) {
                    bottomListDialogBaseItems.add(new BottomListDialogBaseItem(s));
                }
                new XPopup.Builder(getContext())
                        .hasShadowBg(true)
                        .enableDrag(false)
                        .autoFocusEditText(false)
                        .isDestroyOnDismiss(false)
                        .asCustom(new BaseBottomListDialog<>(bottomListDialogBaseItems, context, (position, item) -> qrControl.setCurrentType(item.getItemStr())  ))
                        .show();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        qrControl = (QrControl) baseControl;
        initLevel();
        tv_qr_f_type.setText(String.valueOf(qrControl.getCurrentType()));
    }

    /**
     * Maps ERROR_LEVEL to its option view: 0 is low, 1 is in, 2 is height and 3 is strong, the
     * same codes LeverOnClickLister sends to changLever. Any other value highlights low for
     * display only; a level of 7 shows low while the control keeps 7.
     */
    private void initLevel() {
        int i = qrControl.getERROR_LEVEL();
        switch (i) {
            case 0:
                currentLevel = tv_qr_level_low;
                break;
            case 1:
                currentLevel = tv_qr_level_in;
                break;
            case 2:
                currentLevel = tv_qr_level_height;
                break;
            case 3:
                currentLevel = tv_qr_level_strong;
                break;
            default:
                currentLevel = tv_qr_level_low;
        }
        currentLevel.setBackgroundResource(R.drawable.tv_backgroup);
    }

    /**
     * Clears the old highlight before reassigning, so only the new view carries tv_backgroup.
     * Callers pass a view different from currentLevel.
     */
    private void changCurrentLevel(TextView childAt) {
        currentLevel.setBackgroundResource(R.drawable.tv_border);
        currentLevel = childAt;
        childAt.setBackgroundResource(R.drawable.tv_backgroup);
    }

    class LeverOnClickLister implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Re-reads baseControl on each click, so level changes go to whatever control the base
            // holds at that moment.
            qrControl = ((QrControl) baseControl);
            if (v.getId() == R.id.tv_qr_level_low) {
                // A repeat click on the selected level does nothing. Otherwise the highlight moves
                // first and then the control receives the level code.
                if (currentLevel != tv_qr_level_low) {
                    changCurrentLevel(tv_qr_level_low);
                    qrControl.changLever(0);
                }
            } else if (v.getId() == R.id.tv_qr_level_in) {
                if (currentLevel != tv_qr_level_in) {
                    changCurrentLevel(tv_qr_level_in);
                    qrControl.changLever(1);
                }
            } else if (v.getId() == R.id.tv_qr_level_height) {
                if (currentLevel != tv_qr_level_height) {
                    changCurrentLevel(tv_qr_level_height);
                    qrControl.changLever(2);
                }
            } else if (v.getId() == R.id.tv_qr_level_strong) {
                if (currentLevel != tv_qr_level_strong) {
                    changCurrentLevel(tv_qr_level_strong);
                    qrControl.changLever(3);
                }
            }
        }
    }
}
