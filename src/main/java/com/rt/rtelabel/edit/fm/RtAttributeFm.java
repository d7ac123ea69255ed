/*
 * Fragment panel for editing the label's name, width and height, and for showing the remaining
 * paper count. Each row opens the popup from PopupWindowManager, parses the entered text and
 * writes it into the LabelView, marking the label as needing save. The LabelView's own listeners
 * push name and size changes back into the text views. Sizes are kept as mm and inch string pairs,
 * and isInch chooses which pair is shown and how input is read. initBaseData must run before
 * initData for the suffix string. onCreateView and initView must run before setLister and
 * initData, because those use the label view and the row views.
 */
package com.rt.rtelabel.edit.fm;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.LabelEditActivity;
import com.rt.rtelabel.edit.LabelView;
import com.rt.rtelabel.edit.manager.PopupWindowManager;
import com.rt.rtelabel.edit.manager.SharedPreferencesManager;
import com.rt.rtelabel.ex.CacheManager;
import com.rt.rtelabel.ex.ExKt;
import com.rt.rtelabel.ex.PaperUnit;

public class RtAttributeFm extends BaseFragment {
    private View root;
    private LabelEditActivity printfEditActivity;
    private LabelView label_view;
    private PopupWindowManager popupWindowManager;
    /**
     * Resource string appended after the paper count in initData.
     */
    private String zhang=null;
    private TextView tv_label_printf_paper;
    private String labelName;



    private String labelWidth;
    private String labelWidthInch;
    private String labelHeight;
    private String labelHeightInch;

    /**
     * Taken from the device config unit; true only when it equals PaperUnit.inch.
     */
    private boolean isInch = false;

    /**
     * Stores the values that initData and refreshWH display, so it is meant to be called before
     * initData.
     */
    public void setAttrs( String name, String width_, String height_, String widthInch_, String heightInch_) {
        this.labelName = name;
        this.labelWidth = width_;
        this.labelWidthInch = widthInch_;
        this.labelHeight = height_;
        this.labelHeightInch = heightInch_;
    }




    @Override
    protected void initData() {
        super.initData();
        tv_label_printf_paper.setText(SharedPreferencesManager.getPaperSurplus(context) + zhang);
        tv_f_label_name.setText(labelName);
        // Read once here, so a unit change in the device config is not picked up until initData
        // runs again.
        isInch = CacheManager.Companion.getInstance().getDeviceConfig().get().getUnitStr() == PaperUnit.inch;
        refreshWH();

    }

    @Override
    protected void onCreateView() {

        view = LayoutInflater.from(context).inflate(R.layout.label_fragment, null, false);
        popupWindowManager =PopupWindowManager.getInstance(context);
        // printfEditActivity is assigned only for this host type, and the next lines read from it,
        // so the fragment expects to sit in LabelEditActivity. root is the anchor for every popup.
        if (getActivity() instanceof LabelEditActivity){
           printfEditActivity =(LabelEditActivity) getActivity();
        }

        root = printfEditActivity.getRoot();
        label_view = printfEditActivity.getLabel_view();
    }


    @Override
    protected void initBaseData() {
        super.initBaseData();
        zhang = context.getString(R.string.zhang);
    }

    @Override
    protected void initView() {
        rl_label_h = view.findViewById(R.id.rl_label_h);
        rl_label_w = view.findViewById(R.id.rl_label_w);
        tv_label_W = view.findViewById(R.id.tv_label_W);
        tv_label_H = view.findViewById(R.id.tv_label_H);
        tv_f_label_name = view.findViewById(R.id.tv_f_label_name);
        rl_f_label_name = view.findViewById(R.id.rl_f_label_name);
        tv_label_printf_paper = view.findViewById(R.id.tv_label_printf_paper);


    }

