/*
 * Shows the built-in label templates in two lists: rv_f_temp_selete has one selectable entry per
 * TemplateManager.system_templates item, and rlv_template shows the labels of the selected one.
 * initBaseData makes both adapters, flags entry 0 and loads its labels; setLister then wires the
 * clicks and needs both adapters to exist already. Picking an entry moves the flag and refills the
 * shared template list from TemplateManager using the host activity's keys. Tapping a label passes
 * that list and its position to TemplateActivity.selectLabel.
 */
package com.teldelor.labelrange.edit.fm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.TemplateActivity;
import com.teldelor.labelrange.edit.TemplateAdapter;
import com.teldelor.labelrange.edit.TemplateSelectAdapter;
import com.teldelor.labelrange.edit.manager.TemplateManager;
import com.teldelor.labelrange.edit.model.TempTranModel;
import com.teldelor.labelrange.edit.model.TemplateSelectModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class TemplateSystemFragment extends BaseFragment {
    private LinearLayout ll_system;

    private TextView tv_blue_list_back;
    private RecyclerView rlv_template, rv_f_temp_selete;
    protected TemplateAdapter templateAdapter = null;
    /**
     * One select model per system template, in the same order; only the entry at index has
     * is_select true.
     */
    List<TemplateSelectModel> dates = new ArrayList<>();
    protected TemplateManager templateManager;
    private TemplateActivity activity;
    protected TemplateSelectAdapter templateSeleteAdapter = null;
    private List<TempTranModel> template = new ArrayList<>();
    /**
     * One label list per system template; only slot 0 is loaded here, and templeCallBack replaces
     * a slot's contents.
     */
    protected List<List<TempTranModel>> templates;
    private int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hosting this fragment in an activity other than TemplateActivity makes this cast throw
        // ClassCastException.
        activity = (TemplateActivity) context;
    }

    @Override
    protected void onCreateView() {
        view = LayoutInflater.from(context).inflate(R.layout.temp_system_fragment, null, false);
    }

    @Override
    protected void initView() {
        super.initView();
        rlv_template = view.findViewById(R.id.rlv_template);
        rv_f_temp_selete = view.findViewById(R.id.rv_f_temp_selete);
        tv_blue_list_back = view.findViewById(R.id.tv_blue_list_back);
        ll_system=view.findViewById(R.id.ll_system);

    }
    @Override
    protected void initBaseData() {
        super.initBaseData();
        templateManager = TemplateManager.getInstance(context);
        for (int i = 0; i < TemplateManager.system_templates.length; i++) {
            TemplateSelectModel selectModel = null;
            if (i == 0) {
                index = i;
                selectModel = new TemplateSelectModel(TemplateManager.system_templates[i], true);
            } else {
                selectModel = new TemplateSelectModel(TemplateManager.system_templates[i], false);
            }
            dates.add(selectModel);
        }
        rv_f_temp_selete.setLayoutManager(new LinearLayoutManager(context));
        rv_f_temp_selete.setAdapter(templateSeleteAdapter = new TemplateSelectAdapter(context, dates));
        // Must come before initTempleStringList, which writes into templates.get(0); with no
        // system templates that get throws IndexOutOfBoundsException.
        initTemplates();
        try {
            initTempleStringList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        rlv_template.setLayoutManager(new LinearLayoutManager(context));
        // Built only after initTempleStringList because that call reassigns the template field; on
        // JSONException the adapter gets the original empty list.
        rlv_template.setAdapter(templateAdapter = new TemplateAdapter(context, template));

    }


    private void initTemplates() {
        templates = new ArrayList<>();
        for (int i = 0; i < TemplateManager.system_templates.length; i++) {
            List<TempTranModel> templant = new ArrayList<>();
            templates.add(templant);
        }
    }

    /**
     * 设置本地所有的标签信息
     */
    protected void initTempleStringList() throws JSONException {
        //获取类型key
        template = TemplateManager.getInstance(context).getTemplateSystem(context,activity.getKeys(),0);
        // Fetches the first template's labels a second time, so slot 0 and template hold equal
        // entries in separate lists.
        templates.get(0).addAll(TemplateManager.getInstance(context).getTemplateSystem(context,activity.getKeys(),0));
    }

    /**
     * Replaces the slot at index with dates; for slot 0 it also appends them to the displayed
     * list, without clearing it first, and posts the refresh to the UI thread, where RecyclerView
     * adapters must be notified.
     */
    private void templeCallBack(List<TempTranModel> dates, int index) {
        List<TempTranModel> template = templates.get(index);
        template.clear();
        template.addAll(dates);
        if (index == 0) {
            this.template.addAll(template);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    templateAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected void setLister() {
        super.setLister();
        templateSeleteAdapter.setOnClickItemLister(new TemplateSelectAdapter.OnClickItemLister() {
            @Override
            public void onClick(View v, int position) {
                // Clears the old flag before index moves, so only the tapped entry ends up
                // flagged.
                dates.get(index).setIs_select(false);
                index = position;
                templateSeleteAdapter.notifyDataSetChanged();
                dates.get(index).setIs_select(true);
                // Cleared and refilled rather than reassigned, keeping the one list object that
                // templateAdapter and selectLabel use; if getTemplateSystem throws JSONException
                // the list stays empty and no labels show.
                template.clear();
                try {
                    template.addAll(TemplateManager.getInstance(context).getTemplateSystem(context,activity.getKeys(),position));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                templateAdapter.notifyDataSetChanged();
            }
        });
        templateAdapter.setItemOnClickLister(new TemplateAdapter.ItemOnClickLister() {
            @Override
            public void onLongClick(int position,ImageView selectView) {
            }

            @Override
            public void onClick(int position,ImageView selectView) {
                // A tap and a tap on the select view both pass the shown list, the position and
                // the tapped image view to the activity.
                activity.selectLabel(template,position,selectView,templateAdapter);
            }

            @Override
            public void onClickSelect(int position,ImageView selectView) {
                activity.selectLabel(template,position,selectView,templateAdapter);
            }

            @Override
            public void onClickDelete(int position, ImageView select_view) {

            }

        });

    }

}
