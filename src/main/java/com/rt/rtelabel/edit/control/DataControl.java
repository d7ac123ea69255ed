/*
 * A text control whose initial text is the current time formatted by Util.stampToDate; its content
 * can be edited but its size cannot.
 */
package com.rt.rtelabel.edit.control;

import android.content.Context;

import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.LabelView;
import com.rt.rtelabel.edit.utils.Util;

public class DataControl extends TextControl {

    public DataControl(LabelView labelView, Context context) {
        super(labelView, context, Util.stampToDate(System.currentTimeMillis()));
        setHasChangContentPermissions(true);
        setHasChangWHPermissions(false);
        setName(context.getString(R.string.data));

    }
}
