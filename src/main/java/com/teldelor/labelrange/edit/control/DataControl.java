/*
 * Text control prefilled with the current time formatted by Util.stampToDate, whose content can be
 * edited but whose width and height cannot.
 */
package com.teldelor.labelrange.edit.control;

import android.content.Context;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.LabelView;
import com.teldelor.labelrange.edit.utils.Util;

public class DataControl extends TextControl {

    public DataControl(LabelView labelView, Context context) {
        super(labelView, context, Util.stampToDate(System.currentTimeMillis()));
        setHasChangContentPermissions(true);
        setHasChangWHPermissions(false);
        setName(context.getString(R.string.data));
    }
}
