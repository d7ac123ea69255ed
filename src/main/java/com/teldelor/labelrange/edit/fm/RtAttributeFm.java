/*
 * Shows and edits the current label's attributes: name, width and height in the device's unit,
 * remaining paper and print threshold. Dimensions come first from setAttrs and later from
 * LabelView listeners, which keep the text fields in sync. Taps on the threshold and name rows
 * open the shared popup, and its callback writes the value into the LabelView. The BaseFragment
 * hooks depend on each other: onCreateView must supply label_view and root before setLister, and
 * initBaseData and initView must run before initData reads zhang and the text views.
 */
package com.teldelor.labelrange.edit.fm;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.LabelEditActivity;
import com.teldelor.labelrange.edit.LabelView;
import com.teldelor.labelrange.edit.manager.PopupWindowManager;
import com.teldelor.labelrange.edit.manager.SharedPreferencesManager;
import com.teldelor.labelrange.edit.utils.Util;
import com.teldelor.labelrange.ex.CacheManager;
import com.teldelor.labelrange.ex.PaperUnit;

public class RtAttributeFm extends BaseFragment {
    private RelativeLayout rl_f_label_left, rl_f_label_right, rl_f_label_interval, rl_f_label_name, rl_label_w,
            rl_label_h,rl_label_printf_concentration;
    private TextView  tv_label_W, tv_label_H, tv_f_label_left_show,tv_f_label_name,
            tv_f_label_interval_show, tv_label_printf_paper,tv_label_printf_concentration;
    private PopupWindowManager popupWindowManager;
    private LabelView label_view;

    /**
     * Suffix appended to the paper count; set from a string resource in initBaseData.
     */
    private String zhang = null;
    private String labelName;
    /**
     * Sizes are kept as strings because they are only displayed with a unit suffix; refreshWH
     * picks the mm or the inch pair.
     */
    private String labelWidth;
    private String labelWidthInch;
    private String labelHeight;
    private String labelHeightInch;

    /**
     * Only stores the values; nothing is shown until initData or a size listener calls refreshWH.
     */
    public void setAttrs(String labelName, String labelWidth, String labelHeight, String labelWidthInch, String labelHeightInch) {
        this.labelName = labelName;
        this.labelWidth = labelWidth;
        this.labelWidthInch = labelWidthInch;
        this.labelHeight = labelHeight;
        this.labelHeightInch = labelHeightInch;
    }

    private View root;
    private LabelEditActivity printfEditActivity;

    @Override
    protected void initData() {
        super.initData();
        // The paper count and threshold are read from stored preferences, not from the label.
        tv_label_printf_paper.setText(SharedPreferencesManager.getPaperSurplus(context)+zhang);
        tv_label_printf_concentration.setText(String.valueOf(SharedPreferencesManager.getThreshold(context)));
        tv_f_label_name.setText(labelName);

        refreshWH();
    }

    private void refreshWH() {
        // Reads the unit from the cached device config on every call, so a unit change shows on
        // the next refresh.
        boolean inch = CacheManager.Companion.getInstance().getDeviceConfig().get().getUnitStr() == PaperUnit.inch;
        if (inch) {
            tv_label_W.setText(labelWidthInch + "inch");
            tv_label_H.setText(labelHeightInch + "inch");
        } else {
            tv_label_W.setText(labelWidth + "mm");
            tv_label_H.setText(labelHeight + "mm");
        }
    }

    @Override
    protected void onCreateView() {
        view = LayoutInflater.from(context).inflate(R.layout.label_fragment, null, false);
        popupWindowManager = PopupWindowManager.getInstance(context);
        if (getActivity() instanceof LabelEditActivity) {
            printfEditActivity = (LabelEditActivity) getActivity();
        }
        // root anchors the popups and label_view receives every edit made here; both belong to the
        // hosting edit activity.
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
        rl_label_printf_concentration = view.findViewById(R.id.rl_label_printf_concentration);
        tv_label_W = view.findViewById(R.id.tv_label_W);
        tv_label_H = view.findViewById(R.id.tv_label_H);
        tv_f_label_name = view.findViewById(R.id.tv_f_label_name);
        tv_label_printf_concentration = view.findViewById(R.id.tv_label_printf_concentration);
        rl_f_label_name = view.findViewById(R.id.rl_f_label_name);
        tv_label_printf_paper = view.findViewById(R.id.tv_label_printf_paper);
    }




    @Override
    protected void setLister() {
        // These listeners keep the fragment's fields current when the label's name, size or
        // threshold changes elsewhere.
        label_view.setLabelNameChangeLister(new LabelView.LabelNameChangeLister() {
            @Override
            public void changName(String name) {
                tv_f_label_name.setText(name);
            }
        });

        label_view.setWHChangLister(new LabelView.WHChangLister() {
            @Override
            public void changW(float widthMM, float widthInch) {
                // A float joins as its decimal text, e.g. 40.0f becomes "40.0" and shows as
                // "40.0mm".
                labelWidth = widthMM + "";
                labelWidthInch = widthInch + "";
                refreshWH();
            }

            @Override
            public void changH(float heightMM, float heightInch) {
                labelHeight = heightMM + "";
                labelHeightInch = heightInch + "";
                refreshWH();
            }
        });
        label_view.setConcentrationChangLister(new LabelView.ConcentrationChangLister() {
            @Override
            public void changConcentration(int concentration) {
                tv_label_printf_concentration.setText(String.valueOf(concentration));
            }
        });
        // Threshold row: opens the popup with integer-only input and applies a parsed value to the
        // label view before showing it.
        rl_label_printf_concentration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowManager.showPopupWindow(getString(R.string.threshold), getString(R.string.two_value_pro), getString(R.string.threshold), root);
                popupWindowManager.changIntegerInputType();
                popupWindowManager.setPopCallback(new PopupWindowManager.PopCallback() {
                    @Override
                    public void callBack(String data) {
                        // Integer.valueOf throws NumberFormatException on empty input; it is
                        // caught here and reported.
                        try {
                            // The text is updated only after setPrintfConcentration succeeds, so
                            // bad input leaves the shown value unchanged.
                            label_view.setPrintfConcentration(Integer.valueOf(data));
                            tv_label_printf_concentration.setText(data);
                        } catch (NumberFormatException e) {
                            Util.ToastText(context, getString(R.string.abnormal_data));
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        rl_f_label_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The input type and the current name are set before the popup opens, so it shows
                // pre-filled with editable text.
                popupWindowManager.changOrdinaryInputType(InputType.TYPE_CLASS_TEXT);
                popupWindowManager.setEt_pop(tv_f_label_name.getText().toString());
                popupWindowManager.showPopupWindow(getString(R.string.label_name), getString(R.string.please_input_name),  getString(R.string.label_name), root);
                popupWindowManager.setPopCallback(new PopupWindowManager.PopCallback() {
                    @Override
                    public void callBack(String data) {
                        try {
                            tv_f_label_name.setText(data);
                            label_view.setName(data);
                            // Marks the label as needing a save; the threshold path above does not
                            // set this flag.
                            label_view.setNeedSave(true);
                        } catch (Exception e) {
                            Util.ToastText(context, getString(R.string.abnormal_data));
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

}
