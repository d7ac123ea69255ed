/*
 * Fragment that inflates fragment_attribute_bitmap as its view; everything else comes from its
 * parent class.
 */
package com.rt.rtelabel.edit.fm;

import android.view.LayoutInflater;

import com.rt.rtelabel.R;

public class RtBitmapFm extends RtLabelBaseFm {

    @Override
    protected void onCreateView() {
        // requireContext throws if the fragment is not attached when this runs.
        view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_attribute_bitmap,null,false);
    }
}
