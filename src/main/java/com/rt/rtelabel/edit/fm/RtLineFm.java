/*
 * Attribute page for a line element that adds horizontal and vertical toggles to the base editor.
 * Each toggle calls LineControl and then initVH, which highlights the button matching the line's
 * current orientation.
 */
package com.rt.rtelabel.edit.fm;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.control.LineControl;

/**
 * 线段页面
 */
public class RtLineFm extends RtLabelBaseFm {

    /**
     * Assigned by casting baseControl in initBaseData, which throws ClassCastException unless the
     * control is a LineControl.
     */
    private LineControl lineControl;
    //水平、 垂直
    private TextView tv_f_line_horizontal, tv_f_line_vertical;

    @Override
    protected void onCreateView() {
        // Inflated without a parent view, so the base class receives a detached root and looks up
        // its widgets on it.
        view = LayoutInflater.from(context).inflate(R.layout.fragment_attribute_line, null, false);
    }

    @Override
    protected void setLister() {
        super.setLister();
        tv_f_line_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both toggles pass true to LineControl, then re-read the orientation instead of
                // assuming the change succeeded.
                lineControl.changPositionToV(true);
                initVH();
            }
        });
        tv_f_line_horizontal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineControl.changPositionToH(true);
                initVH();
            }
        });
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        lineControl = (LineControl) baseControl;
        //等view加载完成后再刷新水平/垂直的选中状态
        view.post(new Runnable() {
            @Override
            public void run() {
                initVH();
            }
        });
    }

    /**
     * Only HORIZONTAL and VERTICAL change the backgrounds; any other orientation leaves both
     * buttons as they were.
     */
    private void initVH() {
        if (lineControl.getPosition() == LineControl.HORIZONTAL) {
            tv_f_line_vertical.setBackgroundResource(R.drawable.tv_border);
            tv_f_line_horizontal.setBackgroundResource(R.drawable.tv_backgroup);
        } else if (lineControl.getPosition() == LineControl.VERTICAL) {
            tv_f_line_vertical.setBackgroundResource(R.drawable.tv_backgroup);
            tv_f_line_horizontal.setBackgroundResource(R.drawable.tv_border);
        }

    }

    @Override
    protected void initView() {
        super.initView();
        tv_f_line_vertical = (TextView) view.findViewById(R.id.tv_f_line_vertical);
        tv_f_line_horizontal = (TextView) view.findViewById(R.id.tv_f_line_horizontal);
    }
}
