/*
 * Base fragment for editing how a label control's content is serialized, with three modes: none,
 * number change and file change. onCreate casts the shared base control to ControlSerialize and
 * builds one ContentChangeSerializeFactory and one FileChangeSerializeFactory, each seeded with
 * that control's base value. initData copies any stored settings from the control's SerializeBase
 * into the views and factories, and initBaseDataAfterInitData selects the matching mode. Selecting
 * a mode stores the matching factory, or null, as the control's SerializeBase, so later popup
 * edits and file picks change the object the control holds. initView must bind the view fields
 * before initData or any mode click touches them.
 */
package com.teldelor.labelrange.edit.fm;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.configs.Configs;
import com.teldelor.labelrange.edit.factory.ContentChangeSerializeFactory;
import com.teldelor.labelrange.edit.factory.ControlSerialize;
import com.teldelor.labelrange.edit.factory.FileChangeSerializeFactory;
import com.teldelor.labelrange.edit.factory.SerializeBase;
import com.teldelor.labelrange.edit.manager.PopupWindowManager;
import com.teldelor.labelrange.edit.utils.Util;

import java.io.File;
import java.util.List;

public abstract class RtSerializeFm extends RtLabelBaseFm {
    /**
     * The three mode tabs; the selected one gets the tv_backgroup drawable and the other two get
     * tv_border.
     */
    protected TextView tv_qc_f_change;
    protected TextView tv_qc_f_no;
    protected TextView tv_qc_f_file;
    /**
     * Rows shown per mode: the number and amount rows in number mode, the file row in file mode;
     * clickNo hides all three.
     */
    protected RelativeLayout rl_serialize_f_number;
    protected RelativeLayout rl_serialize_f_amount;
    protected RelativeLayout rl_serialize_f_file;
    /**
     * Shows the current_file_number label followed by the file factory's change number.
     */
    protected TextView tv_serialize_f_file_number;
    protected TextView tv_serialize_f_select_file;
    /**
     * 内容变化序列化对象
     */
    protected ContentChangeSerializeFactory contentChangeSerializeFactory = null;
    /**
     * Same object as baseControl, cast once in onCreate; it stays null if baseControl was null
     * there.
     */
    ControlSerialize controlSerialize = null;
    protected TextView tv_serialize_f_change_number_text;
    protected TextView tv_serialize_f_change_amount_text;
    /**
     * Base value last read from the control by clickChang; zero means the control has nothing to
     * serialize, and number mode is refused.
     */
    protected long base;
    protected FileChangeSerializeFactory fileChangeSerializeFactory = null;
    protected ScrollView scroll_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a base control there is nothing to configure, so the factories are left null.
        if (null == baseControl) {
            return;
        }
        controlSerialize = (ControlSerialize) baseControl;
        // Both factories get the control's base up front, so either mode can be selected before
        // any stored settings are loaded.
        fileChangeSerializeFactory = new FileChangeSerializeFactory();
        fileChangeSerializeFactory.setBase(controlSerialize.getBase());
        contentChangeSerializeFactory = new ContentChangeSerializeFactory();
        contentChangeSerializeFactory.setBase(controlSerialize.getBase());
    }

    @Override
    protected void initBaseDataAfterInitData() {
        super.initBaseDataAfterInitData();
        // Picks the mode tab and visible rows from the control's stored SerializeBase type.
        switchType();
    }

    @Override
    protected void initData() {
        super.initData();
        // Each helper returns at once unless the stored SerializeBase has its own type, so at most
        // one of them acts.
        initNumberAmount(controlSerialize.getSerializeBase());
        initFileText(controlSerialize.getSerializeBase());
    }

    /**
     * For a stored file-change setting, shows its change number and copies its texts into this
     * fragment's file factory, re-applying the control's base. A newly created factory gets
     * neither base nor texts.
     */
    private void initFileText(SerializeBase serializeBase) {
        if (null == serializeBase || serializeBase.getType() != SerializeBase.SerializeType.FILE_CHANGE) {
            return;
        }
        if (null != serializeBase) {
            tv_serialize_f_file_number.setText(getString(R.string.current_file_number) + serializeBase.getChangNumber());
        }
        if (null == fileChangeSerializeFactory) {
            fileChangeSerializeFactory = new FileChangeSerializeFactory();
        } else {
            fileChangeSerializeFactory.setBase(controlSerialize.getBase());
            fileChangeSerializeFactory.setTexts(serializeBase.getTexts());
        }
    }

    /**
     * Maps the stored type to a mode click: null or NO clears serialization, while FILE_CHANGE and
     * NUMBER_CHANGE select their modes. Any other type leaves the tabs and rows as they are.
     */
    protected void switchType() {
        final SerializeBase serializeBase = controlSerialize.getSerializeBase();
        if (null == serializeBase) {
            clickNo();
            return;
        }
        int type = serializeBase.getType();
        if (type == SerializeBase.SerializeType.NO) {
            clickNo();
        } else if (type == SerializeBase.SerializeType.FILE_CHANGE) {
            clickFile();
        } else if (type == SerializeBase.SerializeType.NUMBER_CHANGE) {
            clickChang();
        }
    }

    /**
     * For a stored number-change setting, shows its number and amount and loads them, with its
     * texts, into the content factory. For example, number 2 and amount 5 put "2" and "5" in the
     * two text views and the same values in the factory.
     */
    private void initNumberAmount(SerializeBase serializeBase) {
        if (null == serializeBase || serializeBase.getType() != SerializeBase.SerializeType.NUMBER_CHANGE) {
            return;
        }
        int changNumber = 0;
        int chasngAmount = 0;
        if (null != serializeBase) {
            chasngAmount = serializeBase.getChangAmount();
            changNumber = serializeBase.getChangNumber();
        }
        tv_serialize_f_change_number_text.setText(String.valueOf(changNumber));
        tv_serialize_f_change_amount_text.setText(String.valueOf(chasngAmount));
        if (null == contentChangeSerializeFactory) {
            contentChangeSerializeFactory = new ContentChangeSerializeFactory();
            contentChangeSerializeFactory.setBase(controlSerialize.getBase());
        }
        contentChangeSerializeFactory.setAmount(chasngAmount);
        contentChangeSerializeFactory.setNumber(changNumber);
        if (null != serializeBase)
            contentChangeSerializeFactory.setTexts(serializeBase.getTexts());
        else
            contentChangeSerializeFactory.contentChang();
        // The control's SerializeBase is replaced by this fragment's factory, so later popup edits
        // act on the object the control holds.
        controlSerialize.setSerializeBase(contentChangeSerializeFactory);
    }


    @Override
    protected void initView() {
        super.initView();
        rl_serialize_f_amount = (RelativeLayout) view.findViewById(R.id.rl_serialize_f_amount);
        rl_serialize_f_number = (RelativeLayout) view.findViewById(R.id.rl_serialize_f_number);
        rl_serialize_f_file = view.findViewById(R.id.rl_serialize_f_file);
        tv_serialize_f_change_amount_text = view.findViewById(R.id.tv_serialize_f_change_amount_text);
        tv_serialize_f_file_number = view.findViewById(R.id.tv_serialize_f_file_number);
        tv_serialize_f_select_file = view.findViewById(R.id.tv_serialize_f_select_file);
        tv_serialize_f_change_number_text = view.findViewById(R.id.tv_serialize_f_change_number_text);
        tv_qc_f_change = (TextView) view.findViewById(R.id.tv_qc_f_change);
        tv_qc_f_no = (TextView) view.findViewById(R.id.tv_qc_f_no);
        tv_qc_f_file = (TextView) view.findViewById(R.id.tv_qc_f_file);
        scroll_view = (ScrollView) view.findViewById(R.id.scroll_view);
    }

    @Override
    protected void setLister() {
        super.setLister();
        SerializeOnClickLister serializeOnClickLister = new SerializeOnClickLister();
        tv_qc_f_change.setOnClickListener(serializeOnClickLister);
        tv_qc_f_no.setOnClickListener(serializeOnClickLister);
        tv_qc_f_file.setOnClickListener(serializeOnClickLister);
        // Opens an integer-only input popup for the number; an accepted value updates the text and
        // the factory, and then contentChang recomputes.
        rl_serialize_f_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowManager.showPopupWindow(getString(R.string.prompt), getString(R.string.please_input) + getString(R.string.gradient_of_the_number), getString(R.string.gradient_of_the_number), context.getRoot());
                popupWindowManager.changIntegerInputType();
                popupWindowManager.setPopCallback(new PopupWindowManager.PopCallback() {
                    @Override
                    public void callBack(String data) {
                        // Integer.valueOf throws on an empty or out-of-range string; such input
                        // is ignored and the current value stays.
                        Integer integer;
                        try {
                            integer = Integer.valueOf(data);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // The raw input is shown, while the factory gets the parsed value: "007"
                        // is displayed as 007 but sets 7.
                        tv_serialize_f_change_number_text.setText(data);
                        contentChangeSerializeFactory.setNumber(integer);
                        contentChangeSerializeFactory.contentChang();
                    }
                });
            }
        });
        // Same parse-or-ignore flow as the number row, applied to the amount.
        rl_serialize_f_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowManager.showPopupWindow(getString(R.string.prompt), getString(R.string.please_input) + getString(R.string.pass_the_variable), getString(R.string.pass_the_variable), context.getRoot());
                popupWindowManager.changIntegerInputType();
                popupWindowManager.setPopCallback(new PopupWindowManager.PopCallback() {
                    @Override
                    public void callBack(String data) {
                        Integer integer;
                        try {
                            integer = Integer.valueOf(data);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        tv_serialize_f_change_amount_text.setText(data);
                        contentChangeSerializeFactory.setAmount(integer);
                        contentChangeSerializeFactory.contentChang();
                    }
                });
            }
        });
        tv_serialize_f_select_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the label view's input here.
                labelView.closeInput();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; other result codes and request codes are ignored.
        if (resultCode == -1 && requestCode == Configs.REQUESTCODE_FROM_FRAGMENT) {
            List<String> datas = data.getStringArrayListExtra(Configs.RESULT_INFO);
            // Only the first returned path is used; a missing or empty list changes nothing.
            if (null != datas && datas.size() > 0) {
                try {
                    String file = datas.get(0);
                    // Any exception from loading or applying the file is caught and reported with
                    // the select_file_error toast.
                    fileChangeSerializeFactory.fileChang(new File(file));
                    setTextByFileTV(String.valueOf(fileChangeSerializeFactory.getChangNumber()));
                    List<String> texts = fileChangeSerializeFactory.getTexts();
                    if (null != texts && texts.size() > 0) {
                        Log.e("TAG", texts.toString());
                        // The control shows the file's first text right away; an empty text list
                        // leaves its content unchanged.
                        controlSerialize.changText(texts.get(0));
                    }
                } catch (Exception e) {
                    Util.ToastText(context, getString(R.string.select_file_error));
                    e.printStackTrace();
                }
            }
        }
    }

    private void setTextByFileTV(String text) {
        tv_serialize_f_file_number.setText(getString(R.string.current_file_number) + text);
    }

    /**
     * Number mode needs a non-zero base from the control; with zero it shows the
     * content_no_serialize toast and keeps the current tab and rows.
     */
    private void clickChang() {
        base = controlSerialize.getBase();
        if (base == 0) {
            Util.ToastText(context, getString(R.string.content_no_serialize));
            return;
        }
        contentChangeSerializeFactory.setBase(base);
        // The factory is recomputed with the fresh base before it is set on the control.
        contentChangeSerializeFactory.contentChang();
        controlSerialize.setSerializeBase(contentChangeSerializeFactory);
        tv_qc_f_no.setBackgroundResource(R.drawable.tv_border);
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
     * Clears the control's SerializeBase, so no serialization applies, and hides all three setting
     * rows.
     */
    private void clickNo() {
        tv_qc_f_no.setBackgroundResource(R.drawable.tv_backgroup);
        tv_qc_f_change.setBackgroundResource(R.drawable.tv_border);
        tv_qc_f_file.setBackgroundResource(R.drawable.tv_border);
        controlSerialize.setSerializeBase(null);
        rl_serialize_f_amount.setVisibility(View.GONE);
        rl_serialize_f_number.setVisibility(View.GONE);
        rl_serialize_f_file.setVisibility(View.GONE);
    }

    /**
     * Puts the file factory on the control, with whatever texts it already holds, and shows only
     * the file row.
     */
    private void clickFile() {
        tv_qc_f_no.setBackgroundResource(R.drawable.tv_border);
        tv_qc_f_change.setBackgroundResource(R.drawable.tv_border);
        tv_qc_f_file.setBackgroundResource(R.drawable.tv_backgroup);
        controlSerialize.setSerializeBase(null);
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

    /**
     * Routes the three tab clicks by view id; clicks from any other view do nothing.
     */
    class SerializeOnClickLister implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_qc_f_change:
                    clickChang();
                    break;
                case R.id.tv_qc_f_file:
                    clickFile();
                    break;
                case R.id.tv_qc_f_no:
                    clickNo();
                    break;
            }
        }
    }
}
