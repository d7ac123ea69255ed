/*
 * Attribute panel for a RectangleControl that adds a fill toggle to the base panel. initView
 * reveals the fill row and wires ivFill, and initBaseData seeds ivFill's selected state from the
 * control's fill flag.
 */
package com.rt.rtelabel.edit.fm;

import android.view.LayoutInflater;
import android.view.View;

import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.control.RectangleControl;

public class RtRectangleFm extends RtLabelBaseFm {
    RectangleControl control;
    View ivFill;

    @Override
    protected void onCreateView() {
        view = LayoutInflater.from(context).inflate(R.layout.fragment_attribute_rectangle, null, false);
    }

    @Override
    protected void initView() {
        super.initView();
        view.findViewById(R.id.fill).setVisibility(View.VISIBLE);
        ivFill = view.findViewById(R.id.fill).findViewById(R.id.ivFill);
        // Clicks are ignored while control is null. Otherwise the selection flips and the new
        // state is written to the control; a selected toggle becomes unselected and calls
        // setFill(false).
        ivFill.setOnClickListener(view -> {
            if (control != null) {
                ivFill.setSelected(!ivFill.isSelected());
                control.setFill(ivFill.isSelected());
            }
        });
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        // If baseControl is some other type, control stays null, ivFill keeps its default
        // selection and its clicks do nothing.
        if (baseControl instanceof  RectangleControl){
            control= (RectangleControl) baseControl;
            ivFill.setSelected(control .isFill());
        }
    }
}
