/*
 * Shows the system label templates as two lists: a category selector and the templates of the
 * chosen category. initBaseData builds one selector entry per TemplateManager.system_templates
 * element, with the first one marked selected. It then loads category 0 through
 * TemplateManager.getTemplateSystem into the shared template list and binds both RecyclerViews. A
 * selector click moves the selection flag tracked by index and refills template in place. A tap or
 * select on a template hands template and the tapped position to the host TemplateActivity.
 * initView must run before initBaseData, and initBaseData before setLister, because each step uses
 * the views or adapters the previous one created.
 */
package com.rt.rtelabel.edit.fm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.TemplateActivity;
import com.rt.rtelabel.edit.TemplateAdapter;
import com.rt.rtelabel.edit.TemplateSelectAdapter;
import com.rt.rtelabel.edit.manager.TemplateManager;
import com.rt.rtelabel.edit.model.TempTranModel;
import com.rt.rtelabel.edit.model.TemplateSelectModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class TemplateSystemFragment extends  BaseFragment {

    /**
     * Host activity, taken from the inherited context in onCreate; the cast assumes the fragment
     * is only attached to a TemplateActivity.
     */
    private TemplateActivity activity;
    private RecyclerView rlv_template;
    private RecyclerView rv_f_temp_selete;
    private TextView tv_blue_list_back;
    private LinearLayout ll_system;
    /**
     * Selector entries, one per system template category; index points at the one whose selected
     * flag is set.
     */
    List<TemplateSelectModel> dates = new ArrayList<>();
    protected TemplateAdapter templateAdapter = null;
    protected TemplateSelectAdapter templateSeleteAdapter=null;
    protected TemplateManager templateManager;
    /**
     * Per-category cache built by initTemplates, with one list per system_templates entry; only
     * slot 0 is filled during setup.
     */
    protected List<List<TempTranModel>> templates;
    /**
     * The list TemplateAdapter displays. After the adapter is built this list is only cleared and
     * refilled, never reassigned, so the adapter keeps seeing its contents.
     */
    private List<TempTranModel> template = new ArrayList<>();
    /**
     * Position of the currently selected category in dates; it starts at 0.
     */
    private int index;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (TemplateActivity) context;
    }

    @Override
    protected void onCreateView() {
        view = LayoutInflater.from(context).inflate(R.layout.temp_system_fragment,null,false);
    }

    @Override
    protected void initView() {
        super.initView();
        rlv_template=  view.findViewById(R.id.rlv_template);
        rv_f_temp_selete=  view.findViewById(R.id.rv_f_temp_selete);
        tv_blue_list_back =  view.findViewById(R.id.tv_blue_list_back);
        ll_system =   view.findViewById(R.id.ll_system);
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        templateManager = TemplateManager.getInstance(context);

        // Example: with three system templates this adds three models, and only the first has its
        // selected flag set to true.
        for (int i=0;i<TemplateManager.system_templates.length;i++) {
            TemplateSelectModel templateSelectModel;
            if (i==0){
                 index=i;
                 templateSelectModel = new TemplateSelectModel(TemplateManager.system_templates[i],true);
            }else {
                 templateSelectModel = new TemplateSelectModel(TemplateManager.system_templates[i],false);

            }
            dates.add(templateSelectModel);

        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_f_temp_selete.setLayoutManager(layoutManager);
        templateSeleteAdapter = new TemplateSelectAdapter(context,dates);
        rv_f_temp_selete.setAdapter(templateSeleteAdapter);


        // templates must exist before initTempleStringList writes slot 0. If loading throws
        // JSONException, the error is only printed and template stays the initial empty list, so
        // the template list starts empty.
        initTemplates();
        try {
            initTempleStringList();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LinearLayoutManager llm = new LinearLayoutManager(context);
        rlv_template.setLayoutManager(llm);
        // The adapter is created after initTempleStringList because that method replaces the
        // template reference; an adapter built earlier would hold the discarded empty list.
        templateAdapter = new TemplateAdapter(context, template);
        rlv_template.setAdapter(templateAdapter);


    }

    private void initTemplates() {
        templates = new ArrayList<>();
        for (int i = 0; i < TemplateManager.system_templates.length; i++) {
            templates.add(new ArrayList<TempTranModel>());
        }
    }
    protected void initTempleStringList() throws JSONException {
        // Loads category 0 both as the displayed list and into cache slot 0, using the keys
        // supplied by the host activity.
        template = TemplateManager.getInstance(context).getTemplateSystem(context, activity.getKeys(), 0);
        templates.get(0).addAll(TemplateManager.getInstance(context).getTemplateSystem(context, activity.getKeys(), 0));
    }


    /**
     * Replaces cache slot i with the given templates. For category 0 it also appends them to the
     * displayed list and refreshes the adapter on the UI thread, so it may be called from a worker
     * thread; existing entries in template are kept, not cleared.
     */
    private void templeCallBack(List<TempTranModel> dates, int i) {
        List<TempTranModel> templateStrings = templates.get(i);
        templateStrings.clear();
        templateStrings.addAll(dates);
        if (i == 0) {  //默认选中的，在这里添加到要展示的list里
            template.addAll(templateStrings);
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
                // Clears the old flag before index moves, so only one entry stays selected;
                // tapping the current entry clears and then sets the same flag.
                dates.get(index).setIs_select(false);
                index=position;
                templateSeleteAdapter.notifyDataSetChanged();
                dates.get(index).setIs_select(true);

                // Clearing and refilling in place keeps the adapter bound to the same list object.
                // On JSONException the list is left empty, and the templates cache is not touched
                // here.
                template.clear();
                try {
                    template.addAll(TemplateManager.getInstance(context).getTemplateSystem(context,activity.getKeys(), position));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                templateAdapter.notifyDataSetChanged();
            }
        });


        templateAdapter.setItemOnClickLister(new TemplateAdapter.ItemOnClickLister() {

            @Override
            public void onClick(int i, ImageView select_view) {
                // Tap and select both pass the live template list and the position to the host,
                // which decides what selection does.
                activity.selectLabel(template, i, select_view, templateAdapter);

            }

            // Long press and delete do nothing for system templates.
            @Override
            public void onLongClick(int i, ImageView imageView) {

            }

            @Override
            public void onClickDelete(int i, ImageView select_view) {

            }

            @Override
            public void onClickSelect(int i, ImageView select_view) {
                activity.selectLabel(template, i, select_view, templateAdapter);
            }
        });
    }
}
