/*
 * Text-attribute panel of the label editor: it links a layout of spacing, style, alignment, size
 * and font widgets to a TextControl and writes each user change straight into it. initView looks
 * up the views, initBaseData casts the shared base control to TextControl and mirrors its current
 * state into the widgets, and setLister wires the handlers, which all read the control field that
 * only initBaseData sets. Numeric entry for line spacing and font size goes through the inherited
 * popupWindowManager, whose callback applies the parsed value. Fonts come from PrintHelper's local
 * list and appear in a horizontal RecyclerView whose binding code also applies the chosen
 * typeface.
 */
package com.rt.rtelabel.edit.fm;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.FontBean;
import com.rt.rtelabel.edit.control.TextControl;
import com.rt.rtelabel.edit.manager.PopupWindowManager;
import com.rt.rtelabel.edit.manager.PrintHelper;
import com.rt.rtelabel.edit.utils.Util;
import com.rt.rtelabel.edit.view.LongPressTimeTextView;

import java.util.List;

public class RtTextFm extends RtSerializeFm {

    //间距＋，-
    private LongPressTimeTextView tv_f_text_add, tv_f_text_less;
    //当前间距
    private TextView tv_f_text_info;
    //几倍间距
    private TextView tv_f_text_one, tv_f_text_one_tow, tv_f_text_one_five, tv_f_text_tow, tv_f_text_custom;
    //加粗，斜体，横切，下划线
    private TextView tv_f_bold, tv_f_italic, tv_f_strikethru, tv_f_underline;
    //左，右，中
    private TextView tv_f_left, tv_f_right, tv_f_center;
    //自定义行距
    private LinearLayout ll_f_text_row_spacing;
    //自定义行距单位
    private TextView tv_f_text_row_custom;
    //行距整块
    private RelativeLayout rl_f_text_spacing;

    //字号
    private RelativeLayout rl_f_text_size;
    //字号﹢,﹣
    private LongPressTimeTextView tv_f_text_add_size, tv_f_text_less_size;
    //当前字号
    private TextView tv_f_text_size_show;

    /**
     * Horizontal font picker; its adapter is created again each time initRecycleView runs from
     * initBaseData.
     */
    private RecyclerView recycleViewFonts;
    private BaseQuickAdapter<FontBean, BaseViewHolder> fontAdapter;
    /**
     * Fonts from PrintHelper; the entry at index 0 is the default font, and row highlighting
     * assumes each bean's id equals its index.
     */
    private List<FontBean> listLocalFonts;
    /**
     * Adapter position of the chosen font, compared against FontBean ids in convert(); it starts
     * at 0, so the default font is highlighted until the user picks another.
     */
    private int selectPostion = 0;
    private View ivReverse;
    /**
     * The base control cast in initBaseData; every handler in setLister and the reverse toggle
     * dereference it, so none of them may fire before initBaseData has run.
     */
    private TextControl control;

    @Override
    protected void initView() {
        super.initView();
        tv_f_text_add = (LongPressTimeTextView) view.findViewById(R.id.tv_f_text_add);
        tv_f_text_less = (LongPressTimeTextView) view.findViewById(R.id.tv_f_text_less);
        tv_f_text_info = (TextView) view.findViewById(R.id.tv_f_text_info);
        tv_f_text_one = (TextView) view.findViewById(R.id.tv_f_text_one);
        tv_f_text_one_tow = (TextView) view.findViewById(R.id.tv_f_text_one_tow);
        tv_f_text_one_five = (TextView) view.findViewById(R.id.tv_f_text_one_five);
        tv_f_text_tow = (TextView) view.findViewById(R.id.tv_f_text_tow);
        tv_f_text_custom = (TextView) view.findViewById(R.id.tv_f_text_custom);
        tv_f_bold = (TextView) view.findViewById(R.id.tv_f_bold);
        tv_f_italic = (TextView) view.findViewById(R.id.tv_f_italic);
        tv_f_strikethru = (TextView) view.findViewById(R.id.tv_f_strikethru);
        tv_f_underline = (TextView) view.findViewById(R.id.tv_f_underline);
        tv_f_left = (TextView) view.findViewById(R.id.tv_f_left);
        tv_f_right = (TextView) view.findViewById(R.id.tv_f_right);
        tv_f_center = (TextView) view.findViewById(R.id.tv_f_center);
        ll_f_text_row_spacing = (LinearLayout) view.findViewById(R.id.ll_f_text_row_spacing);
        tv_f_text_row_custom = (TextView) view.findViewById(R.id.tv_f_text_row_custom);
        rl_f_text_spacing = (RelativeLayout) view.findViewById(R.id.rl_f_text_spacing);


        rl_f_text_size = (RelativeLayout) view.findViewById(R.id.rl_f_text_size);
        tv_f_text_size_show = (TextView) view.findViewById(R.id.tv_f_text_size_show);
        tv_f_text_add_size = (LongPressTimeTextView) view.findViewById(R.id.tv_f_text_add_size);
        tv_f_text_less_size = (LongPressTimeTextView) view.findViewById(R.id.tv_f_text_less_size);

        recycleViewFonts = view.findViewById(R.id.recycle_view_fonts);
        // The shared reverse block is made visible for text, and its inner ivReverse toggles
        // inversion of text and background.
        view.findViewById(R.id.reverse).setVisibility(View.VISIBLE);
        ivReverse = view.findViewById(R.id.reverse).findViewById(R.id.ivReverse);
        // The view's selected state is flipped first and then pushed to the control, so the icon
        // and the control hold the same value.
        ivReverse.setOnClickListener(v -> {
            ivReverse.setSelected(!ivReverse.isSelected());
            control.setTextAndBgReverse(ivReverse.isSelected());
        });
    }