    @Override
    protected void setLister() {
        label_view.setLabelNameChangeLister(new LabelView.LabelNameChangeLister() {
            @Override
            public void changName(String labelName) {
                tv_f_label_name.setText(labelName);
            }
        });
        // Size changes made on the label side update both stored strings and the displayed text,
        // keeping the mm and inch pairs consistent.
        label_view.setWHChangLister(new LabelView.WHChangLister() {
            @Override
            public void changW(float mm, float inch) {
                labelWidth = mm + "";
                labelWidthInch = inch + "";
                refreshWH();
            }

            @Override
            public void changH(float mm, float inch) {
                labelHeight = mm + "";
                labelHeightInch = inch + "";
                refreshWH();

            }
        });
        rl_label_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Numeric input with a decimal point. The field is prefilled with the height in
                // the unit currently shown.
                popupWindowManager.changOrdinaryInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                String defaultH = isInch? labelHeightInch : labelHeight;
                popupWindowManager.setEt_pop(defaultH);
                popupWindowManager.showPopupWindow(getString(R.string.label_h), "", getString(R.string.label_h), root);
                // The height handler is registered each time this row is tapped, the same way the
                // width and name rows register theirs.
                popupWindowManager.setPopCallback(new PopupWindowManager.PopCallback() {
                    @Override
                    public void callBack(String data) {
                        try {
                            float getMm = Float.parseFloat(data);
                            // The same text is parsed twice and only one copy is converted. In
                            // inch mode, "2" gives 50.8 mm and 2 inch. In mm mode, "50.8" gives
                            // 50.8 mm and 2 inch.
                            float getInch = Float.parseFloat(data);

                            if (isInch) {
                                getMm *= 25.4f;
                            } else {
                                getInch /= 25.4f;
                            }
                            // Sets the new height, recomputes the layout through initSize and
                            // flags the label for saving. The displayed text changes only through
                            // the WHChangLister callbacks, not here.
                            label_view.setLabelHeight(getMm, getInch);
                            label_view.initSize();
                            label_view.setNeedSave(true);
                        } catch (Exception e) {
                            // Any parse or update failure shows the abnormal_data message and
                            // leaves the label unchanged.
                            ToastUtils.showShort(getString(R.string.abnormal_data));
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
        rl_label_w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowManager.changOrdinaryInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // Same flow as the height row, applied to the width.
                String defaultH = isInch? labelWidthInch : labelWidth;
                popupWindowManager.setEt_pop(defaultH);
                popupWindowManager.showPopupWindow(getString(R.string.label_w), "", getString(R.string.label_w), root);
                popupWindowManager.setPopCallback(new PopupWindowManager.PopCallback() {
                    @Override
                    public void callBack(String data) {
                        try {
                            float getMm = Float.parseFloat(data);
                            float getInch = Float.parseFloat(data);

                            if (isInch) {
                                getMm *= 25.4f;
                            } else {
                                getInch /= 25.4f;
                            }

                            label_view.setLabelWidth(getMm, getInch);
                            label_view.initSize();
                            label_view.setNeedSave(true);
                        } catch (Exception e) {
                            ToastUtils.showShort(getString(R.string.abnormal_data));
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
        rl_f_label_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowManager.changOrdinaryInputType(InputType.TYPE_CLASS_TEXT);
                // Prefilled with the name currently shown. Text input is used so any string is
                // accepted, including an empty one.
                popupWindowManager.setEt_pop(tv_f_label_name.getText().toString());
                popupWindowManager.showPopupWindow(getString(R.string.label_name), getString(R.string.please_input_name), getString(R.string.label_name), root);
                popupWindowManager.setPopCallback(new PopupWindowManager.PopCallback() {
                    @Override
                    public void callBack(String data) {
                        try {
                            // Updates both the displayed text and the label's name, then marks the
                            // label as needing save.
                            tv_f_label_name.setText(data);
                            label_view.setName(data);
                            label_view.setNeedSave(true);
                        } catch (Exception e) {
                            ExKt.toast(requireContext(), R.string.abnormal_data);
                        }
                    }
                });
            }
        });

    }

    /**
     * Shows both dimensions in the current unit with a literal "inch" or "mm" suffix appended to
     * the stored string.
     */
    private void refreshWH() {
        if (isInch) {
            tv_label_W.setText(labelWidthInch + "inch");
            tv_label_H.setText(labelHeightInch + "inch");
        } else {
            tv_label_W.setText(labelWidth + "mm");
            tv_label_H.setText(labelHeight + "mm");
        }

    }

    private TextView tv_f_label_left_show;
    private TextView tv_f_label_interval_show;
    private TextView tv_label_W;
    private TextView tv_label_H;
    private RelativeLayout rl_label_w;
    private RelativeLayout rl_label_h;
    private TextView tv_f_label_name;
    private RelativeLayout rl_f_label_name;
    private RelativeLayout rl_f_label_left;
    private RelativeLayout rl_f_label_right;
    private RelativeLayout rl_f_label_interval;

}
