package com.rt.rtelabel.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText whose value is read as a plain string through getTextStr(); subclasses convert it.
 */
public class EditTextX extends AppCompatEditText {

    public EditTextX(Context context) {
        super(context);
    }

    public EditTextX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * No text gives "" rather than null, and surrounding whitespace is dropped, so "  12 " reads
     * as "12" and "   " reads as "".
     */
    public String getTextStr() {
        return getText() == null ? "" : getText().toString().trim();
    }
}
