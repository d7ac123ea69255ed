/*
 * A decimal-number text field whose getTextStr returns the inherited getTextStr value multiplied
 * by 25 and cut to a whole number, as a string.
 */
package com.rt.rtelabel.custom;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 输入英寸
 */
public class EditTextInch extends EditTextX{

    public EditTextInch(Context context) {
        super(context);
        init();
    }

    public EditTextInch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextInch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL 
                | InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public String getTextStr() {
        // Text that Float.valueOf cannot parse, including empty text, throws NumberFormatException
        // to the caller.
        float inch = Float.valueOf(super.getTextStr());
        // Example: "2.5" gives 62.5, which becomes 62; the int cast drops any fraction toward
        // zero.
        return (int) (inch * 25) + "";
    }
}
