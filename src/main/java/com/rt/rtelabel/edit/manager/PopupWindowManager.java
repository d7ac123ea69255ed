/*
 * Shows a full-screen input popup with a title, a message, a field label and a text box, and hands
 * confirmed text to a PopCallback. getInstance builds a new manager on each call, inflating its
 * own layout, so callers set the input type, preset text and callback on that object. Confirming
 * with non-empty trimmed text runs the callback and closes the popup. Cancelling closes it and
 * empties the field.
 */
package com.rt.rtelabel.edit.manager;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rt.rtelabel.R;
import com.rt.rtelabel.app.RTApp;
import com.rt.rtelabel.ex.ExKt;

public class PopupWindowManager {
    Context context;
    private EditText et_pop;
    private View view;
    private PopupWindow popupWindow;
    private TextView tv_pop_title;
    private TextView tv_pop_content;
    private TextView tv_pop_input_name;
    private Button cancel;
    private Button determine;
    private PopCallback popCallback;
    private static PopupWindowManager instance;

    /**
     * The layout is inflated from the application instance rather than the given context; the
     * context is kept only for the error toast.
     */
    private PopupWindowManager(Context context){
        this.context = context;
        view = LayoutInflater.from(RTApp.instance).inflate(R.layout.pop_input,null,false);
        tv_pop_title = view.findViewById(R.id.tv_pop_title);
        tv_pop_content = view.findViewById(R.id.tv_pop_content);
        tv_pop_input_name = view.findViewById(R.id.tv_pop_input_name);
        et_pop = view.findViewById(R.id.et_pop);
        cancel = view.findViewById(R.id.cancel);
        determine = view.findViewById(R.id.determine);
    }

    /**
     * Not a singleton: each call returns a fresh manager with its own popup view.
     */
    public static PopupWindowManager getInstance(Context context){
        return new PopupWindowManager(context);
    }

    /**
     * Null or empty text leaves the field unchanged; otherwise the cursor is placed after the last
     * character.
     */
    public void setEt_pop(String str){
        if (!TextUtils.isEmpty(str)) {
            et_pop.setText(str);
            et_pop.setSelection(str.length());
        }
    }

    public  void showPopupWindow(String title,String content,String inputName,View parentView){
        tv_pop_title.setText(title);
        tv_pop_content.setText(content);
        tv_pop_input_name.setText(inputName);
        MyOnClickListener myOnClickListener = new MyOnClickListener();
        cancel.setOnClickListener(myOnClickListener);
        determine.setOnClickListener(myOnClickListener);

        // MATCH_PARENT in both directions makes the popup cover the parent window, and setting it
        // focusable lets the text box receive keyboard input.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each setSoftInputMode call replaces the mode, so only this second value is in effect.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_IS_FORWARD_NAVIGATION);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * These three setters only replace the field's input type, and any click on cancel or confirm
     * resets it to decimal.
     */
    public void changOrdinaryInputType(int type){
        et_pop.setInputType(type);
    }

    public void changIntegerInputType(){
        et_pop.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void changDecimalInputType(){
        et_pop.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public void setPopCallback(PopCallback popCallback) {
        this.popCallback = popCallback;
    }

    class MyOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            // Cancel acts only while a popup is showing: it dismisses it, empties the field and
            // drops the reference.
            if (view.getId() ==R.id.cancel){
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    et_pop.setText("");
                    popupWindow = null;
                }
            }else if(view.getId() ==R.id.determine){
                // The text is trimmed, so whitespace-only input counts as empty: nothing happens
                // and the popup stays open.
                String contentStr = et_pop.getText().toString().trim();
                if(!contentStr.equals("")) {
                    try {
                        // If the callback throws, an abnormal-data toast is shown and the field
                        // keeps its text, but the popup still closes.
                        if (popCallback != null){
                            popCallback.callBack(contentStr);
                        }
                        et_pop.setText("");
                    } catch (Exception e) {
                        ExKt.toast(context, R.string.abnormal_data);
                    }
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            }
            // Runs after either button, so the next show starts with decimal input unless the
            // caller changes it again.
            changDecimalInputType();
        }
    }

    /**
     * Receives the trimmed, non-empty text when the user confirms.
     */
    public interface PopCallback{
        void callBack(String contentStr);
    }
}
