/*
 * Image attribute panel: supplies its own layout as the view and inherits everything else from
 * RtLabelBaseFm.
 */
package com.teldelor.labelrange.edit.fm;

import android.view.LayoutInflater;

import com.teldelor.labelrange.R;

/**
 * 图片
 */
public class RtBitmapFm extends RtLabelBaseFm {

    @Override
    protected void onCreateView() {
        view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_attribute_bitmap, null, false);
    }


}
