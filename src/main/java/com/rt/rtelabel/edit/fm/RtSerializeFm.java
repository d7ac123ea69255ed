/*
 * A settings fragment base that lets the user pick how a serializable control's content changes:
 * no change, number-based change, or change from an imported file. onCreate casts baseControl to
 * ControlSerialize and builds a file factory and a content factory, both seeded with the control's
 * base. initData copies the control's stored SerializeBase into the matching factory and fields,
 * and initBaseDataAfterInitData then calls switchType to show the matching panel. The three mode
 * tabs share one listener that routes to clickNo, clickChang or clickFile; each sets the control's
 * SerializeBase to null, the content factory or the file factory, and toggles panel visibility. A
 * file picker result arrives in onActivityResult, which loads the first returned path into the
 * file factory and writes its first text back into the control.
 */
package com.rt.rtelabel.edit.fm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.configs.Configs;
import com.rt.rtelabel.edit.factory.ContentChangeSerializeFactory;
import com.rt.rtelabel.edit.factory.ControlSerialize;
import com.rt.rtelabel.edit.factory.FileChangeSerializeFactory;
import com.rt.rtelabel.edit.factory.SerializeBase;
import com.rt.rtelabel.edit.manager.PopupWindowManager;
import com.rt.rtelabel.ex.ExKt;

import java.io.File;
import java.util.List;

public abstract class RtSerializeFm extends RtLabelBaseFm {
    /**
     * Filled from controlSerialize.getBase() each time content mode is chosen; a value of 0 blocks
     * that mode.
     */
    protected long base;
    /**
     * Receives the number and amount typed into the two popups and becomes the control's
     * SerializeBase in content mode.
     */
    protected ContentChangeSerializeFactory contentChangeSerializeFactory = null;
    /**
     * The same object as baseControl, cast so the serialize methods can be called; it is only
     * assigned when baseControl is non-null.
     */
    ControlSerialize controlSerialize = null;
    protected FileChangeSerializeFactory fileChangeSerializeFactory = null;


    protected RelativeLayout rl_serialize_f_amount;
    protected RelativeLayout rl_serialize_f_file;
    protected RelativeLayout rl_serialize_f_number;
    protected ScrollView scroll_view;
    protected TextView tv_qc_f_change;
    protected TextView tv_qc_f_file;
    protected TextView tv_qc_f_no;
    protected TextView tv_serialize_f_change_amount_text;
    protected TextView tv_serialize_f_change_number_text;
    protected TextView tv_serialize_f_file_number;
    protected TextView tv_serialize_f_select_file;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An early return here leaves controlSerialize and both factories unset.
        if (baseControl == null) return;
        controlSerialize = (ControlSerialize) baseControl;