    //取消所有间距选择
    private void cancelAllDouble() {
        // Resets all five spacing choices, custom included, to the border drawable; callers then
        // highlight the single chosen one.
        tv_f_text_one.setBackgroundResource(R.drawable.tv_border);
        tv_f_text_one_tow.setBackgroundResource(R.drawable.tv_border);
        tv_f_text_one_five.setBackgroundResource(R.drawable.tv_border);
        tv_f_text_tow.setBackgroundResource(R.drawable.tv_border);
        tv_f_text_custom.setBackgroundResource(R.drawable.tv_border);
    }

    @Override
    protected void setLister() {
        super.setLister();
        // One shared listener handles the four preset multipliers and tells them apart by view id;
        // custom spacing goes through the popup instead.
        DoubleOnclickLister doubleOnclickLister = new DoubleOnclickLister();
        tv_f_text_one.setOnClickListener(doubleOnclickLister);
        tv_f_text_one_tow.setOnClickListener(doubleOnclickLister);
        tv_f_text_one_five.setOnClickListener(doubleOnclickLister);
        tv_f_text_tow.setOnClickListener(doubleOnclickLister);

        // Both the whole custom row and the custom button open the same millimetre entry popup.
        ll_f_text_row_spacing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputRowSpacing();
            }
        });
        tv_f_text_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputRowSpacing();

            }
        });
        tv_f_bold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawable is chosen from the state before toggling, so it shows the new
                // state: if bold is on, the border (off) drawable is set and then bold is turned
                // off. Italic, strikethrough and underline follow the same pattern.
                tv_f_bold.setBackgroundResource(control.isBold() ? R.drawable.tv_border : R.drawable.tv_backgroup);
                control.setBold(!control.isBold());
            }
        });
        tv_f_italic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_f_italic.setBackgroundResource(control.isItalic() ? R.drawable.tv_border : R.drawable.tv_backgroup);
                control.setItalic(!control.isItalic());
            }
        });
        tv_f_strikethru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_f_strikethru.setBackgroundResource(control.isStrikeThru() ? R.drawable.tv_border : R.drawable.tv_backgroup);
                control.setStrikeThru(!control.isStrikeThru());
            }
        });
        tv_f_underline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_f_underline.setBackgroundResource(control.isUnderline() ? R.drawable.tv_border : R.drawable.tv_backgroup);
                control.setUnderline(!control.isUnderline());
            }
        });
        tv_f_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alignment is exclusive: the tapped button gets the filled drawable and the other
                // two get the border before the matching constant is stored in the control.
                tv_f_left.setBackgroundResource(R.drawable.tv_backgroup);
                tv_f_right.setBackgroundResource(R.drawable.tv_border);
                tv_f_center.setBackgroundResource(R.drawable.tv_border);
                control.setSHOW_TYPE(control.LEFT);
            }
        });
        tv_f_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_f_left.setBackgroundResource(R.drawable.tv_border);
                tv_f_right.setBackgroundResource(R.drawable.tv_backgroup);
                tv_f_center.setBackgroundResource(R.drawable.tv_border);
                control.setSHOW_TYPE(control.RIGHT);
            }
        });
        tv_f_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_f_left.setBackgroundResource(R.drawable.tv_border);
                tv_f_right.setBackgroundResource(R.drawable.tv_border);
                tv_f_center.setBackgroundResource(R.drawable.tv_backgroup);
                control.setSHOW_TYPE(control.CENTER);
            }
        });

        // After each Operation the label re-reads getTEXT_SIZE() from the control instead of
        // computing the value locally, so it always matches what the control stored.
        tv_f_text_add_size.setLongPressOperation(new LongPressTimeTextView.LongPressOperation() {
            @Override
            public void Operation() {
                control.addWordSize();
                tv_f_text_size_show.setText(String.valueOf(control.getTEXT_SIZE()));
            }
        });
        tv_f_text_less_size.setLongPressOperation(new LongPressTimeTextView.LongPressOperation() {
            @Override
            public void Operation() {
                control.lessWordSize();
                tv_f_text_size_show.setText(String.valueOf(control.getTEXT_SIZE()));
            }
        });
        // Letter spacing works the same way, with tv_f_text_info showing getWORD_SPACE().
        tv_f_text_add.setLongPressOperation(new LongPressTimeTextView.LongPressOperation() {
            @Override
            public void Operation() {
                control.addWordSpace();
                tv_f_text_info.setText(String.valueOf(control.getWORD_SPACE()));
            }
        });
        tv_f_text_less.setLongPressOperation(new LongPressTimeTextView.LongPressOperation() {
            @Override
            public void Operation() {
                control.lessWordSpace();
                tv_f_text_info.setText(String.valueOf(control.getWORD_SPACE()));
            }
        });

        rl_f_text_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is switched to decimal numeric input and prefilled with the size
                // currently shown.
                popupWindowManager.changOrdinaryInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                popupWindowManager.setEt_pop(tv_f_text_size_show.getText().toString());
                popupWindowManager.showPopupWindow(getString(R.string.typeface_size), getString(R.string.typeface_size), getString(R.string.size), context.getRoot());
                // The callback is registered on every opening because inputRowSpacing uses the
                // same popup manager and sets its own callback.
                popupWindowManager.setPopCallback(new PopupWindowManager.PopCallback() {
                    @Override
                    public void callBack(String data) {
                        // Float.valueOf throws NumberFormatException for text it cannot parse. The
                        // control receives only the integer part: an entry of 12.7 calls
                        // changTextSize(12).
                        Float size = Float.valueOf(data);
                        control.changTextSize(size.intValue());
                        tv_f_text_size_show.setText(String.valueOf(size));
                    }
                });
            }
        });

    }

    /**
     * Opens the popup for a custom line spacing in millimetres; confirming clears the preset
     * highlights and highlights the custom button instead.
     */
    private void inputRowSpacing() {
        popupWindowManager.changOrdinaryInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        popupWindowManager.showPopupWindow(getString(R.string.row_spacing), getString(R.string.company_mm), getString(R.string.row_spacing), context.getRoot());
        popupWindowManager.setPopCallback(new PopupWindowManager.PopCallback() {
            @Override
            public void callBack(String data) {
                cancelAllDouble();
                // Float.valueOf throws NumberFormatException for unparsable text; the value after
                // Util.twoDecimal is both applied and shown with an mm suffix.
                float spacing = Util.twoDecimal(Float.valueOf(data));
                control.changSpacingByCustom(spacing);
                tv_f_text_row_custom.setText(String.valueOf(spacing) + " mm");
                tv_f_text_custom.setBackgroundResource(R.drawable.tv_backgroup);
            }
        });
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        // baseControl comes from the parent class, and this panel must be given a TextControl or
        // the cast throws ClassCastException. From here on every widget is set from the control,
        // not from its own earlier state.
        control = (TextControl) baseControl;
        tv_f_text_size_show.setText(String.valueOf(control.getTEXT_SIZE()));
        tv_f_text_info.setText(String.valueOf(control.getWORD_SPACE()));

        ivReverse.setSelected(control.isTextAndBgReverse());

        // A filled drawable means on and a border means off, the same convention the toggle
        // handlers keep.
        tv_f_bold.setBackgroundResource(control.isBold() ? R.drawable.tv_backgroup : R.drawable.tv_border);
        tv_f_italic.setBackgroundResource(control.isItalic() ? R.drawable.tv_backgroup : R.drawable.tv_border);
        tv_f_strikethru.setBackgroundResource(control.isStrikeThru() ? R.drawable.tv_backgroup : R.drawable.tv_border);
        tv_f_underline.setBackgroundResource(control.isUnderline() ? R.drawable.tv_backgroup : R.drawable.tv_border);

        // 1: right, 2: center, anything else: left
        switch (control.getSHOW_TYPE()){
            case 1:
                tv_f_right.setBackgroundResource(R.drawable.tv_backgroup);
                tv_f_center.setBackgroundResource(R.drawable.tv_border);
                tv_f_left.setBackgroundResource(R.drawable.tv_border);
                break;
            case 2:
                tv_f_center.setBackgroundResource(R.drawable.tv_backgroup);
                tv_f_left.setBackgroundResource(R.drawable.tv_border);
                tv_f_right.setBackgroundResource(R.drawable.tv_border);
                break;
            default:
                tv_f_left.setBackgroundResource(R.drawable.tv_backgroup);
                tv_f_right.setBackgroundResource(R.drawable.tv_border);
                tv_f_center.setBackgroundResource(R.drawable.tv_border);

                break;
        }

        // The font list is reloaded and the adapter rebuilt on every initBaseData call;
        // selectPostion is not reset, so an earlier chosen font stays highlighted.
        listLocalFonts = PrintHelper.getInstance().getLocalFonts();
        initRecycleView();
    }

    @Override
    protected void onCreateView() {
        view = LayoutInflater.from(context).inflate(R.layout.fragment_attribute_text, null, false);
    }

    /**
     * Maps the four preset buttons to line-spacing multipliers 1, 1.2, 1.5 and 2; an id outside
     * these four only clears the highlights.
     */
    class DoubleOnclickLister implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            cancelAllDouble();
            if (v.getId() == R.id.tv_f_text_one) {
                control.changSpacingByDouble(1);
                tv_f_text_one.setBackgroundResource(R.drawable.tv_backgroup);
            } else if (v.getId() == R.id.tv_f_text_one_tow) {
                control.changSpacingByDouble(1.2f);
                tv_f_text_one_tow.setBackgroundResource(R.drawable.tv_backgroup);
            } else if (v.getId() == R.id.tv_f_text_one_five) {
                control.changSpacingByDouble(1.5f);
                tv_f_text_one_five.setBackgroundResource(R.drawable.tv_backgroup);
            } else if (v.getId() == R.id.tv_f_text_tow) {
                control.changSpacingByDouble(2f);
                tv_f_text_tow.setBackgroundResource(R.drawable.tv_backgroup);
            }
            // The custom label is refreshed from the control after every preset, so it shows the
            // spacing the control derived from the multiplier.
            tv_f_text_row_custom.setText(control.getSpacingIsMM());
        }
    }


    private void initRecycleView() {
        recycleViewFonts.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        fontAdapter = new BaseQuickAdapter<FontBean, BaseViewHolder>(R.layout.lb_dialog_label_edit_font_item) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, FontBean o) {
                // Beans with id 0, or null, show the localized default-font label; the others show
                // their own name and mark the text view selected.
                if (o != null && o.getId() != 0) {
                    baseViewHolder.setText(R.id.tv_font, o.getName());
                    baseViewHolder.getView(R.id.tv_font).setSelected(true);
                } else {
                    baseViewHolder.setText(R.id.tv_font, context.getString(R.string.default_font));
                }
                // The adapter position in selectPostion is compared with the bean id, which only
                // works while each id equals its list index. Because binding applies the font,
                // setFontBean runs again whenever the selected row is rebound, for example after
                // notifyDataSetChanged or when it scrolls back into view.
                if (selectPostion == o.getId()) {
                    baseViewHolder.getView(R.id.tv_font).setBackgroundResource(R.drawable.tv_backgroup);

                    // Position 0, the default font, has no font asset, so it does not call
                    // setFontBean. The click listener sets its bean, which has no typeface.
                    if (selectPostion > 0) {
                        setFontBean(selectPostion);
                    }
                } else {
                    baseViewHolder.getView(R.id.tv_font).setBackgroundResource(R.drawable.tv_border);
                }

            }
        };
        recycleViewFonts.setAdapter(fontAdapter);

        // The adapter is fed listLocalFonts, and setFontBean indexes the same field by position,
        // so the two must stay in step.
        fontAdapter.setNewData(listLocalFonts);
        fontAdapter.notifyDataSetChanged();

        fontAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The click records the position and rebinds everything. Other fonts are applied
                // from inside convert(); the default font is applied here.
                selectPostion = position;
                if (position == 0) {
                    control.setFont(listLocalFonts.get(position));
                }
                fontAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Looks up the typeface by the bean's name on every call and stores it on the bean before
     * handing it to the control; choosing position 2 loads the typeface for
     * listLocalFonts.get(2).getName().
     */
    private void setFontBean(final int position) {
        FontBean bean = listLocalFonts.get(position);
        bean.setTypeface(PrintHelper.getInstance().getTypeface(bean.getName()));
        control.setFont(bean);
    }
}
