/*
 * Runs a caller-set operation once when a finger touches the view, then again every 300 ms while
 * it stays down. The repeats come from a handler that re-posts message 1 to itself after each run.
 * Lifting or cancelling the touch removes the pending message, which ends the loop. With no
 * operation set, touches get only the normal text view handling.
 */
package com.rt.rtelabel.edit.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/***********************************
 * 按下时执行操作, 按住不放时重复执行
 ***********************************/
public class LongPressTimeTextView extends AppCompatTextView {
    private String TAG = "LongPressTimeTextView";
    private LongPressOperation longPressOperation;
    public void setLongPressOperation(LongPressOperation longPressOperation) {
        this.longPressOperation = longPressOperation;
    }

    /**
     * Callback run on the initial touch and on each 300 ms repeat.
     */
    public interface LongPressOperation{
        void Operation();
    }

    /**
     * Every message runs the operation and queues message 1 again after 300 ms, so repeats
     * continue until removeMessages(1) is called on up or cancel.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // If the operation is cleared mid-press, nothing is re-queued, so the repeat loop
            // stops by itself.
            if (longPressOperation == null)return;
            longPressOperation.Operation();
            sendEmptyMessageDelayed(1, 300);
        }
    };
    private Context context;

    public LongPressTimeTextView(Context context) {
        this(context,null);
    }
    public LongPressTimeTextView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public LongPressTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // A clickable view returns true from the base onTouchEvent on ACTION_DOWN, so it keeps
        // receiving the UP or CANCEL that stops the repeats.
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(longPressOperation == null) {return super.onTouchEvent(event);}
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (longPressOperation != null) {
                    longPressOperation.Operation();
                    // The first repeat fires 300 ms after the press, so a quick tap runs the
                    // operation exactly once.
                    handler.sendEmptyMessageDelayed(1, 300);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (longPressOperation != null) {
                    handler.removeMessages(1);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (longPressOperation != null) {
                    handler.removeMessages(1);
                }
                break;
        }
        // Always delegating keeps pressed state and click handling working alongside the repeat
        // loop.
        return super.onTouchEvent(event);
    }

}