        // Both factories take the control's base now, so either mode can be installed before the
        // user enters any values.
        fileChangeSerializeFactory = new FileChangeSerializeFactory();
        fileChangeSerializeFactory.setBase(controlSerialize.getBase());
        contentChangeSerializeFactory = new ContentChangeSerializeFactory();
        contentChangeSerializeFactory.setBase(controlSerialize.getBase());

    }

    @Override
    protected void initBaseDataAfterInitData() {
        // switchType reads the SerializeBase that initData may have just replaced, and it uses the
        // views bound in initView.
        super.initBaseDataAfterInitData();
        /*如果控件有序列化对象 初始化对应的界面数据*/
        switchType();
    }

    /**
     * 初始化序列化的一些数据
     */
    @Override
    protected void initData() {
        super.initData();
        // For a NUMBER_CHANGE base this call also swaps the control's SerializeBase for the
        // content factory, so later popup edits change the installed object.
        initNumberAmount(controlSerialize.getSerializeBase());
        initFileText(controlSerialize.getSerializeBase());
    }


    /**
     * 初始化文件导入数据
     *
     * @param serializeBase 控件当前的序列化对象
     */
    private void initFileText(SerializeBase serializeBase) {
        // A null SerializeBase means the control has no serialization, so the file fields keep
        // their layout defaults.
        if (serializeBase == null) return;
        int type = serializeBase.getType();
        if (type == SerializeBase.SerializeType.FILE_CHANGE) {
            /*设置界面文件数量*/
            tv_serialize_f_file_number.setText(getString(R.string.current_file_number) + serializeBase.getChangNumber());
            if (fileChangeSerializeFactory == null) {
                fileChangeSerializeFactory = new FileChangeSerializeFactory();
            } else {
                // Only an existing factory gets the control's base and the stored texts copied in
                // here.
                fileChangeSerializeFactory.setBase(controlSerialize.getBase());
                fileChangeSerializeFactory.setTexts(serializeBase.getTexts());
            }
        }
    }

    /**
     * 根据类型切换布局
     */
    protected void switchType() {
        // This local shadows the controlSerialize field, which is why the field is reached through
        // this.
        SerializeBase controlSerialize = this.controlSerialize.getSerializeBase();
        // A missing SerializeBase is treated the same as the NO type and resets the layout to
        // no-serialization.
        if (controlSerialize == null) {
            clickNo();
            return;
        }
        int type = controlSerialize.getType();
        if (type == SerializeBase.SerializeType.NO) {
            clickNo();
        } else if (type == SerializeBase.SerializeType.FILE_CHANGE) {
            clickFile();
        } else if (type == SerializeBase.SerializeType.NUMBER_CHANGE) {
            clickChang();
        }
    }

    /**
     * 初始化增量 变块数量数据
     *
     * @param serializeBase 控件当前的序列化对象
     */
    private void initNumberAmount(SerializeBase serializeBase) {
        if (serializeBase == null) return;
        int type = serializeBase.getType();
        if (type == SerializeBase.SerializeType.NUMBER_CHANGE) {
            // Both stored values are shown as plain numbers; for example, a number of 5 and an
            // amount of 1 display as "5" and "1" and are also set on the factory.
            int changAmount = serializeBase.getChangAmount();
            int changNumber = serializeBase.getChangNumber();
            tv_serialize_f_change_number_text.setText(String.valueOf(changNumber));
            tv_serialize_f_change_amount_text.setText(String.valueOf(changAmount));
            // This creates the factory lazily when onCreate returned before building it, and seeds
            // it with the control's base.
            if (contentChangeSerializeFactory == null) {
                contentChangeSerializeFactory = new ContentChangeSerializeFactory();
                contentChangeSerializeFactory.setBase(this.controlSerialize.getBase());
            }
            contentChangeSerializeFactory.setAmount(changAmount);
            contentChangeSerializeFactory.setNumber(changNumber);
            contentChangeSerializeFactory.setTexts(serializeBase.getTexts());
            this.controlSerialize.setSerializeBase(contentChangeSerializeFactory);
        }
    }


    @Override
    protected void initView() {
        super.initView();
        rl_serialize_f_amount = view.findViewById(R.id.rl_serialize_f_amount);
        rl_serialize_f_number = view.findViewById(R.id.rl_serialize_f_number);
        rl_serialize_f_file = view.findViewById(R.id.rl_serialize_f_file);
        tv_serialize_f_change_amount_text = view.findViewById(R.id.tv_serialize_f_change_amount_text);
        tv_serialize_f_file_number = view.findViewById(R.id.tv_serialize_f_file_number);
        tv_serialize_f_select_file = view.findViewById(R.id.tv_serialize_f_select_file);
        tv_serialize_f_change_number_text = view.findViewById(R.id.tv_serialize_f_change_number_text);
        tv_qc_f_change = view.findViewById(R.id.tv_qc_f_change);
        tv_qc_f_no = view.findViewById(R.id.tv_qc_f_no);
        tv_qc_f_file = view.findViewById(R.id.tv_qc_f_file);
        scroll_view = view.findViewById(R.id.scroll_view);
    }


    @Override
    protected void setLister() {
        super.setLister();
        // One listener instance serves all three mode tabs and picks the mode by view id.
        SerializeOnClickLister serializeOnClickLister = new SerializeOnClickLister();
        tv_qc_f_change.setOnClickListener(serializeOnClickLister);
        tv_qc_f_no.setOnClickListener(serializeOnClickLister);
        tv_qc_f_file.setOnClickListener(serializeOnClickLister);

        /**
         * 设置选择数量
         */
        rl_serialize_f_number.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowManager.showPopupWindow(
                                getString(R.string.prompt),
                                getString(R.string.please_input) + getString(R.string.gradient_of_the_number),
                                getString(R.string.gradient_of_the_number),
                                context.getRoot()
                        );
                        // The popup is limited to integer input, and the callback parses the text
                        // with Integer.valueOf; for example, "3" sets the number to 3.
                        popupWindowManager.changIntegerInputType();
                        popupWindowManager.setPopCallback(
                                new PopupWindowManager.PopCallback() {
                                    @Override
                                    public void callBack(String data) {
                                        Integer integer = Integer.valueOf(data);
                                        tv_serialize_f_change_number_text.setText(data);
                                        contentChangeSerializeFactory.setNumber(integer);
                                        // contentChang runs after each new value, the same call
                                        // clickChang makes after setting the base.
                                        contentChangeSerializeFactory.contentChang();
                                    }
                                }
                        );
                    }
                }
        );
        /**
         * 设置选择增量
         */
        rl_serialize_f_amount.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindowManager.showPopupWindow(
                                getString(R.string.prompt),
                                getString(R.string.please_input) + getString(R.string.pass_the_variable),
                                getString(R.string.pass_the_variable),
                                context.getRoot()
                        );
                        popupWindowManager.changIntegerInputType();
                        popupWindowManager.setPopCallback(new PopupWindowManager.PopCallback() {
                            @Override
                            public void callBack(String data) {
                                Integer integer = Integer.valueOf(data);
                                tv_serialize_f_change_amount_text.setText(data);
                                // The amount popup mirrors the number popup: it parses the text,
                                // shows it, stores it and calls contentChang.
                                contentChangeSerializeFactory.setAmount(integer);
                                contentChangeSerializeFactory.contentChang();
                            }
                        });
                    }
                }
        );

        /**
         * 点击导入 将输入框相关列闭合
         */
        tv_serialize_f_select_file.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Before a file is chosen, this handler closes the label view's input.
                        labelView.closeInput();
                    }
                }
        );
    }



    /**
     * The view ids must match the three tab views bound in initView; a click from any other view
     * does nothing.
     */
    class SerializeOnClickLister implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_qc_f_no) {
                clickNo();
            } else if (v.getId() == R.id.tv_qc_f_change) {
                clickChang();
            } else if (v.getId() == R.id.tv_qc_f_file) {
                clickFile();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying the fragment request code is handled; any other result leaves
        // the file state unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == Configs.REQUESTCODE_FROM_FRAGMENT) {
            // Only the first returned path is used, even if several are returned.
            List<String> info = data.getStringArrayListExtra(Configs.RESULT_INFO);
            if (info != null && info.size() > 0) {
                try {
                    // An exception from reading the file or updating the control ends in an error
                    // toast, and the steps after the failing call are skipped.
                    fileChangeSerializeFactory.fileChang(new File(info.get(0)));
                    // The count label is refreshed from the factory after the file is loaded, so
                    // it reflects the newly read file.
                    setTextByFileTV(String.valueOf(fileChangeSerializeFactory.getChangNumber()));
                    List<String> texts = fileChangeSerializeFactory.getTexts();
                    if (texts != null && texts.size() > 0) {
                        Log.e("TAG", texts.toString());
                        // The first text read from the file becomes the control's current text.
                        controlSerialize.changText(texts.get(0));
                    }
                } catch (Exception e) {
                    ExKt.toast(requireContext(), R.string.select_file_error);
                }
            }
        }
    }

    /**
     * This produces the same prefix-plus-count label that initFileText builds.
     */
    private void setTextByFileTV(String string) {
        tv_serialize_f_file_number.setText(getString(R.string.current_file_number) + string);
    }

    /**
     * 切换到内容变化模式
     */
    private void clickChang() {
        // The base is read fresh on every switch rather than taken from the factories.
        base = controlSerialize.getBase();
        // With a base of 0 the method shows a toast and returns early, so the control's
        // SerializeBase, tab backgrounds and panels stay as they were.
        if (base == 0) {
            ExKt.toast(requireContext(), R.string.content_no_serialize);
            return;
        }
        contentChangeSerializeFactory.setBase(base);
        contentChangeSerializeFactory.contentChang();
        // The shared content factory is installed, so values already typed into the popups carry
        // over when the user switches back to this mode.
        controlSerialize.setSerializeBase(this.contentChangeSerializeFactory);
        tv_qc_f_no.setBackgroundResource(R.drawable.tv_border);
        // tv_backgroup marks the selected tab, and tv_border marks the two tabs that are not
        // selected.
        tv_qc_f_change.setBackgroundResource(R.drawable.tv_backgroup);
        tv_qc_f_file.setBackgroundResource(R.drawable.tv_border);
        rl_serialize_f_amount.setVisibility(View.VISIBLE);
        rl_serialize_f_number.setVisibility(View.VISIBLE);
        rl_serialize_f_file.setVisibility(View.GONE);
        scroll_view.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 切换到无序列化模式
     */
    private void clickNo() {
        tv_qc_f_no.setBackgroundResource(R.drawable.tv_backgroup);
        tv_qc_f_change.setBackgroundResource(R.drawable.tv_border);
        tv_qc_f_file.setBackgroundResource(R.drawable.tv_border);
        // Clearing the SerializeBase here is what records the no-change mode on the control; all
        // three option panels are then hidden.
        controlSerialize.setSerializeBase(null);
        rl_serialize_f_amount.setVisibility(View.GONE);
        rl_serialize_f_number.setVisibility(View.GONE);
        rl_serialize_f_file.setVisibility(View.GONE);
    }

    /**
     * 切换文件序列化模式
     */
    private void clickFile() {
        tv_qc_f_no.setBackgroundResource(R.drawable.tv_border);
        tv_qc_f_change.setBackgroundResource(R.drawable.tv_border);
        tv_qc_f_file.setBackgroundResource(R.drawable.tv_backgroup);
        controlSerialize.setSerializeBase(null);
        // The control ends up holding the file factory, whose texts and count come from the most
        // recent file load.
        controlSerialize.setSerializeBase(fileChangeSerializeFactory);
        rl_serialize_f_amount.setVisibility(View.GONE);
        rl_serialize_f_number.setVisibility(View.GONE);
        rl_serialize_f_file.setVisibility(View.VISIBLE);
        scroll_view.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


}
