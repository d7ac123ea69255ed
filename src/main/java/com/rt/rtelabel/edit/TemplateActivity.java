/*
 * Template picker screen hosting a ViewPager of template fragments. initData reads the required
 * selection count ("number") and any comma-separated preselected keys from the intent, and seeds
 * BigDataTransmission's shared key list with them. selectLabel and onTemplateClick mark a
 * TempTranModel selected, store it, and record its key in that shared list. Once the list holds at
 * least number keys, the static callback receives it. initView must run before initData, which
 * uses vp_template.
 */
package com.rt.rtelabel.edit;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.rt.rtelabel.R;
import com.rt.rtelabel.base.BaseActivity;
import com.rt.rtelabel.databinding.ActivityTemplateBinding;
import com.rt.rtelabel.edit.fm.TemplateSaveFragment;
import com.rt.rtelabel.edit.model.TempTranModel;
import com.rt.rtelabel.edit.utils.ArrayUtil;
import com.rt.rtelabel.edit.utils.BigDataTransmission;

import java.util.ArrayList;
import java.util.List;

public class TemplateActivity extends BaseActivity<ActivityTemplateBinding> {
    /**
     * Static, so it is shared by every instance and outlives the activity. While it is null,
     * selection still toggles but no keys are recorded and nothing is reported.
     */
    private static OnItemClickCallback onItemClickCallback;   //选择模板后的回调

    private ViewPager vp_template;
    private RadioButton rb_template_system;
    private RadioButton rb_template_own;
    private RadioGroup rg_template;
    /**
     * Updated from onPageSelected.
     */
    private int currentSelectPositio = 0; //记录当前模板页现在正打开的是第几页


    public List<String> getKeys() {
        return keys;
    }

    private List<String> keys = new ArrayList<>();

    public interface OnItemClickCallback {
        void onClick(TemplateActivity me, List<String> keys);
    }


    @Override
    public void initUI() {
        initView();
        setLister();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Defaults to 1, so the callback fires on the first recorded key.
        number = intent.getIntExtra("number", 1);
        String key = intent.getStringExtra("key");
        if (key != null) {
            // split drops trailing empty strings, and remove("") deletes only the first remaining
            // one. Example: "a,,b" gives ["a","","b"], which becomes ["a","b"].
            keys = ArrayUtil.ArrayToList(key.split(","));
            keys.remove("");
            // Clearing before addAll replaces the shared key list instead of appending to keys
            // left from an earlier screen.
            BigDataTransmission.getKeys().clear();
            BigDataTransmission.getKeys().addAll(keys);
        }
        List<Fragment> list = new ArrayList<>();
        list.add(new TemplateSaveFragment());
        vp_template.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list));
    }

    private void setLister() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        rb_template_system.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false jumps straight to the page without a scroll animation.
                vp_template.setCurrentItem(0, false);

            }
        });

        rb_template_own.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vp_template.setCurrentItem(1, false);

            }
        });


        vp_template.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio buttons in step when the page changes by swiping.
                if (position == 0) {
                    rg_template.check(R.id.rb_template_system);
                } else if (position == 1) {
                    rg_template.check(R.id.rb_template_own);
                }
                currentSelectPositio = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private int number = 1;

    public int getNumber() {
        return number;
    }

    private void initView() {
        vp_template = (ViewPager) findViewById(R.id.vp_template);
        rb_template_system = (RadioButton) findViewById(R.id.rb_template_system);
        rb_template_own = (RadioButton) findViewById(R.id.rb_template_own);
        rg_template = (RadioGroup) findViewById(R.id.rg_template);
    }


    public void selectLabel(List<TempTranModel> dataList, int position, ImageView withdrawal_img_view, TemplateAdapter imAdapter) {
        TempTranModel tempTranModel = dataList.get(position);
        // Read before the flag is changed, to decide whether this click selects or deselects.
        boolean isNoSelect = !tempTranModel.isSelect();
        // The model is stored in BigDataTransmission whether it is being selected or deselected.
        BigDataTransmission.put(tempTranModel);
        String key = tempTranModel.getKey();
        if (isNoSelect) {
            tempTranModel.setSelect(true);
            withdrawal_img_view.setImageResource(R.mipmap.button_select);
            if (getOnItemClickCallback() != null) {
                BigDataTransmission.addKey(key);
                // Example: with number 2 and keys ["a"], selecting "b" makes the size 2, so the
                // callback gets ["a","b"]. The return then skips the adapter refresh below.
                if (BigDataTransmission.getKeys().size() >= getNumber()) {
                    getOnItemClickCallback().onClick(this, BigDataTransmission.getKeys());
                    return;
                }
            }
        } else {
            tempTranModel.setSelect(false);
            withdrawal_img_view.setImageResource(R.mipmap.button_no_select);
            if (getOnItemClickCallback() != null) {
                // A key is removed only while a callback is set, matching the condition under
                // which it was added.
                BigDataTransmission.removeKey(key);
            }
        }
        // Redraws the list so the selection state of each item is shown.
        imAdapter.notifyDataSetChanged();//本地模板的刷新

    }

    /**
     * Unlike selectLabel, this always marks the item selected and never deselects it. It changes
     * no image and does not refresh the adapter.
     */
    public void onTemplateClick(List<TempTranModel> dataList, int position, ImageView withdrawal_img_view, TemplateAdapter imAdapter) {
        TempTranModel tempTranModel = dataList.get(position);
        BigDataTransmission.put(tempTranModel);
        String key = tempTranModel.getKey();
        tempTranModel.setSelect(true);
        if (getOnItemClickCallback() != null) {
            BigDataTransmission.addKey(key);
            if (BigDataTransmission.getKeys().size() >= getNumber()) {
                getOnItemClickCallback().onClick(this, BigDataTransmission.getKeys());
                return;
            }
        }


    }


    public static OnItemClickCallback getOnItemClickCallback() {
        return onItemClickCallback;
    }

    public static void setOnItemClickCallback(OnItemClickCallback onItemClickCallback) {
        TemplateActivity.onItemClickCallback = onItemClickCallback;
    }

}
