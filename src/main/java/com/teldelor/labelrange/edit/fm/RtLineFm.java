/*
 * Line element panel that adds two buttons to the shared panel: one switches a line to vertical
 * and the other to horizontal, and the current orientation stays highlighted. The panel treats
 * baseControl as a LineControl.
 */
package com.teldelor.labelrange.edit.fm;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.control.LineControl;

public class RtLineFm extends RtLabelBaseFm {


    private LineControl lineControl;
    private TextView tv_f_line_vertical;
    private TextView tv_f_line_horizontal;


    @Override
    protected void onCreateView() {
        // Inflated without a parent, so the root element's layout parameters are not applied here.
        view = LayoutInflater.from(context).inflate(R.layout.fragment_attribute_line, null, false);
    }

    @Override
    protected void setLister() {
        super.setLister();
        tv_f_line_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes true on every click, then redraws the highlight from the control's new
                // position.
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
        // The cast requires baseControl to be a LineControl; any other control throws
        // ClassCastException.
        lineControl = (LineControl) baseControl;
        // Deferred through the view's message queue, so initVH runs after this call returns
        // instead of immediately.
        view.post(new Runnable() {
            @Override
            public void run() {
                initVH();
            }
        });
    }

    private void initVH() {
        // A position that is neither HORIZONTAL nor VERTICAL leaves both backgrounds unchanged.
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
        tv_f_line_vertical = view.findViewById(R.id.tv_f_line_vertical);
        tv_f_line_horizontal = view.findViewById(R.id.tv_f_line_horizontal);
    }
}
