/*
 * Template browser for the editor: a selector of categories, one per TemplateManager.templates
 * entry, beside a list of template files for the selected category. initBaseData builds the
 * selector with the first category selected, creates one empty list per category and fills them
 * from TemplateManager. templates holds every category's list, while template is the single list
 * the adapter displays and is refilled from templates on each category switch. Template clicks go
 * to TemplateActivity, and deleting removes the file and its entry from both lists.
 */
package com.rt.rtelabel.edit.fm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.rt.rtelabel.R;
import com.rt.rtelabel.dialog.ConfirmDialog;
import com.rt.rtelabel.edit.TemplateActivity;
import com.rt.rtelabel.edit.TemplateAdapter;
import com.rt.rtelabel.edit.TemplateSelectAdapter;
import com.rt.rtelabel.edit.configs.Configs;
import com.rt.rtelabel.edit.manager.SharedPreferencesManager;
import com.rt.rtelabel.edit.manager.TemplateManager;
import com.rt.rtelabel.edit.model.TempTranModel;
import com.rt.rtelabel.edit.model.TemplateSelectModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TemplateSaveFragment extends BaseFragment {
    private String TAG = "TemplateSaveFragmentExample";
    private RecyclerView rlv_template;
    /**
     * One selector model per category; only the entry at index is marked selected.
     */
    List<TemplateSelectModel> dates = new ArrayList<>();
    private RecyclerView rv_f_temp_selete;
    private TemplateActivity activity;
    /**
     * Items the template adapter shows, kept as a copy of templates.get(index); clickDelete
     * removes by the same position from both.
     */
    private List<TempTranModel> template = new ArrayList<>();
    protected TemplateAdapter templateAdapter = null;
    protected TemplateSelectAdapter templateSeleteAdapter = null;
    protected List<List<TempTranModel>> templates;
    protected TemplateManager templateManager;
    /**
     * Position of the selected category in both dates and templates.
     */
    private int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a TemplateActivity; the cast throws ClassCastException otherwise.
        activity = (TemplateActivity) context;
    }

    @Override
    protected void onCreateView() {
        view = LayoutInflater.from(context).inflate(R.layout.temp_system_fragment, null, false);
    }

    @Override
    protected void initView() {
        super.initView();
        rlv_template = (RecyclerView) view.findViewById(R.id.rlv_template);
        rv_f_temp_selete = (RecyclerView) view.findViewById(R.id.rv_f_temp_selete);

    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        templateManager = TemplateManager.getInstance(context);

        for (int i = 0; i < TemplateManager.templates.length; i++) {
            TemplateSelectModel templateSelectModel;
            if (i == 0) {
                index = i;
                templateSelectModel = new TemplateSelectModel(TemplateManager.templates[i], true);
            } else {
                templateSelectModel = new TemplateSelectModel(TemplateManager.templates[i], false);
            }
            dates.add(templateSelectModel);
        }
        rv_f_temp_selete.setLayoutManager(new LinearLayoutManager(context));
        templateSeleteAdapter = new TemplateSelectAdapter(context, dates);
        rv_f_temp_selete.setAdapter(templateSeleteAdapter);

        // The per-category lists must exist before initTempleStringList runs, because
        // templeCallBack indexes into templates.
        initTemplates();
        rlv_template.setLayoutManager(new LinearLayoutManager(context));
        templateAdapter = new TemplateAdapter(context, template);
        rlv_template.setAdapter(templateAdapter);
        // Delete buttons are hidden, but deletion is still reached by long-pressing an item.
        templateAdapter.setShowDelete(false);
        initTempleStringList();

    }

    private void initTemplates() {
        templates = new ArrayList<>();
        for (int i = 0; i < TemplateManager.templates.length; i++) {
            List<TempTranModel> linDates = new ArrayList<>();
            templates.add(linDates);
        }
    }

    @Override
    protected void setLister() {
        super.setLister();

        templateSeleteAdapter.setOnClickItemLister(new TemplateSelectAdapter.OnClickItemLister() {
            @Override
            public void onClick(View view, int position) {
               // The old selection is cleared and the new one set, then the displayed list is
               // replaced with the chosen category's templates.
               dates.get(index).setIs_select(false);
               index = position;
               templateSeleteAdapter.notifyDataSetChanged();
               dates.get(index).setIs_select(true);
               template.clear();
               template.addAll(templates.get(index));
               templateAdapter.notifyDataSetChanged();
            }
        });

        templateAdapter.setItemOnClickLister(new TemplateAdapter.ItemOnClickLister() {
            @Override
            public void onClick(int position, ImageView select_view) {
                activity.onTemplateClick(template, position, select_view, templateAdapter);
            }

            @Override
            public void onLongClick(int i, ImageView imageView) {
                clickDelete(i);
            }

            @Override
            public void onClickDelete(int position, ImageView select_view) {
                clickDelete(position);
            }

            @Override
            public void onClickSelect(int position, ImageView select_view) {
                activity.selectLabel(template, position, select_view, templateAdapter);
            }
        });
    }


    protected void initTempleStringList() {
        for (int i = 0; i < TemplateManager.templates.length; i++) {
            // templates[0] ("mine") is read from the saved templates' folder, templates[1] from the
            // print history's.
            templeCallBack(templateManager.getTempleStringList(i == 0 ? Configs.labelPathMine : Configs.labelPathHistory, activity.getKeys()), i);
        }
    }

    /**
     * Replaces a category's contents in place, so the list object inside templates stays the same.
     * Only category 0, the initial selection, is also appended to the displayed list, with the
     * adapter refreshed on the UI thread.
     */
    private void templeCallBack(List<TempTranModel> dates, int index) {
        List<TempTranModel> list = templates.get(index);
        list.clear();
        list.addAll(dates);
        if (index == 0) {
            template.addAll(list);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    templateAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    protected void clickDelete(final int position) {
        ConfirmDialog confirm = new ConfirmDialog(getContext())
                .title(getString(R.string.prompt))
                .content(getString(R.string.delete_file_prompt))
                .onConfirm(() -> {
                    // Each item's key is its template file path. If the deleted file's name equals
                    // the label name stored in SharedPreferences, that setting is cleared with
                    // null.
                    File file = new File(template.get(position).getKey());
                    file.delete();
                    if(file.getName().equals(SharedPreferencesManager.getLabelNameFile(context)))
                        SharedPreferencesManager.saveLabelNameFile(context,null);
                    // The item is removed at the same position from template and from the selected
                    // category's list, which relies on both holding the same order.
                    template.remove(position);
                    templates.get(index).remove(position);
                    templateAdapter.notifyDataSetChanged();
                    return true;
                });
        new XPopup.Builder(getContext())
                .asCustom(confirm)
                .show();
    }
}
