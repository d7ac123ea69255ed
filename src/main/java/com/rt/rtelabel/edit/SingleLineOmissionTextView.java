/*
 * Text view that every constructor path funnels into the four-argument constructor. That
 * constructor forces one line of text and replaces overflow with a trailing ellipsis.
 */
package com.rt.rtelabel.edit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Description:单行显示，超出部分以省略号结尾
 */
public class SingleLineOmissionTextView extends TextView {

    public SingleLineOmissionTextView(Context context) {
        this(context,null);
    }

    public SingleLineOmissionTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SingleLineOmissionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument TextView constructor requires API 21. These settings override any line or
     * ellipsize attributes from XML.
     */
    public SingleLineOmissionTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        setSingleLine(true);
    }
}
