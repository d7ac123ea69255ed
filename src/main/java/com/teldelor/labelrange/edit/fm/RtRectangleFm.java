/*
 * Rectangle element panel that keeps all of the shared behaviour and only supplies its own layout.
 */
package com.teldelor.labelrange.edit.fm;

import android.view.LayoutInflater;

import com.teldelor.labelrange.R;

public class RtRectangleFm extends RtLabelBaseFm {


    @Override
    protected void onCreateView() {
        view = LayoutInflater.from(context).inflate(R.layout.fragment_attribute_rectangle, null, false);
    }

}
