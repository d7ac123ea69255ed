/*
 * Shows the supplied models in a five-column grid and forwards taps, with the position and the
 * adapter, to an optional GridViewItemClick. The grid and adapter are created once and reused
 * whenever the view is recreated. The same models list object is handed to the adapter, so models
 * added later appear after notifyDataSetChanged. When resumed with no models it posts a ToHome
 * event.
 */
package com.teldelor.labelrange.edit.fm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.teldelor.labelrange.edit.LabelAndInsertGridAdapter;
import com.teldelor.labelrange.edit.eventbus.ToHome;
import com.teldelor.labelrange.edit.model.LabelAndInsertModel;
import com.teldelor.labelrange.edit.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RtLabelAndInsertFm extends Fragment {
    Context context;
    private LabelAndInsertGridAdapter adapter = null;
    private GridView gridView = null;
    private GridViewItemClick gridViewItemClick = null;
    private List<LabelAndInsertModel> models = new ArrayList<>();

    public void setGridViewItemClick(GridViewItemClick gridViewItemClick) {
        this.gridViewItemClick = gridViewItemClick;
    }

    public List<LabelAndInsertModel> getModels() {
        return models;
    }

    /**
     * Appends rather than replaces, so calling it twice duplicates entries.
     */
    public void setModels(List<LabelAndInsertModel> models) {
        this.models.addAll(models);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    public LabelAndInsertGridAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On recreation the cached grid is first detached from its old parent, since a view cannot
        // be added to a second parent.
        if (gridView != null) {
            ViewGroup parent = (ViewGroup) gridView.getParent();
            if (null != parent) {
                parent.removeView(gridView);
            }
        } else {
            gridView = new GridView(context);
            gridView.setNumColumns(5);
            // Spacing is 5dp converted to pixels for the current screen density.
            gridView.setHorizontalSpacing((int) Util.dip2px(context, 5));
            gridView.setVerticalSpacing((int) Util.dip2px(context, 5));
            adapter = new LabelAndInsertGridAdapter(context, models);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Taps are ignored until a click handler is set.
                    if (gridViewItemClick != null) {
                        gridViewItemClick.onClick(position, adapter);
                    }
                }
            });
        }
        return gridView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty grid posts a ToHome event on every resume.
        if (models == null || models.size() == 0) {
            EventBus.getDefault().post(new ToHome());
        }
    }

    public void notifyDataSetChanged() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public interface GridViewItemClick {
        void onClick(int position, LabelAndInsertGridAdapter adapter);
    }
}
