/*
 * Decimal-only numeric field; each constructor calls init, and getTextStr returns the typed value
 * scaled to whole millimetres as text.
 */
package com.teldelor.labelrange.custom;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * @Description 英寸输入框，取值时按 1 英寸 = 25 毫米 换算为毫米
 */
public class EditTextInch extends EditTextX {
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
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    public String getTextStr() {
        // The int cast truncates toward zero: "2.5" gives 62.5, which is returned as "62". Empty
        // or non-numeric text makes Float.valueOf throw NumberFormatException.
        return (int) (Float.valueOf(super.getTextStr()) * 25.0f) + "";
    }

}
