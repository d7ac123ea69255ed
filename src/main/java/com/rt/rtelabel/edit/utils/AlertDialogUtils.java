/*
 * Builds QMUI dialogs and reports the user's choice back through callback interfaces.
 * showIsSaveDialog offers three actions, each mapped to one DialogCallBack method.
 * showSelectDialog lists the given items and reports the tapped index to a SelectCallBack. Every
 * handler dismisses the dialog before calling back, so the callback runs with the dialog already
 * closing. A null callback is allowed; the dialog then only closes.
 */
package com.rt.rtelabel.edit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.rt.rtelabel.R;

public class AlertDialogUtils {


    /**
     * 是否保存
     */
    public static void showIsSaveDialog(Context context, DialogCallBack dialogCallBack) {
        // The three actions are added in order: reflect again, don't save, save. The labels come
        // from string resources, so the context must be able to resolve them.
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle(context.getString(R.string.prompt))
                .setMessage(context.getString(R.string.do_you_need_to_keep_it))
                .addAction(context.getString(R.string.again_reflection), (dialog, index) -> {
                    dialog.dismiss();
                    // With no callback, tapping any action just dismisses the dialog.
                    if (dialogCallBack != null) {
                        dialogCallBack.againReflect();
                    }
                })
                .addAction(context.getString(R.string.no_save), (dialog, index) -> {
                    dialog.dismiss();
                    if (dialogCallBack != null) {
                        dialogCallBack.noSave();
                    }
                })
                .addAction(context.getString(R.string.save), (dialog, index) -> {
                    dialog.dismiss();
                    if (dialogCallBack != null) {
                        dialogCallBack.save();
                    }
                })
                .show();
    }

    /**
     * One method per action in showIsSaveDialog; exactly one of them runs for each tap.
     */
    public interface DialogCallBack {
        void noSave();

        void save();

        void againReflect();
    }


    public interface SelectCallBack {
        void onClick(int index);
    }

    /**
     * The title and items are shown as given. The callback receives the position in items, so
     * tapping the second entry calls onClick(1).
     */
    public static void showSelectDialog(Activity mActivity, String[] items, String title, SelectCallBack selectCallBack) {
        new QMUIDialog.MenuDialogBuilder(mActivity)
                .setTitle(title)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The null check lets callers open the menu just to show options.
                        if (selectCallBack != null)
                            selectCallBack.onClick(which);
                    }
                }).show();
    }


}
