/*
 * Shows a five-column grid of LabelAndInsertModel items and forwards taps, with the tapped
 * position and adapter, to an optional GridViewItemClick callback. The GridView and its adapter
 * are built once and reused across view recreations. When the fragment resumes with no models, it
 * posts ToHome on the default EventBus.
 */
package com.rt.rtelabel.edit.fm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.rt.rtelabel.edit.LabelAndInsertGridAdapter;
import com.rt.rtelabel.edit.eventbus.ToHome;
import com.rt.rtelabel.edit.model.LabelAndInsertModel;
import com.rt.rtelabel.edit.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RtLabelAndInsertFm extends Fragment  {
    Context context;
    private LabelAndInsertGridAdapter adapter = null;
    private GridView gridView = null;
    private GridViewItemClick gridViewItemClick = null;
    /**
     * This same list instance is handed to the adapter, so changes made through setModels appear
     * once notifyDataSetChanged is called.
     */
    private List<LabelAndInsertModel> models = new ArrayList<>();

    /**
     * Copies entries into the held list instead of replacing it, so the adapter keeps pointing at
     * the live data.
     */
    public void setModels(List<LabelAndInsertModel> models) {
        this.models.clear();
        this.models.addAll(models);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached grid is detached from its old parent, since a view can have only one parent.
        // It is then returned without repeating setup, so the adapter and listener from the first
        // call remain.
        if (gridView != null) {
            if (gridView.getParent() != null) {
                ViewGroup parent = (ViewGroup) gridView.getParent();
                parent.removeView(gridView);
            }
            return gridView;
        } else {
            gridView = new GridView(context);
        }
        gridView.setNumColumns(5);
        // Spacing is 5 dp converted to pixels for the current screen density.
        gridView.setHorizontalSpacing((int) Util.dip2px(context, 5.0F));
        gridView.setVerticalSpacing((int) Util.dip2px(context, 5.0F));
        adapter = new LabelAndInsertGridAdapter(context, models);

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored until a callback is set through setGridViewItemClick.
                if(gridViewItemClick!=null){
                    gridViewItemClick.onClick(position,adapter);
                }
            }
        });

        return gridView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so removing the last model and returning here sends the app
        // home.
        if (models.isEmpty()) {
            EventBus.getDefault().post(new ToHome());
        }

    }

    public void notifyDataSetChanged() {
        // Does nothing before onCreateView has created the adapter.
        if (null == adapter) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    public LabelAndInsertGridAdapter getAdapter() {
        return adapter;
    }

    public List<LabelAndInsertModel> getModels() {
        return models;
    }

    public void setGridViewItemClick(GridViewItemClick gridViewItemClick) {
        this.gridViewItemClick = gridViewItemClick;
    }

    public interface GridViewItemClick {
        void onClick(int position, LabelAndInsertGridAdapter adapter);
    }
}
